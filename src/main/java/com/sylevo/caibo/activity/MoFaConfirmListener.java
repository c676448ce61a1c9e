package com.sylevo.caibo.activity;

import android.view.View;

final class MoFaConfirmListener implements View.OnClickListener {
    
    final MoFaActivity activity;

    /**
     * the constructor of MoFaConfirmListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaConfirmListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Applies selectedZhushu to zhushuText before closing the dialog.
        activity.zhushuText.setText(activity.selectedZhushu);
        activity.zhushuDialog.dismiss();
    }

}
