package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class TianTianTitleHandler extends Handler {

	final TianTianJingCaiActivity activity;
	TianTianTitleHandler(final TianTianJingCaiActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    if (msg.what==1){
	    	String obj_issue = (String)msg.obj;
	    	this.activity.weiboButton.setText(""+obj_issue+"#");
	    }
	}
   
}
