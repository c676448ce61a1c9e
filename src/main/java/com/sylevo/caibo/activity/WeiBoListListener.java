/*
 * Links the blog list's pull-to-refresh callbacks to WeiBoListActivity. Selecting a row opens the
 * topic of the matching pending blog, and onClose requests the next page for the activity's
 * dataCallback5.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.zentarex.widget.ListRefreshHelper;

final class WeiBoListListener implements ListActionCallback {
    final WeiBoListActivity activity;

    WeiBoListListener(WeiBoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        this.activity.startIdleTimer();
    }

    @Override
    public final void onItemSelected(ListRefreshHelper helper, View view, int position) {
        // The list position is shifted down by two before indexing pendingBlogs. Position 2 maps
        // to the first blog, and lower positions would give a negative index.
        Tweet tweet = this.activity.pendingBlogs.get(position - 2);
        Intent intent = BlogDetailsActivity.createTopicIntent(this.activity, tweet.topicId, -1);
        this.activity.startActivity(intent);
    }

    @Override
    public final void onClose() {
        WeiBoListActivity listActivity = this.activity;
        // The next page is queryPage + 1, so after a refresh that returned data, page 2 is
        // requested.
        RequestSender.getInstance().sendYuceListPage(listActivity.queryPage + 1, listActivity.dataCallback5);
    }
}
