/*
 * List adapter that shows each HistoryItem's issue and draw number for LotterySevenStartActivity.
 * It stripes even rows and marks row 0 with a split image and its own issue color. Row views are
 * recycled through a SevenStartMenuItemHolder stored as each view's tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class SevenStartMenuAdapter extends BaseAdapter {
    ArrayList<HistoryItem> items;
    LayoutInflater inflater;
    final LotterySevenStartActivity activity;
    public SevenStartMenuAdapter(LotterySevenStartActivity mSevenStartActivity,Context context,
            ArrayList historyItems) {
    	activity=mSevenStartActivity;
        // The list is stored without copying, so later changes to it appear after
        // notifyDataSetChanged; a null list makes getCount throw.
        this.items = historyItems;

        // inflater is always null at this point, so it is created once per adapter.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // Positions double as ids, so an id follows the row's position rather than its item.
        return position;
    }

    
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		SevenStartMenuItemHolder mSevenStartMenuItemHolder;
		// A new row is inflated and its three views are looked up once; recycled rows reuse the
		// holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.shishicai_menu_wangqikaijiang_item, null);
			mSevenStartMenuItemHolder = new SevenStartMenuItemHolder(this);
			mSevenStartMenuItemHolder.issueText = (TextView) convertView
					.findViewById(R.id.qishu);
			mSevenStartMenuItemHolder.numberText = (TextView) convertView
					.findViewById(R.id.kaijiangnum);

			mSevenStartMenuItemHolder.splitImage = (ImageView) convertView
					.findViewById(R.id.image_split);
			convertView.setTag(mSevenStartMenuItemHolder);
		} else {
			mSevenStartMenuItemHolder = (SevenStartMenuItemHolder) convertView.getTag();
		}
		// Both branches set the background because a recycled view keeps the one from its previous
		// position; even rows (0, 2, 4) are striped and odd rows cleared with 0.
		if (position % 2 == 0) {
			convertView.setBackgroundResource(R.color.syxu_geyilan);
		} else {
			convertView.setBackgroundResource(0);
		}
		// Row 0 shows the split image and a distinct issue color; other rows hide it and reset the
		// color, again for recycling. The number color is the same in both branches.
		if (position == 0) {
			mSevenStartMenuItemHolder.splitImage.setVisibility(View.VISIBLE);
			mSevenStartMenuItemHolder.issueText.setTextColor(activity
					.getResources()
					.getColor(R.color.syxu_kaijianghao));
			mSevenStartMenuItemHolder.numberText.setTextColor(activity
					.getResources()
					.getColor(R.color.syxu_erlie));
		} else {
			mSevenStartMenuItemHolder.splitImage.setVisibility(View.GONE);
			mSevenStartMenuItemHolder.issueText.setTextColor(activity
					.getResources().getColor(R.color.syxu_yifenqian));
			mSevenStartMenuItemHolder.numberText.setTextColor(activity
					.getResources().getColor(R.color.syxu_erlie));
		}
		HistoryItem item = items.get(position);
		mSevenStartMenuItemHolder.issueText.setText(item.getIssue());
		mSevenStartMenuItemHolder.numberText.setText(item.getDrawNumber());
		return convertView;
	}
	
    
}
