/*
 * List callbacks for MyJifenDetails in which only onClose acts, calling loadPage(false). Item
 * selection and onOpen do nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.ListRefreshHelper;

final class JifenDetailsListener implements ListActionCallback {
    JifenDetailsListener(MyJifenDetails activity) {
        this.activity = activity;
    }

    public final void onClose() {
        this.activity.loadPage(false);
    }

    public final void onItemSelected(ListRefreshHelper helper, View view, int position) {
    }

    public final void onOpen() {
    }

    final MyJifenDetails activity;
}
