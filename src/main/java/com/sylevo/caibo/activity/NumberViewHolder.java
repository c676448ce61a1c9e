/*
 * Caches one list row's views: an icon, five text views, two row layouts, two panel layouts, and
 * two text-view lists that start empty.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 
 * 列表项视图缓存
 * 
 */
final class NumberViewHolder {
	ImageView icon;
	TextView nameText, noteText, valueText,labelText,valueText2;

	LinearLayout row1, row2;
	ArrayList<TextView> textViews1 = new ArrayList<TextView>();
	ArrayList<TextView> textViews2 = new ArrayList<TextView>();

	LinearLayout panel1, panel2;
}
