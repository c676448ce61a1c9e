/*
 * A Handler that scrolls the topic list back to its first row on a message whose what is 1; it
 * reaches the inner list through the refresh helper.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

final class TopicScrollHandler extends Handler {

	final TimeLineTopicActivity activity;
	TopicScrollHandler(final TimeLineTopicActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void handleMessage(Message msg) {
	    super.handleMessage(msg);
	    if (msg.what==1){
	    	activity.listHelper.getListView().getRefreshableView().setSelection(0);
	    }
		
	}

}
