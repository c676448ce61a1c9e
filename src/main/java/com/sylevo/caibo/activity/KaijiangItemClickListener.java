/*
 * Handles a tap on one result cell. When the cell's item has several entries, it builds one
 * expanded screening group of them, checking the entry whose value equals the current option
 * value. It then opens a ScreeningDialog whose BetConfirmCallback applies the pick. In every case,
 * it makes this cell index the selected tab and recolours the tabs straight away, before any
 * dialog choice.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.GroupMatch;
import com.sylevo.app.ticket.MatchItem;
import com.sylevo.app.ticket.NameValuePair;
import com.sylevo.app.ticket.ViewHolder2;
import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningDialog;
import com.zentarex.control.ScreeningGroup;

import java.util.ArrayList;

final class KaijiangItemClickListener implements View.OnClickListener {
    final KaijiangAdapter2 adapter;
    final GroupMatch match;
    final int position;
    final ViewHolder2 viewHolder;

    KaijiangItemClickListener(KaijiangAdapter2 adapter, GroupMatch match, int position, ViewHolder2 viewHolder) {
        this.adapter = adapter;
        this.match = match;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.match.getItems().get(this.position).getEntryCount() > 1) {
            JingcaiBasketBallKaijiangActivity activity = adapter.activity;
            GroupMatch match = this.match;
            ViewHolder2 vh = viewHolder;
            int pos = position;

            ArrayList<ScreeningGroup> groups = new ArrayList<>();
            ArrayList<OptionItem> options = new ArrayList<>();
            MatchItem matchItem = match.getItems().get(pos);
            for (int i = 0; i < matchItem.getEntryCount(); i++) {
                NameValuePair nv = matchItem.getEntries().get(i);
                boolean checked = matchItem.getOptionValue().equals(nv.value);
                // Type 2 is the type BetConfirmCallback looks for; options keep entry order, so
                // option i lines up with entry i.
                options.add(new OptionItem(nv.value, checked, 2, 1));
            }

            String g;
            // No spaces are added, so away A and home B give the group title "AVSB".
            g = match.getAwayTeam() + "VS" + match.getHomeTeam();
            ScreeningGroup group = new ScreeningGroup(g, options);
            group.setExpanded(true);
            groups.add(group);

            // Indexes 1, 2 and 3 get their own titles; 0 or any other index gets the last one.
            String title = pos == 1 ? "胜分差" : pos == 2 ? "大小分" : pos == 3 ? "让球胜负" : "胜负";
            BetCallback cb = new BetConfirmCallback(activity, groups, matchItem, vh);
            new ScreeningDialog(activity, groups, title, cb).show();
        }
        adapter.activity.selectedTabIndex = position;
        adapter.activity.refreshTabColors();
    }
}
