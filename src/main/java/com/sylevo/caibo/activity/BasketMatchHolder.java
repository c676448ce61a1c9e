/*
 * Holder for a basketball match row. It adds label, odds and layout views to the base fields and
 * keeps a typed reference to the owning activity.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import android.widget.ImageView;

import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

final class BasketMatchHolder extends BasketViewHolderBase {
    TextView leftLabelText;
    TextView leftOddsText;
    TextView rightLabelText;
    TextView rightOddsText;
    View singleView;
    View tripleView;
    TextView                            leagueView;
    TextView                            oddsView;
    /**
     * Same object as the base class's activity field, since the constructor passes its one
     * argument to both.
     */
    final JingcaiBasketBallActivity     hostActivity;

    public BasketMatchHolder(final JingcaiBasketBallActivity activity,
            final EventCallback callback) {
        super(activity, callback);
        this.hostActivity = activity;
    }
}
