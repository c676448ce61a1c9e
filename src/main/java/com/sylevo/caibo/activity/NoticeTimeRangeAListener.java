/*
 * Handles choice A of the range dialog by saving start, then end, in the order they were picked; A
 * is the only caller shown that passes false as the last flag.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class NoticeTimeRangeAListener implements DialogInterface.OnClickListener {
	final NoticeTimeRangeConfirmListener parentListener;

	NoticeTimeRangeAListener(NoticeTimeRangeConfirmListener parent) {
		parentListener = parent;
	}

	// Implements

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SendNoticeSettings.savePushTimes(parentListener.settings, 
				parentListener.settings.startHour,
				parentListener.settings.startMinute,
				parentListener.settings.endHour,
				parentListener.settings.endMinute, false);
	}
}
