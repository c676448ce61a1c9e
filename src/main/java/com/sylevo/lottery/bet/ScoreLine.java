/*
 * Holds one line of a bet summary built from a selection table: title, subtitle, a count kept in
 * score, and two texts computed by LotteryBetHelper at construction. The three constructors differ
 * in how score and secondary are obtained. The first computes them with countBets and
 * buildBetHtmlByType, the second takes score from the caller and uses buildBetHtml, and the third
 * switches on showloser. With a null table nothing is computed, so primary and secondary stay null
 * and score stays 0 until setScore.
 */
package com.sylevo.lottery.bet;

import com.sylevo.betting.LotteryBetHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * 比分行类
 *
 */
public final class ScoreLine implements Serializable {
	/** 标题 */
	private String title;
	/** 副标题 */
	private String subtitle;
	private int score;
	/** 一级 */
	private String primary;
	/** 二级 */
	private String secondary;
	/** 表 */
	private HashMap<Integer, Vector<String>> table;
	/** 类型 */
	byte kind;
	/** 索引 */
	byte index;

	public ScoreLine(HashMap<Integer, Vector<String>> table, String title, String subtitle, byte kind, byte index) {
		this.table = table;
		this.title = title;
		this.subtitle = subtitle;
		this.kind = kind;
		this.index = index;
		if (this.table != null) {
			// These three values are computed once from the same table, kind and index; later
			// changes to the table do not update them.
			this.primary = LotteryBetHelper.formatBetNumbers(this.table, this.kind, this.index);
			this.score = LotteryBetHelper.countBets(this.table, this.kind, this.index);
			this.secondary = LotteryBetHelper.buildBetHtmlByType(this.table, this.kind, this.index);
		}
	}
	public ScoreLine(HashMap<Integer, Vector<String>> table, String title, String subtitle, byte kind, byte index, int score) {
		this.table = table;
		this.title = title;
		this.kind = kind;
		this.index = index;
		this.subtitle = subtitle;
		if (this.table != null) {
			this.primary = LotteryBetHelper.formatBetNumbers(this.table, this.kind, this.index);
			// The caller's score is stored only when the table is non-null; with a null table,
			// score stays 0.
			this.score = score;
			this.secondary = LotteryBetHelper.buildBetHtml(this.table, this.index);
		}
	}
	public ScoreLine(HashMap<Integer, Vector<String>> table, String title, String subtitle, byte kind, byte index, boolean showloser) {
		this.table = table;
		this.title = title;
		this.subtitle = subtitle;
		this.kind = kind;
		this.index = index;
		if (this.table != null) {
			if (showloser) {
				// With showloser set, index is passed in the kind position and the fixed byte 26
				// in the index position, so kind does not affect these two values.
				this.primary = LotteryBetHelper.formatBetNumbers(this.table, this.index, (byte) 26);
				this.score = LotteryBetHelper.countBets(this.table, this.index, (byte) 26);
			} else {
				this.primary = LotteryBetHelper.formatBetNumbers(this.table, this.kind, this.index);
				this.score = LotteryBetHelper.countBets(this.table, this.kind, this.index);
			}
			// secondary uses the flag-aware builder on both paths, so only primary and score
			// depend on showloser.
			this.secondary = LotteryBetHelper.buildBetHtmlWithFlag(this.table, this.index, showloser);
		}
	}
	/** 获取显示用文本 */
	public final String getDisplayText() {
		// For example, subtitle "Group" with score 3 gives "Group 3", and a null subtitle prints
		// as "null 3".
		return this.subtitle + " " + this.score + "";
	}

	/** 设置匹配项数 */
	public final void setScore(int score) {
		// Replaces the count without recomputing primary or secondary.
		this.score = score;
	}

	/** 获取标题*/
	public final String getTitle() {
		return title;
	}

	/** 一级 */
	public final String getPrimary() {
		return primary;
	}

	/**二级 */
	public final String getSecondary() {
		return secondary;
	}

	/** 获取匹配项数 */
	public final int getScore() {
		return score;
	}

}
