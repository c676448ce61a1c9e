/*
 * Shows a tip message with an illustration chosen from a level, plus a close button that dismisses
 * the dialog; touches outside do not close it. The tip text view is hidden when the message is
 * empty.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

public final class AntiAddictionDialog extends BaseDialog implements View.OnClickListener {

    private Button closeButton;
    byte level;
    String tipText;
    TextView tipView;
    ImageView tipPicView;

    public AntiAddictionDialog(Context context, String message, byte level) {
        super(context);
        setCanceledOnTouchOutside(false);
        inflateContent(R.layout.control_antiaddictiondialog);
        setContentView(getContentView());
        tipText = message;
        // The level is reduced modulo 9. So 13 becomes 4 and picks the 4–6 image, while 9 becomes
        // 0 and picks the 7–8 image. A negative level stays negative after the modulo, matches no
        // branch, and leaves the picture without a background.
        this.level = (byte)(level % 9);
        closeButton = (Button)findViewById(R.id.antiaddcition_closebtn);
        tipView = (TextView)findViewById(R.id.antiaddcition_tipinfo);
        tipView.setText(tipText);
        tipView.setVisibility(StringUtils.isEmpty(tipText) ? View.GONE : View.VISIBLE);
        tipPicView = (ImageView)findViewById(R.id.antiaddcition_tippic);
        closeButton.setOnClickListener(this);
        if (StringUtils.isEmpty(message)) {
            tipView.setVisibility(View.GONE);
        }else {
            tipView.setVisibility(View.VISIBLE);
        }
        if (this.level > 0 && this.level < 4) {
            tipPicView.setBackgroundResource(R.drawable.antiaddcition123);
        }else if (this.level >= 4 && this.level < 7) {
            tipPicView.setBackgroundResource(R.drawable.antiaddcition456);
        }else if ((this.level >= 7 && this.level < 9) || this.level == 0) {
            tipPicView.setBackgroundResource(R.drawable.antiaddcition789);
        }
    }

    public final void onClick(View v) {
        if (v.equals(closeButton)) {
            dismiss();
        }
    }

    /**
     * Adds nothing to the base show(), which records the shown state.
     */
    public final void show() {
        super.show();
        
    }
}
