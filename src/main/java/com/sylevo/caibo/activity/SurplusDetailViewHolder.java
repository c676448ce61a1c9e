package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's views so that a recycled row can be rebound without looking them up again.
 */
final class SurplusDetailViewHolder
{
  ImageView winIcon, lockIcon, buyWayIcon, dividerIcon;
  TextView lotteryName, expendMoney, issue, betMoney, projectState, bonus, dateText, weekText, dividerText, bonusText, bonusText2;
  RelativeLayout rowLayout, contentLayout;
  LinearLayout titleLayout;
}
