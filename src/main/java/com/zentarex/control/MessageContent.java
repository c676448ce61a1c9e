/*
 * Collects MessageBoxDialog's entries as one ordered list that mixes String and Spanned values.
 * Both add methods append to items, so the order of the calls fixes each entry's button or row
 * index.
 */
package com.zentarex.control;

import android.text.Spanned;

import java.util.ArrayList;

public final class MessageContent {
	public ArrayList<String> textItems = new ArrayList<String>();
	public ArrayList<Spanned> spannedItems = new ArrayList<Spanned>();
	public ArrayList<Object> items = new ArrayList<Object>();

	public final void addSpannedItem(Spanned message) {
		this.items.add(message);
	}

	public final void addTextItem(String message) {
		this.items.add(message);
	}
}
