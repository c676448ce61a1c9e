package com.sylevo.caibo.activity;

/**
 * Posted runnable; when run, it shows the invite tips above the contact button.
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
		SendblogActivity.showInviteTips(activity);
	}
}
