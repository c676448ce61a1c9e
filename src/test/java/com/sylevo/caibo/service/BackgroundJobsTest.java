/*
 * Tests the background services, the push receiver and the content provider against the local
 * backend. Requests reach the backend's private received list, which is read through reflection. A
 * test notes the list's size before acting and then searches only from that index with firstAfter,
 * because other tests' background work may append requests in between. waitFor alternates sleeping
 * with idling the main looper for up to about ten seconds. Provider tests write and read rows
 * through the ContentResolver at CaiboProvider.uriCaches.
 */
package com.sylevo.caibo.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.Cp365HomeActivity;
import com.sylevo.caibo.activity.GCNewHallActivity;
import com.sylevo.caibo.activity.MyBroadcastReceiver;
import com.sylevo.caibo.activity.SMSInviteActivity;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.database.CaiboProvider;
import com.sylevo.caibo.model.AuthStatus;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Background services, the push receiver and the content provider (background job). */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@SuppressWarnings("unchecked")
	public static List<Map<String, String>> received() throws Exception {
		// Reflection reads the running server's private received field. The list returned is the
		// server's own, so it keeps growing while a test reads it.
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("received");
		f.setAccessible(true);
		return (List<Map<String, String>>) f.get(BackendServer.running());
	}

	/** The first request with this action that the stand-in received after the first {@code before}; requests of other tests' background work may come between. */
	public static Map<String, String> firstAfter(int before, String action) throws Exception {
		List<Map<String, String>> all = received();
		// The scan holds the list's monitor. It returns the first entry at index before or later
		// whose action matches, or null when none has arrived yet.
		synchronized (all) {
			for (int i = before; i < all.size(); i++)
				if (action.equals(all.get(i).get("action")))
					return all.get(i);
		}
		return null;
	}

	static boolean waitFor(Callable<Boolean> done) throws Exception {
		// The loop runs up to 100 rounds of a 100 ms sleep followed by a main-looper idle, so
		// results posted to the main thread are handled. It returns one last check of the
		// condition, so the caller learns whether it held within about ten seconds.
		for (int i = 0; i < 100 && !done.call(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return done.call();
	}

	@Test
	public void providerInsertThenQuery() {
		ContentValues row = new ContentValues();
		row.put("cachekey", "k1");
		row.put("cachetype", 3);
		Context context = RuntimeEnvironment.getApplication();
		context.getContentResolver().insert(CaiboProvider.uriCaches, row);
		// The projection puts cachetype at index 1, which is why the test reads getInt(1) and
		// expects 3.
		Cursor c = context.getContentResolver().query(CaiboProvider.uriCaches,
				new String[] { "cachekey", "cachetype" }, "cachekey=?", new String[] { "k1" }, null);
		assertTrue(c.moveToFirst());
		assertEquals(3, c.getInt(1));
		c.close();
	}

	@Test
	public void expiredCacheCleanupDeletesOnlyStaleRows() {
		Context context = RuntimeEnvironment.getApplication();
		// Each row's cachetime is now minus its offset. hourStale is 7200000 ms, two hours, past
		// the one-hour limit. dayFresh is also two hours old but within a day. dayStale is
		// 172800000 ms, 48 hours, past a day. hourFresh has no offset.
		long now = System.currentTimeMillis();
		// iscache 1 keeps an hour, iscache 0 a day
		String[][] rows = { { "hourFresh", "1", "0" }, { "hourStale", "1", "7200000" },
				{ "dayFresh", "0", "7200000" }, { "dayStale", "0", "172800000" } };
		for (String[] r : rows) {
			ContentValues row = new ContentValues();
			row.put("cachekey", r[0]);
			// Using cachetype 1 keeps these rows apart from the provider test's row, which has
			// type 3.
			row.put("cachetype", 1);
			row.put("iscache", Integer.parseInt(r[1]));
			row.put("cachetime", now - Long.parseLong(r[2]));
			context.getContentResolver().insert(CaiboProvider.uriCaches, row);
		}
		CaiboDatabaseDao.deleteExpiredCaches(context);
		Cursor c = context.getContentResolver().query(CaiboProvider.uriCaches,
				new String[] { "cachekey" }, "cachetype=1", null, "cachekey");
		List<String> left = new ArrayList<String>();
		while (c.moveToNext())
			left.add(c.getString(0));
		c.close();
		// The query sorts by cachekey, so the two survivors appear in alphabetical order.
		assertEquals("[dayFresh, hourFresh]", left.toString());
	}

	@Test
	public void pushReceiverSendsTextAfterColonsOnce() throws Exception {
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		CaiboApp.getInstance().setCurrentAccount(account);
		final int before = received().size();
		// pendingPush is set to 1 so the test can see the receiver clear it back to 0 when it
		// handles the message.
		MyBroadcastReceiver.pendingPush = 1;
		MyBroadcastReceiver receiver = new MyBroadcastReceiver();
		// The message "a:x,b" should be sent as "x,b,", which is the text after the colon followed
		// by a trailing comma.
		receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("msg", "a:x,b"));
		assertEquals(0, MyBroadcastReceiver.pendingPush);
		assertTrue("push setting not sent", waitFor(() -> firstAfter(before, "inviteFriend") != null));
		// ServiceTask 407 carries the joined text as its third value
		assertEquals("x,b,", firstAfter(before, "inviteFriend").get("newPassword"));
	}

	@Test
	public void heartBeatServiceSendsARequest() throws Exception {
		final int before = received().size();
		// The service is started with flags 0 and startId 1. Its request is expected to reach the
		// backend under the action "binary".
		Robolectric.buildService(HeartBeatHandlerService.class, new Intent()).create().startCommand(0, 1);
		assertTrue("heartbeat not sent", waitFor(() -> firstAfter(before, "binary") != null));
	}

	/**
	 * Both download services store the hall file, which the backend stand-in serves at the app's hall
	 * address; LoadDataService the certified users' list, from the same server.
	 */
	@Test
	public void hallDownloadsAreStored() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		// This is the exact hall file the backend serves, and both services must store it
		// unchanged.
		final String hall = "1:001,113,002,108,003,006@2:300,201,400,200@3:001,113,002,108,003,006,300,201,400,200";
		Robolectric.buildService(SyncGcHallService.class, new Intent()).create().startCommand(0, 1);
		assertTrue(waitFor(() -> hall.equals(SharedPrefsUtil.getString2(context, "key_gchallsyncfile"))));
		// Clearing the stored file between the two services proves that LoadDataService writes it
		// on its own.
		SharedPrefsUtil.putString(context, "key_gchallsyncfile", null);
		Robolectric.buildService(LoadDataService.class, new Intent()).create().startCommand(0, 1);
		assertTrue(waitFor(() -> hall.equals(SharedPrefsUtil.getString2(context, "key_gchallsyncfile"))));
		assertEquals("王芳,", SharedPrefsUtil.getString2(context, "key_weibo_admin_accounts"));
	}

	static List<String> startedServices() {
		List<String> names = new ArrayList<String>();
		Intent next;
		// Each call removes one started-service intent from the queue, so a later call sees only
		// services started after the last drain.
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
			names.add(next.getComponent().getClassName());
		return names;
	}

	/** The lottery hall starts the sync of its layout file, the home the session's heartbeat. */
	@Test
	public void hallAndHomeStartTheirServices() {
		Context context = RuntimeEnvironment.getApplication();
		// Creating the activity is enough to start its service, and the queue is drained before
		// the home screen is created.
		Robolectric.buildActivity(GCNewHallActivity.class, GCNewHallActivity.createIntent(context, (byte) 1)).create();
		assertTrue(startedServices().contains(SyncGcHallService.class.getName()));
		Robolectric.buildActivity(Cp365HomeActivity.class).create();
		assertTrue(startedServices().contains(HeartBeatHandlerService.class.getName()));
	}

	/** The SMS invite's sent-broadcast reaches the receiver, which sends the invited numbers. */
	@Test
	public void smsInviteSentBroadcastReachesTheReceiver() throws Exception {
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		CaiboApp.getInstance().setCurrentAccount(account);
		final int before = received().size();
		SMSInviteActivity screen = Robolectric.buildActivity(SMSInviteActivity.class).setup().get();
		((EditText) screen.findViewById(R.id.invite_edit_linkman)).setText("li:13800000000");
		screen.findViewById(R.id.invite_btn_fasong).performClick();
		// The test fires the SMS sent intent itself, which stands in for the radio reporting the
		// text as sent.
		shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getSentIntent().send();
		assertTrue("invite not sent", waitFor(() -> firstAfter(before, "inviteFriend") != null));
		assertEquals("13800000000,", firstAfter(before, "inviteFriend").get("newPassword"));
	}

	@Test
	public void installCheckRestartedWithNoIntentKeepsRunning() {
		CheckInstallService service = Robolectric.buildService(CheckInstallService.class).create().get();
		// as Android restarts a sticky service after its process was killed
		service.onStartCommand(null, 0, 1);
		assertTrue(service.pendingInstalls.isEmpty());
	}

	@Test
	public void installCheckOfAFileThatIsNoPackageKeepsRunning() {
		CheckInstallService service = Robolectric.buildService(CheckInstallService.class).create().get();
		// missing.apk does not exist, so it cannot be read as a package, and the install list must
		// stay empty.
		Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckInstallService.class)
				.putExtra("fileName", "missing.apk").putExtra("msg_code", "801");
		service.onStartCommand(start, 0, 1);
		assertTrue(service.pendingInstalls.isEmpty());
	}

	@Test
	public void accountStateWithNoIdCardStoredIsHandled() {
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		CaiboApp.getInstance().setCurrentAccount(account);
		BackgroundService service = Robolectric.buildService(BackgroundService.class).create().get();
		// handled to the identity report's send, with no ID card to lower-case
		service.listener.handleMessage(android.os.Message.obtain(null, 0, 406, 0, accountStateAskingForTheIdentityReport()));
	}

	/** The account state (406) that asks for the identity report: not real-named, no phone bound, no activity fee yet. */
	public static AuthStatus accountStateAskingForTheIdentityReport() {
		AuthStatus status = new AuthStatus();
		status.userStatus = "1";
		status.authentication = "0";
		status.bindMobile = "1";
		status.activityFee = "0";
		status.accessToken = "";
		return status;
	}
}
