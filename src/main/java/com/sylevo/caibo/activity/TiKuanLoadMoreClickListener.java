/*
 * Runs when the list footer is tapped: it disables the footer, shows the progress bar and loading
 * text, and then calls loadNextPage.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class TiKuanLoadMoreClickListener implements View.OnClickListener {

	final TiKuanJiLuActivity activity;

	TiKuanLoadMoreClickListener(final TiKuanJiLuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		activity.footerView.setClickable(false);
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.loadingText.setText(activity.getString(R.string.loading));
		// isLoading is cleared and page is stepped back by one, e.g. from 3 to 2, before
		// loadNextPage reads them.
		activity.isLoading = false;
		activity.page--;
		TiKuanJiLuActivity.loadNextPage(activity);

	}

}
