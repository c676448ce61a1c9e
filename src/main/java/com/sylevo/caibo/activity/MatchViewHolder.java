/*
 * View holder for a basketball match row. It extends BasketViewHolderBase with extra text and
 * layout slots. The constructor passes the activity and callback to the base and keeps the
 * activity in a field.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

final class MatchViewHolder extends BasketViewHolderBase
{
  TextView oddsView;
  TextView secondText;
  TextView thirdText;
  TextView fourthText;
  TextView fifthText;
  LinearLayout firstLayout;
  LinearLayout secondLayout;
  LinearLayout thirdLayout;
  LinearLayout fourthLayout;
  LinearLayout homeLayout;
  LinearLayout guestLayout;
  LinearLayout drawLayout;
  LinearLayout detailLayout;
  TextView leagueNameText;
  /**
   * The same activity that the base constructor receives.
   */
  final JingcaiBasketBallActivity activity;

  public MatchViewHolder(JingcaiBasketBallActivity activity, EventCallback callback)
  {
    super(activity, callback);
    this.activity = activity;
  }
}
