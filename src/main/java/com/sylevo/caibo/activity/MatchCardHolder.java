/*
 * Intermediate view holder that adds the win, draw and lose arrow icons and their layouts to the
 * base row holder. The card-type holders in this package extend it, and it keeps its own reference
 * to the activity.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

class MatchCardHolder extends ItemViewHolder {
    TextView arrowWinIcon;
    TextView arrowDrawIcon;
    LinearLayout arrowWinView;
    LinearLayout arrowDrawView;
    LinearLayout arrowLoseView;
    TextView arrowLoseIcon;

    final JingcaiZuQiuNewAcitivity activity;

    public MatchCardHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }
}
