/*
 * Drives the splash activity under Robolectric. After setup it must have started LoadDataService
 * and must still be open. Only after the main looper has run three seconds does it open the home
 * screen and finish.
 */
package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.sylevo.caibo.activity.Cp365HomeActivity;
import com.sylevo.caibo.service.LoadDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CaiboActivityTest {

	@Test
	public void splashStartsLoadDataThenOpensHomeAfterItsDelay() {
		Application app = RuntimeEnvironment.getApplication();
		// Granted before the activity is built, so the splash is created with READ_PHONE_STATE
		// already held.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		CaiboActivity splash = Robolectric.buildActivity(CaiboActivity.class).setup().get();

		// getNextStartedService removes and returns the first service intent the splash started
		// during setup.
		Intent service = shadowOf(splash).getNextStartedService();
		assertEquals(LoadDataService.class.getName(), service.getComponent().getClassName());
		// the splash stays until its 3 s delay has passed
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// Advances the paused main looper's clock by three seconds, which runs the delayed task
		// posted during setup.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(Cp365HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
