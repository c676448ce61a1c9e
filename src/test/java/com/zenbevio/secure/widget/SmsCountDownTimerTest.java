/*
 * Runs SmsCountDownTimer on Robolectric's main looper, moving its clock forward with
 * idleMainLooper instead of waiting in real time. getInstance hands back one timer per id, so each
 * test uses its own id to avoid sharing state. The listener records each tick as whole seconds
 * left, plus the finish call.
 */
package com.zenbevio.secure.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmsCountDownTimerTest {

	@Test
	public void countsSixtySecondsThenFinishes() {
		final List<String> events = new ArrayList<String>();
		SmsCountDownTimer timer = SmsCountDownTimer.getInstance(101);
		timer.setListener(new CountDownListener() {
			public void onTick(long millis) {
				events.add("tick" + millis / 1000);
			}

			public void onFinish() {
				events.add("finish");
			}
		});
		timer.start();
		assertFalse(timer.isStopped());
		// Thirty seconds in, the sixty-second countdown is still running and has not finished.
		ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
		assertFalse(timer.isIdle());
		assertFalse(events.contains("finish"));
		// A further 31 seconds passes the end, so the timer stops and finish is the last event.
		ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue(timer.isStopped());
		// The first tick reports 60 whole seconds left, so a tick fires at the very start.
		assertEquals("tick60", events.get(0));
		assertEquals("finish", events.get(events.size() - 1));
		// The same id returns the same object, even after the countdown has finished.
		assertTrue(SmsCountDownTimer.getInstance(101) == timer);
	}

	@Test
	public void stopEndsEarlyWithFinish() {
		final List<String> events = new ArrayList<String>();
		SmsCountDownTimer timer = SmsCountDownTimer.getInstance(102);
		timer.setListener(new CountDownListener() {
			public void onTick(long millis) {
			}

			public void onFinish() {
				events.add("finish");
			}
		});
		timer.start();
		timer.stop();
		assertTrue(timer.isStopped());
		// stop calls onFinish at once, exactly one time.
		assertEquals(1, events.size());
		// Nothing remains queued after stop: a full minute of looper time adds no event.
		ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(1, events.size());
	}
}
