/*
 * Lists the activity's bonus optimization items, one row per item, showing its number, multiple,
 * theoretical and single-bet bonus, and one sub-row per selection. Each new row view gets
 * columnCount selection sub-rows, fixed when the adapter is built; each bind hides them all and
 * then shows one per selection of the item. The plus and minus buttons and the amount field are
 * rewired on every bind to handlers that write back into activity.optimizeItems and refresh the
 * list and totals.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.ProjectSummary;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.CountDownHelper;

final class BonusOptimizeAdapter extends BaseAdapter {
    int columnCount;
    final BonusOptimizeActivity activity;

    BonusOptimizeAdapter(BonusOptimizeActivity activity) {
        this.activity = activity;
        // Computed only once, so views built by this adapter get no extra sub-rows for items that
        // gain selections later.
        this.columnCount = this.computeMaxTeamCount();
    }

    // Largest number of selections among the items, 5 if there are none
    private int computeMaxTeamCount() {
        int maxCount = 5;
        int size = this.activity.optimizeItems.size();

        for(int index = 0; index < size; ++index) {
            BonusOptimizeItem item = this.activity.optimizeItems.get(index);
            // The first item replaces the default 5 outright: selection counts 3, 4, 2 give 4, and
            // a single item with 2 selections gives 2, not 5.
            if(index == 0) {
                maxCount = item.selections.size();
            } else if(maxCount < item.selections.size()) {
                maxCount = item.selections.size();
            }
        }

        return maxCount;
    }

    @Override
    public final int getCount() {
        return this.activity.optimizeItems.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.activity.optimizeItems.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long)position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        BonusOptimizeGroupHolder holder;
        // Lookups and sub-row inflation happen only for new views; a recycled view brings its
        // holder back through the tag.
        if(convertView == null) {
            holder = new BonusOptimizeGroupHolder(this.activity);
            // Inflating with a null parent means the layout's root layout_ parameters are not
            // applied.
            convertView = this.activity.inflater.inflate(R.layout.bonusopt_optitem_layout, (ViewGroup)null);
            holder.leftButton = (Button)convertView.findViewById(R.id.bonusopt_optitem_btn_beitouadd);
            holder.rightButton = (Button)convertView.findViewById(R.id.bonusopt_optitem_btn_beitouminus);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.bonusopt_optitem_tv_betcount);
            holder.infoView = (TextView)convertView.findViewById(R.id.bonusopt_optitem_tv_theorybonus);
            holder.titleView = (TextView)convertView.findViewById(R.id.bonusopt_optitem_tv_no);
            holder.amountView = (TextView)convertView.findViewById(R.id.bonusopt_optitem_tv_singlebonus);
            holder.rowLayout = (LinearLayout)convertView.findViewById(R.id.bonusopt_optitem_ll_teaminfo);
            holder.panelLayout = (RelativeLayout)convertView.findViewById(R.id.expandable_toggle_button);

            // holder.items is filled in the same order as rowLayout's children, so entry i of one
            // always matches child i of the other.
            for(int teamIndex = 0; teamIndex < this.columnCount; ++teamIndex) {
                View teamView = this.activity.inflater.inflate(R.layout.bonusopt_optitem_teaminfo_layout, (ViewGroup)null);
                BonusOptimizeViewHolder teamHolder = new BonusOptimizeViewHolder(this.activity);
                teamHolder.resultView = (TextView)teamView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_betresult);
                teamHolder.scoreView = (TextView)teamView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_guest);
                teamHolder.oddsView = (TextView)teamView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_host);
                teamHolder.titleView = (TextView)teamView.findViewById(R.id.bonusopt_optitem_teaminfo_tv_no);
                holder.rowLayout.addView(teamView);
                holder.items.add(teamHolder);
            }

            holder.buttonLayout = (LinearLayout)convertView.findViewById(R.id.expandable);
            convertView.setTag(holder);
        } else {
            holder = (BonusOptimizeGroupHolder)convertView.getTag();
        }

        BonusOptimizeItem item = this.activity.optimizeItems.get(position);
        holder.titleView.setText("" + (position + 1));
        holder.subtitleView.setText("" + item.multiple);
        // Rounding here also covers items whose bonus was never set through the plus, minus or
        // amount handlers.
        item.roundBonus();
        holder.infoView.setText(this.activity.textFormatter.formatHtml("理论奖金  " + TextFormatter.wrapFont("#ff0000", this.activity.scaleSize(14), "" + item.bonus) + "  元"));
        holder.amountView.setText(this.activity.textFormatter.formatHtml("单注奖金  " + TextFormatter.wrapFont("#ff0000", this.activity.scaleSize(14), "" + item.singleBonus) + "  元"));

        int index;
        // Every sub-row is hidden first, because a recycled view may still show sub-rows for an
        // item that had more selections.
        for(index = 0; index < holder.rowLayout.getChildCount(); ++index) {
            holder.rowLayout.getChildAt(index).setVisibility(View.GONE);
        }

        // This relies on the item having no more selections than the sub-rows built for this view,
        // that is columnCount.
        for(index = 0; index < item.selections.size(); ++index) {
            holder.rowLayout.getChildAt(index).setVisibility(View.VISIBLE);
            BonusOptimizeViewHolder teamHolder = holder.items.get(index);
            ProjectSummary selection = item.selections.get(index);
            teamHolder.resultView.setText(selection.extra);
            teamHolder.scoreView.setText(selection.main);
            teamHolder.oddsView.setText(Html.fromHtml(selection.content));
            teamHolder.titleView.setText(selection.title);
        }

        // A new helper and new listeners are made on every bind so that each captures this row's
        // current position; otherwise a recycled view would act on the item it showed before.
        item.dialog = new CountDownHelper(holder.subtitleView, holder.buttonLayout, -1, new BonusAmountChangeCallback(this), position);
        // leftButton is the add button and increments; rightButton is the minus button and
        // decrements.
        holder.leftButton.setOnClickListener(new BonusIncrementClickListener(this, position));
        holder.rightButton.setOnClickListener(new BonusDecrementClickListener(this, position));
        return convertView;
    }
}
