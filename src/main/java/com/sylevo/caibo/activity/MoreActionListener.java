/*
 * Handles the bet record share menu. Action 4 maps args[0] to a share type, closes the dialog and
 * swaps the card list for the title and draw-number view. It then posts a ShareRunnable so the
 * screenshot is taken after that layout change. Action 5 with 0 only closes the dialog, and every
 * action returns false.
 */
package com.sylevo.caibo.activity;

import com.sylevo.betting.LotteryUtil;
import android.view.View;

import com.zentarex.control.BetCallback;

final class MoreActionListener implements BetCallback {

    final  MyBetRecordInfoActivity activity;
    MoreActionListener(MyBetRecordInfoActivity base) {
        activity = base;
    }

    @Override
    public final boolean onAction(int action, Object... args) {
        if (action == 4) {
            // A logged-out user gets a toast and nothing is shared.
            if (!activity.isLoggedIn()) {
                activity.showNotLoginToast();
            } else {
                // args[0] is parsed from its string form, so an Integer or a numeric String both
                // work; anything else throws NumberFormatException.
                int shareTag = Integer.parseInt(args[0].toString());
                String name = "0";
                // The main package has an extra option at 0 that maps to "5", which ShareRunnable
                // sends to shareImage. For example, tag 1 gives "1" here but "2" in other
                // packages, and unknown tags keep "0".
                if (activity.isMainPackage()) {
                    switch (shareTag) {
                        case 0:
                            name = "5";
                            break;
                        case 1:
                            name = "1";
                            break;
                        case 2:
                            name = "2";
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (shareTag) {
                        case 0:
                            name = "1";
                            break;
                        case 1:
                            name = "2";
                            break;
                        default:
                            break;
                    }
                }
                activity.dialogHelper.dismiss();
                activity.layout.cardList.setVisibility(View.GONE);
                activity.layout.lastDrawNumText.setVisibility(View.VISIBLE);
                if (activity.betCode != null && !activity.betCode.equals("")) {
                    activity.layout.titleText.setText(activity.betCode);
                } else {
                    activity.layout.titleText.setText(LotteryUtil.getLotteryName(activity.betRecord.lotteryId));
                }
                activity.layout.lastDrawNumText.post(new ShareRunnable(this, name));
            }
        } else if ((action == 5)) {
            int sendTag = Integer.parseInt(args[0].toString());
            if (sendTag == 0) {
                activity.dialogHelper.dismiss();
            }
        }
        return false;
    }
}
