/*
 * Caches the views of one match row so a recycled row can be rebound without new lookups. The
 * constructor passes the given callback to the ChoiceListener base class. FirstRowAdapter fills
 * the fields on inflate, and getMenuViews lists the three outcome buttons for wiring click
 * listeners.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.MyHorizontalScrollView;

import java.util.ArrayList;

final class ItemHolder extends ChoiceListener {

    /**
     * Cached list behind getMenuViews; it stays null until the first call.
     */
    ArrayList<View> menuViews;
    final ShengfuRenJiuActivity activity;
    TextView homeTeam;
    TextView matchId;
    ImageView pingLogo;
    TextView analysisButton;
    TextView bifenButton;
    TextView awayTeam;
    TextView loseSp;
    ImageView drawWinLogo;
    TextView danButton;
    TextView winSp;
    public LinearLayout contentLayout;
    TextView timeText;
    TextView winTip;
    TextView drawSp;
    TextView bafangButton;
    LinearLayout winButton;
    public LinearLayout menuLayout;
    TextView leagueName;
    ImageView homeLogo;
    TextView zhuanjiaButton;
    ImageView loseWinLogo;
    TextView drawTip;
    ImageView winLogo;
    TextView handicapText;
    LinearLayout drawButton;
    ImageView statusImage;
    TextView loseTip;
    LinearLayout loseButton;
    TextView resultText;
    public MyHorizontalScrollView scrollView;
    ImageView awayLogo;

    public ItemHolder(ShengfuRenJiuActivity activity, EventCallback callback) {
        super(callback);
        this.activity = activity;
    }

    /**
     * The list is built on the first call and then reused. It must not be called before the win,
     * draw and lose buttons are assigned, or it keeps nulls for good.
     */
    public final ArrayList<View> getMenuViews() {
        if (menuViews == null) {
            menuViews = new ArrayList<View>();
            menuViews.add(winButton);
            menuViews.add(drawButton);
            menuViews.add(loseButton);
        }
        return menuViews;
    }
}
