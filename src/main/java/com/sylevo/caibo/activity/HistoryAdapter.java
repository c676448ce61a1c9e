/*
 * Feeds a draw-history list from one of two screens. Each constructor leaves the other activity
 * field null, and getView picks the row layout by whether happyTenActivity is set. Both paths
 * recycle rows through a holder kept in the view tag, shade even rows and color the first row
 * apart from the rest. The items list is the one passed in, shared with the caller, and setItems
 * refills it in place.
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

/**
 * Lists past draws: issue, numbers, big/small ratio and odd/even ratio (ShiYiXuanWuActivity),
 * or issue and prize numbers (HappyTenActivity).
 */
final class HistoryAdapter extends BaseAdapter {
    public HistoryAdapter(final ShiYiXuanWuActivity activity, final Context context, final ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
        // The inflater field has no initializer, so it is still null here and is always created
        // from the given context.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(context);
        }
        this.happyTenActivity = null;
    }

	/**
	 * Used for HappyTenActivity. activity stays null, so getView must route every row to
	 * getHappyTenView before touching it.
	 */
	public HistoryAdapter(HappyTenActivity activity, Context context, ArrayList arrayList) {
	    this.activity = null;
	    this.happyTenActivity = activity;
		items = arrayList;
		if (inflater == null) {
			inflater = LayoutInflater.from(context);
		}
	}

    /**
     * Replaces the contents only for a non-null list of at most five entries; a null or longer
     * list leaves the current rows unchanged, so six items are ignored entirely. The existing list
     * object is cleared and refilled, so the list given to the constructor changes too. The
     * adapter still has to be notified by the caller.
     */
    public final void setItems(final ArrayList<HistoryItem> list) {
        if (list != null && list.size() <= 5) {
            this.items.clear();
            int i = 0;
            while (i < list.size()) {
                this.items.add(list.get(i));
                ++i;
            }
        }
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int n) {
        return this.items.get(n);
    }

    @Override
    public final long getItemId(final int n) {
        return n;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        // Checked first because the rest of this method reads the ShiYiXuanWuActivity field, which
        // is null for the HappyTen constructor.
        if (this.happyTenActivity != null) {
            return getHappyTenView(n, inflate, viewGroup);
        }
        final HistoryViewHolder holder;
        if (inflate == null) {
            inflate = this.inflater.inflate(R.layout.gaopin_menu_wangqikaijiang_item, null);
            holder = new HistoryViewHolder(this);
            holder.issueText = (TextView) inflate.findViewById(R.id.qishu);
            holder.numberText = (TextView) inflate.findViewById(R.id.kaijiangnum);
            holder.bigSmallText = (TextView) inflate.findViewById(R.id.daxiaobi);
            holder.oddEvenText = (TextView) inflate.findViewById(R.id.jioubi);
            holder.splitImage = (ImageView) inflate.findViewById(R.id.image_split);
            inflate.setTag(holder);
        } else {
            holder = (HistoryViewHolder) inflate.getTag();
        }
        // Even positions get the stripe color; odd positions set no background here.
        if (n % 2 == 0) {
            inflate.setBackgroundResource(R.color.syxu_geyilan);
        }
        // The latest draw is highlighted
        if (n == 0) {
            // The divider image is set only for the first row.
            holder.splitImage.setVisibility(View.VISIBLE);
            // Row 0 uses syxu_kaijianghao for the issue and other rows use syxu_yifenqian. The
            // number color is the same in both branches.
            holder.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_kaijianghao));
            holder.numberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
            holder.bigSmallText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.oddEvenText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
        } else {
            holder.issueText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.numberText.setTextColor(this.activity.getResources().getColor(R.color.syxu_erlie));
            holder.bigSmallText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
            holder.oddEvenText.setTextColor(this.activity.getResources().getColor(R.color.syxu_yifenqian));
        }
        final HistoryItem item = this.items.get(n);
        holder.issueText.setText(item.getIssue());
        final String e = item.getNumbers();
        String substring = e;
        // Only one leading space is dropped, so " 01 02" becomes "01 02" while a value with two
        // leading spaces keeps one.
        if (e.startsWith(" ")) {
            substring = e.substring(1);
        }
        holder.numberText.setText(substring);
        // Concatenating with an empty string turns the ratio fields into text whatever their type.
        holder.bigSmallText.setText("" + item.bigSmallRatio);
        holder.oddEvenText.setText("" + item.oddEvenRatio);
        return inflate;
    }

	/**
	 * Same recycling, striping and first-row coloring as getView, but with the HappyTen row
	 * layout. It shows only issue and prize text and takes its colors from happyTenActivity.
	 */
	private View getHappyTenView(int position, View convertView, ViewGroup parent) {
		HistoryViewHolder2 holder;

		if (convertView == null) {
			// 初始化布局和创建holder
			convertView = inflater.inflate(R.layout.happytennew_wangqikaijiang_item, null);
			holder = new HistoryViewHolder2(this);
			holder.issueText = (TextView) convertView.findViewById(R.id.qishu);
			holder.prizeText = (TextView) convertView
					.findViewById(R.id.kaijiangnum);
			holder.portrait = (ImageView) convertView
					.findViewById(R.id.image_split);

			// 存入tag
			convertView.setTag(holder);
		} else {
			// 取出holder
			holder = (HistoryViewHolder2) convertView.getTag();
		}
		
		if(position%2==0){
			convertView.setBackgroundResource(R.color.syxu_geyilan);
		}
		
		if(position==0){
			holder.portrait.setVisibility(View.VISIBLE);
			holder.issueText.setTextColor(happyTenActivity.getResources().getColor(R.color.syxu_kaijianghao));
			holder.prizeText.setTextColor(happyTenActivity.getResources().getColor(R.color.syxu_erlie));
		}else{
			holder.issueText.setTextColor(happyTenActivity.getResources().getColor(R.color.syxu_yifenqian));
			holder.prizeText.setTextColor(happyTenActivity.getResources().getColor(R.color.syxu_erlie));
		}

		HistoryItem history = items.get(position);

		String issueText = history.getIssue();
		holder.issueText.setText(issueText);
		
		String prize=history.getPrize();
		holder.prizeText.setText(prize);

		return convertView;
	}

    final ShiYiXuanWuActivity activity;
    final HappyTenActivity happyTenActivity;
    LayoutInflater inflater;
    ArrayList<HistoryItem> items;
}
