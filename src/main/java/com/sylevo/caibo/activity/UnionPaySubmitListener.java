package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Hands submit clicks to the activity's static onSubmitClicked.
 */
final class UnionPaySubmitListener implements android.view.View.OnClickListener {

    final Recharge_UnionPayActivity activity;

    UnionPaySubmitListener(
            Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final void onClick(View view) {
        Recharge_UnionPayActivity.onSubmitClicked(activity);
    }
}
