/*
 * Lists DetailInfo entries from MyJifenDetails in myjifen_detail_item rows, fetching the list
 * afresh through the activity's startIdleTimer() on every call. Each row splits title into date
 * and time, shows subtitle as the type, and places extra in the gained or used column according to
 * detail.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.app.ticket.DetailInfo;
import com.sylevo.zgzcw.R;

final class JifenDetailsAdapter extends BaseAdapter {
    JifenDetailsAdapter(MyJifenDetails activity) {
        this.activity = activity;
    }

    public final int getCount() {
        // Count and rows both read the list returned by startIdleTimer, so that list must not
        // shrink between getCount and getView.
        int count = this.activity.startIdleTimer().size();
        return count;
    }

    public final Object getItem(int position) {
        // Items are not exposed through the adapter, and every id below is 0.
        return null;
    }

    public final long getItemId(int position) {
        long id = (long) 0;
        return id;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View v;
        DetailInfo item = this.activity.startIdleTimer().get(position);
        JifenItemHolder holder = null;
        // A recycled view is assumed to carry the JifenItemHolder tag set on an earlier call.
        if (convertView == null) {
            holder = new JifenItemHolder(this.activity);
            v = this.activity.getLayoutInflater().inflate(R.layout.myjifen_detail_item, null);
            holder.yearText = (TextView) v.findViewById(R.id.myjifen_time_year);
            holder.hourText = (TextView) v.findViewById(R.id.myjifen_time_hour);
            holder.typeText = (TextView) v.findViewById(R.id.myjifen_type);
            holder.getScoreText = (TextView) v.findViewById(R.id.myjifen_getcore);
            holder.useScoreText = (TextView) v.findViewById(R.id.myjifen_usecore);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (JifenItemHolder) v.getTag();
        }
        // title must contain a space, with date before it and time after. A title without a space
        // throws ArrayIndexOutOfBoundsException.
        String date = item.title.split(" ")[0];
        String hour = item.title.split(" ")[1];
        holder.yearText.setText(date);
        holder.hourText.setText(hour);
        holder.typeText.setText(item.subtitle);
        // detail "1" shows +extra and clears the used column, and "2" shows -extra and clears the
        // gained column. Any other value leaves both texts as the recycled view last had them.
        if (item.detail.equals("1")) {
            holder.getScoreText.setText("+" + item.extra);
            holder.useScoreText.setText("");
        } else if (item.detail.equals("2")) {
            holder.useScoreText.setText("-" + item.extra);
            holder.getScoreText.setText("");
        }
        return v;
    }

    final MyJifenDetails activity;
}
