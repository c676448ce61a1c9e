/*
 * Page-change listener for KuaiSanActivity that turns the activity's missionPager scrolling back
 * on whenever the pager's scroll state changes, at any state, while page selection and scroll
 * progress are ignored.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

class KuaiSanActivity$14 implements ViewPager.OnPageChangeListener {
    
    final KuaiSanActivity activity;
    
    KuaiSanActivity$14(KuaiSanActivity activity) {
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
    public void onPageSelected(int position) {
    }
}
