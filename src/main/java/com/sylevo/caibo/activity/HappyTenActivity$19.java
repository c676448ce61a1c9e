/*
 * Page-change listener for HappyTenActivity that makes missionPager scrollable again on every
 * scroll-state change; its other two callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

class HappyTenActivity$19 implements ViewPager.OnPageChangeListener
{
  final HappyTenActivity activity;

  HappyTenActivity$19(HappyTenActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
    activity.missionPager.setScrollable(true);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public void onPageSelected(int position)
  {
  }
}
