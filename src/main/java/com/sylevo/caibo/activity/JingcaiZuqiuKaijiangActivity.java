/*
 * Shows football lottery results with a date picker and a league filter. onCreate builds two
 * single-group screening dialogs and requests an issue list. onResult case 311 fills the date
 * group from a TextHolder list and loads results for the default date. Case 786 stores the
 * GroupMatch list and its distinct league names, then filterMatches narrows what the adapter
 * shows. Both onResult branches and filterMatches read group 0 of matchGroups or timeGroups, so
 * those groups must exist, as onCreate makes them, before any reply arrives.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.app.ticket.GroupMatch;
import com.sylevo.caibo.model.TextHolder;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.transaction.RequestGroup;

import java.util.ArrayList;

/**
 * 竞彩足球开奖信息
 */
public class JingcaiZuqiuKaijiangActivity extends BaseKaijiangActivity{
    LinearLayout titleLayout;
    ListView listView;
    TextView emptyView;

    MatchGroupAdapter adapter;
    MultiScreeningDialog timeFilterPopup;

    MultiScreeningDialog matchFilterPopup;
    /**
     * Full, unfiltered match list from the last result; created lazily through buildMenuItems so
     * callers never see null.
     */
    ArrayList<GroupMatch> allMatches;
    ArrayList<ScreeningGroup> matchGroups = new ArrayList<ScreeningGroup>(); //比赛分组列表
    ArrayList<ScreeningGroup> timeGroups = new ArrayList<ScreeningGroup>(); //时间分组列表
    /**
     * Distinct league names in the order they first appear in the results; reached through
     * getLeagueNames, which creates it on demand.
     */
    ArrayList<String> leagueNames;
    int currentIndex = -1;
    
    /**
     * Lazily creates the list, so the result is never null even before any data has arrived.
     */
    private ArrayList<String> getLeagueNames() {
        if (leagueNames == null) {
            leagueNames = new ArrayList<String>();
        }
        return leagueNames;
    }
    
    /**
     * Shows the wait logo, then asks for result details of category "4" on the given date; the
     * reply goes to the callback from getDataCallback.
     */
    final void loadDataByDate(String date) {
        showLogoWait();
        RequestSender.getInstance().sendLotteryResultDetail(getDataCallback(), "4", date);
    }
    
    @Override
    public final void startIdleTimer() {
        setupMenuItems( true, false);
    }
    
    /**
     * Returns the unfiltered match list, creating it on first use; it builds no menu entries.
     */
    public final ArrayList<GroupMatch> buildMenuItems() 
    {
        if (allMatches == null) {
            allMatches = new ArrayList<GroupMatch>();
        }
        return allMatches;
    }
    
    /**
     * Rebuilds the displayed list: it gathers the values of selected type-3 options (one per
     * league, added in onMenuItemSelected) and keeps the matches whose league is among them. For
     * example, if only the "全部" option (type 1) is selected, selectedNames stays empty and every
     * match is shown.
     */
    public final void filterMatches() 
    {
        int i;
        ArrayList<String> selectedNames = new ArrayList<String>();
        ScreeningGroup firstGroup = matchGroups.get(0);
        OptionItem item;
        for (i = 0; i < firstGroup.getItems().size(); i++) {
            item = firstGroup.getItems().get(i);
            if (item.isSelected() && item.getType() == 3) {
                selectedNames.add(item.getValue());
            }
        }
        
        // An empty selection falls back to every known league, so deselecting all leagues shows
        // everything rather than nothing.
        ArrayList<String> namesToFilter = (selectedNames.size() == 0) ? getLeagueNames() : selectedNames;
        
        ArrayList<GroupMatch> filteredItems = new ArrayList<GroupMatch>();
        GroupMatch match;
        for (i = 0; i < buildMenuItems().size(); i++) 
        {
            match = buildMenuItems().get(i);
            if (namesToFilter.contains(match.getLeagueName())) {
                filteredItems.add(match);
            }
        }
        
        // Swaps in a fresh list instead of editing the old one; notifyDataSetChanged is needed for
        // the ListView to redraw.
        adapter.groups = filteredItems;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onResultSkipped(int what, Message msg, boolean obsoleted) 
    {
        
    }

    @Override
    public final void onResult(int what, Message msg) 
    {
        switch (what) {
        case 311:
        {
            // 时间选择
            ArrayList<TextHolder> dateList = (ArrayList<TextHolder>) msg.obj;
            
            // The date group is cleared and refilled on every reply, so old dates never pile up.
            ScreeningGroup g = timeGroups.get(0);
            g.getItems().clear();
            
            // 填充到视图中
            int n = dateList.size();
            if (n > 0) {

                // Index 0 is used when no entry is marked "1"; if several are marked, the last one
                // wins.
                int selected = 0;
                for (int i = 0; i < n; i++) {
                    TextHolder item = dateList.get(i);
                    boolean isdefault = false;
                    if (item.getDefaultText().equals("1")) {
                        isdefault = true;
                        selected = i;
                    }
                    
                    String month = "";
                    String day = "";
                    // Expects three dash-separated parts and uses the second and third as month
                    // and day; with fewer parts both stay empty and the label is just "月日".
                    String[] parts = item.getText().split("-");
                    if (parts.length >= 3) {
                        month = parts[1];
                        day = parts[2];
                    }
                    String timestr = month + "月" + day + "日";
                    // The full date text is passed as the option's last argument, next to the
                    // short label shown to the user.
                    OptionItem menuitem = new OptionItem(timestr, isdefault, 2, 0, item.getText());
                    g.getItems().add(menuitem);
                }
                
                // Only the selected date is fetched; its wait logo is hidden when the result
                // branch runs.
                loadDataByDate(dateList.get(selected).getText());
            } else {
                // No dates at all: the wait started in onCreate ends here, and the empty view
                // replaces the list.
                hideLogoWait();
                listView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        break;
        
        //竞彩足球开奖
        case 786:
            {
                // League names and matches are cleared before refilling, so repeated replies don't
                // accumulate.
                getLeagueNames().clear();
                ArrayList<GroupMatch> pagelist = (ArrayList<GroupMatch>) msg.obj;
                buildMenuItems().clear();
                
                ScreeningGroup g = matchGroups.get(0);
                // Emptying the options makes onMenuItemSelected rebuild them from the new league
                // list the next time the filter opens.
                g.getItems().clear();
                
                for (int i = 0; i < pagelist.size(); i++) {
                    GroupMatch item = pagelist.get(i);
                    
                    buildMenuItems().add(item);
                    
                    // Keeps each league name once, in first-seen order.
                    if (getLeagueNames().contains(item.getLeagueName()) == false) {
                        getLeagueNames().add(item.getLeagueName());
                    }
                }

                // Because the options were just cleared, nothing is selected, so filterMatches
                // falls back to all leagues and shows every match.
                filterMatches();
                
                hideLogoWait();
                
                // Visibility depends on the full list, not the filtered one.
                if (buildMenuItems().size() != 0) {
                    listView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            break;
        }
    }

    @Override
    public final void onResponse(int what, Message msg) 
    {
    }
    
    @Override
    public final void onMenuItemSelected(String itemname) 
    {
        if (itemname.equals(matchTitle))
        {
            // Options are built lazily on the first open after a result arrives.
            if (matchGroups.get(0).getItems().size() == 0) {
                ScreeningGroup group = matchGroups.get(0);
                ArrayList<OptionItem> items = group.getItems();
                // "全部" starts selected as type 1, and "仅五大联赛" starts unselected as type 4. Every
                // league is added as a selected type-3 option, with last argument 2 when
                // isLeagueName accepts its trimmed name and 1 otherwise.
                items.add(new OptionItem("全部", true, 1, 1));
                items.add(new OptionItem("仅五大联赛", false, 4, 2));
                for (int i = 0; i < getLeagueNames().size(); i++) {
                    String name = getLeagueNames().get(i);
                    // Spaces are stripped only for the isLeagueName check; the option keeps the
                    // original name, which filterMatches compares against match.getLeagueName.
                    String trim = name.trim().replace(" ", "");
                    if (isLeagueName(trim)) {
                        items.add(new OptionItem(name, true, 3, 2));
                    } else {
                        items.add(new OptionItem(name, true, 3, 1));
                    }
                }
            }

            matchFilterPopup.show();
        } 
        else if (itemname.equals(dateTitle))
        {
            timeFilterPopup.show();
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zucaikaijiang);
        
        setCenterTitle("竞彩足球开奖");
        
        // logo等待
        initLogoWait(true);
        
        hideLeftButton();
        setRightVisible(false);

        setBackButton(titleLeftClick);
        
        listView = (ListView) findViewById(R.id.jczq_lv_kaijiang);
        titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
        emptyView = (TextView) findViewById(R.id.jckj_tv_nonedata);

        adapter = new MatchGroupAdapter(this);
        listView.setAdapter(adapter);
        
        // Each dialog gets exactly one group, which is what the get(0) calls elsewhere rely on;
        // they must be set up before the request below can reply.
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        ScreeningGroup matchgroup = new ScreeningGroup("比赛", items);
        matchgroup.setExpanded(true);
        matchGroups.add(matchgroup);
        matchFilterPopup = new MultiScreeningDialog(this, matchGroups, "赛事筛选", new FilterCallback(JingcaiZuqiuKaijiangActivity.this));
        items = new ArrayList<OptionItem>();
        ScreeningGroup timegroup = new ScreeningGroup("时间选择", items);
        timeGroups.add(timegroup);
        timeFilterPopup = new MultiScreeningDialog(this, timeGroups, "时间", new SelectionCallback(JingcaiZuqiuKaijiangActivity.this));
        showLogoWait();
        // Starts loading with the issue-list request; the wait logo shown here is hidden in
        // onResult.
        RequestSender.getInstance().sendIssueList((RequestGroup) getDataCallback(), "201_kaijiang");
      
    }

}
