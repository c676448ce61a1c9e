package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sylevo.app.base.ItemHolder;
import com.sylevo.app.protocol.LineResponse;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.util.BetChecker;
import com.zentarex.util.PlayTypes;
import java.util.ArrayList;
import java.util.HashMap;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements
		View.OnClickListener {

	ArrayList<TicketGroup> matchList;
	ArrayList<BetTicket> selectedMatches;
	int count;
	/** 投注方式 */
	byte playType;
	boolean hasSingle;
	boolean hasHandicap;
	Button confirmButton;
	public AlertDialog dialog;
	MultiScreeningDialog dialog2;
	MultiScreeningDialog bottomPopup;
	ChuanfaDialog2 confirmDialog;
	/** 列表控件 */
	ExpandableListView expandableList;
	/** 适配器 */
	GroupAdapter adapter;
	TextView totalText;
	ArrayList<BetOption> centerOptions;
	int remainingRetries;
	HashMap<Byte, boolean[]> selectionMap;

	String systemTimes;
	int matchState;

	ArrayList<BetOption> drawItems;
	ArrayList<Integer> selectedIndices;

	ArrayList<ScreeningGroup> tabItems;
	View headerView;
	LinearLayout bottomBar;

	boolean hasHalf;

	/** Toggles the option behind the clicked view and refreshes the item and the bet button. */
	static void onOptionClick(JingcaiZuQiuNewAcitivity activity, int viewId, MatchViewHolder holder,
			BetTicket ticket, int position) {
		boolean refresh;
		if (activity.playType == 3) {
			OptionGridHolder gridHolder = (OptionGridHolder) holder;
			int optionCount = BetTicket.optionCount(3);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == ((RelativeLayout) gridHolder.getOptionViews().get(k)).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = (BetOption) ticket.getOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				if (BetChecker.hasSelection(ticket, activity.playType)) {
					if (ticket.getPlayFlags() != null) {
						if (((String) ticket.getPlayFlags().get("0")).equals("0")) {
							ticket.setPlayFlag(true);
						} else if (((String) ticket.getPlayFlags().get(String.valueOf(activity.playType)))
								.equals(String.valueOf(activity.playType))) {
							ticket.setPlayFlag(true);
						} else {
							ticket.setPlayFlag(false);
						}
					} else {
						ticket.setPlayFlag(false);
					}
					if (!activity.checkMatchLimit()) {
						activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
						ticket.getOptions(activity.playType).clear();
					}
				} else {
					ticket.dan = false;
				}
			}
			refresh = true;
		} else if (activity.playType == -3) {
			OptionGridHolder gridHolder = (OptionGridHolder) holder;
			int optionCount = BetTicket.optionCount(-3);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == ((RelativeLayout) gridHolder.getOptionViews().get(k)).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = (BetOption) ticket.getOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				if (BetChecker.hasSelection(ticket, activity.playType)) {
					if (!activity.checkMatchLimit()) {
						activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
						ticket.getOptions(activity.playType).clear();
					}
				} else {
					ticket.dan = false;
				}
			}
			refresh = true;
		} else if (activity.playType == 4) {
			OptionRowHolder rowHolder = (OptionRowHolder) holder;
			int optionCount = BetTicket.optionCount(4);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == ((RelativeLayout) rowHolder.getOptionViews().get(k)).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = (BetOption) ticket.getOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				if (BetChecker.hasSelection(ticket, activity.playType)) {
					if (ticket.getPlayFlags() == null) {
						ticket.setPlayFlag(false);
					} else {
						if (((String) ticket.getPlayFlags().get("0")).equals("0")) {
							ticket.setPlayFlag(true);
						} else if (((String) ticket.getPlayFlags().get(String.valueOf(activity.playType)))
								.equals(String.valueOf(activity.playType))) {
							ticket.setPlayFlag(true);
						} else {
							ticket.setPlayFlag(false);
						}
						if (!activity.checkMatchLimit()) {
							activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
							ticket.getOptions(activity.playType).clear();
						}
					}
				} else {
					ticket.dan = false;
				}
			}
			refresh = true;
		} else if (activity.playType == -4) {
			OptionRowHolder rowHolder = (OptionRowHolder) holder;
			int optionCount = BetTicket.optionCount(-4);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == ((RelativeLayout) rowHolder.getOptionViews().get(k)).getId()) {
					index = k;
					break;
				}
			}
			if (index != -1) {
				BetOption option = (BetOption) ticket.getOptions(activity.playType).get(index);
				option.setSelected(!option.isSelected());
				if (BetChecker.hasSelection(ticket, activity.playType)) {
					if (!activity.checkMatchLimit()) {
						activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
						ticket.getOptions(activity.playType).clear();
					}
				} else {
					ticket.dan = false;
				}
			}
			refresh = true;
		} else if (activity.playType == 2) {
			ExpandableOptionHolder moreHolder = (ExpandableOptionHolder) holder;
			int optionCount = BetTicket.optionCount(2);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == ((RelativeLayout) moreHolder.getOptionViews().get(k)).getId()) {
					index = k;
					break;
				}
			}
			if (index == 5) {
				// the sixth view opens the dialog with the remaining options
				activity.showMoreOptions(new MoreOptionsListener(activity, moreHolder, ticket, position), ticket);
				refresh = false;
			} else {
				if (index != -1) {
					BetOption option = (BetOption) ticket.getOptions(activity.playType)
							.get(ExpandableOptionHolder.toOptionIndex(index));
					option.setSelected(!option.isSelected());
					if (BetChecker.hasSelection(ticket, activity.playType)) {
						if (ticket.getPlayFlags() != null) {
							if (((String) ticket.getPlayFlags().get("0")).equals("0")) {
								ticket.setPlayFlag(true);
							} else if (((String) ticket.getPlayFlags().get(String.valueOf(activity.playType)))
									.equals(String.valueOf(activity.playType))) {
								ticket.setPlayFlag(true);
							} else {
								ticket.setPlayFlag(false);
							}
						} else {
							ticket.setPlayFlag(false);
						}
						if (!activity.checkMatchLimit()) {
							activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
							ticket.getOptions(activity.playType).clear();
						}
					} else {
						ticket.dan = false;
					}
				}
				refresh = true;
			}
		} else if (activity.playType == -2) {
			ExpandableOptionHolder moreHolder = (ExpandableOptionHolder) holder;
			int optionCount = BetTicket.optionCount(-2);
			int index = -1;
			for (int k = 0; k < optionCount; k++) {
				if (viewId == ((RelativeLayout) moreHolder.getOptionViews().get(k)).getId()) {
					index = k;
					break;
				}
			}
			if (index == 5) {
				// the sixth view opens the dialog with the remaining options
				activity.showMoreOptions(new SingleMoreOptionsListener(activity, moreHolder, ticket, position), ticket);
				refresh = false;
			} else {
				if (index != -1) {
					BetOption option = (BetOption) ticket.getOptions(activity.playType)
							.get(ExpandableOptionHolder.toOptionIndex(index));
					option.setSelected(!option.isSelected());
					if (BetChecker.hasSelection(ticket, activity.playType)) {
						if (!activity.checkMatchLimit()) {
							activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
							ticket.getOptions(activity.playType).clear();
						}
					} else {
						ticket.dan = false;
					}
				}
				refresh = true;
			}
		} else if (activity.playType == 10) {
			if (viewId == R.id.bd_sfguoguanitem_btnwin) {
				ticket.setWin(!ticket.win);
			} else if (viewId == R.id.bd_sfguoguanitem_btnlose) {
				ticket.setLose(!ticket.lose);
			}
			if (BetChecker.hasSelection(ticket, PlayTypes.toBaseType(activity.playType))
					&& !activity.checkMatchLimit()) {
				activity.showToast("\u6700\u591a\u53ea\u80fd\u9009\u62e915\u573a\u6bd4\u8d5b");
				ticket.setWin(false);
				ticket.setDraw(false);
				ticket.setLose(false);
				return;
			}
			refresh = true;
		} else {
			refresh = true;
		}
		if (refresh) {
			activity.refreshItem((ItemHolder) holder, ticket);
			activity.refreshSelection();
			activity.updateGroup(position, true);
		}
		if (activity.getSelectedCount() <= 0) {
			activity.confirmButton.setEnabled(false);
		} else {
			activity.confirmButton.setEnabled(true);
		}
	}

	/** Updates the left or right button of a win/lose item, toggling its choice first if asked to. */
	static void onWinLoseClick(JingcaiZuQiuNewAcitivity activity, int viewId, WinLoseHolder holder,
			BetTicket ticket, boolean toggle) {
		boolean noMinus = ticket.getHandicap().indexOf("-") == -1;
		boolean sixOdds = ticket.getOdds().length == 6;
		if (viewId == R.id.jczq_winloseitem_btnleft) {
			if (noMinus) {
				if (toggle) {
					ticket.setHandicapWin(!ticket.handicapWin);
				}
				holder.leftButton.setBackgroundResource(activity.buttonBackground(ticket.handicapWin, ticket.dan));
				if (ticket.hasOdds) {
					holder.leftLabel.setTextColor(activity.labelTextColor(ticket.handicapWin));
					holder.leftOdds.setTextColor(oddsTextColor(ticket.handicapWin));
				}
				if (sixOdds) {
					holder.leftOdds.setText(ticket.getOdds()[3]);
				}
				holder.leftLabel.setText("");
			} else {
				if (toggle) {
					ticket.setWin(!ticket.win);
				}
				holder.leftButton.setBackgroundResource(activity.buttonBackground(ticket.win, ticket.dan));
				if (ticket.hasOdds) {
					holder.leftLabel.setTextColor(activity.labelTextColor(ticket.win));
					holder.leftOdds.setTextColor(oddsTextColor(ticket.win));
				}
				if (sixOdds) {
					holder.leftOdds.setText(ticket.getOdds()[0]);
				}
				holder.leftLabel.setText("");
			}
		} else if (viewId == R.id.jczq_winloseitem_btnright) {
			if (noMinus) {
				if (toggle) {
					ticket.setLose(!ticket.lose);
				}
				holder.rightButton.setBackgroundResource(activity.buttonBackground(ticket.lose, ticket.dan));
				if (ticket.hasOdds) {
					holder.rightLabel.setTextColor(activity.labelTextColor(ticket.lose));
					holder.rightOdds.setTextColor(oddsTextColor(ticket.lose));
				}
				if (sixOdds) {
					holder.rightOdds.setText(ticket.getOdds()[2]);
				}
				holder.rightLabel.setText("");
			} else {
				if (toggle) {
					ticket.setHandicapLose(!ticket.handicapLose);
				}
				holder.rightButton.setBackgroundResource(activity.buttonBackground(ticket.handicapLose, ticket.dan));
				if (ticket.hasOdds) {
					holder.rightLabel.setTextColor(activity.labelTextColor(ticket.handicapLose));
					holder.rightOdds.setTextColor(oddsTextColor(ticket.handicapLose));
				}
				if (sixOdds) {
					holder.rightOdds.setText(ticket.getOdds()[5]);
				}
				holder.rightLabel.setText("");
			}
		}
	}

	/** Updates one cell of a mixed-bet item, toggling its choice first if asked to. */
	static void onMixedClick(JingcaiZuQiuNewAcitivity activity, int viewId, MixedHolder holder,
			BetTicket ticket, boolean toggle) {
		if (viewId == R.id.jczq_huntou_rela_sheng) {
			if (toggle) {
				ticket.setWin(!ticket.win);
			}
			holder.winLayout.setBackgroundResource(huntouBackground(ticket.win));
			if (ticket.hasOdds) {
				activity.applyTextColor(holder.winText, textColorFor(ticket.win, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_ping) {
			if (toggle) {
				ticket.setDraw(!ticket.draw);
			}
			holder.drawLayout.setBackgroundResource(huntouBackground(ticket.draw));
			if (ticket.hasOdds) {
				activity.applyTextColor(holder.drawText, textColorFor(ticket.draw, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_fu) {
			if (toggle) {
				ticket.setLose(!ticket.lose);
			}
			holder.loseLayout.setBackgroundResource(huntouBackground(ticket.lose));
			if (ticket.hasOdds) {
				activity.applyTextColor(holder.loseText, textColorFor(ticket.lose, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_rangsheng) {
			if (toggle) {
				ticket.setHandicapWin(!ticket.handicapWin);
			}
			holder.handicapWinLayout.setBackgroundResource(huntouBackground(ticket.handicapWin));
			if (ticket.hasOdds) {
				activity.applyTextColor(holder.handicapWinText, textColorFor(ticket.handicapWin, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_rangping) {
			if (toggle) {
				ticket.setHandicapDraw(!ticket.handicapDraw);
			}
			holder.handicapDrawLayout.setBackgroundResource(huntouBackground(ticket.handicapDraw));
			if (ticket.hasOdds) {
				activity.applyTextColor(holder.handicapDrawText, textColorFor(ticket.handicapDraw, ticket));
			}
		} else if (viewId == R.id.jczq_huntou_rela_rangfu) {
			if (toggle) {
				ticket.setHandicapLose(!ticket.handicapLose);
			}
			holder.handicapLoseLayout.setBackgroundResource(huntouBackground(ticket.handicapLose));
			if (ticket.hasOdds) {
				activity.applyTextColor(holder.handicapLoseText, textColorFor(ticket.handicapLose, ticket));
			}
		}
	}

	/** Parses the loaded lines into tickets for the current play type and refreshes the list. */
	static void onListLoaded(JingcaiZuQiuNewAcitivity activity, Message message, int type) {
		LineResponse response = (LineResponse) message.obj;
		if (type == PlayTypes.toBaseType(activity.playType)
				&& PlayTypes.isOneOf(PlayTypes.toBaseType(activity.playType), new int[] {})) {
			for (int k = 0; k < response.lines.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.lines.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				parseTicket(ticket, parts, false);
				ticket.playType = PlayTypes.toBaseType(activity.playType);
				String[] spParts = parts[9].split(" ");
				ticket.spWin = spParts[0];
				ticket.spDraw = spParts[1];
				ticket.spLose = spParts[2];
				activity.addTicket(ticket);
			}
		} else if (type == PlayTypes.toBaseType(activity.playType)
				&& PlayTypes.toBaseType(activity.playType) == 2) {
			for (int k = 0; k < response.lines.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.lines.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				parseTicket(ticket, parts, false);
				ticket.playType = PlayTypes.toBaseType(activity.playType);
				ticket.spValues = parts[9];
				activity.addTicket(ticket);
			}
		} else if (type == PlayTypes.toBaseType(activity.playType)
				&& PlayTypes.toBaseType(activity.playType) == 3) {
			for (int k = 0; k < response.lines.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.lines.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				parseTicket(ticket, parts, false);
				ticket.playType = PlayTypes.toBaseType(activity.playType);
				ticket.spValues = parts[9];
				activity.addTicket(ticket);
			}
		} else if (type == PlayTypes.toBaseType(activity.playType)
				&& PlayTypes.toBaseType(activity.playType) == 4) {
			for (int k = 0; k < response.lines.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.lines.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				parseTicket(ticket, parts, false);
				ticket.playType = PlayTypes.toBaseType(activity.playType);
				ticket.spValues = parts[9];
				activity.addTicket(ticket);
			}
		} else if (type == PlayTypes.toBaseType(activity.playType)
				&& PlayTypes.isOneOf(PlayTypes.toBaseType(activity.playType), new int[] {})) {
			for (int k = 0; k < response.lines.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.lines.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				parseTicket(ticket, parts, false);
				ticket.playType = PlayTypes.toBaseType(activity.playType);
				ticket.spValues = parts[9];
				activity.addTicket(ticket);
			}
		} else if (type == PlayTypes.toBaseType(activity.playType)
				&& PlayTypes.isOneOf(PlayTypes.toBaseType(activity.playType), new int[] {})) {
			for (int k = 0; k < response.lines.size(); k++) {
				BetTicket ticket = new BetTicket();
				String line = response.lines.get(k);
				if (line.equals("")) {
					break;
				}
				String[] parts = line.split("");
				parseTicket(ticket, parts, false);
				ticket.playType = PlayTypes.toBaseType(activity.playType);
				ticket.spValues = parts[9];
				activity.addTicket(ticket);
			}
		}
		if (activity.shouldRebuildGroups()) {
			activity.showGroups(activity.getGroups());
		}
		activity.adapter.notifyDataSetChanged();
	}

	/** Binds the menu views of a list item and hooks up their listeners. */
	static void initItemMenu(JingcaiZuQiuNewAcitivity activity, View view, MatchViewHolder holder) {
		holder.menuDan = (TextView) view.findViewById(R.id.jc_item_menu_dan);
		holder.menuBafang = (TextView) view.findViewById(R.id.jc_item_menu_bafang);
		holder.menuBifen = (TextView) view.findViewById(R.id.jc_item_menu_bifen);
		holder.menuZhuanjia = (TextView) view.findViewById(R.id.jc_item_menu_zhuanjia);
		holder.menuOpen = (TextView) view.findViewById(R.id.jc_item_menu_openmuen);
		holder.matchText = (TextView) view.findViewById(R.id.jc_itemhead_tv_match);
		holder.menuOpen.setOnClickListener(new OpenMenuClickListener(activity, holder));
		holder.slideMenu.setOnOpenListener(new MenuOpenListener(activity, holder));
		holder.slideMenu.setOnCloseListener(new MenuCloseListener(activity, holder));
	}

}
