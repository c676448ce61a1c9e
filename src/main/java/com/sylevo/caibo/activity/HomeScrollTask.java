package com.sylevo.caibo.activity;

import java.util.TimerTask;

/**
 * Moves one message to shownMsgs per tick, on the UI thread, where the ticker's animation listener
 * moves them too. The list update is left to the handler.
 */
final class HomeScrollTask extends TimerTask {
	final Cp365HomeActivity activity;

	HomeScrollTask(Cp365HomeActivity cp365homeactivity) {
		this.activity = cp365homeactivity;
	}

	@Override
	public final void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (activity.shownCount < activity.activeMsgs.size()) {
					activity.shownMsgs.add(activity.activeMsgs
							.get(activity.shownCount));
					activity.dismissHandler.sendEmptyMessage(52);
					// Incremented after sending, so each index is shown once.
					activity.shownCount = activity.shownCount + 1;
				} else if (activity.msgTimer != null) {
					// Once all are shown, the timer cancels itself.
					activity.msgTimer.cancel();
				}
			}
		});
	}
}
