package com.sylevo.caibo.activity;

import android.view.View;

final class MoFaCancelListener implements View.OnClickListener {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaCancelListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaCancelListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Pauses the playing sound and closes the random dialog without confirming.
        activity.soundManager.pause(activity.dripOnceId);
        activity.randomDialog.dismiss();
    }

}
