/*
 * List adapter for a bet-info dialog that draws one single-line row per BetInfoItem with win, draw
 * and lose marks. Rows are inflated through the owning dialog's inflater, and their buttons are
 * cached in a BetInfoViewHolder stored as the view's tag. The index text is shown as the number,
 * and the marks 3, 1 and 0 appear when the result contains that digit, except that a result of
 * exactly "4" replaces them.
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
public final class BetInfoZcSfcAdapter extends BaseAdapter {
    ArrayList<BetInfoItem> items;
    Context context;
    final ShowBetInfoDialog owner;

    @SuppressWarnings("unchecked")
    public BetInfoZcSfcAdapter(ShowBetInfoDialog showBetInfoDialog,
                               Context context, ArrayList data) {
        this.owner = showBetInfoDialog;
        this.items = data;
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
    public View getView(int position, View agrView, ViewGroup parent) {
        BetInfoViewHolder holder = null;
        // A null view is inflated and its buttons cached in a new holder; a recycled view reuses
        // the holder from its tag.
        if (agrView == null) {
            agrView = owner.inflater.inflate(R.layout.betinfo_zcsfclayout_item,
                    null);
            holder = new BetInfoViewHolder(owner);
            holder.noLine1 = (Button) agrView.findViewById(R.id.betinfo_zcsfc_no);
            holder.matchName = (Button) agrView
                    .findViewById(R.id.betinfo_zcsfc_matchname);
            holder.versus = (Button) agrView.findViewById(R.id.betinfo_zcsfc_versus);
            holder.win = (Button) agrView.findViewById(R.id.betinfo_zcsfc_win);
            holder.draw = (Button) agrView.findViewById(R.id.betinfo_zcsfc_draw);
            holder.lose = (Button) agrView.findViewById(R.id.betinfo_zcsfc_lose);
            agrView.setTag(holder);
        } else {
            holder = (BetInfoViewHolder) agrView.getTag();
        }

        // Backgrounds alternate white and light blue by position and are reset on every call for
        // recycled rows.
        if (position % 2 == 0) {
            agrView.setBackgroundResource(R.color.white);
        } else {
            agrView.setBackgroundResource(R.color.betinfobluebg);
        }

        BetInfoItem item = items.get(position);

        // Here the index text is shown directly, without the two-line numbering of the half-time
        // adapters.
        holder.noLine1.setText(item.index);
        holder.matchName.setText(item.leagueName);
        holder.versus.setText(item.versus);

        String result = item.result;

        // Each mark is either set or cleared, so a recycled row keeps no marks from a previous
        // item. A result of "31" shows both 3 and 1.
        if (result.contains("3")) {
            holder.win.setText("3");
        } else {
            holder.win.setText("");
        }
        if (result.contains("1")) {
            holder.draw.setText("1");
        } else {
            holder.draw.setText("");
        }
        if (result.contains("0")) {
            holder.lose.setText("0");
        } else {
            holder.lose.setText("");
        }

        // a result of "4" greys out the row and shows dashes
        if (result.trim().equals("4")) {
            // This runs after the mark checks and after the alternating colour, so the gray and
            // the dashes overwrite both for this row.
            agrView.setBackgroundResource(R.color.gray);
            holder.win.setText("-");
            holder.draw.setText("-");
            holder.lose.setText("-");
        }

        return agrView;
    }

}
