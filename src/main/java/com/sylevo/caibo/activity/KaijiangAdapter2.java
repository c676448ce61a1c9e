/*
 * List adapter for basketball result rows. Each row shows one GroupMatch with week, number,
 * league, deadline, team and score text, plus a strip of child cells, one per MatchItem. The rows
 * come from activity.buildMenuItems once, at construction. Each cell shows its item's option name
 * and odds and is red when its index equals activity.selectedTabIndex, blue otherwise. Taps go to
 * KaijiangItemClickListener, which can open an option dialog and then moves selectedTabIndex. Row
 * views are reused through a GroupViewHolder kept in the view tag.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.GroupViewHolder;
import com.sylevo.app.ticket.GroupMatch;
import com.sylevo.app.ticket.MatchItem;
import com.sylevo.app.ticket.ViewHolder2;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class KaijiangAdapter2 extends BaseAdapter {
    final JingcaiBasketBallKaijiangActivity activity;
    ArrayList<GroupMatch> data;

    public KaijiangAdapter2(JingcaiBasketBallKaijiangActivity activity) {
        super();
        this.activity = activity;
        this.data = activity.buildMenuItems();
    }

    @Override
    public final int getCount() {
        return this.data.size();
    }

    @Override
    public final Object getItem(int position) {
        // getView reads data by position directly, so the null item and zero id returned here do
        // not affect binding.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final View getView(final int position, View convertView,
            final ViewGroup parent) {
        final GroupMatch match = this.data.get(position);
        GroupViewHolder holder;
        // A new view is inflated only when the list gives none to recycle; the holder stored as
        // its tag lets later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.lancaikaijiangchilditem, null);
            holder = new GroupViewHolder();
            // The holder sizes its row array by the child rows in the layout.
            holder.childContainer = (LinearLayout) convertView.findViewById(R.id.jckaijiang_lin_childitem);
            holder.childHolders = new ViewHolder2[holder.childContainer.getChildCount()];
            for (int i = 0; i < holder.childHolders.length; ++i) {
                // Each bind below sets which children are shown.
                holder.childContainer.getChildAt(i).setVisibility(View.VISIBLE);
                holder.childHolders[i] = new ViewHolder2();
                View itemView = holder.childContainer.getChildAt(i);
                holder.childHolders[i].subtitle = (TextView) itemView.findViewById(R.id.jckjchilditem_lv_peilv);
                holder.childHolders[i].title = (TextView) itemView.findViewById(R.id.jckjchilditem_tv_bifen);
                holder.childHolders[i].icon = (ImageView) itemView.findViewById(R.id.jckjchilditem_img_more);
                holder.childHolders[i].container = (LinearLayout) itemView.findViewById(R.id.jckjchilditem_lin);
            }
            holder.weekText = (TextView) convertView.findViewById(R.id.jckjchilditem_tv_week);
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

        // With four cells in the layout and a match of two items, cells 0 and 1 are bound and
        // cells 2 and 3 hidden; items beyond the cell count are not shown.
        for (int idx = 0; idx < holder.childHolders.length; ++idx) {
            // Only the first getItemCount children are shown; the rest are hidden.
            holder.childContainer.getChildAt(idx).setVisibility(idx < match.getItemCount() ? View.VISIBLE : View.GONE);
            if (idx >= match.getItemCount()) {
                continue;
            }
            MatchItem item = match.getItems().get(idx);
            ViewHolder2 vh = holder.childHolders[idx];
            // The arrow icon appears only when the item has more than one entry, the same test the
            // click listener uses to open its dialog.
            if (item.getEntryCount() > 1) {
                vh.icon.setVisibility(View.VISIBLE);
            } else {
                vh.icon.setVisibility(View.GONE);
            }
            // Every "@" is removed from the option name, so "a@b" shows as "ab".
            vh.title.setText(item.getOptionName().replace("@", ""));
            vh.subtitle.setText(item.getOdds());
            int bgRes;
            // The test compares the cell index, not the row, so the same column is red in every
            // row.
            if (idx == this.activity.selectedTabIndex) {
                bgRes = R.drawable.beidan_bifen_red;
            } else {
                bgRes = R.drawable.beidan_bifen_blue;
            }
            vh.container.setBackgroundResource(bgRes);
            // Each bind sets a fresh listener on the recycled cell, so taps refer to the current
            // match and index.
            vh.container.setOnClickListener(new KaijiangItemClickListener(this, match, idx, vh));
        }

        holder.weekText.setText(match.getGroupName());
        holder.seqText.setText(match.getSerialNo());
        holder.leagueText.setText(match.getLeagueName());
        holder.deadlineText.setText(match.getDeadline());
        holder.homeText.setText(match.getHomeTeam());
        // The handicap text is always cleared for these rows.
        holder.handicapText.setText("");
        holder.awayText.setText(match.getAwayTeam());
        holder.scoreText.setText(match.getScore());
        return convertView;
    }
}
