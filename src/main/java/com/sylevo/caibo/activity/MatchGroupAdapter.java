/*
 * List adapter for the football results screen, with one row per match group returned by
 * buildMenuItems. Each row shows the group's details plus one cell per option with its name and
 * odds. Holders are built once per inflated view and reused through the view tag. The activity's
 * currentIndex decides which option position is painted red, and each cell gets a
 * ChildClickListener that updates that index.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.GroupMatch;
import com.sylevo.app.ticket.GroupViewHolder;
import com.sylevo.app.ticket.MatchItem;
import com.sylevo.app.ticket.ViewHolder2;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class MatchGroupAdapter extends BaseAdapter {
    /**
     * Read once in the constructor. getCount and getView use this list, so new groups appear only
     * if the field is replaced.
     */
    ArrayList<GroupMatch> groups;

    final JingcaiZuqiuKaijiangActivity      activity;

    public MatchGroupAdapter(JingcaiZuqiuKaijiangActivity activity) {
        super();

        this.activity = activity;
        this.groups = activity.buildMenuItems();
    }

    @Override
    public int getCount() {
        return this.groups.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMatch g = this.groups.get(position);
        GroupViewHolder h = null;

        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(
                    R.layout.zucaikaijiangchilditem, null);
            h = new GroupViewHolder();

            // Sized from the group that first inflates this view, and the view is then reused for
            // other groups. So the layout's child count, and every later group's option count,
            // must not exceed this first group's option count.
            h.childHolders = new ViewHolder2[g.getItemCount()];

            // 子元素集合
            h.childContainer = (LinearLayout) convertView
                    .findViewById(R.id.jckaijiang_lin_childitem);
            for (int i = 0; i < h.childContainer.getChildCount(); ++i) {
                h.childHolders[i] = new ViewHolder2();
                final View subView = h.childContainer.getChildAt(i);

                h.childHolders[i].title = (TextView) subView
                        .findViewById(R.id.jckjchilditem_tv_bifen);
                h.childHolders[i].subtitle = (TextView) subView
                        .findViewById(R.id.jckjchilditem_lv_peilv);
                h.childHolders[i].container = (LinearLayout) subView
                        .findViewById(R.id.jckjchilditem_lin);
            }

            h.weekText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_week);
            h.seqText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_xuhao);
            h.leagueText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_saishi);
            h.deadlineText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_jiezhi);

            h.homeText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_zhudui);
            h.handicapText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_rangqiu);
            h.awayText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_kedui);
            h.scoreText = (TextView) convertView
                    .findViewById(R.id.jckjchilditem_tv_bifen);

            convertView.setTag(h);
        } else {
            h = (GroupViewHolder) convertView.getTag();
        }

        // Option i fills child cell i. Any "@" is stripped from the option name, e.g. "a@b" shows
        // as "ab".
        for (int i = 0; i < g.getItemCount(); i++) {
            MatchItem matchItem = g.getItems().get(i);

            final ViewHolder2 holder = h.childHolders[i];

            holder.title.setText(matchItem.getOptionName().replace("@", ""));
            holder.subtitle.setText(matchItem.getOdds());

            // The index is compared across all groups, not per group. E.g. with currentIndex 2,
            // the third cell of every row is red and all other cells are blue.
            int color = i == this.activity.currentIndex? R.drawable.beidan_bifen_red
                    : R.drawable.beidan_bifen_blue;

            holder.container.setBackgroundResource(color);

            // 对子元素逐个添加事件
            holder.container.setOnClickListener(new ChildClickListener(this, i));
        }

        h.weekText.setText(g.getGroupName());
        h.seqText.setText(g.getSerialNo());
        h.leagueText.setText(g.getLeagueName());
        h.deadlineText.setText(g.getDeadline());

        h.homeText.setText(g.getHomeTeam());
        // The handicap is wrapped in parentheses, e.g. -1 shows as (-1).
        h.handicapText.setText("(" + g.getHandicap() + ")");
        h.awayText.setText(g.getAwayTeam());

        h.scoreText.setText(g.getScore());

        return convertView;
    }
}
