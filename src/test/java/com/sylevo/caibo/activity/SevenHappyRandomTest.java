package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.backend.BackendServer;
import com.zentarex.widget.ShakeDetector;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

/**
 * Seven-happy (qi le cai) random pick: with nothing chosen the confirm button reads "机选" and
 * picks seven of the thirty balls, which is one bet of 2 yuan.
 */
@RunWith(RobolectricTestRunner.class)
public class SevenHappyRandomTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void randomPickChoosesSevenBallsForOneBet() {
		Intent intent = SevenHappyActivity.newSingleBetIntent(RuntimeEnvironment.getApplication(), "", false);
		SevenHappyActivity screen = Robolectric.buildActivity(SevenHappyActivity.class, intent).setup().get();
		assertEquals("机选", screen.confirmButton.getText().toString());

		screen.confirmButton.performClick();
		int picked = 0;
		for (BonusOption ball : screen.getFirstBalls()) {
			picked += ball.isChecked() ? 1 : 0;
		}
		assertEquals(7, picked);
		assertEquals("2", screen.moneyText.getText().toString());
	}

	/** Shaking picks at random only while the screen is there: leaving it lets go of the accelerometer. */
	@Test
	public void leavingTheScreenStopsListeningForShakes() {
		ActivityController<SevenHappyActivity> controller = Robolectric.buildActivity(SevenHappyActivity.class,
				SevenHappyActivity.newSingleBetIntent(RuntimeEnvironment.getApplication(), "", false));
		SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ShakeDetector shake = controller.setup().get().guideView;
		assertTrue(shadowOf(sensors).hasListener(shake));
		controller.pause().stop().destroy();
		assertFalse("the accelerometer still reports to a screen that is gone", shadowOf(sensors).hasListener(shake));
	}

	/** The magic ball: holding it rolls, and the roll shows one random bet of the lottery its labels name. */
	@Test
	public void magicBallGivesItsRandomPick() throws InterruptedException {
		MoFaActivity screen = Robolectric.buildActivity(MoFaActivity.class).setup().get();
		long now = android.os.SystemClock.uptimeMillis();
		screen.mainBall.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
		Thread.sleep(400);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(null, screen.ballResults); // no pick while the ball is held
		screen.mainBall.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 400, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
		org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(1, screen.ballResults.size());
		assertEquals(1, screen.ballList.getAdapter().getCount());
		// 双色球's bet: six red balls, one blue
		android.view.View row = screen.ballList.getAdapter().getView(0, null, screen.ballList);
		assertEquals(6, ((android.widget.TextView) row.findViewById(com.sylevo.zgzcw.R.id.random_red_tv)).getText().toString().trim().split("\\s+").length);
		assertEquals(1, ((android.widget.TextView) row.findViewById(com.sylevo.zgzcw.R.id.random_blue_tv)).getText().toString().trim().split("\\s+").length);
	}
}
