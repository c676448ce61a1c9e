/*
 * Runs when the float menu's opening animation ends. It shows the labels, then swaps in a fresh
 * ImageVisibilityHandler for the serverTip image under app handler key 33. It then sends that
 * handler the current counter, so the tip is shown or hidden at once.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.sylevo.caibo.CaiboApp;

final class FloatMenuAnimEndListener implements Animation.AnimationListener
{
	final FloatMenuActivity activity;

	FloatMenuAnimEndListener(final FloatMenuActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onAnimationStart(Animation animation) {/* do nothing */}

	@Override
	public final void onAnimationRepeat(Animation animation) {/* do nothing */}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		activity.setLabelsVisible(true);
		
		//Retrieve notification counter state
		final CaiboApp app = CaiboApp.getInstance();
		final ImageView img = activity.serverTip;
		app.getCounter(7);
		final Handler m1 = new ImageVisibilityHandler(activity, img);

		// The handler from an earlier run is kept in the image's tag, so removing it first keeps
		// one handler for this image under key 33.
		app.removeHandler(33, (Handler) img.getTag());
		img.setTag(m1);
		app.addHandler(33, m1);
		
		// Message 100001 with arg2 set to counter 33 shows the image when the count is above 0 and
		// hides it otherwise.
		Message msg = new Message();
		msg.what = 100001;
		msg.arg2 = app.getCounter(33); 
		m1.sendMessage(msg);
	}
}
