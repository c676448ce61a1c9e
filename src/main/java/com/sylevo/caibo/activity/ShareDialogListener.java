/*
 * Handles the reply/view dialog that MessageListCallback shows for a selected comment, using the
 * tweet it saved in group.dataHolder. Action 4 with item 0 opens the reply screen, and item 1
 * opens the topic detail. Action 5 only closes the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;

import com.zentarex.control.BetCallback;

final class ShareDialogListener implements BetCallback {

    final MessageGroup group;
    ShareDialogListener(MessageGroup g) {
        group = g;
    }

    @Override
    public final boolean onAction(int operaType, Object... params) {
        if (operaType == 4) {
            // The item index arrives as the first parameter and is parsed from its string form.
            // Index 0 and 1 match the order the two text items were added.
            int position = Integer.parseInt(params[0].toString());
            switch (position) {
                case 0:
                Intent intent = SendblogActivity.createReplyIntent(group, group.dataHolder.ycId);
                group.startActivity(intent);
                group.scrollListener.dismiss();
                break;
                case 1:
                Intent forward = BlogDetailsActivity.createTopicIntent(group, group.dataHolder.topicId, 5);
                group.startActivity(forward);
                group.scrollListener.dismiss();
                break;
                default :
                break;
            }
        } else if (operaType == 5) {
            group.scrollListener.dismiss();
        }
        return true;
    }
}
