/*
 * List adapter for a bet-info dialog that draws one row per BetInfoItem for matches without a
 * handicap column. Rows are inflated through the owning dialog's inflater, and their buttons are
 * cached in a BetInfoViewHolder stored as the view's tag. Each row shows the match number
 * unchanged, league, versus text, trimmed start and end times, the bet text and a mark for isDan,
 * with the time labels visible only on the first row.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sylevo.caibo.model.BetInfoItem;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/**
 * 非让球投注内容
 */
@SuppressWarnings("rawtypes")
public final class BetInfoFootballWithoutLetAdapter extends BaseAdapter {
    ArrayList<BetInfoItem> items;
    Context context;
    final ShowBetInfoDialog owner;

    @SuppressWarnings("unchecked")
    public BetInfoFootballWithoutLetAdapter(ShowBetInfoDialog showd,
                                            ArrayList items, Context context) {
        owner = showd;
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflation and the findViewById lookups happen only when no recycled view is supplied; a
        // recycled view brings its holder in its tag.
        BetInfoViewHolder holder = null;
        if (view == null) {
            view = owner.inflater.inflate(
                    R.layout.betinfo_footballwithoutletballlayout_item, null);

            holder = new BetInfoViewHolder(owner);
            holder.noLine1 = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_no);
            holder.matchName = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_legguename);
            holder.versus = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_versus);
            holder.startTime = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_starttime);
            holder.endTime = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_endtime);
            holder.dan = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_dan);
            holder.bet = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_touzhu);
            holder.startLabel = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_starttext);
            holder.endLabel = (Button) view
                    .findViewById(R.id.betinfo_footballwithoutlet_endtext);

            view.setTag(holder);
        } else {
            holder = (BetInfoViewHolder) view.getTag();
        }

        // Even positions are white and odd ones light blue, reapplied on every call so recycled
        // rows take the right colour.
        if (position % 2 == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.betinfobluebg);
        }

        // The start and end captions appear only on the first row and are set to GONE on all
        // others.
        if (position == 0) {
            holder.startLabel.setVisibility(View.VISIBLE);
            holder.endLabel.setVisibility(View.VISIBLE);
        } else {
            holder.startLabel.setVisibility(View.GONE);
            holder.endLabel.setVisibility(View.GONE);
        }

        BetInfoItem item = items.get(position);

        // Unlike the handicap variant, the match number is shown without inserting a space.
        holder.noLine1.setText(item.matchNo);
        holder.matchName.setText(item.leagueName);
        holder.versus.setText(item.versus);

        // Text longer than six characters drops its first five, so "yyyy-MM-dd HH:mm" shows as
        // "MM-dd HH:mm".
        if (item.startTime.length() > 6) {
            holder.startTime.setText(item.startTime.substring(5));
        }
        // Characters 5 to 16 give the "MM-dd HH:mm" part of a full timestamp; shorter text is not
        // used.
        if (item.endTime.length() >= 16) {
            holder.endTime.setText(item.endTime.substring(5, 16));
        }

        holder.bet.setText(item.result);
        // Only the exact string "0" shows a dash; every other value shows a check mark.
        if (item.isDan.equals("0")) {
            holder.dan.setText("-");
        } else {
            holder.dan.setText("√");
        }

        return view;
    }

}
