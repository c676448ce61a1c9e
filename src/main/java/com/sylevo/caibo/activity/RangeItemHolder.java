/*
 * Adds view fields only. The constructor passes both arguments to MatchCardHolder and sets nothing
 * else.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

/**
 * Holder of a mixed-pass row (play type 19): one cell per play (win/draw/lose, handicap, score,
 * total goals, half/full time), each with its picked-options text, a tip shown while nothing is
 * picked and a "more" mark when the picks need two rows.
 */
final class RangeItemHolder extends MatchCardHolder {
    LinearLayout winLayout;
    TextView     winTextView;
    TextView     winTipView;
    TextView     winMoreView;
    LinearLayout letLayout;
    TextView     letTextView;
    TextView     letTipView;
    TextView     letMoreView;
    LinearLayout scrollLayout;
    TextView     scrollTextView;
    TextView     scrollTipView;
    TextView     goalsMoreView;
    LinearLayout fenchaLayout;
    TextView     fenchaTextView;
    TextView     fenchaTipView;
    TextView     matchMoreView;
    LinearLayout halfAllLayout;
    TextView     halfAllTextView;
    TextView     halfAllTipView;
    TextView     halfMoreView;
    ImageView    shengLogo;
    ImageView    pingLogo;
    ImageView    fuLogo;
    ImageView    rangShengLogo;
    ImageView    rangPingLogo;
    ImageView    rangFuLogo;
    View         normalPanel;
    View         mixPanel;

    /**
     * No views are looked up here; every field stays null until the inflating code assigns it.
     */
    RangeItemHolder(JingcaiZuQiuNewAcitivity activity, EventCallback eventCallback) {
        super(activity, eventCallback);
    }
}
