/*
 * Handles list events for the notice screen. A selected item opens its topic detail screen,
 * opening the list starts the activity's idle timer, and closing does nothing.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.model.Tweet;
import com.zentarex.widget.ListRefreshHelper;

final class GongGaoListener implements ListActionCallback {

    final GongGaoActivity activity;

    GongGaoListener(final GongGaoActivity app)
    {
        activity = app;
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onItemSelected(final ListRefreshHelper listView, final View v, final int index) {
        // The index is shifted down by one before the lookup, so index 1 maps to adapter item 0.
        // An index of 0 would ask for item -1.
        Tweet item = (Tweet)listView.getAdapter().getItem(index - 1);
        // The topic id and -1 are passed to createTopicIntent.
        Intent intent = BlogDetailsActivity.createTopicIntent(activity, item.topicId, -1);
        activity.startActivity(intent);
    }

    @Override
    public final void onOpen() {
        activity.startIdleTimer();
    }
}
