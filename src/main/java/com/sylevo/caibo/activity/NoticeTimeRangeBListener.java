/*
 * Handles choice B by swapping the times: for a pick of 22:00 to 08:00 it saves 08:00 as the start
 * and 22:00 as the end, with flag true.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class NoticeTimeRangeBListener implements DialogInterface.OnClickListener {
	final NoticeTimeRangeConfirmListener parentListener;

	NoticeTimeRangeBListener(NoticeTimeRangeConfirmListener parent) {
		parentListener = parent;
	}

	// Implements

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SendNoticeSettings.savePushTimes(parentListener.settings, 
				parentListener.settings.endHour,
				parentListener.settings.endMinute,
				parentListener.settings.startHour,
				parentListener.settings.startMinute, true);
	}
}
