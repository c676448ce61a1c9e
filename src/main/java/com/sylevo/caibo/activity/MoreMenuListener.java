/*
 * Handles the menu opened for one comment, which offers the author's profile, a reply, copying the
 * text or deleting the comment. Action id 4 carries the chosen option as its first parameter and
 * always dismisses the comment dialog afterwards. Id 5 dismisses the dialog only when its
 * parameter is 0.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;

import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.BetCallback;

final class MoreMenuListener implements BetCallback {

	final BlogDetailsActivity activity;
	final TopicPost comment;

	MoreMenuListener(final BlogDetailsActivity act, final TopicPost post) {
		super();

		activity = act;
		comment = post;
	}

	@Override
	public boolean onAction(final int id, final Object... params) {
		if (id == 4) {// listener for comment menu
			// The option may be any object whose text is an integer; a non-numeric value throws
			// NumberFormatException.
			final int option = Integer.parseInt(params[0].toString());
			switch (option) {
			case 0:
				Intent intent = PersonalInformationActivity.newIntent(activity,
						comment.remark, comment.nickName, 0);
				activity.startActivity(intent);
				break;
			case 1:
				// The reply targets comment.ycId, the same id that deletion uses.
				intent = SendblogActivity.createReplyIntent(activity,
						comment.ycId);
				activity.startActivity(intent);
				break;
			case 2: {
				final ClipboardManager cmb = (ClipboardManager) activity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(comment.content);
				activity.showLongToast("评论内容已复制成功");
			}
				break;
			case 3:
				// On channel C, deletion goes through the password prompt with byteThree and ends
				// in DeleteConfirmListener. Otherwise the comment is deleted at once, with no
				// password.
				if (BlogDetailsActivity.isChannelC()) {
					activity.promptPassword("", activity.byteThree.byteValue(),
							comment.ycId);
				} else {
					RequestSender.getInstance().sendDeleteComment(comment.ycId,
							activity.requestCallback);
				}
				break;
			default:
				break;
			}
			activity.commentDialog.dismiss();
		} else if (id == 5) {
			final String type = params[0].toString();
			if (Integer.parseInt(type) == 0) {
				activity.commentDialog.dismiss();
			}
		} else if (id == 9) {
			Integer.parseInt(params[0].toString());
		}
		return true;
	}
}
