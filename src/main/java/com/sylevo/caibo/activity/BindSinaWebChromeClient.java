/*
 * Forwards a WebView's loading progress, which runs from 0 to 100, to the host Activity's window
 * progress.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BindSinaWebChromeClient extends WebChromeClient {
    final BindSinaActivity bindActivity;
    final Activity activity;

    BindSinaWebChromeClient(BindSinaActivity bindSinaActivity, Activity hostActivity) {
        super();
        bindActivity = bindSinaActivity;
        activity = hostActivity;
    }

    @Override
    public final void onProgressChanged(WebView view, int process) {
        // Activity.setProgress uses a 0 to 10000 range, so 100 percent becomes 10000.
        activity.setProgress(process * 100);
    }
}
