/*
 * Toggles one ConfigItem's selection when its button is clicked, updates that button's look, then
 * asks the project to refresh its odds. Clicks on disabled items change nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.Button;

import com.sylevo.lottery.bet.ConfigItem;

final class KuaiSanSelNumClickListener implements View.OnClickListener {

    final ConfigItem item;
    final KuaiSanSelNumAdapter adapter;

    KuaiSanSelNumClickListener(KuaiSanSelNumAdapter adapter, ConfigItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (item.isEnabled()) {
            item.setSelected(!item.isSelected());
            // The clicked view is cast to Button, so this listener must only be attached to
            // buttons.
            KuaiSanLoadProject.setTitleButtonSelected(adapter.project, (Button) view, item.isSelected());
            adapter.project.refreshOdds();
        }
    }
}
