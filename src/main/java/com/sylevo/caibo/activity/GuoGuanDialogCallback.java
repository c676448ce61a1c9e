/*
 * Handles the issue picker's actions for GuoGuanTongJiActivity. Operation 4 selects an issue and
 * reloads, operation 5 only closes the picker, and other operations do nothing. Every call returns
 * true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class GuoGuanDialogCallback implements BetCallback {

    final GuoGuanTongJiActivity activity;

    GuoGuanDialogCallback(final GuoGuanTongJiActivity app)
    {
    	activity = app;
    }

    @Override
    public final boolean onAction(final int operation, final Object... params) {
        if(operation == 4)
        {
            // params[0] is parsed from its string form as an issueList index. Non-numeric text
            // throws NumberFormatException.
            int which = Integer.parseInt(params[0].toString());
            activity.setTitleText2(activity.issueList.get(which));
            activity.issuePicker.dismiss();
            // Paging is reset before loadPage, so the chosen issue is not loaded with the previous
            // issue's page state. requestIssue then runs with the same index.
            GuoGuanTongJiActivity.resetPaging(activity);
            GuoGuanTongJiActivity.loadPage(activity, activity.issueList.get(which));
            GuoGuanTongJiActivity.requestIssue(activity, which);
        } else
        if(operation == 5)
            activity.issuePicker.dismiss();
        return true;
    }
}
