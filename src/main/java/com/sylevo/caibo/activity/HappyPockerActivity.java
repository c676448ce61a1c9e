/*
 * Drives the betting screen for lottery code "122", whose draws show three cards. Five option
 * lists (flush for play types 0 and 1, straight for 2, leopard for 3, pair for 4, any for 5 to 10)
 * are built on first use and each is shown through its own adapter. All five feed one shared grid,
 * and a single baoxuan checkbox serves play types 0 to 4. onPlayWaySelected calls switchPlayType
 * to swap the grid, the box and the hints; the checked options flow through buildSelectionMap into
 * getBetMoney, onSelectionChanged and getCustomBetList. onResult handles three reply codes: 1583
 * sets the issue and countdown, 1544 shows the latest draw, and 805 colours the options by mission
 * counts.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.betting.LotteryBetHelper;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.response.ResponseRealInfo;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

@SuppressLint("ResourceAsColor")
public class HappyPockerActivity extends NumLotteryActivity {

    /**
     * Static, so every instance of this screen shares it; onStop cancels it and sets it back to
     * null.
     */
    static Timer refreshTimer;

    /*top of the pocker*/
    RelativeLayout topClickLayout;
    /**
     * Filled in onResult (code 1544) with an IssueResultAdapter over the parsed recent results.
     */
    ListView topIssueList;
    /**
     * updateExpiryText writes closeTimeText and countdownText from issueNo, issueStatus and
     * isExpired.
     */
    TextView issueText, closeTimeText, countdownText;
    /**
     * showBallView writes the three cards of the latest draw here, and startDrawAnimation spins
     * these same three views.
     */
    TextView kjOneText, kjTwoText, kjThreeText;
    ImageView downArrowImage;

    /**
     * Shown only for the any-select play types 5 to 10; switchPlayType hides it for every other
     * type.
     */
    LinearLayout quickSelectLayout;
    /**
     * All five share quickSelectListener, and clearQuickSelects unchecks them during
     * resetSelections.
     */
    CheckBox quickAllBox, quickBigBox, quickOddBox, quickEvenBox, quickSmallBox;
    TextView singleSelectText;

    /**
     * Holds the shared baoxuan box; it is visible for play types 0 to 4 and hidden for 5 to 10.
     */
    LinearLayout baoxuanLayout;
    TextView baoxuanTipText;

    /*middle of the pocker*/
    LinearLayout numberLayout;
    TextView singleTipText;

    /**
     * The one grid for every play type; switchPlayType replaces its adapter and column count each
     * time the play type changes.
     */
    GridView numberGrid;
    TextView hintText;

    /**
     * Default limit. It is replaced by interval from the issue response when that field is not
     * empty.
     */
    int betLimit = 90;
    /**
     * Current play type, 0 to 10. It picks the option list, the adapter, the mission key and the
     * prize text in nearly every method here.
     */
    byte playType;
    boolean enabled = true;
    TimerTask countdownTask;

    RelativeLayout countdownLayout;

    /**
     * Each list is created once by its getter and never replaced. Checked flags and mission values
     * therefore survive a play-type switch until resetSelections or clearMissions clears them.
     */
    ArrayList<BonusOption> anyNumbers, leopardNumbers, pairNumbers, straightNumbers, flushNumbers;
    /**
     * One holder reused by play types 0 to 4. countFlushSelected and countStraightSelected count
     * its box, but the leopard and pair counts do not.
     */
    BallViewHolder baoxuanHolder;
    /**
     * Built in onCreate over the same list objects that the getters return, so calling
     * notifyDataSetChanged after changing a list is enough to redraw it.
     */
    PockerBallAdapter leopardAdapter, pairAdapter, straightAdapter, flushAdapter, anyAdapter;

    /**
     * Created during field initialisation with this activity, so they exist before onCreate runs.
     */
    View.OnClickListener quickSelectListener = new PockerFilterClickListener(this);
    View.OnClickListener numberClickListener = new PockerTagClickListener(this);
    /**
     * Receives what=1 after onResult has set countTime from the issue reply.
     */
    Handler countdownHandler = new CountdownTimerHandler(this);
    /**
     * Receives message 3 when a draw line differs from the last one shown.
     */
    Handler resultHandler = new PockerMessageHandler(this);
    /**
     * Receives what=1 on a new draw, but only when pendingCount is above zero.
     */
    Handler tipsHandler = new PockerStartHandler(this);

    TextView winTipText;

    /**
     * Passed to reportBet in onCreate and again when a new draw arrives.
     */
    int ballCount = 1;

    /**
     * Seconds left in the current issue, computed from remainTime in onResult before
     * countdownHandler is told.
     */
    long countTime = 0;

    /**
     * Set when the issue reply carries an empty issue; updateExpiryText then shows the fixed
     * closing text and an empty countdown.
     */
    boolean isExpired = false;
    /**
     * Makes sure the lottery request in onResult (code 1583) is sent only for the first matching
     * reply.
     */
    boolean statsReported = false;
    boolean panelExpanded = false;

    Animation mTipsAnimation;

    /**
     * First LotteryDetail from the 805 reply. It stays null until that reply arrives, and the
     * mission code in switchPlayType and updateMissionText skips while it is null.
     */
    LotteryDetail lastDrawResult;
    /**
     * Raw draw lines of the last 1544 reply; only element 0 is compared to tell whether a new draw
     * has come in.
     */
    String[] lastIssueResults;

    /**
     * Read by updateExpiryText and never assigned in this class. It must be non-null there, and it
     * must start with two digits unless it equals the presale text.
     */
    String issueStatus;
    /**
     * True while the bottom tips layout is shown or animating in. This keeps onSelectionChanged
     * from restarting the show animation on each change.
     */
    boolean tipsShown = false;
    LinearLayout tipsLayout;
    /**
     * Cleared by every 1583 reply, whatever the reply contains.
     */
    boolean requestPending;

    /**
     * When above zero, a new draw also sends what=1 to tipsHandler.
     */
    int pendingCount = 0;
    /**
     * Holds the last value dpToPixels computed; each call overwrites it.
     */
    Float densityPx = null;
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    Timer countdownTimer = null;
    /**
     * Becomes true once an 805 reply with at least one LotteryDetail arrives.
     */
    Boolean hasDrawData = false;


    /**
     * Packs the issue number and the hemai flag under the parent's EXTRA_ISSUE and EXTRA_IS_HEMAI
     * keys, so callers need not know those key names.
     */
    public static Intent createIntent(Context context, String issueNo, boolean isHemai) {
        Intent intent = new Intent(context, HappyPockerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ISSUE, issueNo);
        bundle.putBoolean(EXTRA_IS_HEMAI, isHemai);
        intent.putExtras(bundle);
        return intent;
    }

    private void switchPlayType(byte playType) {
        // Clears every list and the box before the new type is stored. Checks made under the old
        // play type therefore cannot leak into the new type's bet map or money.
        this.resetSelections();

        this.playType = playType;
        // Sets playWay to the two-digit code for the new type and shows the short title with the
        // issue number.
        this.updatePlayTitle(playType);
        setRandomEnabled(true);

        baoxuanLayout.setVisibility(View.GONE);
        quickSelectLayout.setVisibility(View.GONE);
        // The six any-select types share one 13-option list laid out in 5 columns. The top baoxuan
        // row, the number panel and the baoxuan tip are all hidden for them.
        if (playType == 5 || playType == 6
                || playType == 7 || playType == 8
                || playType == 9 || playType == 10) {
            // any-select play ways, layout without top
            numberGrid.setAdapter(anyAdapter);
            quickSelectLayout.setVisibility(View.VISIBLE);

            numberGrid.setNumColumns(5);

            numberLayout.setVisibility(View.GONE);
            baoxuanTipText.setVisibility(View.GONE);
        } else if (playType == 3) {
            // layout with top, leopard play way
            numberGrid.setAdapter(leopardAdapter);
            // Leopard uses 3 columns. The mission key passed to updateMissionText here (9) is the
            // same one onResult uses for the leopard list.
            setStraightPlay();
            showGridPanel();

            baoxuanLayout.setVisibility(View.VISIBLE);//top
            // The bottom padding is converted from 25 dp, so the box label sits at the same
            // physical height on every screen density.
            baoxuanHolder.checkBox.setPadding(0, 0, 0, dpToPixels(25));
            baoxuanHolder.checkBox.setText("\u8c79\u5b50\u5305\u9009");
            baoxuanHolder.checkBox.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_baoxuan);

            if (lastDrawResult != null) markBaoxuanHits(lastDrawResult, getFlushNumbers(), 9);
            // Fills the box's mission text from the "baoxuan" entry for key 9; without a draw
            // result it keeps its earlier text.
            updateMissionText(9);

        } else if (playType == 4) {
            // layout with top, pair play way
            setQuadPlay();
            showGridPanel();
            baoxuanLayout.setVisibility(View.VISIBLE);
            baoxuanHolder.checkBox.setPadding(0, 0, 0, dpToPixels(25));
            baoxuanHolder.checkBox.setText("\u5bf9\u5b50\u5305\u9009");
            baoxuanHolder.checkBox.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_baoxuan);
            if (lastDrawResult != null) markBaoxuanHits(lastDrawResult, getFlushNumbers(), 10);
            updateMissionText(10);

            // The adapter is set after the box setup; the grid still shows the pair list because
            // nothing else sets an adapter in this branch.
            numberGrid.setAdapter(pairAdapter);
        } else if (playType == 2) {
            /* layout with top, straight play way */
            numberGrid.setAdapter(straightAdapter);
            // Straight uses 3 columns and mission key 8, matching the key onResult uses for the
            // straight list.
            setStraightPlay();
            showGridPanel();
            baoxuanLayout.setVisibility(View.VISIBLE);
            baoxuanHolder.checkBox.setPadding(0, 0, 0, dpToPixels(25));
            baoxuanHolder.checkBox.setText("\u987a\u5b50\u5305\u9009");
            baoxuanHolder.checkBox.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_baoxuan);
            if (lastDrawResult != null) markBaoxuanHits(lastDrawResult, getFlushNumbers(), 8);
            updateMissionText(8);

        } else if (playType == 0 || playType == 1) {
            // Flush (0) and flush-straight (1) share the 4-option flush list and a different box
            // background. They differ only in label and mission key, 6 versus 7.
            setQuadPlay();
            showGridPanel();
            baoxuanLayout.setVisibility(View.VISIBLE);
            baoxuanHolder.checkBox.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_tonghua_baoxuan);
            if (playType == 0) {
                /*flush*/
                baoxuanHolder.checkBox.setPadding(0, 0, 0, dpToPixels(25));
                baoxuanHolder.checkBox.setText("\u540c\u82b1\u5305\u9009");
                // Marks the flush list by key 6. Type 1 below marks the same list by key 7, so the
                // counts shown always belong to the type that ran last.
                if (lastDrawResult != null) markMissionHits(lastDrawResult, getFlushNumbers(), 6);
                updateMissionText(6);

            } else {
                /*flush with straight*/
                baoxuanHolder.checkBox.setPadding(0, 0, 0, dpToPixels(25));
                baoxuanHolder.checkBox.setText("\u540c\u82b1\u987a\u5305\u9009");
                if (lastDrawResult != null)
                    markMissionHits(lastDrawResult, getFlushNumbers(), 7);
                updateMissionText(7);
            }
            numberGrid.setAdapter(flushAdapter);

        }

        // Sends the same message 2 that a click on the countdown area sends when the scroll view
        // is at the top.
        this.refreshHandler.sendEmptyMessage(2);
    }

    /**
     * Takes the value of the entry keyed "baoxuan" from the current mission options; if several
     * match, the last one wins, and if none match the text becomes empty. Its visibility follows
     * the key_is_showmission preference, which defaults to shown.
     */
    private void updateMissionText(int playType) {
        if (lastDrawResult != null) {
            String missionText = "";
            for (BetOption betOption : lastDrawResult.getOrCreateOptions(playType)) {
                if (betOption.getOptionKey().equals("baoxuan")) {
                    missionText = "" + betOption.getOptionValue();
                }
            }
            baoxuanHolder.missionText.setText(missionText);
            boolean showMission = SharedPrefsUtil.getBooleanWithDefault(this.context, "key_is_showmission", true);
            baoxuanHolder.missionText.setVisibility(showMission ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Stores each option's mission count in its selectedIndex, where -1 means no data, then
     * colours the option(s) holding the highest count red and the rest grey. Option keys and codes
     * are matched by integer value, so key "03" matches code "3". Example: counts 3, 7 and 7 give
     * maxHits 7 and two red options.
     */
    private static void markMissionHits(LotteryDetail lastResult, ArrayList<BonusOption> options, int playWay) {
        try {
            int maxHits = 0;
            for (BonusOption ball : options) {
                // Reset first, so an option missing from this draw's data ends up at -1 instead of
                // keeping an older count.
                ball.setSelectedIndex(-1);

                // record the mission value of this ball and track the largest one
                for (BetOption betOption : lastResult.getOrCreateOptions(playWay)) {
                    // Only numeric keys are compared, which keeps the "baoxuan" summary entry out
                    // of the per-option counts and away from parseInt.
                    if (!betOption.getOptionKey().contains("baoxuan")
                            && StringUtils.isNumeric(betOption.getOptionKey())
                            && Integer.parseInt(betOption.getOptionKey().trim()) == Integer.parseInt(ball.code.trim())) {
                        // Keeps the largest value seen. If nothing matches, maxHits stays 0 and
                        // only options holding a count of 0 would be coloured red.
                        if (maxHits == 0) {
                            maxHits = betOption.getOptionValue();
                        } else if (maxHits < betOption.getOptionValue()) {
                            maxHits = betOption.getOptionValue();
                        }
                        ball.setSelectedIndex(betOption.getOptionValue());
                    }
                }
            }
            // mark the largest mission red
            for (BonusOption ball : options) {
                if (ball.getSelectedIndex() == maxHits) {
                    ball.setColor(com.sylevo.zgzcw.R.color.pocker_mission_red);
                } else {
                    ball.setColor(com.sylevo.zgzcw.R.color.pocker_mission_gray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setStraightPlay() {
        // Three columns, used by the straight and leopard grids.
        this.numberGrid.setNumColumns(3);
    }

    private void setQuadPlay() {
        // Four columns, used by the flush and pair grids.
        this.numberGrid.setNumColumns(4);
    }

    /**
     * Shows the number panel and the baoxuan tip. Play types 0 to 4 need both, and switchPlayType
     * hides them for the any-select types.
     */
    private void showGridPanel() {
        this.numberLayout.setVisibility(View.VISIBLE);
        this.baoxuanTipText.setVisibility(View.VISIBLE);
    }

    /**
     * Four flush options, built on the first call and returned as the same list object afterwards.
     */
    final ArrayList<BonusOption> getFlushNumbers() {
        if (this.flushNumbers == null)
            this.flushNumbers = this.createNumberBalls(4, 2, 32);
        return this.flushNumbers;
    }

    /**
     * Counts the checked flush options plus one for the shared box. Example: two options and the
     * box checked give 3; the box alone gives 1, and the prize text for play types 0 and 1 tests
     * for exactly that value.
     */
    final int countFlushSelected() {
        int points = 0;
        for (BonusOption ball : getFlushNumbers()) {
            if (ball.isChecked()) points += 1;
        }
        if (this.baoxuanHolder.checkBox.isChecked()) points += 1;
        return points;
    }

    /**
     * Counts only the any-select list; the box plays no part in play types 5 to 10.
     */
    final int countAnySelected() {
        int points = 0;
        for (BonusOption ball : getAnyNumbers()) {
            if (ball.isChecked()) points += 1;
        }
        return points;
    }

    /**
     * Twelve straight options, built once. randomPick uses position 13 for the box because this
     * list is one shorter than the leopard and pair lists.
     */
    final ArrayList<BonusOption> getStraightNumbers() {
        if (this.straightNumbers == null)
            this.straightNumbers = this.createNumberBalls(12, 2, 34);
        return this.straightNumbers;
    }

    /**
     * Like countFlushSelected, this includes the box, so the box alone gives 1.
     */
    final int countStraightSelected() {
        int points = 0;
        for (BonusOption ball : getStraightNumbers()) {
            if (ball.isChecked()) points += 1;
        }
        if (this.baoxuanHolder.checkBox.isChecked()) points += 1;
        return points;
    }

    /**
     * Thirteen leopard options, built once and kept.
     */
    final ArrayList<BonusOption> getLeopardNumbers() {
        if (this.leopardNumbers == null)
            this.leopardNumbers = this.createNumberBalls(13, 2, 35);
        return this.leopardNumbers;
    }

    /**
     * Leaves out the box, so the prize text tests for a count of 0 when only the box is checked.
     */
    final int countLeopardSelected() {
        int points = 0;
        for (BonusOption ball : getLeopardNumbers()) {
            if (ball.isChecked()) points += 1;
        }
        return points;
    }

    /**
     * Thirteen pair options, built once and kept.
     */
    final ArrayList<BonusOption> getPairNumbers() {
        if (this.pairNumbers == null)
            this.pairNumbers = this.createNumberBalls(13, 2, 33);
        return this.pairNumbers;
    }

    /**
     * Leaves out the box, the same way as the leopard count.
     */
    final int countPairSelected() {
        int points = 0;
        for (BonusOption ball : getPairNumbers()) {
            if (ball.isChecked()) points += 1;
        }
        return points;
    }

    /**
     * Shows the box's checked state through its shadow view. Neither state draws the shadow; GONE
     * drops its layout space and INVISIBLE keeps it, which is the state resetSelections restores.
     */
    private void refreshBaoxuanState() {
        FileLogger.logDebug("setBaoxuanSelected", "setBaoxuanSelected");
        if (this.baoxuanHolder.checkBox.isChecked())
            this.baoxuanHolder.shadowView.setVisibility(View.GONE);
        else this.baoxuanHolder.shadowView.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears everything, then checks a random choice for the current play type. The code takes
     * each returned value as a 1-based position, so it subtracts 1 when indexing a list.
     */
    private void randomPick() {
        this.resetSelections();
        try {
            int[] buf;
            if (this.playType == 5) {
                // Any-select types check as many distinct options out of the 13 as the type needs:
                // one for 5, up to six for 10.
                buf = RandomNumbers.randomUniqueNumbers(1, 13);
                getAnyNumbers().get(buf[0] - 1).setChecked(true);
                this.anyAdapter.notifyDataSetChanged();
            } else if (this.playType == 6) {
                buf = RandomNumbers.randomUniqueNumbers(2, 13);
                for (int i : buf)
                    getAnyNumbers().get(i - 1).setChecked(true);
                this.anyAdapter.notifyDataSetChanged();
            } else if (this.playType == 7) {
                buf = RandomNumbers.randomUniqueNumbers(3, 13);
                for (int i : buf)
                    getAnyNumbers().get(i - 1).setChecked(true);
                this.anyAdapter.notifyDataSetChanged();
            } else if (this.playType == 8) {
                buf = RandomNumbers.randomUniqueNumbers(4, 13);
                for (int i : buf)
                    getAnyNumbers().get(i - 1).setChecked(true);
                this.anyAdapter.notifyDataSetChanged();
            } else if (this.playType == 9) {
                buf = RandomNumbers.randomUniqueNumbers(5, 13);
                for (int i : buf)
                    getAnyNumbers().get(i - 1).setChecked(true);
                this.anyAdapter.notifyDataSetChanged();
            } else if (this.playType == 10) {
                buf = RandomNumbers.randomUniqueNumbers(6, 13);
                for (int i : buf)
                    getAnyNumbers().get(i - 1).setChecked(true);
                this.anyAdapter.notifyDataSetChanged();
            } else if (this.playType == 0 || this.playType == 1) {
                // Draws one value from 1 to 5; values 1 to 4 check that flush option and 5 checks
                // the box instead. Example: a draw of 5 ticks only the box and redraws its shadow
                // state.
                buf = RandomNumbers.randomUniqueNumbers(1, 5);
                if (buf[0] < 5) getFlushNumbers().get(buf[0] - 1).setChecked(true);
                else {
                    this.baoxuanHolder.checkBox.setChecked(true);
                    this.refreshBaoxuanState();
                }
            } else if (this.playType == 3) {
                buf = RandomNumbers.randomUniqueNumbers(1, 13);
                getLeopardNumbers().get(buf[0] - 1).setChecked(true);

                if (buf[0] < 14) getLeopardNumbers().get(buf[0] - 1).setChecked(true);
                else {
                    this.baoxuanHolder.checkBox.setChecked(true);
                    this.refreshBaoxuanState();
                }
            } else if (this.playType == 4) {
                buf = RandomNumbers.randomUniqueNumbers(1, 13);

                if (buf[0] < 14) getPairNumbers().get(buf[0] - 1).setChecked(true);
                else {
                    this.baoxuanHolder.checkBox.setChecked(true);
                    this.refreshBaoxuanState();
                }
            } else if (this.playType == 2) {
                // The straight list has 12 options, so values 1 to 12 check an option and 13
                // checks the box.
                buf = RandomNumbers.randomUniqueNumbers(1, 13);
                if (buf[0] < 13) getStraightNumbers().get(buf[0] - 1).setChecked(true);
                else {
                    this.baoxuanHolder.checkBox.setChecked(true);
                    this.refreshBaoxuanState();
                }
            }
        } catch (RandomException e) {
            e.printStackTrace();
        }

        // Bet money is refreshed on every path, including after an exception.
        this.updateBetMoney(this.getBetMoney(), this.playType);
    }

    /**
     * Two money units per bet, with the bet count taken from LotteryBetHelper for type 45 and the
     * current play type. Example: three bets give 6.
     */
    final int getBetMoney() {
        return 2 * LotteryBetHelper.countBets(this.buildSelectionMap(), (byte) 45, this.playType);

    }

    /**
     * Puts every checked code under key 0, in list order. For play types 0 to 4, "00" is added
     * when the box is checked, the same code getCustomBetList sends for a box line. If nothing is
     * checked, key 0 still holds an empty vector.
     */
    private HashMap<Integer, Vector<String>> buildSelectionMap() {
        HashMap<Integer, Vector<String>> selected = new HashMap<Integer, Vector<String>>();
        selected.put(0, new Vector<String>());

        if (this.playType == 5
                || this.playType == 6
                || this.playType == 7
                || this.playType == 8
                || this.playType == 9
                || this.playType == 10) {
            for (int c = 0; c < getAnyNumbers().size(); ++c) {
                BonusOption ball = getAnyNumbers().get(c);
                if (ball.isChecked()) selected.get(0).add(ball.code);
            }
        } else if (this.playType == 3) {
            //Baoxuan LEOPARD
            for (int ballIndex = 0; ballIndex < getLeopardNumbers().size(); ++ballIndex) {
                BonusOption ball = getLeopardNumbers().get(ballIndex);
                if (ball.isChecked()) selected.get(0).add(ball.code);
            }

            if (this.baoxuanHolder.checkBox.isChecked()) selected.get(0).add("00");
        } else if (this.playType == 4) {
            //Baoxuan PAIR
            for (int ballIndex = 0; ballIndex < getPairNumbers().size(); ++ballIndex) {
                BonusOption ball = getPairNumbers().get(ballIndex);
                if (ball.isChecked()) selected.get(0).add(ball.code);
            }

            if (this.baoxuanHolder.checkBox.isChecked()) selected.get(0).add("00");
        } else if (this.playType == 2) {
            //Baoxuan STRAIGHT
            for (int ballIndex = 0; ballIndex < getStraightNumbers().size(); ++ballIndex) {
                BonusOption ball = getStraightNumbers().get(ballIndex);
                if (ball.isChecked()) selected.get(0).add(ball.code);
            }

            if (this.baoxuanHolder.checkBox.isChecked()) selected.get(0).add("00");
        } else if (this.playType == 0 || this.playType == 1) {
            //Baoxuan FLUSH
            for (int c = 0; c < getFlushNumbers().size(); ++c) {
                BonusOption ball = getFlushNumbers().get(c);
                if (ball.isChecked()) selected.get(0).add("" + ball.code);
            }

            if (this.baoxuanHolder.checkBox.isChecked()) selected.get(0).add("00");
        }

        return selected;
    }

    /**
     * Clears all five lists rather than only the current one, along with the quick-select boxes
     * and the baoxuan box. It then redraws every adapter and refreshes the money from the cleared
     * selection.
     */
    private void resetSelections() {
        clearSelection(getAnyNumbers());
        this.clearSelection(getLeopardNumbers());
        this.clearSelection(getPairNumbers());
        this.clearSelection(getStraightNumbers());
        this.clearSelection(getFlushNumbers());
        this.clearQuickSelects();

        // Unchecking the box directly bypasses refreshBaoxuanState, so the shadow is set back to
        // INVISIBLE by hand on the next line.
        this.baoxuanHolder.checkBox.setChecked(false);
        this.baoxuanHolder.shadowView.setVisibility(View.INVISIBLE);
        this.leopardAdapter.notifyDataSetChanged();
        this.pairAdapter.notifyDataSetChanged();
        this.straightAdapter.notifyDataSetChanged();
        this.flushAdapter.notifyDataSetChanged();
        this.anyAdapter.notifyDataSetChanged();

        this.updateBetMoney(this.getBetMoney(), this.playType);
    }

    /**
     * Only unchecks the five quick-select boxes; it does not touch the options they select.
     */
    final void clearQuickSelects() {
        this.quickAllBox.setChecked(false);
        this.quickBigBox.setChecked(false);
        this.quickOddBox.setChecked(false);
        this.quickEvenBox.setChecked(false);
        this.quickSmallBox.setChecked(false);
    }

    /**
     * When the issue has expired, shows the fixed closing text and clears the countdown. Otherwise
     * the last two characters of issueNo give the short issue number, so issueNo needs at least
     * two characters here.
     */
    final void updateExpiryText() {
        if (isExpired) {
            this.closeTimeText.setText("\u5f53\u65e5\u622a\u671f");
            this.countdownText.setText("");
        } else {
            String no = this.issueNo.substring(this.issueNo.length() - 2);
            // In the presale status the full issue number is shown. Otherwise the first two
            // characters of issueStatus are parsed as an hour: "00:45" gives 0 and the alternate
            // colour, while "01:10" gives 1 and the pocker_time colour.
            if (this.issueStatus.equals("预售中")) {
                this.closeTimeText.setText(this.issueNo + " 期");
            } else {
                this.closeTimeText.setText("距 " + no + " 期截止");
                if (Integer.valueOf(this.issueStatus.substring(0, 2)) == 0)
                    this.countdownText.setTextColor(getColorRes(com.sylevo.zgzcw.R.color.kuaisan_kaijiangtime));
                else
                    this.countdownText.setTextColor(getColorRes(com.sylevo.zgzcw.R.color.pocker_time));
            }


            // In both non-expired cases the countdown view shows issueStatus as it is.
            this.countdownText.setText(this.issueStatus);

        }
    }


    /**
     * Sets playWay to the two-digit code of the type plus one, so type 0 gives "01" and type 9
     * gives "10". It shows a short title with the last two characters of issueNo, or no number
     * while issueNo is empty. A one-character issueNo would make substring throw.
     */
    private void updatePlayTitle(byte playType) {
        String no = "";
        if (!this.issueNo.equals(""))
            no = this.issueNo.substring(this.issueNo.length() - 2);
        if (playType == 3) {
            this.playWay = "04";
            this.showGrayHint("\u8c79\u5b50 " + no + "\u671f");
        } else if (playType == 4) {
            this.playWay = "05";
            this.showGrayHint("\u5bf9\u5b50 " + no + "\u671f");
        } else if (playType == 2) {
            this.playWay = "03";
            this.showGrayHint("\u987a\u5b50 " + no + "\u671f");
        } else if (playType == 0) {
            this.playWay = "01";
            this.showGrayHint("\u540c\u82b1 " + no + "\u671f");
        } else if (playType == 1) {
            this.playWay = "02";
            this.showGrayHint("\u540c\u82b1\u987a " + no + "\u671f");
        } else if (playType == 5) {
            this.playWay = "06";
            this.showGrayHint("\u4efb\u4e00 " + no + "\u671f");
        } else if (playType == 6) {
            this.playWay = "07";
            this.showGrayHint("\u4efb\u4e8c " + no + "\u671f");
        } else if (playType == 7) {
            this.playWay = "08";
            this.showGrayHint("\u4efb\u4e09 " + no + "\u671f");
        } else if (playType == 8) {
            this.playWay = "09";
            this.showGrayHint("\u4efb\u56db " + no + "\u671f");
        } else if (playType == 9) {
            this.playWay = "10";
            this.showGrayHint("\u4efb\u4e94 " + no + "\u671f");
        } else if (playType == 10) {
            this.playWay = "11";
            this.showGrayHint("\u4efb\u516d " + no + "\u671f");
        }
    }

    /**
     * Works like markMissionHits, except that each option's key is built from card keys instead of
     * its plain number. The option coded "00" also takes the value of the "baoxuan" entry, but
     * that value never raises maxHits.
     */
    private static void markBaoxuanHits(LotteryDetail lastResult, ArrayList<BonusOption> options, int playWay) {
        try {
            int maxHits = 0;
            for (BonusOption ball : options) {
                ball.setSelectedIndex(-1);

                String codes = "";
                // Straight (8) joins the keys of code, code+1 and code+2; when the key for code+2
                // comes back empty, "A" is used, so the highest straight ends on the ace.
                if (playWay == 8) {
                    String code = LotteryUtil.toCardKey(Integer.parseInt(ball.code));
                    String code2 = LotteryUtil.toCardKey(Integer.parseInt(ball.code) + 1);
                    String code3 = LotteryUtil.toCardKey(Integer.parseInt(ball.code) + 2);
                    if (code3.equals("")) code3 = "A";
                    codes = code + code2 + code3;
                } else if (playWay == 10) {
                    String code = LotteryUtil.toCardKey(Integer.parseInt(ball.code));
                    codes = code + code;
                } else if (playWay == 9) {
                    String code = LotteryUtil.toCardKey(Integer.parseInt(ball.code));
                    codes = code + code + code;
                }

                // record the mission value of this ball and track the largest one
                for (BetOption betOption : lastResult.getOrCreateOptions(playWay)) {
                    if (betOption.getOptionKey().equals(codes)) {
                        if (maxHits == 0) {
                            maxHits = betOption.getOptionValue();
                        } else if (maxHits < betOption.getOptionValue()) {
                            maxHits = betOption.getOptionValue();
                        }
                        ball.setSelectedIndex(betOption.getOptionValue());
                    } else if (betOption.getOptionKey().equals("baoxuan") && ball.code.equals("00")) {
                        ball.setSelectedIndex(betOption.getOptionValue());
                    }
                }
            }

            // mark the largest mission red
            for (BonusOption ball : options) {
                if (ball.getSelectedIndex() == maxHits) {
                    ball.setColor(com.sylevo.zgzcw.R.color.pocker_mission_red);
                } else {
                    ball.setColor(com.sylevo.zgzcw.R.color.pocker_mission_gray);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when all five lists are empty. The flush and straight counts include the box, so a
     * checked box alone makes this false.
     */
    final Boolean isSelectionEmpty() {
        return countAnySelected() == 0 && countStraightSelected() == 0 && countLeopardSelected() == 0
                && countFlushSelected() == 0 && countPairSelected() == 0 ? Boolean.valueOf(true) : Boolean.valueOf(false);
    }

    /* spins and shrinks the three drawn cards */
    final void startDrawAnimation() {
        // Three full turns (1080 degrees) around each card's centre while it shrinks to 30% over
        // one second. fillAfter keeps the cards small when the animation ends.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 1080.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0F, 0.3F, 1.0F, 0.3F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setFillAfter(true);
        animationSet.setFillEnabled(true);
        animationSet.setDuration(1000L);
        // One AnimationSet object is attached to all three card views, so they move in step;
        // SpinAnimationListener receives its callbacks.
        this.kjOneText.setAnimation(animationSet);
        this.kjTwoText.setAnimation(animationSet);
        this.kjThreeText.setAnimation(animationSet);
        animationSet.startNow();
        animationSet.setAnimationListener(new SpinAnimationListener(this));
    }

    /**
     * Sets every option in all five lists back to -1, meaning no mission data. For play types 0 to
     * 4 it also shows "-" in the box's mission text; for 5 to 10 that text is left as it is. All
     * adapters are then redrawn.
     */
    private void clearMissions() {
        for (BonusOption ball : getAnyNumbers()) {
            ball.setSelectedIndex(-1);
        }
        for (BonusOption ball : getFlushNumbers()) {
            ball.setSelectedIndex(-1);
        }
        for (BonusOption ball : getStraightNumbers()) {
            ball.setSelectedIndex(-1);
        }
        for (BonusOption ball : getPairNumbers()) {
            ball.setSelectedIndex(-1);
        }
        for (BonusOption ball : getLeopardNumbers()) {
            ball.setSelectedIndex(-1);
        }
        if (this.playType == 2) {
            this.baoxuanHolder.missionText.setText("-");
        } else if (this.playType == 0) {
            this.baoxuanHolder.missionText.setText("-");
        } else if (this.playType == 1) {
            for (BonusOption ball : getFlushNumbers()) {
                ball.setSelectedIndex(-1);
            }
            this.baoxuanHolder.missionText.setText("-");
        } else if (this.playType == 3) {
            this.baoxuanHolder.missionText.setText("-");
        } else if (this.playType == 4) {
            this.baoxuanHolder.missionText.setText("-");
        }
        anyAdapter.notifyDataSetChanged();
        flushAdapter.notifyDataSetChanged();
        straightAdapter.notifyDataSetChanged();
        pairAdapter.notifyDataSetChanged();
        leopardAdapter.notifyDataSetChanged();
    }

    /**
     * Converts dp to pixels by multiplying by the display density and dropping the fraction.
     * Example: 25 dp at density 1.5 gives 37.5, returned as 37.
     */
    final Integer dpToPixels(int dp) {
        densityPx = new Float(dp * this.displayMetrics.density);
        return densityPx.intValue();
    }


    @Override
    protected final ScoreLine startIdleTimer() {
        return null;
    }

    /**
     * Loading data for this screen means making a fresh random pick.
     */
    @Override
    public final void loadData() {
        this.randomPick();
    }


    @Override
    public final void prepareData() {
        this.buildMenuItems(false, true, false);
    }

    /**
     * True only when nothing at all is checked. Through the flush and straight counts, the box
     * alone is enough to make it false.
     */
    @Override
    protected final boolean isSingleBetMode() {
        return (this.countAnySelected() == 0 && this.countFlushSelected() == 0 &&
                this.countStraightSelected() == 0 &&
                this.countLeopardSelected() == 0 &&
                this.countPairSelected() == 0);
    }

    /**
     * Gives the message shown when confirm is pressed before the selection is complete. Only play
     * types 6 to 10 have a message; every other type yields null.
     */
    @Override
    protected final String getBetTypeKey() {
        return this.playType == 6 ? "\u81f3\u5c11\u9009\u62e92\u4e2a\u53f7\u7801" : this.playType == 7 ? "\u81f3\u5c11\u9009\u62e93\u4e2a\u53f7\u7801" : this.playType == 8 ? "\u81f3\u5c11\u9009\u62e94\u4e2a\u53f7\u7801" : this.playType == 9 ? "\u81f3\u5c11\u9009\u62e95\u4e2a\u53f7\u7801" : this.playType == 10 ? "\u81f3\u5c11\u9009\u62e96\u4e2a\u53f7\u7801" : null;

    }

    /**
     * Always reports the selection as complete, leaving the checks on the confirm path to
     * selectionDone and maxBetAmount.
     */
    @Override
    protected final boolean isSelectionComplete() {
        return true;
    }

    /**
     * Redraws all five adapters so their options show or hide mission counts, then applies the
     * same key_is_showmission preference to the box's mission text.
     */
    @Override
    public final void onMissionChanged() {
        leopardAdapter.notifyDataSetChanged();
        pairAdapter.notifyDataSetChanged();
        straightAdapter.notifyDataSetChanged();
        flushAdapter.notifyDataSetChanged();
        anyAdapter.notifyDataSetChanged();

        boolean showMission = SharedPrefsUtil.getBooleanWithDefault(this.context, "key_is_showmission", true);
        baoxuanHolder.missionText.setVisibility(showMission ? View.VISIBLE : View.GONE);
    }

    /**
     * Thirteen any-select options shared by play types 5 to 10, built on the first call.
     */
    public final ArrayList<BonusOption> getAnyNumbers() {
        if (this.anyNumbers == null)
            this.anyNumbers = this.createNumberBalls(13, 2, 31);
        return this.anyNumbers;
    }


    /*bottom tips*/
    @Override
    public final void onSelectionChanged(int money, int playType) {
        // Updates the bottom prize tip from the current money. The tip slides in the first time
        // money reaches at least 2, and slides out once money drops to 0 or below.
        String str;
        if (money > 0) {
            // The animation starts only while the layout is GONE and tipsShown is false, so a run
            // of selections triggers it just once.
            if (money >= 2 && tipsLayout.getVisibility() == View.GONE && !tipsShown) {
                tipsLayout.clearAnimation();
                tipsShown = true;
                tipsLayout.setVisibility(View.VISIBLE);
                mTipsAnimation = AnimationUtils.loadAnimation(this, com.sylevo.zgzcw.R.anim.tipsvisiable);
                mTipsAnimation.setFillAfter(true);
                mTipsAnimation.setAnimationListener(new NoopAnimationListener(this));
                tipsLayout.startAnimation(mTipsAnimation);
            }

            // Each case shows a prize and a profit of prize minus money; the profit turns negative
            // when money is above the prize.
            str = "";
            switch (playType) {
                case 0:
                    // countFlushSelected counts the box as well, so "box checked and count 1" means
                    // the box alone. Both together give a range of 22 to 22 + 90 = 112. Profit is
                    // prize minus money and may be negative, e.g. money 4 gives 18.
                    if (baoxuanHolder.checkBox.isChecked() && countFlushSelected() == 1) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 22 \u5143 " + "\u76c8\u5229" + " " + (22 - money) + " \u5143";
                    } else if (!baoxuanHolder.checkBox.isChecked() && countFlushSelected() > 0) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 90 \u5143 " + "\u76c8\u5229" + " " + (90 - money) + " \u5143";
                    } else {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 22-112 \u5143 " + "\u76c8\u5229" + " " + (22 - money) + "-" + (112 - money) + " \u5143";
                    }
                    break;

                case 1:
                    // Same three-way test as case 0. Example: with the box and one option checked
                    // and money 4, the text shows prize 535 to 2685 and profit 531 to 2681.
                    if (baoxuanHolder.checkBox.isChecked() && countFlushSelected() == 1) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 535 \u5143 " + "\u76c8\u5229" + " " + (535 - money) + " \u5143";
                    } else if (!baoxuanHolder.checkBox.isChecked() && countFlushSelected() > 0) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 2150 \u5143 " + "\u76c8\u5229" + " " + (2150 - money) + " \u5143";
                    } else {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 535-2685 \u5143 " + "\u76c8\u5229" + " " + (535 - money) + "-" + (2685 - money) + " \u5143";
                    }
                    break;

                case 2:
                    // countStraightSelected includes the box, so a value of 1 with the box checked
                    // means the box alone gives prize 33; numbers alone give 400; both give 33 to
                    // 433.
                    if (baoxuanHolder.checkBox.isChecked() && countStraightSelected() == 1) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 33 \u5143 " + "\u76c8\u5229" + " " + (33 - money) + " \u5143";
                    } else if (!baoxuanHolder.checkBox.isChecked() && countStraightSelected() > 0) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 400 \u5143 " + "\u76c8\u5229" + " " + (400 - money) + " \u5143";
                    } else {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 33-433 \u5143 " + "\u76c8\u5229" + " " + (33 - money) + "-" + (433 - money) + " \u5143";
                    }
                    break;

                case 3:
                    // The leopard count leaves out the box, so "box only" is tested as count 0
                    // here. Example: box only with money 2 shows profit 498.
                    if (baoxuanHolder.checkBox.isChecked() && countLeopardSelected() == 0) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 500 \u5143 " + "\u76c8\u5229" + " " + (500 - money) + " \u5143";
                    } else if (!baoxuanHolder.checkBox.isChecked() && countLeopardSelected() > 0) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 6400 \u5143 " + "\u76c8\u5229" + " " + (6400 - money) + " \u5143";
                    } else {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 500-6900 \u5143 " + "\u76c8\u5229" + " " + (500 - money) + "-" + (6900 - money) + " \u5143";
                    }
                    break;

               /*pair*/
                case 4:
                    // Pair also leaves out the box: box alone gives 7, numbers alone 88, both 7 to
                    // 95.
                    if (baoxuanHolder.checkBox.isChecked() && countPairSelected() == 0) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 7 \u5143 " + "\u76c8\u5229" + " " + (7 - money) + " \u5143";
                    } else if (!baoxuanHolder.checkBox.isChecked() && countPairSelected() > 0) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 88 \u5143 " + "\u76c8\u5229" + " " + (88 - money) + " \u5143";
                    } else {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 7-95 \u5143 " + "\u76c8\u5229" + " " + (7 - money) + "-" + (95 - money) + " \u5143";
                    }
                    break;

                /*any*/
                case 5:
                    // Money 2 shows a single prize of 5 and money 4 a range of 5 to 10. Any other
                    // amount shows 5 to 15, however much is bet.
                    if (money == 2) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 5 \u5143 " + "\u76c8\u5229" + " " + (5 - money) + " \u5143";
                    } else if (money == 4) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 5\u81f310 \u5143 " + "\u76c8\u5229" + " " + (5 - money) + "\u81f3" + (10 - money) + " \u5143";
                    } else {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 5\u81f315 \u5143 " + "\u76c8\u5229" + " " + (5 - money) + "\u81f3" + (15 - money) + " \u5143";
                    }
                    break;
                case 6:
                    // Money 2 shows a prize of 33; any larger amount shows 33 to 99.
                    if (money == 2) {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 33 \u5143 " + "\u76c8\u5229" + " " + (33 - money) + " \u5143";
                    } else {
                        str = "\u82e5\u4e2d\u5956 \u5956\u91d1 33\u81f399 \u5143 " + "\u76c8\u5229" + " " + (33 - money) + "\u81f3" + (99 - money) + " \u5143";
                    }
                    break;
                case 7:
                    // Play types 7 to 10 each show one fixed prize, and the profit is that prize
                    // minus money.
                    str = "\u82e5\u4e2d\u5956 \u5956\u91d1 116 \u5143 " + "\u76c8\u5229" + " " + (116 - money) + " \u5143";
                    break;
                case 8:
                    str = "\u82e5\u4e2d\u5956 \u5956\u91d1 46 \u5143 " + "\u76c8\u5229" + " " + (46 - money) + " \u5143";
                    break;
                case 9:
                    str = "\u82e5\u4e2d\u5956 \u5956\u91d1 22 \u5143 " + "\u76c8\u5229" + " " + (22 - money) + " \u5143";
                    break;
                case 10:
                    str = "\u82e5\u4e2d\u5956 \u5956\u91d1 12 \u5143 " + "\u76c8\u5229" + " " + (12 - money) + " \u5143";
                    break;
                default:
                    str = "";
                    break;
            }
            // The text goes through textFormatter before it is shown.
            winTipText.setText(textFormatter.format(str));

        } else if (tipsShown) {
            tipsLayout.clearAnimation();
            tipsShown = false;
            mTipsAnimation = AnimationUtils.loadAnimation(this, com.sylevo.zgzcw.R.anim.tipsgone);
            mTipsAnimation.setAnimationListener(new HidingAnimationListener(this));
            tipsLayout.startAnimation(mTipsAnimation);
        }
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean keyReturned) {
        /* currently empty */
    }

    /**
     * Handles three reply codes. 1544 brings recent draw lines, 1583 brings issue and countdown
     * data for a lottery, and 805 brings mission statistics; any other code only hides the wait
     * indicator.
     */
    @Override
    public final void onResult(int what, Message msg) {
        // requestPending is cleared before the shared hideLogoWait so that every 1583 reply
        // frees the next request, whatever its content.
        if (what == 1583) {
            this.requestPending = false;
        }
        this.hideLogoWait();
        if (what == 1544) {
            // A reply with no lines leaves the shown draw and lastIssueResults as they were.
            ResponseRealInfo rDetail = (ResponseRealInfo) msg.obj;
            boolean updated = true;
            // An empty result list returns early. hideLogoWait has already run, so the spinner
            // still goes away.
            if (rDetail.lines == null || rDetail.lines.size() == 0) {
                return;
            } else {
                // Compares only the first line with the one shown last. The same line means
                // nothing changed; a different line is reported and triggers resultHandler and
                // cancelRequest. The first reply has nothing to compare with and is shown without
                // those steps.
                if (this.lastIssueResults != null) {
                    if (this.lastIssueResults[0].equals(rDetail.lines.get(0))) {
                        updated = false;
                    } else {
                        this.reportBet(this.ballCount, 1);
                        this.resultHandler.sendEmptyMessage(3);
                        this.cancelRequest();
                    }
                } else {
                    updated = true;
                }
                if (updated) {
                    if (pendingCount > 0) {
                        Message msg2 = Message.obtain();
                        msg2.what = 1;
                        tipsHandler.sendMessage(msg2);
                    }
                    // The lines are copied into a new array, so parseOptions works on this reply
                    // only.
                    this.lastIssueResults = new String[rDetail.lines.size()];
                    rDetail.lines.toArray(this.lastIssueResults);
                    String no = parseOptions(this.lastIssueResults).get(0).getIssueNo();
                    // The label uses the last two characters of the issue number; an issue number
                    // of two characters or fewer clears the label.
                    if (no.length() > 2)
                        this.issueText.setText(no.substring(no.length() - 2) + "\u671f\u5f00\u5956");
                    else this.issueText.setText("");
                    // Draw numbers are comma-separated "number:colour" pairs, for example
                    // "5:2,9:1,12:3". Only a result with exactly three pairs updates the card
                    // views.
                    String[] results = parseOptions(this.lastIssueResults).get(0).getDrawNumbers().split(",");
                    if (results.length == 3) {
                        String[] arr1 = results[0].split(":");
                        String[] arr2 = results[1].split(":");
                        String[] arr3 = results[2].split(":");
                        this.showBallView(this.kjOneText, arr1, false);
                        this.showBallView(this.kjTwoText, arr2, false);
                        this.showBallView(this.kjThreeText, arr3, false);
                    }
                    this.topIssueList.setAdapter(new IssueResultAdapter(this, parseOptions(this.lastIssueResults)));
                }
            }
        } else if (what == 1583) {
            GcHallLotteryList pins = (GcHallLotteryList) msg.obj;
            // betLimit takes interval from any lottery's reply, even a reply for another lottery;
            // a non-numeric interval throws here.
            if (!StringUtils.isEmpty((Object) pins.interval))
                betLimit = Integer.parseInt(pins.interval);

            // The response is used only when lotteryId equals this activity's lotteryCode
            // ("122"). Other lotteries' data is ignored, except for betLimit above.
            if (pins.lotteryId.equals(this.lotteryCode)) {
                // An empty issue means the lottery has closed. The screen marks itself expired and
                // returns, so neither the stats request nor the countdown runs.
                if (issueNo != null) {
                    if (pins.issue.equals("")) {
                        showToast("此彩种已经截期");
                        this.issueNo = pins.issue;
                        this.isExpired = true;
                        updateExpiryText();
                        return;
                    } else if (!this.issueNo.equals(pins.issue) && !this.issueNo.equals("")) {
                        this.showDeadlineDialog(pins);
                    }

                    this.issueNo = pins.issue;
                    updatePlayTitle(this.playType);
                }
                // The flag is set after the check whether or not the request was sent, so the
                // request with byte 5 goes out once per activity.
                if (!statsReported) {
                    taskManager.execute(getClass().getName(), RequestBuilder.createLotteryRequest(this.getDataCallback(), ClientConfig.getInstance(), this.lotteryCode, (byte) 5));
                }
                this.statsReported = true;

                String[] t2 = pins.remainTime.split(":");
                // remainTime is "H:M:S" turned into seconds, for example "01:02:03" gives 3600 +
                // 120 + 3 = 3723. It needs three numeric parts or this throws.
                this.countTime = 3600 * Integer.parseInt(t2[0]) + Integer.parseInt(t2[1]) * 60;
                this.countTime += Integer.parseInt(t2[2]);
                // The countdown handler starts from the countTime just computed.
                Message msg2 = new Message();
                msg2.what = 1;
                countdownHandler.sendMessage(msg2);
            }
        } else if (what == 805) {
            // Takes the first LotteryDetail and marks missions on all five lists with keys 5, 6,
            // 8, 10 and 9. The box mission text is then refreshed for the current type.
            if (msg.obj != null) {
                ArrayList<LotteryDetail> data = (ArrayList<LotteryDetail>) msg.obj;
                if (data.size() > 0) {
                    this.hasDrawData = true;
                    this.lastDrawResult = data.get(0);
                    markMissionHits(lastDrawResult, getAnyNumbers(), 5);
                    markMissionHits(lastDrawResult, getFlushNumbers(), 6);
                    markBaoxuanHits(lastDrawResult, getStraightNumbers(), 8);
                    markBaoxuanHits(lastDrawResult, getPairNumbers(), 10);
                    markBaoxuanHits(lastDrawResult, getLeopardNumbers(), 9);

                    anyAdapter.notifyDataSetChanged();
                    flushAdapter.notifyDataSetChanged();
                    straightAdapter.notifyDataSetChanged();
                    pairAdapter.notifyDataSetChanged();
                    leopardAdapter.notifyDataSetChanged();
                    if (this.playType == 2) {
                        updateMissionText(8);
                    } else if (this.playType == 0) {
                        updateMissionText(6);
                    } else if (this.playType == 1) {
                        // Type 1 shares the flush list with type 0, which was just marked with key
                        // 6. Marking again with key 7 makes the list show type 1's counts.
                        markMissionHits(lastDrawResult, getFlushNumbers(), 7);
                        updateMissionText(7);
                    } else if (this.playType == 3) {
                        updateMissionText(9);
                    } else if (this.playType == 4) {
                        updateMissionText(10);
                    }
                }
            }
        }
    }

    /**
     * Expects arr as [number, colour]; an array shorter than two leaves the view unchanged.
     * Colours 1 and 3 use black text and 2 and 4 red. pockerHall picks the hall-style background
     * over the draw-style one, and other colour values keep the view's previous style.
     */
    public final void showBallView(TextView view, String[] arr, boolean pockerHall) {
        if (arr.length >= 2) {
            int number = Integer.parseInt(arr[0].trim());
            int color = Integer.parseInt(arr[1].trim());
            view.setText(LotteryUtil.toCardText(number));

            switch (color) {
                case 1:
                    view.setTextColor(getColorRes(com.sylevo.zgzcw.R.color.black));
                    if (pockerHall) view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kaijiang_heitao);
                    else view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kj_blackheart);
                    break;

                case 2:
                    //red heart
                    view.setTextColor(getColorRes(com.sylevo.zgzcw.R.color.red));
                    if (pockerHall) view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kaijiang_hongtao);
                    else
                        view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kj_redheart);
                    break;

                case 3:
                    //black flower
                    view.setTextColor(getColorRes(com.sylevo.zgzcw.R.color.black));
                    if (pockerHall) view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kaijiang_meihua);
                    else view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kj_flower);
                    break;

                case 4:
                    //red rect
                    view.setTextColor(getColorRes(com.sylevo.zgzcw.R.color.red));
                    if (pockerHall) view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kaijiang_fangkuai);
                    else view.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_kj_rect);

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Maps a play-way label to its type through switchPlayType, then sets the labels. The hints
     * read playType after the switch, so getPlayTips gets the new type. A label that matches
     * nothing leaves the type alone, but the box tip below is still recomputed.
     */
    @Override
    protected final void onPlayWaySelected(String playWay, int type) {
        if (playWay.equals("\u4efb\u4e00")) {
            this.switchPlayType((byte) 5);
            this.singleSelectText.setText("\u4efb\u9009");
            this.singleTipText.setText("\u81f3\u5c11\u90091\u5f20\u724c");
            // For the any-select types the tips go to hintText and singleTipText gets fixed text;
            // the single-select types below swap the two views.
            hintText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u4efb\u4e8c")) {
            this.switchPlayType((byte) 6);
            this.singleSelectText.setText("\u4efb\u9009");
            this.singleTipText.setText("\u81f3\u5c11\u90092\u5f20\u724c");
            hintText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u4efb\u4e09")) {
            this.switchPlayType((byte) 7);
            this.singleSelectText.setText("\u4efb\u9009");
            this.singleTipText.setText("\u81f3\u5c11\u90093\u5f20\u724c");
            hintText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u4efb\u56db")) {
            this.switchPlayType((byte) 8);
            this.singleSelectText.setText("\u4efb\u9009");
            this.singleTipText.setText("\u81f3\u5c11\u90094\u5f20\u724c");
            hintText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u4efb\u4e94")) {
            this.switchPlayType((byte) 9);
            this.singleSelectText.setText("\u4efb\u9009");
            this.singleTipText.setText("\u81f3\u5c11\u90095\u5f20\u724c");
            hintText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u4efb\u516d")) {
            this.switchPlayType((byte) 10);
            this.singleSelectText.setText("\u4efb\u9009");
            this.singleTipText.setText("\u81f3\u5c11\u90096\u5f20\u724c");
            hintText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u8c79\u5b50")) {
            this.switchPlayType((byte) 3);
            this.singleSelectText.setText("\u5355\u9009");
            hintText.setText("\u731c\u8c79\u5b50");
            this.singleTipText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u540c\u82b1")) {
            this.switchPlayType((byte) 0);
            this.singleSelectText.setText("\u5355\u9009");
            hintText.setText("\u731c\u540c\u82b1");
            this.singleTipText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u540c\u82b1\u987a")) {
            this.switchPlayType((byte) 1);
            this.singleSelectText.setText("\u5355\u9009");
            hintText.setText("\u731c\u540c\u82b1\u987a");
            this.singleTipText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u987a\u5b50")) {
            this.switchPlayType((byte) 2);
            this.singleSelectText.setText("\u5355\u9009");
            hintText.setText("\u731c\u987a\u5b50");
            this.singleTipText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        } else if (playWay.equals("\u5bf9\u5b50")) {
            this.switchPlayType((byte) 4);
            this.singleSelectText.setText("\u5355\u9009");
            hintText.setText("\u731c\u5bf9\u5b50");
            this.singleTipText.setText(Html.fromHtml(LotteryUtil.getPlayTips("122", playType)));
        }

        // prize hint shown next to the baoxuan box
        String winTips = "";
        if ("122".equals("122")) {
            // The tip goes through Html.fromHtml, so the font tag colours the prize figure. Play
            // types 5 to 10 leave winTips empty, which clears the tip.
            if (playType == 0) {
                winTips = "\u4efb\u610f\u82b1\u8272\uff0c\u53ea\u8981\u5f00\u51fa\u540c\u82b1\u5373\u5956 <font color='#fff003'>22</font> \u5143";
            } else if (playType == 1) {
                winTips = "\u4efb\u610f\u82b1\u8272\uff0c\u53ea\u8981\u5f00\u51fa\u540c\u82b1\u987a\u5373\u5956 <font color='#fff003'>535</font> \u5143";
            } else if (playType == 3) {
                winTips = "\u4efb\u610f\u6570\u5b57\uff0c\u53ea\u8981\u5f00\u51fa\u8c79\u5b50\u5373\u5956 <font color='#fff003'>500</font> \u5143";
            } else if (playType == 4) {
                winTips = "\u4efb\u610f\u6570\u5b57\uff0c\u53ea\u8981\u5f00\u51fa\u5bf9\u5b50\u5373\u5956 <font color='#fff003'>7</font> \u5143";
            } else if (playType == 2) {
                winTips = "\u731c\u5f00\u5956\u76842\u4e2a\u4e0d\u540c\u53f7\u7801";
            }
        }
        baoxuanTipText.setText(Html.fromHtml(winTips));
    }

    /**
     * Builds the ScoreLine entries for the current selection, all with lottery type 45. As a side
     * effect it leaves betWay at the last label used. betWay starts at the single label and
     * changes only when a compound line is built.
     */
    @Override
    protected final ArrayList<ScoreLine> getCustomBetList() {
        String payWay;
        ArrayList<ScoreLine> list = new ArrayList<ScoreLine>();
        boolean apply;
        String buyType = "01";
        this.betWay = "\u5355\u5f0f";
        if (this.playType == 5
                || this.playType == 6
                || this.playType == 7
                || this.playType == 8
                || this.playType == 9
                || this.playType == 10) {

            // getBetMoney is already doubled, so a value above 2 means more than one bet and the
            // line is sent as compound.
            apply = getBetMoney() > 2;

            // For the any-select types the whole map becomes one line, buyType "02" when it covers
            // more than one bet and "01" otherwise.
            if (apply) {
                buyType = "02";
                this.betWay = "复式";
            }

            payWay = this.selectedPlayWay + " " + this.betWay;
            list.add(new ScoreLine(this.buildSelectionMap(), buyType, payWay, (byte) 45, this.playType));
        } else if (this.playType == 0 || this.playType == 1) {
            //Baoxuan FLUSH
            for (BonusOption ball : getFlushNumbers()) {
                if (ball.isChecked()) {
                    HashMap<Integer, Vector<String>> selected = new HashMap<Integer, Vector<String>>();
                    selected.put(0, new Vector<String>());
                    selected.get(0).add(ball.code);

                    payWay = this.selectedPlayWay + " \u5355\u9009";
                    list.add(new ScoreLine(selected, "01", payWay, (byte) 45, this.playType));
                }
            }

            if (this.baoxuanHolder.checkBox.isChecked()) {
                HashMap<Integer, Vector<String>> selected = new HashMap<Integer, Vector<String>>();
                selected.put(0, new Vector<String>());
                selected.get(0).add("00");

                payWay = this.selectedPlayWay + " \u5305\u9009";
                list.add(new ScoreLine(selected, "02", payWay, (byte) 45, this.playType));
            }
        } else if (this.playType == 4) {
            HashMap<Integer, Vector<String>> selected = new HashMap<Integer, Vector<String>>();
            selected.put(0, new Vector<String>());

            for (BonusOption ball : getPairNumbers()) {
                // "00" codes are left out of the number line, so the box code travels only in its
                // own line.
                if (ball.isChecked() && !ball.code.equals("00"))
                    selected.get(0).add(ball.code);
            }

            // More than one number makes the line compound ("02"). Example: three pair numbers
            // plus the box give a "02" line with three codes and a "03" line with "00".
            if (selected.get(0).size() > 1) {
                buyType = "02";
                this.betWay = "复式";
            }

            // No line is added when no numbers are checked, so a box-only selection yields only
            // the box line.
            if (selected.get(0).size() > 0) {
                payWay = this.selectedPlayWay + " " + this.betWay;
                list.add(new ScoreLine(selected, buyType, payWay, (byte) 45, this.playType));
            }

            if (this.baoxuanHolder.checkBox.isChecked()) {
                HashMap<Integer, Vector<String>> baoxuan = new HashMap<Integer, Vector<String>>();
                baoxuan.put(0, new Vector<String>());
                baoxuan.get(0).add("00");

                payWay = this.selectedPlayWay + " \u5305\u9009";
                list.add(new ScoreLine(baoxuan, "03", payWay, (byte) 45, this.playType));
            }
        } else if (this.playType == 2) {
            HashMap<Integer, Vector<String>> selected = new HashMap<Integer, Vector<String>>();
            selected.put(0, new Vector<String>());

            // Same structure as the pair case: a number line that is compound when it holds
            // several numbers, then an optional box line with buyType "03".
            for (BonusOption ball : getStraightNumbers()) {
                if (ball.isChecked()) selected.get(0).add(ball.code);
            }

            if (selected.get(0).size() > 1) {
                buyType = "02";
                this.betWay = "复式";
            }

            if (selected.get(0).size() > 0) {
                payWay = this.selectedPlayWay + " " + this.betWay;
                list.add(new ScoreLine(selected, buyType, payWay, (byte) 45, this.playType));
            }

            if (this.baoxuanHolder.checkBox.isChecked()) {
                HashMap<Integer, Vector<String>> baoxuan = new HashMap<Integer, Vector<String>>();
                baoxuan.put(0, new Vector<String>());
                baoxuan.get(0).add("00");

                payWay = this.selectedPlayWay + " \u5305\u9009";
                list.add(new ScoreLine(baoxuan, "03", payWay, (byte) 45, this.playType));
            }
        } else if (this.playType == 3) {
            // Same structure again for leopard, with the "00" filter as in the pair case.
            HashMap<Integer, Vector<String>> selected = new HashMap<Integer, Vector<String>>();
            selected.put(0, new Vector<String>());

            for (BonusOption ball : getLeopardNumbers()) {
                if (ball.isChecked() && !ball.code.equals("00"))
                    selected.get(0).add(ball.code);
            }

            if (selected.get(0).size() > 1) {
                buyType = "02";
                this.betWay = "复式";
            }

            if (selected.get(0).size() > 0) {
                payWay = this.selectedPlayWay + " " + this.betWay;
                list.add(new ScoreLine(selected, buyType, payWay, (byte) 45, this.playType));
            }

            if (this.baoxuanHolder.checkBox.isChecked()) {
                HashMap<Integer, Vector<String>> baoxuan = new HashMap<Integer, Vector<String>>();
                baoxuan.put(0, new Vector<String>());
                baoxuan.get(0).add("00");

                payWay = this.selectedPlayWay + " \u5305\u9009";
                list.add(new ScoreLine(baoxuan, "03", payWay, (byte) 45, this.playType));
            }
        }

        return list;
    }


    @Override
    public final void onResponse(int what, Message msg) {
        /* currently empty */
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every returning result clears all selections first, including a cancelled one.
        resetSelections();

        if (resultCode == RESULT_OK) {
            // Request 49 is the LoginActivity started by the right button; on success the mission
            // menu opens with this screen's popup background and selector.
            if (requestCode == 49) {
                this.showMissionMenu();
                missionDialog.listView.setBackgroundResource(com.sylevo.zgzcw.R.drawable.touzhurightbtnpopbg_pocker);
                missionDialog.listView.setSelector(com.sylevo.zgzcw.R.color.pocker_pop_click);
            } else if (requestCode == 50) {
                // Request 50 replaces the bet list with the serialised "list" extra and also
                // restores playWay from "playway".
                this.getBetList().clear();
                if (data != null) {

                    this.betList = (ArrayList<ScoreLine>) data.getExtras().getSerializable("list");
                    this.playWay = data.getExtras().getString("playway");
                } else this.resetSelections();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With the label compared here, the confirm button performs a random pick. Otherwise it needs
     * a complete selection and a getBetMoney no greater than maxBetAmount before confirming.
     */
    @Override
    public void onClick(View view) {
        // Clearing empties every list and the box, then restores the clear button's inactive
        // background.
        if (view.equals(this.clearButton)) {
            // 清空
            this.resetSelections();
            this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_clear_nobtn);
        } else if (view.equals(this.confirmButton)) {
            // Compares the button's own label text, so changing that label elsewhere changes which
            // branch runs.
            if (this.confirmButton.getText().toString().equals("机选"))
                this.randomPick();//机选
            else if (!this.selectionDone)
                this.showShortToast(getBetTypeKey());
            else if (this.getBetMoney() > maxBetAmount)
                this.showToast("\u5355\u6ce8\u6295\u6ce8\u989d\u4e0d\u80fd\u8d85\u8fc7" + maxBetAmount + "\u5143");
            else {
                // Reached only with a finished selection whose money is within maxBetAmount. The
                // confirm text then takes this screen's colour.
                this.onConfirmClicked();
                confirmButton.setTextColor(getResources().getColor(com.sylevo.zgzcw.R.color.happypocker_ok));
            }
        } else if (view.equals(this.layout.rightButton)) {
            // Result code 49 comes back to onActivityResult, which opens the mission menu.
            this.startActivityForResult(new Intent(this, LoginActivity.class), 49);
        } else if (view.equals(this.layout.cardInfo)) {
            // Opens the confirm screen built by buildConfirmIntent and closes this one.
            this.startActivity(this.buildConfirmIntent());
            finish();
        } else if (view.equals(this.countdownLayout)) {
            // Tapping the countdown area sends message 2 when the scroll view is at the top and
            // message 1 otherwise.
            if (this.scrollView.getScrollY() == 0)
                this.refreshHandler.sendEmptyMessage(2);
            else
                this.refreshHandler.sendEmptyMessage(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the parent does during creation already sees
        // lottery code "122".
        this.lotteryCode = "122";
        super.onCreate(savedInstanceState);
        setContentView(com.sylevo.zgzcw.R.layout.happypocker_layout);
        this.bettingLayout.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_bg);
        this.hScrollView.scrollable = false;
        this.leftMenu.setVisibility(View.GONE);

        /*bottom tips*/
        winTipText = (TextView) findViewById(com.sylevo.zgzcw.R.id.zhongjiang_tip);
        tipsLayout = (LinearLayout) findViewById(com.sylevo.zgzcw.R.id.tips_layout);

        this.bottomLayout = (LinearLayout) this.findViewById(com.sylevo.zgzcw.R.id.top_layout);
        this.downArrowImage = (ImageView) findViewById(com.sylevo.zgzcw.R.id.pocker_img_downarrow);

        this.baoxuanLayout = (LinearLayout) findViewById(com.sylevo.zgzcw.R.id.pocker_baoxuan);
        // The holder is attached to the box as its tag, so the shared numberClickListener can
        // reach it the same way it reaches the grid options.
        this.baoxuanHolder = new BallViewHolder(this);
        baoxuanHolder.shadowView = (ImageView) baoxuanLayout.findViewById(com.sylevo.zgzcw.R.id.pockeritem_img_top_shadow);
        baoxuanHolder.checkBox = (CheckBox) baoxuanLayout.findViewById(com.sylevo.zgzcw.R.id.pockeritem_cbx);
        baoxuanHolder.missionText = (TextView) baoxuanLayout.findViewById(com.sylevo.zgzcw.R.id.pockeritem_tv_mission);
        baoxuanHolder.checkBox.setTag(this.baoxuanHolder);
        baoxuanHolder.checkBox.setOnClickListener(this.numberClickListener);

        this.topClickLayout = (RelativeLayout) findViewById(com.sylevo.zgzcw.R.id.top_click);
        this.topIssueList = (ListView) findViewById(com.sylevo.zgzcw.R.id.top_list_wangqikaijiang);
        this.topClickLayout.setOnClickListener(new LotteryOpenClickListener(this));
        this.topIssueList.setOnItemClickListener(new LotteryOpenItemClickListener(this));

        this.singleSelectText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_danxuan);
        this.quickSelectLayout = (LinearLayout) findViewById(com.sylevo.zgzcw.R.id.pocker_ll_quicksel);

        this.issueText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_kjissue);
        this.closeTimeText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_jukaijiang);
        this.countdownText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_kjcountdown);
        this.kjOneText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_kj_one);
        this.kjTwoText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_kj_two);
        this.kjThreeText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_kj_three);
        // Fonts come from bundled assets, one for the countdown and another for the three card
        // views.
        this.countdownText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/QuartzType.ttf"));
        this.kjOneText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/newnum.ttf"));
        this.kjTwoText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/newnum.ttf"));
        this.kjThreeText.setTypeface(Typeface.createFromAsset(this.getAssets(), "fonts/newnum.ttf"));

        this.countdownLayout = (RelativeLayout) findViewById(com.sylevo.zgzcw.R.id.pocker_rl_kjandcountd);
        this.countdownLayout.setOnClickListener(this);

        this.numberLayout = (LinearLayout) findViewById(com.sylevo.zgzcw.R.id.pocker_layout_baoxuan);
        this.singleTipText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_tips_danxuan);
        this.baoxuanTipText = (TextView) findViewById(com.sylevo.zgzcw.R.id.pocker_tv_tips_baoxuan);
        this.numberGrid = (GridView) findViewById(com.sylevo.zgzcw.R.id.pocker_gv_renxuan);

        this.quickAllBox = (CheckBox) findViewById(com.sylevo.zgzcw.R.id.pocker_cbx_quiclsel_all);
        this.quickBigBox = (CheckBox) findViewById(com.sylevo.zgzcw.R.id.pocker_cbx_quiclsel_big);
        this.quickEvenBox = (CheckBox) findViewById(com.sylevo.zgzcw.R.id.pocker_cbx_quiclsel_ou);
        this.quickOddBox = (CheckBox) findViewById(com.sylevo.zgzcw.R.id.pocker_cbx_quiclsel_ji);
        this.quickSmallBox = (CheckBox) findViewById(com.sylevo.zgzcw.R.id.pocker_cbx_quiclsel_small);

        hintText = (TextView) findViewById(com.sylevo.zgzcw.R.id.yaoyiyao_tips);

        // The clear button starts visible with its inactive background; onClick sets that same
        // background again after each clear.
        this.clearButton.setVisibility(View.VISIBLE);
        this.clearButton.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_clear_nobtn);

        // All five quick-select boxes share one listener, which tells them apart by the view it
        // receives.
        this.quickAllBox.setOnClickListener(this.quickSelectListener);
        this.quickBigBox.setOnClickListener(this.quickSelectListener);
        this.quickOddBox.setOnClickListener(this.quickSelectListener);
        this.quickEvenBox.setOnClickListener(this.quickSelectListener);
        this.quickSmallBox.setOnClickListener(this.quickSelectListener);

        this.setTitleBackground(com.sylevo.zgzcw.R.drawable.pocker_title);
        this.bottomRelative.setBackgroundResource(com.sylevo.zgzcw.R.drawable.pocker_bottom);

        this.clearButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);

        // The adapters must exist before onPlayWaySelected runs below. Its resetSelections calls
        // notifyDataSetChanged on all five, and a missing adapter would throw.
        this.anyAdapter = new PockerBallAdapter(this, getAnyNumbers(), this.numberClickListener);
        this.flushAdapter = new PockerBallAdapter(this, getFlushNumbers(), this.numberClickListener);
        this.pairAdapter = new PockerBallAdapter(this, getPairNumbers(), this.numberClickListener);
        this.straightAdapter = new PockerBallAdapter(this, getStraightNumbers(), this.numberClickListener);
        this.leopardAdapter = new PockerBallAdapter(this, getLeopardNumbers(), this.numberClickListener);

        // Touch and scroll handling for the scroll view, plus a runnable posted to run after
        // layout.
        this.scrollView.setOnTouchListener(new ScrollSnapTouchListener(this));
        this.scrollView.post(new PockerLayoutRunnable(this));
        scrollView.setScrollCallback(new PockerEventCallback(this));


        // The labels passed here are the same strings onPlayWaySelected compares; a label added
        // here without a branch there changes nothing.
        initWanfaViews(new String[]{"\u4efb\u4e00",
                "\u4efb\u4e8c",
                "\u4efb\u4e09",
                "\u4efb\u56db",
                "\u4efb\u4e94",
                "\u4efb\u516d",
                "\u540c\u82b1",
                "\u540c\u82b1\u987a",
                "\u987a\u5b50",
                "\u8c79\u5b50",
                "\u5bf9\u5b50"}, null);


        // Restores the last play way saved under "happypockerlastplayway", or falls back to the
        // first label when none is stored.
        String playWay = SharedPrefsUtil.getString2(HappyPockerActivity.this, "happypockerlastplayway");
        if (playWay == null) {
            playWay = "\u4efb\u4e00";
        }
        this.onPlayWaySelected(playWay, 1);
        // Stored after the selection, and later used as the prefix of every payWay in
        // getCustomBetList.
        this.selectedPlayWay = playWay;
        // Reported with flag 0 here, and with flag 1 when onResult sees a new draw.
        this.reportBet(ballCount, 0);
    }

    @Override
    protected void onDestroy() {
        // Only the instance timer is cancelled here; the static refreshTimer is handled in onStop.
        if (countdownTimer != null)
            this.countdownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sends the issue request for this lottery code on every resume, not only the first, so
        // issue data is fetched again after returning to the screen.
        taskManager.execute(this.getClass().getName(), RequestBuilder.createIssueRequest(this.getDataCallback(), ClientConfig.getInstance(), this.lotteryCode));
        // The mission dialog gets this screen's popup styling only when logged in and neither
        // isChaodan nor isLuck is set; the same styling is applied after a successful login in
        // onActivityResult.
        if (isLoggedIn() && !this.isChaodan && !this.isLuck) {
            missionDialog.listView.setBackgroundResource(com.sylevo.zgzcw.R.drawable.touzhurightbtnpopbg_pocker);
            missionDialog.listView.setSelector(com.sylevo.zgzcw.R.color.pocker_pop_click);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the static reference after cancelling lets later code test for null instead of
        // using a cancelled timer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }
}
