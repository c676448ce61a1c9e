/*
 * Holder for a basketball title row, adding week, rate, status and name views to the base fields.
 * Its own flagImage hides the base field of the same name, so code typed as the base class reads a
 * different field.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

final class BasketTitleHolder extends BasketViewHolderBase {
    TextView matchText;
    View oddsLayout;
    TextView rateText;
    TextView selectText;
    ImageView statusImage;
    TextView weekLabel;
    TextView weekText;
    TextView                            nameText;
    ImageView                           flagImage;
    /**
     * Same object as the base class's activity field, since the constructor passes its one
     * argument to both.
     */
    final JingcaiBasketBallActivity     hostActivity;

    public BasketTitleHolder(final JingcaiBasketBallActivity activity,
            final EventCallback callback) {
        super(activity, callback);
        this.hostActivity = activity;
    }
}
