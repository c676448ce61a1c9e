/*
 * Message handler for the float menu. Message 82 centers the search and server labels under their
 * buttons, retrying until the labels have been measured. Message 81 closes the activity.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

final class FloatMenuHandler extends Handler
{
	final FloatMenuActivity activity;

	FloatMenuHandler(final FloatMenuActivity activity)
	{
		this.activity= activity;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
			// Center the labels under their buttons once they are measured
			case 82:
				// A width of 0 means layout has not run yet, so the same message is posted again
				// and the check repeats on a later pass of the message loop.
				if (activity.searchLabel.getWidth() <= 0)
				{
					activity.handler.sendEmptyMessage(82);
				}
				else
				{
					ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.searchButton.getLayoutParams();
					// Left margin that centers the label under its button. For example, button
					// margin 40, button width 100 and label width 60 give 40 + 50 - 30 = 60.
					int position = params.leftMargin + activity.searchButton.getWidth() / 2 - activity.searchLabel.getWidth() / 2;
					params = (ViewGroup.MarginLayoutParams) activity.searchLabel.getLayoutParams();
					params.leftMargin = position;
					activity.searchLabel.setLayoutParams(params);

					// The server label uses the same centering formula, with no width check of its
					// own.
					params = (ViewGroup.MarginLayoutParams) activity.serverButton.getLayoutParams();
					position = params.leftMargin + activity.serverButton.getWidth() / 2 - activity.serverLabel.getWidth() / 2;
					params = (ViewGroup.MarginLayoutParams) activity.serverLabel.getLayoutParams();
					params.leftMargin = position;
					activity.serverLabel.setLayoutParams(params);
				}
				break;

			// Sent with a 300 ms delay once the search button is hidden, so the finish comes after
			// the hide animation.
			case 81:
				activity.finish();
				break;

			default:
				break;
		}
	}
}
