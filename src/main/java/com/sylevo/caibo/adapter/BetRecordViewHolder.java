/*
 * Keeps the views of one inflated row so the adapter looks them up only once and reuses them when
 * the row is recycled. The fields are package-private; BetRecordAdapter assigns and reads them
 * directly, and each one is null until it is assigned. Only the adapter reference is fixed, at
 * construction.
 */
package com.sylevo.caibo.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches the views of one BetRecordAdapter row: a date title part and a record body part.
 */
final class BetRecordViewHolder {
	TextView lotteryNameText;
	TextView playTypeText;
	TextView expendMoneyText;
	TextView issueText;
	TextView progressText;
	TextView statusText;
	TextView bonusText;
	TextView bonusText1;
	ImageView winImage;
	ImageView lockImage;
	ImageView chaseImage;
	ProgressBar progressBar;
	LinearLayout titleLayout;
	LinearLayout bodyLayout;
	TextView dateText;
	TextView weekText;
	TextView lineTopText;
	TextView lineBottomText;
	TextView lineMidText;
	/**
	 * Set once in the constructor to the adapter that created this holder.
	 */
	final BetRecordAdapter adapter;

	BetRecordViewHolder(BetRecordAdapter adapter) {
		this.adapter = adapter;
	}
}
