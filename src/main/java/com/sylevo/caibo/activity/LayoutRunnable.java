/*
 * Sizes and places the red, blue and info trend views of GCShuangseqiuActivity from their
 * BallLayout measurements, then sets the pager height and posts a scroll step. Each view gets the
 * same three calls. Its size comes from the layout's top X plus bottom X and its top Y. Its origin
 * is the on-screen point just below missionHead. Its offsets use the head-height dimension and the
 * layout's bottom X. The code reads measured heights and screen positions, which are valid only
 * after layout.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class LayoutRunnable implements Runnable {

    final GCShuangseqiuActivity activity;

    LayoutRunnable(final GCShuangseqiuActivity app) {
        activity = app;
    }

    @Override
    public final void run() {
        BallLayout redLayoutRef = activity.redLayout;
        // setViewSize receives topX + bottomX and topY. For example, a top X of 300 and a bottom X
        // of 60 pass 360.
        BallLayout.setViewSize(activity.redMissionView, activity.redLayout.getTopX() + activity.redLayout.getBottomX(), activity.redLayout.getTopY());
        // l is missionHead's on-screen top plus its measured height, so a head at y 200 that is 40
        // tall gives 240. k is the head's on-screen x. setIssueData takes them in the order y, x.
        int l = BallLayout.getScreenLocation(activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
        int k = BallLayout.getScreenLocation(activity.missionHead)[0];
        activity.redMissionView.setIssueData(l, k, activity.redLayout.getTopWidth(), activity.redLayout.getTopHeight(), activity.getRedRows(), 1, BallLayout.LAYOUT_TYPE_1);
        activity.redMissionView.setOffsets((int)activity.getDimension(R.dimen.mission_ssq_headheight), activity.redLayout.getBottomX());
        BallLayout blueLayoutRef = activity.blueLayout;
        BallLayout.setViewSize(activity.blueMissionView, activity.blueLayout.getTopX() + activity.blueLayout.getBottomX(), activity.blueLayout.getTopY());
        // The same head position is measured again for the blue view, so it matches the red view's
        // origin.
        int j1 = BallLayout.getScreenLocation(activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
        int i1 = BallLayout.getScreenLocation(activity.missionHead)[0];
        activity.blueMissionView.setIssueData(j1, i1, activity.blueLayout.getTopWidth(), activity.blueLayout.getTopHeight(), activity.getBlueRows(), 1, BallLayout.LAYOUT_TYPE_2);
        activity.blueMissionView.setOffsets((int)activity.getDimension(R.dimen.mission_ssq_headheight), activity.blueLayout.getBottomX());
        BallLayout dataLayoutRef = activity.infoLayout;
        BallLayout.setViewSize(activity.infoMissionView, activity.infoLayout.getTopX() + activity.infoLayout.getBottomX(), activity.infoLayout.getTopY());
        // The info view is placed from the same head position in the same way.
        int k1 = BallLayout.getScreenLocation(activity.missionHead)[1] + activity.missionHead.getMeasuredHeight();
        int l1 = BallLayout.getScreenLocation(activity.missionHead)[0];
        activity.infoMissionView.setIssueData(k1, l1, activity.infoLayout.getTopWidth(), activity.infoLayout.getTopHeight(), activity.getInfoRows(), 1, BallLayout.LAYOUT_TYPE_3);
        activity.infoMissionView.setOffsets((int)activity.getDimension(R.dimen.mission_ssq_headheight), activity.infoLayout.getBottomX());
        // The pager height for all three pages comes from the red layout's top Y.
        activity.missionPager.getLayoutParams().height = activity.redLayout.getTopY();
        // The scroll step is posted rather than run now, so it executes after the current work and
        // can read the pager's new height.
        activity.missionPager.post(new ScrollAfterLayoutRunnable(this));
    }
}
