/*
 * Adapter that lists match groups for BeidanKaijiangActivity, one row per group. Each row shows
 * the group's details and a strip of option cells with a name and odds. The cell whose index
 * equals the owner's selectedIndex is drawn red and the others blue, and each cell gets a
 * KaijiangBifenClickListener that changes selectedIndex and redraws the list. Rows are recycled
 * through a GroupViewHolder stored as the view's tag.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.GroupViewHolder;
import com.sylevo.app.ticket.GroupMatch;
import com.sylevo.app.ticket.MatchItem;
import com.sylevo.app.ticket.ViewHolder2;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class KaijiangChildAdapter extends BaseAdapter {
    final BeidanKaijiangActivity owner;

    ArrayList<GroupMatch> items;

    public KaijiangChildAdapter(BeidanKaijiangActivity owner) {
        super();
        this.owner = owner;
        // The list is read only once, here; a different result from buildMenuItems later shows up
        // only if items is replaced.
        this.items = owner.buildMenuItems();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns null, and getItemId returns 0, for every position; rows take their data straight
        // from items by position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        GroupMatch item = items.get(position);
        if (convertView == null) {
            convertView = this.owner.getLayoutInflater().inflate(R.layout.beidankaijiangchilditem, null);

            holder = new GroupViewHolder();
            // The array is sized for the item that first uses this view. A recycled view keeps
            // that size, so any item later bound to it must have no more options than that.
            holder.childHolders = new ViewHolder2[item.getItemCount()];

            holder.childContainer = (LinearLayout) convertView.findViewById(R.id.jckaijiang_lin_childitem);

            for (int idx = 0; idx < item.getItemCount(); idx++) {
                // Only the first getItemCount children are made visible; the rest keep whatever
                // visibility the layout gave them.
                holder.childContainer.getChildAt(idx).setVisibility(View.VISIBLE);
                holder.childHolders[idx] = new ViewHolder2();
                View v = holder.childContainer.getChildAt(idx);
                holder.childHolders[idx].title = (TextView) v.findViewById(R.id.jckjchilditem_tv_bifen);
                holder.childHolders[idx].subtitle = (TextView) v.findViewById(R.id.jckjchilditem_lv_peilv);
                holder.childHolders[idx].container = (LinearLayout) v.findViewById(R.id.jckjchilditem_lin);
            }

            holder.seqText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_xuhao);
            holder.leagueText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_saishi);
            holder.deadlineText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_jiezhi);
            holder.homeText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_zhudui);
            holder.handicapText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_rangqiu);
            holder.awayText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_kedui);
            holder.scoreText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_bifen);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        for (int i = 0; i < item.getItemCount(); i++) {
            MatchItem itemi = item.getItems().get(i);
            ViewHolder2 itemHolder = holder.childHolders[i];
            // Every "@" is removed from the option name, so "a@b" shows as "ab".
            itemHolder.title.setText(itemi.getOptionName().replace("@", ""));
            itemHolder.subtitle.setText(itemi.getOdds());
            int drawableResId = R.drawable.beidan_bifen_blue;
            // selectedIndex is compared with the option's index, not with the row, so
            // selectedIndex 2 makes the third cell red in every row.
            if (i == owner.selectedIndex)
                drawableResId = R.drawable.beidan_bifen_red;
            itemHolder.container.setBackgroundResource(drawableResId);
            // A new listener replaces the old one on each bind, so a recycled cell reports the
            // option index it was bound with last.
            itemHolder.container.setOnClickListener(new KaijiangBifenClickListener(this, i));
        }

        holder.seqText.setText(item.getSerialNo());
        holder.leagueText.setText(item.getLeagueName());
        holder.deadlineText.setText(item.getDeadline());
        holder.homeText.setText(item.getHomeTeam());
        // Example: a handicap of "-1" shows as "(-1)".
        holder.handicapText.setText("(" + item.getHandicap() + ")");
        holder.awayText.setText(item.getAwayTeam());
        holder.scoreText.setText(item.getScore());

        return convertView;
    }
}
