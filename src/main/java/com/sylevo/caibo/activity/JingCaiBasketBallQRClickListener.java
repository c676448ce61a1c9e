/*
 * Click listener that reopens the basketball selection screen from the QR screen. It passes the
 * played issue, the isHemai() flag, the bet items, the selected item names and the bet mode. The
 * QR screen is not finished, so it stays on the back stack.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class JingCaiBasketBallQRClickListener
    implements android.view.View.OnClickListener
{
    final JingCaiBasketBallQRActivity activity;

    JingCaiBasketBallQRClickListener(JingCaiBasketBallQRActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = JingcaiBasketBallActivity.createIntentWithSelection(activity, activity.playedIssue, activity.isHemai(), activity.betItems, activity.selectedItemNames, activity.getBetMode());
        activity.startActivity(intent);
    }
}
