package com.sylevo.caibo.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylevo.app.data.ZucaiOptionData;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.callback.OptionCallback;
import com.zentarex.util.text.NumberChecker;
import java.util.ArrayList;
import java.util.List;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements
		View.OnClickListener {
	TextView totalText;

	byte playType;
	ArrayList<String> pendingNames;
	ArrayList<BetOption> optionItems;
	ArrayList<BetOption> checkedItems;

	final void refreshSelectionList() {
		getMatchOptions().clear();
		int selectCount = 0;
		int maxCount = 0;
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				if (ScoreRules.hasHit(match, playType)&&playType>0) {
					maxCount++;
				}
				if (match.valid) {
					selectCount++;
				}
			}
		}
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				if (ScoreRules.hasHit(match, playType)&&playType>0) {
					if (match.isEnabled()) {
						matchState=2;
					} else if(matchState!=2){
						matchState=1;
					}
				} 
			}
		}
		int _playType;

		if (LotteryUtils.containsInt(playType, new int[] {})) {
			if (matchState == 2)
				_playType = 1;
			else
				_playType = 61;
		} else if (playType == 2) {

			if (matchState == 2)
				_playType = 26;
			else
				_playType = 62;
		} else if (playType == 3) {
			if (matchState == 2)
				_playType = 31;
			else
				_playType = 63;
		} else if (playType == 4) {
			if (matchState == 2)
				_playType = 36;
			else
				_playType = 64;
		} else if (playType == 17) {
			_playType = 41;
		} else if (playType == 19) {
			_playType = getPlayCategory();
		} else if(playType==16){
			if (maxCount > 0) {

				if (matchState == 2)
					_playType = 41;
				else
					_playType = 60;
			} else
				_playType = 1;
		} else {
			_playType = 1;
		}
		if (selectCount <= 0) {
			ArrayList<String[]> itemstringArryList = ZucaiOptionData
					.getOptions(_playType);
			for (int i = 0; i < itemstringArryList.size(); i++) {
				String[] itemString = itemstringArryList.get(i);
				if (Integer.parseInt(itemString[0]) <= maxCount) {
					getMatchOptions().add(new SelectableItem(itemString[1]));
				}
			}
		} else {
			if (LotteryUtils.containsInt(playType, new int[] {})) {
				ZucaiOptionData.loadDefaultOptions();
			} else if (playType == 2||playType==4) {
				ZucaiOptionData.loadSmallOptions();
			} else if (playType == 3) {
				ZucaiOptionData.loadMediumOptions();
			} else if (playType == 19) {
				if(getPlayCategory()==57){
					ZucaiOptionData.loadMediumOptions();
				}else if(getPlayCategory()==58){
					ZucaiOptionData.loadSmallOptions();
				}else{
					ZucaiOptionData.loadDefaultOptions();
				}
			} 
			List<String> data = new ArrayList<String>();
			for (int i = 0; i < ZucaiOptionData.currentOptions.size(); i++) {
				String itemString[] = ZucaiOptionData.currentOptions.get(i);
				if (Integer.parseInt(itemString[0]) <= maxCount) {
					data.add(itemString[1]);
				}

			}

			if (data.size() <= selectCount - 1) {
				return;
			}
			List<String> data1 = data.subList(selectCount - 1, data.size());

			for (int i = 0; i < data1.size(); i++) {
				getMatchOptions().add(new SelectableItem(data1.get(i)));

			}
			if(maxCount>2){
				for(int i=0;i<getMatchOptions().size();i++){

					if(getMatchOptions().get(i).getTitle().equals(maxCount+"")){
						getMatchOptions().remove(i);
					}
				}
			}

		}
		boolean hasItems = false;
		if (getMatchOptions().size() > 0) {
			hasItems = true;
		}
		setSubmitEnabled(hasItems);
	}

	private int getPlayCategory() {
		ArrayList<BetTicket> dataList = getFilteredMatches();
		int onlyPlayTypeACount = 0;
		int otherCount = 0;
		for (int i = 0; i < dataList.size(); i++) {
			BetTicket betTicket = dataList.get(i);
			boolean hasTime = betTicket.getMatchTime() != null
					&& betTicket.getMatchTime().length() > 0;
			boolean hasHandicap = betTicket.getHandicap() != null
					&& betTicket.getHandicap().length() > 0;
			boolean hasLeague = betTicket.getLeague() != null
					&& betTicket.getLeague().length() > 0;
			if (hasTime || hasHandicap || hasLeague) {
				if (hasTime || hasHandicap) {
					otherCount++;
				} else {
					onlyPlayTypeACount++;
				}
			}
		}
		int _playType = 0;
		if (otherCount > 0) {
			_playType = 58;
		} else if (onlyPlayTypeACount > 0) {
			_playType = 57;
		} else {
			_playType = 59;
		}
		return _playType;
	}

	private boolean isSelectionWithinLimit() {
		int totalSelectedNum = 0;
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				if (match.valid) {
					totalSelectedNum++;
				}
			}
		}
		if (playType == 19) {
			if ((getPlayCategory() == 59) && totalSelectedNum > 7) {
				return false;
			} else if ((getPlayCategory() == 57) && totalSelectedNum > 5) {
				return false;
			} else if ((getPlayCategory() == 58) && totalSelectedNum > 3) {
				return false;
			}
		}
		return true;
	}

	final boolean isSelectionValid() {
		ArrayList<String> selectItems = new ArrayList<String>();
		for (int i = 0; i < getSelectedMatches().size(); i++) {
			TicketGroup matchData = getSelectedMatches().get(i);
			for (int j = 0; j < matchData.getTicketCount(); j++) {
				BetTicket match = matchData.getTicket(j);
				if (ScoreRules.hasHit(match, playType)) {
					if (!selectItems.contains(match.extra)) {
						selectItems.add(match.extra);
					}
				}
			}
		}
		if (LotteryUtils.containsInt(playType, new int[] {})) {
			if (selectItems.size() > 15) {
				return false;
			}
		} else if (playType == 16 || playType == 17) {
			if (selectItems.size() > 10) {
				return false;
			}
		} else if (playType == 2 || playType == -2 || playType == 3
				|| playType == -3 || playType == 4 || playType == -4) {
			if (selectItems.size() > 15) {
				return false;
			}
		} else if (playType == 19) {
			if (selectItems.size() > 15) {
				return false;
			}
		}
		return true;
	}

	private boolean hasSelectionData() {
		if (pendingTask != null && pendingTask.getData() != null && !isChecked()) {
			return ((ArrayList<?>) pendingTask.getData()).size() != 0;
		}
		return false;
	}

	private static BetOption getOddsItem(int groupPosition, BetTicket dataItem) {
		ArrayList<BetOption> oddsList = dataItem
				.loadOptions(19);
		int type = getHuntouType(groupPosition);
		return oddsList.get(type);
	}

	private static void setArrowIcon(ImageView arrowImage, String resultData,
			boolean isHighlight) {
		if (resultData.endsWith("")) {
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage
					.setImageResource(R.drawable.beidanup_selector);
			arrowImage.setEnabled(!isHighlight);
		} else if (resultData.endsWith("")) {
			arrowImage.setVisibility(View.VISIBLE);
			arrowImage
					.setImageResource(R.drawable.beidandown_selector);
			arrowImage.setEnabled(!isHighlight);
		} else {
			arrowImage.setVisibility(View.GONE);
		}
	}

	static void applySelectionFrom(JingcaiZuQiuNewAcitivity activity, int position) {
		activity.applySelection(position, true);
	}

	static void initItemMenu(JingcaiZuQiuNewAcitivity activity, View view,
			ItemViewHolder holder) {
		holder.danMenu = (TextView) view.findViewById(R.id.jc_item_menu_dan);
		holder.bafangMenu = (TextView) view.findViewById(R.id.jc_item_menu_bafang);
		holder.bifenMenu = (TextView) view.findViewById(R.id.jc_item_menu_bifen);
		holder.zhuanjiaMenu = (TextView) view.findViewById(R.id.jc_item_menu_zhuanjia);
		holder.openMenu = (TextView) view.findViewById(R.id.jc_item_menu_openmuen);
		if (LotteryUtils.containsInt(
				LotteryUtils.abs(activity.playType), new int[] {})) {
			WinLoseItemHolder winLoseHolder = (WinLoseItemHolder) holder;
			winLoseHolder.winText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_winduck);
			winLoseHolder.winLayout = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_lin_winduck);
			winLoseHolder.drawText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_drawduck);
			winLoseHolder.drawLayout = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_lin_drawduck);
			winLoseHolder.loseText = (TextView) view.findViewById(R.id.jczq_winloseitem_tv_loseduck);
			winLoseHolder.loseLayout = (LinearLayout) view.findViewById(R.id.jczq_winloseitem_lin_loseduck);
		}
		holder.openMenu.setOnClickListener(new OpenMenuClickListener(activity, holder));
		holder.menuLayout.setShowListener(new ItemMenuShowListener(activity, holder));
		holder.menuLayout.setHideListener(new ItemMenuHideListener(activity, holder));
	}

	static void refreshItemOptionsFrom(JingcaiZuQiuNewAcitivity activity,
			ItemViewHolder holder, BetTicket itemData) {
		activity.refreshItemOptions(holder, itemData);
	}

	static void showRangqiuDialog(JingcaiZuQiuNewAcitivity activity,
			OptionCallback callback, BetTicket itemData) {
		Dialog dialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(
				R.layout.jc_huntou_rangqiu_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.jc_basket_huntou_btn_clear);
		FrameLayout rangfuLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_rangfu);
		FrameLayout rangpingLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_rangping);
		FrameLayout rangshengLayout = (FrameLayout) view.findViewById(R.id.jc_basket_huntou_btn_rangsheng);
		TextView rangfuOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_rangfu);
		TextView rangpingOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_rangping);
		TextView rangshengOdds = (TextView) view.findViewById(R.id.jc_basket_huntou_peilv_rangsheng);
		activity.initOptionText((TextView) rangfuLayout.getChildAt(0));
		activity.initOptionText((TextView) rangpingLayout.getChildAt(0));
		activity.initOptionText((TextView) rangshengLayout.getChildAt(0));
		BetOption shengOption = itemData.loadOptions(19).get(3);
		BetOption pingOption = itemData.loadOptions(19).get(4);
		BetOption fuOption = itemData.loadOptions(19).get(5);
		ImageView rangfuLogo = (ImageView) view.findViewById(R.id.jczq_huntou_rangfu_logo);
		ImageView rangpingLogo = (ImageView) view.findViewById(R.id.jczq_huntou_rangping_logo);
		ImageView rangshengLogo = (ImageView) view.findViewById(R.id.jczq_huntou_rangsheng_logo);
		int length = itemData.getOddsValues().length;
		for (int i = 0; i < 3; i++) {
			BetOption option = itemData.loadOptions(19).get(i + 3);
			if (i < length && itemData.getOddsValues().length > i + 3) {
				option.setLabel(LotteryUtils.formatOdds(itemData.getOddsValues()[i + 3]
						.replace("", "").replace("", "")));
			} else {
				option.setLabel("-");
			}
		}
		String selected = itemData.getSelectedResult();
		if (selected != null && selected.length() > 0) {
			shengOption.setSelected(selected.contains(shengOption.getLabel()));
			pingOption.setSelected(selected.contains(pingOption.getLabel()));
			fuOption.setSelected(selected.contains(fuOption.getLabel()));
		} else {
			shengOption.setSelected(false);
			pingOption.setSelected(false);
			fuOption.setSelected(false);
		}
		rangfuLayout.setTag(fuOption);
		rangpingLayout.setTag(pingOption);
		rangshengLayout.setTag(shengOption);
		rangfuLayout.setOnClickListener(activity.itemClickListener);
		rangpingLayout.setOnClickListener(activity.itemClickListener);
		rangshengLayout.setOnClickListener(activity.itemClickListener);
		((TextView) rangfuLayout.getChildAt(0)).setText(fuOption.getLabel().replace("", "").replace("", "}"));
		((TextView) rangpingLayout.getChildAt(0)).setText(pingOption.getLabel().replace("", "").replace("", "|"));
		((TextView) rangshengLayout.getChildAt(0)).setText(shengOption.getLabel().replace("", "").replace("", "{"));
		rangfuOdds.setText(fuOption.getOdds());
		rangpingOdds.setText(pingOption.getOdds());
		rangshengOdds.setText(shengOption.getOdds());
		if (itemData.open) {
			setOptionEnabled(rangfuLayout, !fuOption.getOdds().trim().equals("-"), R.color.gray, R.color.text);
			setOptionEnabled(rangpingLayout, !pingOption.getOdds().trim().equals("-"), R.color.gray, R.color.text);
			setOptionEnabled(rangshengLayout, !shengOption.getOdds().trim().equals("-"), R.color.gray, R.color.text);
			activity.bindOptionState(rangfuOdds, itemData.open, fuOption);
			activity.bindOptionState(rangpingOdds, itemData.open, pingOption);
			activity.bindOptionState(rangshengOdds, itemData.open, shengOption);
			activity.bindOptionState(rangfuLayout, itemData.open, fuOption);
			activity.bindOptionState(rangpingLayout, itemData.open, pingOption);
			activity.bindOptionState(rangshengLayout, itemData.open, shengOption);
		} else {
			setOptionEnabled(rangfuLayout, false, -1, -7829368);
			setOptionEnabled(rangpingLayout, false, -1, -7829368);
			setOptionEnabled(rangshengLayout, false, -1, -7829368);
			String[] resultParts = ScoreRules.parseResult(itemData.result);
			if (resultParts != null && resultParts.length == 5) {
				for (int i = 3; i < 6; i++) {
					BetOption option = itemData.loadOptions(19).get(i);
					if (resultParts[1].contains(option.getLabel())) {
						if (i == 3) {
							rangshengOdds.setTextColor(activity.getColorRes(R.color.red));
							rangpingOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangfuOdds.setTextColor(activity.getColorRes(R.color.gray));
							((TextView) rangshengLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
							((TextView) rangpingLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangfuLayout.getChildAt(0)).setTextColor(Color.GRAY);
							rangshengLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
							rangpingLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangfuLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangshengLogo.setVisibility(View.VISIBLE);
							rangpingLogo.setVisibility(View.GONE);
							rangfuLogo.setVisibility(View.GONE);
						} else if (i == 4) {
							((TextView) rangshengLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangpingLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
							((TextView) rangfuLayout.getChildAt(0)).setTextColor(Color.GRAY);
							rangshengOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangpingOdds.setTextColor(activity.getColorRes(R.color.red));
							rangfuOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangshengLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangpingLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
							rangfuLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangshengLogo.setVisibility(View.GONE);
							rangpingLogo.setVisibility(View.VISIBLE);
							rangfuLogo.setVisibility(View.GONE);
						} else {
							((TextView) rangshengLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangpingLayout.getChildAt(0)).setTextColor(Color.GRAY);
							((TextView) rangfuLayout.getChildAt(0)).setTextColor(activity.getColorRes(R.color.red));
							rangshengOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangpingOdds.setTextColor(activity.getColorRes(R.color.gray));
							rangfuOdds.setTextColor(activity.getColorRes(R.color.red));
							rangshengLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangpingLayout.setBackgroundResource(R.drawable.zucaimatchitem_notcurrent);
							rangfuLayout.setBackgroundResource(R.drawable.zucaimatchitem_winbg);
							rangshengLogo.setVisibility(View.GONE);
							rangpingLogo.setVisibility(View.GONE);
							rangfuLogo.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		TextView tipsText = (TextView) view.findViewById(R.id.touzhutitle_tv_tips);
		TextView rangqiuText = (TextView) view.findViewById(R.id.jc_basket_huntou_tv_rangqiu_fen);
		((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(itemData.homeTeam);
		((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(itemData.awayTeam);
		String rangqiu = itemData.getRangqiu();
		StringBuilder builder = new StringBuilder();
		builder.append(itemData.homeTeam);
		if (rangqiu.contains("-")) {
			builder.append(itemData.getRangqiu().replace("-", ""));
		} else {
			builder.append(itemData.getRangqiu().replace("+", ""));
		}
		tipsText.setText(builder.append("").toString());
		String[] rangqiuParts = itemData.rangqiuText.split(",", 2);
		if (rangqiuParts != null && rangqiuParts.length > 0) {
			if (NumberChecker.isNumber(rangqiuParts[0].replace("+", ""))) {
				rangqiuText.setTextColor(Color.RED);
				rangqiuText.setText("(" + rangqiuParts[0] + ")");
			} else {
				rangqiuText.setText("-");
				rangqiuText.setTextColor(Color.GRAY);
			}
		} else {
			rangqiuText.setText("-");
			rangqiuText.setTextColor(Color.GRAY);
		}
		try {
			okButton.setOnClickListener(new HuntouConfirmListener(activity, itemData,
					shengOption, pingOption, fuOption, dialog, callback));
			clearButton.setOnClickListener(new HuntouClearListener(activity, dialog));
		} catch (Exception e) {
			activity.showMessage(e.getMessage());
		}
		dialog.setContentView(view);
		dialog.show();
	}

	ChuanfaDialog2 confirmDialog;
	TextView hintView;

	LinearLayout bottomBar;

	MultiScreeningDialog dialog2,bottomPopup;

	int matchState;
	private void updateItemSelectionView(ItemViewHolder holder, BetTicket itemData) {
		if (!ScoreRules.hasHit(itemData, LotteryUtils.abs(playType))) {
			itemData.valid=false;
		} 
		if (LotteryUtils.containsInt(
				LotteryUtils.abs(playType), new int[] {})) {
			BasicItemHolder basicHolder = (BasicItemHolder) holder;
			holder.itemIdView.setBackgroundResource(itemData.valid ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			holder.itemIdView.setTextColor(itemData.valid ? Color.WHITE
					: getColorRes(R.color.titletextcolor));
			basicHolder.winOption.setBackgroundResource(pickItemBackground(
					itemData.betSingle, itemData.valid));
			basicHolder.drawOption.setBackgroundResource(pickItemBackground(
					itemData.betDouble, itemData.valid));
			basicHolder.loseOption.setBackgroundResource(pickItemBackground(
					itemData.betTriple, itemData.valid));
		} 
		if (LotteryUtils.containsInt(
				LotteryUtils.abs(playType), new int[] {})) {
			BeidanItemHolder beidanHolder = (BeidanItemHolder) holder;
			holder.itemIdView.setBackgroundResource(!itemData.valid ? R.drawable.control_threetree_itemid_new_normal
					: R.drawable.control_threetree_itemid_new_selected_dan);
			holder.itemIdView.setTextColor(!itemData.valid ? getColorRes(R.color.titletextcolor) : Color.WHITE);
			beidanHolder.winOption.setBackgroundResource(pickItemBackground(itemData.betSingle, itemData.valid));
			beidanHolder.loseOption.setBackgroundResource(pickItemBackground(itemData.betTriple, itemData.valid));
		}else if (LotteryUtils.containsInt(
						LotteryUtils.abs(playType), new int[] {})) {
					// 混投判断显示格式
					HuntouItemHolder huntouHolder = (HuntouItemHolder) holder;
					holder.itemIdView.setBackgroundResource(!itemData.valid ? R.drawable.control_threetree_itemid_new_normal
									: R.drawable.control_threetree_itemid_new_selected_dan);
					holder.itemIdView.setTextColor(!itemData.valid ? getColorRes(R.color.titletextcolor) : Color.WHITE);
					
					huntouHolder.winOption.setBackgroundResource(pickItemBackground(itemData.betSingle, itemData.valid));
					huntouHolder.drawOption.setBackgroundResource(pickItemBackground(itemData.betDouble, itemData.valid));
					huntouHolder.loseOption.setBackgroundResource(pickItemBackground(itemData.betTriple, itemData.valid));
					huntouHolder.rangWinOption.setBackgroundResource(pickItemBackground(itemData.passSingle, itemData.valid));
					huntouHolder.rangDrawOption.setBackgroundResource(pickItemBackground(itemData.passDouble, itemData.valid));
					huntouHolder.rangLoseOption.setBackgroundResource(pickItemBackground(itemData.passTriple, itemData.valid));
		}	else if (!LotteryUtils.containsInt(
				LotteryUtils.abs(playType), new int[] {})) {
			holder.itemIdView.setBackgroundResource(!itemData.valid ? R.drawable.control_threetree_itemid_new_normal
					: R.drawable.control_threetree_itemid_new_selected_dan);
			holder.itemIdView.setTextColor(!itemData.valid ? getColorRes(R.color.titletextcolor) : Color.WHITE);
		}
	}
	ExpandableListView expandableList;

	View.OnClickListener itemClickListener;

}
