/*
 * Runs after a float menu item's animation ends and opens the screen for that item. Index 0 leads
 * to search editing and index 1 to the service FAQ, both only when an account is signed in.
 * Without an account, either index opens the login screen instead. In both handled cases the menu
 * activity then finishes.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.animation.Animation;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.zentarex.util.EventNameMapper;

//Detect the end of buttons' animation, and do final activity
//for each button.
final class FloatMenuItemAnimListener implements Animation.AnimationListener
{
	final FloatMenuActivity activity;
	/**
	 * Position of the tapped menu item. Only 0 and 1 act; any other value hits the default, and
	 * the menu stays open.
	 */
	final int index; 
	
	FloatMenuItemAnimListener(final FloatMenuActivity activity, final int index)
	{
		this.activity = activity;
		this.index = index;
	}

	@Override
	public final void onAnimationEnd(Animation animation)
	{
		final LotteryInfo curAcct = CaiboApp.getInstance().getCurrentAccount();
		
		switch (index) {
		case 0 :
			Intent intent;

			// With no current account, the login screen opens and the call on the next line is
			// skipped.
			if (null == curAcct) {
				intent = new Intent(activity, LoginActivity.class);
			} else {
				com.umeng.a.a_2.a(activity, EventNameMapper.getEventByTypeAndCode((byte) 22, ""));
				intent = SearchEditActivity.createIntent(activity.context);
			}

			activity.startActivity(intent);
			// Finishing right after startActivity removes the menu from the back stack, so going
			// back from the new screen skips it.
			activity.finish();
			break;

		case 1 : {
			Intent i;

			if (null == curAcct) {
				i = new Intent(activity, LoginActivity.class);
			} else {
				com.umeng.a.a_2.a(activity, EventNameMapper.getEventByTypeAndCode((byte) 21, ""));
				i = new Intent(activity, ServerFAQActivity.class);
			}

			activity.startActivity(i);
			activity.finish();
		} break;
			
		default :
			break;
		}
	}

	@Override
	public final void onAnimationStart(Animation animation) {/* do nothing */}

	@Override
	public final void onAnimationRepeat(Animation animation) {/* do nothing */}
}
