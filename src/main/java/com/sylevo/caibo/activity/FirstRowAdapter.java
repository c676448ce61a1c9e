/*
 * Binds each match in activity.matchData to a swipeable row with three outcome buttons and a side
 * menu. getView inflates or recycles a row and its ItemHolder, resets every view a previous match
 * may have changed, sizes the menu and wires the listeners. It then fills in either the selection
 * state, when buying is open, or the final result. The listeners change a match's flags and then
 * call updateItemState. MenuOpenCallback records the open row in selectedHolder so it can be
 * closed when another row opens.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.SfcBean;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.MyHorizontalScrollView;

/**
 * Adapter for the match rows. Rows are read live from activity.matchData.items; getItem returns
 * null and getItemId returns 0, so callers must go by position.
 */
final class FirstRowAdapter extends BaseAdapter {

    /**
     * The row whose menu was opened last. It is set by MenuOpenCallback and stays null until a
     * menu is first opened.
     */
    ItemHolder selectedHolder;
    final ShengfuRenJiuActivity activity;
    LayoutInflater inflater;

    public FirstRowAdapter(ShengfuRenJiuActivity activity, Context context) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The count follows the live list, so notifyDataSetChanged must be called after the list
     * changes.
     */
    public int getCount() {
        return activity.matchData.items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        final SfcBean match = activity.matchData.items.get(position);

        // A recycled view whose tag is not an ItemHolder cannot be rebound, so a fresh row is
        // inflated in its place.
        if (convertView != null && !(convertView.getTag() instanceof ItemHolder)) {
            convertView = null;
        }
        if (convertView == null) {
            // The activity's resultListener becomes the callback of the holder's ChoiceListener
            // base class.
            holder = new ItemHolder(activity, activity.resultListener);
            convertView = activity.inflater.inflate(R.layout.control_threetree_jc_childitem_horiz_parent, null);
            holder.leagueName = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_leaguename);
            holder.timeText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_jiezhitime);
            holder.statusImage = (ImageView) convertView.findViewById(R.id.jc_itemhead_img_statue);
            holder.homeTeam = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_zhudui);
            holder.awayTeam = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_kedui);
            holder.handicapText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_rangqiu);
            holder.winButton = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_btnwin);
            holder.drawButton = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_btndraw);
            holder.loseButton = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_btnlose);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.jczq_winloseitem_content);
            holder.menuLayout = (LinearLayout) convertView.findViewById(R.id.item_menu);
            holder.scrollView = (MyHorizontalScrollView) convertView.findViewById(R.id.item_scroll);
            holder.winSp = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_winsp);
            holder.drawSp = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_drawsp);
            holder.loseSp = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_losesp);
            holder.matchId = (TextView) convertView.findViewById(R.id.jc_itemhead_item_tvid);
            holder.awayLogo = (ImageView) convertView.findViewById(R.id.jczq_img_kedui);
            holder.homeLogo = (ImageView) convertView.findViewById(R.id.jczq_img_zhudui);
            holder.pingLogo = (ImageView) convertView.findViewById(R.id.jczq_img_ping);
            holder.winTip = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_wintip);
            holder.drawTip = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_drawtip);
            holder.loseTip = (TextView) convertView.findViewById(R.id.jczq_winloseitem_tv_losetip);
            holder.winLogo = (ImageView) convertView.findViewById(R.id.jczq_img_win_winlogo);
            holder.drawWinLogo = (ImageView) convertView.findViewById(R.id.jczq_img_draw_winlogo);
            holder.loseWinLogo = (ImageView) convertView.findViewById(R.id.jczq_img_lose_winlogo);
            holder.danButton = (TextView) convertView.findViewById(R.id.jc_item_menu_dan);
            holder.bafangButton = (TextView) convertView.findViewById(R.id.jc_item_menu_bafang);
            holder.bifenButton = (TextView) convertView.findViewById(R.id.jc_item_menu_bifen);
            holder.zhuanjiaButton = (TextView) convertView.findViewById(R.id.jc_item_menu_zhuanjia);
            holder.analysisButton = (TextView) convertView.findViewById(R.id.jc_item_menu_openmuen);
            holder.resultText = (TextView) convertView.findViewById(R.id.jc_itemhead_tv_match);

            // The analysis button toggles the menu. The scroll view reports the opened and closed
            // states to the two callbacks, which swap the button's background.
            holder.analysisButton.setOnClickListener(new MenuToggleListener(this, holder));
            holder.scrollView.setForwardListener(new MenuOpenCallback(this, holder));
            holder.scrollView.setBackwardListener(new MenuCloseCallback(this, holder));

            // Fixing the content width to contentWidth places the menu after it inside the
            // horizontal scroll view.
            holder.contentLayout.getLayoutParams().width = activity.contentWidth;

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // Reset previous item logos/selections for recycled view
        holder.timeText.setTextColor(activity.getColorRes(R.color.text));
        holder.statusImage.setVisibility(View.VISIBLE);
        holder.homeTeam.setTextColor(activity.getColorRes(R.color.black));
        holder.awayTeam.setTextColor(activity.getColorRes(R.color.black));
        holder.handicapText.setVisibility(View.GONE);
        holder.matchId.setTextColor(activity.getColorRes(R.color.titletextcolor));
        holder.matchId.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
        holder.winButton.setBackgroundResource(R.drawable.new_winorlosenormal_new);
        holder.drawButton.setBackgroundResource(R.drawable.new_winorlosenormal_new);
        holder.loseButton.setBackgroundResource(R.drawable.new_winorlosenormal_new);
        // When buying is closed the values are greyed with text_time. For buyable rows,
        // updateItemState overwrites this colour later in the bind.
        holder.winSp.setTextColor(activity.buyable ? activity.getColorRes(R.color.black) : activity.getColorRes(R.color.text_time));
        holder.drawSp.setTextColor(activity.buyable ? activity.getColorRes(R.color.black) : activity.getColorRes(R.color.text_time));
        holder.loseSp.setTextColor(activity.buyable ? activity.getColorRes(R.color.black) : activity.getColorRes(R.color.text_time));
        holder.awayLogo.setVisibility(View.GONE);
        holder.homeLogo.setVisibility(View.GONE);
        holder.pingLogo.setVisibility(View.GONE);
        holder.winLogo.setVisibility(View.GONE);
        holder.drawWinLogo.setVisibility(View.GONE);
        holder.loseWinLogo.setVisibility(View.GONE);
        holder.winTip.setVisibility(View.GONE);
        holder.drawTip.setVisibility(View.GONE);
        holder.loseTip.setVisibility(View.GONE);

        // matchCode fills the time slot. For finished matches, the result branch below may replace
        // it.
        holder.timeText.setText(match.matchCode);
        holder.resultText.setVisibility(View.GONE);
        holder.analysisButton.setBackgroundResource(R.drawable.winlonse_item_menu_normal);

        // Only index 2 and index 3 of menuEnabled are read. Index 3 shows the bafang entry, and
        // index 2 adds three width units to the menu.
        boolean[] menuEnabled = {true, true, true, true};
        // The dan entry appears only for playType 9 while buying is open. The score and expert
        // entries stay hidden.
        boolean showDan = activity.playType == 9 && activity.buyable;
        boolean showBifen = false;
        boolean showZhuanjia = false;

        holder.zhuanjiaButton.setVisibility(showZhuanjia ? View.VISIBLE : View.GONE);
        holder.bifenButton.setVisibility(showBifen ? View.VISIBLE : View.GONE);
        holder.danButton.setVisibility(showDan ? View.VISIBLE : View.GONE);
        holder.bafangButton.setVisibility(menuEnabled[3] ? View.VISIBLE : View.GONE);
        holder.analysisButton.setText("析");
        if (showDan) {
            holder.analysisButton.setText("析  胆");
        }

        TextView[] menuItems = {holder.danButton, holder.zhuanjiaButton, holder.bifenButton, holder.bafangButton};
        int[] menuColors = {R.color.jc_item_menu_1, R.color.jc_item_menu_2, R.color.jc_item_menu_3};

        int colorIndex = 0;
        // Visible entries take the menu colours in order. With dan hidden, bafang gets the first
        // colour; with dan shown, dan gets the first and bafang the second. The loop stops once
        // three colours are used.
        for (int i = 0; i < menuItems.length && colorIndex < menuColors.length; i++) {
            if (menuItems[i].getVisibility() == View.VISIBLE) {
                menuItems[i].setBackgroundColor(activity.resources.getColor(menuColors[colorIndex]));
                colorIndex++;
            }
        }

        // One width unit is an eleventh of four fifths of contentWidth. For example, contentWidth
        // 1100 gives (1100 - 220) / 11 = 80.
        int itemWidth = (activity.contentWidth - activity.contentWidth / 5) / 11;
        // Menu width in item units: two for the dan entry, three for the rest of the menu
        int danUnits = showDan ? 2 : 0;
        // In the same example, the menu is (2 + 3) * 80 = 400 wide with dan shown and 3 * 80 = 240
        // without it.
        int menuWidth = (menuEnabled[2] ? danUnits + 3 : danUnits) * itemWidth;
        holder.menuLayout.getLayoutParams().width = menuWidth;
        // The edge offset is the content width minus the menu width, for example 1100 - 400 = 700.
        holder.scrollView.setEdgeOffset(activity.contentWidth - menuWidth);

        // Listeners are rebuilt on every bind so they capture this position's match, not the match
        // a recycled row held before.
        holder.danButton.setOnClickListener(new DanClickListener(this, holder, match));
        holder.bafangButton.setOnClickListener(new AnalysisClickListener(this, holder, match));

        // A recycled row always comes back with its menu scrolled shut.
        holder.scrollView.scrollTo(0, 0);

        holder.leagueName.setText(match.leagueName);
        holder.homeTeam.setText(match.homeTeam);
        holder.awayTeam.setText(match.startTime);

        // score is split on commas into win, draw and lose values. "1.5,3.2,4.0" fills all three,
        // "1.5" fills only win, and a null or empty score leaves all three blank.
        String[] scores = {"", "", ""};
        if (match.score != null && !match.score.equals("")) {
            scores = match.score.split(",");
        }
        int scoreCount = scores.length;
        holder.winSp.setText(scoreCount > 0 ? scores[0] : "");
        holder.drawSp.setText(scoreCount >= 2 ? scores[1] : "");
        holder.loseSp.setText(scoreCount >= 3 ? scores[2] : "");

        // The row number shown is 1-based.
        String matchNum = String.valueOf(position + 1);
        holder.matchId.setText(matchNum);

        // While buying is open only the selection state is painted. Otherwise the status image
        // gives way to the result text.
        if (activity.buyable) {
            updateItemState(holder, match);
        } else if (!activity.buyable) {
            holder.statusImage.setVisibility(View.GONE);
            holder.resultText.setVisibility(View.VISIBLE);

            // extra holds the match state. "取消" shows a cancelled match with an empty time, and
            // "-" shows "..." for no result yet. Any other value is read as finished, and the
            // score is taken from oddsLose.
            if (match.extra.equals("取消")) {
                holder.resultText.setText("取消");
                holder.timeText.setText("");
            } else if (match.extra.equals("-")) {
                holder.resultText.setText("-");
                holder.timeText.setText("...");
            } else {
                // oddsLose is split on '-'. For example, "2-1" shows 完 and 2:1, while a value
                // without '-' changes neither text.
                String[] parts = match.oddsLose.split("-");
                if (parts.length >= 2) {
                    holder.timeText.setText("完");
                    holder.resultText.setText(parts[0] + ":" + parts[1]);
                }
            }

            // "3", "1" and "0" mark win, draw and lose.
            if (match.extra.equals("3")) {
                holder.winLogo.setVisibility(View.VISIBLE);
                activity.applyTextColor(holder.winSp, Color.RED);
            } else if (match.extra.equals("1")) {
                holder.drawWinLogo.setVisibility(View.VISIBLE);
                activity.applyTextColor(holder.drawSp, Color.RED);
            } else if (match.extra.equals("0")) {
                holder.loseWinLogo.setVisibility(View.VISIBLE);
                activity.applyTextColor(holder.loseSp, Color.RED);
            }
        }

        // One listener serves the win, draw and lose buttons and tells them apart by view id.
        ItemClickListener clickListener = new ItemClickListener(this, holder, match);
        int menuCount = holder.getMenuViews().size();
        for (int i = 0; i < menuCount; i++) {
            // An entry is null when its button was not found in the layout, so it gets no
            // listener.
            if (holder.getMenuViews().get(i) != null) {
                holder.getMenuViews().get(i).setOnClickListener(clickListener);
            }
        }

        return convertView;
    }

    /**
     * Repaints the three outcome buttons and the row number from the match's flags. It is called
     * on bind and after every selection change.
     */
    void updateItemState(final ItemHolder holder, SfcBean match) {
        // Each button is painted selected-with-dan, selected or normal. For example, a chosen win
        // on a dan match gets the dan variant, while the unchosen draw and lose stay normal.
        holder.winButton.setBackgroundResource(pickBackground(match.winSelected, match.anySelected));
        holder.drawButton.setBackgroundResource(pickBackground(match.drawSelected, match.anySelected));
        holder.loseButton.setBackgroundResource(pickBackground(match.loseSelected, match.anySelected));

        holder.winSp.setTextColor(match.winSelected ? activity.getColorRes(R.color.white) : activity.getColorRes(R.color.black));
        holder.drawSp.setTextColor(match.drawSelected ? activity.getColorRes(R.color.white) : activity.getColorRes(R.color.black));
        holder.loseSp.setTextColor(match.loseSelected ? activity.getColorRes(R.color.white) : activity.getColorRes(R.color.black));

        // The row number is highlighted while the match carries the dan mark.
        holder.matchId.setBackgroundResource(match.anySelected ? R.drawable.control_threetree_itemid_new_selected_dan : R.drawable.control_threetree_itemid_new_normal);
        holder.matchId.setTextColor(match.anySelected ? Color.WHITE : activity.getColorRes(R.color.titletextcolor));
    }

    /**
     * The dan flag only changes the look of a selected outcome. An unselected outcome is normal
     * whatever the flag says.
     */
    private static int pickBackground(boolean selected, boolean dan) {
        if (selected && dan)
            return R.drawable.new_winorloseselected_new_dan;
        if (selected)
            return R.drawable.new_winorloseselected_new;
        return R.drawable.new_winorlosenormal_new;
    }

}
