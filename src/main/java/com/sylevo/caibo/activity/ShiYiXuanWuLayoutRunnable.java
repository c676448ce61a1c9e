/*
 * Sizes and places the mission views for the current group after layout. In front group mode four
 * front views are set up, each from its own BallLayout; otherwise three back views. Each view gets
 * a size of its layout's top X plus bottom X by top Y, a screen anchor just below missionHead, its
 * layout's top width and height, its page of rows and a layout type constant, then offsets from
 * the mission_ssq_headheight dimension and its bottom X. The pager height is then set from the
 * first layout's top Y and a scroll runnable is posted.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.model.BallLayout;
import com.sylevo.zgzcw.R;

final class ShiYiXuanWuLayoutRunnable
  implements Runnable
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuLayoutRunnable(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // isFrontGroupMode picks the set: front views 1 to 4 with LAYOUT_TYPE_7 to 10, or back views 1
    // to 3 with LAYOUT_TYPE_11 to 13.
    if (this.activity.isFrontGroupMode)
    {
      BallLayout frontLayout1 = this.activity.frontHeadRowsOne;
      BallLayout.setViewSize(this.activity.frontMissionView1, frontLayout1.getTopX() + frontLayout1.getBottomX(), frontLayout1.getTopY());
      // The anchor's y is missionHead's on-screen top plus its measured height, so the view starts
      // right beneath the head; x is missionHead's on-screen left. Example: head at y 200 with
      // height 48 gives y 248.
      int i = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int j = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView1.setIssueData(i, j, frontLayout1.getTopWidth(), frontLayout1.getTopHeight(), this.activity.getPageRowsA(), 1, BallLayout.LAYOUT_TYPE_7);
      // The header-height dimension is cast to int, dropping any fraction of a pixel.
      this.activity.frontMissionView1.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), frontLayout1.getBottomX());
      BallLayout frontLayout2 = this.activity.frontHeadRowsTwo;
      BallLayout.setViewSize(this.activity.frontMissionView2, frontLayout2.getTopX() + frontLayout2.getBottomX(), frontLayout2.getTopY());
      int k = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int m = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView2.setIssueData(k, m, frontLayout2.getTopWidth(), frontLayout2.getTopHeight(), this.activity.getPageRowsB(), 1, BallLayout.LAYOUT_TYPE_8);
      this.activity.frontMissionView2.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), frontLayout2.getBottomX());
      BallLayout frontLayout3 = this.activity.frontHeadRowsThree;
      BallLayout.setViewSize(this.activity.frontMissionView3, frontLayout3.getTopX() + frontLayout3.getBottomX(), frontLayout3.getTopY());
      int n = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i1 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView3.setIssueData(n, i1, frontLayout3.getTopWidth(), frontLayout3.getTopHeight(), this.activity.getPageRowsC(), 1, BallLayout.LAYOUT_TYPE_9);
      this.activity.frontMissionView3.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), frontLayout3.getBottomX());
      BallLayout frontLayout4 = this.activity.frontHeadRowsFour;
      BallLayout.setViewSize(this.activity.frontMissionView4, frontLayout4.getTopX() + frontLayout4.getBottomX(), frontLayout4.getTopY());
      int i2 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i3 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.frontMissionView4.setIssueData(i2, i3, frontLayout4.getTopWidth(), frontLayout4.getTopHeight(), this.activity.getPageRowsD(), 1, BallLayout.LAYOUT_TYPE_10);
      this.activity.frontMissionView4.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), frontLayout4.getBottomX());
      // Only frontLayout1's top Y sets the pager height; the other three front layouts do not
      // affect it.
      this.activity.missionPager.getLayoutParams().height = frontLayout1.getTopY();
      // The scroll runs later on the UI thread through post rather than now, comparing measured
      // heights as they are at that time.
      this.activity.missionPager.post(new ShiYiXuanWuScrollRunnable(this));
    }
    else
    {
      // Back mode mirrors the front branch with three views, each anchored under missionHead the
      // same way.
      BallLayout backLayout1 = this.activity.backHeadRowsOne;
      BallLayout.setViewSize(this.activity.backMissionView1, backLayout1.getTopX() + backLayout1.getBottomX(), backLayout1.getTopY());
      int i4 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i5 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.backMissionView1.setIssueData(i4, i5, backLayout1.getTopWidth(), backLayout1.getTopHeight(), this.activity.getPageRowsE(), 1, BallLayout.LAYOUT_TYPE_11);
      this.activity.backMissionView1.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), backLayout1.getBottomX());
      BallLayout backLayout2 = this.activity.backHeadRowsTwo;
      BallLayout.setViewSize(this.activity.backMissionView2, backLayout2.getTopX() + backLayout2.getBottomX(), backLayout2.getTopY());
      int i6 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i7 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.backMissionView2.setIssueData(i6, i7, backLayout2.getTopWidth(), backLayout2.getTopHeight(), this.activity.getPageRowsF(), 1, BallLayout.LAYOUT_TYPE_12);
      this.activity.backMissionView2.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), backLayout2.getBottomX());
      BallLayout backLayout3 = this.activity.backHeadRowsThree;
      BallLayout.setViewSize(this.activity.backMissionView3, backLayout3.getTopX() + backLayout3.getBottomX(), backLayout3.getTopY());
      int i8 = BallLayout.getScreenLocation(this.activity.missionHead)[1] + this.activity.missionHead.getMeasuredHeight();
      int i9 = BallLayout.getScreenLocation(this.activity.missionHead)[0];
      this.activity.backMissionView3.setIssueData(i8, i9, backLayout3.getTopWidth(), backLayout3.getTopHeight(), this.activity.getPageRowsG(), 1, BallLayout.LAYOUT_TYPE_13);
      this.activity.backMissionView3.setOffsets((int)this.activity.getDimension(R.dimen.mission_ssq_headheight), backLayout3.getBottomX());
      // As in the front branch, the pager height comes from the first back layout, and a
      // ShiYiXuanWuScrollTask, which does the same check and scroll as the front branch's
      // runnable, is posted.
      this.activity.missionPager.getLayoutParams().height = backLayout1.getTopY();
      this.activity.missionPager.post(new ShiYiXuanWuScrollTask(this));
    }
  }
}
