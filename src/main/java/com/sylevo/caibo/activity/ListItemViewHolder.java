/*
 * Holds the cached views of one list row: icon and title texts, price, two bottom texts, three
 * action slots, an arrow, the parent layout and analysis controls. It extends ChoiceListener but
 * always passes null to that constructor.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.lottery.bet.ChoiceListener;

final class ListItemViewHolder extends ChoiceListener {

	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView extraView;

	TextView priceView;
	LinearLayout titleLayout;
	LinearLayout bottomLayout;
	TextView bottomTextOne;
	TextView bottomTextTwo;

	/**
	 * Three parallel layout and label pairs, one per action slot.
	 */
	LinearLayout actionLayoutOne;
	TextView actionTextOne;
	LinearLayout actionLayoutTwo;
	TextView actionTextTwo;
	LinearLayout actionLayoutThree;
	TextView actionTextThree;
	ImageView arrowView;
	LinearLayout parentLayout;
	ImageButton analysisButton;
	LinearLayout analysisLayout;

	public ListItemViewHolder() {
		super(null);
	}
}
