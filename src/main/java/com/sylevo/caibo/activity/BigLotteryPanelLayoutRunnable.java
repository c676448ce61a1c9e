/*
 * Lays out the three mission panels, red, blue and data, once their charts and the mission head
 * have been measured. Each panel gets the same steps: its view is sized from the chart, its issue
 * data is placed just below the head, and its offsets are set. The pager height is then set, and a
 * scroll runnable is posted.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class BigLotteryPanelLayoutRunnable
    implements Runnable
{
    final GCBigLotteryActivity activity;

    BigLotteryPanelLayoutRunnable(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void run()
    {
        activity.redChart.setViewSize(activity.redMissionView, activity.redChart.getTopX() + activity.redChart.getBottomX(), activity.redChart.getTopY());
        // The issue data starts at the head's screen top plus its measured height, so a head at y
        // 200 that is 60 high puts the first row at 260; the x value is the head's screen left.
        int i = activity.redChart.getScreenLocation(activity.missionHead)[1];
        int j = activity.missionHead.getMeasuredHeight();
        int k = activity.redChart.getScreenLocation(activity.missionHead)[0];
        // Row counts come from the activity, and layout types 4, 5 and 6 separate red, blue and
        // data.
        activity.redMissionView.setIssueData(i + j, k, activity.redChart.getTopWidth(), activity.redChart.getTopHeight(), activity.getRedRows(), 1, BallLayout.LAYOUT_TYPE_4);
        activity.redMissionView.setOffsets((int)activity.getDimension(R.dimen.mission_ssq_headheight), activity.redChart.getBottomX());
        activity.blueChart.setViewSize(activity.blueMissionView, activity.blueChart.getTopX() + activity.blueChart.getBottomX(), activity.blueChart.getTopY());
        i = activity.blueChart.getScreenLocation(activity.missionHead)[1];
        j = activity.missionHead.getMeasuredHeight();
        k = activity.blueChart.getScreenLocation(activity.missionHead)[0];
        activity.blueMissionView.setIssueData(i + j, k, activity.blueChart.getTopWidth(), activity.blueChart.getTopHeight(), activity.getBlueRows(), 1, BallLayout.LAYOUT_TYPE_5);
        activity.blueMissionView.setOffsets((int)activity.getDimension(R.dimen.mission_ssq_headheight), activity.blueChart.getBottomX());
        activity.dataChart.setViewSize(activity.dataMissionView, activity.dataChart.getTopX() + activity.dataChart.getBottomX(), activity.dataChart.getTopY());
        i = activity.dataChart.getScreenLocation(activity.missionHead)[1];
        j = activity.missionHead.getMeasuredHeight();
        k = activity.dataChart.getScreenLocation(activity.missionHead)[0];
        activity.dataMissionView.setIssueData(i + j, k, activity.dataChart.getTopWidth(), activity.dataChart.getTopHeight(), activity.getDataRows(), 1, BallLayout.LAYOUT_TYPE_6);
        activity.dataMissionView.setOffsets((int)activity.getDimension(R.dimen.mission_ssq_headheight), activity.dataChart.getBottomX());
        // Only the red chart's topY sets the pager height, so the blue and data panels share that
        // height.
        activity.missionPager.getLayoutParams().height = activity.redChart.getTopY();
        // The scroll is posted rather than run here, so it reads measured heights after the new
        // pager height has been laid out.
        activity.missionPager.post(new BigLotteryPanelScrollRunnable(this));
    }
}
