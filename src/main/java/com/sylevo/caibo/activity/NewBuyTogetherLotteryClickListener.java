/*
 * Turns a picked menu label into an action on the owning activity. The action is either a list
 * reload or a jump to the betting screen chosen by the activity's current lotteryCode. The entry
 * used comes from the activity's orderStatuses list, and its resultCode selects which intent
 * factory builds the screen. Several codes first require a logged-in user and show the
 * nologintoast string otherwise. Every branch passes a true flag to its factory.
 */
package com.sylevo.caibo.activity;

import com.sylevo.lottery.bet.OrderStatus;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ResultCallback;

/**
 * Handles menu picks on the buy-together screen. The refresh label reloads the list. The
 * buy label opens the betting screen for lotteryCode.
 */
final class NewBuyTogetherLotteryClickListener
  implements ResultCallback
{
  /**
   * The owning activity, set once in the constructor. Its tab titles, orderStatuses, lotteryCode,
   * systemTime and startActivity are read on every callback.
   */
  final NewBuyTogetherZuiXinRenQiActivity activity;

  NewBuyTogetherLotteryClickListener(NewBuyTogetherZuiXinRenQiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(Object... result)
  {
    // The first argument must be the picked menu label as a String. A label matching neither
    // tabTitleOne nor tabTitleTwo does nothing.
    String str = (String)result[0];
    NewBuyTogetherZuiXinRenQiActivity activity = this.activity;
    if (str.equals(activity.tabTitleOne))
    {
      // The refresh label only reloads through the activity's static reloadList helper and opens
      // no screen.
      NewBuyTogetherZuiXinRenQiActivity.reloadList(activity);
    }
    else if (str.equals(activity.tabTitleTwo))
    {
      // Only the first entry whose resultCode equals lotteryCode is used. If no entry
      // matches, no screen opens.
      for (int i = 0; i < activity.orderStatuses.size(); i++)
      {
        // equals is called on each entry's resultCode up to the match, so every entry scanned must
        // have a non-null resultCode.
        if (activity.orderStatuses.get(i).resultCode.equals(activity.lotteryCode))
        {
          OrderStatus orderStatus = activity.orderStatuses.get(i);
          // These three codes share one screen, and the code itself is passed on as the last
          // argument.
          if ((orderStatus.resultCode.equals("012")) || (orderStatus.resultCode.equals("013")) || (orderStatus.resultCode.equals("019")))
          {
            activity.startActivity(KuaiSanActivity.createIntent(activity, orderStatus.shortTime, true, orderStatus.resultCode));
          }
          else if (orderStatus.resultCode.equals("001"))
          {
            activity.startActivity(GCShuangseqiuActivity.newHemaiIntent(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("006"))
          {
            activity.startActivity(ShiShiCaiActivity.createIntent(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("014"))
          {
            activity.startActivity(ChongQingShiShiCaiActivity.createIntent(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("002"))
          {
            activity.startActivity(FuCai3DActivity.createIntent(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("113"))
          {
            activity.startActivity(GCBigLotteryActivity.createHemaiIntent(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("119"))
          {
            // This branch and the "011" one pass an empty string where most other branches pass
            // shortTime.
            activity.startActivity(ShiYiXuanWuActivity.newIntent(activity, "", true, orderStatus.resultCode));
          }
          else if (orderStatus.resultCode.equals("011"))
          {
            activity.startActivity(HappyTenActivity.buildIntentWithFlag(activity, "", true));
          }
          else if (orderStatus.resultCode.equals("108"))
          {
            activity.startActivity(PaiLieThreeActivity.createLotteryIntentWithFlag(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("003"))
          {
            activity.startActivity(SevenHappyActivity.newSingleBetIntent(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("109"))
          {
            activity.startActivity(LotteryRankFiveActivity.createIntentWithFlag(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("110"))
          {
            activity.startActivity(LotterySevenStartActivity.newFlagIntent(activity, orderStatus.shortTime, true));
          }
          else if (orderStatus.resultCode.equals("201"))
          {
            // Codes 201, 300, 301, 400 and 200 check login first. When the user is not logged in,
            // only the nologintoast string is shown as a long toast and no screen opens.
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              activity.showLongToast(activity.getString(R.string.nologintoast));
            else
              activity.startActivity(JingcaiZuQiuNewAcitivity.createIntent(activity, false, activity.systemTime, true));
          }
          else if (orderStatus.resultCode.equals("300"))
          {
            // Codes 300 and 301 open the same screen through createHemaiIntent, differing only in
            // the count argument: 14 for "300" and 9 for "301". Both also pass the entry's
            // prefixText.
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              activity.showLongToast(activity.getString(R.string.nologintoast));
            else
              activity.startActivity(ShengfuRenJiuActivity.createHemaiIntent(activity, false, 14, orderStatus.shortTime, orderStatus.prefixText, true));
          }
          else if (orderStatus.resultCode.equals("301"))
          {
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              activity.showLongToast(activity.getString(R.string.nologintoast));
            else
              activity.startActivity(ShengfuRenJiuActivity.createHemaiIntent(activity, false, 9, orderStatus.shortTime, orderStatus.prefixText, true));
          }
          else if (orderStatus.resultCode.equals("400"))
          {
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
            {
              activity.showLongToast(activity.getString(R.string.nologintoast));
            }
            else
            {
              String str6 = activity.systemTime;
              activity.startActivity(BeiDanActivity.buildIntent(activity, orderStatus.shortTime, true));
            }
          }
          else if (orderStatus.resultCode.equals("200"))
          {
            // Like "201", this branch passes the activity's systemTime rather than the entry's
            // shortTime.
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              activity.showLongToast(activity.getString(R.string.nologintoast));
            else
              activity.startActivity(JingcaiBasketBallActivity.createIntent(activity, activity.systemTime, true));
          }
          // The search stops at the first match. If the matched code fits none of the branches
          // above, nothing happens and later entries are not checked.
          return;
        }
      }
    }
  }
}
