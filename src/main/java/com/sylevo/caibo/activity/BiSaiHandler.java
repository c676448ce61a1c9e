/*
 * Handles results for the match broadcast screen and always hides the waiting logo first. A
 * message with what 0 and arg1 401 fills the title, the stream URL, the live or recorded label and
 * the program list from a map holding "now" and "nonow" lists. Any other arg1 with what 0 does
 * nothing more. Other what values show the mapped error text as a toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.model.TextEntry;
import com.zentarex.logging.FileLogger;

import java.util.ArrayList;
import java.util.Map;

final class BiSaiHandler extends BaseMessageCallback {
	final Cp365BiSaiZhiBo activity;

	BiSaiHandler(Cp365BiSaiZhiBo cp365bisaizhibo) {
		this.activity = cp365bisaizhibo;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		activity.hideLogoWait();
		switch (message.what) {
		default:
			break;

		case 0:
			switch (message.arg1) {
			case 401:
				activity.groupedPrograms = (Map) message.obj;
				if (activity.groupedPrograms == null) {
					activity.showLongToast("获取地址失败");
				} else {
					ArrayList now = (ArrayList) activity.groupedPrograms
							.get("now");
					ArrayList nonow = (ArrayList) activity.groupedPrograms
							.get("nonow");
					// Only the first "now" entry is read: its name becomes the title, its time
					// field the URL, and a count of 1 marks it live.
					if (now == null || now.isEmpty()) {
						activity.showLongToast("获取地址失败");
						return;
					}

					activity.content = ((TextEntry) now.get(0)).name;
					activity.titleView.setText(activity.content);//赛事名
					
					activity.url = ((TextEntry) now.get(0)).time;//url
					FileLogger.logDebug("url", "视频连接地址"+ activity.url);
					
					if (((TextEntry) now.get(0)).count == 1){
						activity.textButton.setText("直播");
					}
					else {
						activity.textButton.setText("录播");//直播状态
					}
					
					if (nonow == null) {
						activity.showLongToast("获取节目单失败");
						return;
					}
					ProgramListAdapter programlistadapter = new ProgramListAdapter(
							activity, activity, nonow);
					activity.scheduleList.setCacheColorHint(0);
					activity.scheduleList.setDivider(null);
					activity.scheduleList.setAdapter(programlistadapter);
					activity.scheduleList.expandGroup(0);
					activity.showLongToast("建议在wifi环境下播放视频");
				}
				return;
			}
			return;
		}

		int errorMessage = ErrorMessageMapper.getErrorMessageRes(message.what);
		// A resource id of 0 means no message is mapped, so no toast is shown.
		if (errorMessage != 0) {
			Toast.makeText(activity, errorMessage,
					Toast.LENGTH_LONG).show();
		}
	}
}
