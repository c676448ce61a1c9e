package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

/**
 * Lays out the ball panel for the current play type, sizes missionPager to that panel, then posts
 * a scroll check. It reads missionHead's screen position and measured height, so it must run after
 * the views are measured.
 */
final class LayoutUpdateTask implements Runnable {
    final KuaiSanActivity activity;

    LayoutUpdateTask(KuaiSanActivity paramKuaiSanActivity) {
        this.activity = paramKuaiSanActivity;
    }

    @Override
    public final void run() {
        // Play types 3 and 4 share the free-money panel. Each branch pairs a panel layout, its
        // ball view, a ball count and a LAYOUT_TYPE constant. A play type not listed changes no
        // layout but still posts the scroll check.
        if (activity.playType == 3 || activity.playType == 4) {
            BallLayout localBallLayout11 = activity.freeMoneyLayout;
            // View width is the layout's topX + bottomX; height is its topY.
            BallLayout.setViewSize(activity.freeMoneyBalls, activity.freeMoneyLayout.getTopX() +
                    activity.freeMoneyLayout.getBottomX(),
                    activity.freeMoneyLayout.getTopY());
            // Balls start just under missionHead: its screen y plus its measured height. Example:
            // head at y=200 with height 80 gives 280.
            int j = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int k = BallLayout.getScreenLocation(activity.missionHead)[0];
            // The argument 2 is the same in every branch; only the count and layout type differ.
            activity.freeMoneyBalls.layoutBalls(j, k,
                    activity.freeMoneyLayout.getTopWidth(),
                    activity.freeMoneyLayout.getTopHeight(),
                    activity.getDrawBallCount(), 2, BallLayout.LAYOUT_TYPE_16);
            // Header height comes from one dimension resource shared by every branch.
            activity.freeMoneyBalls
                    .setHeaderSize((int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                                   activity.freeMoneyLayout.getBottomX());
            // The pager takes the panel's topY so the posted scroll check compares against the new
            // height.
            activity.missionPager.getLayoutParams().height = activity.freeMoneyLayout.getTopY();
        } else if (activity.playType == 0) {
            BallLayout localBallLayout10 = activity.drawMoneyLayout;
            BallLayout.setViewSize(activity.drawMoneyBalls, activity.drawMoneyLayout.getTopX() +
                    activity.drawMoneyLayout.getBottomX(),
                    activity.drawMoneyLayout.getTopY());
            int m = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int n = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.drawMoneyBalls.layoutBalls(m, n,
                    activity.drawMoneyLayout.getTopWidth(),
                    activity.drawMoneyLayout.getTopHeight(),
                    activity.getBallCount(), 2, BallLayout.LAYOUT_TYPE_14);
            activity.drawMoneyBalls.setHeaderSize(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.drawMoneyLayout.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.drawMoneyLayout.getTopY();
        } else if (activity.playType == 1 || activity.playType == 2) {
            BallLayout localBallLayout9 = activity.cardListLayout;
            BallLayout.setViewSize(activity.cardListBalls, activity.cardListLayout.getTopX() +
                    activity.cardListLayout.getBottomX(),
                    activity.cardListLayout.getTopY());
            int i1 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i2 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.cardListBalls.layoutBalls(i1, i2,
                    activity.cardListLayout.getTopWidth(),
                    activity.cardListLayout.getTopHeight(),
                    activity.getCardBallCount(), 2, BallLayout.LAYOUT_TYPE_15);
            activity.cardListBalls.setHeaderSize(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.cardListLayout.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.cardListLayout.getTopY();
        } else if (activity.playType == 7) {
            BallLayout localBallLayout8 = activity.bankListLayout;
            BallLayout.setViewSize(activity.bankListBalls, activity.bankListLayout.getTopX() +
                    activity.bankListLayout.getBottomX(),
                    activity.bankListLayout.getTopY());
            int i3 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i4 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.bankListBalls.layoutBalls(i3, i4,
                    activity.bankListLayout.getTopWidth(),
                    activity.bankListLayout.getTopHeight(),
                    activity.getBankBallCount(), 2, BallLayout.LAYOUT_TYPE_17);
            activity.bankListBalls.setHeaderSize(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.bankListLayout.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.bankListLayout.getTopY();
        } else if (activity.playType == 6 || activity.playType == 8) {
            BallLayout localBallLayout7 = activity.helperHeadSix;
            BallLayout.setViewSize(activity.helperHeadBalls, activity.helperHeadSix.getTopX() +
                    activity.helperHeadSix.getBottomX(),
                    activity.helperHeadSix.getTopY());
            int i5 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i6 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.helperHeadBalls.layoutBalls(i5, i6,
                    activity.helperHeadSix.getTopWidth(),
                    activity.helperHeadSix.getTopHeight(),
                    activity.getHelperHeadBallCount(), 2, BallLayout.LAYOUT_TYPE_19);
            activity.helperHeadBalls.setHeaderSize(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.helperHeadSix.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.helperHeadSix.getTopY();
        } else if (activity.playType == 5 || activity.playType == 9) {
            BallLayout localBallLayout6 = activity.bankFullNameLayout;
            BallLayout.setViewSize(activity.bankFullNameBalls, activity.bankFullNameLayout.getTopX() +
                    activity.bankFullNameLayout.getBottomX(),
                    activity.bankFullNameLayout.getTopY());
            int i7 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i8 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.bankFullNameBalls.layoutBalls(i7, i8,
                    activity.bankFullNameLayout.getTopWidth(),
                    activity.bankFullNameLayout.getTopHeight(),
                    activity.getHelperBallCount(), 2, BallLayout.LAYOUT_TYPE_18);
            activity.bankFullNameBalls.setHeaderSize(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.bankFullNameLayout.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.bankFullNameLayout.getTopY();
        }
        // Posted rather than run inline, so the scroll check reads measured sizes later than this
        // update.
        activity.missionPager.post(new ScrollAdjustTask(this));
    }
}
