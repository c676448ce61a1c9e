package com.sylevo.caibo.activity;

import android.view.View;

final class MoFaDialogDismissListener implements View.OnClickListener {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaDialogDismissListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaDialogDismissListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closes caizhongDialog and leaves caizhongText as it is.
        activity.caizhongDialog.dismiss();
    }

}
