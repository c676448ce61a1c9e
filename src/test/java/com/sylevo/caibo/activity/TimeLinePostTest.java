/*
 * Tests the community timeline screens under Robolectric against a local backend that is started
 * once for the class. Some tests drive real activities and wait with waitFor, because answers
 * arrive on the engine's own thread. Others build an activity without creating it, set its fields
 * by hand, and push answers straight into TimeLineMessageCallback or TimelineAdapter. Each test
 * that needs a signed-in user sets the account itself on the shared CaiboApp instance.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.RequestGroup;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Community timeline: a post sent from the write screen comes back in the square's timeline. */
@RunWith(RobolectricTestRunner.class)
public class TimeLinePostTest {

	/**
	 * Every test here sends requests, so the backend must be listening before the first test.
	 */
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/** Runs the main looper until the condition holds (the engine answers on its own thread). */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// The condition is checked before each round, so a condition that already holds costs no
		// wait. After 200 rounds of about 50 ms, roughly ten seconds, the loop gives up without
		// failing, and the caller's own assertion reports the result.
		for (int i = 0; i < 200 && !done.call(); i++) {
			// Idling with a zero delay runs only the main-looper tasks that are already due. This
			// lets answers posted from the engine's thread be handled before the next check.
			ShadowLooper.idleMainLooper(0, java.util.concurrent.TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
	}

	@Test
	public void sentPostShowsUpInThePlazaTimeline() throws Exception {
		LotteryInfo account = new LotteryInfo();
		// The final check compares the returned post's userId with this id, so the send must go
		// out as user 1000.
		account.userId = "1000";
		CaiboApp.getInstance().setCurrentAccount(account);
		// Appending nanoTime makes the text unique to this run, so a post left on the backend by
		// an earlier run cannot match the content check.
		String text = "今天的双色球 " + System.nanoTime();

		final SendblogActivity write = Robolectric.buildActivity(SendblogActivity.class,
				SendblogActivity.createBlogIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
		write.contentEdit.setText(text);
		// Clicking the title bar's right button sends the post. The screen finishing is the only
		// sign of success that the test waits for.
		write.layout.rightButton.performClick();
		waitFor(() -> write.isFinishing());
		assertTrue("send did not succeed", write.isFinishing());

		// The square's screen cannot open here: CaiboDatabaseDao reads its timeline through a
		// projection whose column names the first commit hides (empty literals), so its cursor query
		// fails. The square's own first-page request (TimeLinePlazaActivity.requestFirstPage) is sent
		// instead and its parsed answer checked.
		final java.util.concurrent.LinkedBlockingQueue<Object> answers = new java.util.concurrent.LinkedBlockingQueue<Object>();
		// The callback runs on the engine's thread, so a blocking queue carries its answer to the
		// test thread. Both onResult and onAlert add exactly one entry, so the poll returns as
		// soon as either one fires.
		RequestSender.getInstance().sendPlazaTopicList(new RequestGroup() {
			@Override
			public void onResult(int what, int type, int extra, Object data) {
				// LinkedBlockingQueue rejects null, so a missing answer is queued as a string. The
				// instanceof check then fails with a readable message.
				answers.add(data == null ? "no data" : data);
			}

			@Override
			public void onAlert(int what, int type, int extra, Object data) {
				answers.add("failed " + what);
			}
		});
		// poll returns null if nothing arrives within 20 seconds, and the assertion below then
		// fails with "null" in its message.
		Object answer = answers.poll(20, java.util.concurrent.TimeUnit.SECONDS);
		assertTrue("no timeline answer: " + answer, answer instanceof Tweet[]);
		Tweet[] page = (Tweet[]) answer;
		assertTrue(page.length > 0);
		// The check expects the post just sent to come first, so the first page must list the
		// newest post at index 0.
		Tweet first = page[0];
		assertEquals(text, first.content);
		assertEquals("1000", first.userId);
	}

	@Test
	public void questionButtonsShowOnlyUnderTheEventAdministratorsComments() {
		// A plain set-up Activity gives the adapter a context and a window. isShown is true only
		// for views attached to a window whose parents are all visible.
		android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		android.widget.LinearLayout list = new android.widget.LinearLayout(screen);
		screen.setContentView(list);
		java.util.ArrayList<TopicPost> comments = new java.util.ArrayList<TopicPost>();
		// The two comments differ only in nickname, so any difference in their buttons comes from
		// the name alone.
		for (String name : new String[] { "活动管理员", "demo" }) {
			TopicPost comment = new TopicPost();
			comment.nickName = name;
			comment.content = "下期看好大号";
			comment.vip = "0";
			comments.add(comment);
		}
		TimelineAdapter adapter = new TimelineAdapter(screen, comments);
		// A null convertView makes the adapter build a new row for each position, so the two rows
		// share no views.
		android.view.View admin = adapter.getView(0, null, list);
		android.view.View user = adapter.getView(1, null, list);
		list.addView(admin);
		list.addView(user);
		assertTrue(admin.findViewById(R.id.weibo_question_bt1).isShown());
		assertFalse(user.findViewById(R.id.weibo_question_bt1).isShown());
		assertFalse(user.findViewById(R.id.weibo_question_bt4).isShown());
	}

	@Test
	public void postOpenedSignedOutOffersItsMenuAfterASignInFromIt() throws Exception {
		// Signing out first makes the page load as a guest before any account exists.
		CaiboApp.getInstance().setCurrentAccount(null);
		org.robolectric.android.controller.ActivityController<BlogDetailsActivity> page = Robolectric.buildActivity(
				BlogDetailsActivity.class,
				BlogDetailsActivity.createTopicIntent(RuntimeEnvironment.getApplication(), "1", -1)).setup();
		// The topic with id "1" has loaded once tweet is non-null, so the menu below has a post to
		// act on.
		waitFor(() -> page.get().tweet != null);
		// Pausing and stopping, then signing in, then restarting and resuming mirrors a return
		// from a sign-in screen. The resume path has to pick up the new account for the delete
		// button to open the menu dialog.
		page.pause().stop();
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		CaiboApp.getInstance().setCurrentAccount(account);
		page.restart().resume();
		page.get().findViewById(R.id.blogdetails_delete).performClick();
		assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void topicListWithNoPostsStopsItsRefreshSpinner() throws Exception {
		// The toast count is taken before the screen opens, so the wait ends on a toast raised by
		// this screen's answer rather than an earlier one.
		final int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
		final WeiBoListActivity list = Robolectric.buildActivity(WeiBoListActivity.class,
				new android.content.Intent(RuntimeEnvironment.getApplication(), WeiBoListActivity.class)
						.putExtra("blogtype", "无此话题")).setup().get();
		// the stand-in has no post of this topic: the answer is an empty list
		waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
		assertFalse("the refresh spinner still turns", list.listView.isRefreshing());
	}

	@Test
	public void volumeKeyOnABlogListOpenedFromTheHomeOpensNoHome() {
		// the list's own cache query cannot run here (hidden projection), so the screen is not created
		TimeLineBlogListActivity list = Robolectric.buildActivity(TimeLineBlogListActivity.class,
				TimeLineBlogListActivity.createHomeIntent(RuntimeEnvironment.getApplication(), "1000", "demo")).get();
		// backToHome is set by hand because the activity is only built, never created.
		list.backToHome = true;
		list.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
				new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP));
		// The volume key must start no activity at all, not even the home screen that backToHome
		// would point to.
		assertEquals(null, org.robolectric.Shadows.shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void favouritesRefreshedTwiceHoldOnePageAndRestartPaging() {
		TimeLineFavListActivity favourites = Robolectric.buildActivity(TimeLineFavListActivity.class,
				TimeLineFavListActivity.createIntent(RuntimeEnvironment.getApplication(), "1000", "demo")).get();
		// The callback reads these fields from a screen that was never created, so they are filled
		// in directly.
		favourites.currentUser = "1000";
		favourites.userId = "1000";
		Tweet post = new Tweet();
		post.topicId = "1";
		TimeLineMessageCallback answers = new TimeLineMessageCallback(favourites);
		// Two answers of type 33 carry the same single post, with request codes 1 and 2. The
		// expected outcome is pageIndex 1 and one stored row, so the second refresh must replace
		// the first page's rows and reset paging rather than append.
		answers.onResult(1, 33, 0, new Tweet[] { post });
		answers.onResult(2, 33, 0, new Tweet[] { post });
		assertEquals(1, favourites.pageIndex);
		// The count is limited to rows owned by user 1000 with type 2 and tag 1000, which are the
		// rows these favourites answers store.
		android.database.Cursor rows = com.sylevo.caibo.database.CaiboDbHelper.getInstance(favourites).getReadableDatabase()
				.rawQuery("SELECT COUNT(*) FROM caibo WHERE belongto = '1000' AND type = 2 AND tag = '1000'", null);
		rows.moveToFirst();
		assertEquals(1, rows.getInt(0));
		rows.close();
	}

	@Test
	public void favouritesRefreshWithNoNetworkStopsItsRefreshSpinner() {
		TimeLineFavListActivity favourites = Robolectric.buildActivity(TimeLineFavListActivity.class,
				TimeLineFavListActivity.createIntent(RuntimeEnvironment.getApplication(), "1000", "demo")).get();
		// created is set by hand so the callback treats the screen as ready, and a fresh pull list
		// with an empty adapter is wrapped in the helper.
		favourites.created = true;
		com.handmark.pulltorefresh.library.PullToRefreshListView list = new com.handmark.pulltorefresh.library.PullToRefreshListView(favourites);
		favourites.listHelper = new com.zentarex.widget.ListRefreshHelper((byte) 3, list,
				new android.widget.ArrayAdapter<String>(favourites, 0), null);
		// The list is put into the refreshing state first, so the assertion can show that the
		// callback ended it.
		list.setRefreshing();
		// 602: no network
		new TimeLineMessageCallback(favourites).handleMessage(android.os.Message.obtain(null, 602, 33, 0));
		assertFalse("the refresh spinner still turns", list.isRefreshing());
	}
}
