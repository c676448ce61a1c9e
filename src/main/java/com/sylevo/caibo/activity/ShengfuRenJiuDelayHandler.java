package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class ShengfuRenJiuDelayHandler extends Handler {
    ShengfuRenJiuDelayHandler(ShengfuRenJiuActivity activity) {
        this.activity = activity;
    }

    /**
     * Expands the first match once data exists. loading is cleared only then, so a message
     * that arrives while data is missing or empty leaves it set.
     */
    public final void handleMessage(Message message) {
        if (activity.loading) {
            ShengfuRenJiuActivity activity = this.activity;
            if (activity.matchData != null && activity.matchData.items != null
                    && activity.matchData.items.size() != 0) {
                activity.matchData.items.get(0).setExpanded(true);
                activity.loading = false;
                activity.adapter.notifyDataSetChanged();
            }
        }
    }

    final ShengfuRenJiuActivity activity;
}
