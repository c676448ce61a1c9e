/*
 * Renders HeMaiInfo records into ta_hemai_item rows and recycles views through a
 * SurplusDetailViewHolder kept as the view tag. A record with flag true is a date header that
 * shows only the title strip with month, day and weekday. Any other record is a content row
 * showing amount, issue, play type, lottery name, buy-way, lock, guarantee, voice and win icons.
 * Two static lookups turn the orderStatus and winStatus codes into labels. A successfully ticketed
 * order shows its win result instead of its ticket status, and a nonzero reward replaces both.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.response.HeMaiInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.TextFormatter;

import java.util.List;

public final class HemaiRecordAdapter extends BaseAdapter {
    /**
     * The list is kept by reference, so later changes to it show after notifyDataSetChanged. The
     * inflater and the TextFormatter are created once here and reused for every row.
     */
    public HemaiRecordAdapter(List<HeMaiInfo> list, Context aContext, boolean mode) {
        this.searchKey = null;
        this.items = list;
        this.context = aContext;
        this.compactMode = mode;
        this.inflater = LayoutInflater.from(this.context);
        TextFormatter poFormatter = new TextFormatter();
        this.formatter = poFormatter;
    }

    /**
     * Maps orderStatus codes 0 to 6 to their ticket labels, and any other integer to "". Null or
     * non-numeric input throws from Integer.parseInt. For example "1" gives "出票成功", the label
     * getView tests to decide whether to show the win result.
     */
    private static String ticketStatusText(String state) {
        String text = "";
        switch (Integer.parseInt(state)) {
            case 0:
                text = "未出票";
                break;
            case 1:
                text = "出票成功";
                break;
            case 2:
                text = "出票失败";
                break;
            case 3:
                text = "部分成功";
                break;
            case 4:
                text = "已撤销";
                break;
            case 5:
                text = "流单";
                break;
            case 6:
                text = "扣款失败";
                break;
        }
        return text;
    }

    /**
     * Maps winStatus 0, 1 and 2 to "等待开奖", "未中奖" and "中奖", and any other integer to "".
     * Non-numeric input throws NumberFormatException.
     */
    private static String lotteryResultText(String state) {
        String text = "";
        int number = Integer.parseInt(state);
        switch (number) {
            case 0:
                text = "等待开奖";
                return text;
            case 1:
                text = "未中奖";
                return text;
            case 2:
                text = "中奖";
                return text;
        }
        return text;
    }

    public final int getCount() {
        return this.items.size();
    }

    /**
     * Returns the list element directly, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * The position serves as the id, so ids are not stable across setItems.
     */
    public final long getItemId(int i) {
        return i;
    }

    /**
     * Swaps the backing list without notifying observers, so callers follow it with
     * notifyDataSetChanged.
     */
    public final void setItems(List<HeMaiInfo> list) {
        this.items = list;
    }

    public final View getView(int position, View view, ViewGroup viewGroup) {
        View view1;
        HeMaiInfo item = (HeMaiInfo) this.getItem(position);
        SurplusDetailViewHolder holder;
        // A recycled view is reused only if it carries a holder tag. Otherwise a fresh row is
        // inflated with a null parent, and each child view is looked up once and cached in the
        // holder.
        if ((view != null) && ((view == null) || (view.getTag() != null))) {
            view1 = view;
            holder = (SurplusDetailViewHolder) view1.getTag();
        } else {
            holder = new SurplusDetailViewHolder();
            view1 = this.inflater.inflate(R.layout.ta_hemai_item, null);
            holder.winStateImage = (ImageView) view1.findViewById(R.id.myhemai_item_img_winstate);
            holder.lotteryNameText = (TextView) view1.findViewById(R.id.myhemai_item_tv_caizhongName);
            holder.playWayText = (TextView) view1.findViewById(R.id.myhemai_item_tv_playway);
            holder.buyWayImage = (ImageView) view1.findViewById(R.id.myhemai_item_img_buyway);
            holder.issueText = (TextView) view1.findViewById(R.id.myhemai_item_tv_issue);
            holder.betMoneyText = (TextView) view1.findViewById(R.id.myhemai_item_tv_betmoney);
            holder.projectStateText = (TextView) view1.findViewById(R.id.myhemai_item_tv_projectstate);
            holder.progressText = (TextView) view1.findViewById(R.id.myhemai_item_textview_hemaijindu);
            holder.lockImage = (ImageView) view1.findViewById(R.id.myhemai_item_img_lock);
            holder.baodiImage = (ImageView) view1.findViewById(R.id.myhemai_item_img_baodi);
            holder.lineTop = (TextView) view1.findViewById(R.id.my_bet_tv_line_top);
            holder.lineBottom = (TextView) view1.findViewById(R.id.my_bet_tv_line_bottom);
            holder.goodVoiceText = (TextView) view1.findViewById(R.id.myhemai_item_textview_goodvoice);
            holder.goodVoiceLayout = (RelativeLayout) view1.findViewById(R.id.myhemai_item_relative_goodvoice);
            holder.dateText = (TextView) view1.findViewById(R.id.date);
            holder.weekText = (TextView) view1.findViewById(R.id.week);
            holder.titleLayout = (LinearLayout) view1.findViewById(R.id.betrecordinfo_item_ll_title);
            holder.contentLayout = (RelativeLayout) view1.findViewById(R.id.betrecordinfo_item_rl_content);
            view1.setTag(holder);
        }
        // Both branches set titleLayout and contentLayout, because a recycled view may last have
        // shown the other kind of row.
        if (item.flag) {
            // date header row
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.contentLayout.setVisibility(LinearLayout.GONE);
            String betTime = item.betTime;
            // The part before the first space is split on '-', and its second and third fields
            // become month and day, so year-month-day hh:mm shows as month月day日. A betTime with
            // fewer than three dash fields there throws ArrayIndexOutOfBoundsException.
            String showdate = betTime.split(" ")[0].split("-")[1] + "月" + betTime.split(" ")[0].split("-")[2] + "日";
            String[] datearray = LotteryUtils.splitDateWeekday(betTime);
            holder.dateText.setText(showdate);
            holder.weekText.setText(datearray[1]);
            if (position == 0) {
                holder.lineTop.setVisibility(View.GONE);
                holder.lineBottom.setVisibility(View.GONE);
            } else {
                holder.lineBottom.setVisibility(View.GONE);
                holder.lineTop.setVisibility(View.GONE);
            }
        } else {
            holder.lineBottom.setVisibility(LinearLayout.GONE);
            holder.lineTop.setVisibility(LinearLayout.GONE);
            holder.titleLayout.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(LinearLayout.VISIBLE);
            // The amount and the 元 unit sit in separate font tags and are parsed together with
            // Html.fromHtml.
            holder.betMoneyText.setText(Html.fromHtml("<font color='#197ae4'>" + item.betAmount + "</font>" +
                                                   "<font color='#00000000'>" + "元" +
                                                   "</font>"));
            // Issue and play type are blanked when null or when they start with "-". Otherwise the
            // issue gets the 期 suffix.
            if (item.issue != null && !item.issue.startsWith("-")) {
                holder.issueText.setText(item.issue + "期");
            } else {
                holder.issueText.setText("");
            }
            if (item.playType != null && !item.playType.startsWith("-")) {
                holder.playWayText.setText(item.playType);
            } else {
                holder.playWayText.setText("");
            }
            if (lotteryResultText(item.winStatus).equals("中奖")) {
                holder.winStateImage.setVisibility(View.VISIBLE);
            } else {
                holder.winStateImage.setVisibility(View.INVISIBLE);
            }
            if (item.lotteryName == null) {
                holder.lotteryNameText.setText("");
            } else {
                holder.lotteryNameText.setText(item.lotteryName);
            }
            // betMethod, secretFlag and guaranteeFlag are compared by calling equals on the field,
            // so a null field throws NullPointerException. A betMethod of "0" shows the myhemaifa
            // icon.
            if (item.betMethod.equals("0")) {
                holder.buyWayImage.setVisibility(View.VISIBLE);
                holder.buyWayImage.setBackgroundResource(R.drawable.myhemaifa);
            } else {
                holder.buyWayImage.setVisibility(View.GONE);
            }
            // A secret row (secretFlag "1") shows the lock and hides the win icon. Its status is
            // the win result once the order reads "出票成功", and the ticket label otherwise. A
            // non-secret row uses the same text rule and also shows the xbp_xingxing icon when the
            // result is "中奖".
            if (item.secretFlag.equals("1")) {
                holder.winStateImage.setVisibility(View.INVISIBLE);
                holder.lockImage.setVisibility(View.VISIBLE);
                holder.lockImage.setImageResource(R.drawable.betrecordinfo_lockicon);
                if (ticketStatusText(item.orderStatus).equals("出票成功")) {
                    holder.projectStateText.setText(lotteryResultText(item.winStatus));
                } else {
                    holder.projectStateText.setText(ticketStatusText(item.orderStatus));
                }
            } else {
                holder.lockImage.setVisibility(View.GONE);
                if (ticketStatusText(item.orderStatus).equals("出票成功")) {
                    holder.projectStateText.setText(lotteryResultText(item.winStatus));
                    if (lotteryResultText(item.winStatus).equals("中奖")) {
                        holder.winStateImage.setVisibility(View.VISIBLE);
                        holder.winStateImage.setBackgroundResource(R.drawable.xbp_xingxing);
                    } else {
                        holder.winStateImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.winStateImage.setVisibility(View.INVISIBLE);
                    holder.projectStateText.setText(ticketStatusText(item.orderStatus));
                }
            }
            if (item.guaranteeFlag.equals("1")) {
                holder.baodiImage.setVisibility(View.VISIBLE);
            } else {
                holder.baodiImage.setVisibility(View.GONE);
            }
            // goodVoiceTime gets a '' suffix, so 12 shows as 12''. Zero hides the voice layout.
            if (item.goodVoiceTime != 0) {
                holder.goodVoiceLayout.setVisibility(View.VISIBLE);
                holder.goodVoiceText.setText(item.goodVoiceTime + "''");
            } else {
                holder.goodVoiceLayout.setVisibility(View.GONE);
            }
            float density = this.context.getResources().getDisplayMetrics().density;
            // Only the exact string "0.00" keeps the status text. Amounts above 99999 show
            // "金额无法显示", and all others show the amount followed by 元, sized with hemai_rewardmoney
            // and hemai_reward_yuan. For example "120.50" shows 120.50元, while "0" is not equal to
            // "0.00" and so still replaces the status with 0元. Double.valueOf throws on
            // non-numeric text.
            if (!item.rewardMoney.equals("0.00")) {
                if (Double.valueOf(item.rewardMoney) > 99999) {
                    holder.projectStateText.setText(formatter.toStyledText(TextFormatter.fontText("#FF0000",
                                                                 this.context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney),
                                                                 "金额无法显示")));
                } else {
                    String str3 = TextFormatter.fontText("#FF0000",
                                                                   this.context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney),
                                                                   item.rewardMoney);
                    holder.projectStateText.setText(this.formatter.toStyledText(str3 +
                            TextFormatter.fontText("#000000",
                                                             this.context.getResources().getDimensionPixelSize(R.dimen.hemai_reward_yuan),
                                                             "元")));
                }
            }
        }

        return view1;
    }

    /**
     * Backing list, replaced whole by setItems.
     */
    List<HeMaiInfo> items;

    Context context;

    LayoutInflater inflater;

    TextFormatter formatter;

    boolean compactMode;

    String searchKey;

}
