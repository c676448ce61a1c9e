/*
 * Plain field holder with no behaviour; whoever inflates the row assigns these view fields.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches one happy10daitem row of NumberGridAdapter; it is set as the row's tag.
 */
final class MissionViewHolder {
	/**
	 * The only field the constructor sets; it is fixed for the life of the holder.
	 */
	final NumberGridAdapter adapter;
	LinearLayout dalinLayout;
	TextView tv1;
	TextView tv2;
	TextView tv3;
	TextView tv4;
	LinearLayout trashLayout;
	ImageView tongImage;
	ImageView gaiImage;

	MissionViewHolder(NumberGridAdapter adapter) {
		this.adapter = adapter;
	}
}
