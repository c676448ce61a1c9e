/*
 * Plain holder for row views: image views, text views and layouts grouped by type, with no
 * methods. An adapter can keep it as a row's tag and skip repeated lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SurplusDetailViewHolder
{
  ImageView winStateImage, lockImage, buyWayImage, dividerIcon, baodiImage;
  TextView lotteryNameText, expendMoney, issueText, betMoneyText, projectStateText, bonus, dateText, weekText, dividerText, bonusText, bonusText2;
  TextView playWayText, progressText, lineTop, lineBottom, goodVoiceText;
  RelativeLayout rowLayout, contentLayout, goodVoiceLayout;
  LinearLayout titleLayout;
}
