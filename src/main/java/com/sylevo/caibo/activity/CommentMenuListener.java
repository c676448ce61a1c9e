/*
 * Callback for the comment action menu on the blog detail screen. It reads the chosen index from
 * the event arguments, runs the matching action against the stored post, and closes the activity's
 * shared commentDialog. Event codes other than 4 and 5 are ignored.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;

import com.sylevo.caibo.model.TopicPost;
import com.zentarex.control.BetCallback;
import com.sylevo.zgzcw.R;

/**
 * 评论操作菜单（blogComment / rootblogComment）：0 回复，1 复制，2 删除（确认后删除），3 屏蔽该用户。
 * The user id for 2 and 3 is the one looked up for the comment author (pendingUserName, request 295).
 * Event 4 carries the chosen index in args[0]; event 5 closes the menu for index 0.
 */
final class CommentMenuListener implements BetCallback {
	final BlogDetailsActivity activity;
	final TopicPost post;

	CommentMenuListener(BlogDetailsActivity activity, TopicPost post) {
		this.activity = activity;
		this.post = post;
	}

	@Override
	public final boolean onAction(int event, Object... args) {
		if (event == 4) {
			// args[0] is parsed from its string form, so a missing or non-numeric argument throws;
			// an index outside 0 to 3 matches no case and only dismisses the dialog.
			switch (Integer.parseInt(args[0].toString())) {
			case 0:
				activity.startActivity(SendblogActivity.createReplyIntent(activity, post.topicId));
				break;
			case 1:
				((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(post.content);
				activity.showLongToast("已复制到剪切板中");
				break;
			case 2:
				// Nothing is deleted at this point; DeleteConfirmListener runs only from the OK
				// button. Choice 2 passes byteThree as its code, while choice 3 passes byteOne
				// with the same pendingUserName and topic id.
				new AlertDialog.Builder(activity).setMessage(R.string.affirm_delect)
						.setPositiveButton(R.string.ok, new DeleteConfirmListener(activity,
								activity.byteThree.byteValue(), activity.pendingUserName, post.topicId))
						.setNegativeButton(R.string.cancel, null).show();
				break;
			case 3:
				new AlertDialog.Builder(activity).setMessage(R.string.affirm_delect)
						.setPositiveButton(R.string.ok, new DeleteConfirmListener(activity,
								activity.byteOne.byteValue(), activity.pendingUserName, post.topicId))
						.setNegativeButton(R.string.cancel, null).show();
				break;
			}
			// Dismissed after every choice, including 2 and 3, whose confirm dialogs are separate
			// windows and stay open.
			activity.commentDialog.dismiss();
		} else if (event == 5 && Integer.parseInt(args[0].toString()) == 0) {
			// Event 5 closes the menu only when its first argument parses to 0.
			activity.commentDialog.dismiss();
		}
		// Every event is reported as handled, whatever its code.
		return true;
	}
}
