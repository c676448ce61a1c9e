/*
 * Keeps one app-wide list of live activities in the order they were added, and treats the last
 * entry as the top. Activities join through addActivity and leave through removeActivity or one of
 * the finish methods. Each finish method takes the entry out of the list before calling finish on
 * it, so the list never holds an activity it has already told to finish.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 活动栈
 */
public final class ActivityStack
{
	ArrayList<Activity> activities;
	static ActivityStack instance;
	
	private ActivityStack()
	{
		activities = new ArrayList<Activity>();
	}
	
	/**
	 * Created on the first call and reused by every later call.
	 */
	public static ActivityStack getInstance()
	{
		if (instance == null)
		{
			instance = new ActivityStack();
		}
		return instance;
	}
	
	public final void addActivity(Activity activity)
	{
		activities.add(activity);
	}
	
	public final void finishActivity(String className)
	{
		for (int i = 0; i < activities.size(); i++)
		{
			Activity activity = activities.get(i);
			// Compares the fully qualified class name and stops at the first, oldest match, so
			// only one instance is finished.
			if (activity.getClass().getName().equals(className))
			{
				activities.remove(i);
				activity.finish();
				break;
			}
		}
	}
	
	public final void finishActivityWithResult(String className)
	{
		for (int i = 0; i < activities.size(); i++)
		{
			Activity activity = activities.get(i);
			if (activity.getClass().getName().equals(className))
			{
				activities.remove(i);
				// Set before finish so the activity that started this one receives RESULT_OK.
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
				break;
			}
		}
	}
	
	public final void finishAllExceptHome()
	{
		for (int i = 0; i < activities.size(); i++)
		{
			Activity activity = activities.get(i);
			if (!(activity instanceof Cp365HomeActivity))
			{
				activities.remove(i);
				// Steps back because removal shifts the next entry into slot i; for [Home, A, B],
				// removing A at 1 moves B to 1, which is then checked next.
				i--;
				activity.finish();
			}
		}
	}
	
	public final void finishAll()
	{
		while (activities.size() > 0)
		{
			// Pops from the top, so the newest activity is finished first.
			Activity activity = activities.remove(activities.size() - 1);
			activity.finish();
		}
		System.gc();
	}
	
	public final void finishLoginActivities()
	{
		for (int i = 0; i < activities.size(); i++)
		{
			Activity activity = activities.get(i);
			if (activity instanceof LoginActivity)
			{
				activities.remove(i);
				i--;
				activity.finish();
			}
		}
	}
	
	public final Activity getTopActivity()
	{
		if (activities.size() > 0)
		{
			return activities.get(activities.size() - 1);
		}
		return null;
	}
	
	public final void removeActivity(Activity activity)
	{
		if (activities.contains(activity))
		{
			activities.remove(activity);
		}
	}
}
