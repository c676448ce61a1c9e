/*
 * Immutable row value: a period name and score, plus the activity it belongs to.
 */
package com.sylevo.caibo.activity;

/**
 * 篮球比赛详情事件页的一行: a period's name and its score.
 */
final class ActionItem {
	final BasketBallMatchDetailsActivity activity;
	final String name;
	final String score;

	ActionItem(BasketBallMatchDetailsActivity activity, String name, String score) {
		this.activity = activity;
		this.name = name;
		this.score = score;
	}
}
