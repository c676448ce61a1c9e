/*
 * Caches the views of one hot-star row layout, so HotStarItemAdapter and HotStarExpandableAdapter
 * look them up once per inflated row and reuse them through the row's tag. The numbered fields
 * come in sets of six, where image, text and frame n all belong to level n of a HotStarItem.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class HotStarItemHolder {
    LinearLayout caizhongLayout;
    TextView caizhongText;
    Button starButton;
    ImageView levelImage1;
    ImageView levelImage2;
    ImageView levelImage3;
    ImageView levelImage4;
    ImageView levelImage5;
    ImageView levelImage6;
    TextView levelText1;
    TextView levelText2;
    TextView levelText3;
    TextView levelText4;
    TextView levelText5;
    TextView levelText6;
    FrameLayout levelFrame1;
    FrameLayout levelFrame2;
    FrameLayout levelFrame3;
    FrameLayout levelFrame4;
    FrameLayout levelFrame5;
    FrameLayout levelFrame6;
    ImageView portraitImage;
    TextView nameText;
    TextView awardMoneyText;
    final StrategyHotStarActivity activity;

    HotStarItemHolder(StrategyHotStarActivity activity) {
        this.activity = activity;
    }
}
