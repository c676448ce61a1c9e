package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Finishes the MoFa screen when clicked.
 */
final class MoFaCloseListener implements View.OnClickListener {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaCloseListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaCloseListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
