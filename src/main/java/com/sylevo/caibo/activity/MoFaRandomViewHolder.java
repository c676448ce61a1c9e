package com.sylevo.caibo.activity;

import android.widget.TextView;

/**
 * Views of one random result row, kept as that row's tag.
 */
final class MoFaRandomViewHolder {

    final MoFaActivity activity;

    TextView redText;

    TextView blueText;

    /**
     * the constructor of MoFaRandomViewHolder.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaRandomViewHolder(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

}
