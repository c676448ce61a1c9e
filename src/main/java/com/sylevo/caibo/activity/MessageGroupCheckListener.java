/*
 * Switches MessageGroup to a different page when a button in the title radio group is checked.
 * Five button ids each call their matching show method, and any other id is ignored.
 */
package com.sylevo.caibo.activity;

import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

final class MessageGroupCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MessageGroup group;
    MessageGroupCheckListener(MessageGroup g) {
        group = g;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.titlemessage:
            group.showMessagePage();
            break;
            case R.id.titleawoke:
            group.showAwokePage();
            break;
            case R.id.titlecomment:
            group.showCommentPage();
            break;
            case R.id.titleat:
            group.showAtPage();
            break;
            case R.id.titlenotification:
            group.showNotificationPage();
            break;
            default:
            break;
        }
    }
}
