/*
 * Decides where MyIdentityInfoActivity goes once its result dialog is clicked, after first
 * dismissing the progress indicator. When isTmFlow is set, it opens either WinBonusSelectActivity
 * or home. Otherwise it routes by the activity's fromType, unless actionType is 5 or 2, in which
 * case the click only dismisses progress.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;

final class IdentityResultDialogListener implements DialogInterface.OnClickListener {
    IdentityResultDialogListener(MyIdentityInfoActivity activity, boolean tmTag, int type) {
        this.activity = activity;
        this.isTmFlow = tmTag;
        this.actionType = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.dismissProgress();
        if (this.isTmFlow) {
            // tmnotactived defaults to true when absent, so WinBonusSelectActivity opens only
            // after the flag has been stored as false.
            if (!SharedPrefsUtil.getBooleanDefaultTrue(activity.context, "tmnotactived")) {
                // Same step as the tm path of MyIdentityInfoActivity's own result listener.
                CaiboApp.getInstance().setBackType(this.actionType);
                this.activity.startActivity(new Intent(this.activity, WinBonusSelectActivity.class));
                this.activity.finish();
            } else {
                this.activity.openHome();
            }
        } else if ((this.actionType != 5) && (this.actionType != 2)) {
            // fromType 52, 53 and 54 open their target screens and finish this one. Other values
            // fall back to openHome.
            if (this.activity.fromType == 52) {
                Intent intent = new Intent();
                // version 7 and above chooses SMSInviteActivity, and anything lower chooses
                // OldSMSInviteActivity.
                if (this.activity.version >= 7) {
                    intent.setClass(this.activity, SMSInviteActivity.class);
                } else {
                    intent.setClass(this.activity, OldSMSInviteActivity.class);
                }

                this.activity.startActivity(intent);
                this.activity.finish();
            } else if (this.activity.fromType == 53) {
                this.activity.startActivity(new Intent(this.activity, ApplicationListActivity.class));
                this.activity.finish();
            } else if (this.activity.fromType == 54) {
                this.activity.startActivity(InternetBankDrawActivity.createIntent(this.activity, DrawMoneyActivity.bindTypeKey));
                this.activity.finish();
            } else {
                this.activity.openHome();
            }
        }
    }

    final MyIdentityInfoActivity activity;
    final boolean isTmFlow;
    final int actionType;
}
