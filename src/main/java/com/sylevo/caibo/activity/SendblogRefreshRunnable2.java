package com.sylevo.caibo.activity;

/**
 * Posted runnable; when run, it shows the keyboard for the focused editor.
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
		SendblogActivity.showKeyboard(activity);
	}
}
