/*
 * Binds a flat list of HotStarItem rows to a plain list view, using the same row layout, holder
 * and binding rules as the child rows of HotStarExpandableAdapter. Rows are ranked by their
 * position in the whole list rather than within a group. The adapter keeps the list reference it
 * is given, so getCount and getView read the caller's list as it is at call time. Rows are
 * inflated with the activity's inflater, and each row's holder is stored in its tag for reuse.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.model.HotStarItem;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

import java.util.ArrayList;

final class HotStarItemAdapter extends BaseAdapter {
    final StrategyHotStarActivity activity;
    Context context;
    /**
     * This is the same list the constructor received, with no copy made, so the caller's changes
     * appear once the list view is told to refresh.
     */
    ArrayList<HotStarItem> stars;

    public HotStarItemAdapter(StrategyHotStarActivity activity, Context context, ArrayList<HotStarItem> stars) {
        super();
        this.activity = activity;
        this.context = context;
        this.stars = stars;
    }

    @Override
    public int getCount() {
        return this.stars.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole stars list for any position rather than one item.
        return this.stars;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The item is fetched before the view check, so a position outside the list throws here.
        HotStarItem hotStarItem = this.stars.get(position);
        HotStarItemHolder starItemHolder = null;
        TextView awardMoneyText;
        // Views are looked up only when a new row is inflated; otherwise the holder comes back
        // from the tag set below.
        if(convertView == null) {
            starItemHolder = new HotStarItemHolder(activity);
            convertView = activity.inflater.inflate(R.layout.hotstar_layout_item_new, null);
            starItemHolder.starButton = ((Button) convertView.findViewById(R.id.hotstar_item_img));
            starItemHolder.awardMoneyText = ((TextView) convertView.findViewById(R.id.hotstar_item_awardmoney));
            starItemHolder.portraitImage = ((ImageView) convertView.findViewById(R.id.hotstar_item_image));
            starItemHolder.levelImage1 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level1));
            starItemHolder.levelImage2 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level2));
            starItemHolder.levelImage3 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level3));
            starItemHolder.levelImage4 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level4));
            starItemHolder.levelImage5 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level5));
            starItemHolder.levelImage6 = ((ImageView) convertView.findViewById(R.id.hotstar_item_level6));
            starItemHolder.nameText = ((TextView) convertView.findViewById(R.id.hotstar_item_name));
            starItemHolder.levelText1 = ((TextView) convertView.findViewById(R.id.level1));
            starItemHolder.levelText2 = ((TextView) convertView.findViewById(R.id.level2));
            starItemHolder.levelText3 = ((TextView) convertView.findViewById(R.id.level3));
            starItemHolder.levelText4 = ((TextView) convertView.findViewById(R.id.level4));
            starItemHolder.levelText5 = ((TextView) convertView.findViewById(R.id.level5));
            starItemHolder.levelText6 = ((TextView) convertView.findViewById(R.id.level6));
            starItemHolder.levelFrame1 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel1));
            starItemHolder.levelFrame2 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel2));
            starItemHolder.levelFrame3 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel3));
            starItemHolder.levelFrame4 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel4));
            starItemHolder.levelFrame5 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel5));
            starItemHolder.levelFrame6 = ((FrameLayout) convertView.findViewById(R.id.frameLayoutlevel6));
            starItemHolder.caizhongLayout = ((LinearLayout) convertView.findViewById(R.id.caizhong_ll));
            starItemHolder.caizhongText = ((TextView) convertView.findViewById(R.id.caizhong_tv));
            convertView.setTag(starItemHolder);
        } else {
            starItemHolder = (HotStarItemHolder) convertView.getTag();
        }

        // All holder views are rewritten on every call, since a recycled row still shows the last
        // item bound to it.
        starItemHolder.starButton.setVisibility(View.VISIBLE);
        starItemHolder.caizhongLayout.setVisibility(View.VISIBLE);
        starItemHolder.caizhongText.setText(hotStarItem.lotteryName);
        String level1 = hotStarItem.level1;
        String level2 = hotStarItem.level2;
        String level3 = hotStarItem.level3;
        String level4 = hotStarItem.level4;
        String level5 = hotStarItem.level5;
        String level6 = hotStarItem.level6;
        // Each of the six levels shows its frame with the level text when the value is non-null
        // and not "0", and hides the frame otherwise. For example, level4 "0" sets frame 4 GONE,
        // while level4 "12" shows "12".
        if(level1 != null && !level1.equals("0")) {
            starItemHolder.levelImage1.setVisibility(View.VISIBLE);
            starItemHolder.levelText1.setText(level1);
            starItemHolder.levelFrame1.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame1.setVisibility(View.GONE);
        }

        if(level2 != null && !level2.equals("0")) {
            starItemHolder.levelImage2.setVisibility(View.VISIBLE);
            starItemHolder.levelText2.setText(level2);
            starItemHolder.levelFrame2.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame2.setVisibility(View.GONE);
        }

        if(level3 != null && !level3.equals("0")) {
            starItemHolder.levelImage3.setVisibility(View.VISIBLE);
            starItemHolder.levelText3.setText(level3);
            starItemHolder.levelFrame3.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame3.setVisibility(View.GONE);
        }

        if(level4 != null && !level4.equals("0")) {
            starItemHolder.levelImage4.setVisibility(View.VISIBLE);
            starItemHolder.levelText4.setText(level4);
            starItemHolder.levelFrame4.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame4.setVisibility(View.GONE);
        }

        if(level5 != null && !level5.equals("0")) {
            starItemHolder.levelImage5.setVisibility(View.VISIBLE);
            starItemHolder.levelText5.setText(level5);
            starItemHolder.levelFrame5.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame5.setVisibility(View.GONE);
        }

        if(level6 != null && !level6.equals("0")) {
            starItemHolder.levelImage6.setVisibility(View.VISIBLE);
            starItemHolder.levelText6.setText(level6);
            starItemHolder.levelFrame6.setVisibility(View.VISIBLE);
        } else {
            starItemHolder.levelFrame6.setVisibility(View.GONE);
        }

        String awardMoney = hotStarItem.awardMoney;
        // The award value goes through Html.fromHtml inside a red font tag, and the string form of
        // the result is set on the view.
        CharSequence awardMoneyStyle = Html.fromHtml("<font color=\'red\'>" + awardMoney + "</font>");
        String awardText = "" + awardMoneyStyle;
        awardMoneyText = starItemHolder.awardMoneyText;
        awardMoneyText.setText(awardText);
        // The portrait loads from midImage through AppStorage, with default_portrait handed over
        // for the same image view.
        AppStorage.loadImage(this.context, hotStarItem.midImage, starItemHolder.portraitImage, R.drawable.default_portrait);
        starItemHolder.nameText.setText(hotStarItem.nickName);
        // Rank is by position in the whole list: positions 0 to 2 use three distinct drawables
        // with empty text, and later ones use a shared drawable labelled with position + 1, so
        // position 9 reads "10".
        if(position == 0) {
            starItemHolder.starButton.setBackgroundResource(R.drawable.fitst_star);
            starItemHolder.starButton.setText("");
        } else if(position == 1) {
            starItemHolder.starButton.setBackgroundResource(R.drawable.second_star);
            starItemHolder.starButton.setText("");
        } else if(position == 2) {
            starItemHolder.starButton.setBackgroundResource(R.drawable.thrid_star);
            starItemHolder.starButton.setText("");
        } else {
            starItemHolder.starButton.setBackgroundResource(R.drawable.other_star);
            starItemHolder.starButton.setText("" + (position + 1));
        }
        return convertView;
    }
}
