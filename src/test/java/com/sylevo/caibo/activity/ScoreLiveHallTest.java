/*
 * Checks the live-score screens under Robolectric against BackendServer. The hall keeps one
 * MatchListHelper per lottery type in listViews and the chosen issue per type in selectedIssues,
 * both keyed by a byte; tests wait for a list's adapter to exist before reading its rows. The
 * details screens are opened through their createIntent builders and polled until their match
 * fields fill, and some answers are handed to onResult directly. waitFor idles the main looper
 * before each 50 ms sleep, for at most 200 rounds.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.model.MatchEvent;
import com.sylevo.caibo.model.MatchInfo2;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.MatchAdapter;
import com.zentarex.widget.MatchListHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live scores: the hall lists the stand-in's matches of a lottery, and a match's details open. */
@RunWith(RobolectricTestRunner.class)
public class ScoreLiveHallTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	@Test
	public void hallShowsTheZucaiMatchesOfTheNewestIssue() throws Exception {
		// not logged in, the hall opens on the zucai tab (type 2)
		final ScoreLiveHallActivity hall = Robolectric.buildActivity(ScoreLiveHallActivity.class).setup().get();
		// getItemAdapter stays null until the type 2 list has been filled, so it marks the first
		// answer as handled.
		waitFor(() -> hall.listViews.get((byte) 2).getItemAdapter() != null);
		MatchListHelper list = hall.listViews.get((byte) 2);
		MatchAdapter rows = list.getItemAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("阿森纳", rows.getMatches().get(0).homeTeam);
		assertEquals("26150", hall.selectedIssues.get((byte) 2));
		// The ListView's own count includes header and footer views; taking them off must leave
		// the same two rows the MatchAdapter holds.
		assertEquals(2, list.getListView().getAdapter().getCount() - list.getListView().getHeaderViewsCount()
				- list.getListView().getFooterViewsCount());
	}

	@Test
	public void refreshBringsTheLiveScoresOfTheMatchesShown() throws Exception {
		final ScoreLiveHallActivity hall = Robolectric.buildActivity(ScoreLiveHallActivity.class).setup().get();
		waitFor(() -> hall.listViews.get((byte) 2).getItemAdapter() != null);
		// the first row shown as started with an older score: the refresh (322) sends it as started
		final MatchInfo2 shown = hall.listViews.get((byte) 2).getItemAdapter().getMatches().get(0);
		// A non-empty startTime marks the row as started and homeScore 0 makes its score older
		// than the answer's, so the refresh has something to update.
		shown.startTime = "1";
		shown.homeScore = "0";
		// The refresh task is run directly instead of waiting for the hall to schedule it; its
		// answer is still polled for.
		new SynMatchTask(hall, "300").run();
		// The captured MatchInfo2 is updated in place, so this reference sees the new score
		// without re-reading the list.
		waitFor(() -> shown.homeScore.equals("2"));
		assertEquals("2", shown.homeScore);
		assertEquals("1", shown.awayScore);
		// the refresh answer carries no start time: the row keeps the one the list gave it
		assertEquals("2026-12-15 20:00", shown.matchTime);
		// The refresh updates rows rather than adding them, so the count stays at two.
		assertEquals(2, hall.listViews.get((byte) 2).getItemAdapter().getCount());
	}

	@Test
	public void matchDetailsComeFromTheBackend() throws Exception {
		final MatchDetailsActivity screen = Robolectric.buildActivity(MatchDetailsActivity.class,
				MatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "U1", "9001", "300", "26150", "2"))
				.setup().get();
		// matchInfo is set only when the details answer is handled.
		waitFor(() -> screen.matchInfo != null);
		MatchInfo2 match = screen.matchInfo;
		assertEquals("切尔西", match.awayTeam);
		assertEquals("2", match.homeScore);
		assertEquals("0", match.attentionFlag);
		// With attentionFlag 0 the notify switch is expected to stay hidden.
		assertFalse(screen.notifyRadio.isShown());
		// its goals and cards, each side's from the data file, listed under the teams
		assertEquals(3, match.hostEvents.length);
		assertEquals("1", match.hostEvents[2].eventType);
		assertEquals("帕尔默", match.guestEvents[0].playerName);
		assertEquals("萨卡", ((android.widget.TextView) screen.findViewById(com.sylevo.zgzcw.R.id.textView_matchInfo_player)).getText().toString());
	}

	@Test
	public void basketballDetailsShowTheOpeningOddsBesideTheCurrentOnes() throws Exception {
		final BasketBallMatchDetailsActivity screen = Robolectric.buildActivity(BasketBallMatchDetailsActivity.class,
				BasketBallMatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "20261215", "9301", "NBA"))
				.setup().get();
		// bigSmallAdapter being set marks the odds as loaded; the europ and asia adapters are read
		// after it.
		waitFor(() -> screen.bigSmallAdapter != null);
		// Each row is a String array: index 0 holds the opening odds and index 1 the current ones,
		// each a space-separated pair.
		assertEquals("1.62 2.15", ((String[]) screen.europAdapter.getItem(0))[0]);
		assertEquals("1.70 2.05", ((String[]) screen.europAdapter.getItem(0))[1]);
		assertEquals("-3.5", ((String[]) screen.asiaAdapter.getItem(0))[1]);
	}

	@Test
	public void basketballScoreWithNoRefreshIntervalKeepsTheDetailsOpen() throws Exception {
		final BasketBallMatchDetailsActivity screen = Robolectric.buildActivity(BasketBallMatchDetailsActivity.class,
				BasketBallMatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "20261215", "9301", "NBA"))
				.setup().get();
		waitFor(() -> screen.bigSmallAdapter != null);
		android.os.Message msg = new android.os.Message();
		// A score answer whose refreshtime is 0 is parsed with MatchScore.parse and handed to
		// onResult under 328.
		msg.obj = com.sylevo.lottery.bet.MatchScore.parse("{\"refreshtime\":0,\"state\":\"0\",\"action\":{}}");
		screen.onResult(328, msg);
		// A zero interval from the answer leaves refreshSeconds at 10 rather than setting it to 0.
		assertEquals(10, screen.refreshSeconds);
	}

	@Test
	public void myFollowsTabShowsNoIssuePicker() throws Exception {
		ServiceScreensJobTest.signIn("1000");
		final ScoreLiveHallActivity hall = Robolectric.buildActivity(ScoreLiveHallActivity.class).setup().get();
		hall.findViewById(1).performClick(); // 我的关注 (its id set to 1)
		// The follows tab is ready once infoView exists and is shown.
		waitFor(() -> hall.infoView != null && hall.infoView.isShown());
		// getRootView reaches the page holding that tab's list, where the issue controls are
		// looked up.
		View page = hall.listViews.get((byte) 1).getRootView();
		// the issue label and picker sit in relativeLayout_issue, which the my-follows tab hides
		assertFalse(page.findViewById(R.id.issuelist_button).isShown());
		assertTrue(hall.infoView.isShown());
		// On this tab the title's right button offers the cancel-follow action.
		assertEquals("取消关注", hall.layout.rightButton.getText().toString());
	}

	@Test
	public void matchEventsShowInTheScrollingPane() throws Exception {
		final MatchDetailsActivity screen = Robolectric.buildActivity(MatchDetailsActivity.class,
				MatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "U1", "9001", "300", "26150", "2"))
				.setup().visible().get();
		waitFor(() -> screen.matchInfo != null);
		MatchEvent goal = new MatchEvent();
		goal.eventType = "0";
		goal.minute = "23";
		goal.playerName = "萨卡";
		// The host events are replaced by a single goal and redrawn through showMatchDetails;
		// idling lets the pane lay out.
		screen.matchInfo.hostEvents = new MatchEvent[] { goal };
		screen.showMatchDetails(screen.matchInfo);
		shadowOf(Looper.getMainLooper()).idle();
		View row = screen.findViewById(R.id.textView_matchInfo_player);
		assertEquals("萨卡", ((android.widget.TextView) row).getText().toString());
		// getGlobalVisibleRect returns true only when part of the row lies inside the visible
		// window, so the scrolling pane really shows it.
		assertTrue(row.getGlobalVisibleRect(new Rect()));
	}
}
