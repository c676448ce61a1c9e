/*
 * Links the news list's pull-to-refresh callbacks to TweetNewsActivity. Selecting a row opens the
 * topic of the matching pending item, and onClose requests the next page for the activity's
 * dataCallback4.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.widget.ListRefreshHelper;

final class TweetNewsListener implements ListActionCallback {
    final TweetNewsActivity activity;

    TweetNewsListener(TweetNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        this.activity.startIdleTimer();
    }

    @Override
    public final void onItemSelected(ListRefreshHelper helper, View view, int position) {
        // The list position is shifted down by two before indexing pendingNews. Position 2 maps to
        // the first item, and lower positions would give a negative index.
        Tweet tweet = this.activity.pendingNews.get(position - 2);
        Intent intent = BlogDetailsActivity.createTopicIntent(this.activity, tweet.topicId, -1);
        this.activity.startActivity(intent);
    }

    @Override
    public final void onClose() {
        TweetNewsActivity newsActivity = this.activity;
        // The next page is queryPage + 1, so after one loaded page the request is for page 2.
        RequestSender.getInstance().sendYuceListPage(newsActivity.queryPage + 1, newsActivity.dataCallback4);
    }
}
