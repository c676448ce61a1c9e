/*
 * Sizes and fills three mission views from BallLayout measurements, anchors them at missionHead,
 * then sets the pager height and posts a scroll. isDirectMode picks the set: missionView1 to 3
 * with adapters A to C, or altMissionView1 to 3 with adapters D to F. Positions come from
 * missionHead's screen location and measured height, which are only nonzero once missionHead has
 * been measured.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class PaiLieThreeLayoutRunnable implements Runnable {
    final PaiLieThreeActivity activity;

    PaiLieThreeLayoutRunnable(final PaiLieThreeActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!activity.isDirectMode) {
            final BallLayout bl1 = activity.missionAdapterA;
            // Each view is sized from the sum of its layout's topX and bottomX and from its topY.
            BallLayout.setViewSize(activity.missionView1,
                    bl1.getTopX() + bl1.getBottomX(), bl1.getTopY());
            // firstColumn is index 1 of missionHead's screen location plus its measured height,
            // and firstRow is index 0. With a location of {10, 200} and a height of 40, these are
            // 240 and 10.
            final int firstColumn = BallLayout
                    .getScreenLocation(activity.missionHead)[1]
                    + activity.missionHead.getMeasuredHeight();
            final int firstRow = BallLayout.getScreenLocation(activity.missionHead)[0];
            // Layout types 23, 24 and 25 go with getFirstMissions, getSecondMissions and
            // getThirdMissions in that order.
            activity.missionView1.setIssueData(firstColumn, firstRow, bl1
                    .getTopWidth(), bl1.getTopHeight(), activity
                    .getFirstMissions(), 1, BallLayout.LAYOUT_TYPE_23);
            // Every view gets the same head offset, the mission_ssq_headheight dimension truncated
            // to int, plus its own layout's bottomX.
            activity.missionView1
                    .setOffsets((int) activity.getDimension(R.dimen.mission_ssq_headheight), bl1.getBottomX());
            final BallLayout ad2 = activity.missionAdapterB;
            BallLayout.setViewSize(activity.missionView2,
                    ad2.getTopX() + ad2.getBottomX(), ad2.getTopY());
            final int ytop2 = BallLayout
                    .getScreenLocation(activity.missionHead)[1]
                    + activity.missionHead.getMeasuredHeight();
            // ytop2 and xleft2 come out equal to firstColumn and firstRow, so all three views
            // share one anchor point.
            final int xleft2 = BallLayout.getScreenLocation(activity.missionHead)[0]
                    + 0;
            activity.missionView2.setIssueData(ytop2, xleft2, ad2.getTopWidth(), ad2
                    .getTopHeight(), activity.getSecondMissions(), 1,
                    BallLayout.LAYOUT_TYPE_24);
            activity.missionView2
                    .setOffsets((int) activity.getDimension(R.dimen.mission_ssq_headheight), ad2.getBottomX());
            final BallLayout ad3 = activity.missionAdapterC;
            BallLayout.setViewSize(activity.missionView3,
                    ad3.getTopX() + ad3.getBottomX(), ad3.getTopY());
            final int ytop3 = BallLayout
                    .getScreenLocation(activity.missionHead)[1]
                    + activity.missionHead.getMeasuredHeight();
            final int xleft3 = BallLayout.getScreenLocation(activity.missionHead)[0]
                    + 0;
            activity.missionView3.setIssueData(ytop3, xleft3, ad3.getTopWidth(), ad3
                    .getTopHeight(), activity.getThirdMissions(), 1,
                    BallLayout.LAYOUT_TYPE_25);
            activity.missionView3
                    .setOffsets((int) activity.getDimension(R.dimen.mission_ssq_headheight), ad3.getBottomX());
            // The pager height follows only adapter A's topY, not B's or C's.
            activity.missionPager.getLayoutParams().height = bl1.getTopY();
            // The scroll reads measured heights, so it is posted to the pager's queue and runs
            // after this method returns, not inline.
            activity.missionPager
                    .post(new PaiLieThreeScrollRunnable(
                            PaiLieThreeLayoutRunnable.this));
        } else {
            // Direct mode fills the alternate views with fourthMissions, fifthMissions and
            // sixthMissions under layout types 22, 21 and 20. These run in the opposite order to
            // the 23 to 25 of the other branch.
            final BallLayout bl1 = activity.missionAdapterD;
            BallLayout.setViewSize(activity.altMissionView1,
                    bl1.getTopX() + bl1.getBottomX(), bl1.getTopY());
            final int firstColumn = BallLayout
                    .getScreenLocation(activity.missionHead)[1]
                    + activity.missionHead.getMeasuredHeight();
            final int firstRow = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.altMissionView1.setIssueData(firstColumn, firstRow, bl1
                    .getTopWidth(), bl1.getTopHeight(), activity
                    .fourthMissions(), 1,
                    BallLayout.LAYOUT_TYPE_22);
            activity.altMissionView1
                    .setOffsets((int) activity.getDimension(R.dimen.mission_ssq_headheight), bl1.getBottomX());
            final BallLayout ad3 = activity.missionAdapterE;
            BallLayout.setViewSize(activity.altMissionView2,
                    ad3.getTopX() + ad3.getBottomX(), ad3.getTopY());
            final int firstColumn2 = BallLayout
                    .getScreenLocation(activity.missionHead)[1]
                    + activity.missionHead.getMeasuredHeight();
            final int firstRow2 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.altMissionView2.setIssueData(firstColumn2, firstRow2, ad3
                    .getTopWidth(), ad3.getTopHeight(), activity
                    .fifthMissions(), 1,
                    BallLayout.LAYOUT_TYPE_21);
            activity.altMissionView2
                    .setOffsets((int) activity.getDimension(R.dimen.mission_ssq_headheight), ad3.getBottomX());
            final BallLayout ad4 = activity.missionAdapterF;
            BallLayout.setViewSize(activity.altMissionView3,
                    ad4.getTopX() + ad4.getBottomX(), ad4.getTopY());
            final int firstColumn3 = BallLayout
                    .getScreenLocation(activity.missionHead)[1]
                    + activity.missionHead.getMeasuredHeight();
            final int firstRow3 = BallLayout.getScreenLocation(activity.missionHead)[0];
            activity.altMissionView3.setIssueData(firstColumn3, firstRow3, ad4
                    .getTopWidth(), ad4.getTopHeight(), activity
                    .sixthMissions(), 1,
                    BallLayout.LAYOUT_TYPE_20);
            activity.altMissionView3
                    .setOffsets((int) activity.getDimension(R.dimen.mission_ssq_headheight), ad4.getBottomX());
            // As in the other branch, only adapter D's topY sets the pager height before the
            // scroll is posted.
            activity.missionPager.getLayoutParams().height = bl1.getTopY();
            activity.missionPager
                    .post(new PaiLieThreeScrollRunnableAlt(this));
        }
    }
}
