/*
 * Copies each change of the end-time picker into endHour and endMinute, which the range
 * confirmation reads when the user confirms.
 */
package com.sylevo.caibo.activity;

import android.widget.TimePicker;

final class NoticeEndTimeListener implements TimePicker.OnTimeChangedListener {
	final SendNoticeSettings settings;

	NoticeEndTimeListener(SendNoticeSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onTimeChanged(TimePicker view, int hour, int minute) {
		settings.endHour = hour;
		settings.endMinute = minute;
	}
}
