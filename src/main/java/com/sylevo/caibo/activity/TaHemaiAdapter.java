/*
 * Shows BetRecord entries in two row forms, date headers and record rows, from one layout whose
 * title and content blocks are toggled. Rows are drawn only in viewMode 16, which the constructor
 * sets on the static field, so every instance shares it. Record rows turn the numeric state and
 * bonusState strings into labels with the two static lookups. Whenever rewardMoney is not "0.00",
 * the reward amount then replaces that label. setItems swaps the backing list; refreshing the list
 * view is up to the caller.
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

import com.sylevo.response.BetRecord;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.TextFormatter;

import java.util.List;

public final class TaHemaiAdapter extends BaseAdapter
{
  /**
   * Static, so constructing any adapter resets it to 16 for every instance.
   */
  public static byte viewMode;
  /**
   * These are scratch fields for header rows, overwritten on each header bind, so their values
   * mean something only within one getView call.
   */
  String[] dateParts;
  String dateText;
  private TextFormatter formatter;
  boolean compact = false;
  List<?> items;
  Context context;
  LayoutInflater inflater;
  String[] weekParts;

  public TaHemaiAdapter(List<?> items, Context context, boolean compact)
  {
    this.items = items;
    this.context = context;
    this.compact = compact;
    viewMode = 16;
    this.inflater = LayoutInflater.from(context);
    this.formatter = new TextFormatter();
  }

  /**
   * Parses state as an int and maps codes 0 through 6 to fixed labels; any other code gives an
   * empty string. A null or non-numeric state throws NumberFormatException.
   */
  private static String getTicketStatusText(String state)
  {
    String text;
    switch (Integer.parseInt(state))
    {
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
    default:
      text = "";
      break;
    }
    return text;
  }

  /**
   * Uses the same scheme for bonus codes 0 through 3. Record rows test for the code 2 label to
   * decide on the win star.
   */
  private static String getPrizeStatusText(String bonusState)
  {
    String text;
    switch (Integer.parseInt(bonusState))
    {
    case 0:
      text = "等待开奖";
      break;
    case 1:
      text = "未中奖";
      break;
    case 2:
      text = "中奖";
      break;
    case 3:
      text = "等待派奖";
      break;
    default:
      text = "";
      break;
    }
    return text;
  }

  public final void setItems(List<?> items)
  {
    // Replaces the list reference without notifying observers, so notifyDataSetChanged must follow
    // for the new rows to appear.
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    BetRecord record;
    TaHemaiViewHolder holder;
    // Rows are built only for viewMode 16.
    switch (viewMode)
    {
    case 16:

    record = (BetRecord)this.items.get(position);
    // The view is inflated only when there is nothing to recycle. The holder is stored as the tag
    // so reuse skips every findViewById.
    if (convertView == null) {
      holder = new TaHemaiViewHolder(this);
      convertView = this.inflater.inflate(R.layout.ta_hemai_item, null);
      holder.winStateIcon = (ImageView)convertView.findViewById(R.id.myhemai_item_img_winstate);
      holder.lotteryName = ((TextView)convertView.findViewById(R.id.myhemai_item_tv_caizhongName));
      holder.playWay = ((TextView)convertView.findViewById(R.id.myhemai_item_tv_playway));
      holder.buyWayIcon = ((ImageView)convertView.findViewById(R.id.myhemai_item_img_buyway));
      holder.issue = ((TextView)convertView.findViewById(R.id.myhemai_item_tv_issue));
      holder.betMoney = ((TextView)convertView.findViewById(R.id.myhemai_item_tv_betmoney));
      holder.projectState = ((TextView)convertView.findViewById(R.id.myhemai_item_tv_projectstate));
      holder.topLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_top));
      holder.bottomLine = ((TextView)convertView.findViewById(R.id.my_bet_tv_line_bottom));
      holder.lockIcon = ((ImageView)convertView.findViewById(R.id.myhemai_item_img_lock));
      holder.goodVoiceText = ((TextView)convertView.findViewById(R.id.myhemai_item_textview_goodvoice));
      holder.goodVoiceLayout = ((RelativeLayout)convertView.findViewById(R.id.myhemai_item_relative_goodvoice));
      holder.baodiIcon = ((ImageView)convertView.findViewById(R.id.myhemai_item_img_baodi));
      holder.date = ((TextView)convertView.findViewById(R.id.date));
      holder.week = ((TextView)convertView.findViewById(R.id.week));
      holder.titleLayout = ((LinearLayout)convertView.findViewById(R.id.betrecordinfo_item_ll_title));
      holder.contentLayout = ((RelativeLayout)convertView.findViewById(R.id.betrecordinfo_item_rl_content));
      holder.awardIcon = ((ImageView)convertView.findViewById(R.id.myhemai_item_img_usaward));
      convertView.setTag(holder);
    }
    else {
      holder = (TaHemaiViewHolder)convertView.getTag();
    }
    // header rows only show the date, the other rows show the record
    if (record.isHeader) {
      holder.titleLayout.setVisibility(View.VISIBLE);
      holder.contentLayout.setVisibility(View.GONE);
      // Only the text before the first space is used, split on dashes. A value shaped yyyy-MM-dd
      // HH:mm gives the parts yyyy, MM and dd, and indexes 1 and 2 form the month-day text. Text
      // with fewer than two dashes throws ArrayIndexOutOfBoundsException.
      this.dateParts = record.date.split(" ")[0].split("-");
      this.dateText = (this.dateParts[1] + "月" + this.dateParts[2] + "日");
      // The weekday shown is index 1 of the splitDateWeekday result.
      this.weekParts = LotteryUtils.splitDateWeekday(record.date);
      holder.date.setText(this.dateText);
      holder.week.setText(this.weekParts[1]);
      if (position == 0) {
        holder.topLine.setVisibility(View.GONE);
        holder.bottomLine.setVisibility(View.GONE);
      }
      else {
        holder.bottomLine.setVisibility(View.GONE);
        holder.topLine.setVisibility(View.GONE);
      }
    }
    else {
      // Record rows hide the title and both dividers and show the content block, since a recycled
      // view may have been a header.
      holder.bottomLine.setVisibility(View.GONE);
      holder.topLine.setVisibility(View.GONE);
      holder.titleLayout.setVisibility(View.GONE);
      holder.contentLayout.setVisibility(View.VISIBLE);
      // The amount and its unit are wrapped in separate font tags so they get different colors in
      // one TextView.
      holder.betMoney.setText(Html.fromHtml("<font color='#197ae4'>" + record.money + "</font>" + "<font color='#b5b5b5'>元</font>"));
      // Two lottery names are mapped to shorter display forms; all other names are shown as
      // received.
      if (record.lotteryName.equals("排列三"))
        holder.lotteryName.setText("排列3");
      else if (record.lotteryName.equals("排列五"))
        holder.lotteryName.setText("排列5");
      else {
        holder.lotteryName.setText(record.lotteryName);
      }

      String issueText;
      // A null issue, or one starting with "-", leaves the field blank. For lottery codes 001, 002
      // and 003 the first two characters are dropped, so "12345" shows as "345期".
      if ((record.issue != null) && (!record.issue.startsWith("-"))) {
        if ((record.lotteryCode.equals("001")) || (record.lotteryCode.equals("002")) || (record.lotteryCode.equals("003")))
          issueText = record.issue.substring(2, record.issue.length());
        else
          issueText = record.issue;
        holder.issue.setText(issueText + "期");
      }
      else {
        holder.issue.setText("");
      }

      // Play way follows the same rule: null or a leading "-" shows nothing.
      if ((record.playWay != null) && (!record.playWay.startsWith("-"))) {
        holder.playWay.setText(record.playWay);
      }
      else {
        holder.playWay.setText("");
      }
      String rewardText;
      // Locked records show the lock image and hide the win icon. If the state maps to the code 1
      // label, the prize label is shown; otherwise the ticket label is.
      if (record.isLocked.equals("1")) {
        holder.winStateIcon.setVisibility(View.INVISIBLE);
        holder.lockIcon.setVisibility(View.VISIBLE);
        holder.lockIcon.setImageResource(R.drawable.betrecordinfo_lockicon);
        if (getTicketStatusText(record.state).equals("出票成功"))
          holder.projectState.setText(getPrizeStatusText(record.bonusState));
        else
          holder.projectState.setText(getTicketStatusText(record.state));
      }
      else
      {
        holder.lockIcon.setVisibility(View.GONE);
        // State "7" is checked first because getTicketStatusText has no label for 7 and would
        // return an empty string.
        if (record.state.equals("7"))
          holder.projectState.setText("撤资");
        else if (getTicketStatusText(record.state).equals("出票成功")) {
          holder.projectState.setText(getPrizeStatusText(record.bonusState));
          // On unlocked rows, the star appears only when bonusState maps to the code 2 label.
          if (getPrizeStatusText(record.bonusState).equals("中奖")) {
            holder.winStateIcon.setVisibility(View.VISIBLE);
            holder.winStateIcon.setBackgroundResource(R.drawable.xbp_xingxing);
          }
          else {
            holder.winStateIcon.setVisibility(View.INVISIBLE);
          }
        }
        else {
          holder.winStateIcon.setVisibility(View.INVISIBLE);
          holder.projectState.setText(getTicketStatusText(record.state));
        }

      }

      // The first test matches any buyType containing that text, and the second needs an exact
      // match; any other value hides the icon.
      if (record.buyType.contains("合买")) {
        holder.buyWayIcon.setVisibility(View.VISIBLE);
        holder.buyWayIcon.setBackgroundResource(R.drawable.hemai_icon);
      }
      else if (record.buyType.equals("追号")) {
        holder.buyWayIcon.setVisibility(View.VISIBLE);
        holder.buyWayIcon.setBackgroundResource(R.drawable.mylottery_zuiqi_icon);
      }
      else {
        holder.buyWayIcon.setVisibility(View.GONE);
      }

      // A non-zero reward overrides the win icon and state text set above. The test compares
      // against the exact string "0.00", so "0" or "0.0" still counts as a reward.
      if (!record.rewardMoney.equals("0.00")) {
        holder.winStateIcon.setVisibility(View.VISIBLE);
        holder.winStateIcon.setBackgroundResource(R.drawable.xbp_xingxing);
        // rewardMoney must parse as a double. Amounts above 99999 show a fixed text: "100000.00"
        // parses to 100000.0 and takes this branch, while "99999.00" is printed with its unit.
        if (Double.valueOf(record.rewardMoney).doubleValue() > 99999.0D) {
          TextView stateView = holder.projectState;
          stateView.setText(this.formatter.formatText(TextFormatter.formatColor("#FF3b30", this.context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney), "金额无法显示")));
        }
        else {
          // The number and the unit are formatted separately with the same color and size, then
          // joined before formatText renders them.
          rewardText = TextFormatter.formatColor("#FF3b30", this.context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney), record.rewardMoney);
          TextView stateView = holder.projectState;
          stateView.setText(this.formatter.formatText(rewardText + TextFormatter.formatColor("#FF3b30", this.context.getResources().getDimensionPixelSize(R.dimen.hemai_rewardmoney), "元")));
        }

      }
      else {
        holder.winStateIcon.setVisibility(View.INVISIBLE);
      }

      // A non-zero voice time is shown followed by two apostrophes, so 15 gives 15''.
      if (record.goodVoiceTime != 0) {
        holder.goodVoiceLayout.setVisibility(View.VISIBLE);
        holder.goodVoiceText.setText(record.goodVoiceTime + "''");
      }
      else {
        holder.goodVoiceLayout.setVisibility(View.GONE);
      }
      // The isBaodi and hasAward flags show their icons only for "1"; both fields must be
      // non-null.
      if (record.isBaodi.equals("1"))
        holder.baodiIcon.setVisibility(View.VISIBLE);
      else {
        holder.baodiIcon.setVisibility(View.GONE);
      }
      if (record.hasAward.equals("1"))
        holder.awardIcon.setVisibility(View.VISIBLE);
      else {
        holder.awardIcon.setVisibility(View.GONE);
      }
    }
    break;

    default:
      convertView = null;
      break;
    }

    return convertView;
  }
}
