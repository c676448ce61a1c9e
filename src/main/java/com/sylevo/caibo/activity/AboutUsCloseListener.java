/*
 * Click listener that closes the AboutUsActivity it was built with by calling finish on it,
 * whatever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class AboutUsCloseListener implements View.OnClickListener {
    
    final AboutUsActivity activity;
    
    AboutUsCloseListener(AboutUsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
