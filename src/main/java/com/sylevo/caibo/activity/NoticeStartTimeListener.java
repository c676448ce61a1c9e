/*
 * Copies each change of the start-time picker into startHour and startMinute, which the range
 * confirmation reads when the user confirms.
 */
package com.sylevo.caibo.activity;

import android.widget.TimePicker;

final class NoticeStartTimeListener implements TimePicker.OnTimeChangedListener {
	final SendNoticeSettings settings;

	NoticeStartTimeListener(SendNoticeSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void onTimeChanged(TimePicker view, int hour, int minute) {
		settings.startHour = hour;
		settings.startMinute = minute;
	}
}
