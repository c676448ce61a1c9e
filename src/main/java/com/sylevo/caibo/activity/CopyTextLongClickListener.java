/*
 * Long-press handler that copies the post's text to the clipboard through the text-only
 * ClipboardManager and confirms with a toast.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.sylevo.zgzcw.R;

final class CopyTextLongClickListener implements View.OnLongClickListener {

	final BlogDetailsActivity activity;

	CopyTextLongClickListener(final BlogDetailsActivity act) {
		super();

		activity = act;
	}

	@Override
	public boolean onLongClick(final View view) {
		final ClipboardManager clip = (ClipboardManager) activity
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clip.setText(activity.tweet.content);
		Toast.makeText(activity.context5, R.string.copy_success_msg,
				Toast.LENGTH_LONG).show();
		// Returning false leaves the long press unconsumed, so other long-click handling can still
		// run.
		return false;
	}
}
