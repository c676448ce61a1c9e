package com.vertical.util;

/**
 * Stand-in for the wheel picker library's array adapter: the texts the wheel shows. The byte
 * argument is ignored.
 */
public class WheelAdapter {

	final String[] items;

	public WheelAdapter(String[] items, byte unused) {
		this.items = items;
	}

	public int getCount() {
		return items.length;
	}

	public String getItem(int index) {
		return items[index];
	}
}
