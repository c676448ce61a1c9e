/*
 * Parses one optimization scheme from a string whose fields are separated by "||", in the order
 * play type, match text, multiple, single bonus and bonus; roundBonus later trims bonus to two
 * decimals.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ProjectSummary;
import com.zentarex.widget.CountDownHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 缓存一个优化方案的信息，由以 || 分隔的字符串解析得到
 */
final class BonusOptimizeItem {
	/**游戏类型*/
	String playType;
	String matchText;
	long multiple;
	/**单注奖金*/
	double singleBonus;
	/**奖金*/
	double bonus;
	CountDownHelper dialog;
	
	/**场次列表*/
	ArrayList<ProjectSummary> selections;
	
	final BonusOptimizeActivity activity;
	
	public BonusOptimizeItem(BonusOptimizeActivity tactivity, String initialStr){
		activity = tactivity;
		selections = new ArrayList<ProjectSummary>();
		
		// Fields missing from the end keep their defaults (null or 0), and a non-numeric number
		// field throws NumberFormatException.
		String[] temp = initialStr.split("\\|\\|");
		if(temp.length>0) playType = temp[0];
		if(temp.length>1){
			matchText = temp[1];
			String[] s;
			// The text is split on lowercase x if it has one, otherwise on uppercase X; for
			// example "AxB" gives two ProjectSummary entries, and text with neither letter gives
			// one.
			if(matchText.contains("x"))
				s = matchText.split("x");
			else 
				s = matchText.split("X");
			for(int k=0; k<s.length; k++) 
				selections.add(new ProjectSummary(s[k]));
		}
		if(temp.length>2) multiple = Integer.parseInt(temp[2]);
		if(temp.length>3) singleBonus = Double.parseDouble(temp[3]);
		if(temp.length>4) bonus = Double.parseDouble(temp[4]);
	}
	
	
	/**
	 * 将奖金保留两位小数
	 */
	public final void roundBonus(){
		// US symbols force "." as the decimal separator so parseDouble can read the result back;
		// for example 3.456 becomes "3.46" and 0.5 becomes ".5".
		DecimalFormat df = new DecimalFormat(".##", new DecimalFormatSymbols(Locale.US));
		String s = df.format(bonus);
		bonus = Double.parseDouble(s.equals(".0")?"0.0":s);
	}
}
