/*
 * Three independent checks against the local BackendServer. On three screens the title's right
 * button must start the expected next activity. The network check on MoreItemsActivity must report
 * a successful connection to this machine. CooperationActivity must be declared exported.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.widget.EditText;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Parts that now meet: the title's right buttons, the network check, the partners' entry. */
@RunWith(RobolectricTestRunner.class)
public class TitleButtonsAndRequestsTest {

	/**
	 * Starts the backend once for the whole class.
	 */
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void titleRightButtonsOpenTheirNextScreen() throws Exception {
		// Signed out, so the square's right button is expected to lead to LoginActivity.
		CaiboApp.getInstance().setCurrentAccount(null);
		// the square's timeline screen (TimeLinePlazaActivity) stops at the hidden cache projection; this one opens
		WeiBoListActivity square = Robolectric.buildActivity(WeiBoListActivity.class).setup().get();
		square.findViewById(R.id.titleBtnRight).performClick();
		// getNextStartedActivity only pops the intent Robolectric recorded; the next screen is
		// never created.
		assertEquals(LoginActivity.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());

		SearchEditActivity search = Robolectric.buildActivity(SearchEditActivity.class,
				SearchEditActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
		((EditText) search.findViewById(R.id.EditText_searchedit)).setText("faq");
		// The query is typed first, and the click must then start SearchResultActivity.
		search.findViewById(R.id.titleBtnRight).performClick();
		assertEquals(SearchResultActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

		MatchraffleActivity points = Robolectric.buildActivity(MatchraffleActivity.class).setup().get();
		// This screen's right control is an image button, hence its own id.
		points.findViewById(R.id.titleImgBtnRight).performClick();
		assertEquals(ShuoMing_Jifen.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void networkCheckPingsThisMachine() throws Exception {
		MyLotteryRecordsTest.login();
		final MoreItemsActivity screen = Robolectric.buildActivity(MoreItemsActivity.class).setup().get();
		screen.findViewById(R.id.network_detection).performClick();
		// The network check answers asynchronously; the wait polls the label until the success
		// text for the loopback address appears, and the assertion repeats the check so a failure
		// prints the label's actual text.
		ScoreLiveHallTest.waitFor(() -> screen.networkText.getText().toString().contains("127.0.0.1 连接成功"));
		assertTrue(screen.networkText.getText().toString(), screen.networkText.getText().toString().contains("127.0.0.1 连接成功"));
	}

	@Test
	public void partnersEntryIsOpenToOtherApps() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getActivityInfo reads the activity's declaration from the merged manifest, so this
		// checks the exported flag as declared, not the runtime behaviour.
		assertTrue(context.getPackageManager().getActivityInfo(new ComponentName(context, CooperationActivity.class), 0).exported);
	}
}
