/*
 * Holder of cached icon, title, subtitle and time views for one contact row.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder {

	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView timeView;

}
