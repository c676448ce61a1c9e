package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.lottery.response.SearchPageRequest;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.zgzcw.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Bet record detail (my lottery and bet records job). Binary answers are handed to onResult as the
 * transaction engine would (the stand-in cannot read the app's empty packet bodies).
 */
@RunWith(RobolectricTestRunner.class)
public class SportsBetRecordTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/** Signs demo in and opens the details of that record. */
	private static MyBetRecordInfoActivity openSignedIn(String projectNumber, String lotteryId) {
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		account.userName = "demo";
		account.nickName = "演示用户";
		CaiboApp.getInstance().setCurrentAccount(account);
		Intent intent = MyBetRecordInfoActivity.createIntent(RuntimeEnvironment.getApplication(), projectNumber, 0, "0", "", "", lotteryId);
		return Robolectric.buildActivity(MyBetRecordInfoActivity.class, intent).setup().get();
	}

	@Test
	public void betRecordDetailShowsTheBalanceAnswer() {
		MyBetRecordInfoActivity screen = openSignedIn("P1", "201");
		AccountSkimInfo info = new AccountSkimInfo();
		info.accountBalance = "88.5";
		screen.onResult(1567, Message.obtain(null, 1567, info));
		assertEquals("88.5", screen.accountMoney.getText().toString());

		// 参与合买 while the share panel is open closes the panel and buys nothing
		screen.findViewById(R.id.mybetrcordinfo_btn_joinhemai).performClick();
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.GONE, screen.animatedPanel.getVisibility());
	}

	/** A number-lottery record not yet drawn: its basics, the draw countdown; no 北单 notes, no more-content tip. */
	@Test
	public void numberLotteryRecordShowsBasicsAndDrawCountdown() {
		MyBetRecordInfoActivity screen = openSignedIn("P2", "001");
		BetRecordInfo record = new BetRecordInfo();
		record.systemTime = "2026-12-15 10:00";
		record.projectNumber = "P2";
		record.creatorNickName = "演示用户";
		record.betMoney = "4";
		record.betWay = "单式";
		record.betNumber = "2";
		record.betMultiple = "3";
		record.ticketState = "出票成功";
		record.winState = "未开奖";
		record.seriesNumber = "";
		record.lotteryId = "001";
		record.buyWay = "代购";
		record.privacyKind = "0";
		record.drawNumber = "";
		record.isDrawn = "0";
		record.drawTime = "2天3小时";
		record.issue = "2026146";
		record.playWayId = "00";
		record.showAtButton = "0";
		record.usAward = "0";
		record.outOrderId = "";
		record.creationMethod = "";
		record.awardOptimize = "";
		record.betTime = "2026-12-15 09:00";
		record.buyDeadline = "";
		record.forecastAward = "";
		record.bonusTime = "";
		record.chaseInfo = "";
		screen.onResult(1571, Message.obtain(null, 1571, record));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.mybetrecordinfo_ll_basic_bottom).getVisibility());
		assertEquals("3", screen.basicMultipleText.getText().toString());
		assertTrue(screen.findViewById(R.id.mybetrecordinfo_ll_shuzicai_kaijiang).isShown());
		assertEquals(View.GONE, screen.findViewById(R.id.mybet_shuoming_ll).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.tv_morebetcontenttips).getVisibility());
	}

	/** A 大乐透 line with no comma in either part, read with the empty plan, gives its one line. */
	@Test
	public void colonBetLineWithoutCommasIsReadWithTheEmptyPlan() {
		java.util.ArrayList<String> chunks = new java.util.ArrayList<String>();
		chunks.add("0102030405_:_0607");
		assertEquals(1, com.sylevo.lottery.bet.BetLineParser.parseColonBets(chunks, "").size());
	}

	@Test
	public void betRecordDetailAsksForTheRecordOnOpenAndOnPullDown() {
		Intent intent = MyBetRecordInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "P1", 0, "0", "", "", "201");
		// the request sent stays in the screen's cache until its answer is handled, when the main looper runs next
		ActivityController<MyBetRecordInfoActivity> controller = Robolectric.buildActivity(MyBetRecordInfoActivity.class, intent).create();
		BaseResponse opened = controller.get().getCacheFor(1571);
		assertTrue(opened instanceof SearchPageRequest);
		MyBetRecordInfoActivity screen = controller.start().postCreate(null).resume().visible().get();

		// the pull-down's listener, as the pull view calls it when the finger lets go
		new PullDownRefreshListener(screen).onRefresh(screen.pullRefreshScrollView);
		assertTrue(screen.getCacheFor(1571) instanceof SearchPageRequest);
		assertNotSame(opened, screen.getCacheFor(1571));
	}
}
