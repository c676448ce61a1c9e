package com.sylevo.caibo.activity;

import android.view.View;

/**
 * Finishes the activity this listener was built with.
 */
final class BaseFinishListener implements View.OnClickListener {
    
    final BaseFragmentActivity activity;

    /**
     * the constructor of BaseFinishListener.
     * @param activity the reference to parameter {@link BaseFragmentActivity}.
     */
    BaseFinishListener(BaseFragmentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

}
