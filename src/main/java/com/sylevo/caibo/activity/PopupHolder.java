package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

/**
 * Holder for popup item rows. ItemSelectClickListener passes it to the activity when a pick is
 * made or undone.
 */
final class PopupHolder extends MatchCardHolder {
    TextView      titleText;
    LinearLayout  layout1;
    TextView      valueText1;
    TextView      valueText2;
    TextView      valueText3;
    TextView      valueText4;
    LinearLayout  layout2;

    final JingcaiZuQiuNewAcitivity activity;

    public PopupHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }
}
