/*
 * Caches the child views that ZucaiListAdapter looks up once per inflated row and stores as the
 * view tag.
 */
package com.zentarex.widget;

import android.widget.ImageView;
import android.widget.TextView;

final class ZucaiViewHolder {
	
	TextView awayView;
	TextView betView;
	ImageView singleIcon;
	TextView homeView;
	TextView leagueView;
	final ZucaiListAdapter owner;

	ZucaiViewHolder(ZucaiListAdapter adapter) {
		owner = adapter;
	}
}
