package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;
import com.zentarex.control.ChuanfaDialog2;
import com.zentarex.control.MultiScreeningDialog;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;
import com.zentarex.util.callback.SelectionCallback;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.OddsGridAdapter;
import java.util.ArrayList;
import java.util.HashMap;

public class JingcaiZuQiuNewAcitivity extends ZucaiLotteryActivity implements View.OnClickListener {

	public AlertDialog dialog;
	TextView alarmTipView;
	
	Button alarmOkButton;

	LinearLayout alarmTishiLayout;

	TextView alarmMessageView;
	
	TextView totalText;
	Button confirmButton;
	JingcaiZuQiuAdapter adapter;
	
	ArrayList<ScreeningGroup> tabItems;
	ExpandableListView expandableList;// 使用ExpandableListView展现投注信息
	
	TextView countView;
	Button chuanFaButton;
	int count;
	ArrayList<TicketGroup> matchList;
	ArrayList<BetOption> centerOptions;
	ChuanfaDialog2 confirmDialog;
	ArrayList<BetOption> drawItems;
	HashMap<Byte, boolean[]> selectionMap;
	byte playType;
	TextView hintView;
	
	MultiScreeningDialog dialog2;
	MultiScreeningDialog bottomPopup;
	
	  private void refreshDifferences(ArrayList<TicketGroup> matches)
	    {
	        int count1 = matches.size();
	        for (int i = 0; i < count1; i++)
	        {
	            TicketGroup match = matches.get(i);
	            if (match.getTicketCount()== 0)
	                continue;
	            int count2 = match.getTicketCount();
	            for (int j = 0; j < count2; j++)
	            {
	                BetTicket odd = match.getTicket(j);
	                odd.bonusLimit = -10000;
	                if (this.count == 1)
	                {
	                	String str="";
	                	if (odd.matchDate.length() >= 5)
		                    str = odd.matchDate.substring(2);
		                else
		                    str = "";
	                	if (StringUtils.isNumeric(str))
		                    odd.bonusLimit = Double.parseDouble(str);
	                }
	                else if (this.count == 2 || this.count == 3)
	                {
	                    if(LotteryUtils.abs(this.playType) == 1) 
		                {
		                    if (StringUtils.isNumeric(odd.betNote) && 
		                        StringUtils.isNumeric(odd.matchNote))
		                        odd.bonusLimit = Math.abs(Double.parseDouble(odd.betNote) - 
		                            Double.parseDouble(odd.matchNote));
		                }
		                else if(LotteryUtils.abs(this.playType) == 16) 
		                {
		                    if (odd.getAltCodeArray().length >= 6 && 
		                        StringUtils.isNumeric(odd.getAltCodeArray()[0]) && 
		                        StringUtils.isNumeric(odd.getAltCodeArray()[2]))
		                        odd.bonusLimit = Math.abs(Double.parseDouble(odd.getAltCodeArray()[0]) - 
		                            Double.parseDouble(odd.getAltCodeArray()[2]));
		                }
		                else if(LotteryUtils.abs(this.playType) == 17)
		                {
		                }
	                }
	            }
	            ScoreRules score = new ScoreRules();
	            if (this.count == 1 || 
	                this.count == 3)
	                score.sortByScore(match.getTickets(), true);
	            else
	                score.sortByScore(match.getTickets(), false);
	        }
	    }
	private boolean checkSpfSelection(BetTicket betTicket) {
		int[] playTypes={};
		boolean mark=false;
		if(LotteryUtils.containsInt(LotteryUtils.abs(this.playType),playTypes)){
			int isOptionItem = 0;
			for (int j = 0; j < tabItems.get(0).getItems().size(); j++) {
				if (tabItems.get(0).getItems().get(j).isChecked()){
					isOptionItem += 1;
				}
			}
			if(isOptionItem == 0 || isOptionItem == 3)
				mark  =true;
			else {
				double single = Double.parseDouble(betTicket.betNote);
				if(tabItems.get(0).getItems().get(0).isChecked() && single < 1.5){
					mark  =true;
				}else if(tabItems.get(0).getItems().get(1).isChecked() && single >= 1.5 && single < 2.0){
					mark  =true;
				}else if(tabItems.get(0).getItems().get(2).isChecked() && single > 2.0)
					mark  =true;
			} 
		}else {
			mark = true;
		}
		return mark;
	}

	static void applySelection(JingcaiZuQiuNewAcitivity activity, int index) {
		activity.updateSelection(index, false);
	}

	// Fills the total-goals odds of the ticket and shows the picker dialog
	static void showTotalGoalsDialog(JingcaiZuQiuNewAcitivity activity, SelectionCallback callback, BetTicket betTicket) {
		Dialog goalsDialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jczq_goalsandflatnegative_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_clear);
		GridView gridView = (GridView) view.findViewById(R.id.goalsandflatnegative_gv);
		gridView.setNumColumns(3);
		int length = betTicket.getSpOdds().length;
		for (int i = 0; i < 8; i++) {
			BetOption option = (BetOption) betTicket.getOptions(19).get(i + 6);
			if (i < length && betTicket.getSpOdds().length >= i + 6) {
				option.setOdds(LotteryUtils.formatOdds(betTicket.getSpOdds()[i + 6].replace("", "").replace("", "")));
			} else {
				option.setOdds("-");
			}
		}
		try {
			ArrayList<BetOption> options = new ArrayList<BetOption>();
			for (int i = 0; i < 8; i++) {
				options.add((BetOption) ((BetOption) betTicket.getOptions(19).get(i + 6)).clone());
			}
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(betTicket.homeTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(betTicket.awayTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(betTicket.winOdds);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(betTicket.drawOdds);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(betTicket.loseOdds);
			boolean hot = betTicket.hot;
			OddsGridAdapter gridAdapter = new OddsGridAdapter(options, activity, 5, betTicket);
			gridView.setAdapter(gridAdapter);
			okButton.setOnClickListener(new TotalGoalsOkListener(activity, betTicket, goalsDialog, gridAdapter, callback));
			clearButton.setOnClickListener(new TotalGoalsClearListener(activity, goalsDialog));
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
		goalsDialog.setContentView(view);
		goalsDialog.show();
	}
	
	private void bindItemColors(ItemViewHolder holder,BetTicket  betTicket){
		updateRowBadges(betTicket, holder);
		updateItemSelectionView(holder, betTicket);
		if(LotteryUtils.containsInt(LotteryUtils.abs(playType),new int[]{})){
			OddsRowHolder oddsviewHolder=(OddsRowHolder)holder;
			applyTextColor(oddsviewHolder.oddsView1, Color.BLACK);
			applyTextColor(oddsviewHolder.oddsView2, Color.BLACK);
			applyTextColor(oddsviewHolder.oddsView3, Color.BLACK);
			
			if(betTicket.betSingle)
				applyTextColor(oddsviewHolder.oddsView1, Color.WHITE);

			if(betTicket.betDouble)
				applyTextColor(oddsviewHolder.oddsView2, Color.WHITE);
				
			if(betTicket.betTriple)
				applyTextColor(oddsviewHolder.oddsView3, Color.WHITE);
		}else if(LotteryUtils.abs(playType) == 16){
			applyTextColor(holder.statusView, Color.DKGRAY);
		}else if(LotteryUtils.abs(playType) == 17){
			applyTextColor(holder.statusView, Color.DKGRAY);
		}else if(LotteryUtils.abs(playType) == 19){

		}else{
			applyTextColor(holder.statusView, Color.DKGRAY);

			if(betTicket.getIssue() != null && !"".equals(betTicket.getIssue())){
				holder.scoreView1.setTextColor(Color.WHITE);
				holder.scoreView2.setTextColor(Color.WHITE);
				holder.scoreView3.setTextColor(Color.WHITE);
			}else{
				holder.scoreView1.setTextColor(Color.BLACK);
				holder.scoreView2.setTextColor(Color.BLACK);
				holder.scoreView3.setTextColor(Color.RED);
			}
		}
		updateRowBadges(betTicket, holder);

		if(startIdleTimer()<=0){
			confirmButton.setEnabled(false);
		}else {			
			confirmButton.setEnabled(true);
		}
	}
	  private void expandFirstOpenGroup(int index)
	    {        
	        int count = adapter.getGroupCount();   
	        if (count == 0 || count <= 0)
	            return;
	        for (int i = 0; i < count; i++)
	            expandableList.collapseGroup(i);
	        int canOpen = 0;
	        for (int ii = 0; ii < count; ii++)
	        {
	            TicketGroup mtmp = adapter.groupArray.get(ii);
	            if (mtmp.checked)
	                canOpen = 1;
	            else if (index + 1 < count)
	                index += 1;
	        }
	        if (canOpen == 1)
	        {
	            expandableList.expandGroup(index);        
	            TicketGroup tmpGroup = adapter.groupArray.get(index);
	            if (tmpGroup.getTicketCount()< 5)
	                if (index + 1 < count)
	                    expandableList.expandGroup(index + 1);
	        }
	    }

	private boolean checkPassMatchSelection(BetTicket betTicket) {
		int[] playTypes={};
		boolean mark=false;
		if(LotteryUtils.containsInt(LotteryUtils.abs(this.playType),playTypes)){
			int pass = 0;
			for (int j = 0; j < tabItems.get(2).getItems().size(); j++) {
				if (tabItems.get(2).getItems().get(j).isChecked())
					pass += 1;
			}
			if (pass == 0 || pass == 2){
				mark=true;
			}
			else {		
				if(this.playType == 16){
					if(betTicket.source != null && playType > 0){	
						if((tabItems.get(2).getItems().get(0).isChecked() && !betTicket.source.equals("0")) || tabItems.get(2).getItems().get(1).isChecked()){
							mark = true;
						}
					}else
						mark = true;
				}else{
					if(betTicket.buildOptionMap() == null || playType <= 0
							|| (tabItems.get(2).getItems().get(0).isChecked()
									&& !((String) betTicket.buildOptionMap().get(String.valueOf(playType))).equals(String.valueOf(playType))
									&& !((String) betTicket.buildOptionMap().get("0")).equals("0"))
							|| tabItems.get(2).getItems().get(1).isChecked()){
						mark = true;
					}
				}
			}
			
		}else {
			mark = true;
		}
		return mark;
	}

	// Fills the correct-score odds of the ticket and shows the win/draw/lose picker dialog
	static void showScoreDialog(JingcaiZuQiuNewAcitivity activity, SelectionCallback callback, BetTicket betTicket) {
		Dialog scoreDialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.beidan_matchpass_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.zucaipassmatch_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.zucaipassmatch_btn_clear);
		GridView winGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvsheng);
		GridView drawGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvping);
		GridView loseGrid = (GridView) view.findViewById(R.id.zucaipassmatch_gvfu);
		ArrayList<BetOption> winOptions = new ArrayList<BetOption>();
		ArrayList<BetOption> drawOptions = new ArrayList<BetOption>();
		ArrayList<BetOption> loseOptions = new ArrayList<BetOption>();
		int length = betTicket.getSpOdds().length;
		for (int i = 0; i < 31; i++) {
			BetOption option = (BetOption) betTicket.getOptions(19).get(i + 14);
			if (i < length && betTicket.getSpOdds().length >= i + 14) {
				option.setOdds(LotteryUtils.formatOdds(betTicket.getSpOdds()[i + 14].replace("", "").replace("", "")));
			} else {
				option.setOdds("-");
			}
		}
		int i = 0;
		try {
			for (; i < 13; i++) {
				winOptions.add((BetOption) ((BetOption) betTicket.getOptions(19).get(i + 14)).clone());
			}
			for (int j = 13; j < 18; j++) {
				drawOptions.add((BetOption) ((BetOption) betTicket.getOptions(19).get(j + 14)).clone());
			}
			for (int j = 18; j < 31; j++) {
				loseOptions.add((BetOption) ((BetOption) betTicket.getOptions(19).get(j + 14)).clone());
			}
			OddsGridAdapter winAdapter = new OddsGridAdapter(winOptions, activity, betTicket.hot ? 1 : 5, betTicket);
			OddsGridAdapter drawAdapter = new OddsGridAdapter(drawOptions, activity, betTicket.hot ? 2 : 5, betTicket);
			OddsGridAdapter loseAdapter = new OddsGridAdapter(loseOptions, activity, betTicket.hot ? 3 : 5, betTicket);
			winGrid.setAdapter(winAdapter);
			drawGrid.setAdapter(drawAdapter);
			loseGrid.setAdapter(loseAdapter);
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(betTicket.homeTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(betTicket.awayTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(betTicket.winOdds);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(betTicket.drawOdds);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(betTicket.loseOdds);
			okButton.setOnClickListener(new ScoreOkListener(activity, betTicket, scoreDialog, winAdapter, drawAdapter, loseAdapter, callback));
			clearButton.setOnClickListener(new ScoreClearListener(activity, scoreDialog));
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
		scoreDialog.setContentView(view);
		scoreDialog.show();
	}

    private void bindItemStatus(ItemViewHolder uv, BetTicket betTicket)
    {
		if(uv.scoreView3 != null)
			applyTextColor(uv.scoreView3,Color.BLACK);
		uv.extraView.setVisibility(View.GONE);
		uv.timeView.setVisibility(View.VISIBLE);
		if(betTicket.timeLimit.equals("")){
			uv.timeView.setText("");	
			uv.statusView.setText("");	
		}else{
			if(betTicket.rawData.equals("-")){
				uv.timeView.setText("-");
				uv.statusView.setText("...");
			}else{
				String[] array = betTicket.rawData.split(",");
				if(array.length >= 4){
					uv.statusView.setText("");	
					uv.timeView.setText(array[2]+":"+(array[3]));
				}
			}
		}
    }
    
	private static boolean hasTwoScores(BetTicket betTicket){
		if(betTicket.codes.length >= 2 && !StringUtils.isNumericObject(betTicket.codes[0]) && !StringUtils.isNumericObject(betTicket.codes[1])){
			return true;
		}
		return false;
	}
	
	private void mergeIntoMatches(BetTicket betTicket) {
		 int count = getSelectedMatches().size();
         
         for (int i = 0; i < count; i++)
         {
             TicketGroup ticketGroup = getSelectedMatches().get(i);
             if (betTicket.groupKey.equals(ticketGroup.groupKey) && 
            		 betTicket.hot==ticketGroup.checked)
             {               
                 ticketGroup.addTicket(betTicket);
                 return;
             }
         }
         
         TicketGroup matchTemp = new TicketGroup();
         matchTemp.checked = betTicket.hot;
         matchTemp.matchDate = betTicket.matchDate;
         matchTemp.matchWeek = betTicket.matchWeek;
         matchTemp.groupKey = betTicket.groupKey;
         matchTemp.addTicket(betTicket);
         getSelectedMatches().add(matchTemp);
	}

	// Fills the half/full-time odds of the ticket and shows the picker dialog
	static void showHalfFullDialog(JingcaiZuQiuNewAcitivity activity, SelectionCallback callback, BetTicket betTicket) {
		Dialog halfFullDialog = new Dialog(activity, R.style.noTitleDialog);
		View view = LayoutInflater.from(activity).inflate(R.layout.jczq_goalsandflatnegative_dialog, null);
		Button okButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_ok);
		Button clearButton = (Button) view.findViewById(R.id.goalsandflatnegative_btn_clear);
		GridView gridView = (GridView) view.findViewById(R.id.goalsandflatnegative_gv);
		int length = betTicket.getSpOdds().length;
		for (int i = 0; i < 9; i++) {
			BetOption option = (BetOption) betTicket.getOptions(19).get(i + 45);
			if (i < length && betTicket.getSpOdds().length >= i + 45) {
				option.setOdds(LotteryUtils.formatOdds(betTicket.getSpOdds()[i + 45].replace("", "").replace("", "")));
			} else {
				option.setOdds("-");
			}
		}
		gridView.setNumColumns(3);
		try {
			ArrayList<BetOption> options = new ArrayList<BetOption>();
			for (int i = 0; i < 9; i++) {
				options.add((BetOption) ((BetOption) betTicket.getOptions(19).get(i + 45)).clone());
			}
			((TextView) view.findViewById(R.id.touzhutitle_tv_zhudui)).setText(betTicket.homeTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_kedui)).setText(betTicket.awayTeam);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeisheng)).setText(betTicket.winOdds);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeiping)).setText(betTicket.drawOdds);
			((TextView) view.findViewById(R.id.touzhutitle_tv_oupeifu)).setText(betTicket.loseOdds);
			boolean hot = betTicket.hot;
			OddsGridAdapter gridAdapter = new OddsGridAdapter(options, activity, 5, betTicket);
			gridView.setAdapter(gridAdapter);
			okButton.setOnClickListener(new HalfFullOkListener(activity, betTicket, halfFullDialog, gridAdapter, callback));
			clearButton.setOnClickListener(new HalfFullClearListener(activity, halfFullDialog));
		} catch (Exception e) {
			activity.showToast(e.getMessage());
		}
		halfFullDialog.setContentView(view);
		halfFullDialog.show();
	}
	
	private void addToCurrentGroup(BetTicket betTicket) {
		int count = getSelectedMatches().size();
        if(count >= selectedIndex + 1){
        	TicketGroup ticketGroup = getSelectedMatches().get(selectedIndex);
            if(!ticketGroup.checked)
            	ticketGroup.addTicket(betTicket);  
        }
	}
	
	private void setSubmitEnabled(boolean enabled){
		chuanFaButton.setEnabled(enabled);
		if(!enabled)
			chuanFaButton.setTextColor(Color.rgb(64, 64, 64));
		else
			chuanFaButton.setTextColor(Color.rgb(188, 176, 123));
		chuanFaButton.setText("");
	}
	private static int getItemBackground(boolean isChecked)
	{
		return isChecked ? R.drawable.beidan_goalsitem_selected_bg
				: R.drawable.beidan_goalsitem_normal_bg;
	}

	private int getItemTextColor(boolean isChecked)
	{
		return isChecked ? resources.getColor(R.color.white1)
				 : resources.getColor(R.color.beidan_item_tv_color);
	}

	
	  private void setCountText(int count)
	    {
	        if (this.countView != null && totalText != null)
	        {
	        	hintView.setText("");
	            this.countView.setText(String.valueOf(count));
	            totalText.setText(""+2*count);
	        }
	    }
	  
	private void showAlarmDialog(int isShow){
		dialog = new AlertDialog.Builder(this).show();
		dialog.getWindow().setContentView(R.layout.control_dialog);
		dialog.setCanceledOnTouchOutside(false);
		alarmTipView = (TextView)dialog.getWindow().findViewById(R.id.control_alarmdialog_tip);
		alarmOkButton = (Button)dialog.getWindow().findViewById(R.id.control_alarmdialog_tishi_ok);
		alarmTishiLayout = (LinearLayout)dialog.getWindow().findViewById(R.id.control_alarmdialog_lin_tishi);
		alarmMessageView = (TextView)dialog.getWindow().findViewById(R.id.control_alarmdialog_message_tishi);
		switch (isShow) {
		case 1:
			alarmTishiLayout.setVisibility(View.VISIBLE);
			alarmMessageView.setVisibility(View.GONE);
			alarmTipView.setVisibility(View.GONE);
			break;
		case 2:
			alarmMessageView.setVisibility(View.VISIBLE);
			alarmTipView.setVisibility(View.GONE);
			alarmTishiLayout.setVisibility(View.GONE);
			break;
		case 3:
			alarmTipView.setVisibility(View.VISIBLE);
			alarmTishiLayout.setVisibility(View.VISIBLE);
			alarmMessageView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		alarmOkButton.setOnClickListener(new AlarmOkListener(this));
	}
	private static int getTextColor(boolean isChecked)
	{
		return isChecked ? Color.WHITE : Color.BLACK;
	}
	private void updateCheckStates(int isClose)
	{
		if(isClose == 0){
			for (int i = 0; i < getMatchOptions().size(); i++) {
				SelectableItem option = (SelectableItem)getMatchOptions().get(i);
				if(option.isSelected()){
					option.setEnabled(true);
				}else{
					option.setEnabled(false);
				}
			}
			submitTicket();
			
		}else if(isClose == 1){			
			for (int i = 0; i < getMatchOptions().size(); i++) {
				SelectableItem option = (SelectableItem)getMatchOptions().get(i);
				if(!option.isEnabled()){					
					option.setSelected(false);
				}
			}
		}
	}

	// Maps a mixed-bet button id to its option index
	private static int getHuntouButtonIndex(int viewId) {
		int index = 0;
		if (viewId != R.id.jc_basket_huntou_btn_sheng) {
			if (viewId == R.id.jc_basket_huntou_btn_ping) {
				index = 1;
			} else if (viewId == R.id.jc_basket_huntou_btn_fu) {
				index = 2;
			} else if (viewId == R.id.jc_basket_huntou_btn_rangsheng) {
				index = 3;
			} else if (viewId == R.id.jc_basket_huntou_btn_rangping) {
				index = 4;
			} else if (viewId == R.id.jc_basket_huntou_btn_rangfu) {
				index = 5;
			}
		}
		return index;
	}
	
	public final int startIdleTimer(){
		int count = 0;
		for (int i=0; i<getSelectedMatches().size(); i++)
			count += getSelectedMatches().get(i).countValid();
		return count;
	}
}
