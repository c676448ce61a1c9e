/*
 * Retries a page load from the list footer. It blocks further taps on the footer, shows the
 * progress indicator with black loading text, clears the loading flag, and steps pageNo back by
 * one before calling loadNextPage.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class GenDanRetryClickListener implements View.OnClickListener {

    final GenDanUserListActivity activity;

    GenDanRetryClickListener(final GenDanUserListActivity app)
    {
        activity = app;
    }

    @Override
    public final void onClick(View v) {
        activity.footerView.setClickable(false);
        activity.loadingProgress.setVisibility(View.VISIBLE);
        activity.loadingText.setText(activity.getString(R.string.loading));
        activity.loadingText.setTextColor(0xff000000);
        activity.loading = false;
        activity.pageNo--;
        activity.loadNextPage();
    }
}
