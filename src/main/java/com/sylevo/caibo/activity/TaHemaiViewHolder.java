/*
 * Caches the child views of one TaHemaiAdapter row so a recycled row is rebound without new
 * lookups. Header fields and record fields share this one holder because both row kinds come from
 * the same layout. It also keeps a reference to the adapter that created it.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TaHemaiViewHolder
{
  final TaHemaiAdapter owner;
  ImageView winStateIcon;
  TextView lotteryName;
  TextView playWay;
  ImageView buyWayIcon;
  TextView issue;
  TextView betMoney;
  TextView projectState;
  TextView topLine;
  TextView bottomLine;
  ImageView lockIcon;
  TextView goodVoiceText;
  RelativeLayout goodVoiceLayout;
  ImageView baodiIcon;
  TextView date;
  TextView week;
  LinearLayout titleLayout;
  RelativeLayout contentLayout;
  ImageView awardIcon;

  TaHemaiViewHolder(TaHemaiAdapter adapter)
  {
    this.owner = adapter;
  }
}
