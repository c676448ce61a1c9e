/*
 * Supplies the random-pick rows for MoFaActivity. The row count comes from ballNumberArray, and
 * each row's first number comes from ballColorArray at the same position. Rows are recycled
 * through a MoFaRandomViewHolder kept in the row's tag.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

final class MoFaRandomAdapter extends BaseAdapter {
    final MoFaActivity activity;

    /**
     * the constructor of MoFaRandomAdapter.
     * 
     * @param activity
     *            the reference to parameter {@link MoFaActivity}.
     */
    MoFaRandomAdapter(MoFaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        // ballColorArray must be at least this long, because getView indexes it by the same
        // position.
        return activity.ballNumberArray.length;
    }

    @Override
    public final Object getItem(int position) {
        return activity.ballNumberArray[position];
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the stable item id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        String redNum = activity.ballColorArray[position];
        // The inflater is rebuilt from the activity's context on each call and stored on the
        // activity.
        activity.inflater3 = LayoutInflater.from(activity.context);
        MoFaRandomViewHolder randomViewHolder;
        // Views are inflated and looked up only for new rows. Recycled rows reuse the holder in
        // their tag.
        if (convertView == null) {
            convertView = activity.inflater3.inflate(R.layout.mofa_random_item, null);
            randomViewHolder = new MoFaRandomViewHolder(activity);
            randomViewHolder.redText = (TextView) convertView.findViewById(R.id.random_red_tv);
            randomViewHolder.blueText = (TextView) convertView.findViewById(R.id.random_blue_tv);
            convertView.setTag(randomViewHolder);
        } else {
            randomViewHolder = (MoFaRandomViewHolder) convertView.getTag();
        }
        // Only codes "001" and "113" show a second number (the blue balls), taken from
        // ballNumbers at the same position. Other codes hide it, which also resets recycled rows.
        if ("001".equals(activity.lotteryCode) || "113".equals(activity.lotteryCode)) {
            randomViewHolder.blueText.setVisibility(View.VISIBLE);
            String blueNum = activity.ballNumberArray[position];
            randomViewHolder.blueText.setText(blueNum);
        } else {
            randomViewHolder.blueText.setVisibility(View.GONE);
        }
        randomViewHolder.redText.setText(redNum);
        return convertView;
    }

}
