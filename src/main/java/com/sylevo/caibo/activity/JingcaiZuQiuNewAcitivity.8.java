package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.core.net.BaseResponse;
import com.sylevo.lottery.response.NoticeRequest;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.common.callback.PassTypeCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;
import java.util.ArrayList;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements View.OnClickListener {
	
	byte playType;
	
	int containerWidth;
	
	ArrayList<TicketGroup> matchList;
	
	TextView countView;
	
	TextView totalText;
	
	ExpandableListView expandableList;
	
	MultiScreeningDialog bottomPopup;
	
	MultiScreeningDialog dialog2;
	
	ArrayList<ScreeningGroup> tabItems;
	
	// holder whose arrows were animated last
	MatchCardHolder headerHolder;
	
	PassTypeCallback chuanfaCallback;
	
	public final void showResultArrows(MatchCardHolder holder, BetTicket ticket) { // 显示上升的小鸭子
		if (hasTwoScores(ticket)) {
			
			
			int animId = R.anim.duck_1_3;
			if(StringUtils.isNumeric(ticket.codes[0])){
				double f=Double.parseDouble(ticket.codes[0]);
				if(f>=5){
					animId = R.anim.duck_5;
				}else if(f>=4&&f<5){
					animId = R.anim.duck_4;
				}
			}
				
			if (headerHolder != null && headerHolder != holder) {
				headerHolder.arrowWinView.setVisibility(View.GONE);
				headerHolder.arrowDrawView.setVisibility(View.GONE);
				headerHolder.arrowLoseView.setVisibility(View.GONE);

				holder.arrowWinIcon.clearAnimation();
				holder.arrowDrawIcon.clearAnimation();
				holder.arrowLoseIcon.clearAnimation();
			}
			Animation animation = AnimationUtils.loadAnimation(context, animId);
			animation.setFillAfter(true);
			if (ticket.codes[1].indexOf("3") != -1) {
				holder.arrowWinView.setVisibility(View.VISIBLE);
				holder.arrowWinIcon.startAnimation(animation);
			}
			if (ticket.codes[1].indexOf("1") != -1) {
				holder.arrowDrawView.setVisibility(View.VISIBLE);
				holder.arrowDrawIcon.startAnimation(animation);
			}
			if (ticket.codes[1].indexOf("0") != -1) {
				holder.arrowLoseView.setVisibility(View.VISIBLE);
				holder.arrowLoseIcon.startAnimation(animation);
			}
			headerHolder = holder;
		}
	}
	
	public final void bindItemViews(boolean[] opts, MatchCardHolder holder, BetTicket ticket) {
		if (opts.length > 4) {
			return;
		}
		boolean has0 = opts[0];
		boolean has1 = opts[1];
		boolean has2 = opts[2];
		boolean has3 = opts[3];
		if (!ticket.hasOption("onLive")) {
			has2 = false;
		}
		if (!(ticket.hot && ticket.hasOption("playvs"))) {
			has0 = false;
		}
		if (!hasTwoScores(ticket)) {
			has1 = false;
		}
		holder.badgeOne.setVisibility(has0 ? View.VISIBLE : View.GONE);
		holder.badgeTwo.setVisibility(has1 ? View.VISIBLE : View.GONE);
		holder.badgeThree.setVisibility(has2 ? View.VISIBLE : View.GONE);
		holder.badgeFour.setVisibility(has3 ? View.VISIBLE : View.GONE);
		
		holder.hintText.setText("");
		if (has2) {
			holder.hintText.setText("");
		}
		if (has0) {
			holder.hintText.setText("");
		}
		if (has1) {
			holder.hintText.setText("");
		}
		View[] allMenus = new View[] { holder.badgeOne, holder.badgeTwo, holder.badgeThree, holder.badgeFour };
		int[] menuColors = new int[] { R.color.jc_item_menu_1, R.color.jc_item_menu_2, R.color.jc_item_menu_3 };
		int colorIndex = 0;
		for (int i = 0; i < allMenus.length; ++i) {
			if (colorIndex < menuColors.length && allMenus[i].getVisibility() == View.VISIBLE)
				allMenus[i].setBackgroundColor(resources.getColor(menuColors[colorIndex++]));
		}
		
		int singleWidth = (containerWidth - containerWidth / 5) / 11; // 每个文字的宽度
		int factor = 0;
		if (has0) {
			factor += 2;
		}
		if (has1) {
			factor += 3;
		}
		if (opts[2]) {
			factor += 3;
		}
		if (has3) {
			factor += 3;
		}
		factor *= singleWidth; // 菜单项目的宽度
		holder.rowLayout.getLayoutParams().width = factor;
		holder.optionScroller.setOffset(containerWidth - factor);
		
		holder.badgeTwo.setOnClickListener(new BetConfirmClick(this, holder, ticket));
		holder.badgeThree.setOnClickListener(new MatchDetailClick(this, holder, ticket));
	}
	
	public final void bindItemViewsAt(boolean[] opts, MatchCardHolder holder, BetTicket ticket, int position) {
		if (opts.length > 4) {
			return;
		}
		boolean has0 = opts[0];
		boolean has1 = opts[1];
		boolean has2 = opts[2];
		boolean has3 = opts[3];
		if (!ticket.hasOption("onLive")) {
			has2 = false;
		}
		if (!ticket.hot) {
			has0 = false;
		}
		if (!hasTwoScores(ticket)) {
			has1 = false;
		}
		holder.badgeOne.setVisibility(has0 ? View.VISIBLE : View.GONE);
		holder.badgeTwo.setVisibility(has1 ? View.VISIBLE : View.GONE);
		holder.badgeThree.setVisibility(has2 ? View.VISIBLE : View.GONE);
		holder.badgeFour.setVisibility(has3 ? View.VISIBLE : View.GONE);
		
		holder.hintText.setText("");
		if (has2) {
			holder.hintText.setText("");
		}
		if (has0) {
			holder.hintText.setText("");
		}
		if (has1) {
			holder.hintText.setText("");
		}
		View[] allMenus = new View[] { holder.badgeOne, holder.badgeTwo, holder.badgeThree, holder.badgeFour };
		int[] menuColors = new int[] { R.color.jc_item_menu_1, R.color.jc_item_menu_2, R.color.jc_item_menu_3 };
		int colorIndex = 0;
		for (int i = 0; i < allMenus.length; ++i) {
			if (colorIndex < menuColors.length && allMenus[i].getVisibility() == View.VISIBLE)
				allMenus[i].setBackgroundColor(resources.getColor(menuColors[colorIndex++]));
		}
		
		int singleWidth = (containerWidth - containerWidth / 5) / 11; // 每个文字的宽度
		int factor = 0;
		if (has0) {
			factor += 2;
		}
		if (has1) {
			factor += 3;
		}
		if (opts[2]) {
			factor += 3;
		}
		if (has3) {
			factor += 3;
		}
		factor *= singleWidth; // 菜单项目的宽度
		holder.rowLayout.getLayoutParams().width = factor;
		holder.optionScroller.setOffset(containerWidth - factor);
		
		holder.badgeTwo.setOnClickListener(new SimpleBetClick(this, holder, ticket));
		holder.badgeFour.setOnClickListener(new ScoreBetClick(this, holder, ticket));
		holder.badgeThree.setOnClickListener(new MatchDetailFixedClick(this, holder, ticket));
		holder.badgeOne.setOnClickListener(new SelectToggleClick(this, holder, ticket, position));
	}
	
	public final void refreshTabs() {
		if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[] {})) {
			tabItems.get(0).setExpanded(true);
		} else {
			tabItems.get(0).setExpanded(false);
		}
		if (playType > 0 && LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[] {})) {
			tabItems.get(2).setExpanded(true);
		} else {
			tabItems.get(2).setExpanded(false);
		}
		ArrayList<OptionItem> infoItems = null;
		if (tabItems.get(1).getItems().size() == 0) {
			infoItems = tabItems.get(1).getItems();
			infoItems.add(new OptionItem("", true, 1, 1));
			infoItems.add(new OptionItem("", false, 4, 2));
			if (LotteryUtils.containsInt(LotteryUtils.abs(playType), new int[] {})) {
				infoItems.add(new OptionItem("", false, 7, 4, chuanfaCallback));
			}
			for (int i = 0; i < getSelectedMatches2().size(); ++i) {
				String item = getSelectedMatches2().get(i);
				if (isLeagueName(item.trim().replace(" ", ""))) {
					infoItems.add(new OptionItem(item, true, 3, 2));
				} else {
					infoItems.add(new OptionItem(item, true, 3, 1));
				}
			}
		}
		bottomPopup.show();
	}
	
	@Override
	public final void handleMessage(int whatRequest, Message msg) {
		BaseResponse oResp = getCacheFor(whatRequest);
		if (oResp != null && whatRequest == 1049) {
			taskManager.register(getClass().getName(), (NoticeRequest) oResp);
		}
	}
	
}
