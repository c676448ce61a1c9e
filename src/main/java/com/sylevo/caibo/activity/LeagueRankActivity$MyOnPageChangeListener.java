/*
 * Keeps LeagueRankActivity's tab group and sliding cursor in step with the ViewPager.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

public class LeagueRankActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    
    final LeagueRankActivity activity;
    
    public LeagueRankActivity$MyOnPageChangeListener(
            LeagueRankActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
        
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }
    
    @Override
    public void onPageSelected(int position) {
        // Checks the tab child at the page's own index, so tab order must match page order.
        activity.tabGroup.check(activity.tabGroup.getChildAt(position).getId());
        // Animates only on a real page change and only when the cursor view exists.
        if (activity.currentPage != position && activity.cursorImage != null) {
            LeagueRankActivity.moveCursor(activity, position);
        }
        // Updated after the comparison above, so that check always sees the previous page.
        activity.currentPage = position;
    }
}
