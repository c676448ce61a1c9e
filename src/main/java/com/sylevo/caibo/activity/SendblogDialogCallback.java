/*
 * Carries out a confirmed dialog action. On type 0 it checks which action object pendingAction is,
 * by identity. It then finishes the activity, empties the content editor, or drops a set image
 * path and clears the image. Other types do nothing, and the result is always true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class SendblogDialogCallback implements BetCallback
{
	final SendblogActivity activity;

	SendblogDialogCallback(SendblogActivity a)
	{
		activity = a;
	}

	@Override
	public final boolean onAction(int type, Object... params)
	{
		if(type == 0)
		{
			if(activity.pendingAction == activity.exitAction)
			{
				activity.finish();
			}
			else if(activity.pendingAction == activity.cleanAction)
			{
				activity.contentEdit.setText("");
			}
			else if(activity.pendingAction == activity.removeImageAction)
			{
				if(activity.imagePath != null)
				{
					activity.imagePath = null;
					SendblogActivity.clearImage(activity);
				}
			}
		}
		
		return true;
	}
}
