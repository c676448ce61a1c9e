/*
 * Base holder for the views of a BeiDan list item: an action bar, a horizontal scroll view, a
 * detail bar, a set of text views and seven icons, plus the owning activity. It extends
 * ChoiceListener and passes the event callback to that constructor, so every holder built on it is
 * also that listener.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.MyHorizontalScrollView;

class BeiDanViewsHolder extends ChoiceListener {
    public LinearLayout actionBar;

    /**
     * ScrollResetClickListener calls scrollBackward on this view, so it must be set before such a
     * click arrives.
     */
    public MyHorizontalScrollView scrollView;

    public LinearLayout detailBar;

    TextView issueText;

    TextView lotteryText;

    TextView timeText;

    TextView statusText;

    TextView moneyText;

    TextView nameText;

    TextView oddsText;

    TextView scoreText;

    TextView teamText;

    TextView handicapText;

    TextView totalText;

    TextView remarkText;

    ImageView iconA;

    ImageView iconB;

    ImageView iconC;

    ImageView iconD;

    ImageView iconE;

    ImageView iconF;

    ImageView iconG;

    final BeiDanActivity activity;

    /**
     * Sets only the activity and the callback; every view field starts as null.
     */
    public BeiDanViewsHolder(BeiDanActivity activity, EventCallback callback) {
        super(callback);
        this.activity = activity;
    }
}
