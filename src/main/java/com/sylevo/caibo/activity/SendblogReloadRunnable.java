package com.sylevo.caibo.activity;

/**
 * Posted runnable; when run, it calls refreshMore on the activity.
 */
final class SendblogReloadRunnable implements Runnable
{
	final SendblogActivity activity;

	SendblogReloadRunnable(SendblogActivity a)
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
		activity.refreshMore();
	}
}
