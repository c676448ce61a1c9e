/*
 * Handles taps on the guide screen. The try-now button ends the guide. Any other view acts as a
 * page link whose Integer tag gives the page to show.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class GuideClickListener implements View.OnClickListener {

    final GuideActivity activity;

    private GuideClickListener(final GuideActivity app)
    {
        activity = app;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    GuideClickListener(final GuideActivity app, final byte byte0)
    {
        this(app);
    }

    @Override
    public final void onClick(final View view) {
        switch(view.getId())
        {
        case R.id.trynow_btn: 
            GuideActivity.finishGuide(activity);
            break;
        default:
        // The tag must be an Integer. Any other tag fails the cast, and a missing tag throws when
        // unboxed.
        int l = ((Integer)view.getTag()).intValue();
        GuideActivity.showPage(activity, l);
        // The switch layout is moved to the same index after the page is shown, keeping both in
        // step.
        activity.switchLayout.setIndex(l);
        }
    }
}
