package com.sylevo.caibo.activity;

final class PockerLayoutRunnable implements Runnable {
    final HappyPockerActivity activity;

    PockerLayoutRunnable(HappyPockerActivity activity) {
        this.activity = activity;
    }

    /**
     * Heights are zero until the views are laid out, so this must run after layout.
     */
    public final void run() {
        activity.headerHeight = activity.headerView.getHeight();
        activity.contentLayout.setMinimumHeight(activity.headerView.getHeight() + activity.bottomView.getHeight());
        activity.layoutHandler.sendEmptyMessage(2);
    }
}
