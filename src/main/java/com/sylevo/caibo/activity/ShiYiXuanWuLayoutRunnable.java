package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class ShiYiXuanWuLayoutRunnable
  implements Runnable
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuLayoutRunnable(ShiYiXuanWuActivity paramShiYiXuanWuActivity)
  {
    this.activity = paramShiYiXuanWuActivity;
  }

  /**
   * Sizes and binds the mission views under missionHead. Heights are read from measured layout, so
   * this must run after layout.
   */
  public final void run()
  {
    // Front group mode binds four views with layout types 7 to 10. Otherwise three back views use
    // types 11 to 13.
    if (this.activity.isFrontGroupMode)
    {
      BallLayout localBallLayout1 = this.activity.frontHeadRowsOne;
      // Each view is topX plus bottomX wide and topY high, taken from its own BallLayout.
      BallLayout.setViewSize(this.activity.frontMissionView1, localBallLayout1.getTopX() + localBallLayout1.getBottomX(), localBallLayout1.getTopY());
      // The anchor sits just below missionHead: screen location index 1 plus its measured height,
      // and index 0 unchanged.
      int i = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int j = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView1.setIssueData(i, j, localBallLayout1.getTopWidth(), localBallLayout1.getTopHeight(), this.activity.getPageRowsA(), 1, BallLayout.LAYOUT_TYPE_7);
      // Head height is the mission_ssq_headheight dimension cut to an int. The head width is the
      // row's bottomX.
      this.activity.frontMissionView1.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), localBallLayout1.getBottomX());
      BallLayout localBallLayout2 = this.activity.frontHeadRowsTwo;
      BallLayout.setViewSize(this.activity.frontMissionView2, localBallLayout2.getTopX() + localBallLayout2.getBottomX(), localBallLayout2.getTopY());
      int k = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int m = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView2.setIssueData(k, m, localBallLayout2.getTopWidth(), localBallLayout2.getTopHeight(), this.activity.getPageRowsB(), 1, BallLayout.LAYOUT_TYPE_8);
      this.activity.frontMissionView2.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), localBallLayout2.getBottomX());
      BallLayout localBallLayout3 = this.activity.frontHeadRowsThree;
      BallLayout.setViewSize(this.activity.frontMissionView3, localBallLayout3.getTopX() + localBallLayout3.getBottomX(), localBallLayout3.getTopY());
      int n = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i1 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView3.setIssueData(n, i1, localBallLayout3.getTopWidth(), localBallLayout3.getTopHeight(), this.activity.getPageRowsC(), 1, BallLayout.LAYOUT_TYPE_9);
      this.activity.frontMissionView3.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), localBallLayout3.getBottomX());
      BallLayout localBallLayout4 = this.activity.frontHeadRowsFour;
      BallLayout.setViewSize(this.activity.frontMissionView4, localBallLayout4.getTopX() + localBallLayout4.getBottomX(), localBallLayout4.getTopY());
      int i2 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i3 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView4.setIssueData(i2, i3, localBallLayout4.getTopWidth(), localBallLayout4.getTopHeight(), this.activity.getPageRowsD(), 1, BallLayout.LAYOUT_TYPE_10);
      this.activity.frontMissionView4.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), localBallLayout4.getBottomX());
      // The pager takes only the first row layout's topY as its height.
      this.activity.missionPager.getLayoutParams().height = localBallLayout1.getTopY();
      // Posting puts the scroll check after the height change on the queue.
      this.activity.missionPager.post(new ShiYiXuanWuScrollRunnable(this));
    }
    else
    {
      // The back branch follows the same steps for three views.
      BallLayout localBallLayout5 = this.activity.backHeadRowsOne;
      BallLayout.setViewSize(this.activity.backMissionView1, localBallLayout5.getTopX() + localBallLayout5.getBottomX(), localBallLayout5.getTopY());
      int i4 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i5 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.backMissionView1.setIssueData(i4, i5, localBallLayout5.getTopWidth(), localBallLayout5.getTopHeight(), this.activity.getPageRowsE(), 1, BallLayout.LAYOUT_TYPE_11);
      this.activity.backMissionView1.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), localBallLayout5.getBottomX());
      BallLayout localBallLayout6 = this.activity.backHeadRowsTwo;
      BallLayout.setViewSize(this.activity.backMissionView2, localBallLayout6.getTopX() + localBallLayout6.getBottomX(), localBallLayout6.getTopY());
      int i6 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i7 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.backMissionView2.setIssueData(i6, i7, localBallLayout6.getTopWidth(), localBallLayout6.getTopHeight(), this.activity.getPageRowsF(), 1, BallLayout.LAYOUT_TYPE_12);
      this.activity.backMissionView2.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), localBallLayout6.getBottomX());
      BallLayout localBallLayout7 = this.activity.backHeadRowsThree;
      BallLayout.setViewSize(this.activity.backMissionView3, localBallLayout7.getTopX() + localBallLayout7.getBottomX(), localBallLayout7.getTopY());
      int i8 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i9 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.backMissionView3.setIssueData(i8, i9, localBallLayout7.getTopWidth(), localBallLayout7.getTopHeight(), this.activity.getPageRowsG(), 1, BallLayout.LAYOUT_TYPE_13);
      this.activity.backMissionView3.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), localBallLayout7.getBottomX());
      // As in the front branch, the first back layout's topY sets the pager height.
      this.activity.missionPager.getLayoutParams().height = localBallLayout5.getTopY();
      this.activity.missionPager.post(new ShiYiXuanWuScrollTask(this));
    }
  }
}
