/*
 * Handles the three share targets of the share dialog. The first two open SendblogActivity with
 * the same tag text, the post id, and channel "1" or "2". The third hides the title line, shows
 * the screenshot layout with the user's nickname, and closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;

final class ShareDialogListener2 implements BetCallback {

	final BlogDetailsActivity activity;

	ShareDialogListener2(final BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public boolean onAction(final int id, final Object... params) {
		Intent intent;

		if (id == R.id.control_threelandingdialog_share_sina) {
			intent = SendblogActivity.createShareIntent(activity,
					"#彩票365 Android#", activity.blogId, "1");
			activity.startActivity(intent);
		} else if (id == R.id.control_threelandingdialog_share_qq_weibo) {
			intent = SendblogActivity.createShareIntent(activity,
					"#彩票365 Android#", activity.blogId, "2");
			activity.startActivity(intent);
		} else if (id == R.id.control_threelandingdialog_share_qq_weixin) {
			activity.layout.titleLine.setVisibility(View.GONE);
			activity.layout.screenshotLayout.setVisibility(View.VISIBLE);
			final TextView captionText = activity.layout.shareUsername;
			captionText.setText(BlogDetailsActivity.getUserNickname());
			activity.shareDialog2.dismiss();
			// Posting to the layout queues the capture behind the visibility changes above, so it
			// runs after the screenshot layout is shown.
			activity.layout.screenshotLayout.post(new ShareScreenshotTask(
					ShareDialogListener2.this));
		}

		// Every id is reported as handled, whether it matched a branch or not.
		return true;
	}
}
