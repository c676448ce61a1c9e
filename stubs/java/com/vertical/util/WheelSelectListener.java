package com.vertical.util;

/**
 * Stand-in for the wheel picker library's selection listener: told the index the wheel stops on.
 */
public interface WheelSelectListener {
	void onSelected(int index);
}
