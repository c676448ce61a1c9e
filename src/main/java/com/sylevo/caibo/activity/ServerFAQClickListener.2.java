package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class ServerFAQClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    ServerFAQClickListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Opens the FAQ screen with no extras and ignores the clicked view.
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, ServerFAQActivity.class);
        this.adapter.context.startActivity(intent);
    }
}
