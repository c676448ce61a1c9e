/*
 * Lists draw results grouped by league, with a date picker and a league filter. onCreate sets up
 * one league group and one date group, each in its own MultiScreeningDialog, and requests the
 * issue list. Message 311 fills the date options and loads results for the default date. Message
 * 786 replaces the match list and league names and reapplies the filter. The league dialog's
 * options are rebuilt the first time its menu entry is chosen after each 786 result.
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

public class BeidanKaijiangActivity extends BaseKaijiangActivity {
	KaijiangChildAdapter kaijiangAdapter;
	ListView kaijiangList;
	MultiScreeningDialog dateDialog;
	MultiScreeningDialog leagueDialog;
	ArrayList<ScreeningGroup> leagueGroups = new ArrayList<ScreeningGroup>();
	ArrayList<ScreeningGroup> dateGroups = new ArrayList<ScreeningGroup>();
	ArrayList<GroupMatch> matchList;
	ArrayList<String> selectedLeagues;
	LinearLayout titleLayout;
	TextView emptyView;
	int selectedIndex = -1;

	/**
	 * Shows the wait logo and requests result details for the given date; the list changes only
	 * when onResult handles a reply.
	 */
	final void loadKaijiangByDate(String date) {
		showLogoWait();
		RequestSender.getInstance().sendLotteryResultDetail(getDataCallback(), "2", date);
	}

	@Override
	public final void startIdleTimer() {
		boolean kind401 = false;
		boolean kind402 = true;
		setupMenuItems(kind401, kind402);
	}

	/**
	 * Lazily created list of distinct league names from the last 786 result, in first-seen order;
	 * it also serves as the fallback filter.
	 */
	private ArrayList<String> getSelectedLeagues() {
		if (selectedLeagues == null) {
			selectedLeagues = new ArrayList<String>();
		}
		return selectedLeagues;
	}

	/**
	 * Lazily created list of every match from the last 786 result, before filtering.
	 */
	public final ArrayList<GroupMatch> buildMenuItems() {
		if (matchList == null) {
			matchList = new ArrayList<GroupMatch>();
		}
		return matchList;
	}

	/**
	 * Keeps the matches whose league name is among the selected type 3 options of the league
	 * group. If none is selected, as right after a 786 result clears the options, every known
	 * league is used and the whole list shows. Example: with only "A" selected, just the matches
	 * grouped under "A" remain.
	 */
	public final void applyLeagueFilter() {
		ArrayList<String> temp = new ArrayList<String>();
		ScreeningGroup leagueGroup = leagueGroups.get(0);
		for (int i = 0; i < leagueGroup.getItems().size(); i++) {
			OptionItem item = leagueGroup.getItems().get(i);
			if (item.isSelected() && item.getType() == 3) {
				temp.add(item.getName());
			}
		}
		if (temp.size() == 0)
			temp = getSelectedLeagues();
		ArrayList<GroupMatch> filteredList = new ArrayList<GroupMatch>();
		GroupMatch match = null;
		for (int i = 0; i < buildMenuItems().size(); i++) {
			match = buildMenuItems().get(i);
			if (temp.contains(match.getGroupName())) {
				filteredList.add(match);
			}
		}
		// The adapter gets a fresh list each time, so the stored full match list is never filtered
		// in place.
		kaijiangAdapter.items = filteredList;

		kaijiangAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onResult(int whatMessage, Message msg) {
		if (whatMessage == 786) {
			getSelectedLeagues().clear();
			ArrayList<GroupMatch> messages = (ArrayList<GroupMatch>) msg.obj;
			buildMenuItems().clear();
			// Clearing the league options makes onMenuItemSelected rebuild them from the new
			// league names the next time the dialog opens.
			leagueGroups.get(0).getItems().clear();
			int size = messages.size();
			GroupMatch message = null;
			for (int i = 0; i < size; i++) {
				message = messages.get(i);
				buildMenuItems().add(message);
				if (!getSelectedLeagues().contains(message.getGroupName())) {
					getSelectedLeagues().add(message.getGroupName());
				}
			}
			applyLeagueFilter();
			hideLogoWait();
			// The empty view follows the unfiltered match count, not the filtered list.
			if (buildMenuItems().size() != 0) {
				kaijiangList.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			} else {
				kaijiangList.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}
		} else if (whatMessage == 311) {
			int count = 0;
			ArrayList<TextHolder> issues = (ArrayList<TextHolder>) msg.obj;
			ScreeningGroup group = dateGroups.get(count);
			group.getItems().clear();
			int size = issues.size();
			if (size > 0) {
				// The last issue whose default text is "1" is chosen; if none is marked, the first
				// issue is loaded. Example: with three issues and the second marked, issues.get(1)
				// is loaded. An empty list loads nothing.
				int selectedIndex = count;
				for (int i = 0; i < size; i++) {
					TextHolder holder = issues.get(i);
					boolean checked = false;
					if (holder.getDefaultText().equals("1")) {
						checked = true;
						selectedIndex = i;
					}
					OptionItem item = new OptionItem(holder.getText(), checked, 2, 0, holder.getText());
					group.getItems().add(item);
				}
				loadKaijiangByDate(issues.get(selectedIndex).getText());
			}
		}
	}

	@Override
	public final void onResultSkipped(int whatMessage, Message msg, boolean isNew) {
	}

	@Override
	public final void onResponse(int requestId, Message responseStatus) {
	}

	/**
	 * The first option is a checked "全部" and the second an unchecked "仅五大联赛". Every league name
	 * then becomes a checked type 3 option, whose last argument is 2 when isLeagueName matches the
	 * name with spaces removed, and 1 otherwise. Options are built only while the group is empty,
	 * so they persist until the next 786 result.
	 */
	@Override
	public final void onMenuItemSelected(String menuItemName) {
		if (menuItemName.equals(matchTitle)) {
			if (leagueGroups.get(0).getItems().size() == 0) {
				ArrayList<OptionItem> leagueItems = leagueGroups.get(0).getItems();
				OptionItem item = new OptionItem("全部", true, 1, 1);
				leagueItems.add(item);
				item = new OptionItem("仅五大联赛", false, 4, 2);
				leagueItems.add(item);
				OptionItem optionItem = null;
				for (int i = 0; i < getSelectedLeagues().size(); i++) {
					String name = getSelectedLeagues().get(i);
					if (isLeagueName(name.trim().replace(" ", ""))) {
						optionItem = new OptionItem(name, true, 3, 2);
					} else {
						optionItem = new OptionItem(name, true, 3, 1);
					}
					leagueItems.add(optionItem);
				}
			}
			leagueDialog.show();
		} else if (menuItemName.equals(dateTitle)) {
			dateDialog.show();
		}
	}

	/**
	 * The league group must be leagueGroups.get(0) and the date group dateGroups.get(0), because
	 * onResult, applyLeagueFilter and onMenuItemSelected index them directly. Both exist before
	 * the issue list is requested at the end.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.beidankaijiang);
		String gameCaption = "北京单场开奖";
		setCenterTitle(gameCaption);
		initLogoWait(true);
		hideLeftButton();
		setRightVisible(false);
		setBackButton(titleLeftClick);
		kaijiangList = (ListView) findViewById(R.id.jczq_lv_kaijiang);
		titleLayout = (LinearLayout) findViewById(R.id.jckj_lin_title);
		emptyView = (TextView) findViewById(R.id.jckj_tv_nonedata);
		kaijiangAdapter = new KaijiangChildAdapter(this);
		kaijiangList.setAdapter(kaijiangAdapter);
		ArrayList<OptionItem> leaguesItems = new ArrayList<OptionItem>();
		ScreeningGroup group1 = new ScreeningGroup("比赛", leaguesItems);
		group1.setExpanded(true);
		leagueGroups.add(group1);
		leagueDialog = new MultiScreeningDialog(this, leagueGroups, "赛事筛选", new KaijiangRefreshCallback(this));
		ArrayList<OptionItem> datesItems = new ArrayList<OptionItem>();
		ScreeningGroup group2 = new ScreeningGroup("时间选择", datesItems);
		dateGroups.add(group2);
		dateDialog = new MultiScreeningDialog(this, dateGroups, "时间", new KaijiangSelectionCallback(this), (byte) 0);
		showLogoWait();
		RequestSender.getInstance().sendIssueList((RequestGroup) getDataCallback(), "400_kaijiang");
	}
}
