/*
 * Sizes and places one mission view for the activity's current playType, then queues a scroll
 * check. Each branch sizes the matching view from a BallLayout and anchors it under missionHead's
 * on-screen position. It then passes the view its rows and a LAYOUT_TYPE constant, sets its
 * offsets, and sets missionPager's height to the layout's topY. The task reads missionHead's
 * measured height and screen location, so it needs that view measured and attached first; before
 * measuring, the height reads as 0. The posted ScrollAdjustTask reaches the activity through this
 * task.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class LayoutUpdateTask implements Runnable {
    final KuaiSanActivity activity;

    LayoutUpdateTask(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Play types 3 and 4 share the pair (hezhi) panel. Each branch pairs a panel layout, its
        // ball view, a ball count and a LAYOUT_TYPE constant. A play type not listed changes no
        // layout but still posts the scroll check.
        if (activity.playType == 3 || activity.playType == 4) {
            BallLayout layout = activity.ballLayoutHezhi;
            // Width is the layout's topX plus bottomX and height is its topY, e.g. 600 + 120 by
            // 800 gives 720 by 800.
            BallLayout.setViewSize(activity.mMissionViewPair, activity.ballLayoutHezhi.getTopX() +
                    activity.ballLayoutHezhi.getBottomX(),
                    activity.ballLayoutHezhi.getTopY());
            // j is the y just below missionHead, its screen top (array index 1) plus its measured
            // height, e.g. 200 + 48 = 248; each branch below repeats these steps.
            int j = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            // k is missionHead's screen x (array index 0), used as the horizontal anchor.
            int k = BallLayout.getScreenLocation(activity.missionHead)[0];
            // The arguments are the anchor y and x, the top cell width and height, the rows from
            // row3Rows, the fixed value 2 and the layout type.
            activity.mMissionViewPair.setIssueData(j, k,
                    activity.ballLayoutHezhi.getTopWidth(),
                    activity.ballLayoutHezhi.getTopHeight(),
                    activity.row3Rows(), 2, BallLayout.LAYOUT_TYPE_16);
            // The header-height dimension is truncated to int before it is passed along with
            // bottomX.
            activity.mMissionViewPair
                    .setOffsets((int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                                   activity.ballLayoutHezhi.getBottomX());
            // The pager height is set straight on its layout params to the layout's topY.
            activity.missionPager.getLayoutParams().height = activity.ballLayoutHezhi.getTopY();
        } else if (activity.playType == 0) {
            BallLayout layout = activity.ballLayoutMain;
            BallLayout.setViewSize(activity.mMissionViewSum, activity.ballLayoutMain.getTopX() +
                    activity.ballLayoutMain.getBottomX(),
                    activity.ballLayoutMain.getTopY());
            int m = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int n = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.mMissionViewSum.setIssueData(m, n,
                    activity.ballLayoutMain.getTopWidth(),
                    activity.ballLayoutMain.getTopHeight(),
                    activity.row1Rows(), 2, BallLayout.LAYOUT_TYPE_14);
            activity.mMissionViewSum.setOffsets(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.ballLayoutMain.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.ballLayoutMain.getTopY();
        } else if (activity.playType == 1 || activity.playType == 2) {
            BallLayout layout = activity.ballLayoutTongxuan;
            BallLayout.setViewSize(activity.mMissionViewTowSame, activity.ballLayoutTongxuan.getTopX() +
                    activity.ballLayoutTongxuan.getBottomX(),
                    activity.ballLayoutTongxuan.getTopY());
            int i1 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i2 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.mMissionViewTowSame.setIssueData(i1, i2,
                    activity.ballLayoutTongxuan.getTopWidth(),
                    activity.ballLayoutTongxuan.getTopHeight(),
                    activity.row2Rows(), 2, BallLayout.LAYOUT_TYPE_15);
            activity.mMissionViewTowSame.setOffsets(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.ballLayoutTongxuan.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.ballLayoutTongxuan.getTopY();
        } else if (activity.playType == 7) {
            BallLayout layout = activity.ballLayoutForm7;
            BallLayout.setViewSize(activity.mMissionViewTongXuan, activity.ballLayoutForm7.getTopX() +
                    activity.ballLayoutForm7.getBottomX(),
                    activity.ballLayoutForm7.getTopY());
            int i3 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i4 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.mMissionViewTongXuan.setIssueData(i3, i4,
                    activity.ballLayoutForm7.getTopWidth(),
                    activity.ballLayoutForm7.getTopHeight(),
                    activity.row4Rows(), 2, BallLayout.LAYOUT_TYPE_17);
            activity.mMissionViewTongXuan.setOffsets(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.ballLayoutForm7.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.ballLayoutForm7.getTopY();
        } else if (activity.playType == 6 || activity.playType == 8) {
            BallLayout layout = activity.ballLayoutForm6;
            BallLayout.setViewSize(activity.mMissionViewTwoDiff2, activity.ballLayoutForm6.getTopX() +
                    activity.ballLayoutForm6.getBottomX(),
                    activity.ballLayoutForm6.getTopY());
            int i5 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i6 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.mMissionViewTwoDiff2.setIssueData(i5, i6,
                    activity.ballLayoutForm6.getTopWidth(),
                    activity.ballLayoutForm6.getTopHeight(),
                    activity.row6Rows(), 2, BallLayout.LAYOUT_TYPE_19);
            activity.mMissionViewTwoDiff2.setOffsets(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.ballLayoutForm6.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.ballLayoutForm6.getTopY();
        } else if (activity.playType == 5 || activity.playType == 9) {
            BallLayout layout = activity.ballLayoutForm5;
            BallLayout.setViewSize(activity.mMissionViewTwoDiff, activity.ballLayoutForm5.getTopX() +
                    activity.ballLayoutForm5.getBottomX(),
                    activity.ballLayoutForm5.getTopY());
            int i7 = BallLayout.getScreenLocation(
                    activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
            int i8 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.mMissionViewTwoDiff.setIssueData(i7, i8,
                    activity.ballLayoutForm5.getTopWidth(),
                    activity.ballLayoutForm5.getTopHeight(),
                    activity.row5Rows(), 2, BallLayout.LAYOUT_TYPE_18);
            activity.mMissionViewTwoDiff.setOffsets(
                    (int) activity.getDimension(R.dimen.mission_kuaisan_headheight),
                    activity.ballLayoutForm5.getBottomX());
            activity.missionPager.getLayoutParams().height = activity.ballLayoutForm5.getTopY();
        }
        // post queues the check on the pager's message queue, so it runs after this method
        // returns, not inside it.
        activity.missionPager.post(new ScrollAdjustTask(this));
    }
}
