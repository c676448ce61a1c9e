/*
 * Sends the blog request matching the detail screen's pendingAction when event 0 arrives: a plain
 * query when it equals actionNone, otherwise a favorite cancel or save. Every request answers to
 * the activity's requestCallback, and only the two favorite requests also show the logo wait
 * indicator.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.control.BetCallback;

final class BlogDetailsConfirmCallback implements BetCallback {
    final BlogDetailsActivity activity;

    BlogDetailsConfirmCallback(BlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int event, Object... args) {
        // Other events, and pendingAction values matching none of the three actions, send nothing
        // and still return true.
        if(event == 0) {
            if(activity.pendingAction == activity.actionNone) {
                RequestSender.getInstance().sendQuery(activity.userId, activity.blogId, activity.requestCallback);
            } else if(activity.pendingAction == activity.actionCancelFavorite) {
                RequestSender.getInstance().sendCancelFavorite(activity.blogId,activity.requestCallback);
                activity.showLogoWait();
            } else if(activity.pendingAction == activity.actionAddFavorite) {
              RequestSender.getInstance().sendSaveFavorite(activity.blogId,  activity.requestCallback);
                activity.showLogoWait();
            }
        }

        return true;
    }
}
