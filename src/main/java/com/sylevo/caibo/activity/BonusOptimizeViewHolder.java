/*
 * Holds the text views for one match row of an optimization scheme: match info, odds, score and
 * result.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

/**
 * 优化单场次视图控制器
 *
 */
final class BonusOptimizeViewHolder{
	TextView titleView; // 场次信息
	TextView oddsView;  // 赔率信息
	TextView scoreView; // 比分
	TextView resultView;// 比赛结果
	final BonusOptimizeActivity activity;
	
	BonusOptimizeViewHolder(BonusOptimizeActivity tactivity){
		activity = tactivity;
	}
}
