/*
 * Scrolls contentScrollView so hemaiAboveLayout ends up one bankNameView0 height plus 5 dp below
 * the top of the visible window area.
 */
package com.sylevo.caibo.activity;

import android.graphics.Rect;
import android.view.ViewGroup;

final class ScrollToInputRunnable implements Runnable {
    ScrollToInputRunnable(MyBetRecordInfoActivity base) {
        activity = base;
    }

    final MyBetRecordInfoActivity  activity;

    @Override
    public final void run() {
        
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.contentScrollView.getLayoutParams();
        activity.contentScrollView.setLayoutParams(params);
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        Rect r = new Rect();
        activity.hemaiAboveLayout.getGlobalVisibleRect(r);
        // With r.top 900, a bank name view of 100, a status bar of 50 and density 2, k = 900 - 100
        // - 50 - 10 = 740.
        int k = (int) (r.top - activity.layout.bankNameView0.getHeight() - statusBarHeight - (float) 5 * activity.density);
        activity.contentScrollView.scrollTo(0, k);
    }
}
