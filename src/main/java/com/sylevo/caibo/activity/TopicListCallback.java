/*
 * Maps list helper events to the timeline activity: opening requests the first page, closing
 * requests the next page, and selecting an item opens the blog item at that position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.ListRefreshHelper;

final class TopicListCallback implements ListActionCallback {

	final TimeLineBaseActivity activity;
	TopicListCallback(final TimeLineBaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onOpen() {
		activity.requestFirstPage();
	}

	@Override
	public final void onItemSelected(ListRefreshHelper helper, View clickView, int position) {
		activity.openBlogItem(position);
	}

	@Override
	public final void onClose() {
		activity.requestNextPage();
	}

}
