/*
 * Opens the forecast screen for one match row. A click first scrolls the row's side menu shut,
 * then starts the forecast activity for that match and waits for its result.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.app.ticket.SfcBean;

final class AnalysisClickListener implements View.OnClickListener {

    final FirstRowAdapter adapter;
    final ItemHolder holder;
    final SfcBean match;

    AnalysisClickListener(FirstRowAdapter adapter, ItemHolder holder, SfcBean match) {
        this.adapter = adapter;
        this.holder = holder;
        this.match = match;
    }

    public final void onClick(View view) {
        holder.scrollView.scrollBackward();

        // The intent carries the host activity, this match, whether buying is open and
        // ShengfuRenJiuActivity's current mode. The result comes back to the host activity under
        // request code 17.
        Intent intent = ForcastActivity.buildIntentForSfc(
                adapter.activity, match, adapter.activity.buyable, ShengfuRenJiuActivity.getMode());
        adapter.activity.startActivityForResult(intent, 17);
    }
}
