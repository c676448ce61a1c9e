/*
 * List adapter for a bet-info dialog that draws one row per BetInfoItem with two numbered lines of
 * win, draw and lose marks. Rows are inflated through the owning dialog's inflater, and their
 * buttons are cached in a BetInfoViewHolder stored as the view's tag. The item index yields the
 * two line numbers, and the result text is split on a colon, with each half marking 3, 1 and 0 on
 * its own line.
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
 * 六场半全场投注内容
 */
@SuppressWarnings("rawtypes")
public final class BetInfoSixHalfAdapter extends BaseAdapter {
    ArrayList<BetInfoItem> items;
    Context context;
    final ShowBetInfoDialog owner;

    @SuppressWarnings("unchecked")
    public BetInfoSixHalfAdapter(ShowBetInfoDialog showed, Context context,
                                 ArrayList items) {
        owner = showed;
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
        // A null view leads to inflation and holder setup; otherwise the recycled view's tag
        // supplies the cached buttons.
        BetInfoViewHolder holder = null;
        if (view == null) {
            view = owner.inflater.inflate(R.layout.betinfo_sixhalfclayout_item,
                    null);
            holder = new BetInfoViewHolder(owner);
            holder.noLine1 = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_no_line1);
            holder.noLine2 = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_no_line2);
            holder.matchName = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_matchname);
            holder.versus = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_versus);
            holder.win = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_win_line1);
            holder.winLine2 = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_win_line2);
            holder.draw = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_draw_line1);
            holder.drawLine2 = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_draw_line2);
            holder.lose = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_lose_line1);
            holder.loseLine2 = (Button) view
                    .findViewById(R.id.betinfo_sixhalf_lose_line2);

            view.setTag(holder);
        } else {
            holder = (BetInfoViewHolder) view.getTag();
        }

        // Even rows are white and odd rows light blue, reset each time because views are recycled.
        if (position % 2 == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.betinfobluebg);
        }

        BetInfoItem item = items.get(position);

        // One item spans two numbered lines: index 2 gives 3 and 4. A non-numeric index throws
        // NumberFormatException.
        int index = Integer.valueOf(item.index);
        holder.noLine1.setText((index * 2 - 1) + "");
        holder.noLine2.setText(index * 2 + "");

        holder.matchName.setText(item.leagueName);
        holder.versus.setText(item.versus);

        String firstResult = item.result.split(":")[0];

        // Each mark is set or cleared on every call, so recycled rows show no stale marks;
        // contains accepts the digit anywhere in the part.
        if (firstResult.contains("3")) {
            holder.win.setText("3");
        } else {
            holder.win.setText("");
        }
        if (firstResult.contains("1")) {
            holder.draw.setText("1");
        } else {
            holder.draw.setText("");
        }
        if (firstResult.contains("0")) {
            holder.lose.setText("0");
        } else {
            holder.lose.setText("");
        }

        String lastResult = item.result.split(":")[1];

        if (lastResult.contains("3")) {
            holder.winLine2.setText("3");
        } else {
            holder.winLine2.setText("");
        }
        if (lastResult.contains("1")) {
            holder.drawLine2.setText("1");
        } else {
            holder.drawLine2.setText("");
        }
        if (lastResult.contains("0")) {
            holder.loseLine2.setText("0");
        } else {
            holder.loseLine2.setText("");
        }
        return view;
    }
}
