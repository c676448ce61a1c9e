/*
 * Robolectric tests of the splash, home and lottery-hall screens. Each test builds its activity
 * with Robolectric.buildActivity and drives it through its lifecycle. Engine answers are handed
 * straight to the home screen as onResult(code, Message) calls, with the answer object in
 * Message.obj. App-wide state (the CaiboApp current account and counter, and shared preferences)
 * is set by each test before it builds the screen that reads it. Delayed work runs only when a
 * test advances the main looper, as the splash test does with its 3 seconds.
 */
package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.activity.Cp365HomeActivity;
import com.sylevo.caibo.activity.GCNewHallActivity;
import com.sylevo.caibo.service.BackgroundJobsTest;
import com.sylevo.caibo.service.LoadDataService;
import com.sylevo.lottery.bet.OrderStatus;
import com.sylevo.response.BetRecordList;
import com.sylevo.response.FiveStringRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The runner gives each test a simulated Android environment, so activities, services, looper time
 * and drawables can be inspected without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class CaiboActivityTest {

	@Test
	public void splashStartsLoadDataThenOpensHomeAfterItsDelay() {
		Application app = RuntimeEnvironment.getApplication();
		// The permission is granted before setup() runs the splash's create path, so that path
		// runs with the permission already held.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		CaiboActivity splash = Robolectric.buildActivity(CaiboActivity.class).setup().get();

		// getNextStartedService takes the first service intent the splash started. Its component
		// must be LoadDataService.
		Intent service = shadowOf(splash).getNextStartedService();
		assertEquals(LoadDataService.class.getName(), service.getComponent().getClassName());
		// the splash stays until its 3 s delay has passed
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		// This advances the paused main looper's clock by 3 seconds and runs every task due by
		// then, which includes the delayed start of the home screen.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(Cp365HomeActivity.class.getName(), home.getComponent().getClassName());
		// isFinishing being true shows that the splash called finish after starting the home
		// screen.
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterActiveMessageListShowsItsOwnFirstMessage() {
		// The app-wide current account is cleared so the home screen is built with no one signed
		// in.
		CaiboApp.getInstance().setCurrentAccount(null);
		Cp365HomeActivity home = Robolectric.buildActivity(Cp365HomeActivity.class).setup().get();
		TextView ticker = (TextView) home.findViewById(com.sylevo.zgzcw.R.id.home_tv_activemsg);
		// the active-message list (1551) as the engine hands it over, then again on a later resume
		home.onResult(1551, Message.obtain(null, 1551, activeMessages("充值送彩金", "竞彩串关加奖")));
		// The ticker shows the first record's first four fields joined by single spaces; the
		// second title in the list is not shown.
		assertEquals("充值送彩金 a b c", ticker.getText().toString());
		home.onResult(1551, Message.obtain(null, 1551, activeMessages("大乐透加奖", "双色球派奖")));
		// A second delivery of 1551 replaces the text with the new list's first record rather than
		// keeping the first list's text.
		assertEquals("大乐透加奖 a b c", ticker.getText().toString());
	}

	/** A pool of 300 million yuan and 50 fen is between 200 and 500 million: the hall row shows the 2亿 mark. */
	@Test
	public void hallPoolWithCentsShowsItsOwnMark() {
		GCNewHallActivity hall = Robolectric.buildActivity(GCNewHallActivity.class,
				GCNewHallActivity.createIntent(RuntimeEnvironment.getApplication(), (byte) 1)).setup().get();
		// The first row of type 1 has its amount text overwritten, so the pool mark depends only
		// on this string.
		OrderStatus status = hall.getItemsByType(1).get(0);
		status.amountText = "奖池:300,000,000.50元";
		// A null convertView makes getItemView build a new row for the changed status.
		ImageView pool = (ImageView) hall.getItemView(null, status).findViewById(com.sylevo.zgzcw.R.id.gchall_item_img_pool);
		// getCreatedFromResId reports which drawable resource the ImageView was given, so the mark
		// is checked by resource id.
		assertEquals(com.sylevo.zgzcw.R.drawable.gchall_pool_2yi, shadowOf(pool.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void homeOpensOnADeviceWithoutAMobileRadio() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo for TYPE_MOBILE makes the device look as if it had no mobile radio.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		Cp365HomeActivity home = Robolectric.buildActivity(Cp365HomeActivity.class).setup().get();
		// isShown is true only when the button and all of its ancestors are visible, which shows
		// the home screen finished building its layout.
		assertTrue(home.findViewById(com.sylevo.zgzcw.R.id.cp365home_btn_buylottery).isShown());
	}

	@Test
	public void homeLetsGoOfItsFocusBadgeHandlerAtNextResumeAndDestroy() {
		// The controller is kept so the test can drive later lifecycle steps itself.
		ActivityController<Cp365HomeActivity> home = Robolectric.buildActivity(Cp365HomeActivity.class).setup();
		View focus = home.get().findViewById(com.sylevo.zgzcw.R.id.cp365home_btn_focus);
		// The focus button's tag holds a Handler; it is read once after setup and again after a
		// pause and resume.
		Handler first = (Handler) focus.getTag();
		home.pause().resume();
		Handler second = (Handler) focus.getTag();
		home.pause().stop().destroy();
		// The counter is set only after destroy, so neither handler should be holding a message
		// with what 32 afterwards.
		CaiboApp.getInstance().setCounter(32, 4);
		assertFalse(first.hasMessages(32));
		assertFalse(second.hasMessages(32));
	}

	@Test
	public void accountStateWithNoIdCardStoredKeepsTheHomeOpen() {
		// commit writes the flag synchronously, so it is already stored when the home screen's
		// setup reads its settings.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.sylevo.caibo.setting", Context.MODE_PRIVATE)
				.edit().putBoolean("tmnotactived", false).commit();
		Cp365HomeActivity home = Robolectric.buildActivity(Cp365HomeActivity.class).setup().get();
		// the remembered login's account state (406)
		home.onResult(406, Message.obtain(null, 406, BackgroundJobsTest.accountStateAskingForTheIdentityReport()));
		// The test expects the home screen to stay open after this account-state answer.
		assertFalse(home.isFinishing());
	}

	/**
	 * Builds a list with one FiveStringRecord per title. The other three fields are fixed to a, b
	 * and c, and the fifth is left unset. recordCount is set to the number of titles so that it
	 * matches the records.
	 */
	private static BetRecordList activeMessages(String... titles) {
		BetRecordList list = new BetRecordList();
		for (String title : titles) {
			FiveStringRecord record = new FiveStringRecord();
			record.first = title;
			record.second = "a";
			record.third = "b";
			record.fourth = "c";
			list.records.add(record);
		}
		list.recordCount = titles.length;
		return list;
	}
}
