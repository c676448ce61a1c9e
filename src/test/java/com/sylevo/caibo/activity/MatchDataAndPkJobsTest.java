/*
 * Tests of the data screens: league tables, the hot-star groups, the PK contest's ranking, bet
 * list and records, and the basketball forecast. The backend is started once for the class. Most
 * tests build an activity and block in ScoreLiveHallTest.waitFor until a field that the answer
 * fills is set, then assert on adapter contents or on the parsed model. postedResult runs a
 * RequestTask on its own: it installs a callback that captures the result and feeds the task a
 * JSON answer.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.TeamRecord;
import com.sylevo.caibo.service.RequestSender;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** League table and the PK contest's ranking and bet records, against the stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MatchDataAndPkJobsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		// Runs once before every test in the class, so all screens share one running backend.
		BackendServer.startDefault();
	}

	@Test
	public void leagueTableListsTheConferencesTeams() throws Exception {
		final LeagueRankActivity screen = Robolectric.buildActivity(LeagueRankActivity.class,
				LeagueRankActivity.createIntent(RuntimeEnvironment.getApplication(), "9301")).setup().get();
		// westListView is set only once the table answer has been handled, so waiting on it waits
		// for the data.
		ScoreLiveHallTest.waitFor(() -> screen.westListView != null);
		assertEquals(3, screen.westListView.getAdapter().getCount());
		TeamRecord first = (TeamRecord) screen.westListView.getAdapter().getItem(0);
		assertEquals("凯尔特人", first.teamName);
		assertEquals("0.760", first.winRate);
		TeamRecord last = (TeamRecord) screen.westListView.getAdapter().getItem(2);
		assertEquals("7.0", last.winPoor);
		// The main looper is run so the list lays out its rows. A last visible position of 2 means
		// all three rows fit on the screen.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, screen.westListView.getLastVisiblePosition());
	}

	@Test
	public void footballLeagueTableIsOneListOnTheScreen() throws Exception {
		final LeagueRankActivity screen = Robolectric.buildActivity(LeagueRankActivity.class,
				LeagueRankActivity.createIntent(RuntimeEnvironment.getApplication(), "9001")).setup().get();
		ScoreLiveHallTest.waitFor(() -> screen.allListView != null);
		shadowOf(Looper.getMainLooper()).idle();
		// A football table fills a single list (allListView), and all four rows are visible once
		// it is laid out.
		assertEquals(4, screen.allListView.getAdapter().getCount());
		assertEquals("阿森纳", ((TeamRecord) screen.allListView.getAdapter().getItem(0)).teamName);
		assertEquals(3, screen.allListView.getLastVisiblePosition());
	}

	@Test
	public void hotStarGroupWithNoPlayersKeepsTheOtherGroupsUnderTheirTitles() throws Exception {
		final StrategyHotStarActivity screen = Robolectric.buildActivity(StrategyHotStarActivity.class).setup().get();
		java.util.Map<String, java.util.List<com.sylevo.caibo.model.HotStarItem>> groups = new java.util.HashMap<>();
		for (int i = 0; i < 3; i++) {
			com.sylevo.caibo.model.HotStarItem item = new com.sylevo.caibo.model.HotStarItem();
			item.groupKey = "榜" + i;
			// Group 0 is the only one without data, and each group holds one item keyed "榜" plus
			// its index.
			item.hasData = i != 0;
			groups.put(String.valueOf(i), new java.util.ArrayList<>(java.util.Collections.singletonList(item)));
		}
		// Only obj is set on the message, so onResult must take the groups from obj.
		android.os.Message msg = new android.os.Message();
		msg.obj = groups;
		screen.onResult(805, msg);
		android.widget.ExpandableListAdapter adapter = screen.expandableListView.getExpandableListAdapter();
		// The empty group shows no children, and group 2 still holds its own item, so the empty
		// group does not shift the later groups.
		assertEquals(0, adapter.getChildrenCount(0));
		assertEquals("榜2", ((com.sylevo.caibo.model.HotStarItem) adapter.getChild(2, 0)).groupKey);
	}

	@Test
	public void dailyHotStarAnswerObjectWithTwoDaysGivesBothGroups() {
		// The answer is an array holding one object with two date keys. The groups come out as "0"
		// and "1" in the answer's order, and the empty day still gets an item that carries its
		// date as groupKey. The raw Map cast is needed because postedResult returns Object.
		java.util.Map<String, java.util.List<com.sylevo.caibo.model.HotStarItem>> groups = (java.util.Map) postedResult(
				com.sylevo.caibo.task.RequestTask.newFollowRequest(null),
				"[{\"2026-12-14\":[{\"nickName\":\"看球不语\"}],\"2026-12-13\":[]}]");
		assertEquals(2, groups.size());
		assertEquals("看球不语", groups.get("0").get(0).nickName);
		assertEquals("2026-12-13", groups.get("1").get(0).groupKey);
	}

	/** What the task posts to its callback for the given answer. */
	static Object postedResult(com.sylevo.caibo.task.RequestTask task, String answer) {
		// A one-element array lets the anonymous callback store the result. The value is returned
		// right after handleResponse, so a result posted later would come back as null.
		final Object[] posted = new Object[1];
		task.setCallback(new com.zentarex.transaction.RequestGroup() {
			public void onResult(int taskId, int requestCode, int resultCode, Object result) {
				posted[0] = result;
			}

			// Alerts are ignored, so an answer that goes to onAlert makes postedResult return
			// null.
			public void onAlert(int taskId, int requestCode, int resultCode, Object result) {
			}
		});
		task.handleResponse(answer);
		return posted[0];
	}

	@Test
	public void pkRankingListsTheWinnersOfTheNewestDrawnIssue() throws Exception {
		final PKLotteryRankActivity screen = Robolectric.buildActivity(PKLotteryRankActivity.class).setup().get();
		// The ranking is filled asynchronously, so the test waits until the list is non-empty.
		ScoreLiveHallTest.waitFor(() -> !screen.newRankItems.isEmpty());
		// in 26149 three bets had every match right (看球不语 with a double pick); 冷门猎手 missed two
		assertEquals(3, screen.newRankItems.size());
		assertEquals("5000", screen.newRankItems.get(0).awardMoney);
	}

	@Test
	public void pkBetIsKeptAndListedInTheIssuesRecords() throws Exception {
		final PKBetRecordActivity first = Robolectric.buildActivity(PKBetRecordActivity.class,
				PKBetRecordActivity.newJoinedIntent(RuntimeEnvironment.getApplication())).setup().get();
		ScoreLiveHallTest.waitFor(() -> !first.getIssueData("26150").isEmpty());
		// The count before the bet is taken once the first screen has loaded the issue's records.
		int before = first.getIssueData("26150").size();
		// The bet goes through the first screen's data callback. A second screen built afterwards
		// must then list it.
		RequestSender.getInstance().sendPkBet(first.getDataCallback(), "26150", "1000", "3,1,0,3,1,3,0,1,3,3,1,0,3,3", "2");
		final PKBetRecordActivity again = Robolectric.buildActivity(PKBetRecordActivity.class,
				PKBetRecordActivity.newJoinedIntent(RuntimeEnvironment.getApplication())).setup().get();
		ScoreLiveHallTest.waitFor(() -> again.getIssueData("26150").size() > before);
		assertEquals(before + 1, again.getIssueData("26150").size());
		// The new record sits at index before, so it is appended after the records that were
		// already there.
		BetOrder kept = again.getIssueData("26150").get(before);
		assertEquals("演示用户", kept.nickName);
		// All fourteen picks are single choices, so the bet counts as 1.
		assertEquals(1, kept.betCount);
		assertTrue(kept.betNumber.startsWith("3,1,0"));
	}

	@Test
	public void pkBetListShowsEachMatchsDayAndStartTime() throws Exception {
		final PKBetActivity screen = Robolectric.buildActivity(PKBetActivity.class, new android.content.Intent(
				RuntimeEnvironment.getApplication(), PKBetActivity.class).putExtra("", "26150")).setup().get();
		ScoreLiveHallTest.waitFor(() -> !screen.items.isEmpty());
		// the first match of 26150 starts 2026-12-20 19:00
		android.view.View row = screen.adapter.getView(0, null, screen.listView);
		assertEquals("12-20 19:00", ((ListItemViewHolder) row.getTag()).bottomTextTwo.getText().toString());
	}

	@Test
	public void basketballForecastShowsTheTeamsPastAndComingMatches() throws Exception {
		final BasketballForcastActivity screen = Robolectric.buildActivity(BasketballForcastActivity.class,
				BasketballForcastActivity.newIntent(RuntimeEnvironment.getApplication(), "9301")).setup().get();
		// forecastData stays null until the forecast answer has been parsed.
		ScoreLiveHallTest.waitFor(() -> screen.forecastData != null);
		// 勇士 99:104 湖人 on 12-12 is their one meeting; 湖人 then lost to 掘金 and meet 凯尔特人 next
		assertEquals(1, screen.forecastData.historyMatches.size());
		assertEquals("1", screen.forecastData.historyWin);
		assertEquals(2, screen.forecastData.hostRecent.size());
		assertEquals("凯尔特人", screen.forecastData.hostFuture.get(0).guestName);
		// The European odds for key "214" are kept as the raw JSON array text, not split into
		// values.
		assertEquals("[\"1.62\",\"2.15\",\"1.70\",\"2.05\"]", screen.forecastData.europeOdds.get("214"));
	}
}
