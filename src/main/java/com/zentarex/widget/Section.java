/*
 * Pairs a header title with the adapter whose rows follow it in CompositeAdapter.
 */
package com.zentarex.widget;

import android.widget.Adapter;

final class Section {

	final CompositeAdapter owner;
	String title;
	Adapter adapter;

	Section(CompositeAdapter compositeAdapter, String title, Adapter adapter) {
		this.owner = compositeAdapter;
		this.title = title;
		this.adapter = adapter;
	}

}
