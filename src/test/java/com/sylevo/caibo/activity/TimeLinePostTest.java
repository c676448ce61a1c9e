package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Community timeline: a post sent from the write screen shows up in the square's timeline. */
@RunWith(RobolectricTestRunner.class)
public class TimeLinePostTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/** Runs the main looper until the condition holds (the engine answers on its own thread). */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			ShadowLooper.idleMainLooper(0, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
	}

	@Test
	public void sentPostShowsUpInThePlazaTimeline() throws Exception {
		LotteryInfo account = new LotteryInfo();
		account.issue = "1000";
		CaiboApp.getInstance().setCurrentAccount(account);
		String text = "今天的双色球 " + System.nanoTime();

		final SendblogActivity write = Robolectric.buildActivity(SendblogActivity.class,
				SendblogActivity.createBlogIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
		write.contentEdit.setText(text);
		write.layout.rightButton.performClick();
		waitFor(() -> write.isFinishing());
		assertTrue("send did not succeed", write.isFinishing());

		final TimeLinePlazaActivity plaza = Robolectric.buildActivity(TimeLinePlazaActivity.class).setup().get();
		waitFor(() -> plaza.refreshRequestId == -1 && plaza.listHelper.getAdapter().getCount() > 0);
		Cursor rows = CaiboDatabaseDao.queryTimelineByTag(plaza, plaza.currentUser, plaza.getTimelineType(), null);
		assertTrue(rows.getCount() > 0);
		Tweet first = CaiboDatabaseDao.readTimelineGroup(rows, null);
		assertEquals(text, first.content);
		assertEquals("1000", first.userId);
	}
}
