/*
 * Shows a list dialog with the given labels for the tapped result. The chosen index is handled by
 * SearchResultMenuClickListener, together with that row's order.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.caibo.model.BetOrder;

final class SearchResultItemMenuListener implements AdapterView.OnItemClickListener {

    final SearchResultActivity activity;
    final String[] itemLabels;

    SearchResultItemMenuListener(SearchResultActivity activity, String[] itemLabels) {
        this.activity = activity;
        this.itemLabels = itemLabels;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        BetOrder item = activity.items.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context12);
        // The order of itemLabels must match the which cases 0 to 5 in
        // SearchResultMenuClickListener.
        builder.setItems(itemLabels, new SearchResultMenuClickListener(this, item));
        Dialog dialog = builder.create();
        dialog.show();
    }
}
