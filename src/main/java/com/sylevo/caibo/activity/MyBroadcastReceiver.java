package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;

import java.util.ArrayList;

/**
 * Acts only while the static pendingPush is 1. It splits "msg" on commas and keeps the text after
 * the first colon of each entry. For example, "a:x,b" sends "x,b,". The flag is cleared only when
 * an account userId exists; otherwise the next broadcast tries again.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {
	public BaseMessageCallback pushCallback = new BroadcastMessageHandler(this);
	public static int pendingPush = 0;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (pendingPush == 1) {
			ArrayList<String> temp = new ArrayList<String>();
			StringBuffer strbuf = new StringBuffer();
			String msg = intent.getStringExtra("msg");
			String[] tags = msg.split(",");
			for (int i = 0; i < tags.length; i++) {
				temp.add(tags[i]);
			}
			for (String teamname : temp) {
				String string;
				if (teamname.indexOf(":") != -1) {
					String[] str = teamname.split(":");
					string = str[1];
				} else {
					string = teamname;
				}
				strbuf.append(string);
				strbuf.append(",");
			}
			if (CaiboApp.getInstance().getCurrentAccount().userId != null) {
				pendingPush = 0;
				RequestSender.getInstance().sendInviteFriend("0", CaiboApp.getInstance()
						.getCurrentAccount().userId, strbuf.toString(),
						pushCallback);
			}
		}
	}

}
