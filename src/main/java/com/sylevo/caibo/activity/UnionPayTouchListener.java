/*
 * Touch listener that dismisses the activity's userInfoPopup if it is showing and then calls
 * clearUserInfoPopup. It returns false, so the touch still reaches the view's normal handling.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

final class UnionPayTouchListener implements android.view.View.OnTouchListener {

    final Recharge_UnionPayActivity activity;

    UnionPayTouchListener(Recharge_UnionPayActivity recharge_unionpayactivity) {
        activity = recharge_unionpayactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (activity.userInfoPopup != null && activity.userInfoPopup.isShowing()) {
            activity.userInfoPopup.dismiss();
            Recharge_UnionPayActivity.clearUserInfoPopup(activity);
        }
        return false;
    }
}
