package com.sylevo.caibo.activity;

/**
 * Posted runnable; when run, it reloads the activity's topic data.
 */
final class SendblogRefreshRunnable2 implements Runnable
{
	final SendblogActivity activity;

	SendblogRefreshRunnable2(SendblogActivity a)
	{
		activity = a;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		activity.reloadTopicData();
	}
}
