package com.sylevo.caibo.activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.sylevo.betting.BettingCalculator;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.text.StringUtils;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.ScoreOptionAdapter;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements View.OnClickListener {

	MultiScreeningDialog dialog2;
	MultiScreeningDialog bottomPopup;
	ChuanfaDialog2 confirmDialog;
	ExpandableListView expandableList;
	Button chuanFaButton;
	BettingCalculator cacheClient;
	TextView totalText;
	TextView hintView;
	/**
	 * 选中的要购买的那玩法
	 */
	byte playType;
	ArrayList<TicketGroup> matchList;
	ArrayList<String> pendingNames;
	JingcaiZuQiuAdapter adapter;
	ArrayList<BetOption> betOptions;
	ArrayList<BetOption> drawItems;
	ArrayList<ScreeningGroup> tabItems;
	private BaseMessageCallback dataLoader;
	View.OnClickListener itemClickListener;

	// Win / draw / lose dialog: before the match the options can be picked, afterwards the result is highlighted
	static void showWinDrawLoseDialog(JingcaiZuQiuNewAcitivity activity, EventCallback onDismiss, BetTicket ticket) {
		Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jc_huntou_winorlose_dialog, null);
		Button ok = (Button) view.findViewById(R.id.jc_basket_huntou_btn_ok);
		Button cancel = (Button) view.findViewById(R.id.jc_basket_huntou_btn_clear);
		BetOption win = (BetOption) ticket.loadOptions(19).get(optionIndex(R.id.jc_basket_huntou_btn_sheng));
		BetOption draw = (BetOption) ticket.loadOptions(19).get(optionIndex(R.id.jc_basket_huntou_btn_ping));
		BetOption lose = (BetOption) ticket.loadOptions(19).get(optionIndex(R.id.jc_basket_huntou_btn_fu));
		int code = ticket.getCodeArray().length;
		for (int i = 0; i < 3; i++) {
			BetOption option = (BetOption) ticket.loadOptions(19).get(i);
			if (i < code && ticket.getCodeArray().length >= 3) {
				option.setNote(LotteryUtils.formatOdds(ticket.getCodeArray()[i].replace("", "").replace("", "")));
			} else {
				option.setNote("-");
			}
		}
		String selection = ticket.getHomeTeam();
		if (selection != null && selection.length() > 0) {
			win.setSelected(selection.contains(win.getName()));
			draw.setSelected(selection.contains(draw.getName()));
			lose.setSelected(selection.contains(lose.getName()));
		} else {
			win.setSelected(false);
			draw.setSelected(false);
			lose.setSelected(false);
		}
		FrameLayout loseLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_fu);
		FrameLayout drawLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_ping);
		FrameLayout winLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_sheng);
		TextView loseOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_fu);
		TextView drawOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_ping);
		TextView winOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_sheng);
		activity.styleOptionLabel((TextView) loseLayout.getChildAt(0));
		activity.styleOptionLabel((TextView) drawLayout.getChildAt(0));
		activity.styleOptionLabel((TextView) winLayout.getChildAt(0));
		ImageView loseLogo = (ImageView) view.findViewById(R.id.jczq_huntou_fu_logo);
		ImageView drawLogo = (ImageView) view.findViewById(R.id.jczq_huntou_ping_logo);
		ImageView winLogo = (ImageView) view.findViewById(R.id.jczq_huntou_sheng_logo);
		loseLayout.setTag(lose);
		drawLayout.setTag(draw);
		winLayout.setTag(win);
		loseLayout.setOnClickListener(activity.itemClickListener);
		drawLayout.setOnClickListener(activity.itemClickListener);
		winLayout.setOnClickListener(activity.itemClickListener);
		((TextView) loseLayout.getChildAt(0)).setText(lose.getName().replace("", "}"));
		((TextView) drawLayout.getChildAt(0)).setText(draw.getName().replace("", "|"));
		((TextView) winLayout.getChildAt(0)).setText(win.getName().replace("", "{"));
		loseOdds.setText(lose.getNote());
		drawOdds.setText(draw.getNote());
		winOdds.setText(win.getNote());
		((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(ticket.label);
		((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(ticket.tag);
		if (ticket.hot) {
			setOptionState(loseLayout, !lose.getNote().trim().equals("-"), -7829368, -16777216);
			setOptionState(drawLayout, !draw.getNote().trim().equals("-"), -7829368, -16777216);
			setOptionState(winLayout, !win.getNote().trim().equals("-"), -7829368, -16777216);
			activity.bindOddsText(loseOdds, ticket.hot, lose);
			activity.bindOddsText(drawOdds, ticket.hot, draw);
			activity.bindOddsText(winOdds, ticket.hot, win);
			activity.bindOptionLayout(loseLayout, ticket.hot,
					(BetOption) ticket.loadOptions(19).get(optionIndex(R.id.jc_basket_huntou_btn_fu)));
			activity.bindOptionLayout(drawLayout, ticket.hot,
					(BetOption) ticket.loadOptions(19).get(optionIndex(R.id.jc_basket_huntou_btn_ping)));
			activity.bindOptionLayout(winLayout, ticket.hot,
					(BetOption) ticket.loadOptions(19).get(optionIndex(R.id.jc_basket_huntou_btn_sheng)));
		} else {
			setOptionState(loseLayout, false, -1, -7829368);
			setOptionState(drawLayout, false, -1, -7829368);
			setOptionState(winLayout, false, -1, -7829368);
			String[] result = ScoreRules.splitResult(ticket.matchResult);
			for (int i = 0; i < 3; i++) {
				if (((BetOption) ticket.loadOptions(19).get(i)).getName().equals(result[0])) {
					if (i == 0) {
						((TextView) winLayout.getChildAt(0)).setTextColor(activity.getResColor(R.color.red));
						((TextView) drawLayout.getChildAt(0)).setTextColor(-7829368);
						((TextView) loseLayout.getChildAt(0)).setTextColor(-7829368);
						((TextView) winLayout.getChildAt(1)).setTextColor(activity.getResColor(R.color.red));
						((TextView) drawLayout.getChildAt(1)).setTextColor(-7829368);
						((TextView) loseLayout.getChildAt(1)).setTextColor(-7829368);
						winLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
						drawLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						loseLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						winLogo.setVisibility(View.VISIBLE);
						drawLogo.setVisibility(View.GONE);
						loseLogo.setVisibility(View.GONE);
					} else if (i == 1) {
						((TextView) winLayout.getChildAt(0)).setTextColor(-7829368);
						((TextView) drawLayout.getChildAt(0)).setTextColor(activity.getResColor(R.color.red));
						((TextView) loseLayout.getChildAt(0)).setTextColor(-7829368);
						((TextView) winLayout.getChildAt(1)).setTextColor(-7829368);
						((TextView) drawLayout.getChildAt(1)).setTextColor(activity.getResColor(R.color.red));
						((TextView) loseLayout.getChildAt(1)).setTextColor(-7829368);
						winLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						drawLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
						loseLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						winLogo.setVisibility(View.GONE);
						drawLogo.setVisibility(View.VISIBLE);
						loseLogo.setVisibility(View.GONE);
					} else {
						((TextView) winLayout.getChildAt(0)).setTextColor(-7829368);
						((TextView) drawLayout.getChildAt(0)).setTextColor(-7829368);
						((TextView) loseLayout.getChildAt(0)).setTextColor(activity.getResColor(R.color.red));
						((TextView) winLayout.getChildAt(1)).setTextColor(-7829368);
						((TextView) drawLayout.getChildAt(1)).setTextColor(-7829368);
						((TextView) loseLayout.getChildAt(1)).setTextColor(activity.getResColor(R.color.red));
						winLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						drawLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
						loseLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
						winLogo.setVisibility(View.GONE);
						drawLogo.setVisibility(View.GONE);
						loseLogo.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		try {
			ok.setOnClickListener(new HuntouConfirmClick(activity, ticket, win, draw, lose, dialog, onDismiss));
			cancel.setOnClickListener(new HuntouDismissClick(activity, dialog));
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.setContentView(view);
		dialog.show();
	}

	static void expandMatchGroups(JingcaiZuQiuNewAcitivity activity, ArrayList positions) {
		activity.setGroupsExpanded(positions, true);
	}

	private void showPassDialog(final EventCallback onDismiss, final BetTicket ticket) {
		final Dialog dialog = new Dialog(this, R.style.noTitleDialog);
		View view = LayoutInflater.from(this).inflate(R.layout.beidan_matchpass_dialog, null);
		final Button ok = (Button) view.findViewById(R.id.zucaipassmatch_btn_ok);
		Button cancel = (Button) view.findViewById(R.id.zucaipassmatch_btn_clear);
		final GridView shenggv = (GridView) view.findViewById(R.id.zucaipassmatch_gvsheng);
		final GridView pinggv = (GridView) view.findViewById(R.id.zucaipassmatch_gvping);
		final GridView fugv = (GridView) view.findViewById(R.id.zucaipassmatch_gvfu);
		final ArrayList<BetOption> list1 = new ArrayList<BetOption>();
		final ArrayList<BetOption> list2 = new ArrayList<BetOption>();
		final ArrayList<BetOption> list3 = new ArrayList<BetOption>();
		int jieguo = ticket.loadOptions(2).size();
		int code = ticket.getCodeArray().length;
		for (int j = 0; j < jieguo; j++) {
			BetOption t = (BetOption) ticket.loadOptions(2).get(j);
			if (j < code) {
				t.setNote(LotteryUtils.formatOdds(ticket.getCodeArray()[j].replace("", "").replace("", "")));
			} else {
				t.setNote("-");
			}
		}

		try {
			for (int i = 0; i < 13; i++) {
				BetOption t = (BetOption) ((BetOption) ticket.loadOptions(2).get(i)).clone();
				list1.add(t);
			}
			for (int i = 13; i < 18; i++) {
				BetOption t = (BetOption) ((BetOption) ticket.loadOptions(2).get(i)).clone();
				list2.add(t);
			}
			for (int i = 18; i < 31; i++) {
				BetOption t = (BetOption) ((BetOption) ticket.loadOptions(2).get(i)).clone();
				list3.add(t);
			}

			final ScoreOptionAdapter shengadapter = new ScoreOptionAdapter(list1, this, ticket.hot ? 1 : 4, ticket);
			final ScoreOptionAdapter pingadapter = new ScoreOptionAdapter(list2, this, ticket.hot ? 2 : 4, ticket);
			final ScoreOptionAdapter fuadapter = new ScoreOptionAdapter(list3, this, ticket.hot ? 3 : 4, ticket);
			shenggv.setAdapter(shengadapter);
			pinggv.setAdapter(pingadapter);
			fugv.setAdapter(fuadapter);

			TextView tv = (TextView) view.findViewById(R.id.touzhutitle_tv_zhudui);
			tv.setText(ticket.label);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_kedui);
			tv.setText(ticket.tag);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng);
			tv.setText(ticket.hint);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping);
			tv.setText(ticket.bonusText);
			tv = (TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu);
			tv.setText(ticket.stakeText);

			ok.setOnClickListener(new ScoreConfirmClick(this, ticket, dialog, shengadapter, pingadapter,
					fuadapter, onDismiss));

			cancel.setOnClickListener(new PopupDismissClick(this, dialog));

		} catch (Exception e) {
			logInfo(e.getMessage());
		}

		dialog.setContentView(view);
		dialog.show();

	}

	/**
	 * 初始化赛事名
	 */
	private static void fillMatchTitles(ArrayList<TicketGroup> groups) {
		for (int i = 0; i < groups.size(); i++) {
			TicketGroup matchItem = groups.get(i);
			String[] splits = new String[0];
			if (!StringUtils.isEmpty((Object) matchItem.matchInfo)) {
				splits = matchItem.matchInfo.split("_");
			}
			String first = "";
			String second = "";
			if (splits.length >= 2) {
				String[] date = splits[0].split("-");
				if (date.length >= 3) {
					first = date[1] + "" + date[2] + "";
				}
				second = splits[1];
			}
			if (matchItem.checked) {// 当前组 显示票数
				matchItem.setGroupName(first + " " + second + " " + matchItem.getTicketCount() + "");
			} else {
				matchItem.setGroupName(first + " " + second);
			}
			if (matchItem.checked)
				matchItem.setGroupTime(matchItem.countValid() + "/" + matchItem.getTicketCount());
		}
	}

	private void setGroupsExpanded(ArrayList<Integer> positions, boolean expand) {
		int groupCount = adapter.getGroupCount();
		int size = positions.size();
		for (int i = 0; i < groupCount; i++) {
			for (int j = 0; j < size; j++) {
				if (i == positions.get(j)) {
					if (expand)
						expandableList.expandGroup(i);
					else {
						expandableList.collapseGroup(i);
					}
				}
			}
		}
	}

	// Copies the previous selection state onto the matching ticket of the current list
	private boolean mergeMatchState(BetTicket ticket, ArrayList<BetTicket> selectedTickets) {
		boolean hasMerge = false;
		if (selectedTickets != null) {
			for (int k = 0; k < selectedTickets.size(); k++) {
				BetTicket tempTicket = selectedTickets.get(k);
				if (tempTicket.extra.equals(ticket.extra)) {
					if (ticket.hot) {// 上一次选择的票在本次列表中
						// 合并 不刷新ui
						ticket.setBetSingle(tempTicket.betSingle);
						ticket.setBetDouble(tempTicket.betDouble);
						ticket.setBetTriple(tempTicket.betTriple);
						ticket.setPassSingle(tempTicket.passSingle);
						ticket.setPassDouble(tempTicket.passDouble);
						ticket.setPassTriple(tempTicket.passTriple);
						ticket.valid = tempTicket.valid;
						ticket.setLeague(tempTicket.getLeague());
						ticket.setHandicap(tempTicket.getHandicap());
						ticket.setMatchTime(tempTicket.getMatchTime());
						ticket.setAwayTeam(tempTicket.getAwayTeam());
						ticket.setHomeTeam(tempTicket.getHomeTeam());
						ticket.setEnabled(tempTicket.isEnabled());

						int v = ticket.loadOptions(playType).size();
						for (int i = 0; i < v; i++) {
							BetOption matchTemp = (BetOption) tempTicket.loadOptions(playType).get(i);
							((BetOption) ticket.loadOptions(playType).get(i)).setSelected(matchTemp.isSelected());
						}
						hasMerge = true;
					}

				}
			}
		}
		return hasMerge;
	}

	private void submitTicket() {
		List<Integer> matchBetList = new ArrayList<Integer>();
		List<Boolean> noValid = new ArrayList<Boolean>();

		int selectedCount = 0;
		ArrayList<String> selectedNames = new ArrayList<String>();
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup groupItem = getSelectedMatches().get(i);
			for (int j = 0; j < groupItem.getTicketCount(); j++) {
				BetTicket temp = groupItem.getTicket(j);

				int code = ScoreRules.countHits(temp, this.playType);
				if (code != 0) {
					matchBetList.add(code);
					noValid.add(temp.valid);
				}
			}
		}
		int[] matchIds = new int[matchBetList.size()];
		for (int i = 0; i < matchIds.length; i++) {
			matchIds[i] = matchBetList.get(i);
		}
		Boolean[] valids = new Boolean[noValid.size()];
		for (int i = 0; i < valids.length; i++) {
			valids[i] = noValid.get(i);
		}
		for (int j = 0; j < getMatchOptions().size(); j++) {
			SelectableItem option = getMatchOptions().get(j);
			if (option.isSelected() && option.isEnabled()) {
				selectedNames.add(option.getTitle());
				selectedCount++;
			}

		}
		cacheClient.calculate(matchIds, selectedNames, valids, 1);
		if (selectedCount == 1) {
			chuanFaButton.setText(selectedNames.get(0));
		}
		if (selectedCount > 1) {
			chuanFaButton.setText("");
		}
		if (selectedCount == 0) {
			chuanFaButton.setText("");
		}
	}

	final boolean hasValidSelection() {
		return LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[]{});
	}

	private void showSelectionPopup() {
		updateCheckStates(1);
		confirmDialog.show();
	}

	private void resetSelections() {
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup ticketMatchItem = getSelectedMatches().get(i);
			for (int j = 0; j < ticketMatchItem.getTicketCount(); j++) {
				BetTicket temp = ticketMatchItem.getTicket(j);
				temp.valid = false;
				temp.setBetSingle(false);
				temp.setBetDouble(false);
				temp.setBetTriple(false);
				temp.setPassSingle(false);
				temp.setPassDouble(false);
				temp.setPassTriple(false);
				temp.setHomeTeam("");
				temp.setAwayTeam("");
				temp.setLeague("");
				temp.setMatchTime("");
				temp.setHandicap("");
				int v = temp.loadOptions(playType).size();
				for (int i1 = 0; i1 < v; i1++) {
					BetOption matchModel = (BetOption) temp.loadOptions(playType).get(i1);
					matchModel.setSelected(false);
				}
			}
		}

		getMatchOptions().clear();
		setSubmitEnabled(false);
		// 清除注数 ui 赛事数量ui
		if (adapter.groups != null) {
			for (int i = 0; i < adapter.groups.size(); i++) {
				if (adapter.groups.get(i).checked) {
					adapter.groups.get(i).setGroupTime("0/" + adapter.groups.get(i).getTicketCount());

				}
			}
		}
		adapter.notifyDataSetChanged();
		setCountText(0);

	}

	private ArrayList<String> getSelectedMatchNames() {
		ArrayList<String> list = new ArrayList<String>();
		for (int i = 0; i < getMatchOptions().size(); i++) {
			if (getMatchOptions().get(i).isEnabled()) {
				list.add(getMatchOptions().get(i).getTitle());
			}
		}

		return list;
	}

	private boolean hasFixedOptionChecked() {
		boolean hasSelected = false;
		ScreeningGroup optionGroup = tabItems.get(1);
		for (int i = 0; i < optionGroup.getItems().size(); i++) {
			OptionItem optionItem = (OptionItem) optionGroup.getItems().get(i);
			if (optionItem.getCategory() == 7 && optionItem.getCode() == 4) {
				if (optionItem.isChecked()) {
					hasSelected = true;
				}
				break;
			}
		}
		return hasSelected;
	}

	final ArrayList<BetTicket> getFilteredMatches() {
		ArrayList<BetTicket> defaultTickets = new ArrayList<BetTicket>();
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchItem = getSelectedMatches().get(i);
			for (int j = 0; j < matchItem.getTicketCount(); j++) {
				BetTicket ticketMatchItem = matchItem.getTicket(j);
				if (ScoreRules.hasHit(ticketMatchItem, (int) LotteryUtils.abs(playType))) {
					defaultTickets.add(ticketMatchItem);
				}

			}
		}
		return defaultTickets;
	}

	private String getEarliestMatchTime() {
		String startTime = "";
		ArrayList<BetTicket> filteredTickets = getFilteredMatches();
		for (int i = 0; i < filteredTickets.size(); i++) {
			BetTicket ticketMatchItem = filteredTickets.get(i);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			Date startDate;
			Date endDate;
			if (!StringUtils.isEmpty((Object) startTime)) {
				try {
					startDate = sdf.parse(startTime);

					endDate = sdf.parse(ticketMatchItem.matchTime);

					startTime = (startDate.getTime() > endDate.getTime()) ? ticketMatchItem.matchTime : startTime;

				} catch (Exception ee) {

				}

			} else {
				startTime = ticketMatchItem.matchTime;
			}
		}

		return startTime;
	}

	private ArrayList<String> getSelectedMatches2() {
		if (pendingNames == null) {
			pendingNames = new ArrayList<String>();
		}
		return pendingNames;
	}

}
