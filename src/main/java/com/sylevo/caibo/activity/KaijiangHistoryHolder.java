/*
 * Holds the three views of one history row so getView can reach them from the row tag without
 * another findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class KaijiangHistoryHolder {
    KaijiangHistoryHolder(KaijiangHistoryAdapter aKaijiangHistoryAdapter) {
        adapter = aKaijiangHistoryAdapter;
    }

    public ImageView splitImage;
    public TextView issueText;
    public TextView numbersText;
    final KaijiangHistoryAdapter adapter;
}
