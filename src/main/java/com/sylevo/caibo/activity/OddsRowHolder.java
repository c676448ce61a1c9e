/*
 * View holder for a match card with win, draw and lose buttons, each with odds text, tip text and
 * an arrow image, plus a name text and one more odds value. It only adds these fields to the match
 * card holder.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

final class OddsRowHolder extends MatchCardHolder {
    TextView nameText;
    LinearLayout btnWin;
    TextView winSpView;
    LinearLayout btnDraw;
    TextView drawSpView;
    TextView loseSpView;
    LinearLayout btnLose;
    TextView winTipView;
    TextView drawTipView;
    TextView loseTipView;
    TextView oddsValue7;
    ImageView winArrow;
    ImageView drawArrow;
    ImageView loseArrow;

    final JingcaiZuQiuNewAcitivity activity;

    public OddsRowHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }
}
