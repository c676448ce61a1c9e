/*
 * Shared view holder for basketball list rows. It is a ChoiceListener built around an
 * EventCallback and carries fields for every view any row type might use, so listeners and
 * callbacks can take any row through one type. Most fields are package-private and are read by
 * classes in this package. For example, BackgroundNormalCallback resets sfText, the win-lose
 * listeners recolour rightLayout, and HandicapSelectListener recolours bottomLayout.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.MyHorizontalScrollView;

class BasketViewHolderBase extends ChoiceListener {
    /**
     * No field is set in this class, so each view stays null until other code assigns it; a row
     * type that never uses a field leaves it null.
     */
    TextView timeView;
    TextView homeNameView;
    TextView guestNameView;
    TextView scoreView;
    ImageView flagImage;
    TextView numText;
    TextView awayOddsText;
    TextView awayResultText;
    View betLayout;
    TextView centerText;
    TextView dateText;
    TextView homeOddsText;
    TextView homeResultText;
    LinearLayout infoLayout;
    View leftOptionView;
    View leftTagView;
    ImageView loseLogo;
    LinearLayout parentLayout;
    View rightOptionView;
    View rightTagView;
    TextView scoreText;
    TextView stateText;
    TextView statusText;
    ImageView winLogo;
    ImageView                       iconImage;
    ImageView                       danImage;
    ImageView                       arrowImage;
    TextView                        numberText;
    TextView                        leagueText;
    TextView                        timeText;
    LinearLayout                    spfLayout;
    /**
     * These three layouts are public, unlike the rest, so code outside this package can reach
     * them.
     */
    public LinearLayout             leftLayout;
    public LinearLayout             centerLayout;
    public MyHorizontalScrollView   scrollView;
    TextView                        homeText;
    TextView                        guestText;
    TextView                        handicapText;
    TextView                        spfText;
    TextView                        sfText;
    TextView                        rqText;
    TextView                        dxText;
    TextView                        bfText;
    LinearLayout                    rqLayout;
    TextView                        bqcText;
    TextView                        zjqText;
    TextView                        firstOddsText;
    TextView                        secondOddsText;
    TextView                        thirdOddsText;
    TextView                        fourthOddsText;
    TextView                        fifthOddsText;
    TextView                        sixthOddsText;
    LinearLayout                    dxLayout;
    LinearLayout                    bfLayout;
    LinearLayout                    rightLayout;
    LinearLayout                    bottomLayout;
    /**
     * Null for header rows, whose holder passes null here.
     */
    final JingcaiBasketBallActivity activity;

    /**
     * The callback is handed to the ChoiceListener constructor; the activity is only stored.
     */
    public BasketViewHolderBase(final JingcaiBasketBallActivity activity,
            final EventCallback callback) {
        super(callback);
        this.activity = activity;
    }
}
