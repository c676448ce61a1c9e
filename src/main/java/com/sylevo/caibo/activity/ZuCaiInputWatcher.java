/*
 * Keeps the bet-multiple field within 1 to maxBet and recomputes the bonus display on each edit.
 * "0" becomes "1", a value above maxBet is replaced by maxBet, and empty text counts as a multiple
 * of 1.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class ZuCaiInputWatcher implements TextWatcher
{
	final BaseZuCaiActivity activity;

	ZuCaiInputWatcher(BaseZuCaiActivity a)
	{
		activity = a;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
        if(!s.toString().equals(""))
        {
        	if(s.toString().equals("0"))
            	activity.betMultipleEdit.setText("1");
        	
            // Text that is not a number throws here. The setText calls run this watcher again with
            // the corrected value; for example, 150 with maxBet 99 becomes "99".
            if(Integer.parseInt(s.toString()) > activity.maxBet)
            	activity.betMultipleEdit.setText("" + (int)activity.maxBet);
            
            activity.multiple = Short.parseShort(activity.betMultipleEdit.getText().toString());
        }
        else
        {
            activity.multiple = 1;
        }
        
        activity.loadData();      
        // loadData runs first, then showBonus receives bonus and bonusMin, each multiplied by the
        // current multiple.
        activity.showBonus(activity.bonus * activity.multiple, activity.bonusMin * activity.multiple);       
        
	}
}
