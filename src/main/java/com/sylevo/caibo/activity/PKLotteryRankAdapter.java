/*
 * Feeds a ranking list of BetOrder rows, each showing a portrait, a nickname and a red award
 * amount. getView recycles rows through a RankViewHolder stored as the row's tag and reads each
 * order from items, which the constructor or setItems supplies.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.TextFormatter;

import java.util.ArrayList;

public final class PKLotteryRankAdapter extends BaseAdapter {

    LayoutInflater inflater;

    /**
     * 上下文对象
     */
    Context context;

    DisplayMetrics metrics;

    /**
     * 展示的内容信息
     */
    ArrayList<BetOrder> items;

    byte type;

    TextFormatter textFormatter;

    public PKLotteryRankAdapter(final ArrayList<BetOrder> obj, final Context mes,
            final byte type) {
        super();
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        items = obj == null ? new ArrayList<BetOrder>() : obj;
        this.context = mes;
        this.type = type;
        inflater = LayoutInflater.from(context);
        metrics = this.context.getResources().getDisplayMetrics();
        textFormatter = new TextFormatter();
    }

    /**
     * Stores the list as given and does not refresh the view, so callers call notifyDataSetChanged
     * afterwards.
     */
    public final void setItems(final ArrayList<BetOrder> obj) {
        this.items = obj;
    }

    /**
     * 列表项数量
     */
    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * 当前位置的对象
     */
    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    /**
     * position 顺序位置
     * 
     * @return 当前列表位置
     */
    @Override
    public final long getItemId(final int position) {
        return position;
    }

    /**
     * 绘制内容对象
     */
    @Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
        View view;
        RankViewHolder holder;
        // A new row is inflated only when there is no view to reuse. Its three child views are
        // cached in a RankViewHolder tag so that recycled rows skip the findViewById lookups.
        if (convertView == null) {
            holder = new RankViewHolder(this);
            view = inflater.inflate(R.layout.pklotteryrang_item, null);
            holder.headImage = (ImageView) view
                    .findViewById(R.id.pklotteryrank_item_img_head);
            holder.moneyText = (TextView) view
                    .findViewById(R.id.pklotteryrank_item_tv_money);
            holder.nameText = (TextView) view.findViewById(R.id.pklotteryrank_item_tv_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (RankViewHolder) view.getTag();
        }
        final BetOrder item = items.get(position);
        AppStorage.loadImage(context, item.midImage, holder.headImage,
                R.drawable.default_portrait);
        holder.nameText.setText(item.nickName);
        // The award is coloured #ff0018 at 16 sp converted to pixels with scaledDensity, for
        // example 32 px when scaledDensity is 2.0. " 元" is appended after the coloured text, and
        // the whole string is then formatted.
        holder.moneyText.setText(textFormatter.format(TextFormatter.colorText("#ff0018", (int) (16 * metrics.scaledDensity),
                item.awardMoney) + " 元"));
        return view;
    }
}
