/*
 * Robolectric tests drive the profile page, bulk follow, identity form and city list against a
 * BackendServer started once for the class, with account 2000 signed in before each test. Answers
 * come back on another thread, so tests poll with waitFor, which sleeps and drains the main looper
 * until a condition holds. Follow results are checked on the server side by reading its private
 * follows set through reflection, where each follow is a "from>to" key.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.TitledTextLines;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.BackgroundJobsTest;
import com.sylevo.caibo.service.RequestDispatcher;
import com.sylevo.caibo.task.BetTask;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.request.ResultParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Hashtable;

/**
 * The profile and identity jobs: a user's page is read from the backend stand-in and its follow
 * button follows that user there; the identity form moves on to the phone step once the identity
 * is accepted.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

	/**
	 * The server is started once for all tests here, so anything one test records on it, such as
	 * follows or received requests, is still there for the next.
	 */
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/** Runs the main looper until the condition holds (the answer comes on another thread). */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// The condition is checked before each sleep, so an already true condition returns at
		// once. After 200 rounds of 50 ms, about ten seconds, the loop just stops without failing,
		// and the caller's assertions report what did not arrive.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			// Idling runs the work posted to the main thread, which is where the answers reach the
			// activities.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Before
	public void signIn() {
		// Only this account's id is used by the checks: it is the follower in followed("2000",
		// "1000").
		LotteryInfo me = new LotteryInfo();
		me.userId = "2000";
		me.nickName = "访客";
		me.userName = "guest";
		CaiboApp.getInstance().setCurrentAccount(me);
	}

	@Test
	public void profilePageShowsTheUserAndFollowsThem() throws Exception {
		Intent intent = PersonalInformationActivity.newIntent(CaiboApp.getInstance(), "1000", "演示用户", 1);
		final PersonalInformationActivity page = Robolectric.buildActivity(PersonalInformationActivity.class, intent)
				.setup().get();
		final Button action = (Button) page.findViewById(R.id.edit_or_attention_button);
		// The page fills userInfo only once the server's answer has been handled, so the view
		// checks below wait for it.
		waitFor(() -> page.userInfo != null);
		assertEquals("演示用户", ((TextView) page.findViewById(R.id.nickname)).getText().toString());
		// Before any follow the button carries the follow label, not the cancel label.
		assertEquals(page.getText(R.string.mattention).toString(), action.getText().toString());

		action.performClick();
		// The follow is confirmed when the page's own record turns attentionStatus to 1, after
		// which the label becomes the cancel one.
		waitFor(() -> page.userInfo.attentionStatus == 1);
		assertEquals(page.getText(R.string.mCanelAttention).toString(), action.getText().toString());
		assertTrue(followed("2000", "1000"));
	}

	@Test
	public void followingSeveralUsersSendsTheirIds() throws Exception {
		// BetTask 151 is made as the single follow (135) is: the account, then the users to follow
		TransactionEngine engine = new TransactionEngine();
		// Without this listener the engine has nothing that sends the queued task or parses the
		// result.
		engine.setListener(new RequestDispatcher(engine, new ResultParser()));
		// Requests from earlier tests are already in the server's log, so only those after this
		// count are searched.
		final int before = BackgroundJobsTest.received().size();
		engine.enqueue(BetTask.createWithData(engine, 151, "2000", "1000,1001"));
		// A one-element array lets the lambda store what it found, since a lambda may only use
		// effectively final locals.
		final java.util.Map<String, String>[] sent = new java.util.Map[1];
		waitFor(() -> (sent[0] = BackgroundJobsTest.firstAfter(before, "saveMoreAttentions")) != null);
		// The comma-separated ids go out unchanged in the ticket parameter.
		assertEquals("1000,1001", sent[0].get("ticket"));
	}

	private static boolean followed(String from, String to) throws Exception {
		// Reflection reads the running server's private follows set. For example, followed("2000",
		// "1000") looks up the key "2000>1000".
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("follows");
		f.setAccessible(true);
		return ((java.util.Set<?>) f.get(BackendServer.running())).contains(from + ">" + to);
	}

	@Test
	public void acceptedIdentityMovesTheFormToThePhoneStep() {
		// The identity card entry is empty, so the form starts on the identity step with the phone
		// step not yet reached.
		Hashtable<String, String> table = new Hashtable<String, String>();
		table.put("mobile", "13800000001");
		table.put("true_name", "张三");
		table.put("user_id_card", "");
		Intent intent = MyIdentityInfoActivity.createIntent(CaiboApp.getInstance(), MyIdentityInfoActivity.MODE_FULL,
				table, (byte) 0);
		MyIdentityInfoActivity form = Robolectric.buildActivity(MyIdentityInfoActivity.class, intent).setup().get();
		// The code button is hidden while the form is still on the identity step.
		assertFalse(form.getCodeButton.isShown());

		// the identity submit (LoginTask 791) answers success with arg 0
		form.codeCallback.onResult(0, 791, 0, "");
		// The callback's view changes are posted, so the looper is drained before they are
		// checked.
		shadowOf(Looper.getMainLooper()).idle();

		// Once the identity step is accepted, the title changes, submit is hidden, the code button
		// shows and the name field is locked.
		assertEquals("验证手机号码", form.layout.titleText.getText().toString());
		assertEquals(View.GONE, form.submitButton.getVisibility());
		assertTrue(form.getCodeButton.isShown());
		assertFalse(form.trueNameEdit.isEnabled());
	}

	@Test
	public void cityListShowsTheCitiesAndReturnsTheChosenOne() {
		SetLocationActivity screen = Robolectric.buildActivity(SetLocationActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		// The adapter's items are provinces, each holding its cities as lines.
		assertEquals("上海", ((TitledTextLines) list.getAdapter().getItem(1)).getTitle());
		shadowOf(list).performItemClick(1);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(screen.isFinishing());
		// Choosing the first city of the province at position 1 returns province 2 (position plus
		// one) and city 2, the city's place counted from 1 in the flat city list.
		assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("province", 0));
		assertEquals(2, shadowOf(screen).getResultIntent().getIntExtra("city", 0));
	}

	/** A city of a later province comes back as its place (from 1) in the file's flat city order, as the listener's offsets count it. */
	@Test
	public void cityIndexCountsTheFileInTheListenersOrder() {
		SetLocationActivity screen = Robolectric.buildActivity(SetLocationActivity.class).setup().get();
		ListView list = (ListView) screen.findViewById(android.R.id.list);
		// This rebuilds the flat city order by joining every province's lines in adapter order.
		java.util.List<String> flat = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			flat.addAll(java.util.Arrays.asList(((TitledTextLines) list.getAdapter().getItem(i)).splitLines()));
		}
		shadowOf(list).performItemClick(30);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		int city = shadowOf(screen).getResultIntent().getIntExtra("city", 0);
		// Position 30 and its fourth city give a one-based index, so city - 1 must point at that
		// same city in the flat list.
		assertEquals(screen.selectedCity.splitLines()[3], flat.get(city - 1));
	}
}
