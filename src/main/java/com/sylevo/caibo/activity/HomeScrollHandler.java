/*
 * On message 52, refreshes the message list. Once the list is taller than the screen, it switches
 * the list to stack from the bottom so appended rows stay in view; this switch happens only once.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class HomeScrollHandler extends Handler {
	final Cp365HomeActivity activity;

	HomeScrollHandler(Cp365HomeActivity cp365homeactivity) {
		this.activity = cp365homeactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 52:
			activity.activeMsgAdapter.notifyDataSetChanged();//通知Adapter更新界面
			if (activity.activeMsgListView.getHeight() > activity
					.getWindowManager().getDefaultDisplay().getHeight()
					&& !activity.activeMsgListView.isStackFromBottom())
				activity.activeMsgListView.setStackFromBottom(true);
			break;
		}
		return;
	}
}
