/*
 * Opens the issue picker when tapped, except on the my-winnings view or before any picker exists.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class GuoGuanDialogClickListener implements View.OnClickListener {

	final GuoGuanTongJiActivity activity;

    GuoGuanDialogClickListener(final GuoGuanTongJiActivity app)
    {
    	activity = app;
    }

    @Override
    public final void onClick(final View v) {
        // The trailing semicolon makes the true branch empty, so only the else branch acts.
        if(activity.type == GuoGuanTongJiActivity.TYPE_MY_WINNINGS || activity.issuePicker == null);
        else
            activity.issuePicker.show();
    }
}
