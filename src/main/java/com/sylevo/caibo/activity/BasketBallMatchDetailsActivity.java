/*
 * Shows live detail for one basketball match, keyed by the issue and playid intent extras, across
 * four swipeable pages: quarter-by-quarter events and three odds lists. onCreate builds the pages
 * and tab listeners and sends a first detail request. onResume schedules a BasketBallRefreshTask
 * on a Timer, and onStop cancels it. In onResult, code 326 carries a full detail that fills the
 * header, commentary, event list and all three odds lists. Code 328 carries a score update that
 * refreshes only the header, commentary and event list, and it may change the refresh period. List
 * adapters are built on the first result and reused afterwards.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.sylevo.data.model.BasketBallMatchDetail;
import com.sylevo.lottery.bet.MatchScore;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.Timer;

public class BasketBallMatchDetailsActivity extends BaseActivity implements View.OnClickListener {
    ImageView guestFlagView;
    ImageView hostFlagView;
    TextView hostNameView;
    TextView guestNameView;
    TextView scoreView;
    TextView statusView;
    TextView oddsView;
    TextView startTimeView;
    /**
     * These match keys are read from the intent. If either is null, no request is ever sent.
     */
    String issue;
    String playId;
    /**
     * Recreated by startIdleTimer and cancelled in onStop, so it is null after the activity stops.
     */
    private Timer refreshTimer;
    /**
     * Stays null until the first result for a started match. Its presence tells onResult whether
     * to build the event list or only refresh it.
     */
    EventActionAdapter eventAdapter;
    /**
     * The three odds adapters follow the same pattern in the 326 branch of onResult: they are
     * created once, then updated through setData.
     */
    PeilvAdapter europAdapter;
    PeilvAdapter asiaAdapter;
    PeilvAdapter bigSmallAdapter;
    TextView noMatchIconView;
    TextView tipsView;
    LinearLayout commentaryLayout;
    TextView commentaryView;
    /**
     * Footer of the event list showing score difference, total and preset total. It is inflated
     * together with eventAdapter, so updateScoreInfo does nothing before then.
     */
    View eventFooterView;
    ViewPager pager;
    /**
     * Holds the page views in pager order: event, European, Asian, bigsmall. These positions match
     * the indices used by the page change listener.
     */
    ArrayList<View> pageViews;
    ListView actionListView;
    ListView europListView;
    ListView asiaListView;
    ListView bigSmallListView;
    Button topicButton;
    RadioGroup tabRadioGroup;
    RadioButton eventRadioButton;
    RadioButton europRadioButton;
    RadioButton asiaRadioButton;
    RadioButton bigSmallRadioButton;
    /**
     * Holds the last commentary shown. The text is animated only when it changes, and the box
     * stays visible when a later update carries none.
     */
    String commentary = "";
    /**
     * Set to guest VS host from each result and handed to the topic screen. It is empty until the
     * first result arrives.
     */
    String matchTitle = "";
    /**
     * Flag URLs are saved only from the full detail result; the score update does not change them.
     */
    String hostFlagUrl = "";
    String guestFlagUrl = "";
    /**
     * Refresh period in seconds, used both as the first delay and as the repeat interval. A score
     * update with a different positive refreshTime replaces it.
     */
    int refreshSeconds = 10;
    String leagueName = "";

    @Override
    public void onClick(View v) {
        // The topic button opens the timeline topic for matchTitle only for logged-in users;
        // otherwise a not-logged-in toast is shown. The title bar's right image button shows the
        // wait indicator and forces a reload.
        if (v.equals(this.topicButton)) {
            if (!isLoggedIn()) {
                Context context = this.context;
                showNotLoginToast();
            } else {
                startActivity(TimeLineTopicActivity.topicIntent(this.context, this.matchTitle));
            }
        } else if (v.equals(this.layout.rightImageButton)) {
            showLogoWait();
            loadMatchData();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keepScreenOn();
        setContentView(R.layout.basketballmatchdetail_layout);
        // Extras are read with the keys written by createIntent. A launch that uses other keys
        // leaves issue and playId null, which blocks every request.
        this.issue = getIntent().getStringExtra("issue");
        this.playId = getIntent().getStringExtra("playid");
        setBackButton(this.titleLeftClick);
        // This activity is registered as the listener for the title image button, which onClick
        // recognises as the refresh button.
        setTitleImageButton(R.drawable.basketballdetail_fresh_icon, this);
        this.leagueName = getIntent().getStringExtra("liansainame");
        setCenterTitle(this.leagueName);
        this.pager = (ViewPager) findViewById(R.id.basketballdetail_viewPager);
        this.pageViews = new ArrayList<>();
        // Pages are inflated with no parent because the pager adapter attaches them. Views inside
        // a page must therefore be looked up on the inflated layout, not on the activity.
        View eventLayout = this.inflater.inflate(R.layout.basketballdetail_event_layout, null);
        this.commentaryView = (TextView) eventLayout.findViewById(R.id.basketballdetail_event_tv_wenzizibo);
        this.commentaryLayout = (LinearLayout) eventLayout.findViewById(R.id.basketballdetail_event_ll_wenzizibo);
        this.actionListView = (ListView) eventLayout.findViewById(R.id.basketballdetail_event_lv_action);
        this.noMatchIconView = (TextView) eventLayout.findViewById(R.id.basketballdetail_nomatch_icon);
        this.tipsView = (TextView) eventLayout.findViewById(R.id.basketballdetail_event_tv_tips);
        this.topicButton = (Button) eventLayout.findViewById(R.id.basketballdetail_event_btn_topic);
        this.topicButton.setOnClickListener(this);
        View europLayout = this.inflater.inflate(R.layout.basketballdetail_europ_layout, null);
        this.europListView = (ListView) europLayout.findViewById(R.id.basketballdetail_europ_lv_peilv);
        View asiaLayout = this.inflater.inflate(R.layout.basketballdetail_asia_layout, null);
        this.asiaListView = (ListView) asiaLayout.findViewById(R.id.basketballdetail_asia_lv_peilv);
        View bigsmallLayout = this.inflater.inflate(R.layout.basketballdetail_bigsmall_layout, null);
        this.bigSmallListView = (ListView) bigsmallLayout.findViewById(R.id.basketballdetail_bigsmall_lv_peilv);
        // The insertion order fixes the page indices 0 to 3 that the page change listener maps to
        // tabs.
        this.pageViews.add(eventLayout);
        this.pageViews.add(europLayout);
        this.pageViews.add(asiaLayout);
        this.pageViews.add(bigsmallLayout);
        this.pager.setAdapter(new MissionPagerAdapter(this, this.pageViews));
        this.pager.setOnPageChangeListener(new BasketBallMatchDetailsActivity$MyOnPageChangeListener(this));
        this.guestFlagView = (ImageView) findViewById(R.id.basketballmatchdetail_img_guestflag);
        this.hostFlagView = (ImageView) findViewById(R.id.basketballmatchdetail_img_hostflag);
        this.hostNameView = (TextView) findViewById(R.id.basketballmatchdetail_tv_hostname);
        this.guestNameView = (TextView) findViewById(R.id.basketballmatchdetail_tv_guestname);
        this.scoreView = (TextView) findViewById(R.id.basketballmatchdetail_tv_score);
        this.statusView = (TextView) findViewById(R.id.basketballmatchdetail_tv_status);
        this.oddsView = (TextView) findViewById(R.id.basketballmatchdetail_tv_oupei);
        this.startTimeView = (TextView) findViewById(R.id.basketballmatchdetail_tv_starttime);
        this.tabRadioGroup = (RadioGroup) findViewById(R.id.basketballdetail_radiogroup_group);
        this.asiaRadioButton = (RadioButton) findViewById(R.id.basketballdetail_rbtn_asia);
        this.bigSmallRadioButton = (RadioButton) findViewById(R.id.basketballdetail_rbtn_bigsmall);
        this.europRadioButton = (RadioButton) findViewById(R.id.basketballdetail_rbtn_europ);
        this.eventRadioButton = (RadioButton) findViewById(R.id.basketballdetail_rbtn_event);
        // The listener is installed before the initial check, so that selection is handled like a
        // user tap whenever it changes the checked button.
        this.tabRadioGroup.setOnCheckedChangeListener(new BasketBallTabChangeListener(this));
        this.tabRadioGroup.check(R.id.basketballdetail_rbtn_event);
        // The wait indicator is set up before the first request so that onResult and
        // onResultSkipped can hide it.
        initLogoWait(true);
        loadMatchData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is restarted on every resume because onStop cancels it. startIdleTimer first
        // cancels any running timer, so two never run at once.
        startIdleTimer();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling here stops refreshes while the screen is not visible. Setting the field to
        // null tells startIdleTimer there is nothing to cancel.
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
        }
    }

    /**
     * Replaces any existing timer with a new one running BasketBallRefreshTask. With
     * refreshSeconds at 10, the first run comes after 10000 ms and then repeats every 10000 ms. A
     * new Timer is needed because a cancelled java.util.Timer cannot schedule tasks again.
     */
    private void startIdleTimer() {
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
            this.refreshTimer = null;
            FileLogger.logDebug(this.pendingText, "timer cancel");
        }
        this.refreshTimer = new Timer();
        this.refreshTimer.schedule(new BasketBallRefreshTask(this), this.refreshSeconds * 1000, this.refreshSeconds * 1000);
    }

    /**
     * Sends the detail request with this activity's data callback, and does nothing when either
     * key is missing.
     */
    private void loadMatchData() {
        if (this.issue == null || this.playId == null) {
            return;
        }
        com.sylevo.caibo.service.RequestSender.getInstance().sendBasketballLiveMatchDetail(getDataCallback(), this.issue, this.playId);
    }

    /**
     * Static counterpart that takes the activity explicitly and sends the sync variant of the
     * request, with the same null guard as loadMatchData.
     */
    static void loadScoreData(BasketBallMatchDetailsActivity activity) {
        if (activity.issue != null && activity.playId != null) {
            com.sylevo.caibo.service.RequestSender.getInstance().sendSyncBasketballLiveMatchDetail(activity.getDataCallback(), activity.issue, activity.playId);
        }
    }

    /**
     * Builds the launch intent. Its three extra keys must match the ones read in onCreate.
     */
    public static Intent createIntent(Context context, String issue, String playid, String liansainame) {
        Intent intent = new Intent(context, BasketBallMatchDetailsActivity.class);
        Bundle b = new Bundle();
        b.putString("issue", issue);
        b.putString("playid", playid);
        b.putString("liansainame", liansainame);
        intent.putExtras(b);
        return intent;
    }

    /**
     * Always yields four quarter rows, then one row for each non-empty overtime score, in order. A
     * match with only overtime1 set gives five items. The labels are the quarter and overtime
     * names shown in the event list.
     */
    private ArrayList<ActionItem> buildPeriodItems(BasketBallMatchDetail match) {
        ArrayList<ActionItem> itemList = new ArrayList<>();
        itemList.add(new ActionItem(this, "第一节", match.quarter1));
        itemList.add(new ActionItem(this, "第二节", match.quarter2));
        itemList.add(new ActionItem(this, "第三节", match.quarter3));
        itemList.add(new ActionItem(this, "第四节", match.quarter4));
        if (!StringUtils.isEmpty(match.overtime1)) {
            itemList.add(new ActionItem(this, "加时赛1", match.overtime1));
        }
        if (!StringUtils.isEmpty(match.overtime2)) {
            itemList.add(new ActionItem(this, "加时赛2", match.overtime2));
        }
        if (!StringUtils.isEmpty(match.overtime3)) {
            itemList.add(new ActionItem(this, "加时赛3", match.overtime3));
        }
        return itemList;
    }

    /**
     * Produces the same rows as the detail overload, but reads them from the score update's field
     * names.
     */
    private ArrayList<ActionItem> buildPeriodItems(MatchScore match) {
        ArrayList<ActionItem> itemList = new ArrayList<>();
        itemList.add(new ActionItem(this, "第一节", match.firstScore));
        itemList.add(new ActionItem(this, "第二节", match.secondScore));
        itemList.add(new ActionItem(this, "第三节", match.thirdScore));
        itemList.add(new ActionItem(this, "第四节", match.fourthScore));
        if (!StringUtils.isEmpty(match.addTimeScore1)) {
            itemList.add(new ActionItem(this, "加时赛1", match.addTimeScore1));
        }
        if (!StringUtils.isEmpty(match.addTimeScore2)) {
            itemList.add(new ActionItem(this, "加时赛2", match.addTimeScore2));
        }
        if (!StringUtils.isEmpty(match.addTimeScore3)) {
            itemList.add(new ActionItem(this, "加时赛3", match.addTimeScore3));
        }
        return itemList;
    }

    /**
     * Fills the event footer, and does nothing until onResult has inflated eventFooterView. An
     * empty presetTotal leaves the preset line showing whatever text it last had.
     */
    private void updateScoreInfo(BasketBallMatchDetail match) {
        if (this.eventFooterView != null) {
            TextView levelScore = (TextView) this.eventFooterView.findViewById(R.id.basketballdetail_event_actionitem_fencha);
            TextView totalScore = (TextView) this.eventFooterView.findViewById(R.id.basketballdetail_event_actionitem_zongfen);
            TextView presetScore = (TextView) this.eventFooterView.findViewById(R.id.basketballdetail_event_actionitem_yszf);
            levelScore.setText("分差 " + match.scoreDiff);
            totalScore.setText("总分 " + match.totalScore);
            if (!StringUtils.isEmpty(match.presetTotal)) {
                presetScore.setText("预设总分 " + match.presetTotal);
            }
        }
    }

    /**
     * Score-update twin of the method above, using extraInfo as the preset total.
     */
    private void updateScoreInfo(MatchScore match) {
        if (this.eventFooterView != null) {
            TextView levelScore = (TextView) this.eventFooterView.findViewById(R.id.basketballdetail_event_actionitem_fencha);
            TextView totalScore = (TextView) this.eventFooterView.findViewById(R.id.basketballdetail_event_actionitem_zongfen);
            TextView presetScore = (TextView) this.eventFooterView.findViewById(R.id.basketballdetail_event_actionitem_yszf);
            levelScore.setText("分差 " + match.divScore);
            totalScore.setText("总分 " + match.totalScore);
            if (!StringUtils.isEmpty(match.extraInfo)) {
                presetScore.setText("预设总分 " + match.extraInfo);
            }
        }
    }

    @Override
    public final void onResult(int what, Message msg) {
        // The wait indicator is hidden for every result code, including codes not handled below.
        hideLogoWait();
        switch (what) {
            case 326:
                BasketBallMatchDetail basketBallMatchDetail = (BasketBallMatchDetail) msg.obj;
                this.hostNameView.setText(basketBallMatchDetail.hostName + " (主)");
                this.guestNameView.setText(basketBallMatchDetail.guestName + " (客)");
                this.matchTitle = basketBallMatchDetail.guestName + "VS" + basketBallMatchDetail.hostName;
                String scoreText = "VS";
                // State "0" shows VS instead of a score. Otherwise the guest score comes first:
                // guest 88 and host 95 give 88:95, matching the guest VS host title.
                if (!basketBallMatchDetail.matchState.equals("0")) {
                    scoreText = basketBallMatchDetail.guestScore + ":" + basketBallMatchDetail.hostScore;
                }
                this.scoreView.setText(scoreText);
                this.statusView.setText(basketBallMatchDetail.statusText);
                // Odds text is shown only when it contains a comma, with each comma replaced by a
                // label, so "1.85,1.95" becomes "1.85 欧赔 1.95". Text without a comma leaves the
                // previous value on screen.
                if (basketBallMatchDetail.oddsText.contains(",")) {
                    String oupeiStr = basketBallMatchDetail.oddsText.replace(",", " 欧赔 ");
                    this.oddsView.setText(oupeiStr);
                }
                this.startTimeView.setText(basketBallMatchDetail.startTime);
                this.guestFlagUrl = basketBallMatchDetail.guestFlag;
                this.hostFlagUrl = basketBallMatchDetail.hostFlag;
                AppStorage.loadImage(this.context, basketBallMatchDetail.guestFlag, this.guestFlagView, -1, new GuestFlagCallback(this));
                AppStorage.loadImage(this.context, basketBallMatchDetail.hostFlag, this.hostFlagView, -1, new HostFlagCallback(this));
                // The commentary box is hidden only when both the new text and the cached one are
                // empty. An update without commentary therefore keeps the last line visible.
                if (StringUtils.isEmpty(basketBallMatchDetail.liveText) && StringUtils.isEmpty(this.commentary)) {
                    this.commentaryLayout.setVisibility(View.GONE);
                } else {
                    this.commentaryLayout.setVisibility(View.VISIBLE);
                    // The text is set and animated only when it differs from the cached value, so
                    // periodic refreshes with the same line do not replay the slide-in.
                    if (!StringUtils.isEmpty(basketBallMatchDetail.liveText) && !this.commentary.equals(basketBallMatchDetail.liveText)) {
                        this.commentary = basketBallMatchDetail.liveText;
                        this.commentaryView.setText(this.commentary);
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
                        this.commentaryView.startAnimation(animation);
                    }
                }
                // State "0" shows the no-match notice in place of the event list and the tips.
                if (basketBallMatchDetail.matchState.equals("0")) {
                    this.noMatchIconView.setVisibility(View.VISIBLE);
                    this.actionListView.setVisibility(View.GONE);
                    this.tipsView.setVisibility(View.GONE);
                } else {
                    this.noMatchIconView.setVisibility(View.GONE);
                    this.actionListView.setVisibility(View.VISIBLE);
                    this.tipsView.setVisibility(View.VISIBLE);
                    // On the first started result, the footer is inflated, filled and added before
                    // setAdapter, as older ListView versions require. Later results only rebuild
                    // the items and notify the adapter.
                    if (this.eventAdapter == null) {
                        this.eventFooterView = this.inflater.inflate(R.layout.basketballdetail_event_actiondown, null);
                        updateScoreInfo(basketBallMatchDetail);
                        this.actionListView.addFooterView(this.eventFooterView);
                        this.eventAdapter = new EventActionAdapter(this, buildPeriodItems(basketBallMatchDetail));
                        this.actionListView.setAdapter(this.eventAdapter);
                    } else {
                        updateScoreInfo(basketBallMatchDetail);
                        this.eventAdapter.items = buildPeriodItems(basketBallMatchDetail);
                        this.eventAdapter.notifyDataSetChanged();
                    }
                }
                // Each odds list gets its column header and adapter once, on the first detail
                // result. Later results swap the data in with setData and notify.
                if (this.europAdapter == null) {
                    LinearLayout europHeader = (LinearLayout) this.inflater.inflate(R.layout.basketballdetail_europitem_layout, null);
                    ((TextView) europHeader.findViewById(R.id.basketballdetail_europitem_name)).setText("公司");
                    ((TextView) europHeader.findViewById(R.id.basketballdetail_europitem_jishi)).setText("即时");
                    ((TextView) europHeader.findViewById(R.id.basketballdetail_europitem_cupan)).setText("初盘");
                    ((TextView) europHeader.findViewById(R.id.basketballdetail_europitem_change)).setText("变化");
                    this.europListView.addHeaderView(europHeader);
                    // The European list is given type byte 1, while the Asian and bigsmall lists
                    // get 2 and share the otherpeilvitem header layout.
                    this.europAdapter = new PeilvAdapter(this, (byte) 1, basketBallMatchDetail.europCompanies, basketBallMatchDetail.europOdds);
                    this.europListView.setAdapter(this.europAdapter);
                } else {
                    this.europAdapter.setData(basketBallMatchDetail.europCompanies, basketBallMatchDetail.europOdds);
                    this.europAdapter.notifyDataSetChanged();
                }
                if (this.asiaAdapter == null) {
                    LinearLayout asiaHeader = (LinearLayout) this.inflater.inflate(R.layout.basketballdetail_otherpeilvitem_layout, null);
                    ((TextView) asiaHeader.findViewById(R.id.basketballdetail_otheritem_name)).setText("公司");
                    ((TextView) asiaHeader.findViewById(R.id.basketballdetail_otheritem_jishi)).setText("即时");
                    ((TextView) asiaHeader.findViewById(R.id.basketballdetail_otheritem_cupan)).setText("初盘");
                    ((TextView) asiaHeader.findViewById(R.id.basketballdetail_otheritem_change)).setText("变化");
                    this.asiaListView.addHeaderView(asiaHeader);
                    this.asiaAdapter = new PeilvAdapter(this, (byte) 2, basketBallMatchDetail.asiaCompanies, basketBallMatchDetail.asiaOdds);
                    this.asiaListView.setAdapter(this.asiaAdapter);
                } else {
                    this.asiaAdapter.setData(basketBallMatchDetail.asiaCompanies, basketBallMatchDetail.asiaOdds);
                    this.asiaAdapter.notifyDataSetChanged();
                }
                if (this.bigSmallAdapter == null) {
                    LinearLayout bigSmallHeader = (LinearLayout) this.inflater.inflate(R.layout.basketballdetail_otherpeilvitem_layout, null);
                    ((TextView) bigSmallHeader.findViewById(R.id.basketballdetail_otheritem_name)).setText("公司");
                    ((TextView) bigSmallHeader.findViewById(R.id.basketballdetail_otheritem_jishi)).setText("即时");
                    ((TextView) bigSmallHeader.findViewById(R.id.basketballdetail_otheritem_cupan)).setText("初盘");
                    ((TextView) bigSmallHeader.findViewById(R.id.basketballdetail_otheritem_change)).setText("变化");
                    this.bigSmallListView.addHeaderView(bigSmallHeader);
                    this.bigSmallAdapter = new PeilvAdapter(this, (byte) 2, basketBallMatchDetail.bigSmallCompanies, basketBallMatchDetail.bigSmallOdds);
                    this.bigSmallListView.setAdapter(this.bigSmallAdapter);
                    // This return skips the update path below, which applies only when the adapter
                    // already existed.
                    return;
                }
                this.bigSmallAdapter.setData(basketBallMatchDetail.bigSmallCompanies, basketBallMatchDetail.bigSmallOdds);
                this.bigSmallAdapter.notifyDataSetChanged();
                return;
            case 328:
                // A score update with no payload is ignored, although the wait indicator has
                // already been hidden.
                if (msg.obj != null) {
                    MatchScore basketBallScore = (MatchScore) msg.obj;
                    // A positive refreshTime that differs from the current period reschedules the
                    // timer; for example, 30 makes refreshes run every 30000 ms. Zero or negative
                    // values keep the current period.
                    if (basketBallScore.refreshTime > 0 && this.refreshSeconds != basketBallScore.refreshTime) {
                        this.refreshSeconds = basketBallScore.refreshTime;
                        startIdleTimer();
                    }
                    // Unlike the detail branch, this branch leaves the flags and the three odds
                    // lists untouched.
                    this.hostNameView.setText(basketBallScore.hostName + " (主)");
                    this.guestNameView.setText(basketBallScore.guestName + " (客)");
                    this.matchTitle = basketBallScore.guestName + "VS" + basketBallScore.hostName;
                    String scoreText2 = "VS";
                    if (!basketBallScore.state.equals("0")) {
                        scoreText2 = basketBallScore.guestScore + ":" + basketBallScore.hostScore;
                    }
                    this.scoreView.setText(scoreText2);
                    this.statusView.setText(basketBallScore.status);
                    if (basketBallScore.extraValue.contains(",")) {
                        String oupeiStr2 = basketBallScore.extraValue.replace(",", " 欧赔 ");
                        this.oddsView.setText(oupeiStr2);
                    }
                    this.startTimeView.setText(basketBallScore.matchStartTime);
                    if (StringUtils.isEmpty(basketBallScore.actionText) && StringUtils.isEmpty(this.commentary)) {
                        this.commentaryLayout.setVisibility(View.GONE);
                    } else {
                        this.commentaryLayout.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(basketBallScore.actionText) && !this.commentary.equals(basketBallScore.actionText)) {
                            this.commentary = basketBallScore.actionText;
                            this.commentaryView.setText(this.commentary);
                            Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
                            this.commentaryView.startAnimation(animation2);
                        }
                    }
                    // The early return keeps the event list hidden. The returns further down end
                    // the branch once the list is built or refreshed.
                    if (basketBallScore.state.equals("0")) {
                        this.noMatchIconView.setVisibility(View.VISIBLE);
                        this.actionListView.setVisibility(View.GONE);
                        this.tipsView.setVisibility(View.GONE);
                        return;
                    }
                    this.noMatchIconView.setVisibility(View.GONE);
                    this.actionListView.setVisibility(View.VISIBLE);
                    this.tipsView.setVisibility(View.VISIBLE);
                    // Uses the same build-once pattern as the detail branch, so whichever result
                    // type arrives first for a started match builds the footer and adapter.
                    if (this.eventAdapter == null) {
                        this.eventFooterView = this.inflater.inflate(R.layout.basketballdetail_event_actiondown, null);
                        updateScoreInfo(basketBallScore);
                        this.actionListView.addFooterView(this.eventFooterView);
                        this.eventAdapter = new EventActionAdapter(this, buildPeriodItems(basketBallScore));
                        this.actionListView.setAdapter(this.eventAdapter);
                        return;
                    }
                    updateScoreInfo(basketBallScore);
                    this.eventAdapter.items = buildPeriodItems(basketBallScore);
                    this.eventAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * No work is done in this callback; the screen is driven by onResult.
     */
    @Override
    public final void onResponse(int what, Message msg) {
    }

    /**
     * Maps a European odds company id to its display name. Unknown ids give an empty string, and a
     * null id throws NullPointerException because equals is called on it.
     */
    public static String europCompanyName(String cid) {
        if (cid.equals("8")) {
            return "bet365";
        }
        if (cid.equals("2")) {
            return "易胜博";
        }
        if (cid.equals("9")) {
            return "韦德";
        }
        if (cid.equals("1")) {
            return "澳门";
        }
        if (cid.equals("3")) {
            return "皇冠";
        }
        return "";
    }

    /**
     * Asian odds counterpart with its own id set, where "0" maps to an average row. Unknown ids
     * also give an empty string, and a null id throws NullPointerException.
     */
    public static String asiaCompanyName(String cid) {
        if (cid.equals("0")) {
            return "平均";
        }
        if (cid.equals("214")) {
            return "bet365";
        }
        if (cid.equals("265")) {
            return "澳门";
        }
        if (cid.equals("212")) {
            return "Fonbet";
        }
        if (cid.equals("222")) {
            return "Miseojeu";
        }
        if (cid.equals("82")) {
            return "韦德";
        }
        return "";
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean flag) {
        hideLogoWait();
    }
}
