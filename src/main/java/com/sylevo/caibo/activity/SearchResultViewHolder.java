/*
 * Holds the three views of one result row, so SearchResultAdapter.getView can rebind a recycled
 * row without calling findViewById again.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class SearchResultViewHolder {

    ImageView portraitView;
    TextView nameView;
    Button attentionButton;

    final SearchResultActivity activity;

    SearchResultViewHolder(SearchResultActivity activity) {
        this.activity = activity;
    }
}
