/*
 * Receives the scheme detail reply for PKSchemeDetailActivity, appends the returned entries to
 * schemeItems and refreshes the adapter.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

import com.sylevo.caibo.model.ContentInfo;

final class SchemeDetailHandler extends BaseMessageCallback {
    final PKSchemeDetailActivity activity;

    SchemeDetailHandler(final PKSchemeDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResult(final int code, final int msgType, final int errorCode,
            final Object msg) {
        super.onResult(code, msgType, errorCode, msg);
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Messages that arrive while created is false are dropped without touching the wait
        // indicator or requestId.
        if (!activity.created)
            return;
        final int what = msg.what;
        activity.hideLogoWait();
        final Object obj = msg.obj;
        // A what of 0 with an array appends every entry. Any other reply only hides the wait
        // indicator and resets requestId to -1.
        if (0 == what && null != obj) {
            final ContentInfo[] resp = (ContentInfo[]) obj;
            for (int i = 0; i < resp.length; i++) {
                activity.schemeItems.add(resp[i]);
            }
            activity.adapter.notifyDataSetChanged();

        }
        activity.requestId = -1;
    }

}
