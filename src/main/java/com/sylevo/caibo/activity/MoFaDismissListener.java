package com.sylevo.caibo.activity;

import android.view.View;

final class MoFaDismissListener implements View.OnClickListener {
    
    final MoFaActivity activity;

    /**
     * the constructor of MoFaDismissListener.
     * @param activity the reference to parameter {@link MoFaActivity}.
     */
    MoFaDismissListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closes zhushuDialog without applying the selection.
        activity.zhushuDialog.dismiss();
    }

}
