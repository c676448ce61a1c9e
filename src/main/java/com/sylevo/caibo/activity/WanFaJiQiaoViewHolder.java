/*
 * Holds references to one row's views: text views, an icon, six frame layouts with six matching
 * text views, and a circular progress bar. A row can then be refilled without repeated view
 * lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentarex.widget.CircleProgressBar;

final class WanFaJiQiaoViewHolder {
    TextView dateView;
    ImageView iconView;
    TextView timeView;
    TextView countView;
    TextView titleView;
    FrameLayout layoutOne;
    FrameLayout layoutTwo;
    FrameLayout layoutThree;
    FrameLayout layoutFour;
    FrameLayout layoutFive;
    FrameLayout layoutSix;
    TextView valueOne;
    TextView valueTwo;
    TextView valueThree;
    TextView valueFour;
    TextView valueFive;
    TextView valueSix;
    CircleProgressBar progressBar;
}
