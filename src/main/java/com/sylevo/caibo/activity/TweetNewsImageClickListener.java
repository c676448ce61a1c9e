/*
 * Opens a screen when a cover image is tapped. It reads the Tweet stored as the view's tag and
 * picks the target activity from its newsType.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.Tweet;

final class TweetNewsImageClickListener implements View.OnClickListener {
    final TweetNewsActivity$ImageAdapter adapter;

    TweetNewsImageClickListener(TweetNewsActivity$ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Tweet tweet = (Tweet)view.getTag();
        Intent intent;
        // newsType "10" opens a screen for tweet.issue, "2" opens GongGaoActivity with no extras,
        // and any other value opens the topic detail. The tag must be a Tweet with a non-null
        // newsType.
        if(tweet.newsType.equals("10")) {
            intent = TianTianJingCaiActivity.createIntent(this.adapter.activity, tweet.issue);
        } else if(tweet.newsType.equals("2")) {
            intent = new Intent(this.adapter.activity, GongGaoActivity.class);
        } else {
            intent = BlogDetailsActivity.createTopicIntent(this.adapter.activity, tweet.topicId, -1);
        }

        this.adapter.activity.startActivity(intent);
    }
}
