package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Hands clicks on the phone row to the activity's service phone dialog.
 */
final class UnionPaySubmitListener implements android.view.View.OnClickListener {

    final Recharge_UnionPayActivity activity;

    UnionPaySubmitListener(
            Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onClick(View view) {
        Recharge_UnionPayActivity.showServicePhoneDialog(activity);
    }
}
