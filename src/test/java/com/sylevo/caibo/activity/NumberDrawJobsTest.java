/*
 * Tests for the number-lottery screens: the draw list, the bonus calculator, the ball miss counts
 * and the trend charts, checked against the backend's draws. Each test builds a screen for one
 * lottery code and blocks in waitFor until a field that the loaded draws set is filled, then
 * asserts on list entries, view text or visibility. textX finds where a view draws a given string
 * by handing view.draw a Canvas whose drawText only records the x position.
 */
package com.sylevo.caibo.activity;

import static com.sylevo.caibo.activity.ScoreLiveHallTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.sylevo.backend.BackendServer;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Draw list, bonus calculator and miss counts of the number screens, against the stand-in's draws. */
@RunWith(RobolectricTestRunner.class)
public class NumberDrawJobsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void drawListShowsTheLotterysDrawsNewestFirst() throws Exception {
		final LotteryListActivity screen = Robolectric.buildActivity(LotteryListActivity.class,
				LotteryListActivity.createIntent(RuntimeEnvironment.getApplication(), "002", "福彩3D")).setup().get();
		waitFor(() -> !screen.dataList.isEmpty());
		// its first page of 20 of the 30 draws
		assertEquals(20, screen.dataList.size());
		assertEquals("2026340", screen.dataList.get(0).issue);
		assertEquals("5,1,7", screen.dataList.get(3).numbers);
	}

	@Test
	public void calculatorPricesThePickedBallsAgainstTheDraw() throws Exception {
		final BounsCalActivity screen = Robolectric.buildActivity(BounsCalActivity.class,
				BounsCalActivity.newIntent(RuntimeEnvironment.getApplication(), "001")).setup().get();
		// The button text is set once the screen's data has loaded, so the fields below are filled
		// only after that.
		waitFor(() -> screen.calcBonusButton.getText().toString().equals("计算我的奖金"));
		// as the issue and hit choices leave them: 2026145, 7 reds bet with 6 hit, the blue hit
		screen.issueText.setText("2026145期");
		screen.redBetCountText.setText("7");
		screen.redHitCountText.setText("6");
		screen.blueHitCountText.setText("1");
		screen.calcBonusButton.performClick();
		waitFor(() -> screen.bonusDialog != null);
		assertNotNull(screen.bonusDialog);
		// one bet of the first prize and six of the third (5 reds and the blue)
		assertEquals("1", screen.oneCountText.getText().toString());
		assertEquals("6", ((TextView) screen.bonusDialog.getWindow().findViewById(R.id.three_zhushu)).getText().toString());
		// Seven reds with six hit give C(7,6) = 7 bets: one has all six hit reds (first prize),
		// and six have five hit reds plus the blue (third prize), so the total is 7250000 + 6 ×
		// 3000 = 7268000.
		assertEquals(String.valueOf(7250000 + 6 * 3000), screen.bonusMoneyText.getText().toString());
	}

	@Test
	public void daletouCalculatorShowsItsSeventhAndEighthPrizes() throws Exception {
		final BounsCalActivity screen = Robolectric.buildActivity(BounsCalActivity.class,
				BounsCalActivity.newIntent(RuntimeEnvironment.getApplication(), "113")).setup().get();
		waitFor(() -> screen.calcBonusButton.getText().toString().equals("计算我的奖金"));
		// 2026144, the 5 reds and 2 blues bet with 3 reds hit: one bet of the eighth prize
		screen.issueText.setText("2026144期");
		// Only the red hit count is changed, and the bet counts keep the values the screen gives
		// them.
		screen.redHitCountText.setText("3");
		screen.calcBonusButton.performClick();
		waitFor(() -> screen.bonusDialog != null);
		assertEquals(android.view.View.VISIBLE, screen.eightRow.getVisibility());
		assertEquals("1", screen.eightCountText.getText().toString());
		assertEquals("5", screen.eightBonusText.getText().toString());
	}

	@Test
	public void shuangseqiuScreenShowsEachBallsMissCount() throws Exception {
		final GCShuangseqiuActivity screen = Robolectric.buildActivity(GCShuangseqiuActivity.class, new Intent())
				.setup().get();
		waitFor(() -> screen.detailList != null && !screen.detailList.isEmpty());
		// red 01 came up in 2026144, one draw back; 31 in the newest; blue 14 in 2026144, 02 never (30 draws)
		assertEquals(1, screen.getRedOptions().get(0).getSelectedIndex());
		assertEquals(0, screen.getRedOptions().get(30).getSelectedIndex());
		assertEquals(1, screen.getBlueOptions().get(13).getSelectedIndex());
		// Blue 02 (index 1) never came up in the 30 draws, so its count is the full 30.
		assertEquals(30, screen.getBlueOptions().get(1).getSelectedIndex());
	}

	@Test
	public void daletouTrendChartIsBuiltFromItsThirtyDraws() throws Exception {
		Intent intent = new Intent().putExtra("lotteryid", "113").putExtra("issukey", "");
		final GCBigLotteryActivity screen = Robolectric.buildActivity(GCBigLotteryActivity.class, intent).setup().get();
		// as the menu's 走势图 does
		screen.onMissionShown();
		waitFor(() -> screen.missionInitialized);
		assertTrue("no trend chart", screen.missionInitialized);
	}

	@Test
	public void daletouTrendChartKeepsItsIssueColumnInSightWhenScrolledAcross() throws Exception {
		Intent intent = new Intent().putExtra("lotteryid", "113").putExtra("issukey", "");
		final GCBigLotteryActivity screen = Robolectric.buildActivity(GCBigLotteryActivity.class, intent).setup().get();
		// as the menu's 走势图 does
		NumLotteryActivity.onMenuSelected(screen, screen.trendMenuText);
		// The test waits until the chart view has a width, because text positions are meaningful
		// only after layout.
		waitFor(() -> screen.redMissionView != null && screen.redMissionView.getWidth() > 0);
		// The first row's first second-item text is the string drawn in the issue column, and it
		// is used to find that column.
		String issue = screen.getRedRows().get(0).getSecondItems().get(0).text;
		float atRest = textX(screen.redMissionView, issue);
		((View) screen.redMissionView.getParent().getParent()).scrollTo(120, 0);
		assertEquals(atRest + 120, textX(screen.redMissionView, issue), 0.5f);
	}

	/** Where the view draws the given text across, as it draws itself. */
	private static float textX(View view, final String text) {
		// Stays -1 if the text is never drawn. If the text is drawn more than once, the last x
		// wins.
		final float[] x = { -1 };
		view.draw(new Canvas() {
			@Override
			public void drawText(String drawn, float left, float y, Paint paint) {
				if (drawn.equals(text)) {
					x[0] = left;
				}
			}
		});
		return x[0];
	}

	@Test
	public void threeDigitAndElevenFiveScreensBuildTheirTrendChartsFromThirtyDraws() throws Exception {
		final FuCai3DActivity fc3d = Robolectric.buildActivity(FuCai3DActivity.class,
				new Intent().putExtra("lotteryid", "002").putExtra("issukey", "")).setup().get();
		final PaiLieThreeActivity pl3 = Robolectric.buildActivity(PaiLieThreeActivity.class,
				new Intent().putExtra("lotteryid", "108").putExtra("issukey", "")).setup().get();
		final ShiYiXuanWuActivity syxw = Robolectric.buildActivity(ShiYiXuanWuActivity.class,
				new Intent().putExtra("lotteryid", "119").putExtra("issukey", "")).setup().get();
		// Only the eleven-five screen is waited for here. The loop below waits on each screen
		// separately.
		waitFor(() -> syxw.missionIssues != null);
		// as the menu's 走势图 does: each asks for 30 draws and builds its chart (hiding the bet rows) once it has them
		for (final NumLotteryActivity screen : new NumLotteryActivity[] { fc3d, pl3, syxw }) {
			screen.onMissionShown();
			// bottomLayout goes to GONE when a screen builds its chart, so its visibility tells
			// whether the chart was built.
			waitFor(() -> screen.bottomLayout.getVisibility() == android.view.View.GONE);
			assertEquals(screen.lotteryCode + ": no trend chart", android.view.View.GONE, screen.bottomLayout.getVisibility());
		}
	}

	@Test
	public void guangdongElevenFiveBallsShowTheirMissCounts() throws Exception {
		final ShiYiXuanWuActivity screen = Robolectric.buildActivity(ShiYiXuanWuActivity.class,
				new Intent().putExtra("lotteryid", "121").putExtra("issukey", "")).setup().get();
		// 08 came up three draws before the newest, 01 not in the last six
		waitFor(() -> screen.getRowItems(1).get(7).getSelectedIndex() == 3);
		assertEquals(3, screen.getRowItems(1).get(7).getSelectedIndex());
		assertEquals(6, screen.getRowItems(1).get(0).getSelectedIndex());
	}

	@Test
	public void happyTenMissCountsReachItsDataHandler() throws Exception {
		Intent intent = new Intent().putExtra("lotteryid", "011").putExtra("issukey", "");
		final HappyTenActivity screen = Robolectric.buildActivity(HappyTenActivity.class, intent).setup().get();
		// loadedFlag is set once the screen has loaded, after which its row missions can be read.
		waitFor(() -> screen.loadedFlag);
		assertTrue("the miss counts (805) never reached the screen's maps", screen.getRowMissions().size() > 0);
	}
}
