/*
 * Lists past draw results for GCShuangseqiuActivity. Each row shows an issue number and, when the
 * result contains '+', the part before it in red (#ff2424) and the part after it in blue
 * (#13a3ff). Rows alternate background, and the first row gets a divider and its own issue color.
 * View lookups are cached in KaijiangViewHolder tags so recycled rows skip them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

final class KaijiangAdapter extends BaseAdapter {
    LayoutInflater inflater;
    ArrayList<HistoryItem> items;

	final GCShuangseqiuActivity activity;

	/**
	 * historyItems is kept by reference, and its entries are read as HistoryItem.
	 */
	public KaijiangAdapter(GCShuangseqiuActivity activity, Context context, ArrayList historyItems) {
		this.activity = activity;
		items = historyItems;
		if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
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
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        KaijiangViewHolder holder;
        if(view == null)
        {
            view = inflater.inflate(R.layout.shishicai_menu_wangqikaijiang_item, null);
            holder = new KaijiangViewHolder(this);
            holder.qishuText = (TextView)view.findViewById(R.id.qishu);
            holder.kaijiangNumText = (TextView)view.findViewById(R.id.kaijiangnum);
            holder.splitImage = (ImageView)view.findViewById(R.id.image_split);
            view.setTag(holder);
        } else
        {
            holder = (KaijiangViewHolder)view.getTag();
        }
        
        // Both branches set the background because rows are recycled. Position 2 gets the
        // syxu_geyilan background, and position 3 gets resource 0, which removes any background.
        if(i % 2 == 0)
            view.setBackgroundResource(R.color.syxu_geyilan);
        else
            view.setBackgroundResource(0);
        // Only position 0 shows the divider and uses the syxu_kaijianghao issue color. Every other
        // row hides the divider with GONE, which frees its space, and uses syxu_yifenqian.
        if(i == 0)
        {
            holder.splitImage.setVisibility(View.VISIBLE);
            holder.qishuText.setTextColor(activity.getResources().getColor(R.color.syxu_kaijianghao));
        } else
        {
            holder.splitImage.setVisibility(View.GONE);
            holder.qishuText.setTextColor(activity.getResources().getColor(R.color.syxu_yifenqian));
        }
        HistoryItem historyitem = items.get(i);
        holder.qishuText.setText(historyitem.getIssue());
        // A result without '+' leaves kaijiangNumText as it was.
        if(historyitem.getResult().contains("+"))
        {
            // The '+' is escaped because split takes a regex. "01 02+03" gives "01 02" in red and
            // "03" in blue, and only the first two parts are shown.
            String[] parts = historyitem.getResult().split("\\+");
            holder.kaijiangNumText.setText(Html.fromHtml((new StringBuilder()).append("<font color='#ff2424'>").append(parts[0]).append("</font> <font color='#13a3ff'>").append(parts[1]).append("</font>").toString()));
        }
        return view;
    }
}
