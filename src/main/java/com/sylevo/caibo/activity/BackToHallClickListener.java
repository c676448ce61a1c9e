/*
 * Click listener that sends the user from a NumLotteryActivity back to GCNewHallTabActivity and
 * then finishes the lottery screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class BackToHallClickListener implements View.OnClickListener {
	BackToHallClickListener(final NumLotteryActivity activity2) {
		super();
		this.activity = activity2;
	}

	final NumLotteryActivity activity;

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(this.activity,
				GCNewHallTabActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above an existing hall instance
		// in the task.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
