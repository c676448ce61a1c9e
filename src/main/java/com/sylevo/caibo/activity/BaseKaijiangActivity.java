/*
 * Base for draw-result screens. On create it builds a popup menu, 150 density-independent pixels
 * wide, and anchors it to an image button in the title bar. The menu rows come from itemTexts and
 * itemIcons, which a subclass fills by calling setupMenuItems from startIdleTimer. Choices go
 * through KaijiangStringCallback, and subclasses implement onMenuItemSelected.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;

import com.sylevo.caibo.model.CodeItem;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.PopupListView;

import java.util.ArrayList;

public abstract class BaseKaijiangActivity extends BaseActivity {

	PopupListView popupListView;
	String matchTitle = "赛事选择";
	String issueTitle = "期号选择";
	String dateTitle = "日期选择";
	
	
	public abstract void onMenuItemSelected(String str);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// At a density of 2.0 this gives 300 pixels.
		int popupWidth = (int) (150*displayMetrics.density);
		popupListView = new PopupListView(this,buildMenuItems(),popupWidth,new KaijiangStringCallback(this));
		setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn, popupListView.anchorClickListener);
		
	}
	
	/**
	 * startIdleTimer runs first so the two lists are filled before they are read. The entries are
	 * paired by index, so itemIcons must be at least as long as itemTexts.
	 */
	private ArrayList<CodeItem> buildMenuItems(){
		startIdleTimer();
		ArrayList<CodeItem> items = new ArrayList<CodeItem>();
		for(int i = 0;i<itemTexts.size();i++){
			items.add(new CodeItem(itemIcons.get(i),itemTexts.get(i)));
		}
		
		
		return items;
	}

	ArrayList<String> itemTexts;
	
	ArrayList<Integer> itemIcons;
	
	/** Fills itemTexts and itemIcons (through setupMenuItems) before the menu is built. */
	public abstract void startIdleTimer();
	
	/**
	 * 静态建立赛事期号日期按钮
	 * @param selectTime 用户有些功能可以选择日期
	 * @param selectIssue 有些功能可以选择期号
	 */
	public final void setupMenuItems(boolean selectTime,boolean selectIssue){
		// Reuses and clears existing lists, so calling it twice does not duplicate entries. The
		// match entry always comes first, followed by date and then issue; for example, (true,
		// false) gives match and date.
		if(itemTexts==null)
			itemTexts = new ArrayList<String>();
		else
			itemTexts.clear();
		if(itemIcons==null)
			itemIcons = new ArrayList<Integer>();
		else
			itemIcons.clear();
		itemTexts.add(matchTitle);
		itemIcons.add(R.drawable.screen);
		if(selectTime){
			itemTexts.add(dateTitle);
			itemIcons.add(R.drawable.changeissu);
		}
		if(selectIssue){
			itemTexts.add(issueTitle);
			itemIcons.add(R.drawable.changeissu);
		}
	}
	
	ArrayList<String> leagueNames;
	/**
	 * Builds the five-name list on first use and then tests for an exact string match; null or any
	 * other text returns false.
	 */
	public final boolean isLeagueName(String str){
		if(leagueNames==null){
			leagueNames = new ArrayList<String>();
			leagueNames.add("英超");
			leagueNames.add("西甲");
			leagueNames.add("意甲");
			leagueNames.add("德甲");
			leagueNames.add("法甲");
		}
		
		return leagueNames.contains(str);
	}
}
