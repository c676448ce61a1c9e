package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.MyHorizontalScrollView;

/**
 * Base holder for a match row. Only the activity is set here; the view fields are package or
 * public and are filled in elsewhere.
 */
class ItemViewHolder extends ChoiceListener {
    

    TextView  leagueText;
    TextView  timeText;
    TextView  countText;
    TextView  statusText;
    TextView  halfScoreText;
    TextView  scoreText;
    

    ImageView awayIcon;
    TextView  awayText;
    
    /**
     * Public because ScrollBackClickListener calls scrollBackward on it.
     */
    public MyHorizontalScrollView scrollView;
    
    public LinearLayout leftLayout;
    
    public LinearLayout centerLayout;

    ImageView topIcon;
    TextView  oddsText;
    TextView  handicapText;
    TextView  titleText;
    TextView  subtitleText;
    TextView  remarkText;
    TextView  extraText1;
    TextView  extraText2;
    TextView  extraText3;
    ImageView extraIcon;
    LinearLayout handicapLayout;

    LinearLayout scoreLayout;

    ImageView homeIcon;
    TextView  homeText;

    ImageView leftArrow;
    ImageView bottomIcon;
    ImageView centerIcon;
    ImageView rightArrow;

    final JingcaiZuQiuNewAcitivity activity;

    public ItemViewHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        // The callback goes to ChoiceListener, and the activity is kept separately.
        super(eventCallback);

        this.activity = activity;
    }
}
