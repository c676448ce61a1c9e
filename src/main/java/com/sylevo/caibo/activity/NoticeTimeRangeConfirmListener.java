/*
 * Confirms the chosen push window. Both times become minutes since midnight. When the start is not
 * after the end, the window is saved as picked with flag true. Otherwise a dialog asks whether the
 * window runs overnight (A) or is the swapped same-day range (B).
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class NoticeTimeRangeConfirmListener implements DialogInterface.OnClickListener {
	final SendNoticeSettings settings;

	NoticeTimeRangeConfirmListener(SendNoticeSettings settings) {
		this.settings = settings;
	}

	// Implements

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: 22:30 gives 22*60+30 = 1350 and 07:15 gives 435; because 1350 > 435 the choice
		// dialog appears, while equal times are saved directly.
		int startTime = settings.startHour * 60 + settings.startMinute;
		int endTime = settings.endHour * 60 + settings.endMinute;
		// A start after the end is ambiguous, so ask which range is meant.
		if (startTime > endTime) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					settings);
			builder.setTitle("您希望推送的时间范围是?");
			builder.setMessage("A.当日" + settings.startHour + "时"
					+ settings.startMinute + "分 至次日" + settings.endHour
					+ "时" + settings.endMinute + "分\n" + "B.当日"
					+ settings.endHour + "时" + settings.endMinute
					+ "分 至同日" + settings.startHour + "时"
					+ settings.startMinute + "分");
			// The negative button carries choice B and the positive button carries choice A, so
			// the button order does not follow the letters.
			builder.setNegativeButton("我选择的是B", new NoticeTimeRangeBListener(this));
			builder.setPositiveButton("我选择的是A", new NoticeTimeRangeAListener(this));
			builder.show();
		} else {
			SendNoticeSettings.savePushTimes(settings, settings.startHour,
					settings.startMinute, settings.endHour,
					settings.endMinute, true);
		}
	}
}
