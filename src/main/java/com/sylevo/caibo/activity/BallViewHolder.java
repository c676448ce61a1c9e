/*
 * Caches one ball row's checkbox, layout, shadow image and mission label, so PockerBallAdapter's
 * getView finds them without repeated lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BallViewHolder {
	final HappyPockerActivity activity;
	CheckBox checkBox;
	LinearLayout itemLayout;
	ImageView shadowView;
	TextView missionText;

	BallViewHolder(HappyPockerActivity activity) {
		this.activity = activity;
	}
}
