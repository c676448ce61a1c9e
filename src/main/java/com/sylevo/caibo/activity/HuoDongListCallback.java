/*
 * List actions for the event list screen. Opening starts the idle timer, selecting an item opens
 * its topic details, and closing requests the next page.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.service.RequestSender;
import com.zentarex.widget.ListRefreshHelper;

final class HuoDongListCallback implements ListActionCallback {
    final Cp365HuoDongListActivity activity;

    HuoDongListCallback(Cp365HuoDongListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOpen() {
        this.activity.startIdleTimer();
    }

    @Override
    public final void onItemSelected(ListRefreshHelper listRefreshHelper, View view, int position) {
        // Positions are offset by one, so position 1 maps to activityList index 0; position 0
        // would give index -1 and throw.
        Intent intent = BlogDetailsActivity.createTopicIntent(this.activity, this.activity.activityList.get(position - 1).topicId, -1);
        this.activity.startActivity(intent);
    }

    @Override
    public final void onClose() {
        Cp365HuoDongListActivity cp365HuoDongListActivity = this.activity;
        // Requests page pageIndex + 1 and keeps the request id in pendingRequestId, which
        // HuoDongListHandler sets back to -1 when a page arrives without loading set.
        cp365HuoDongListActivity.pendingRequestId = RequestSender.getInstance().requestHuoDongListPage(cp365HuoDongListActivity.pageIndex + 1, cp365HuoDongListActivity.requestCallback);
    }
}
