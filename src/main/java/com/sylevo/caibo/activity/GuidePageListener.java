/*
 * Shows the guide page for a selected index and prints each index to standard output.
 */
package com.sylevo.caibo.activity;

final class GuidePageListener implements SelectionListener {

    final GuideActivity activity;

    private GuidePageListener(final GuideActivity app)
    {
    	activity = app;
    }

    /**
     * The byte argument is ignored; it only selects this constructor.
     */
    GuidePageListener(final GuideActivity app, final byte byte0)
    {
        this(app);
    }

    @Override
    public final void onSelect(final int index) {
        System.out.println((new StringBuilder("view:--")).append(index).toString());
        // Negative indexes and the page already at currentIndex are skipped.
        if(index >= 0 && activity.currentIndex != index)
            GuideActivity.showPage(activity, index);
    }
}
