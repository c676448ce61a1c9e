/*
 * Caches the check box of one inflated row so that recycled views skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

final class BlueNumberViewHolder {
	final BlueNumberAdapter adapter;
	BlueNumberViewHolder(BlueNumberAdapter adapter) {
		this.adapter=adapter;
	}
	CheckBox checkBox;
}
