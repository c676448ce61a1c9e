/*
 * Click listener that opens the blog topic of one tweet for a logged-in user, and otherwise shows
 * the not-logged-in toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.Tweet;

final class LotteryDetailsBlogClickListener implements View.OnClickListener {
    final Tweet tweet;
    final LotteryDetailsActivity activity;

    LotteryDetailsBlogClickListener(LotteryDetailsActivity activity, Tweet tweet) {
        this.activity = activity;
        this.tweet = tweet;
    }

    @Override
    public final void onClick(View view) {
        // Login is checked at click time, so the same listener works once the user logs in.
        if (LotteryDetailsActivity.isLoggedIn()) {
            Intent intent = BlogDetailsActivity.createTopicIntent(activity, tweet.topicId, -1);
            activity.startActivity(intent);
        } else {
            activity.showNotLoginToast();
        }
    }

}
