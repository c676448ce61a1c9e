/*
 * Robolectric tests of the strategy, live-video, calculator, match-detail and forecast screens
 * against the BackendServer, which is started once per class. The network tests build a screen and
 * then call waitFor, shared with ScoreLiveHallTest, until the answer has reached a field or a
 * view; the assertions follow that wait. The live-video tests also drive the screen's handler
 * directly and feed a JSON answer through a request to check how it is read. The texts helper
 * collects every TextView's text under a view, so the forecast pages can be checked by content
 * without knowing their layout ids.
 */
package com.sylevo.caibo.activity;

import static com.sylevo.caibo.activity.ScoreLiveHallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.backend.BackendServer;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Strategy screens (daily jingcai picks, forecast lotteries, hot themes), the live video schedule, the football forecast, goal notices and the calculator's choice dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DailyPicksAndStandingsTest {

	/**
	 * It runs once, before the first test of the class.
	 */
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void dailyPicksShowTheIssuesMatchesWithTheirOddsChance() throws Exception {
		final TianTianJingCaiActivity screen = Robolectric.buildActivity(TianTianJingCaiActivity.class,
				TianTianJingCaiActivity.createIntent(RuntimeEnvironment.getApplication(), "20261215")).setup().get();
		// The screen counts as loaded once its 4x1 list has at least one row.
		waitFor(() -> screen.mr4x1List.getChildCount() > 0);
		assertEquals("天天问答", screen.ttwdTitle.getText().toString());
		// 国米 to win at 2.30 against 3.10 and 3.00: 40% of the odds' chances
		assertEquals("40", ((TextView) screen.ttwdList.getChildAt(0).findViewById(R.id.ttjc_versus_item_tv_percent)).getText().toString());
		// The fifth row of the 4x1 list shows its bet picks separated by a space.
		assertEquals("胜 平", ((TextView) screen.mr4x1List.getChildAt(4).findViewById(R.id.ttjc_mr4x1_item_tv_touzhu)).getText().toString());
	}

	@Test
	public void liveVideoShowsTheMatchBeingPlayed() throws Exception {
		final Cp365BiSaiZhiBo screen = Robolectric.buildActivity(Cp365BiSaiZhiBo.class, new Intent()).setup().get();
		// groupedPrograms stays null until the schedule answer has been handled.
		waitFor(() -> screen.groupedPrograms != null);
		assertEquals("意甲 国米VS米兰", screen.titleView.getText().toString());
		assertEquals("直播", screen.textButton.getText().toString());
	}

	@Test
	public void liveVideoWithNoMatchBeingPlayedSaysSo() throws Exception {
		final Cp365BiSaiZhiBo screen = Robolectric.buildActivity(Cp365BiSaiZhiBo.class, new Intent()).setup().get();
		waitFor(() -> screen.groupedPrograms != null);
		java.util.Map<String, java.util.List<com.sylevo.caibo.model.TextEntry>> programs = new java.util.HashMap<>();
		programs.put("now", new java.util.ArrayList<>());
		((BiSaiHandler) screen.requestCallback).handleMessage(android.os.Message.obtain(null, 0, 401, 0, programs));
		assertEquals("获取地址失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void liveVideoAnswerWithTwoMatchesBeingPlayedKeepsEachOne() {
		// postedResult passes the JSON through the history request and returns the object that
		// request posts: a map from each date to its entries.
		Object posted = MatchDataAndPkJobsTest.postedResult(com.sylevo.caibo.task.RequestTask.newHistoryRequest(null),
				"[{\"date\":\"now\",\"data\":[{\"url_a\":\"a\",\"content\":\"意甲 国米VS米兰\"},"
				+ "{\"url_a\":\"b\",\"content\":\"西甲 皇马VS巴萨\"}]}]");
		java.util.List<com.sylevo.caibo.model.TextEntry> now = ((java.util.Map<String, java.util.List<com.sylevo.caibo.model.TextEntry>>) posted).get("now");
		assertEquals("意甲 国米VS米兰", now.get(0).name);
		// Each entry's url_a is kept in time and its content in name. The second entry's "b" shows
		// that both entries were kept.
		assertEquals("b", now.get(1).time);
	}

	@Test
	public void liveVideoFetchesTheStreamAddressOfTheMatchBeingPlayed() throws Exception {
		final Cp365BiSaiZhiBo schedule = Robolectric.buildActivity(Cp365BiSaiZhiBo.class, new Intent()).setup().get();
		waitFor(() -> schedule.groupedPrograms != null);
		schedule.liveButton.performClick();
		final LiveVedioActivity live = Robolectric.buildActivity(LiveVedioActivity.class,
				shadowOf(schedule).getNextStartedActivity()).setup().get();
		waitFor(() -> live.liveUrl != null);
		// the fetcher joined to the screen's handler reads the address page of url_a
		assertTrue(live.liveUrl, live.liveUrl.startsWith("rtsp://") && live.liveUrl.endsWith("/live/9101.sdp"));
		// its wait closes, and the play button that plays the address is on the screen
		waitFor(() -> !live.logoWaitDialog.isShowing());
		// getGlobalVisibleRect is true only if some part of the play button is visible on screen.
		assertTrue(!live.logoWaitDialog.isShowing() && live.playButton.getGlobalVisibleRect(new android.graphics.Rect()));
	}

	@Test
	public void calculatorsChoiceDialogsSetTheCounts() throws Exception {
		final BounsCalActivity screen = Robolectric.buildActivity(BounsCalActivity.class,
				BounsCalActivity.newIntent(RuntimeEnvironment.getApplication(), "001")).setup().get();
		// The button's final text is taken as the sign that the calculator has finished loading.
		waitFor(() -> screen.calcBonusButton.getText().toString().equals("计算我的奖金"));
		screen.redBetRow.performClick();
		// The grid is looked up through the dialog's window because it belongs to the dialog's
		// layout, not the activity's.
		GridView grid = (GridView) screen.dltRedBetDialog.getWindow().findViewById(R.id.choose_num_gv);
		grid.performItemClick(null, 1, 1);
		// The same okButton closes both choice dialogs.
		screen.okButton.performClick();
		screen.blueHitRow.performClick();
		grid = (GridView) screen.dltBlueHitDialog.getWindow().findViewById(R.id.choose_num_gv);
		grid.performItemClick(null, 1, 1);
		screen.okButton.performClick();
		// Choosing position 1 in each dialog gives a red bet count of 7 and a blue hit count of 1.
		assertEquals("7", screen.redBetCountText.getText().toString());
		assertEquals("1", screen.blueHitCountText.getText().toString());
	}

	@Test
	public void goalNoticeAskedForIsKeptForTheMatch() throws Exception {
		// not signed in: the screen's user is its stand-in id
		Intent intent = MatchDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "99999999999999999", "9101", "201",
				"20261215", "1");
		final MatchDetailsActivity first = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
		waitFor(() -> first.matchInfo != null);
		first.notifyRadio.performClick();
		// The notice radio asks for confirmation, and the positive button sends the request.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		// A second screen built from the same intent loads the match again, so a goalNotice of "1"
		// shows the server kept the request.
		final MatchDetailsActivity again = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
		waitFor(() -> again.matchInfo != null);
		assertEquals("1", again.matchInfo.goalNotice);
	}

	@Test
	public void matchDetailWithNoPlaySectionReadsAsNoTable() throws Exception {
		com.sylevo.caibo.match.MatchDetail detail = com.sylevo.caibo.match.MatchDetail.parse("{\"code\":\"1\",\"datas\":{}}");
		assertEquals("1", detail.code);
		// With an empty datas object, both tables are read as empty lists rather than null, since
		// size is called on each.
		assertEquals(0, detail.league.size() + detail.hostLeague.size());
	}

	@Test
	public void footballForecastShowsTheTeamsRecentRecordsAndLeagueTable() throws Exception {
		BetTicket ticket = new BetTicket();
		// The summary 9001 identifies the match that the forecast screen loads.
		ticket.summary = "9001";
		ticket.league = "英超";
		ticket.remark = "";
		final ForcastActivity screen = Robolectric.buildActivity(ForcastActivity.class,
				ForcastActivity.buildIntentForJc(RuntimeEnvironment.getApplication(), ticket, true, (byte) 1)).setup().get();
		// 阿森纳 won at 曼城 and drew 切尔西 before this match
		waitFor(() -> texts(screen.getWindow().getDecorView()).contains("近2场    1胜 1平 0负      胜率 50%"));
		assertEquals(true, texts(screen.getWindow().getDecorView()).contains("近2场    1胜 1平 0负      胜率 50%"));
		// Page 1 holds the league table, and page 3 below holds the written summary. Each page is
		// waited on separately because it loads after it is selected.
		screen.viewPager.setCurrentItem(1);
		waitFor(() -> texts(screen.getWindow().getDecorView()).contains("英超积分榜"));
		assertEquals(true, texts(screen.getWindow().getDecorView()).contains("英超积分榜"));
		screen.viewPager.setCurrentItem(3);
		final String brief = "阿森纳近2场1胜1平0负；切尔西近2场0胜2平0负；两队上次交手（2026-05-10）阿森纳0:0切尔西。";
		waitFor(() -> texts(screen.getWindow().getDecorView()).contains(brief));
		assertEquals(true, texts(screen.getWindow().getDecorView()).contains(brief));
	}

	@Test
	public void strategyListsTheLotteriesNextIssuesAndTheHotThemes() throws Exception {
		// Both screens are built before the wait, so their loads run at the same time and one wait
		// covers both.
		final StrategyForecastActivity forecasts = Robolectric.buildActivity(StrategyForecastActivity.class).setup().get();
		final StrategyTopicActivity topics = Robolectric.buildActivity(StrategyTopicActivity.class).setup().get();
		waitFor(() -> forecasts.forecastItems.size() > 0 && topics.topicOne.getText().toString().startsWith("#"));
		// 双色球's newest draw is 2026145
		assertEquals("2026146", forecasts.forecastItems.get(0).homeTeam);
		// the only theme the posts hold comes first
		assertEquals("#双色球#", topics.topicOne.getText().toString());
	}

	/** The texts of the text views under a view. */
	static java.util.List<String> texts(View view) {
		// The list is built depth-first, with a view's own text before its children's. Any
		// TextView subclass, such as a Button, is included.
		java.util.List<String> list = new java.util.ArrayList<String>();
		if (view instanceof TextView)
			list.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				list.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return list;
	}
}
