/*
 * Routes links picked from rich text. Action 3 opens a blog topic or a bet record screen when the
 * link starts with one of two fixed prefixes, and a news detail screen otherwise.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;

import com.zentarex.widget.ValueSelectListener;

final class LinkClickListener implements ValueSelectListener {

	final TweetListAdapter adapter;

	LinkClickListener(final TweetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onValueSelected(String selectedValue, int actionId) {
		switch (actionId) {
		case 3:
			Uri uri = Uri.parse(selectedValue);
			// The prefix test lowercases the link, so the match ignores case, but the id is cut
			// from the original text.
			if (uri.toString().toLowerCase().startsWith("http://app.example/wbxq=")) {
				// split("=")[1] keeps the text between the first and second '=', e.g. a link
				// ending "=789" yields "789".
				String id = uri.toString().split("=")[1];
				Intent intent = BlogDetailsActivity.createTopicIntent(adapter.context, id, -1);
				adapter.context.startActivity(intent);
			} else if (uri.toString().toLowerCase().startsWith("http://app.example/faxq=")) {
				String id = uri.toString().split("=")[1];
				Intent intent = MyBetRecordInfoActivity.createIntent(adapter.context, id);
				adapter.context.startActivity(intent);
			} else {
				Intent newsIntent = NewsDetailActivity.newIntent(adapter.context, selectedValue, "");
				adapter.context.startActivity(newsIntent);
			}
			break;
		default:
		}
		// Returns false for every action.
		return false;
	}
}
