/*
 * Retries loading the selected issue's page from the list footer. It blocks further footer taps,
 * shows progress with black loading text, clears the loading flag, steps pageIndex back by one and
 * calls loadPage for selectedIssue.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class GuoGuanLoadMoreClickListener implements View.OnClickListener {

    final GuoGuanTongJiActivity activity;

    GuoGuanLoadMoreClickListener(final GuoGuanTongJiActivity app)
    {
        activity = app;
    }

    @Override
    public final void onClick(final View v) {
        activity.footerView.setClickable(false);
        activity.loadingProgress.setVisibility(View.VISIBLE);
        activity.loadingText.setText(activity.getString(R.string.loading));
        activity.loadingText.setTextColor(0xff000000);
        activity.loading = false;
        // pageIndex drops by one before the reload, so a value of 3 is 2 when loadPage runs.
        activity.pageIndex--;
        GuoGuanTongJiActivity.loadPage(activity, activity.selectedIssue);
    }
}
