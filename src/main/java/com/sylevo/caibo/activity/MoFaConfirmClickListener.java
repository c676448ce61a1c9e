/*
 * Handles the confirm button of the random-pick dialog. It pauses the drip sound and closes the
 * dialog. It then opens ShuzicaiConfirmActivity with the picked balls, but only if qiute holds a
 * non-empty issue for the current lotteryCode. Otherwise it shows a network toast.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import java.util.ArrayList;

final class MoFaConfirmClickListener implements View.OnClickListener {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaConfirmClickListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaConfirmClickListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.soundManager.pause(activity.dripOnceId);
        activity.randomDialog.dismiss();
        if (activity.qiute.get(activity.lotteryCode) != null
                && !"".equals(activity.qiute.get(activity.lotteryCode))) {
            // An empty list is created so the confirm screen is never handed a null ballResults.
            if (activity.ballResults == null) {
                activity.ballResults = new ArrayList<>();
            }
            activity.startActivity(ShuzicaiConfirmActivity.createLuckyIntent(activity, activity.ballResults,
                    activity.lotteryCode, activity.playCode, activity.playName, activity.qiute.get(activity.lotteryCode),
                    false, false, true));
        } else {
            // The toast is shown only if the activity has one.
            if (activity.toast != null) {
                activity.toast.setDuration(activity.shortToastDuration);
                activity.toast.setText("当前彩种获取不到期次，请检查网络并重新进入！");
                activity.toast.show();
            }
        }
    }

}
