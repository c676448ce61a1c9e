package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Cancel action for caizhongDialog. It undoes the live text written by MoFaItemSelectListener.
 */
final class MoFaResetListener implements View.OnClickListener {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaResetListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaResetListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.caizhongText.setText(activity.selectedCaizhong); // 还原WheelView选中的item
        activity.caizhongDialog.dismiss();
    }

}
