/*
 * Holder for header rows of the basketball list, adding the header's own views to the shared base
 * fields; it passes a null activity and callback, so the base activity field stays null.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BasketHeaderHolder extends BasketViewHolderBase {
    View optionLayout;
    View resultLayout;
    View selectHintView;
    TextView selectionText;
    TextView titleView;
    LinearLayout headerView;
    FrameLayout content;
    ImageView arrowIcon;

    protected BasketHeaderHolder() {
        super(null, null);
    }
}
