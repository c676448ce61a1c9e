/*
 * List adapter for a bet-info dialog that draws one row per BetInfoItem with two numbered result
 * lines. Rows are inflated through the owning dialog's inflater, and their buttons are cached in a
 * BetInfoViewHolder stored as the view's tag. Each row takes an index that yields two row numbers,
 * a league name, a host and customer split from the versus text, and goal marks for 0, 1, 2 and 3+
 * parsed from each side of a colon in the result.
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
 * 四场进球投注内容
 */
@SuppressWarnings("rawtypes")
public final class BetInfo4cAdapter extends BaseAdapter {
    /**
     * Holds the list passed to the constructor, not a copy, so changes made by the caller show up
     * on the next getView.
     */
    ArrayList<BetInfoItem> items;
    Context context;
    final ShowBetInfoDialog owner;

    @SuppressWarnings("unchecked")
    public BetInfo4cAdapter(ShowBetInfoDialog showed, Context context,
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
        BetInfoViewHolder holder = null;
        // A null view means no recycled row is available; otherwise the holder cached in its tag
        // avoids repeating the findViewById lookups.
        if (view == null) {
            view = owner.inflater.inflate(R.layout.betinfo_4clayout_item, null);
            holder = new BetInfoViewHolder(owner);

            holder.noLine1 = (Button) view
                    .findViewById(R.id.betinfo_4c_no_line1);
            holder.noLine2 = (Button) view
                    .findViewById(R.id.betinfo_4c_no_line2);
            holder.matchName = (Button) view
                    .findViewById(R.id.betinfo_4c_matchname);
            holder.versus = (Button) view
                    .findViewById(R.id.betinfo_4c_versus_line1);
            holder.versusLine2 = (Button) view
                    .findViewById(R.id.betinfo_4c_versus_line2);
            holder.zeroLine1 = (Button) view
                    .findViewById(R.id.betinfo_4c_zero_line1);
            holder.zeroLine2 = (Button) view
                    .findViewById(R.id.betinfo_4c_zero_line2);
            holder.oneLine1 = (Button) view
                    .findViewById(R.id.betinfo_4c_one_line1);
            holder.oneLine2 = (Button) view
                    .findViewById(R.id.betinfo_4c_one_line2);
            holder.twoLine1 = (Button) view
                    .findViewById(R.id.betinfo_4c_two_line1);
            holder.twoLine2 = (Button) view
                    .findViewById(R.id.betinfo_4c_two_line2);
            holder.threeLine1 = (Button) view
                    .findViewById(R.id.betinfo_4c_three_line1);
            holder.threeLine2 = (Button) view
                    .findViewById(R.id.betinfo_4c_three_line2);

            view.setTag(holder);
        } else {
            holder = (BetInfoViewHolder) view.getTag();
        }

        // Even rows are white and odd rows light blue; it is set on every call because recycled
        // views keep their old background.
        if (position % 2 == 0) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.betinfobluebg);
        }

        BetInfoItem item = items.get(position);

        // Each item covers two numbered lines: index 3 yields 5 and 6, and index 1 yields 1 and 2.
        // A non-numeric index throws NumberFormatException.
        int index = Integer.valueOf(item.index);
        holder.noLine1.setText((index * 2 - 1) + "");
        holder.noLine2.setText(index * 2 + "");

        holder.matchName.setText(item.leagueName);

        // Splitting "A VS B" gives "A " and " B", with the surrounding spaces kept; text without
        // "VS" has no element 1 and throws.
        String host = item.versus.split("VS")[0];
        String customer = item.versus.split("VS")[1];
        holder.versus.setText(host);
        holder.versusLine2.setText(customer);

        String firstResult = item.result.split(":")[0];

        // Every mark is set in both branches, so a recycled row never keeps a mark from an earlier
        // item; contains matches the digit anywhere in the part.
        if (firstResult.contains("0")) {
            holder.zeroLine1.setText("0");
        } else {
            holder.zeroLine1.setText("");
        }
        if (firstResult.contains("1")) {
            holder.oneLine1.setText("1");
        } else {
            holder.oneLine1.setText("");
        }
        if (firstResult.contains("2")) {
            holder.twoLine1.setText("2");
        } else {
            holder.twoLine1.setText("");
        }
        if (firstResult.contains("3")) {
            holder.threeLine1.setText("3+");
        } else {
            holder.threeLine1.setText("");
        }

        String lastResult = item.result.split(":")[1];

        if (lastResult.contains("0")) {
            holder.zeroLine2.setText("0");
        } else {
            holder.zeroLine2.setText("");
        }
        if (lastResult.contains("1")) {
            holder.oneLine2.setText("1");
        } else {
            holder.oneLine2.setText("");
        }
        if (lastResult.contains("2")) {
            holder.twoLine2.setText("2");
        } else {
            holder.twoLine2.setText("");
        }
        if (lastResult.contains("3")) {
            holder.threeLine2.setText("3+");
        } else {
            holder.threeLine2.setText("");
        }
        return view;
    }
}
