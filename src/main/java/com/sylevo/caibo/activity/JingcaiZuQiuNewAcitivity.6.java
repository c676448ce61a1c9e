package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sylevo.lottery.bet.ChoiceListener;
import com.sylevo.response.BettingGameInfo;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ConfirmDialog;
import com.zentarex.control.FilterGroup;
import com.zentarex.control.FilterItem;
import com.zentarex.control.SelectPopup;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.text.StringUtils;
import java.util.ArrayList;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements
        View.OnClickListener {
    byte playType;
    ArrayList<TicketGroup> matchList;
    ArrayList<SelectableItem> matchOptions;
    String remark;
    boolean hasLoggedIn;
    SelectPopup filterPopup;
    ConfirmDialog confirmDialog;
    JingcaiZuQiuAdapter adapter;
    ArrayList<FilterGroup> tabItems;
    TextView totalText;
    TextView detailText;
    SelectPopup bottomPopup;
    BettingGameInfo matchData;
    EditText commentInput;
    LinearLayout bottomBar;
    ExpandableListView expandableList;
    Handler delayHandler;
    int pendingCount;
    boolean hasPendingScroll;


    public final ArrayList<TicketGroup> getSelectedMatches() {
        if (this.matchList == null) {
            this.matchList = new ArrayList<TicketGroup>();
        }
        return this.matchList;
    }

    public final ArrayList<SelectableItem> getMatchOptions() {
        if (this.matchOptions == null) {
            this.matchOptions = new ArrayList<SelectableItem>();
        }
        return this.matchOptions;
    }

    public final void refreshMatchList() {
        ArrayList<String> checkedSpecialMatches = new ArrayList<String>();
        FilterGroup tab = this.tabItems.get(1);
        for (int i = 0; i < tab.getItems().size(); i++) {
            FilterItem item = (FilterItem) tab
                    .getItems().get(i);
            if (item.isChecked() && item.getType() == 3) {
                checkedSpecialMatches.add(item.getValue());
            }
        }

        boolean fixedChecked = hasFixedOptionChecked();

        ArrayList<String> teamIds = checkedSpecialMatches.size() == 0 ? this.getSelectedMatchIds() : checkedSpecialMatches;
        ArrayList<TicketGroup> templist = new ArrayList<TicketGroup>();
        for (int i = 0; i < this.getSelectedMatches().size(); i++) {
            TicketGroup group = this.getSelectedMatches().get(i);
            if (!group.checked) {//只有选中的组才进行过滤
                templist.add(group);
                continue;
            }

            TicketGroup newGroup = new TicketGroup();
            newGroup.checked = group.checked;
            newGroup.type = group.type;
            newGroup.title = group.title;
            newGroup.groupKey = group.groupKey;

            for (int j = 0; j < group.getTicketCount(); j++) {
                 BetTicket bt = group.getTicket(j);
                bt.firstVs = false;
                if (!teamIds.contains(bt.matchId)) {
                    continue;
                }
                if (!this.checkPassMatchSelection(bt)) {
                    continue;
                }
                if (!this.checkSpfSelection(bt)) {
                    continue;
                }
                bt.setChecked(false);// 清空勾选状态
                // 勾选固定项时只保留前两项赔率都有值的比赛
                if (!fixedChecked
                        || (bt.odds.length >= 2 && !StringUtils
                        .isEmpty((Object) bt.odds[0]) && !StringUtils
                        .isEmpty((Object) bt.odds[1]))) {
                    newGroup.addTicket(bt);
                }
            }

            if (newGroup.getTicketCount() != 0) {
                templist.add(newGroup);
            }
        }
        this.fillMatchTitles(templist);
        if (this.hasValidSelection()) {
            this.refreshDifferences(templist);
        }
        int pg_count = templist.size();

        // 只标记第一场已选的对阵
        boolean hasadd = true;
        for (int i = 0; i < pg_count; i++) {
            int pos_count = templist.get(i).getTicketCount();
            TicketGroup pg = templist.get(i);
            for (int j = 0; j < pos_count; j++) {
                BetTicket betTicket = pg.getTicket(j);
                betTicket.firstVs = false;
                if (betTicket.hasTag("playvs")) {
                    if (betTicket.selected && hasadd) {
                        betTicket.firstVs = true;
                        hasadd = false;
                    }
                }
            }
        }

        ArrayList<Integer> expChilds = this.adapter.getExpandedGroupPositions();
        this.adapter.groups = templist;
        this.expandableList.setAdapter(this.adapter);
        int explen = expChilds.size();
        if (this.hasPendingScroll && explen > 0) {
            this.setGroupsExpanded(expChilds, false);
            new RefreshListHandler(this, expChilds)
                    .sendEmptyMessageDelayed(1, 500);


        } else {
            this.expandFirstOpenGroup(0);
        }
    }


    /**
     * 获取玩法类型
     *
     * @return
     */
    public final byte getPlayType() {
        return this.playType;
    }


    /**
     * 统计注数并刷新显示
     */
    public final void sumBetAmount() {
        int c = 0;
        for (int i = 0; i < getSelectedMatches().size(); i++) {
            TicketGroup tg = getSelectedMatches().get(i);
            for (int j = 0; j < tg.getTicketCount(); j++) {
                c += ScoreRules.countBets(tg.getTicket(j), this.playType);
            }
        }
        setCountText(c);
    }

    @Override
    public final void prepareData() {
        if (this.playType == 19) {
            this.buildSimpleMenu(false);
        } else {
            this.buildSimpleMenu(true);
        }
    }

    /**
     * 检查投注条件是否符合！
     *
     * @return
     */
    public final boolean checkBetLimit() {
        int max = 0;
        int count = 0;
        for (int i = 0; i < this.getSelectedMatches().size(); i++) {
            TicketGroup tg = this.getSelectedMatches().get(i);
            max += tg.countValid();
            for (int j = 0; j < tg.getTicketCount(); j++) {
                if (tg.getTicket(j).banker) {
                    count++;
                }
            }
        }
        if (max <= 1) {
            showAlarmDialog(2);
            return false;
        }
        if (max <= count + 2 && max > 2) {
            showToast("当前只能设置" + (max - 2) + "");
            return false;
        }
        if (max <= count + 1 && max == 2) {
            showToast("当前只能设置1个胆");
            return false;
        }
        if (LotteryUtils.containsInt(this.getPlayType(),
                new int[]{}) && count + 1 > 7) {
            showToast("竞彩胜平负最多只能设7个胆");
            return false;
        }
        if (this.getPlayType() == 16
                && count + 1 > 7) {
            showToast("竞彩混投最多只能设7胆");
            return false;
        }
        if (this.getPlayType() == 19) {
            if (this.getPlayCategory() == 59
                    && count + 1 > 7) {
                showToast("竞彩混合过关最多只能设7胆");
                return false;
            }
            if (this.getPlayCategory() == 57
                    && count + 1 > 5) {
                showToast("竞彩混合过关最多只能设5胆");
                return false;
            }
            if (this.getPlayCategory() == 58
                    && count + 1 > 3) {
                showToast("竞彩混合过关最多只能设3胆");
                return false;
            }
        }
        if (this.getPlayType() == 17
                && count + 1 > 7) {
            showToast("混合二选一最多只能设7胆");
            return false;
        }
        if (this.getPlayType() == 2
                && count + 1 > 3) {
            showToast("竞彩比分最多只能设3个胆");
            return false;
        }
        if (this.getPlayType() == 3
                && count + 1 > 5) {
            showToast("竞彩总进球最多只能设5个胆");
            return false;
        }
        if (this.getPlayType() == 4
                && count + 1 > 3) {
            showToast("竞彩半全场胜平负最多只能设3个胆");
            return false;
        }
        return true;
    }

    @Override
    public final void onMessage(int what, Message msg) {
        switch (what) {
            case 1049:
                if (msg.obj != null) {
                    this.matchData = null;
                    this.matchData = (BettingGameInfo) msg.obj;
                    if (this.matchData.isOpen) {
                        if (this.matchData.matches.size() != 0) {
                            this.loadMatchData(this.matchData, this.matchData.pendingCount);
                        }
                    } else {
                        Object cachedObject = getCacheObject();
                        this.matchData = cachedObject != null ? (BettingGameInfo) cachedObject : new BettingGameInfo();
                    }
                    if (this.matchData.matches.size() == 0) {
                        this.expandableList.setVisibility(View.GONE);
                        this.bottomBar.setVisibility(View.VISIBLE);
                        hideLogoWait();
                    } else {
                        this.expandableList.setVisibility(View.VISIBLE);
                        this.bottomBar.setVisibility(View.GONE);
                        this.pendingCount = msg.arg2;
                        if (hasSelectionData() && !this.hasLoggedIn) {
                            showConfirmDialog(new BetFinishListener(this));
                        } else {
                            this.loadMatchData(this.matchData, this.pendingCount);
                            hideLogoWait();
                            this.delayHandler.sendEmptyMessageDelayed(1, 500);
                        }
                    }
                }
                return;
            case 386:
                showToast("");
                this.commentInput.setText("");
                dismissProgress();
                this.startActivity(TimeLineTopicActivity.topicIntent(this, this.remark.split("#")[1]));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onMessageCompleted(int what, Message msg, boolean isOk) {
        needsRefresh = false;
    }

    public final void bindItemView(ChoiceListener holder, BetTicket bt) {
        if (this.playType == 3) {
            ThreeRowsHolder viewHolder = (ThreeRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.hostNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.guestNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.matchNoText.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.matchNoText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket.mapPlayType(this.playType);
            for (int t = 0; t < tempPlatyType; t++) {
                ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                ((TextView) viewHolder
                        .getNameTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                ((TextView) viewHolder
                        .getOddsTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.text
                                        : R.color.text_time));
                ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                ((RelativeLayout) viewHolder
                        .getItemLayouts()
                        .get(t))
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(bt.getOptionsDisplay("") + "");
            viewHolder.extraView.setVisibility(View.GONE);
        } else if (this.playType == -3) {
            ThreeRowsHolder viewHolder = (ThreeRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.hostNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.guestNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.matchNoText.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.matchNoText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(-3);
            for (int t = 0; t < tempPlatyType; t++) {
                ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                ((TextView) viewHolder
                        .getNameTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                ((TextView) viewHolder
                        .getOddsTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.text
                                        : R.color.text_time));
                ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                ((RelativeLayout) viewHolder
                        .getItemLayouts()
                        .get(t))
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(bt.getOptionsDisplay("") + "");
            viewHolder.extraView.setVisibility(View.GONE);

        } else if (this.playType == 4) {
            FourTreeHolder viewHolder = (FourTreeHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.hostNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.guestNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.matchNoText.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.matchNoText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket.mapPlayType(
                    4);
            for (int t = 0; t < tempPlatyType; t++) {
                ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                ((TextView) viewHolder
                        .getNameTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                ((TextView) viewHolder
                        .getOddsTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.text
                                        : R.color.text_time));
                ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                ((RelativeLayout) viewHolder
                        .getItemLayouts()
                        .get(t))
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(bt.getOptionsDisplay("") + "");
            viewHolder.extraView.setVisibility(View.GONE);
        } else if (this.playType == -4) {
            FourTreeHolder viewHolder = (FourTreeHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.hostNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.guestNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.matchNoText.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.matchNoText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(-4);
            for (int t = 0; t < tempPlatyType; t++) {
                ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                ((TextView) viewHolder
                        .getNameTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.beidan_item_tv_color
                                        : R.color.text_time));
                ((TextView) viewHolder
                        .getOddsTexts()
                        .get(t))
                        .setTextColor(
                                getColorRes(bt.selected ? R.color.text
                                        : R.color.text_time));
                ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                ((RelativeLayout) viewHolder
                        .getItemLayouts()
                        .get(t))
                        .setBackgroundResource(
                                R.drawable.beidan_goalsitem_normal_bg);
            }

            viewHolder.optionsText.setText(bt.getOptionsDisplay("") + "");
            viewHolder.extraView.setVisibility(View.GONE);
        } else if (this.playType == 2) {
            ScoreRowsHolder viewHolder = (ScoreRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.hostNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.guestNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.matchNoText.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.matchNoText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(2);
            for (int t = 0; t < tempPlatyType; t++) {
                if (t < 5) {
                    ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                    ((TextView) viewHolder
                            .getNameTexts()
                            .get(t))
                            .setTextColor(
                                    getColorRes(bt.selected ? R.color.beidan_item_tv_color
                                            : R.color.text_time));
                    ((TextView) viewHolder
                            .getOddsTexts()
                            .get(t))
                            .setTextColor(
                                    getColorRes(bt.selected ? R.color.text
                                            : R.color.text_time));
                    ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                    ((RelativeLayout) viewHolder
                            .getItemLayouts()
                            .get(t))
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                } else {
                    ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                    ((TextView) viewHolder.getNameTexts().get(t)).setVisibility(View.GONE);
                    ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                    ((TextView) viewHolder.getOddsTexts().get(t)).setVisibility(View.GONE);
                    viewHolder.moreView.setVisibility(View.VISIBLE);
                    ((RelativeLayout) viewHolder
                            .getItemLayouts()
                            .get(t))
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                }
            }
            viewHolder.extraView.setVisibility(View.GONE);
            viewHolder.optionsText.setText(bt.getOptionsDisplay("") + "");
        } else if (this.playType == -2) {
            ScoreRowsHolder viewHolder = (ScoreRowsHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.hostNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.guestNameText.setTextColor(getColorRes(R.color.black));
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.matchNoText.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.matchNoText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            int tempPlatyType = com.sylevo.app.ticket.BetTicket
                    .mapPlayType(-2);
            for (int t = 0; t < tempPlatyType; t++) {
                if (t < 5) {
                    ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                    ((TextView) viewHolder
                            .getNameTexts()
                            .get(t))
                            .setTextColor(
                                    getColorRes(bt.selected ? R.color.beidan_item_tv_color
                                            : R.color.text_time));
                    ((TextView) viewHolder
                            .getOddsTexts()
                            .get(t))
                            .setTextColor(
                                    getColorRes(bt.selected ? R.color.text
                                            : R.color.text_time));
                    ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                    ((RelativeLayout) viewHolder
                            .getItemLayouts()
                            .get(t))
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                } else {
                    ((ImageView) viewHolder.getCornerIcons().get(t)).setVisibility(View.GONE);
                    ((TextView) viewHolder.getNameTexts().get(t)).setVisibility(View.GONE);
                    ((ImageView) viewHolder.getSelectedIcons().get(t)).setVisibility(View.GONE);
                    ((TextView) viewHolder.getOddsTexts().get(t)).setVisibility(View.GONE);
                    viewHolder.moreView.setVisibility(View.VISIBLE);
                    ((RelativeLayout) viewHolder
                            .getItemLayouts()
                            .get(t))
                            .setBackgroundResource(
                                    R.drawable.beidan_goalsitem_normal_bg);
                }
            }
            viewHolder.extraView.setVisibility(View.GONE);
            viewHolder.optionsText.setText(bt.getOptionsDisplay("") + "");

        } else if (this.playType == 19) {
            DanHolder viewHolder = (DanHolder) holder;
            viewHolder.optionsText
                    .setTextColor(getColorRes(R.color.text));
            viewHolder.optionsLayout.setVisibility(View.VISIBLE);
            viewHolder.expandView.setVisibility(View.GONE);
            viewHolder.matchNoText.setTextColor(getColorRes(R.color.titletextcolor));
            viewHolder.matchNoText.setBackgroundResource(R.drawable.control_threetree_itemid_new_normal);
            viewHolder.optionsText.setText(bt.getOptionsDisplay("") + "");
        }

    }

    @Override
    public final void onForecastReceived(BetTicket forecast) {
        super.onForecastReceived(forecast);
        if (forecast == null) {
            return;
        }
        TicketGroup group;
        BetTicket chanceItem;

        for (int i = 0; i < this.getSelectedMatches().size(); i++) {
            group = this.getSelectedMatches().get(i);
            if (group.groupKey == null) {
                continue;
            }
            if (!group.groupKey.equals(forecast.groupKey)) {
                continue;
            }

            for (int j = 0; j < group.getTickets().size(); j++) {
                chanceItem = (BetTicket) group.getTickets().get(j);
                if (chanceItem.matchNo.equals(forecast.matchNo)) {
                    if (ScoreRules.hasHit(forecast,
                            (int) LotteryUtils.abs(this.playType))) {
                        chanceItem.setBetSingle(forecast.betSingle);
                        chanceItem.setBetDouble(forecast.betDouble);
                        chanceItem.setBetTriple(forecast.betTriple);
                        chanceItem.setPassSingle(forecast.passSingle);
                        chanceItem.setPassTriple(forecast.passTriple);
                        chanceItem.setPassDouble(forecast.passDouble);
                        chanceItem.setOptions(forecast
                                .loadOptions(this.playType));
                        if (!isSelectionValid()) {
                            if (LotteryUtils.abs(this.playType) != 16
                                    && LotteryUtils.abs(this.playType) != 17
                                    && LotteryUtils.abs(this.playType) != 19) {
                                showToast("最多只能选择15场比赛");
                                chanceItem.bonusLimit = -10000.0;
                                chanceItem.clearOptions();
                                chanceItem.restoreFlags();
                                return;
                            }
                            showToast("最多只能选择10场比赛");
                            chanceItem.restoreFlags();
                            return;
                        }
                    }
                    this.adapter.notifyDataSetChanged();
                    this.refreshSelectionList();
                    this.refreshMatchItem(i, true);
                    break;
                }
            }
        }
    }


}
