/*
 * Click listener bound to one SplitText. On any click it forwards that item to the adapter's
 * project through applySplitSelection.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.lottery.bet.SplitText;

final class KuaiSanNumClickListener implements View.OnClickListener {

    final KuaiSanNumAdapter adapter;
    final SplitText item;

    KuaiSanNumClickListener(KuaiSanNumAdapter adapter, SplitText item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.project.applySplitSelection(item);
    }
}
