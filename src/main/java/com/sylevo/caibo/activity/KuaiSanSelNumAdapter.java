/*
 * Binds each ConfigItem in the project's configItems to a row with a number button and a mission
 * text. The button's text is the item's value, the mission text is its name, and its look follows
 * the selected flag through setTitleButtonSelected. Each bind attaches a new
 * KuaiSanSelNumClickListener for the current item.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.lottery.bet.ConfigItem;
import com.sylevo.zgzcw.R;

/**
 * Lists project.configItems. getItem returns null and getItemId returns 0.
 */
final class KuaiSanSelNumAdapter extends BaseAdapter {
    final KuaiSanLoadProject project;

    KuaiSanSelNumAdapter(KuaiSanLoadProject project) {
        this.project = project;
    }

    public final int getCount() {
        // The count reads configItems directly, so changes to the list appear only after the
        // adapter is told to refresh.
        return project.configItems.size();
    }

    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return 0;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ConfigItem configitem = project.configItems.get(position);
        KuaiSanSelNumHolder holder;
        if (convertView == null) {
            holder = new KuaiSanSelNumHolder(project);
            convertView = project.getLayoutInflater().inflate(R.layout.loadproject_item_selnum_kuaisan, null);
            holder.numberButton = (Button) convertView.findViewById(R.id.loadproject_item_selnum_btn_title);
            holder.missionText = (TextView) convertView.findViewById(R.id.loadproject_item_selnum_tv_mission);
            convertView.setTag(holder);
        } else {
            holder = (KuaiSanSelNumHolder) convertView.getTag();
        }

        // The selection look is reapplied on every bind, because a recycled button may still show
        // the state of the item it displayed before.
        KuaiSanLoadProject.setTitleButtonSelected(project, holder.numberButton, configitem.isSelected());
        // A new listener per bind ties the button to the current ConfigItem rather than to the one
        // the recycled view held earlier.
        holder.numberButton.setOnClickListener(new KuaiSanSelNumClickListener(this, configitem));
        holder.numberButton.setText(configitem.getValue());
        holder.missionText.setText(configitem.getName());

        return convertView;
    }
}
