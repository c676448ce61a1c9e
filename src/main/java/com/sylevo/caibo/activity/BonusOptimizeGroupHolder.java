/*
 * Holds the views of one optimization group: a panel with title, subtitle, detail and amount text,
 * a two-button bar, and one BonusOptimizeViewHolder per match.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 优化分组视图管理器
 *
 */
final class BonusOptimizeGroupHolder {

	/**优化方案的各个场次视图控制器*/
	ArrayList<BonusOptimizeViewHolder> items; 
	
	LinearLayout buttonLayout;
	Button leftButton;
	Button rightButton;
	
	RelativeLayout panelLayout;
	LinearLayout rowLayout;
	TextView titleView; // 标题
	TextView subtitleView; // 副标题
	TextView infoView; // 方案详情
	TextView amountView;
	
	final BonusOptimizeActivity activity;
	
	BonusOptimizeGroupHolder(BonusOptimizeActivity tactivity){
		activity = tactivity;
		// The list starts empty rather than null.
		items = new ArrayList<BonusOptimizeViewHolder>();
	}
}
