/*
 * Robolectric tests walk password recovery, news, notices, updates, posts, search, apps, chat,
 * feedback and push settings through their screens against one BackendServer started for the
 * class. Asynchronous answers are awaited with AccountJobTest.waitFor. The helpers sign in an
 * account, gather view texts, take the next started activity, and read the server's private
 * sentSms and news fields by reflection. Since the server and the app's current account are shared
 * across tests, tests count before acting, make their texts unique with System.nanoTime, and put
 * back any server data they change in finally blocks.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.service.ApplicationDownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Password recovery, news, notices, activities, the update check, a post's page and its comments,
 * user search, recommended apps and the customer-service chat, each through its screens against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceScreensJobTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		// Server state lasts across tests here, so checks compare against values read just before
		// an action rather than assuming empty lists.
		BackendServer.startDefault();
	}

	static void signIn(String userId) {
		// Only the id is set; every other account field keeps its default.
		LotteryInfo account = new LotteryInfo();
		account.userId = userId;
		CaiboApp.getInstance().setCurrentAccount(account);
	}

	/** The texts of the text views under a view, a line each. */
	static String texts(View view) {
		// The texts are joined with newlines so a single contains() call can look through a whole
		// dialog.
		return String.join("\n", DailyPicksAndStandingsTest.texts(view));
	}

	/** The activity the given one started next, waiting for the stand-in's answer. */
	static Intent nextStarted(Activity from) throws Exception {
		// getNextStartedActivity hands over each recorded start only once, so repeated calls
		// return later screens. The one-element array lets the waiting lambda keep the intent it
		// took.
		Intent[] next = new Intent[1];
		AccountJobTest.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
		assertNotNull("no screen opened from " + from.getClass().getSimpleName(), next[0]);
		return next[0];
	}

	/** The text messages the stand-in sent to phones (mobile, text): what the user reads on the phone. */
	static java.util.List<?> sentSms() throws Exception {
		// Each entry is read as a String[] of mobile and text by the callers, and the list grows
		// over the whole class run.
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("sentSms");
		f.setAccessible(true);
		return (java.util.List<?>) f.get(BackendServer.running());
	}

	static android.widget.CheckBox firstCheckBox(View view) {
		// This is a depth-first search in child order that returns the view itself or the first
		// CheckBox under it. A view that is not a ViewGroup ends the loop at once, and null comes
		// back when there is none.
		if (view instanceof android.widget.CheckBox)
			return (android.widget.CheckBox) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			android.widget.CheckBox found = firstCheckBox(((ViewGroup) view).getChildAt(i));
			if (found != null)
				return found;
		}
		return null;
	}

	/** The find-password code screen, reached from the first step with the user's name typed. */
	static FindPassWordChecking codeCheckingScreenFor(String userName) throws Exception {
		FindPassWordLogin name = Robolectric.buildActivity(FindPassWordLogin.class).setup().get();
		name.usernameInput.editText.setText(userName);
		name.nextButton.performClick();
		// The code screen is built from the intent the first step actually started, so its extras
		// are what the name step passed on.
		return Robolectric.buildActivity(FindPassWordChecking.class, nextStarted(name)).setup().get();
	}

	@Test
	public void passwordIsResetInThreeStepsAndTheNewOneLogsIn() throws Exception {
		FindPassWordChecking check = codeCheckingScreenFor("wangfang");
		// Earlier tests may have sent texts already, so the first message after this size is the
		// one this click causes.
		int sent = sentSms().size();
		check.getCodeButton.performClick();
		AccountJobTest.waitFor(() -> sentSms().size() > sent);
		String[] sms = (String[]) sentSms().get(sent);
		assertEquals("13900000001", sms[0]);

		// A surely wrong code is picked: if the message's digits are 000000 then 111111 is
		// entered, otherwise 000000. For example, digits 123456 lead to 000000.
		check.codeInput.editText.setText("000000".equals(sms[1].replaceAll("\\D", "")) ? "111111" : "000000");
		check.submitButton.performClick();
		AccountJobTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// A wrong code must only raise the toast and open no next screen.
		assertTrue(shadowOf(check).getNextStartedActivity() == null);

		// The code is every digit in the message text, so this relies on the text having no other
		// digits.
		check.codeInput.editText.setText(sms[1].replaceAll("\\D", ""));
		check.submitButton.performClick();
		FindPassWordChange change = Robolectric.buildActivity(FindPassWordChange.class, nextStarted(check)).setup().get();
		change.newPasswordView.editText.setText("new_pass7x");
		change.confirmPasswordView.editText.setText("new_pass7x");
		change.findViewById(com.sylevo.zgzcw.R.id.password_change_ok).performClick();
		// The change screen finishing is the only sign that the server took the new password.
		AccountJobTest.waitFor(() -> change.isFinishing());
		assertTrue("the new password was not taken", change.isFinishing());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.userNameEdit.setText("wangfang");
		login.passwordEdit.setText("new_pass7x");
		login.findViewById(com.sylevo.zgzcw.R.id.btn_login).performClick();
		AccountJobTest.waitFor(() -> login.isFinishing());
		// The nickname comes from the server's record for the logged-in user, which shows the new
		// password matched.
		assertEquals("王芳", CaiboApp.getInstance().getCurrentAccount().nickName);
	}

	@Test
	public void codeCountdownStoppedAndStartedAgainCountsOn() throws Exception {
		FindPassWordChecking check = codeCheckingScreenFor("wangfang");
		check.getCodeButton.performClick();
		// A value under 60 shows at least one tick has run, so the timer is live when it is
		// stopped.
		AccountJobTest.waitFor(() -> check.countdownSeconds < 60);
		check.countdownTimer.stop();
		// Ticks already posted run here, before the value is taken as the stopped point.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		final int stopped = check.countdownSeconds;
		check.countdownTimer.start();
		// a tick under way when it stopped may still come: two more show it counts again
		AccountJobTest.waitFor(() -> check.countdownSeconds <= stopped - 2);
		assertTrue("the countdown stays at " + check.countdownSeconds, check.countdownSeconds <= stopped - 2);
	}

	@Test
	public void newsNoticesAndActivitiesListTheDataFileItems() throws Exception {
		TweetNewsActivity news = Robolectric.buildActivity(TweetNewsActivity.class).setup().get();
		GongGaoActivity notices = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
		Cp365HuoDongListActivity activities = Robolectric.buildActivity(Cp365HuoDongListActivity.class).setup().get();
		// The three screens load separately, so the wait lasts until all three lists have data.
		AccountJobTest.waitFor(() -> news.pendingNews.size() > 0 && notices.notices.size() > 0 && activities.activityList.size() > 0);
		assertEquals("双色球2026145期开奖：头奖3注", news.pendingNews.get(0).title);
		assertEquals(3, news.pendingNews.size());
		assertEquals("系统维护公告", notices.notices.get(0).title);
		assertEquals("充值送彩金", activities.activityList.get(0).title);
	}

	@Test
	public void newsCoversOpenTheNoticesOrTheirPost() throws Exception {
		TweetNewsActivity news = Robolectric.buildActivity(TweetNewsActivity.class).setup().get();
		AccountJobTest.waitFor(() -> news.viewPager.getChildCount() >= 2);
		java.util.Map<String, View> covers = new java.util.HashMap<String, View>();
		// Covers are keyed by their tweet's newsType, and a later cover of the same type replaces
		// an earlier one in the map.
		for (int i = 0; i < news.viewPager.getChildCount(); i++)
			covers.put(((com.sylevo.caibo.model.Tweet) news.viewPager.getChildAt(i).getTag()).newsType, news.viewPager.getChildAt(i));
		// A type 2 cover opens the notices screen, while a type 3 cover opens the post's detail
		// page.
		covers.get("2").performClick();
		assertEquals(GongGaoActivity.class.getName(), nextStarted(news).getComponent().getClassName());
		covers.get("3").performClick();
		assertEquals(BlogDetailsActivity.class.getName(), nextStarted(news).getComponent().getClassName());
	}

	@Test
	public void newsCoversArrivingBeforeTheFirstLayoutSizeThePager() throws Exception {
		// Only create runs at first, so the news answer can arrive before the pager has ever been
		// laid out.
		org.robolectric.android.controller.ActivityController<TweetNewsActivity> controller = Robolectric.buildActivity(TweetNewsActivity.class).create();
		TweetNewsActivity news = controller.get();
		AccountJobTest.waitFor(() -> news.newsList.size() > 0);
		// The adapter is told of the data while the pager is still unsized; the later start,
		// resume and visible steps then give it its first layout.
		news.imageAdapter.notifyDataSetChanged();
		controller.start().resume().visible();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue("no cover shown", news.viewPager.getChildCount() > 0);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void newsRefreshWithAnotherCoverGivesItADot() throws Exception {
		TweetNewsActivity news = Robolectric.buildActivity(TweetNewsActivity.class).setup().get();
		AccountJobTest.waitFor(() -> news.newsList.size() == 2);
		// Two covers give two dots in the indicator.
		assertEquals(2, news.pointContainer.getChildCount());
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("news");
		f.setAccessible(true);
		java.util.List<String[]> rows = (java.util.List<String[]>) f.get(BackendServer.running());
		// The fourth column is the news type, and "3" makes this row a cover, the same column the
		// next test filters on.
		String[] cover = { "599", "竞彩周末加奖", "周末竞彩串关加奖。", "3", "2026-12-15", "", "" };
		rows.add(cover);
		try {
			// the user pulls the list down
			news.refreshCallback.onOpen();
			AccountJobTest.waitFor(() -> news.newsList.size() == 3);
			assertEquals(3, news.newsList.size());
			// a dot for each cover, the new third one's too
			assertEquals(3, news.pointContainer.getChildCount());
		} finally {
			// The server is shared, so the extra cover is removed again and later tests see the
			// original rows.
			rows.remove(cover);
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void newsRefreshWithNoCoverKeepsTheCarouselsPendingStepHarmless() throws Exception {
		TweetNewsActivity news = Robolectric.buildActivity(TweetNewsActivity.class).setup().get();
		AccountJobTest.waitFor(() -> news.newsList.size() == 2);
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("news");
		f.setAccessible(true);
		java.util.List<String[]> rows = (java.util.List<String[]>) f.get(BackendServer.running());
		// A copy keeps the full rows and their order so the finally block can put them back
		// exactly.
		java.util.List<String[]> before = new java.util.ArrayList<String[]>(rows);
		// Removing every row of type 3 leaves the refresh with no covers at all.
		rows.removeIf(r -> "3".equals(r[3]));
		try {
			// the user pulls the list down before the first auto-scroll step, 10 s after the first answer
			news.refreshCallback.onOpen();
			AccountJobTest.waitFor(() -> news.newsList.isEmpty());
			// Advancing the clock by ten seconds runs the carousel's pending auto-scroll step
			// while the cover list is empty.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
			assertEquals(0, news.newsList.size());
			// The three non-cover items are still loaded after that step has run.
			assertEquals(3, news.pendingNews.size());
		} finally {
			rows.clear();
			rows.addAll(before);
		}
	}

	@Test
	public void updateCheckTellsThisOlderVersionAboutTheNewerOne() throws Exception {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		about.findViewById(com.sylevo.zgzcw.R.id.check_update_btn).performClick();
		// a progress dialog shows first, then the answer's
		AccountJobTest.waitFor(() -> ShadowDialog.getLatestDialog() != null
				&& texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("软件更新"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no update dialog", dialog);
		String shown = texts(dialog.getWindow().getDecorView());
		// The dialog shows both the current and the newer version, plus the lines of the change
		// list.
		assertTrue(shown, shown.contains("当前版本:1.0, 发现新版本:2.0"));
		assertTrue(shown, shown.contains("1:新增竞彩篮球混合过关"));
	}

	@Test
	public void postOpensWithItsTextAndTakesACommentThatThenShows() throws Exception {
		signIn("1000");
		// The same intent opens the post again later, so the second page asks for the same post.
		Intent open = BlogDetailsActivity.createTopicIntent(RuntimeEnvironment.getApplication(), "1", -1);
		BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class, open).setup().get();
		AccountJobTest.waitFor(() -> post.tweet != null);
		assertEquals("#双色球# 蓝球连开小号，下期看好大号", post.tweet.content);

		// The nanoTime suffix keeps this comment apart from ones left by earlier runs against the
		// same server.
		String text = "同看大号 " + System.nanoTime();
		SendblogActivity write = Robolectric.buildActivity(SendblogActivity.class,
				SendblogActivity.createCommentIntent(RuntimeEnvironment.getApplication(), "1")).setup().get();
		write.contentEdit.setText(text);
		// The right title button sends the comment, and finishing means the server accepted it.
		write.layout.rightButton.performClick();
		AccountJobTest.waitFor(() -> write.isFinishing());
		assertTrue("the comment was not taken", write.isFinishing());

		BlogDetailsActivity again = Robolectric.buildActivity(BlogDetailsActivity.class, open).setup().get();
		AccountJobTest.waitFor(() -> again.comments.size() > 0);
		// The check reads the first comment as the newest one, with the nickname the server holds
		// for account 1000.
		TopicPost first = again.comments.get(0);
		assertEquals(text, first.content);
		assertEquals("演示用户", first.nickName);
	}

	@Test
	public void favouritedPostReopensWithItsCancelOffered() throws Exception {
		// signed in at the stand-in with the login's form (the post's page asks with no user), and
		// in the app; the login screen is left out, as its local account store is another job's
		java.net.HttpURLConnection login = (java.net.HttpURLConnection) new java.net.URL(
				com.sylevo.protocol.ProtocolPacketBuilder.serverHost + "loginUser").openConnection();
		// With output enabled, HttpURLConnection sends the body as a POST.
		login.setDoOutput(true);
		login.getOutputStream().write("username=demo&password=123456".getBytes("UTF-8"));
		assertEquals(200, login.getResponseCode());
		signIn("1000");
		Intent open = BlogDetailsActivity.createTopicIntent(RuntimeEnvironment.getApplication(), "2", -1);
		BlogDetailsActivity post = Robolectric.buildActivity(BlogDetailsActivity.class, open).setup().get();
		AccountJobTest.waitFor(() -> post.tweet != null);
		post.favoriteButton.performClick();
		// The favourite is sent only after the confirm button in the page's dialog is clicked.
		post.favoriteDialog.findViewById(com.sylevo.zgzcw.R.id.control_alarmdialog_ok).performClick();
		AccountJobTest.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

		BlogDetailsActivity again = Robolectric.buildActivity(BlogDetailsActivity.class, open).setup().get();
		AccountJobTest.waitFor(() -> again.tweet != null);
		again.favoriteButton.performClick();
		// On the reopened page, the button's pending action is cancel, so the server reported the
		// post as already a favourite.
		assertEquals(again.actionCancelFavorite, again.pendingAction);
	}

	@Test
	public void userIsFoundByName() throws Exception {
		SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
				SearchResultActivity.createIntent(RuntimeEnvironment.getApplication(), "王芳")).setup().get();
		AccountJobTest.waitFor(() -> search.items.size() > 0);
		// Exactly one user matches the searched name.
		assertEquals(1, search.items.size());
		assertEquals("wangfang", search.items.get(0).userName);
	}

	@Test
	public void recommendedAppsListADataFileAppWhoseDetailOpens() throws Exception {
		signIn("1000");
		ApplicationListActivity list = Robolectric.buildActivity(ApplicationListActivity.class).setup().get();
		AccountJobTest.waitFor(() -> list.apps.size() > 0);
		assertEquals("比分快报", list.apps.get(0).appName);

		// As Android does, binding to the download manager hands over the binder its onBind returns.
		Intent service = new Intent(RuntimeEnvironment.getApplication(), ApplicationDownloadService.class);
		// The detail screen binds to the download service, and this mapping gives it the binder
		// from a created service's onBind.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(service,
				service.getComponent(), Robolectric.buildService(ApplicationDownloadService.class).create().get().onBind(service));
		// The detail page is opened by the id of the first listed app.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class).putExtra("appId", list.apps.get(0).appInfoId);
		AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, open).setup().get();
		TextView name = detail.findViewById(com.sylevo.zgzcw.R.id.app_name);
		// The name stays empty until the server's answer fills it, so an empty name means not
		// loaded yet.
		AccountJobTest.waitFor(() -> name.getText().length() > 0);
		assertEquals("比分快报", name.getText().toString());
		// The size label is the server's size formatted with two decimals and an M suffix.
		assertEquals("5.00M", ((TextView) detail.findViewById(com.sylevo.zgzcw.R.id.app_size)).getText().toString());
	}

	@Test
	public void firstAppDownloadRecordsItsNewFile() throws Exception {
		String kept = DownloadManageActivity.downloadDir;
		// The static directory is pointed at a fresh temp folder, with a trailing slash since
		// paths are joined onto it. The finally block restores it because every later test shares
		// the field.
		DownloadManageActivity.downloadDir = java.nio.file.Files.createTempDirectory("download") + "/";
		try {
			// the download manager's record of a recommended app's file, before its first download starts
			assertEquals(0, com.zentarex.util.LotteryUtils.saveThumbRecord("801.apk", "801"));
			assertEquals("801.apk=801\n", new String(java.nio.file.Files.readAllBytes(
					java.nio.file.Paths.get(DownloadManageActivity.downloadDir, "thumb.txt")), "UTF-8"));
		} finally {
			DownloadManageActivity.downloadDir = kept;
		}
	}

	@Test
	public void customerServiceChatShowsTheMessageSent() throws Exception {
		signIn("1000");
		String text = "请问提款多久到账 " + System.nanoTime();
		// Read, not drawn (as in AccountJobTest): earlier tests' letters may hold pictures, whose rows are left unloaded.
		ServerFAQActivity chat = Robolectric.buildActivity(ServerFAQActivity.class).create().start().postCreate(null).resume().get();
		chat.contentEditText.setText(text);
		chat.sendButton.performClick();
		// The send counts as done once the input has been cleared.
		AccountJobTest.waitFor(() -> chat.contentEditText.getText().length() == 0);

		// A fresh screen reloads the chat from the server, so the message must come from the
		// server's record and not from the first screen.
		ServerFAQActivity reopened = Robolectric.buildActivity(ServerFAQActivity.class).create().start().postCreate(null).resume().get();
		AccountJobTest.waitFor(() -> {
			for (MailMessage m : reopened.messages)
				if (text.equals(m.content))
					return true;
			return false;
		});
		boolean shown = false;
		// The flag is ORed over every message, so any single match with sender 1000 is enough.
		for (MailMessage m : reopened.messages)
			shown |= text.equals(m.content) && "1000".equals(m.senderId);
		assertTrue("the sent message is not in the chat", shown);
	}
	@Test
	public void feedbackWithAPictureIsSentAfterThePictureIsUploaded() throws Exception {
		signIn("1000");
		// A type extra of 4 opens the writing screen as the feedback form, whose success toast is
		// checked below.
		Intent open = new Intent(RuntimeEnvironment.getApplication(), SendblogActivity.class).putExtra("type", (byte) 4);
		SendblogActivity feedback = Robolectric.buildActivity(SendblogActivity.class, open).setup().get();
		feedback.contentEdit.setText("投注记录页加载太慢");
		java.io.File picture = java.io.File.createTempFile("feedback", ".jpg");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
			// An 8 by 8 JPEG is written so the form has a real picture file to upload before it
			// sends the text.
			android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		feedback.showImage(picture.getPath());
		feedback.layout.rightButton.performClick();
		AccountJobTest.waitFor(() -> feedback.isFinishing());
		assertTrue("the feedback was not taken", feedback.isFinishing());
		assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushServiceCheckEndsInTheAccountsPushNotice() throws Exception {
		signIn("1000");
		SendNoticeSettings settings = Robolectric.buildActivity(SendNoticeSettings.class).setup().get();
		settings.findViewById(com.sylevo.zgzcw.R.id.checkButton).performClick();
		// The wait lasts until a dialog carries the account's push notice, since other dialogs may
		// show first.
		AccountJobTest.waitFor(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您的账号已经激活推送服务"));
		String shown = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
		assertTrue(shown, shown.contains("您的账号已经激活推送服务"));
	}

	/** The push settings the server keeps for user 1000, as the login reads them back (LoginHandle, ServiceTask 364). */
	static java.util.Map<?, ?> pushSettingsRead() throws Exception {
		// Each answer lands in the queue: the data on success, or a "failed" string with its code
		// on alert, so the assertion below can show what came.
		java.util.concurrent.LinkedBlockingQueue<Object> answers = new java.util.concurrent.LinkedBlockingQueue<Object>();
		com.sylevo.caibo.service.RequestSender.getInstance().sendPushStatusQuery(new com.zentarex.transaction.RequestGroup() {
			@Override
			public void onResult(int what, int type, int extra, Object data) {
				answers.add(data);
			}

			@Override
			public void onAlert(int what, int type, int extra, Object data) {
				answers.add("failed " + what);
			}
		}, "1000");
		// Polling waits up to 20 seconds and gives null if nothing arrived, which then fails the
		// Map check.
		Object read = answers.poll(20, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue("no push settings read: " + read, read instanceof java.util.Map);
		return (java.util.Map<?, ?>) read;
	}

	@Test
	public void savedPushSettingIsWhatTheNextReadShows() throws Exception {
		signIn("1000");
		// the switch as this phone holds it (the screen sends the stored switches)
		SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "ssqkj", true);
		SendNoticeSettings settings = Robolectric.buildActivity(SendNoticeSettings.class).setup().get();
		// The right title button sends the stored switches, and finishing means the server took
		// them.
		settings.layout.rightButton.performClick();
		AccountJobTest.waitFor(() -> settings.isFinishing());
		assertTrue("the setting was not saved", settings.isFinishing());

		// what the login reads back
		assertEquals(Boolean.TRUE, pushSettingsRead().get("ssqkj"));
	}

	@Test
	public void pushSwitchTurnedOnIsWhatTheServerKeeps() throws Exception {
		signIn("1000");
		// The switch starts off on the phone, so the row click below is what turns it on.
		SharedPrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "ssqkj", false);
		SendNoticeSettings settings = Robolectric.buildActivity(SendNoticeSettings.class).setup().get();
		settings.findViewById(com.sylevo.zgzcw.R.id.shangseqiuRelativeLayout).performClick();
		settings.layout.rightButton.performClick();
		AccountJobTest.waitFor(() -> settings.isFinishing());
		assertTrue("the setting was not saved", settings.isFinishing());

		assertEquals(Boolean.TRUE, pushSettingsRead().get("ssqkj"));
	}

	@Test
	public void smsPushSwitchIsWhatTheServerKeeps() throws Exception {
		signIn("1000");
		com.sylevo.caibo.SmsPushSettingActivity sms = Robolectric.buildActivity(com.sylevo.caibo.SmsPushSettingActivity.class).setup().get();
		// The screen's first CheckBox is the SMS switch here. Its change is awaited in preferences
		// because the setting is kept there once the server has answered.
		firstCheckBox(sms.getWindow().getDecorView()).setChecked(true);
		AccountJobTest.waitFor(() -> SharedPrefsUtil.getBooleanWithDefault(sms, "smspush", false));
		assertTrue(SharedPrefsUtil.getBooleanWithDefault(sms, "smspush", false));
	}

	@Test
	public void shareSettingsShowTheAccountsTheServerHoldsUnbound() throws Exception {
		signIn("1000");
		ShareSettingsActivity share = Robolectric.buildActivity(ShareSettingsActivity.class).setup().get();
		TextView sina = share.findViewById(com.sylevo.zgzcw.R.id.share_sina_tv);
		// The label starts with other text and changes only once the server's binding state
		// arrives.
		AccountJobTest.waitFor(() -> "未绑定".contentEquals(sina.getText()));
		assertEquals("未绑定", sina.getText().toString());
	}

	@Test
	public void smsInviteSkipsAContactWithNoNumberAndTextsTheOthers() {
		SMSInviteActivity invite = Robolectric.buildActivity(SMSInviteActivity.class).setup().get();
		// Contacts are "name:number" pairs split by commas, and the first one has an empty number.
		invite.linkmanEdit.setText("张三:,李四:13800000000");
		invite.sendButton.performClick();
		assertTrue(invite.isFinishing());
		// The last text went to the second contact's number, so the contact with no number was
		// passed over and sending still finished the screen.
		assertEquals("13800000000", shadowOf(android.telephony.SmsManager.getDefault())
				.getLastSentTextMessageParams().getDestinationAddress());
	}
}
