/*
 * Each click builds and shows a new AlertDialog, swaps its window content for a custom layout, and
 * wires that layout's close and OK buttons to listeners that dismiss it. The dialog and both
 * buttons are stored on the activity, and those listeners find the dialog through phoneDialog.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.sylevo.zgzcw.R;

final class RechargeHuiKuanShowListener implements
        android.view.View.OnClickListener {

    final Rechange_HuiKuan activity;

    RechargeHuiKuanShowListener(Rechange_HuiKuan rechange_huikuan) {
        activity = rechange_huikuan;
    }

    @Override
    public final void onClick(View view) {
        activity.phoneDialog = (new AlertDialog.Builder(
                activity.context)).show();
        // The content is replaced after show(), so the custom layout takes the place of the
        // standard alert layout that show() sets up.
        activity.phoneDialog.getWindow()
                .setContentView(R.layout.shuoming_huikuan);
        activity.firstButton = (Button) activity.phoneDialog.getWindow()
                .findViewById(R.id.shuoming_close_btn);
        activity.secondButton = (Button) activity.phoneDialog.getWindow()
                .findViewById(R.id.shuoming_ok_btn);
        activity.firstButton
                .setOnClickListener(new RechargeHuiKuanCloseListener(activity));
        activity.secondButton
                .setOnClickListener(new RechargeHuiKuanOkListener(activity));
    }
}
