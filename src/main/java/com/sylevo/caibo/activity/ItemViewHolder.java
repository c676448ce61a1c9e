/*
 * Base view holder for one football match list row. It is a ChoiceListener built from an event
 * callback, and it holds references to the row's league, time, team, score, odds and menu views.
 * It also holds a horizontal scroll view with content and menu layouts. The fields start null and
 * are assigned from outside; MatchCardHolder extends this class.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.MyHorizontalScrollView;

class ItemViewHolder extends ChoiceListener {
    

    TextView  leagueView;
    TextView  timeView;
    TextView  idView;
    TextView  statusText;
    TextView  matchView;
    TextView  scoreText;
    TextView  optionsText;
    ImageView statusView;
    View      expandView;
    TextView  danMenu;
    TextView  bafangMenu;
    TextView  bifenMenu;
    TextView  zhuanjiaMenu;
    TextView  openMenu;
    

    ImageView loseLogo;
    TextView  awayView;
    
    /**
     * Public, unlike the other views, so code outside this package can reach the scroll view,
     * content and menu layouts.
     */
    public MyHorizontalScrollView scrollView;
    
    public LinearLayout contentView;
    
    public LinearLayout menuView;

    ImageView emptyBadge;
    TextView  oddsText;
    TextView  handicapView;
    TextView  titleText;
    TextView  selectionText;
    TextView  danguanTagView;
    TextView  scoreView1;
    TextView  scoreView2;
    TextView  scoreView3;
    ImageView extraView;
    LinearLayout optionsLayout;

    LinearLayout scoreLayout;

    ImageView winLogo;
    TextView  homeView;

    ImageView leftArrow;
    ImageView bottomIcon;
    ImageView drawLogo;
    ImageView rightArrow;

    final JingcaiZuQiuNewAcitivity activity;

    public ItemViewHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        // Only the event callback goes to ChoiceListener. The activity is stored separately in a
        // final field here.
        super(eventCallback);

        this.activity = activity;
    }
}
