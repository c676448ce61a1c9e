/*
 * Saves the integer in params[0] as the "forcastdingzhi" preference that ForcastDingzhiRunnable
 * reads, and always reports the action as handled. The id is ignored.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class ForcastPreferenceCallback implements BetCallback
{
	final ForcastActivity activity;

	ForcastPreferenceCallback(final ForcastActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onAction(int id, Object... params)
	{
		// params[0] must be a non-null Integer; null fails on unboxing, and an empty array throws.
		int dingzhi = (Integer) params[0];
		SharedPrefsUtil.putInt(activity.context, "forcastdingzhi", dingzhi);
		
		return true;
	}
}
