/*
 * Binds each SplitText in the project's splitList to a row showing its text as the title and its
 * label after "遗漏" as the mission text. Rows reuse their views through KuaiSanNumHolder. Each bind
 * attaches a new click listener that passes that row's SplitText to the project's
 * applySplitSelection.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.SplitText;
import com.sylevo.zgzcw.R;

/**
 * Lists project.splitList. getItem returns null and getItemId returns 0, so callers must use
 * splitList directly.
 */
final class KuaiSanNumAdapter extends BaseAdapter {

    final KuaiSanLoadProject project;

    KuaiSanNumAdapter(KuaiSanLoadProject project) {
        this.project = project;
    }

    @Override
    public final int getCount() {
        // The count reads splitList directly, so changes to the list appear only after the adapter
        // is told to refresh.
        return project.splitList.size();
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SplitText splitText = project.splitList.get(position);
        KuaiSanNumHolder holder;
        if (convertView == null) {
            holder = new KuaiSanNumHolder(project);
            convertView = project.getLayoutInflater().inflate(R.layout.loadproject_item_num_kuaisan, null);
            holder.background = (LinearLayout) convertView.findViewById(R.id.loadproject_item_num_lin_bg);
            holder.title = (TextView) convertView.findViewById(R.id.loadproject_item_num_tv_title);
            holder.mission = (TextView) convertView.findViewById(R.id.loadproject_item_num_tv_mission);
            convertView.setTag(holder);
        } else {
            holder = (KuaiSanNumHolder) convertView.getTag();
        }

        holder.title.setText(splitText.getText());
        holder.mission.setText("遗漏" + splitText.getLabel());

        // A listener is created on every bind. This keeps each click tied to the current SplitText
        // even when the recycled view showed another one earlier.
        holder.background.setOnClickListener(new KuaiSanNumClickListener(this, splitText));

        return convertView;
    }
}
