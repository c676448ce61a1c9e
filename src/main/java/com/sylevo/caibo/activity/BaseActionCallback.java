/*
 * Handles taps in a user-actions dialog on BaseActivity. Action type 4 needs a logged-in user,
 * then uses params[0] to choose one of five actions: that user's bet records, their records, their
 * personal page, a compose screen prefilled with a mention, or their timeline. Each of these
 * closes shareDialog. Type 5 with choice 0 only closes the dialog. Every path returns false.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.BetCallback;

final class BaseActionCallback implements BetCallback {
    final BaseActivity activity;

    BaseActionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int type, Object... params) {

        // The stored login name is compared with targetUserId below, so targetUserId must be
        // non-null for the equals call.
        String username = SharedPrefsUtil.getString2(this.activity.getBaseContext(), "loginUsername");
        boolean shouldDismiss;

        // 当前登录用户不是该用户本人时为 true
        shouldDismiss = !this.activity.targetUserId.equals(username);

        if ( type == 4) {
            if (!BaseActivity.isLoggedIn()) {
                this.activity.showNotLoginToast();
                return false;
            }

            // params[0] is read through toString and parsed, so it must hold integer text; values
            // outside 0 to 4 match no case and leave the dialog open.
            int i = Integer.parseInt(params[0].toString());
            Intent intent = new Intent();

            switch (i) {
            case 0:
                this.activity.openBetRecord(
                        this.activity.targetUserId,
                        this.activity.targetNickname,
                        this.activity.targetExtra,
                         shouldDismiss);

                this.activity.shareDialog.dismiss();
                break;
            case 1:
                this.activity.openRecord(
                        this.activity.targetUserId,
                        this.activity.targetNickname,
                        this.activity.targetExtra,
                        shouldDismiss);

                this.activity.shareDialog.dismiss();
                break;
            case 2:
                intent = PersonalInformationActivity.newIntent(
                        this.activity.context, 
                        this.activity.targetExtra,
                        this.activity.targetNickname, 0);
                this.activity.startActivity(intent);
                this.activity.shareDialog.dismiss();
                break;
            case 3:
                // A space follows the name, so the nickname abc gives the draft text "@abc ".
                String str = "@" + this.activity.targetNickname + " ";
                intent = SendblogActivity.createContentIntent(this.activity.context, str);
                this.activity.startActivity(intent);
                this.activity.shareDialog.dismiss();
                break;
            case 4:
                intent = TimeLineBlogListActivity.createIntent(this.activity.context, this.activity.targetExtra, this.activity.targetNickname);
                this.activity.startActivity(intent);
                this.activity.shareDialog.dismiss();
                return false;
            }
        } else if (( type == 5) && (Integer.parseInt(params[0].toString()) == 0)) {
            // Reached only for type 5 when params[0] parses to 0; other type 5 choices fall
            // through to the final return.
            this.activity.shareDialog.dismiss();
            return false;
        }
        return false;
    }
}
