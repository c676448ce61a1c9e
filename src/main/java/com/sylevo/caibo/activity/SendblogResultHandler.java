/*
 * Reacts to the result of a compose request. After the base class handles the message, it hides
 * the wait indicator and branches on msg.what: 0 is success, -1 is failure, and any other value is
 * an error code. On success the toast and result code depend on activity.type, and the activity
 * finishes. Failures and error codes leave it open.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.zgzcw.R;

final class SendblogResultHandler extends BaseMessageCallback
{
	final SendblogActivity activity;

	SendblogResultHandler(SendblogActivity a)
	{
		activity = a;
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		// Messages that arrive while the created flag is false are dropped whole, so neither the
		// base class nor the views see them.
		if(!activity.created)
			return;
		
		super.handleMessage(msg);
		
		final int result = msg.what;
		activity.hideLogoWait();
		switch(result)
		{
		case 0:
			if(activity.type == 10){
				// For type 10 the payload must be a non-null String. "1" shows success and
				// anything else shows failure, and either way the activity finishes.
				String res = (String)msg.obj;
				if(res.equals("1"))
					activity.showLongToast("分享成功!");
				else
					activity.showLongToast("分享失败!");
				activity.finish();		
				break;
			}
			
            if(activity.type == 2 || activity.type == 3)
            {
            	Toast.makeText(activity, activity.getString(R.string.comment_succeed), Toast.LENGTH_SHORT).show();
            	// RESULT_OK is set only for types 2, 3 and 13 and for the final else branch; types
            	// 6, 4 and 9 finish without a result code.
            	activity.setResult(Activity.RESULT_OK);
            }
            else if(activity.type == 6)
            {
            	Toast.makeText(activity, activity.getString(R.string.report_succeed), Toast.LENGTH_SHORT).show();
            }
            else if(activity.type == 4)
            {
            	Toast.makeText(activity, activity.getString(R.string.feedback_succeed), Toast.LENGTH_SHORT).show();
            }
            else if(activity.type == 9)
            {
            	Toast.makeText(activity, activity.getString(R.string.forcast_succeed), Toast.LENGTH_SHORT).show();
            	
            	// 去掉话题两端的 #
            	String tmp = activity.forecastTopic;
            	// Strips at most one # from each end, so "#cup#" and "#cup" both become "cup"
            	// before the topic screen opens.
            	if(tmp.startsWith("#"))
            		tmp = tmp.substring(1);

            	if(tmp.endsWith("#"))
            		tmp = tmp.substring(0, tmp.length() - 1);

            	Intent topicIntent = TimeLineTopicActivity.topicIntent(activity, tmp);
            	activity.startActivity(topicIntent);
            }
            else if(activity.type == 13)
            {
            	Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();	
            	activity.setResult(Activity.RESULT_OK);
            }
            else
            {
            	Toast.makeText(activity, activity.getString(R.string.send_succeed), Toast.LENGTH_SHORT).show();
            	activity.setResult(Activity.RESULT_OK);
            }
            activity.finish();
			break;
			
		case -1:
            if(activity.type == 6)
            {
            	Toast.makeText(activity, activity.getString(R.string.report_failed), Toast.LENGTH_SHORT).show();
            }
            else
            {
            	String sendfail = activity.getString(R.string.sendfail);
            	Toast.makeText(activity, sendfail, Toast.LENGTH_SHORT).show();
            }
			break;
			
		default:
			// An error code with no mapping gives 0, and then no toast appears.
			final int messageResId = ErrorMessageMapper.getErrorMessageRes(result);
			if(messageResId != 0)
				Toast.makeText(activity, messageResId, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
