/*
 * Handles the actions of a ranking entry's dialog for one BetOrder. Action 5 closes the dialog
 * only when its argument is 0. Any other action first requires a login, then opens the user's bet
 * records, a post addressed to the user, or the user's own post list, and closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.sylevo.caibo.model.BetOrder;
import com.zentarex.control.BetCallback;

final class PKLotteryRankItemListener implements BetCallback {
    final PKLotteryRankListener rankHost;

    final BetOrder item;

    PKLotteryRankItemListener(final PKLotteryRankListener listener, final BetOrder order) {
        super();
        this.rankHost = listener;
        this.item = order;
    }

    @Override
    public final boolean onAction(final int what, final Object... args) {

        if (5 == what) {
            // A nonzero argument leaves the dialog open.
            if (0 != Integer.parseInt(args[0].toString())) {
                return false;
            }
        } else {
            if (!PKLotteryRankActivity.isLoggedIn()) {
                // A user who is not logged in is sent to LoginActivity, and the dialog stays open.
                this.rankHost.activity.startActivity(new Intent(this.rankHost.activity, LoginActivity.class));
                return false;
            }

            final int i = Integer.parseInt(args[0].toString());
            final Intent intent = new Intent();
            switch (i) {
            // 用户投注记录

            case 0:
                intent.setClass(rankHost.activity, PKUserBetRecordActivity.class);
                intent.putExtra("userid", item.userId);
                intent.putExtra("username", item.nickName);
                this.rankHost.activity.startActivity(intent);
                break;
            // @他发布微博
            case 1:
                // The post draft starts with "@", the nickname and a trailing space, for example
                // "@abc ".
                final String at = "@" + item.nickName + " ";
                final Intent intent1 = SendblogActivity.createContentIntent(
                        this.rankHost.activity, at);
                this.rankHost.activity.startActivity(intent1);
                break;
            // 他发布的微博
            case 2:
                final Intent blogListIntent = TimeLineBlogListActivity.createIntent(
                        rankHost.activity.context, item.userId, item.nickName);
                this.rankHost.activity.startActivity(blogListIntent);
                break;
            }
        }
        // Reached for action 5 with argument 0 and for every logged-in choice, including values
        // other than 0, 1 or 2, which start nothing.
        this.rankHost.activity.shareDialog.dismiss();
        return false;
    }
}
