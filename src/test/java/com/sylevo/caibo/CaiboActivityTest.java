package com.sylevo.caibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.activity.Cp365HomeActivity;
import com.sylevo.caibo.service.LoadDataService;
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

@RunWith(RobolectricTestRunner.class)
public class CaiboActivityTest {

	@Test
	public void splashStartsLoadDataThenOpensHomeAfterItsDelay() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		CaiboActivity splash = Robolectric.buildActivity(CaiboActivity.class).setup().get();

		Intent service = shadowOf(splash).getNextStartedService();
		assertEquals(LoadDataService.class.getName(), service.getComponent().getClassName());
		// the splash stays until its 3 s delay has passed
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(Cp365HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void laterActiveMessageListShowsItsOwnFirstMessage() {
		CaiboApp.getInstance().setCurrentAccount(null);
		Cp365HomeActivity home = Robolectric.buildActivity(Cp365HomeActivity.class).setup().get();
		TextView ticker = (TextView) home.findViewById(com.sylevo.zgzcw.R.id.home_tv_activemsg);
		// the active-message list (1551) as the engine hands it over, then again on a later resume
		home.onResult(1551, Message.obtain(null, 1551, activeMessages("充值送彩金", "竞彩串关加奖")));
		assertEquals("充值送彩金 a b c", ticker.getText().toString());
		home.onResult(1551, Message.obtain(null, 1551, activeMessages("大乐透加奖", "双色球派奖")));
		assertEquals("大乐透加奖 a b c", ticker.getText().toString());
	}

	@Test
	public void homeLetsGoOfItsFocusBadgeHandlerAtNextResumeAndDestroy() {
		ActivityController<Cp365HomeActivity> home = Robolectric.buildActivity(Cp365HomeActivity.class).setup();
		View focus = home.get().findViewById(com.sylevo.zgzcw.R.id.cp365home_btn_focus);
		Handler first = (Handler) focus.getTag();
		home.pause().resume();
		Handler second = (Handler) focus.getTag();
		home.pause().stop().destroy();
		CaiboApp.getInstance().setCounter(32, 4);
		assertFalse(first.hasMessages(32));
		assertFalse(second.hasMessages(32));
	}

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
