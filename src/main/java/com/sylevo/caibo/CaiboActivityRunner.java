/*
 * Runnable that, when the splash delay ends, asks the held activity to open its home screen.
 */
package com.sylevo.caibo;

/**
 * 启动页停留结束后打开首页。
 */
final class CaiboActivityRunner implements Runnable {

	final CaiboActivity activity;

	CaiboActivityRunner(CaiboActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.openHome();
	}
}
