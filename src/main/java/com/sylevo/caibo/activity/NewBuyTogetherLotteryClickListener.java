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
  final NewBuyTogetherZuiXinRenQiActivity activity;

  NewBuyTogetherLotteryClickListener(NewBuyTogetherZuiXinRenQiActivity paramNewBuyTogetherZuiXinRenQiActivity)
  {
    this.activity = paramNewBuyTogetherZuiXinRenQiActivity;
  }

  @Override
  public final void onResult(Object... paramArrayOfObject)
  {
    // The first argument must be the picked menu label as a String. A label matching neither
    // tabTitleOne nor tabTitleTwo does nothing.
    String str = (String)paramArrayOfObject[0];
    NewBuyTogetherZuiXinRenQiActivity localActivity = this.activity;
    if (str.equals(localActivity.tabTitleOne))
    {
      NewBuyTogetherZuiXinRenQiActivity.reloadList(localActivity);
    }
    else if (str.equals(localActivity.tabTitleTwo))
    {
      // Only the first entry whose resultCode equals lotteryCode is used. If no entry
      // matches, no screen opens.
      for (int i = 0; i < localActivity.orderStatuses.size(); i++)
      {
        if (localActivity.orderStatuses.get(i).resultCode.equals(localActivity.lotteryCode))
        {
          OrderStatus localOrderStatus = localActivity.orderStatuses.get(i);
          // These three codes share one screen, so the code itself is passed along to tell them
          // apart.
          if ((localOrderStatus.resultCode.equals("012")) || (localOrderStatus.resultCode.equals("013")) || (localOrderStatus.resultCode.equals("019")))
          {
            localActivity.startActivity(KuaiSanActivity.createIntent(localActivity, localOrderStatus.shortTime, true, localOrderStatus.resultCode));
          }
          else if (localOrderStatus.resultCode.equals("001"))
          {
            localActivity.startActivity(GCShuangseqiuActivity.newHemaiIntent(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("006"))
          {
            localActivity.startActivity(ShiShiCaiActivity.createIntent(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("014"))
          {
            localActivity.startActivity(ChongQingShiShiCaiActivity.createIntent(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("002"))
          {
            localActivity.startActivity(FuCai3DActivity.createIntent(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("113"))
          {
            localActivity.startActivity(GCBigLotteryActivity.createHemaiIntent(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("119"))
          {
            // This branch and the next pass an empty string where the others pass shortTime.
            localActivity.startActivity(ShiYiXuanWuActivity.newIntent(localActivity, "", true, localOrderStatus.resultCode));
          }
          else if (localOrderStatus.resultCode.equals("011"))
          {
            localActivity.startActivity(HappyTenActivity.buildIntentWithFlag(localActivity, "", true));
          }
          else if (localOrderStatus.resultCode.equals("108"))
          {
            localActivity.startActivity(PaiLieThreeActivity.createLotteryIntentWithFlag(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("003"))
          {
            localActivity.startActivity(SevenHappyActivity.newSingleBetIntent(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("109"))
          {
            localActivity.startActivity(LotteryRankFiveActivity.createIntentWithFlag(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("110"))
          {
            localActivity.startActivity(LotterySevenStartActivity.newFlagIntent(localActivity, localOrderStatus.shortTime, true));
          }
          else if (localOrderStatus.resultCode.equals("201"))
          {
            // This code and every code after it need a logged-in user. Without one, a long toast
            // is shown and no screen opens.
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              localActivity.showLongToast(localActivity.getString(R.string.nologintoast));
            else
              localActivity.startActivity(JingcaiZuQiuNewAcitivity.createIntent(localActivity, false, localActivity.systemTime, true));
          }
          else if (localOrderStatus.resultCode.equals("300"))
          {
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              localActivity.showLongToast(localActivity.getString(R.string.nologintoast));
            else
              localActivity.startActivity(ShengfuRenJiuActivity.createHemaiIntent(localActivity, false, 14, localOrderStatus.shortTime, localOrderStatus.prefixText, true));
          }
          else if (localOrderStatus.resultCode.equals("301"))
          {
            // This opens the same screen as "300" and differs only in passing 9 instead of 14.
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              localActivity.showLongToast(localActivity.getString(R.string.nologintoast));
            else
              localActivity.startActivity(ShengfuRenJiuActivity.createHemaiIntent(localActivity, false, 9, localOrderStatus.shortTime, localOrderStatus.prefixText, true));
          }
          else if (localOrderStatus.resultCode.equals("400"))
          {
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
            {
              localActivity.showLongToast(localActivity.getString(R.string.nologintoast));
            }
            else
            {
              String str6 = localActivity.systemTime;
              localActivity.startActivity(BeiDanActivity.buildIntent(localActivity, localOrderStatus.shortTime, true));
            }
          }
          else if (localOrderStatus.resultCode.equals("200"))
          {
            if (!NewBuyTogetherZuiXinRenQiActivity.isLoggedIn())
              localActivity.showLongToast(localActivity.getString(R.string.nologintoast));
            else
              localActivity.startActivity(JingcaiBasketBallActivity.createIntent(localActivity, localActivity.systemTime, true));
          }
          // The method returns after the first match even when its code has no branch, so an
          // unlisted code opens nothing.
          return;
        }
      }
    }
  }
}
