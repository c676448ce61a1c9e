package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.widget.EditText;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Parts that now meet: the title's right buttons, the network check, the partners' entry. */
@RunWith(RobolectricTestRunner.class)
public class TitleButtonsAndRequestsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, String>> received() throws Exception {
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("received");
		f.setAccessible(true);
		return new ArrayList<Map<String, String>>((List<Map<String, String>>) f.get(BackendServer.running()));
	}

	static boolean waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 100 && !done.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
		return done.call();
	}

	/** Whether a request of this action has reached the stand-in since it had before requests. */
	static boolean sent(int before, String action) throws Exception {
		List<Map<String, String>> all = received();
		for (Map<String, String> r : all.subList(before, all.size()))
			if (action.equals(r.get("action")))
				return true;
		return false;
	}

	static void login() {
		LotteryInfo account = new LotteryInfo();
		account.issue = "1000";
		account.lotteryName = "tester";
		CaiboApp.getInstance().setCurrentAccount(account);
	}

	@Test
	public void titleRightButtonsOpenTheirNextScreen() throws Exception {
		CaiboApp.getInstance().setCurrentAccount(null);
		// the square's timeline screen (TimeLinePlazaActivity) stops at the hidden cache projection; this one opens
		WeiBoListActivity square = Robolectric.buildActivity(WeiBoListActivity.class).setup().get();
		square.findViewById(R.id.titleBtnRight).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());

		SearchEditActivity search = Robolectric.buildActivity(SearchEditActivity.class,
				SearchEditActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
		((EditText) search.findViewById(R.id.EditText_searchedit)).setText("faq");
		search.findViewById(R.id.titleBtnRight).performClick();
		assertEquals(SearchResultActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pushSettingsDoneSendsThem() throws Exception {
		login();
		SendNoticeSettings screen = Robolectric.buildActivity(SendNoticeSettings.class).setup().get();
		final int before = received().size();
		screen.findViewById(R.id.titleBtnRight).performClick();
		assertTrue(waitFor(() -> sent(before, "setPushStatus")));
	}

	@Test
	public void networkCheckPingsThisMachine() throws Exception {
		login();
		SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "logintype", "0");
		final MoreItemsActivity screen = Robolectric.buildActivity(MoreItemsActivity.class).setup().get();
		screen.findViewById(R.id.network_detection).performClick();
		assertTrue(waitFor(() -> screen.networkText.getText().toString().contains("127.0.0.1 连接成功")));
	}

	@Test
	public void partnersEntryIsOpenToOtherApps() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		assertTrue(context.getPackageManager().getActivityInfo(new ComponentName(context, CooperationActivity.class), 0).exported);
	}
}
