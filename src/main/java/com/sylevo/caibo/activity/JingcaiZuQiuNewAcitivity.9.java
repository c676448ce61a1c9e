package com.sylevo.caibo.activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.sylevo.lottery.bet.ChoiceListener;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import java.util.ArrayList;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements View.OnClickListener {
	TextView totalText;
	byte playType;
	ArrayList<TicketGroup> matchList;
	
	ExpandableListView expandableList;
	MultiScreeningDialog bottomPopup, dialog2;
	ChuanfaDialog2 confirmDialog;
	private boolean selectionChanged;
	String systemTimes;
	public final void setSelectionChanged(boolean selectionChanged) {
		this.selectionChanged = selectionChanged;
	}

	@Override
	public final void onIssueChanged(String param) {
		if (param.equals(matchFilterLabel)) {
			refreshTabs();
		} else if (param.equals(playSelectLabel)) {
			bottomPopup.show();
		} else if (param.equals(buyTogetherLabel)) {
			boolean loginresult=isLoggedIn();
			if (!loginresult) {
				showLongToast(getString(R.string.nologintoast));
				return;
			}
			int baseType=LotteryUtils.abs(playType);
			String playTypeString=(LotteryUtils.containsInt(baseType, new int[]{})? "202" :"201");
			String titl=LotteryUtil.getLotteryName(playTypeString);
			String periods_sp[] = (LotteryUtils.splitDateWeekday(systemTimes));
			startActivity(NewBuyTogetherHallActivity.newIntent(this, "", titl,
					playTypeString, periods_sp[0]));
		} else if (param.equals(playInfoLabel)) {
			int baseType=LotteryUtils.abs(playType);
			int requestCode=(baseType==1? HelpActivity.footballSpf:
							(baseType==2? HelpActivity.footballScore:
							(baseType==3? HelpActivity.footballTotalGoals:
							(baseType==4? HelpActivity.footballHalfFullSpf:
							(baseType==15? HelpActivity.footballSpfHandicap:
							(baseType==16? HelpActivity.footballHybrid:
							(baseType==19? HelpActivity.footballBigMix:
							(baseType==17? HelpActivity.footballChooseOne:0))))))));
			startActivityForResult(HelpActivity.newIntent(this,requestCode),-1);
		} else if (param.equals(saveLabel)) {
			int count=0;
			for(int vIndex=0;vIndex<getSelectedMatches().size();vIndex++){
				TicketGroup mTicketGroup=getSelectedMatches().get(vIndex);
				int k=mTicketGroup.countValid();
				count=count+k;
			}
			if (count == 0) {
				showLongToast("");
				return;
			} else {
				submitWithOrder("201", playType, getFilteredMatches(), false);
				showLongToast("");
			}
		} 
	}
	public final void bindViewHolder(ChoiceListener paramVH,
			final BetTicket ticket) {
		if (playType == 1) {
			BasicItemHolder vh = (BasicItemHolder) paramVH;
			vh.winLayout
					.setBackgroundResource(pickItemBackground(
							ticket.winSelected, ticket.isDan));
			vh.drawLayout.setBackgroundResource(pickItemBackground(
					ticket.drawSelected, ticket.isDan));
			vh.loseLayout
					.setBackgroundResource(pickItemBackground(
							ticket.loseSelected, ticket.isDan));
			vh.winText.setTextColor(ticket.winSelected ? getColorRes(R.color.white) : getColorRes(R.color.black));
			vh.drawText.setTextColor(ticket.drawSelected ? getColorRes(R.color.white) : getColorRes(R.color.black));
			vh.loseText.setTextColor(ticket.loseSelected ? getColorRes(R.color.white) : getColorRes(R.color.black));
			setArrowIcon(vh.winArrow, ticket.winTrend,
					ticket.winSelected);
			setArrowIcon(vh.drawArrow, ticket.drawTrend,
					ticket.drawSelected);
			setArrowIcon(vh.loseArrow, ticket.loseTrend,
					ticket.loseSelected);
			vh.winTip.setVisibility(ticket.showTips ? View.VISIBLE : View.GONE);
			vh.drawTip.setVisibility(ticket.showTips ? View.VISIBLE : View.GONE);
			vh.loseTip.setVisibility(ticket.showTips ? View.VISIBLE : View.GONE);
			if (ticket.showTips) {
				vh.winTip.setTextColor(ticket.winSelected ? Color.WHITE : getColorRes(R.color.jc_item_tip));
				vh.drawTip.setTextColor(ticket.drawSelected ? Color.WHITE : getColorRes(R.color.jc_item_tip));
				vh.loseTip.setTextColor(ticket.loseSelected ? Color.WHITE : getColorRes(R.color.jc_item_tip));
			}
			vh.danButton
					.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			vh.danButton.setTextColor(ticket.isDan ? Color.WHITE :getColorRes(R.color.titletextcolor));
		} else if (playType == 3) {
			CorrectScoreHolder eh = (CorrectScoreHolder) paramVH;
			int size = BetTicket.mapPlayType(playType);
			for (int index = 0; index < size; ++index) {
				TextView scoreText3 = (TextView) eh.getTextViews().get(index);
				TextView scoreTitle2 = (TextView) eh.getTitleViews().get(index);
				RelativeLayout b4 = (RelativeLayout) eh.getLayouts().get(index);
				if (((BetOption) ticket.loadOptions(playType).get(index))
						.isSelected()) {
					scoreText3.setTextColor(getColorRes(R.color.white));
					scoreTitle2.setTextColor(getColorRes(R.color.white));
					b4.setBackgroundResource(pickItemBackground(true, ticket.isDan));
				} else {
					scoreText3.setTextColor(getColorRes(R.color.text));
					scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
					b4.setBackgroundResource(pickItemBackground(false, ticket.isDan));
				}
			}
			eh.danButton
					.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.danButton.setTextColor(ticket.isDan ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == -3) {
			CorrectScoreHolder eh = (CorrectScoreHolder) paramVH;
			int size = BetTicket.mapPlayType(playType);
			for (int index = 0; index < size; ++index) {
				TextView scoreText3 = (TextView) eh.getTextViews().get(index);
				TextView scoreTitle2 = (TextView) eh.getTitleViews().get(index);
				RelativeLayout b4 = (RelativeLayout) eh.getLayouts().get(index);
				if (((BetOption) ticket.loadOptions(playType).get(index))
						.isSelected()) {
					scoreText3.setTextColor(getColorRes(R.color.white));
					scoreTitle2.setTextColor(getColorRes(R.color.white));
					b4.setBackgroundResource(pickItemBackground(true, ticket.isDan));
				} else {
					scoreText3.setTextColor(getColorRes(R.color.text));
					scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
					b4.setBackgroundResource(pickItemBackground(false, ticket.isDan));
				}
			}
			eh.danButton
					.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.danButton.setTextColor(ticket.isDan ? Color.WHITE :getColorRes(R.color.titletextcolor));
		} else if (playType == 4) {
			GoalGridHolder eh = (GoalGridHolder) paramVH;
			int i = BetTicket.mapPlayType(playType);
			if (i <= ticket.loadOptions((byte) 4)
					.size()) {
				for (int index = 0; index < i; ++index) {
					TextView leagueText = (TextView) eh.getTextViews().get(
							index);
					TextView timeText1 = (TextView) eh.getTitleViews().get(index);
					RelativeLayout b10 = (RelativeLayout) eh.getLayouts().get(
							index);
					if (((BetOption) ticket.loadOptions(
							playType).get(index)).isSelected()) {
						leagueText.setTextColor(getColorRes(R.color.white));
						timeText1.setTextColor(getColorRes(R.color.white));
						b10
								.setBackgroundResource(pickItemBackground(true,
										ticket.isDan));
					} else {
						leagueText.setTextColor(getColorRes(R.color.text));
						timeText1.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b10
								.setBackgroundResource(pickItemBackground(false,
										ticket.isDan));
					}
				}
			}
			eh.danButton
					.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.danButton.setTextColor(ticket.isDan ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == -4) {
			GoalGridHolder eh = (GoalGridHolder) paramVH;
			int i = BetTicket.mapPlayType(playType);
			if (i <= ticket.loadOptions((byte) 4)
					.size()) {
				for (int index = 0; index < i; ++index) {
					TextView leagueText = (TextView) eh.getTextViews().get(
							index);
					TextView timeText1 = (TextView) eh.getTitleViews().get(index);
					RelativeLayout b10 = (RelativeLayout) eh.getLayouts().get(
							index);
					if (((BetOption) ticket.loadOptions(
							playType).get(index)).isSelected()) {
						leagueText.setTextColor(getColorRes(R.color.white));
						timeText1.setTextColor(getColorRes(R.color.white));
						b10
								.setBackgroundResource(pickItemBackground(true,
										ticket.isDan));
					} else {
						leagueText.setTextColor(getColorRes(R.color.text));
						timeText1.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b10
								.setBackgroundResource(pickItemBackground(false,
										ticket.isDan));
					}
				}
			}
			eh.danButton
					.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			eh.danButton.setTextColor(ticket.isDan ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == 2) {
			ItemViewHolder2 dh = (ItemViewHolder2) paramVH;
			int n = ticket.loadOptions(playType).size();
			StringBuffer scoreText2 = new StringBuffer();
			for (int index = 0; index < n; ++index) {
				BetOption betOp = (BetOption) ticket.loadOptions(
						playType).get(index);
				int vi = ItemViewHolder2.viewIndexOf(index);
				if (vi != -1) {
					TextView scoreText3 = (TextView) dh.getTextViews().get(
							vi);
					TextView scoreTitle2 = (TextView) dh.getTitleViews().get(vi);
					RelativeLayout b4 = (RelativeLayout) dh.getLayouts().get(vi);
					if (betOp.isSelected()) {
						scoreText3.setTextColor(getColorRes(R.color.white));
						scoreTitle2.setTextColor(getColorRes(R.color.white));
						b4.setBackgroundResource(pickItemBackground(true,
								ticket.isDan));
					} else {
						scoreText3.setTextColor(getColorRes(R.color.text));
						scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b4.setBackgroundResource(pickItemBackground(false,
								ticket.isDan));
					}
				} else if (betOp.isSelected()) {
					// options without their own cell are collected into the sixth cell
					scoreText2.append(betOp.getLabel() + " ");
				}
			}
			if (scoreText2.length() > 0) {
				TextView scoreTitle3 = (TextView) dh.getTitleViews().get(5);
				RelativeLayout b5 = (RelativeLayout) dh.getLayouts().get(5);
				b5.setBackgroundResource(pickItemBackground(true,
						ticket.isDan));
				scoreTitle3.setText(StringUtils.truncate(scoreText2
						.toString(), false, 7));
				scoreTitle3.setVisibility(View.VISIBLE);
				scoreTitle3.setTextColor(getColorRes(R.color.white));
				dh.otherText.setVisibility(View.GONE);
			}
			dh.danButton
			.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			dh.danButton.setTextColor(ticket.isDan ? Color.WHITE : getColorRes(R.color.titletextcolor));
		}else if(playType == -2){
			ItemViewHolder2 dh = (ItemViewHolder2) paramVH;
			int n = ticket.loadOptions(playType).size();
			StringBuffer scoreText2 = new StringBuffer();
			for (int index = 0; index < n; ++index) {
				BetOption betOp = (BetOption) ticket.loadOptions(
						playType).get(index);
				int vi = ItemViewHolder2.viewIndexOf(index);
				if (vi != -1) {
					TextView scoreText3 = (TextView) dh.getTextViews().get(
							vi);
					TextView scoreTitle2 = (TextView) dh.getTitleViews().get(vi);
					RelativeLayout b4 = (RelativeLayout) dh.getLayouts().get(vi);
					if (betOp.isSelected()) {
						scoreText3.setTextColor(getColorRes(R.color.white));
						scoreTitle2.setTextColor(getColorRes(R.color.white));
						b4.setBackgroundResource(pickItemBackground(true,
								ticket.isDan));
					} else {
						scoreText3.setTextColor(getColorRes(R.color.text));
						scoreTitle2.setTextColor(getColorRes(R.color.beidan_item_tv_color));
						b4.setBackgroundResource(pickItemBackground(false,
								ticket.isDan));
					}
				} else if (betOp.isSelected()) {
					scoreText2.append(betOp.getLabel() + " ");
				}
			}
			if (scoreText2.length() > 0) {
				TextView scoreTitle3 = (TextView) dh.getTitleViews().get(5);
				RelativeLayout b5 = (RelativeLayout) dh.getLayouts().get(5);
				b5.setBackgroundResource(pickItemBackground(true,
						ticket.isDan));
				scoreTitle3.setText(StringUtils.truncate(scoreText2
						.toString(), false, 7));
				scoreTitle3.setVisibility(View.VISIBLE);
				scoreTitle3.setTextColor(getColorRes(R.color.white));
				dh.otherText.setVisibility(View.GONE);
			}
			dh.danButton
			.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			dh.danButton.setTextColor(ticket.isDan ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == 10) {
			BeiDanDetailViewHolder eh = (BeiDanDetailViewHolder) paramVH;
			eh.winLayout.setBackgroundResource(pickItemBackground(ticket.winSelected,
					ticket.isDan));
			eh.loseLayout.setBackgroundResource(pickItemBackground(ticket.loseSelected,
					ticket.isDan));
			eh.winText.setTextColor(ticket.winSelected?getColorRes(R.color.white):getColorRes(R.color.bd_sfguoguan_sp));
			eh.loseText.setTextColor(ticket.loseSelected?getColorRes(R.color.white):getColorRes(R.color.bd_sfguoguan_sp));
			eh.winSubText.setTextColor(ticket.winSelected ? getColorRes(R.color.white) : getColorRes(R.color.red));
			setArrowIcon(eh.winArrow, ticket.winTrend,
					ticket.winSelected);
			setArrowIcon(eh.loseArrow, ticket.loseTrend,
					ticket.loseSelected);
			eh.winTip.setVisibility(ticket.showTips?View.VISIBLE:View.GONE);
			eh.loseTip.setVisibility(ticket.showTips?View.VISIBLE:View.GONE);
			eh.danView
			.setBackgroundResource(ticket.isDan?R.drawable.control_threetree_itemid_new_selected_dan:R.drawable.control_threetree_itemid_new_normal);
			eh.danView.setTextColor(ticket.isDan ? Color.WHITE : getColorRes(R.color.titletextcolor));
		} else if (playType == 19) {
			RangeItemHolder lc = (RangeItemHolder) paramVH;
			lc.danButton
					.setBackgroundResource(ticket.isDan ? R.drawable.control_threetree_itemid_new_selected_dan
							: R.drawable.control_threetree_itemid_new_normal);
			lc.danButton.setTextColor(ticket.isDan ? Color.WHITE : getColorRes(R.color.titletextcolor));
			lc.normalPanel.setVisibility(View.GONE);
			lc.mixPanel.setVisibility(View.VISIBLE);
			String homeString = ticket.getHomeString();
			String awayString = ticket.getAwayString();
			String leagueString = ticket.getLeagueString();
			String timeString = ticket.getTimeString();
			String resultString = ticket.getResultString();
			boolean homeNonempty,awayNonempty,leagueNonempty,timeNonempty, resultNonempty;
			String[] homeSplit= null, awaySplit= null, leagueSplit= null, timeSplit= null, resultSplit= null;
			boolean homeTwoRow = false,leagueTwoRow = false,timeTwoRow = false, resultTwoRow = false,awayTwoRow = false;
			homeNonempty = homeString != null && homeString.length()>0;
			awayNonempty = awayString != null && awayString.length()>0;
			leagueNonempty = leagueString != null && leagueString.length()>0;
			timeNonempty = timeString != null && timeString.length()>0;
			resultNonempty = resultString != null && resultString.length()>0;
			// up to two comma-separated values are shown on separate lines; more than two show only the first two
			if (homeString.contains(",")) {
				homeSplit = homeString.split(",");
				homeTwoRow = homeSplit.length>2;
				if(!homeTwoRow){
					homeString = homeString.replace(",", "\n");
				}
			}
			if (awayString.contains(",")){
				awaySplit = awayString.split(",");
				awayTwoRow = awaySplit.length>2;
				if(!awayTwoRow){
					awayString = awayString.replace(",", "\n");
				}
			}
			if(leagueString.contains(",")){
				leagueSplit = leagueString.split(",");
				leagueTwoRow = leagueSplit.length>2;
				if(!leagueTwoRow){
					leagueString = leagueString.replace(",", "\n");
				}
			}
			if (timeString.contains(",")){
				timeSplit = timeString.split(",");
				timeTwoRow = timeSplit.length>2;
				if(!timeTwoRow){
					timeString = timeString.replace(",", "\n");
				}
			}
			if (resultString.contains(",")){
				resultSplit = resultString.split(",");
				resultTwoRow = resultSplit.length>2;
				if(!resultTwoRow){
					resultString = resultString.replace(",", "\n");
				}
			}
			lc.homeMore.setVisibility(homeTwoRow?View.VISIBLE:View.GONE);
			lc.awayMore.setVisibility(awayTwoRow?View.VISIBLE:View.GONE);
			lc.leagueMore.setVisibility(leagueTwoRow?View.VISIBLE:View.GONE);
			lc.timeMore.setVisibility(timeTwoRow?View.VISIBLE:View.GONE);
			lc.resultMore.setVisibility(resultTwoRow?View.VISIBLE:View.GONE);
			
			homeString = homeNonempty?(homeTwoRow?homeSplit[0]+"\n"+homeSplit[1]:homeString):"";
			awayString = awayNonempty?(awayTwoRow?awaySplit[0]+"\n"+awaySplit[1]:awayString):"";
			leagueString = leagueNonempty?(leagueTwoRow?leagueSplit[0]+"\n"+leagueSplit[1]:leagueString):"";
			timeString = timeNonempty?(timeTwoRow?timeSplit[0]+"\n"+timeSplit[1]:timeString):"";
			resultString = resultNonempty?(resultTwoRow?resultSplit[0]+"\n"+resultSplit[1]:resultString):"";
			lc.homeText.setText(homeString);
			lc.awayText.setText(awayString);
			lc.leagueText.setText(leagueString);
			lc.timeText.setText(timeString);
			lc.resultText.setText(resultString);
			lc.homeText.setTextColor(homeNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.awayText.setTextColor(awayNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.leagueText.setTextColor(leagueNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.timeText.setTextColor(timeNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.resultText.setTextColor(resultNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			lc.homeHint.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.awayHint.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.leagueHint.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.timeHint.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.resultHint.setTextColor(getColorRes(R.color.beidan_item_tv_color));
			lc.homeHint.setVisibility(!homeNonempty?View.VISIBLE:View.GONE);
			lc.awayHint.setVisibility(!awayNonempty?View.VISIBLE:View.GONE);
			lc.leagueHint.setVisibility(!leagueNonempty?View.VISIBLE:View.GONE);
			lc.timeHint.setVisibility(!timeNonempty?View.VISIBLE:View.GONE);
			lc.resultHint.setVisibility(!resultNonempty?View.VISIBLE:View.GONE);
			lc.homeLayout.setBackgroundResource(pickItemBackground(homeNonempty,ticket.isDan));
			lc.awayLayout.setBackgroundResource(pickItemBackground(awayNonempty,ticket.isDan));
			lc.leagueLayout.setBackgroundResource(pickItemBackground(leagueNonempty,ticket.isDan));
			lc.timeLayout.setBackgroundResource(pickItemBackground(timeNonempty,ticket.isDan));
			lc.resultLayout.setBackgroundResource(pickItemBackground(resultNonempty,ticket.isDan));
			
			// all three values "-": the first cell is not on offer and gets disabled
			if(ticket.getSpValues()[0].equals("-")&&ticket.getSpValues()[1].equals("-")&&ticket.getSpValues()[2].equals("-")){
				lc.homeText.setTextColor(getColorRes(R.color.text_enable));
				lc.homeHint.setTextColor(getColorRes(R.color.text_enable));
				lc.homeHint.setVisibility(View.VISIBLE);
				lc.homeLayout.setEnabled(false);
			}else{
				lc.homeLayout.setEnabled(true);
				lc.homeHint.setTextColor(getColorRes(R.color.beidan_item_tv_color));
				lc.homeHint.setVisibility(!homeNonempty?View.VISIBLE:View.GONE);
				lc.homeText.setTextColor(homeNonempty?getColorRes(R.color.white):getColorRes(R.color.jc_blue_dan));
			}
			
		}
	}
}
