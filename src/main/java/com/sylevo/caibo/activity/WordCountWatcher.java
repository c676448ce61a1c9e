/*
 * Updates the compose screen's remaining-count label and its clear button as the text changes. The
 * count allows 140 units of two GB2312 bytes each, rounded up. If encoding fails, it falls back to
 * the character count.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class WordCountWatcher implements TextWatcher
{
	final SendblogActivity activity;

	WordCountWatcher(SendblogActivity a)
	{
		activity = a;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		// The clear button hides only for exactly empty text; text made only of spaces keeps it
		// visible.
		if(s.toString().equals("")) {
			activity.cleanButton.setVisibility(View.GONE);
		}else{
			activity.cleanButton.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
        // 按 gb2312 字节数折算字数，两个字节算一个字
        int len;
        try
        {
            len = s.toString().getBytes("gb2312").length;
            if(len % 2 == 0)
                len = len / 2;
            else
                len = len / 2 + 1;
        }
        catch(Exception ex)
        {
            len = s.toString().length();
        }

        // For example, 141 units gives -1, shown in red; 0 or more uses the normal color.
        final int remain = 140 - len;
        activity.countText.setText(String.valueOf(remain));
        if(remain < 0)
        	activity.countText.setTextColor(Color.RED);
        else
        	activity.countText.setTextColor(0xFF96BCDA);
	}
}
