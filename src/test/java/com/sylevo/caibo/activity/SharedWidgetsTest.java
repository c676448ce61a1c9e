/*
 * Checks widgets that several screens use, each on a real screen built against the backend.
 * Asynchronous work is awaited through waitFor, which alternates real sleeps with runs of the main
 * looper until a condition holds. The hot-star test reads the backend's recorded requests through
 * pages() and scrolls to the list's end through lastItemShown. It also measures and lays out the
 * list by hand so that a synthetic drag can reach it. The other tests cover a Picasso portrait,
 * the cancel-all dialog, the float menu's label positions, and ImageUtils given a non-image file.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.HotStarItem;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The shared widgets on their screens: a Picasso image, a pull-to-refresh list, a dialog, the float menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedWidgetsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/** Runs the main looper (and its delayed posts, e.g. Picasso's batches) until the condition holds. */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Gives up after at most 200 rounds, about 10 s of real sleep and 50 s of looper time, and
		// does so silently. Each caller therefore asserts the state again afterwards. The real
		// sleep lets work off the main thread progress between looper runs.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		}
	}

	@Test
	public void portraitComesThroughPicassoFromTheBackend() throws Exception {
		LotteryInfo me = new LotteryInfo();
		// The signed-in account uses a different user id from the profile opened below ("1000").
		me.userId = "2000";
		me.nickName = "访客";
		CaiboApp.getInstance().setCurrentAccount(me);
		PersonalInformationActivity page = Robolectric.buildActivity(PersonalInformationActivity.class,
				PersonalInformationActivity.newIntent(CaiboApp.getInstance(), "1000", "演示用户", 1)).setup().get();
		final ImageView head = (ImageView) page.findViewById(R.id.user_header_image);
		// Waits until the image holds a 48-pixel-wide bitmap, not just any drawable.
		waitFor(() -> head.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 48);
		Bitmap portrait = ((BitmapDrawable) head.getDrawable()).getBitmap();
		assertEquals(48, portrait.getHeight());
		// The expected colour takes the low 24 bits of the nickname's hashCode as RGB and ORs in
		// 0xff000000 to make it fully opaque.
		assertEquals(0xff000000 | ("演示用户".hashCode() & 0xffffff), portrait.getPixel(20, 20));
	}

	@Test
	public void hotStarListRefreshesAndLoadsMoreOnlyAfterAFullPage() throws Exception {
		final NewBuyTogetherHotStarActivity screen = Robolectric.buildActivity(NewBuyTogetherHotStarActivity.class,
				NewBuyTogetherHotStarActivity.newIntent(CaiboApp.getInstance(), "26001", "108", "排列三", "")).setup().get();
		waitFor(() -> pages().size() == 1);
		// The first request has been recorded, and the sleep and idle let its answer reach the
		// screen before the end of the list is tested.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		// the stand-in knows no hot stars of 排列三: a short page, so reaching the list's end asks for nothing
		lastItemShown(screen);
		assertEquals(1, pages().size());

		// pulling down asks for the first page again; the title bar (titlebar.xml at wrap_content) takes the whole window here, so the list is
		// given the screen's size itself before the finger pulls it down
		for (int pass = 0; pass < 2; pass++) { // the second pass lays out what the first one sized
			// The whole tree is marked for layout first, so measure and layout are not skipped for
			// views that consider themselves already laid out.
			forceLayout(screen.listView);
			screen.listView.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
					android.view.View.MeasureSpec.makeMeasureSpec(700, android.view.View.MeasureSpec.EXACTLY));
			screen.listView.layout(0, 0, 480, 700);
		}
		long t = android.os.SystemClock.uptimeMillis();
		// The finger is dragged down from y 10 to y 600.
		float[] ys = { 10, 40, 120, 300, 600 };
		// Sends six events 20 ms apart: DOWN at y 10, MOVEs at 40, 120, 300 and 600, then UP at
		// 600, because the index is clamped to the last y.
		for (int i = 0; i <= ys.length; i++) {
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
					: i == ys.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100, ys[Math.min(i, ys.length - 1)], 0);
			screen.listView.dispatchTouchEvent(e);
			// Each event is recycled after it is dispatched because obtain takes events from a
			// shared pool.
			e.recycle();
		}
		waitFor(() -> pages().size() == 2);
		// The refresh asks for the first page again, endKey "1".
		assertEquals("1", pages().get(1));
		waitFor(() -> !screen.listView.isRefreshing());
		assertFalse(screen.listView.isRefreshing());

		// a full page (handed on as the engine would) makes the end of the list ask for the next one
		ArrayList<HotStarItem> page = new ArrayList<HotStarItem>();
		// Twenty items are what this test hands over as a full page.
		for (int i = 0; i < 20; i++) {
			HotStarItem star = new HotStarItem();
			star.nickName = "达人" + i;
			page.add(star);
		}
		screen.onResult(404, Message.obtain(null, 404, page));
		lastItemShown(screen);
		waitFor(() -> pages().size() == 3);
		assertEquals("3", pages().get(2)); // pages 1 and 2 are in
	}

	private static void forceLayout(android.view.View view) {
		// Recurses through every child so that no descendant keeps a cached layout.
		view.forceLayout();
		if (view instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
				forceLayout(((android.view.ViewGroup) view).getChildAt(i));
	}

	private static void lastItemShown(NewBuyTogetherHotStarActivity screen) {
		// Selects the last row of the inner ListView, then reports an idle scroll state directly,
		// since no real fling takes place.
		ListView list = screen.listView.getRefreshableView();
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		screen.listView.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The pages (endKey) of the hot-star requests the stand-in received for lottery 001. */
	@SuppressWarnings("unchecked")
	private static List<String> pages() throws Exception {
		// Reads the running server's private "received" list by reflection.
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("received");
		f.setAccessible(true);
		List<String> pages = new ArrayList<String>();
		// Iterates over a copy, so the loop works on a fixed snapshot of the requests. Only
		// hot-star requests with startKey "108", the key the screen was opened with, are kept.
		for (Map<String, String> r : new ArrayList<Map<String, String>>((List<Map<String, String>>) f.get(BackendServer.running())))
			if ("getHotStarByLottery".equals(r.get("action")) && "108".equals(r.get("startKey")))
				pages.add(r.get("endKey"));
		return pages;
	}

	@Test
	public void cancelAllDialogOpensFromTheButtonAndClosesOnItsButtons() {
		MyZhuihaoSurplusDetailActivity screen = Robolectric.buildActivity(MyZhuihaoSurplusDetailActivity.class,
				MyZhuihaoSurplusDetailActivity.newIntent(CaiboApp.getInstance(), "001", "Z100")).setup().get();
		// Each press of the button shows a fresh dialog, which is why the second round fetches the
		// latest dialog again.
		screen.chedanButton.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("是否全部撤销追号?", ((TextView) dialog.findViewById(R.id.control_alarmdialog_message)).getText().toString());
		dialog.findViewById(R.id.control_alarmdialog_cancel).performClick();
		assertFalse(dialog.isShowing());

		screen.chedanButton.performClick();
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again.isShowing());
		again.findViewById(R.id.control_alarmdialog_ok).performClick();
		assertFalse(again.isShowing());
	}

	@Test
	public void floatMenuCentresEachLabelUnderItsButton() {
		FloatMenuActivity menu = Robolectric.buildActivity(FloatMenuActivity.class).setup().get();
		// A second of looper time lets the menu finish laying out before positions are read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View button = menu.findViewById(R.id.floatmenu_imgbtn_search);
		View label = menu.findViewById(R.id.floatmenu_tv_search);
		assertTrue(label.getLeft() >= 0);
		// The centres may differ by 1 because width / 2 truncates. For example, a button at left
		// 40 with width 61 has its centre at 70.
		assertEquals(button.getLeft() + button.getWidth() / 2, label.getLeft() + label.getWidth() / 2, 1);
	}

	@Test
	public void aFileThatIsNoPictureDecodesToNothing() throws Exception {
		// The file has a .jpg suffix but holds plain text, and both decoders must return null for
		// it.
		java.io.File notAPicture = java.io.File.createTempFile("note", ".jpg");
		java.nio.file.Files.write(notAPicture.toPath(), "not a picture".getBytes("UTF-8"));
		assertEquals(null, com.sylevo.caibo.model.ImageUtils.decodeSampledBitmap(notAPicture.getPath(), 100, 100));
		assertEquals(null, com.sylevo.caibo.model.ImageUtils.decodeThumbnail(notAPicture.getPath(), 100, 100));
	}
}
