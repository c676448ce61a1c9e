/*
 * Lets the user pick one of two options, shown as analysis and odds radio buttons, and returns the
 * choice through a BetCallback. Mode 0 preselects analysis and any other mode preselects odds.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.sylevo.zgzcw.R;

public final class CustomizeDialog extends BaseDialog implements View.OnClickListener {
    
    private BetCallback callback;
    private Button cancelButton;
    RadioButton analyseRadio;
    private Button okButton;
    RadioButton oddsRadio;

    public CustomizeDialog(Context context, BetCallback callback, int mode) {
        super(context);
        setCanceledOnTouchOutside(false);
        inflateContent(R.layout.dingzhidialog);
        setContentView(getContentView());
        this.callback = callback;
        okButton = (Button)findViewById(R.id.control_dingzhidialog_ok);
        cancelButton = (Button)findViewById(R.id.control_dingzhidialog_cancel);
        analyseRadio = (RadioButton)findViewById(R.id.forcast_dingzhi_rbtn_analyse);
        oddsRadio = (RadioButton)findViewById(R.id.forcast_dingzhi_rbtn_peilv);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        if(mode == 0){
            analyseRadio.setChecked(true);           
        }else{
            oddsRadio.setChecked(true);
        }
    }

    public final void onClick(View v) {
        if (v.equals(okButton)) {
            // Odds maps to 1 and anything else to 0, matching the constructor's mode values. The
            // dialog closes only if the callback accepts, while cancel closes it without calling
            // the callback.
            int selected = oddsRadio.isChecked()?1:0;
            if (callback.onAction(0, selected)) {
                dismiss();
            }
        }else if (v.equals(cancelButton)) {
            dismiss();
        }       
    }
}
