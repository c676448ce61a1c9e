/*
 * Caches the title view of a round header row for recycled group views.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class LunciHeaderHolder {
	final ForcastLunciActivity activity;
	TextView titleView;

	LunciHeaderHolder(ForcastLunciActivity activity) {
		this.activity = activity;
	}

}
