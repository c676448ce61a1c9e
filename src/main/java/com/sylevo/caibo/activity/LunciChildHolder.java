/*
 * Caches the views of one round-table child row so that getChildView can refill a recycled row
 * without new lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class LunciChildHolder {
	final ForcastLunciActivity activity;
	TextView dateView;
	TextView guestView;
	TextView hostView;
	TextView oddsView;
	TextView scoreView;
	ImageView icon;

	LunciChildHolder(ForcastLunciActivity activity) {
		this.activity = activity;
	}

}
