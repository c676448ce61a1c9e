package com.sylevo.caibo.activity;

import static com.sylevo.caibo.activity.NumberDrawJobsTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.match.MatchDetail;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The daily jingcai picks, the live video schedule, a football league table, goal notices and the calculator's choice dialogs. */
@RunWith(RobolectricTestRunner.class)
public class DailyPicksAndStandingsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void dailyPicksShowTheIssuesMatchesWithTheirOddsChance() throws Exception {
		final TianTianJingCaiActivity screen = Robolectric.buildActivity(TianTianJingCaiActivity.class,
				TianTianJingCaiActivity.createIntent(RuntimeEnvironment.getApplication(), "20261215")).setup().get();
		waitFor(() -> screen.mr4x1List.getChildCount() > 0);
		assertEquals("天天问答", screen.ttwdTitle.getText().toString());
		// 国米 to win at 2.30 against 3.10 and 3.00: 40% of the odds' chances
		assertEquals("40", ((TextView) screen.ttwdList.getChildAt(0).findViewById(R.id.ttjc_versus_item_tv_percent)).getText().toString());
		assertEquals("胜 平", ((TextView) screen.mr4x1List.getChildAt(4).findViewById(R.id.ttjc_mr4x1_item_tv_touzhu)).getText().toString());
	}

	@Test
	public void liveVideoShowsTheMatchBeingPlayed() throws Exception {
		final Cp365BiSaiZhiBo screen = Robolectric.buildActivity(Cp365BiSaiZhiBo.class, new Intent()).setup().get();
		waitFor(() -> screen.groupedPrograms != null);
		assertEquals("意甲 国米VS米兰", screen.titleView.getText().toString());
		assertEquals("直播", screen.textButton.getText().toString());
	}

	@Test
	public void footballLeagueTableRanksTheTeamsByPoints() throws Exception {
		final MatchDetail[] got = new MatchDetail[1];
		// the league table page's request (ForcastRangeFragment.lazyLoad): 824 for the match
		RequestSender.getInstance().sendAction(new BaseMessageCallback() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 == 824)
					got[0] = (MatchDetail) msg.obj;
			}
		}, "9001");
		waitFor(() -> got[0] != null);
		assertEquals("1", got[0].code);
		assertEquals("阿森纳", got[0].league.get(0).teamName);
		assertEquals("36", got[0].league.get(0).score);
		assertEquals("切尔西", got[0].league.get(3).teamName);
		// the away team's overall, home and away rows
		assertEquals("4", got[0].leagueGuest.get(0).num);
		assertEquals("14", got[0].leagueGuest.get(1).score);
	}

	@Test
	public void calculatorsChoiceDialogsSetTheCounts() throws Exception {
		final BounsCalActivity screen = Robolectric.buildActivity(BounsCalActivity.class,
				BounsCalActivity.newIntent(RuntimeEnvironment.getApplication(), "001")).setup().get();
		waitFor(() -> screen.calcBonusButton.getText().toString().equals("计算我的奖金"));
		screen.redBetRow.performClick();
		GridView grid = (GridView) screen.dltRedBetDialog.getWindow().findViewById(R.id.choose_num_gv);
		grid.performItemClick(null, 1, 1);
		screen.okButton.performClick();
		screen.blueHitRow.performClick();
		grid = (GridView) screen.dltBlueHitDialog.getWindow().findViewById(R.id.choose_num_gv);
		grid.performItemClick(null, 1, 1);
		screen.okButton.performClick();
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
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
		final MatchDetailsActivity again = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup().get();
		waitFor(() -> again.matchInfo != null);
		assertEquals("1", again.matchInfo.goalNotice);
	}
}
