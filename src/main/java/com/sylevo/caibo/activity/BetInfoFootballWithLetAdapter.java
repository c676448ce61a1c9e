/*
 * List adapter for a bet-info dialog that draws one row per BetInfoItem for matches that carry a
 * handicap value. Rows are inflated through the owning dialog's inflater, and their buttons are
 * cached in a BetInfoViewHolder stored as the view's tag. Each row shows a spaced match number,
 * league, versus text, trimmed start and end times, the handicap, the bet text and a mark for
 * isDan, with the time labels visible only on the first row.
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

@SuppressWarnings("rawtypes")
public final class BetInfoFootballWithLetAdapter extends BaseAdapter {
    ArrayList<BetInfoItem> items;
    Context context;
    final ShowBetInfoDialog owner;

    @SuppressWarnings("unchecked")
    public BetInfoFootballWithLetAdapter(ShowBetInfoDialog betInfoDialog,
                                         ArrayList items, Context context) {
        this.owner = betInfoDialog;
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
        // A null view means a new row is inflated; otherwise the holder from the recycled view's
        // tag is reused.
        BetInfoViewHolder holder = null;
        if (view == null) {
            view = owner.inflater.inflate(
                    R.layout.betinfo_footballwithletballlayout_item, null);

            holder = new BetInfoViewHolder(owner);
            holder.noLine1 = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_no);
            holder.matchName = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_legguename);
            holder.versus = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_versus);
            holder.startTime = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_starttime);
            holder.endTime = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_endtime);
            holder.dan = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_dan);
            holder.handicap = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_let);
            holder.bet = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_touzhu);
            holder.startLabel = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_starttext);
            holder.endLabel = (Button) view
                    .findViewById(R.id.betinfo_footballwithlet_endtext);
            view.setTag(holder);
        } else {
            holder = (BetInfoViewHolder) view.getTag();
        }

        // Backgrounds alternate white and light blue by position and are reset on each call,
        // because recycled rows keep the previous colour.
        if (position % 2 == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.betinfobluebg);
        }

        // Only position 0 shows the start and end captions; every other row hides them with GONE,
        // so they take no space.
        if (position == 0) {
            holder.startLabel.setVisibility(View.VISIBLE);
            holder.endLabel.setVisibility(View.VISIBLE);
        } else {
            holder.startLabel.setVisibility(View.GONE);
            holder.endLabel.setVisibility(View.GONE);
        }

        BetInfoItem item = items.get(position);
        // A space goes after the first two characters, so "AB123" becomes "AB 123". Numbers of two
        // characters or fewer are shown as they are.
        if (item.matchNo.length() > 2) {
            String newNo = item.matchNo.substring(0, 2) + " "
                    + item.matchNo.substring(2, item.matchNo.length());
            holder.noLine1.setText(newNo);
        } else {
            holder.noLine1.setText(item.matchNo);
        }

        holder.matchName.setText(item.leagueName);
        holder.versus.setText(item.versus);

        // Dropping the first five characters of a "yyyy-MM-dd HH:mm" time leaves "MM-dd HH:mm".
        if (item.startTime.length() > 6) {
            holder.startTime.setText(item.startTime.substring(5));
        }
        // Characters 5 to 16 of "yyyy-MM-dd HH:mm:ss" give "MM-dd HH:mm"; the length check keeps
        // substring from throwing on shorter text.
        if (item.endTime.length() >= 16) {
            holder.endTime.setText(item.endTime.substring(5, 16));
        }

        holder.handicap.setText(item.handicap);
        holder.bet.setText(item.result);

        // Only the exact string "0" shows a dash; any other value shows a check mark.
        if (item.isDan.equals("0")) {
            holder.dan.setText("-");
        } else {
            holder.dan.setText("√");
        }
        return view;
    }

}
