/*
 * Builds two random-pick screens under Robolectric and checks what each pick produces. The first
 * test sends a click to SevenHappyActivity's confirm button and counts the checked balls and the
 * stake. The second test holds and releases MoFaActivity's main ball with raw touch events,
 * running the main looper in between. It then reads the single result row through the list's
 * adapter.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Seven-happy (qi le cai) random pick: with nothing chosen the confirm button reads "机选" and
 * picks seven of the thirty balls, which is one bet of 2 yuan.
 */
@RunWith(RobolectricTestRunner.class)
public class SevenHappyRandomTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		// Runs once for the class, so the backend is up before any screen here is built.
		BackendServer.startDefault();
	}

	@Test
	public void randomPickChoosesSevenBallsForOneBet() {
		Intent intent = SevenHappyActivity.newSingleBetIntent(RuntimeEnvironment.getApplication(), "", false);
		SevenHappyActivity screen = Robolectric.buildActivity(SevenHappyActivity.class, intent).setup().get();
		assertEquals("机选", screen.confirmButton.getText().toString());

		screen.confirmButton.performClick();
		// The pick is counted by walking every ball option and adding one for each checked one, so
		// the result does not depend on which seven balls were drawn.
		int picked = 0;
		for (BonusOption ball : screen.getFirstBalls()) {
			picked += ball.isChecked() ? 1 : 0;
		}
		assertEquals(7, picked);
		assertEquals("2", screen.moneyText.getText().toString());
	}

	/** The magic ball: holding it rolls, and the roll shows one random bet of the lottery its labels name. */
	@Test
	public void magicBallGivesItsRandomPick() throws InterruptedException {
		MoFaActivity screen = Robolectric.buildActivity(MoFaActivity.class).setup().get();
		long now = android.os.SystemClock.uptimeMillis();
		screen.mainBall.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The sleep passes real time and the idle then runs whatever the main looper has due,
		// while the ball is still held down.
		Thread.sleep(400);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(null, screen.ballResults); // no pick while the ball is held
		// The release keeps the same down time and is stamped 400 ms later, so the gesture reads
		// as a 400 ms hold.
		screen.mainBall.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
		// Advances the main looper by 600 ms so the roll's delayed steps can finish before the
		// results are read.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(1, screen.ballResults.size());
		assertEquals(1, screen.ballList.getAdapter().getCount());
		// 双色球's bet: six red balls, one blue
		android.view.View row = screen.ballList.getAdapter().getView(0, null, screen.ballList);
		// Counts the whitespace-separated numbers in the trimmed text; for example, "01 05 12 20
		// 28 33" splits into 6 parts.
		assertEquals(6, ((android.widget.TextView) row.findViewById(com.sylevo.zgzcw.R.id.random_red_tv)).getText().toString().trim().split("\\s+").length);
		assertEquals(1, ((android.widget.TextView) row.findViewById(com.sylevo.zgzcw.R.id.random_blue_tv)).getText().toString().trim().split("\\s+").length);
	}
}
