/*
 * Binds FollowUser records from a list shared with GenDanUserListActivity to list rows, reusing
 * inflated rows through GenDanUserViewHolder. Each row shows shares, nickname and time. It shows
 * the money area only when canyuMoney is not the exact string "0.0".
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.FollowUser;
import com.sylevo.zgzcw.R;

import java.util.List;

final class GenDanUserAdapter extends BaseAdapter {
    List<FollowUser> items;
    LayoutInflater inflater;

	final GenDanUserListActivity activity;

	/**
	 * focusList is stored by reference, not copied. Changes to it appear at the next
	 * notifyDataSetChanged. Entries that are not FollowUser fail with a cast error in getView.
	 */
	public GenDanUserAdapter(GenDanUserListActivity activity, List focusList) {
    	this.activity = activity;
        items = focusList;
        inflater = LayoutInflater.from(activity.context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        GenDanUserViewHolder holder;
        // A new row is inflated once and its child views are cached in a holder stored as the
        // view's tag. Recycled rows read that tag instead.
        if(view == null)
        {
            holder = new GenDanUserViewHolder();
            view = inflater.inflate(R.layout.gendanuseritem_mbp, null);
            holder.buyCountText = (TextView)view.findViewById(R.id.gendan_rengoufenshu);
            holder.usernameText = (TextView)view.findViewById(R.id.rengou_username);
            holder.timeText = (TextView)view.findViewById(R.id.rengou_time);
            holder.moneyText = (TextView)view.findViewById(R.id.rengou_money);
            holder.paisongLayout = (LinearLayout)view.findViewById(R.id.gendanuser_paisong);
            view.setTag(holder);
        } else
        {
            holder = (GenDanUserViewHolder)view.getTag();
        }
        holder.buyCountText.setText(items.get(i).canyuShares);
        holder.usernameText.setText(items.get(i).nickName);
        holder.timeText.setText(items.get(i).canyuTime);
        // This is an exact string match, so "0" or "0.00" still shows the money. A null canyuMoney
        // throws a NullPointerException here.
        if(items.get(i).canyuMoney.equals("0.0"))
            holder.paisongLayout.setVisibility(View.INVISIBLE);
        else
        {
            // recycled rows may have been hidden before
            holder.paisongLayout.setVisibility(View.VISIBLE);
            // INVISIBLE hides the money area but keeps its space in the row.
            holder.moneyText.setText(items.get(i).canyuMoney);
        }
        return view;
    }
}
