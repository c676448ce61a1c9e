/*
 * Fills the eight-cell play-way grid from parallel arrays of names, prize texts and up to three
 * icons. It highlights the play way saved last for the current lottery, reading the saved index
 * from a preference key chosen by lottery code. Indexes 0 to 7 belong to this grid. Binding the
 * highlighted cell also writes that play way's name back to a matching string preference.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public final class PlayWayGridAdapter extends BaseAdapter {
    /**
     * These arrays are indexed by grid position and must keep the same length, since getCount uses
     * wayNames alone.
     */
    String[] wayNames={"和值","三同号单选","三同号通选","二同号单选","二同号复选","三连号通选","三不同号","二不同号"};
    String[] prizeTexts={"奖金9-240元","奖金240元","奖金40元","奖金80元","奖金15元","奖金10元","奖金40元","奖金8元"};
    int[] iconOneRes={R.drawable.kuaisan_wanfa1,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa6,
            R.drawable.kuaisan_wanfa1,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa1,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa3};
    int[] iconTwoRes={R.drawable.kuaisan_wanfa2,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa6,
            R.drawable.kuaisan_wanfa1,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa2,R.drawable.kuaisan_wanfa6,R.drawable.kuaisan_wanfa6};
    /**
     * A 0 here means the play way has no third icon, so the third image is hidden.
     */
    int[] iconThreeRes={R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa6,
            R.drawable.kuaisan_wanfa3,0,R.drawable.kuaisan_wanfa3,R.drawable.kuaisan_wanfa5,0};

    LayoutInflater inflater;
    Context context;
    final KuaiSanActivity activity;

    public PlayWayGridAdapter(KuaiSanActivity activity, Context context) {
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
        // Returns the position itself; the adapter holds no item objects.
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PlayWayGridHolder viewHolder;
        // New cells are inflated and their views looked up once, then kept in a PlayWayGridHolder
        // tag for reuse.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.kuaisan_wanfa_item, null);
            viewHolder = new PlayWayGridHolder(this);
            viewHolder.parentLayout = ((LinearLayout) convertView.findViewById(R.id.kuai3twothree_second_ll_parent));
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.wanfa_title);
            viewHolder.prizeView = (TextView) convertView.findViewById(R.id.wanfa_jiangjin);
            viewHolder.symbolOneView = (TextView) convertView.findViewById(R.id.fuhao_tv_one);
            viewHolder.symbolTwoView = (TextView) convertView.findViewById(R.id.fuhao_tv_two);
            viewHolder.imageOne = ((ImageView) convertView.findViewById(R.id.wanfa_img_one));
            viewHolder.imageTwo = ((ImageView) convertView.findViewById(R.id.wanfa_img_two));
            viewHolder.imageThree = ((ImageView) convertView.findViewById(R.id.wanfa_img_three));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PlayWayGridHolder) convertView.getTag();
        }
        // Only the first cell shows the two symbol views. Every other cell hides them, which also
        // resets recycled cells.
        if (position != 0) {
            viewHolder.symbolOneView.setVisibility(View.GONE);
            viewHolder.symbolTwoView.setVisibility(View.GONE);
        } else {
            viewHolder.symbolOneView.setVisibility(View.VISIBLE);
            viewHolder.symbolTwoView.setVisibility(View.VISIBLE);
        }
        if (iconThreeRes[position] == 0) {
            viewHolder.imageThree.setVisibility(View.GONE);
        } else {
            viewHolder.imageThree.setVisibility(View.VISIBLE);
            viewHolder.imageThree.setImageResource(iconThreeRes[position]);
        }
        viewHolder.titleView.setText(wayNames[position]);
        viewHolder.prizeView.setText(prizeTexts[position]);
        viewHolder.imageOne.setImageResource(iconOneRes[position]);
        viewHolder.imageTwo.setImageResource(iconTwoRes[position]);
        // Lottery code "013" uses the js key, "019" uses the hb key, and any other code uses the
        // plain key. A missing value reads as 0, so the first cell is highlighted by default.
        int i = SharedPrefsUtil.getIntWithDefault(activity, "kuaisanlastplaywayint",
                0);

        if (activity.lotteryCode.equals("013")) {
            i = SharedPrefsUtil.getIntWithDefault(activity, "jskuaisanlastplaywayint",
                    0);
        }

        if(activity.lotteryCode.equals("019")){
            i=SharedPrefsUtil.getIntWithDefault(activity,"hbkuaisanlastplaywayint",0);
        }
        // Example: a saved 3 presses cell 3 and stores getPlayNames().get(3) under the matching
        // name key. A saved 9 presses no cell here.
        if (i < 8) {
            if (i == position) {
                // setPressed is called on every bind, true or false, so a recycled cell never
                // keeps an old highlight.
                viewHolder.parentLayout.setPressed(true);
                if (activity.lotteryCode.equals("013")) {
                    SharedPrefsUtil.putString(activity, "jskuaisanlastplayway",
                            activity.getPlayNames().get(position));
                } else if (activity.lotteryCode.equals("019")) {
                    SharedPrefsUtil.putString(activity, "hbkuaisanlastplayway",
                            activity.getPlayNames().get(position));
                } else {
                    SharedPrefsUtil.putString(activity, "kuaisanlastplayway",
                            activity.getPlayNames().get(position));
                }
            }
            else {
                viewHolder.parentLayout.setPressed(false);
            }
        } else {

            viewHolder.parentLayout.setPressed(false);
        }
        return convertView;
    }

}
