/*
 * Touch listener for a horizontal scroller in ForcastAnalyseFragment that decides, during each
 * gesture, whether the fragment's scroll view and that view's grandparent may take the touch. It
 * sums horizontal and vertical travel since the down event and blocks interception while
 * horizontal travel leads. Once the scroller reaches its right end, the grandparent may intercept
 * again.
 */
package com.sylevo.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public final class HorizontalTouchListener
    implements android.view.View.OnTouchListener
{

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch(motionevent.getAction())
        {
        // The travel totals restart for a new gesture.
        case MotionEvent.ACTION_DOWN:
            totalDy = 0.0F;
            totalDx = 0.0F;
            lastX = motionevent.getX();
            lastY = motionevent.getY();
            break;

        // Steps are summed as absolute values, so back-and-forth motion still
        // counts.
        case MotionEvent.ACTION_MOVE:
            float f2 = motionevent.getX();
            float f3 = motionevent.getY();
            totalDx = totalDx + Math.abs(f2 - lastX);
            totalDy = totalDy + Math.abs(f3 - lastY);
            lastX = f2;
            lastY = f3;
            // Mostly horizontal movement keeps the parents from intercepting
            if(totalDx > totalDy)
            {
                horizontalIntent = true;
            } else
            {
                horizontalIntent = false;
            }
            break;
        }
        // Events other than down and move, such as up, reuse the last decision.
        owner.scrollView.requestDisallowInterceptTouchEvent(horizontalIntent);
        owner.scrollView.getParent().getParent().requestDisallowInterceptTouchEvent(horizontalIntent);
        // True when the content width is at most scrollX plus the view's width, e.g. 1200 <= 800 +
        // 400; content narrower than the view also counts.
        if(scrollView.getChildAt(0).getMeasuredWidth() <= scrollView.getScrollX() + scrollView.getWidth())
            owner.scrollView.getParent().getParent().requestDisallowInterceptTouchEvent(false);
        // Returning false leaves the event to the scroller itself.
        return false;
    }

    final ForcastAnalyseFragment owner;
    float lastX;
    float lastY;
    float totalDx;
    float totalDy;
    boolean horizontalIntent;
    HorizontalScrollView scrollView;

    public HorizontalTouchListener(ForcastAnalyseFragment forcastanalysefragment, HorizontalScrollView horizontalscrollview)
    {
        owner = forcastanalysefragment;
        horizontalIntent = false;
        scrollView = horizontalscrollview;
    }
}
