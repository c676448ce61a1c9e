/*
 * Keeps the detail screen's tab row in step with its ViewPager. When a page is selected by
 * swiping, the matching radio button in the activity's tabRadioGroup is checked.
 */
package com.sylevo.caibo.activity;

import android.support.v4.view.ViewPager;

import com.sylevo.zgzcw.R;

public class BasketBallMatchDetailsActivity$MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
    final BasketBallMatchDetailsActivity activity;

    public BasketBallMatchDetailsActivity$MyOnPageChangeListener(BasketBallMatchDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Indices 0 to 3 must follow the order in which onCreate adds the event, European, Asian
        // and bigsmall pages. Any other index leaves the tabs unchanged.
        switch (arg0) {
            case 0:
                activity.tabRadioGroup.check(R.id.basketballdetail_rbtn_event);
                return;
            case 1:
                activity.tabRadioGroup.check(R.id.basketballdetail_rbtn_europ);
                return;
            case 2:
                activity.tabRadioGroup.check(R.id.basketballdetail_rbtn_asia);
                return;
            case 3:
                activity.tabRadioGroup.check(R.id.basketballdetail_rbtn_bigsmall);
                return;
            default:
                return;
        }
    }
}
