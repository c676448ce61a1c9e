package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylevo.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Draw results: the newest draws come from the stand-in, in the order of kaijiang_order. */
@RunWith(RobolectricTestRunner.class)
public class KaiJiangListTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void newestDrawsAreListedInTheLotteryOrder() throws Exception {
		final KaiJiangActivity screen = Robolectric.buildActivity(KaiJiangActivity.class).setup().get();
		for (int i = 0; i < 200 && screen.items.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		StringBuilder codes = new StringBuilder();
		for (int i = 0; i < screen.items.size(); i++)
			codes.append(screen.items.get(i).lotteryCode).append(' ');
		// the number lotteries in the order, each with its newest draw, then the sports lotteries
		assertEquals("001 113 108 002 119 121 011 201 200 400 ", codes.toString());
		assertEquals("2026145", screen.items.get(0).issue);
		assertEquals(10, screen.adapter.getCount());
	}
}
