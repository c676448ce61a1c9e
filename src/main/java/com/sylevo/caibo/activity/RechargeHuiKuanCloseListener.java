/*
 * Close button of the dialog built by RechargeHuiKuanShowListener; it only dismisses
 * activity.phoneDialog.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class RechargeHuiKuanCloseListener implements
        android.view.View.OnClickListener {

    final Rechange_HuiKuan activity;

    RechargeHuiKuanCloseListener(Rechange_HuiKuan rechange_huikuan) {
        activity = rechange_huikuan;
    }

    @Override
    public final void onClick(View view) {
        activity.phoneDialog.dismiss();
    }
}
