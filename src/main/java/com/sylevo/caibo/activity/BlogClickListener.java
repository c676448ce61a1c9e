/*
 * Opens the blog details screen when the bound view is clicked, using the second entry of the link
 * array as the topic id.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class BlogClickListener implements View.OnClickListener {

	final TianTianJingCaiActivity activity;
	final String[] links;
	BlogClickListener(final TianTianJingCaiActivity activity, final String[] links) {
		this.activity = activity;
		this.links = links;
	}
	@Override
	public final void onClick(View v) {
		// An array with fewer than two entries throws ArrayIndexOutOfBoundsException here.
		Intent blogIntent = BlogDetailsActivity.createTopicIntent(activity, links[1], -1);
		this.activity.startActivity(blogIntent);
	}
	

}
