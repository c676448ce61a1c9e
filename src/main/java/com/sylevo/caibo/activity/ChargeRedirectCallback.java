/*
 * Callback that acts only on button id 0: it sets the activity's pendingFlag and opens a recharge
 * screen chosen by the stored "logintype" preference.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

final class ChargeRedirectCallback implements com.zentarex.control.BetCallback {
    
    final BaseActivity activity;
    
    ChargeRedirectCallback(BaseActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onAction(int btnId, Object... params) {
        if (btnId == 0) {
            activity.pendingFlag = true;
            Intent intent = new Intent();
            // A stored logintype of "4" opens AlipayActivity, and any other value opens
            // GouCaiChongZhi.
            if (SharedPrefsUtil.getString2(activity.context, "logintype").equals("4")) {
                intent.setClass(activity.context, AlipayActivity.class);
            } else {
                intent.setClass(activity.context, GouCaiChongZhi.class);
            }
            activity.startActivity(intent);
        }
        // Returns true for every id, including the ids it ignores.
        return true;
    }
}
