/*
 * Network results for the chat screen arrive in two steps. onResult rebuilds activity.messages for
 * history replies before handing off to the base class. handleMessage reads the status from
 * msg.what and the request type from msg.arg1, then updates the list, the timers and the pending
 * request IDs. Each request type has its own ID field, which is reset to -1 on both success and
 * failure. A status poll (409) can start a fresh chat subscription or rebuild the refresh timer.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.RangeData;

import java.util.Timer;

/**
 * onResult fills the message list for response 789. handleMessage applies results and
 * errors to the chat UI.
 */
final class ServerFAQHandler extends BaseMessageCallback
{
	final ServerFAQActivity activity;

	ServerFAQHandler(ServerFAQActivity a)
	{
		activity = a;
	}

	@Override
	public final void onResult(int status, int requestType, int protocalType, Object extObj)
	{
		if(extObj != null)
		{
			switch(requestType)
			{
			case 789://历史消息
				// The array is copied in reverse, so [c, b, a] becomes the list [a, b, c].
				MailMessage[] msgArray = (MailMessage[])extObj;
				activity.messages.clear();
				
				//保存开始条数
				if(activity.requestState == -1)
					activity.requestState = msgArray.length;
				
				for(int i = msgArray.length -1; i >= 0; i--)
				{
					activity.messages.add(msgArray[i]);
				}
				
				// 追加客服提示消息
				if(activity.requestState == msgArray.length){
					MailMessage message = new MailMessage();
					message.senderId = "965912";
					message.content = "请直接输入问题，将在1小时内回复，紧急请致电";
					message.createDate = "";
					activity.messages.add(message);
				}
				
				break;
			}
		}
		super.onResult(status, requestType, protocalType, extObj);
	}

	@SuppressLint("NewApi")
	@Override
	public final void handleMessage(Message msg)
	{
		if(!activity.created)
			return;
		
		final int messageType = msg.what;
		final int requestType = msg.arg1;
		if(messageType == 0)
		{
			activity.hideLogoWait();
			switch(requestType)
			{
			case 789:// 历史记录
				CaiboApp.getInstance().updateStatistic(33, 0);
				
				activity.chatAdapter.notifyDataSetChanged();
				
                // The return value of startIdleTimer decides between a smooth scroll and an
                // immediate jump to the same target.
                if (activity.startIdleTimer()) {
                    activity.mailListView.smoothScrollToPosition(activity.mailListView.getBottom());
                } else {
                    activity.mailListView.setSelection(activity.mailListView.getBottom());
                }
                
				activity.queryRequestId =  -1;
				break;
				
			case 409:
				final RangeData data = (RangeData)msg.obj;
				if(data == null)
					return;
				if(data.newMessageCount > 0)
				{
					activity.subscribeChat();
				}
				
				// 刷新间隔变化时重建定时器
				if(data.refreshInterval >= 30 && data.refreshInterval != activity.refreshIntervalSeconds)
				{
					if(activity.timer6 == null)
						activity.timer6 = new Timer();
					else
					{
						// This assumes refreshTask is non-null whenever timer6 exists.
						activity.refreshTask.cancel();
	                    activity.refreshTask = null;
						activity.timer6.cancel();
						activity.timer6 = null;
						
						activity.timer6 = new Timer();
					}
					
					activity.refreshIntervalSeconds = data.refreshInterval;
					activity.startRefreshTimer();
				}
				
				activity.userInfoRequestId = -1;
				break;
				
			case 99://发送
				// sendingFlag is set by case 788, so only a photo send subscribes again and clears
				// the photo view.
				if(activity.sendingFlag == true){
					activity.subscribeChat();
					activity.contentPhotoView.clearImage();
					activity.sendingFlag = false;
				}
				
				activity.appendSentMessage();
				activity.sendRequestId =  -1;
				break;
				
			// The key from a photo upload is sent along with the current input text, and the
			// stored photo path is emptied first.
			case 788:
				final String key = msg.obj.toString();
				activity.compressedPhotoPath = "";
				activity.sendingFlag = true;
				activity.sendMessage(key, activity.getInputText());
				break;
			}
			
			//隐藏通知信息条
			Message msg2 = activity.uiHandler.obtainMessage(22, Integer.valueOf(4));
			// The code 22 message goes out 4000 ms after any successful result.
			activity.uiHandler.sendMessageDelayed(msg2, 4000L);
		}
		else
		{
			switch(requestType)
	           {
	            // Failures clear the same request ID field that a success of that type would
	            // clear.
	            case 99:
	            	activity.sendRequestId = -1;
					break;
				case 409:
					activity.userInfoRequestId = -1;
					break;
				case 789:
					activity.queryRequestId = -1;
					break;
	           }
			
			// An error code with no mapping gives 0, and then no toast appears.
			final int messageResId = ErrorMessageMapper.getErrorMessageRes(messageType);
			if(messageResId != 0)
				Toast.makeText(activity, messageResId, Toast.LENGTH_LONG).show();
		}
	}

}
