/*
 * Opens the topic detail screen for a tapped question, with the extra "auto" set to 1. It does
 * nothing when the item list, the item or its topicId is null.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.model.NewsItem;

final class WeiboQuestionItemClickListener implements AdapterView.OnItemClickListener {
    final WeiboQuestionActivity activity;

    WeiboQuestionItemClickListener(WeiboQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // startIdleTimer() is called again for each check, and the chain stops at the first null,
        // so a missing topicId skips the tap.
        if(this.activity.startIdleTimer() != null && this.activity.startIdleTimer().get(position) != null && this.activity.startIdleTimer().get(position).topicId != null) {
            String topicId = this.activity.startIdleTimer().get(position).topicId;
            Intent intent = BlogDetailsActivity.createTopicIntent(this.activity, topicId, -1);
            intent.putExtra("auto", 1);
            this.activity.startActivity(intent);
        }

    }
}
