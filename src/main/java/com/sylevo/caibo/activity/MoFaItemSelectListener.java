package com.sylevo.caibo.activity;

final class MoFaItemSelectListener implements com.vertical.util.WheelSelectListener {

    final MoFaActivity activity;

    /**
     * the constructor of MoFaItemSelectListener.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaItemSelectListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSelected(int index) {
        // index must be within caiZhong. The text follows the wheel as it moves.
        activity.caizhongText.setText(MoFaActivity.caiZhong[index]);
    }

}
