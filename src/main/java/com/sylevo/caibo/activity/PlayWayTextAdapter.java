/*
 * A second, text-only play-way list of two entries that highlights the saved play way when its
 * index is in this list's range. It reads the same lottery-specific preference keys as
 * PlayWayGridAdapter, choosing by lottery code, but uses getInt2 and writes nothing back.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

/**
 * 第二种玩法样式
 */
public final class PlayWayTextAdapter extends BaseAdapter {
    LayoutInflater inflater;
    /**
     * An entry's position equals the saved index minus 8, so 三不同号 corresponds to 8 and 二不同号 to 9.
     */
    String[] wayNames = {"三不同号", "二不同号"};
    Context context;
    final KuaiSanActivity activity;

    public PlayWayTextAdapter(KuaiSanActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.wayNames.length;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayWayTextHolder viewHolder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.kuaisan_wanfa_itemtwo, null);
            viewHolder = new PlayWayTextHolder(this);
            viewHolder.parentLayout = ((LinearLayout) convertView.findViewById(R.id.kuai3twothree_second_ll_parent));
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.wanfatwo_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlayWayTextHolder) convertView.getTag();
        }
        viewHolder.titleView.setText(wayNames[position]);
        // This is the default key; lottery code "013" replaces it with the js key and "019" with
        // the hb key.
        int i = SharedPrefsUtil.getInt2(activity, "kuaisanlastplaywayint");
        if (activity.lotteryCode.equals("013")) {
            i = SharedPrefsUtil.getInt2(activity, "jskuaisanlastplaywayint");
        }
        if (activity.lotteryCode.equals("019")) {
            i = SharedPrefsUtil.getInt2(activity, "hbkuaisanlastplaywayint");
        }
        // 8 及以上的玩法属于本列表，减去 8 得到列表位置
        if (i >= 8) {
            // Example: a saved 9 becomes 1 and presses the second row. A saved 3 is below 8 and
            // leaves every row unpressed.
            i -= 8;
            if (i == position)
                viewHolder.parentLayout.setPressed(true);
            else
                viewHolder.parentLayout.setPressed(false);
        } else
            viewHolder.parentLayout.setPressed(false);
        return convertView;
    }

}
