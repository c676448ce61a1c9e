/*
 * Shows basketball draw results for one date, with dialogs to filter by league and to pick the
 * date. onCreate sets up the list, the empty view and two screening dialogs, then requests the
 * date list. Reply 311 fills the date options and requests results for the default date. Reply 786
 * stores all matches, collects distinct league names and refreshes the list through applyFilter.
 * League options are built lazily the first time the match menu opens.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.model.TextHolder;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.app.ticket.GroupMatch;
import com.sylevo.zgzcw.R;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.transaction.RequestGroup;

import java.util.ArrayList;

public class JingcaiBasketBallKaijiangActivity extends BaseKaijiangActivity {
    LinearLayout titleLayout;
    TextView emptyView;
    ListView resultListView;
    KaijiangAdapter2 resultAdapter;
    /**
     * Single-group list behind filterDialog; its items are the league options whose selection
     * applyFilter reads.
     */
    ArrayList<ScreeningGroup> matchGroups = new ArrayList<ScreeningGroup>();
    MultiScreeningDialog filterDialog;
    /**
     * All matches from the last result reply, created lazily by buildMenuItems.
     */
    ArrayList<GroupMatch> matchList;
    /**
     * Single-group list behind dateDialog, refilled with one option per date on reply 311.
     */
    ArrayList<ScreeningGroup> dateGroups = new ArrayList<ScreeningGroup>();
    MultiScreeningDialog dateDialog;
    /**
     * -1 matches no tab, so refreshTabColors paints every tab with the unselected colour until an
     * index is set.
     */
    int selectedTabIndex = -1;

    /**
     * Distinct league names in order of first appearance, created lazily by getMatchNames.
     */
    ArrayList<String> matchNames;

    private ArrayList<String> getMatchNames() {
        if (matchNames == null) {
            matchNames = new ArrayList<String>();

        }

        return matchNames;
    }

    /**
     * Returns the lazily created list of all loaded matches; callers clear and add to it directly.
     */
    public final ArrayList<GroupMatch> buildMenuItems() {
        if (matchList == null) {
            matchList = new ArrayList<GroupMatch>();
        }
        return matchList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jcbasketkaijiang);
        setCenterTitle("竞彩篮球开奖");
        initLogoWait(true);
        hideLeftButton();
        setRightVisible(false);
        setBackButton(titleLeftClick);

        resultListView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
        titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
        emptyView = (TextView) findViewById(R.id.jckj_tv_nonedata);
        resultAdapter = new KaijiangAdapter2(this);
        resultListView.setAdapter(resultAdapter);

        ArrayList<OptionItem> matchNames = new ArrayList<OptionItem>();
        ScreeningGroup matchGroup = new ScreeningGroup("比赛", matchNames);
        matchGroup.setExpanded(true);
        matchGroups.add(matchGroup);

        filterDialog = new MultiScreeningDialog(this, matchGroups, "赛事筛选", new KaijiangRefreshCallback2(this));

        ArrayList<OptionItem> dateItems = new ArrayList<OptionItem>();
        ScreeningGroup dateGroup = new ScreeningGroup("时间选择", dateItems);
        dateGroups.add(dateGroup);
        dateDialog = new MultiScreeningDialog(this, dateGroups, "时间", new KaijiangSelectedCallback(this));
        showLogoWait();
        // The first request is for the date list, answered by reply 311.
        RequestSender.getInstance().sendIssueList((RequestGroup) getDataCallback(), "200_kaijiang");
    }

    /**
     * Skipped results here are ignored.
     */
    @Override
    public final void onResultSkipped(int id, Message msg, boolean isLastMessage) {

    }

    @Override
    public final void onResult(int id, Message msg) {
        switch (id) {
            case 786:

                // Clearing the league options means they are rebuilt from the new names the next
                // time the match menu opens. Until then applyFilter sees no selection and shows
                // every match.
                getMatchNames().clear();
                ArrayList<GroupMatch> results = (ArrayList<GroupMatch>) msg.obj;

                buildMenuItems().clear();
                matchGroups.get(0).getItems().clear();

                for (int j = 0; j < results.size(); j++) {
                    GroupMatch m = results.get(j);
                    buildMenuItems().add(m);
                    // Duplicates are skipped, so each league name appears once, in the order first
                    // met.
                    if (!getMatchNames().contains(m.getLeagueName())) {
                        getMatchNames().add(m.getLeagueName());
                    }
                }
                applyFilter();
                hideLogoWait();
                if (buildMenuItems().size() != 0) {
                    resultListView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    resultListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            case 311:
                ArrayList dates = (ArrayList) msg.obj;

                ScreeningGroup dateGrp = dateGroups.get(0);
                dateGrp.getItems().clear();

                int size = dates.size();

                if (size > 0) {

                    // The date whose default text is "1" is preselected and loaded. If several are
                    // marked the last one wins, and if none is, the first date is loaded.
                    int selection = 0;
                    for (int j = 0; j < size; j++) {
                        TextHolder textHolder = (TextHolder) dates.get(j);
                        boolean selected = false;

                        if (textHolder.getDefaultText().equals("1")) {
                            selected = true;
                            selection = j;
                        }
                        String[] tmpDate = textHolder.getText().split("-");

                        String month = "";
                        String day = "";
                        // Text splitting on '-' into at least three parts gives the label
                        // month月day日 from the second and third parts; shorter text gives just 月日.
                        if (tmpDate.length >= 3) {
                            month = tmpDate[1];
                            day = tmpDate[2];
                        }
                        String txt = month + "月" + day + "日";
                        String value = textHolder.getText();
                        OptionItem item = new OptionItem(txt, selected, 2, 0, value);
                        dateGrp.getItems().add(item);
                    }

                    loadResultsByDate(((TextHolder) dates.get(selection)).getText());
                } else {
                    hideLogoWait();
                    resultListView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    final void loadResultsByDate(String date) {
        showLogoWait();
        RequestSender.getInstance().sendLotteryResultDetail(getDataCallback(), "5", date);
    }

    /**
     * Selected type 3 options, the per-league entries, form the filter. With none selected the
     * full name list is used, so every match shows. The adapter gets a fresh filtered list each
     * time.
     */
    public final void applyFilter() {

        ArrayList<String> filters = new ArrayList<String>();
        ScreeningGroup matchGroup = matchGroups.get(0);
        for (int i = 0; i < matchGroup.getItems().size(); i++) {
            OptionItem option = matchGroup.getItems().get(i);

            if (option.isSelected()) {
                if (option.getType() == 3) {
                    filters.add(option.getText());
                }
            }
        }
        if (filters.size() == 0) {
            filters = getMatchNames();
        }

        final ArrayList<GroupMatch> items = new ArrayList<GroupMatch>();
        for (int i = 0; i < buildMenuItems().size(); i++) {
            GroupMatch e = buildMenuItems().get(i);
            if (filters.contains(e.getLeagueName())) {
                items.add(e);
            }
        }
        resultAdapter.data = items;
        resultAdapter.notifyDataSetChanged();
    }

    // Highlights the title tab at selectedTabIndex, counting only the TextView children.
    public final void refreshTabColors() {
        resultAdapter.notifyDataSetChanged();
        int tabIndex = 0;
        for (int i = 0; i < titleLayout.getChildCount(); i++) {
            if (titleLayout.getChildAt(i) instanceof TextView) {
                TextView tab = (TextView) titleLayout.getChildAt(i);
                if (tabIndex == selectedTabIndex) {
                    tab.setTextColor(getResources().getColor(R.color.white1));
                } else {
                    tab.setTextColor(getResources().getColor(R.color.wanfa_type1));
                }
                tabIndex++;
            }
        }
    }

    @Override
    public final void onMenuItemSelected(String item) {

        int position = 0;
        // The league options are built only while empty: 全部 (all, type 1, selected), 仅五大联赛 (type
        // 4), then each league name as a selected type 3 option. The last argument is 2 when
        // isLeagueName accepts the name with spaces removed, else 1.
        if (item.equals(matchTitle)) {

            ScreeningGroup matchGroup = matchGroups.get(0);
            ArrayList<OptionItem> items = matchGroup.getItems();
            if (items.size() == 0) {
                OptionItem item1_0 = new OptionItem("全部", true, 1, 1);
                items.add(item1_0);
                OptionItem item1 = new OptionItem("仅五大联赛", false, 4, 2);
                items.add(item1);

                for (position = 0; position < getMatchNames().size(); position++) {
                    String matchName = getMatchNames().get(position);
                    if (isLeagueName(matchName.trim().replace(" ", ""))) {
                        OptionItem subitem = new OptionItem(matchName, true, 3, 2);
                        items.add(subitem);
                    } else {
                        OptionItem subitem = new OptionItem(matchName, true, 3, 1);
                        items.add(subitem);
                    }
                }
            }
            filterDialog.show();
        } else if (item.equals(dateTitle)) {
            dateDialog.show();
        }
    }

    @Override
    public final void startIdleTimer() {
        setupMenuItems(true, false);
    }

    @Override
    public final void onResponse(int id, Message msg) {

    }
}
