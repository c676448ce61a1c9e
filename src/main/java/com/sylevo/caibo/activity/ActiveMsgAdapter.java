/*
 * Feeds a list view with FiveStringRecord rows from the home activity, inflating each new row
 * through the activity's inflater and keeping its five text views in an ActiveMsgViewHolder stored
 * as the row's tag. The first string of a record is split at spaces into a date part and a time
 * part. The second, third and fourth strings fill the user name, control and money fields.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.sylevo.response.FiveStringRecord;

import java.util.ArrayList;

public final class ActiveMsgAdapter extends BaseAdapter {
    final Cp365HomeActivity homeActivity;
    /**
     * The list is kept by reference, so later changes to it show once notifyDataSetChanged is
     * called.
     */
    ArrayList<FiveStringRecord> items;

    public ActiveMsgAdapter(Cp365HomeActivity activity, ArrayList arrayList) {
        this.homeActivity = activity;
        this.items = arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are positions, so they change whenever items shift.
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup viewGroup) {
        ActiveMsgViewHolder holder;
        View view;
        // Only a new row is inflated and looked up; a recycled row gets its holder back from the
        // tag, which avoids calling findViewById again.
        if (convertView == null) {
            holder = new ActiveMsgViewHolder(this.homeActivity);
            view = this.homeActivity.inflater.inflate(R.layout.activemsg_item_layout, null);
            holder.dateText = (TextView) view.findViewById(R.id.activemsgitem_tv_date);
            holder.controlText = (TextView) view.findViewById(R.id.activemsgitem_tv_control);
            holder.moneyText = (TextView) view.findViewById(R.id.activemsgitem_tv_money);
            holder.timeText = (TextView) view.findViewById(R.id.activemsgitem_tv_time);
            holder.userNameText = (TextView) view.findViewById(R.id.activemsgitem_tv_username);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ActiveMsgViewHolder) view.getTag();
        }
        FiveStringRecord item = (FiveStringRecord) getItem(position);
        holder.userNameText.setText(item.second);
        holder.controlText.setText(item.third);
        holder.moneyText.setText(item.fourth);
        // The first string must contain a space: for "A B" the date text becomes "-A" and the time
        // "B", while a value with no space gives a one-element array and reading index 1 throws.
        String[] dateTime = item.first.split(" ");
        holder.dateText.setText("-" + dateTime[0]);
        holder.timeText.setText(dateTime[1]);
        return view;
    }
}
