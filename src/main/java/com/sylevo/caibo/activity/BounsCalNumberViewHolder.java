/*
 * Caches one cell's number check box in the view tag, so reused cells skip findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.CheckBox;

/**
 * View控制器
 *
 */
final class BounsCalNumberViewHolder{
	CheckBox checkBox;
	final BounsCalNumberAdapter adapter;
	
	BounsCalNumberViewHolder(BounsCalNumberAdapter tadapter){
		adapter = tadapter;
	}
}
