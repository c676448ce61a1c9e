/*
 * Holds the view references of one hall list row, built on ChoiceListener with a null argument,
 * and keeps the owning activity.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;

final class NewHallItemViewHolder extends ChoiceListener
{
    LinearLayout parentLayout;
    LinearLayout container;
    TextView detailText;
    TextView timeText;
    TextView titleText;
    TextView stateText;
    TextView valueText;
    ImageView leftIcon;
    ImageView rightIcon;
    LinearLayout extraContainer;
    final GCNewHallActivity activity;

    public NewHallItemViewHolder(GCNewHallActivity gcnewhallactivity)
    {
        // The parent constructor gets null here.
        super(null);
        activity = gcnewhallactivity;
    }
}
