/*
 * Caches the five TextViews of a myjifen_detail_item row. JifenDetailsAdapter stores the holder as
 * the row's tag.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class JifenItemHolder {
    JifenItemHolder(MyJifenDetails activity) {
        this.activity = activity;
    }

    final MyJifenDetails activity;
    TextView yearText;
    TextView hourText;
    TextView typeText;
    TextView getScoreText;
    TextView useScoreText;
}
