/*
 * Shows the analysis screen for one match, opened with either a ticket or a pool bean passed as
 * intent extras. onCreate reads the extras and builds the header, a four-page pager whose
 * fragments report scrolling and loading back to this activity, and the title-bar popup menu. For
 * current matches without a "-" remark it also builds a bet-option strip through posted runnables
 * that call the add…View helpers. Scrolling the visible page slides the header up and switches the
 * title, and a page swipe realigns the other pages' scroll positions. Leaving through the back
 * button or the back key puts the bean, with any edited selection, into the result intent under
 * "resultdata".
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SfcBean;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.fragment.ForcastBaseFragment;
import com.sylevo.fragment.PullRefreshListener;
import com.sylevo.fragment.ScrollPositionListener;
import com.sylevo.zgzcw.R;
import com.zentarex.control.CustomizeDialog;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.ScoreOptionAdapter;
import com.zentarex.widget.ForcastTab;
import com.zentarex.widget.LogoWaitDialog;
import com.zentarex.widget.PopupListView;

import java.util.ArrayList;

/**
 * 赛事分析
 */
@SuppressLint("InflateParams")
public class ForcastActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        View.OnClickListener, ScrollPositionListener, PullRefreshListener {
    TextView guestTeamView;
    TextView hostTeamView; // 主队名称
    TextView timeWeatherView;
    TextView hostOrderView;
    TextView guestOrderView;
    TextView neutralView; // 中立

    public String leagueId;
    public String seasonId;
    public String hostName;
    public String guestName;
    Button leagueButton; // 所属联赛
    public String matchTime;
    String matchId;
    Context context = this;

    BetTicket betTicket;

    SfcBean sfcBean;
    ViewPager viewPager;
    LinearLayout neutralLayout;
    LinearLayout betLayout;
    View headerView;
    boolean isCurrent; // 当前--当前比赛，历史比赛

    ArrayList<CodeItem> menuItems = new ArrayList<>();

    // 上下单双的显示在主页面的list
    ArrayList<CheckBox> upDownBoxes = new ArrayList<>();

    // 半全场的显示在主页面的list
    ArrayList<CheckBox> halfFullBoxes = new ArrayList<>();
    // 让球的显示在主页面的list
    ArrayList<CheckBox> handicapBoxes = new ArrayList<>();

    /**
     * Read from the "playtype" extra and -1 when absent; the bet branches compare
     * LotteryUtils.abs(playType), not the raw value.
     */
    public byte playType;

    PopupListView menuPopup;
    ForcastActivity$ForcastPagerAdapter pagerAdapter;
    View tabGroupView;
    ForcastTab forcastTab;

    /**
     * Created together with the instance; the pager adapter gives this same callback to every
     * fragment as its dataCallback.
     */
    EventCallback dataListener = new MatchInfoCallback(this);

    /**
     * onCreate reads "sfcbean", "iscurrent" and "playtype" back; when a pool bean is present it
     * wins over any ticket for the title, the layout tag and the match id.
     */
    public static Intent buildIntentForSfc(Context context, SfcBean info, boolean isCurrent,
            byte playType) {
        Intent rtIntent = new Intent(context, ForcastActivity.class);
        rtIntent.putExtra("sfcbean", info);
        rtIntent.putExtra("iscurrent", isCurrent);
        rtIntent.putExtra("playtype", playType);
        return rtIntent;
    }

    /**
     * Uses the same extras as buildIntentForSfc but stores the ticket under "jcbean"; onCreate
     * then takes matchId from the ticket's summary.
     */
    public static Intent buildIntentForJc(Context context, BetTicket info, boolean isCurrent,
            byte playType) {
        Intent rtIntent = new Intent(context, ForcastActivity.class);
        rtIntent.putExtra("jcbean", info);
        rtIntent.putExtra("iscurrent", isCurrent);
        rtIntent.putExtra("playtype", playType);
        return rtIntent;
    }

    /**
     * 生成标题内容
     */
    public static String formatTitle(String beginTime, String stageName) {
        // A "yyyy-MM-dd HH:mm:ss" style value is cut to month, day and time without the last
        // field, e.g. "2015-06-21 19:30:00" becomes "06月21日   19:30开赛"; the stage name always
        // follows after six spaces.
        String forcastBeginTime = "";
        if (beginTime.contains(" ")) {
            String[] parts = beginTime.split(" ");
            if (2 == parts.length) {
                String datePart = parts[0];
                if (datePart.contains("-")) {
                    String[] dateParts = datePart.split("-");
                    if (3 == dateParts.length) {
                        String timePart = parts[1];
                        // The seconds are dropped by cutting at the last colon, so a value with
                        // only "19:30" keeps just "19".
                        if (timePart.contains(":")) {
                            forcastBeginTime = dateParts[1] + "月" + dateParts[2] + "日   "
                                    + timePart.substring(0, timePart.lastIndexOf(":")) + "开赛";
                        }
                    }
                }
            }
        }
        // When any check fails, the prefix stays empty and the result is six spaces followed by
        // the stage name.
        return forcastBeginTime + "      " + stageName;
    }

    public static void setBoxWidth(CheckBox box, int width) {
        // The cast requires the box to sit directly in a LinearLayout; callers pass a share of the
        // strip width, e.g. 900 px / 3 = 300 px per box.
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) box.getLayoutParams();
        layoutParams3.width = width;
        box.setLayoutParams(layoutParams3);
    }

    // 显示选择投注选项的对话框，选项按胜、平、负分三组
    static void showMatchPassDialog(ForcastActivity activity, EventCallback callback, BetTicket ticket) {
        // The dialog lists score options from ticket.loadOptions(9) in three grids, one each for
        // win, draw and loss.
        Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.beidan_matchpass_dialog, null);
        Button okButton = (Button) dialogView.findViewById(R.id.zucaipassmatch_btn_ok);
        Button clearButton = (Button) dialogView.findViewById(R.id.zucaipassmatch_btn_clear);
        GridView winGrid = (GridView) dialogView.findViewById(R.id.zucaipassmatch_gvsheng);
        GridView drawGrid = (GridView) dialogView.findViewById(R.id.zucaipassmatch_gvping);
        GridView loseGrid = (GridView) dialogView.findViewById(R.id.zucaipassmatch_gvfu);
        ArrayList<BetOption> winOptions = new ArrayList<>();
        ArrayList<BetOption> drawOptions = new ArrayList<>();
        ArrayList<BetOption> loseOptions = new ArrayList<>();
        int optionCount = ticket.loadOptions(9).size();
        int codeCount = ticket.getCodeArray().length;
        // Each option gets the code at the same index as its note, with "a" and "d" removed and
        // the decimals trimmed; options past the end of the code array show "-" instead.
        for (int i = 0; i < optionCount; i++) {
            BetOption option = ticket.loadOptions(9).get(i);
            if (i < codeCount) {
                option.setNote(LotteryUtils.truncateDecimal(ticket.getCodeArray()[i].replace("a", "").replace("d", "")));
            } else {
                option.setNote("-");
            }
        }
        try {
            // The grids take fixed index ranges of the option list: 0–12, 13–17 and 18–30 (31
            // options) for play type 2, otherwise 0–9, 10–14 and 15–24 (25 options).
            if (LotteryUtils.abs(activity.playType) == 2) {
                for (int i = 0; i < 13; i++) {
                    // The grids get clones, so their adapters do not work on the option objects
                    // that the ticket's list returns here.
                    winOptions.add((BetOption) ticket.loadOptions(9).get(i).clone());
                }
                for (int i = 13; i < 18; i++) {
                    drawOptions.add((BetOption) ticket.loadOptions(9).get(i).clone());
                }
                for (int i = 18; i < 31; i++) {
                    loseOptions.add((BetOption) ticket.loadOptions(9).get(i).clone());
                }
            } else {
                for (int i = 0; i < 10; i++) {
                    winOptions.add((BetOption) ticket.loadOptions(9).get(i).clone());
                }
                for (int i = 10; i < 15; i++) {
                    drawOptions.add((BetOption) ticket.loadOptions(9).get(i).clone());
                }
                for (int i = 15; i < 25; i++) {
                    loseOptions.add((BetOption) ticket.loadOptions(9).get(i).clone());
                }
            }
            // A current match gives each grid its own mode (1, 2 or 3); a finished match gives all
            // three grids mode 4.
            ScoreOptionAdapter winAdapter = new ScoreOptionAdapter(winOptions, activity, activity.isCurrent ? 1 : 4, ticket);
            ScoreOptionAdapter drawAdapter = new ScoreOptionAdapter(drawOptions, activity, activity.isCurrent ? 2 : 4, ticket);
            ScoreOptionAdapter loseAdapter = new ScoreOptionAdapter(loseOptions, activity, activity.isCurrent ? 3 : 4, ticket);
            winGrid.setAdapter(winAdapter);
            drawGrid.setAdapter(drawAdapter);
            loseGrid.setAdapter(loseAdapter);
            ((TextView) dialogView.findViewById(R.id.touzhutitle_tv_zhudui)).setText(ticket.homeTeam);
            ((TextView) dialogView.findViewById(R.id.touzhutitle_tv_kedui)).setText(ticket.awayTeam);
            ((TextView) dialogView.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(ticket.hint);
            ((TextView) dialogView.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(ticket.bonusText);
            ((TextView) dialogView.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(ticket.stakeText);
            // Confirm receives all three adapters and the caller's callback so it can gather the
            // choices from every grid.
            okButton.setOnClickListener(new ConfirmClickListener(activity, dialog, winAdapter, ticket,
                    drawAdapter, loseAdapter, callback));
            clearButton.setOnClickListener(new DismissClickListener(activity, dialog));
        } catch (Exception e) {
            // On any exception the message is only logged, and the dialog is still shown, possibly
            // without the adapters or button listeners set after the failing step.
            String message = e.getMessage();
            FileLogger.logError(activity.getClass().getName(), message);
        }
        dialog.setContentView(dialogView);
        dialog.show();
    }

    // 标题栏右侧菜单的点击处理
    static void onMenuItemSelected(ForcastActivity activity, String itemName) {
        if (itemName.equals("定制")) {
            // A stored value of -1 is read as index 0 before it is passed to the customize dialog.
            int saved = SharedPrefsUtil.getInt2(activity.context, "forcastdingzhi");
            int selected = saved == -1 ? 0 : saved;
            new CustomizeDialog(activity.context, new ForcastPreferenceCallback(activity), selected).show();
        } else if (itemName.equals("微博讨论")) {
            // The topic key is the two team names joined by "VS"; any other menu label does
            // nothing.
            activity.startActivity(TimeLineTopicActivity.topicIntent(activity.context,
                    activity.hostName + "VS" + activity.guestName));
        }
    }

    private void updateTitle(boolean showNameInTitle) {
        // true is passed once the header has scrolled fully away, so the title then takes over the
        // team names and the kick-off time.
        if (showNameInTitle) {
            String versus = hostName + "VS" + guestName;
            String title = getTitleText();
            String date = "";
            // A match time with a space keeps only the time part before its last colon, e.g.
            // "2015-06-21 19:30:00" gives "19:30开赛"; a value without a space is used whole.
            if (StringUtils.isEmpty((Object) matchTime)) {
                date = "";
            } else {
                date = matchTime;
                if (date.contains(" ")) {
                    String[] parts = date.split(" ");
                    if (2 == parts.length) {
                        String timePart = parts[1];
                        if (timePart.indexOf(":") != -1)
                            date = timePart.substring(0, timePart.lastIndexOf(":")) + "开赛";
                    }
                }
            }
            String subTitle = title + "场    " + date;
            // The two lines use different sizes, 16 for the pairing and 10 for the league line,
            // both converted by toScaledPixels before they go into the formatted markup.
            String tmpString = TextFormatter.format("", toScaledPixels(16), versus) + "\n"
                    + TextFormatter.format("", toScaledPixels(10), subTitle);
            baseLayout.titleText.setText(textFormatter.toSpanned(tmpString));
            // The two-line title needs multi-line mode and centring; the other branch sets
            // single-line mode back.
            baseLayout.titleText.setSingleLine(false);
            baseLayout.titleText.setGravity(Gravity.CENTER);
        } else {
            setTitleText("赛事分析-" + getTitleText());
            baseLayout.titleText.setSingleLine(true);
        }
    }

    /**
     * 获取字符串，以空格拆分，返回拆分后的第二部分
     */
    public static String extractSecondPart(String input) {
        // null or empty input gives "", input without a space is returned unchanged, and "a b c"
        // gives "b".
        String rightPart = input;
        if (StringUtils.isEmpty((Object) input)) {
            rightPart = "";
        } else if (input.contains(" ")) {
            String[] parts = input.split(" ");
            if (parts.length > 1) {
                rightPart = parts[1];
            }
        }
        return rightPart;
    }

    static void hideBetLayout(ForcastActivity activity) {
        activity.betLayout.setVisibility(View.GONE);
    }

    // 胜平负投注选项
    static void addWinDrawLoseView(ForcastActivity activity, int viewWidth) {
        LinearLayout winDrawLoseLayout = (LinearLayout) activity.inflater.inflate(
                R.layout.forcast_touzhu_winorlose_layout, null);
        CheckBox winBox = (CheckBox) winDrawLoseLayout.findViewById(R.id.forcast_touzhu_cbx_win);
        CheckBox drawBox = (CheckBox) winDrawLoseLayout.findViewById(R.id.forcast_touzhu_cbx_draw);
        CheckBox loseBox = (CheckBox) winDrawLoseLayout.findViewById(R.id.forcast_touzhu_cbx_lost);

        // Three boxes share the strip width in equal thirds, so 900 px gives 300 px each and any
        // remainder is dropped.
        setBoxWidth(winBox, viewWidth / 3);
        setBoxWidth(drawBox, viewWidth / 3);
        setBoxWidth(loseBox, viewWidth / 3);

        BetTicket ticket = activity.betTicket;
        // Odds come from betNote, passNote and matchNote with the letters "a" and "d" removed and
        // the decimals trimmed.
        String winOdds = LotteryUtils.truncateDecimal(ticket.betNote.replace("a", "").replace("d", ""));
        String drawOdds = LotteryUtils.truncateDecimal(ticket.passNote.replace("a", "").replace("d", ""));
        String loseOdds = LotteryUtils.truncateDecimal(ticket.matchNote.replace("a", "").replace("d", ""));
        // A handicap of "0" is left out of the win label; any other handicap string is shown after
        // the odds.
        winBox.setText("胜    " + winOdds + "    "
                + (ticket.getHandicap().equals("0") ? "" : ticket.getHandicap()) + "\n欧    "
                + ticket.hint);
        drawBox.setText("平    " + drawOdds + "\n欧    " + ticket.bonusText);
        loseBox.setText("负    " + loseOdds + "\n欧    " + ticket.stakeText);
        // The initial checked states come from the ticket's betSingle, betDouble and betTriple
        // flags, and the listeners are attached only after that.
        winBox.setChecked(ticket.betSingle);
        drawBox.setChecked(ticket.betDouble);
        loseBox.setChecked(ticket.betTriple);
        winBox.setOnCheckedChangeListener(new WinCheckListener(activity));
        drawBox.setOnCheckedChangeListener(new ForcastSwitchFListener(activity));
        loseBox.setOnCheckedChangeListener(new ForcastSwitchGListener(activity));
        activity.betLayout.addView(winDrawLoseLayout);
    }

    // 混投投注选项：胜平负与让球胜平负
    static void addMixedView(ForcastActivity activity, int viewWidth) {
        LinearLayout mixedLayout = (LinearLayout) activity.inflater.inflate(
                R.layout.forcast_touzhu_huntou_layout, null);
        CheckBox winBox = (CheckBox) mixedLayout.findViewById(R.id.forcast_touzhu_cbx_huntou_win);
        CheckBox drawBox = (CheckBox) mixedLayout.findViewById(R.id.forcast_touzhu_cbx_huntou_draw);
        CheckBox loseBox = (CheckBox) mixedLayout.findViewById(R.id.forcast_touzhu_cbx_huntou_lose);
        CheckBox handicapWinBox = (CheckBox) mixedLayout.findViewById(R.id.forcast_touzhu_cbx_huntou_rangwin);
        CheckBox handicapDrawBox = (CheckBox) mixedLayout.findViewById(R.id.forcast_touzhu_cbx_huntou_rangdraw);
        CheckBox handicapLoseBox = (CheckBox) mixedLayout.findViewById(R.id.forcast_touzhu_cbx_huntou_ranglose);

        // All six boxes get a third of the width, so the plain row and the handicap row line up.
        setBoxWidth(winBox, viewWidth / 3);
        setBoxWidth(drawBox, viewWidth / 3);
        setBoxWidth(loseBox, viewWidth / 3);
        setBoxWidth(handicapWinBox, viewWidth / 3);
        setBoxWidth(handicapDrawBox, viewWidth / 3);
        setBoxWidth(handicapLoseBox, viewWidth / 3);

        BetTicket ticket = activity.betTicket;
        // Labels are written only when at least six codes exist: codes 0–2 are the plain options
        // and codes 3–5 the handicap ones; with fewer codes the layout keeps its own texts.
        if (ticket.getCodeArray().length >= 6) {
            winBox.setText("胜    " + ticket.getCodeArray()[0]);
            drawBox.setText("平    " + ticket.getCodeArray()[1]);
            loseBox.setText("负    " + ticket.getCodeArray()[2]);
            handicapWinBox.setText("胜    " + ticket.getCodeArray()[3] + "  " + ticket.getHandicap());
            handicapDrawBox.setText("平    " + ticket.getCodeArray()[4]);
            handicapLoseBox.setText("负    " + ticket.getCodeArray()[5]);
        }
        winBox.setChecked(ticket.betSingle);
        drawBox.setChecked(ticket.betDouble);
        loseBox.setChecked(ticket.betTriple);
        // The handicap boxes mirror passSingle, passDouble and passTriple, while the plain boxes
        // mirror the bet flags.
        handicapWinBox.setChecked(ticket.passSingle);
        handicapDrawBox.setChecked(ticket.passDouble);
        handicapLoseBox.setChecked(ticket.passTriple);
        // 未开售胜平负时禁用对应选项
        if (ticket.getCodeArray().length > 0 && ticket.getCodeArray()[0].equals("-")) {
            winBox.setEnabled(false);
            drawBox.setEnabled(false);
            loseBox.setEnabled(false);
        } else {
            // Listeners go on the plain boxes only when they stay enabled; the handicap boxes
            // below get theirs in every case.
            winBox.setOnCheckedChangeListener(new ForcastSwitchEListener(activity));
            drawBox.setOnCheckedChangeListener(new ForcastSwitchFOtherListener(activity));
            loseBox.setOnCheckedChangeListener(new ForcastSwitchGOtherListener(activity));
        }
        handicapWinBox.setOnCheckedChangeListener(new ForcastSwitchBListener(activity));
        handicapDrawBox.setOnCheckedChangeListener(new ForcastSwitchCListener(activity));
        handicapLoseBox.setOnCheckedChangeListener(new ForcastSwitchDListener(activity));
        activity.betLayout.addView(mixedLayout);
    }

    /**
     * 获取标题上的赛事名称
     */
    private String getTitleText() {
        // The pool bean's index is preferred, then the ticket's league; with no bean at all the
        // result is "".
        String title = "";
        if (null != sfcBean)
            title = sfcBean.index;
        else if (null != betTicket) {
            title = betTicket.league;
        }
        // The ticket memo is put in front unless the title already contains "周", e.g. memo "001"
        // and league "英超" give "001英超".
        if (!title.contains("周") && betTicket != null && !StringUtils.isEmpty((Object) betTicket.memo)) {
            title = betTicket.memo + title;
        }
        return title;
    }

    /**
     * 生成结果Intent
     */
    private Intent buildResultIntent() {
        Intent resultIntent = new Intent();
        Bundle resultBundle = new Bundle();
        if (betTicket != null) {
            // For play type 3 the handicap boxes are read and for type 4 the half/full boxes; any
            // other type sends the ticket back with its issue left as it was.
            if (LotteryUtils.abs(playType) == 3) {
                StringBuilder sb = new StringBuilder();
                String issue = sb.toString();
                // The tags of the checked boxes are joined in list order, e.g. checked tags "3"
                // and "1" give "3,1"; with nothing checked the issue becomes "".
                for (int i = 0; i < handicapBoxes.size(); i++) {
                    if (handicapBoxes.get(i).isChecked()) {
                        sb.append(handicapBoxes.get(i).getTag().toString());
                        sb.append(",");
                    }
                }
                // 去掉最后的逗号
                issue = sb.toString();
                if (sb.length() > 0) {
                    issue = issue.substring(0, issue.length() - 1);
                }
                betTicket.setIssue(issue);
            } else if (LotteryUtils.abs(playType) == 4) {
                StringBuilder sb = new StringBuilder();
                String issue = sb.toString();
                for (int i = 0; i < halfFullBoxes.size(); i++) {
                    if (halfFullBoxes.get(i).isChecked()) {
                        sb.append(halfFullBoxes.get(i).getTag().toString());
                        sb.append(",");
                    }
                }
                // 去掉最后的逗号
                issue = sb.toString();
                if (sb.length() > 0) {
                    issue = issue.substring(0, issue.length() - 1);
                }
                betTicket.setIssue(issue);
            }
            // A ticket takes priority over a pool bean; with neither present the result carries an
            // empty bundle.
            resultBundle.putSerializable("resultdata", betTicket);
        } else if (sfcBean != null) {
            resultBundle.putSerializable("resultdata", sfcBean);
        }
        resultIntent.putExtras(resultBundle);
        return resultIntent;
    }

    /**
     * scrollOffset is the header's current translation, 0 or negative; headerHeight is not read in
     * the methods here.
     */
    int scrollOffset = 0, headerHeight;

    /**
     * The most negative translation the header may take, used as the lower clamp in onScrolled,
     * e.g. -300 for a 300 px travel.
     */
    int headerOffset;

    @Override
    public final void onScrolled(ScrollView view, int fragmentPos) {
        // Only the page that is showing moves the header, so scroll events from pages kept
        // offscreen are ignored.
        if (viewPager.getCurrentItem() == fragmentPos) {
            int scrollY = view.getScrollY();
            // The header follows the scroll but stops at headerOffset: with headerOffset -300,
            // scrollY 120 gives -120 and scrollY 500 gives -300.
            scrollOffset = Math.max(-scrollY, headerOffset);

            headerView.setTranslationY(scrollOffset);
            // Below API 11 the top margin is also set to the same offset, since the header is also
            // moved by margin there.
            if (android.os.Build.VERSION.SDK_INT < 11) {
                RelativeLayout.LayoutParams lparams = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
                lparams.topMargin = scrollOffset;
                headerView.setLayoutParams(lparams);
            }

            // Once the scroll reaches the full header travel, the header is hidden and the title
            // switches to the team names.
            if (scrollY >= Math.abs(headerOffset)) {
                updateTitle(true);
            } else {
                updateTitle(false);
            }
        }

    }

    @Override
    public final void initData() {
        // Like initViews below, this does nothing more than close the logo wait dialog.
        hideLogoWaitDialog();
    }

    protected final void addUpDownDoubleView(int viewWidth) {
        @SuppressWarnings("ResourceType")
        LinearLayout upDownDoubleLayout = (LinearLayout) inflater.inflate(
                R.layout.forcast_touzhu_updowndouble_layout, null);
        CheckBox shangdan = (CheckBox) upDownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_shangdan);
        CheckBox shangshuang = (CheckBox) upDownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_shangshuang);
        CheckBox xiadan = (CheckBox) upDownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_xiadan);
        CheckBox xiashuang = (CheckBox) upDownDoubleLayout
                .findViewById(R.id.forcast_touzhu_cbx_updowndouble_xiashuang);

        // Each of the four boxes gets half the strip width, e.g. 900 px gives 450 px.
        setBoxWidth(shangdan, viewWidth / 2);
        setBoxWidth(shangshuang, viewWidth / 2);
        setBoxWidth(xiadan, viewWidth / 2);
        setBoxWidth(xiashuang, viewWidth / 2);

        // The order of adding sets the option index, so box n shows code n and is tied to option n
        // of play 6.
        upDownBoxes.add(shangdan);
        upDownBoxes.add(shangshuang);
        upDownBoxes.add(xiadan);
        upDownBoxes.add(xiashuang);

        // Labels and listeners are set only when the code array holds at least as many entries as
        // mapPlayType(6) returns, and that count must not exceed the number of boxes in
        // upDownBoxes.
        if (betTicket.getCodeArray().length >= BetTicket.mapPlayType(6)) {
            int playNum = BetTicket.mapPlayType(6);
            for (int optIndex = 0; optIndex < playNum; optIndex++) {
                BetOption betOpt = betTicket.loadOptions(6).get(optIndex);
                // Each label is the box's tag, four spaces, then the code with "a" and "d" removed
                // and its decimals trimmed.
                upDownBoxes.get(optIndex).setText(
                        upDownBoxes.get(optIndex).getTag().toString()
                                + "    "
                                + LotteryUtils.truncateDecimal(betTicket.getCodeArray()[optIndex]
                                        .replace("a", "").replace("d", "")));
                // The checked state is set before the listener is attached, so restoring the state
                // does not fire it.
                upDownBoxes.get(optIndex).setChecked(betOpt.isSelected());
                upDownBoxes.get(optIndex).setOnCheckedChangeListener(
                        new BetItemCheckListener(this, optIndex));
            }
        }
        betLayout.addView(upDownDoubleLayout);
    }

    @Override
    public final void showLoading() {
        showLogoWaitDialog();
    }

    @Override
    public final void hideLoading() {
        hideLogoWaitDialog();
    }

    @Override
    public final void initViews() {
        hideLogoWaitDialog();
    }

    protected final void addMatchView(int viewWidth) {
        @SuppressWarnings("ResourceType")
        LinearLayout matchLayout = (LinearLayout) inflater.inflate(
                R.layout.forcast_touzhu_match_layout, null);
        final TextView matchView = (TextView) matchLayout
                .findViewById(R.id.forcast_touzhu_tv_match);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) matchView
                .getLayoutParams();
        // The single text view spans the whole strip width that the caller passed in.
        layoutParams3.width = viewWidth;

        matchView.setLayoutParams(layoutParams3);

        // The summary uses the options of the current playType, not a fixed play number as the
        // other helpers do.
        ArrayList<BetOption> opts = betTicket.loadOptions(playType);
        StringBuilder sb = new StringBuilder();
        for (BetOption opt : opts) {
            if (opt.isSelected()) {
                // Labels of the selected options are joined with commas and the trailing comma is
                // cut, e.g. "1:0" and "2:1" give "1:0,2:1".
                sb.append(opt.getLabel()).append(",");
            }
        }
        String codes = sb.toString();
        if (codes.length() > 0) {
            codes = codes.substring(0, codes.length() - 1);
        }
        // With a selection the text is white on the highlight drawable; with none it shows the
        // prompt in another colour on a transparent background.
        if (codes.length() > 0) {
            matchView.setText(codes);
            matchView.setTextColor(getColorById(R.color.white));
            matchLayout.setBackgroundResource(R.drawable.forcast_touzhu_singleorgane);
        } else {
            matchView.setText("点击选择投注选项");
            matchView.setTextColor(getColorById(R.color.huanghui));
            matchLayout.setBackgroundColor(getColorById(R.color.trans));
        }
        // The click listener goes on the whole betLayout, so a tap anywhere in the strip opens the
        // selection and can update this view and its layout.
        betLayout.setOnClickListener(new SelectionClickListener(this, matchView, matchLayout));
        betLayout.addView(matchLayout);
    }

    protected final void addHalfFullView(int viewWidth) {
        @SuppressWarnings("ResourceType")
        LinearLayout halfFullLayout = (LinearLayout) inflater.inflate(
                R.layout.forcast_touzhu_banquanchang_layout, null);
        CheckBox winwin = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_winwin);
        CheckBox windraw = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_windraw);
        CheckBox winlose = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_winlose);
        CheckBox drawwin = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_drawwin);
        CheckBox drawdraw = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_drawdraw);
        CheckBox drawlose = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_drawlose);
        CheckBox losewin = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_losewin);
        CheckBox losedraw = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_losedraw);
        CheckBox loselose = (CheckBox) halfFullLayout
                .findViewById(R.id.forcast_touzhu_cbx_banquanchang_loselose);

        // The order of adding sets the option index, from win/win to loss/loss, and must match the
        // order of option 8's list.
        halfFullBoxes.add(winwin);
        halfFullBoxes.add(windraw);
        halfFullBoxes.add(winlose);
        halfFullBoxes.add(drawwin);
        halfFullBoxes.add(drawdraw);
        halfFullBoxes.add(drawlose);
        halfFullBoxes.add(losewin);
        halfFullBoxes.add(losedraw);
        halfFullBoxes.add(loselose);

        // Nine boxes at a third of the width each, e.g. 900 px gives 300 px per box.
        for (int mapIndex = 0; mapIndex < halfFullBoxes.size(); mapIndex++) {
            setBoxWidth(halfFullBoxes.get(mapIndex), viewWidth / 3);
        }

        // Same rule as the up/down strip: the code array must hold at least mapPlayType(8)
        // entries, and that count must not exceed the number of boxes.
        if (betTicket.getCodeArray().length >= BetTicket.mapPlayType(8)) {
            int playNum = BetTicket.mapPlayType(8);
            for (int opIndex = 0; opIndex < playNum; opIndex++) {
                BetOption allOpt = betTicket.loadOptions(8).get(opIndex);
                halfFullBoxes.get(opIndex).setText(
                        halfFullBoxes.get(opIndex).getTag().toString()
                                + "    "
                                + LotteryUtils.truncateDecimal(betTicket.getCodeArray()[opIndex]
                                        .replace("a", "").replace("d", "")));
                halfFullBoxes.get(opIndex).setChecked(allOpt.isSelected());
                halfFullBoxes.get(opIndex).setOnCheckedChangeListener(
                        new ForcastIndexedCheckListener(this, opIndex));
            }
        }
        betLayout.addView(halfFullLayout);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here; the result is set before finish so the caller
        // receives the edited bean.
        if (view.equals(baseLayout.backButton)) {
            setResult(RESULT_OK, buildResultIntent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forcast_new_layout);
        // Both beans are read and either can be null; the code below checks the pool bean first
        // each time.
        sfcBean = (SfcBean) getIntent().getSerializableExtra("sfcbean");
        betTicket = (BetTicket) getIntent().getSerializableExtra("jcbean");
        isCurrent = getIntent().getBooleanExtra("iscurrent", false);
        // Without the extra, playType is -1, which matches none of the type branches in
        // buildResultIntent.
        playType = getIntent().getByteExtra("playtype", (byte) -1);

        guestTeamView = (TextView) findViewById(R.id.forcast_tv_guest);
        hostTeamView = (TextView) findViewById(R.id.forcast_tv_host);
        timeWeatherView = (TextView) findViewById(R.id.forcast_tv_timeandweather);
        leagueButton = (Button) findViewById(R.id.forcast_btn_league);
        hostOrderView = (TextView) findViewById(R.id.forcast_tv_hostorder);
        guestOrderView = (TextView) findViewById(R.id.forcast_tv_guestorder);
        neutralLayout = (LinearLayout) findViewById(R.id.forcast_ll_zhongli);
        betLayout = (LinearLayout) findViewById(R.id.forcast_ll_touzhu);
        neutralView = (TextView) findViewById(R.id.forcast_tv_zhongli);

        viewPager = (ViewPager) findViewById(R.id.forcast_pager);
        // A limit of 3 with four pages keeps every page alive, so all of them are in the adapter's
        // map for onPageScrolled and onPageSelected.
        viewPager.setOffscreenPageLimit(3);
        headerView = findViewById(R.id.forcast_header);
        pagerAdapter = new ForcastActivity$ForcastPagerAdapter(this, getSupportFragmentManager());
        // The listeners must be set before setAdapter, because getItem copies them into each
        // fragment only when it creates it.
        pagerAdapter.scrollListener = this;
        pagerAdapter.stateListener = this;
        viewPager.setAdapter(pagerAdapter);
        tabGroupView = findViewById(R.id.forcast_tab_groupview);
        forcastTab = new ForcastTab(context, tabGroupView);
        forcastTab.setPager(viewPager);
        forcastTab.setExternalListener(this);

        // 根据有没有让球、是否中立显示样式
        String layoutTag = "";
        // The layout tag comes from the bean's remark; with no bean it stays "", which takes the
        // non-neutral branch.
        if (sfcBean != null) {
            layoutTag = sfcBean.remark;
        } else if (betTicket != null) {
            layoutTag = betTicket.remark;
        }
        // A remark starting with "-" marks a neutral-ground match: the bet strip is hidden and the
        // neutral row is shown instead.
        if (layoutTag.startsWith("-")) {// 中立
            betLayout.setVisibility(View.GONE);
            neutralLayout.setVisibility(View.VISIBLE);
            // The neutral text appears only if the remark contains "true" in any letter case.
            if (layoutTag.toLowerCase().contains("true")) {
                neutralView.setVisibility(View.VISIBLE);
            }
        } else {
            neutralLayout.setVisibility(View.GONE);
            // Bet options are shown only for current matches; the runnable is posted, so it runs
            // on the UI thread after onCreate returns.
            if (isCurrent) {
                betLayout.setVisibility(View.VISIBLE);
                // 设置投注选项
                betLayout.post(new BetOptionsRunnable(this));
            } else {
                betLayout.setVisibility(View.GONE);
            }
        }

        // Header setup is delayed by 500 ms.
        headerView.postDelayed(new ForcastLayoutRunnable(this), 500);

        setTitleText("赛事分析-" + getTitleText());
        baseLayout.backButton.setVisibility(View.VISIBLE);
        baseLayout.backButton.setImageResource(R.drawable.title_btn_back);
        baseLayout.backButton.setOnClickListener(this);
        baseLayout.leftButton.setVisibility(View.GONE);
        baseLayout.imgRightButton.setVisibility(View.VISIBLE);
        baseLayout.imgRightButton.setImageResource(R.drawable.mybetrecordinfo_rightbtn);
        baseLayout.imgRightButton.setOnClickListener(null);
        baseLayout.rightButton.setVisibility(View.GONE);

        menuItems.add(new CodeItem(R.drawable.forcast_icon_dingzhi, "定制"));
        menuItems.add(new CodeItem(R.drawable.forcast_icon_topic, "微博讨论"));
        // The popup width is 150 density-independent pixels, e.g. 300 px at a density of 2.0.
        int popupWidth = (int) (150 * displayMetrics.density);
        menuPopup = new PopupListView(this, menuItems, popupWidth, new ForcastCallbackListener(
                this));
        // The menu is opened from the right image button, whose earlier null listener is replaced
        // here.
        baseLayout.imgRightButton.setOnClickListener(menuPopup.anchorClickListener);
        // 保存比赛ID
        if (sfcBean != null) {
            // matchId is set after the adapter exists; getItem reads activity.matchId when it
            // builds each page, so pages built after this point get the id.
            matchId = sfcBean.serialNo;
        } else if (null != betTicket) {
            matchId = betTicket.summary;
        }

        viewPager.post(new ForcastDingzhiRunnable(this));

        // 窗口尺寸-进度条
        int statusHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);
        // The wait dialog is created only once, with the title-bar height, and is then shown until
        // initData, initViews or hideLoading closes it.
        if (logoWaitDialog == null) {
            logoWaitDialog = new LogoWaitDialog(this, this, statusHeight);
        }
        showLogoWaitDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set here, but finishing is left to the superclass's handling of the
            // key.
            Intent resultIntent = buildResultIntent();
            setResult(RESULT_OK, resultIntent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 若当前viewpager中的ScrollView滚动距离少于header的移动距离（即浮动部分未完全隐藏），
     * 则对其他ScrollView的scrollY进行校正
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Uses the fixed page count of four and reads each fragment by index from the map,
        // skipping null entries.
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ForcastBaseFragment fragment = pagerAdapter.getFragmentMap().valueAt(i);
            if (null != fragment && null != headerView) {
                // The distance to align to is the header's hidden height; below API 11 it is taken
                // from scrollOffset because the header is moved by margin.
                int offset = (int) Math.abs(headerView.getTranslationY());// 对齐距离
                if (android.os.Build.VERSION.SDK_INT < 11) {
                    offset = Math.abs(scrollOffset);
                }
                // A page scrolled less than the header's hidden height is moved down to it; a page
                // scrolled further is aligned only if it is not the position page, e.g. with
                // offset 200 the other pages at 50 or 400 both go to 200.
                if (fragment.scrollView.getScrollY() < offset) {
                    fragment.setScrollOffset(offset);
                } else {
                    if (position != i) {
                        fragment.setScrollOffset(offset);
                    }
                }

            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (null != pagerAdapter) {
            // valueAt takes map order, not the key; it matches the page position only while every
            // page up to that index is in the map, which the offscreen limit of 3 keeps true once
            // all pages exist.
            ForcastBaseFragment fragment = pagerAdapter.getFragmentMap().valueAt(position);
            fragment.lazyLoad();
        }
    }

}
