/*
 * Holds the child views of one cash row, found once in CashInfoAdapter.getView and kept as the
 * row's tag for reuse.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CashInfoViewHolder {
	TextView moneyText;
	TextView yuanText;
	TextView stateText;
	TextView timeText;
	ImageView winStateImage;
	ImageView arrowImage;
	TextView balanceText;
	LinearLayout balanceLayout;
	TextView hourText;
	TextView yearText;
	LinearLayout timeYearLayout;
	ImageView lineImage1;
	ImageView lineImage2;
	ImageView lineImage3;
}
