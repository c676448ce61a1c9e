package com.sylevo.caibo.activity;

final class MoFaPeriodSelectListener implements com.vertical.util.WheelSelectListener {
    
    final MoFaActivity activity;

    /**
     * the constructor of MoFaPeriodSelectListener.
     * @param activity the reference to parameter {@link MoFaActivity}.
     */
    MoFaPeriodSelectListener(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSelected(int index) {
        // Shows zhuShu[index] as the wheel moves; index must be in range.
        activity.zhushuText.setText(MoFaActivity.zhuShu[index]);
    }

}
