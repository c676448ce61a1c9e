/*
 * Tests for the my-lottery, points-exchange and bet-record screens, plus a StringUtil check. Each
 * screen test first sets a fixed account with login(), builds the screen, and then passes a
 * hand-built model object to onResult with the screen's request code, as the transaction engine
 * would deliver it. The assertions read the formatted view text and which rows are visible.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.response.BetRecord;
import com.sylevo.response.BetRecordListResponse;
import com.sylevo.strutil.StringUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My lottery and bet records. The stand-in cannot answer the binary packets these screens send
 * (their body is empty, see BackendServer), so the answers are handed to the screens' onResult as
 * the transaction engine would.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLotteryRecordsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/**
	 * Called before each screen is built, so the screen starts with an account in CaiboApp and a
	 * stored login type.
	 */
	static void login() {
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		account.userName = "demo";
		account.nickName = "演示用户";
		CaiboApp.getInstance().setCurrentAccount(account);
		// A login through LoginHandle (or the home screen's first start) stores the login type.
		SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "logintype", "0");
	}

	@Test
	public void myLotteryShowsTheAccountBalance() {
		login();
		MyLotteryActivity screen = Robolectric.buildActivity(MyLotteryActivity.class).setup().get();
		AccountBalanceInfo info = new AccountBalanceInfo();
		info.isBuy = "";
		// A balance of "100.5" must be shown with two decimals, as "100.50".
		info.accountBalance = "100.5";
		// A reward of "0" is shown as "--", and its row is hidden while the freeze row stays
		// visible.
		info.reward = "0";
		info.freezeCash = "2";
		info.withdrawCash = "0.5";
		screen.onResult(1423, Message.obtain(null, 1423, info));
		assertEquals("100.50", screen.accountMoneyView.getText().toString());
		assertEquals("--", screen.awardMoneyView.getText().toString());
		assertEquals("余额", screen.titleAccountMoneyView.getText().toString());
		assertTrue("a zero reward's row shows", !screen.awardMoneyView.isShown() && screen.freezeMoneyView.isShown());
	}

	@Test
	public void pointsExchangeShowsEachPrizeInItsOwnRow() {
		login();
		MyJifenExchange screen = Robolectric.buildActivity(MyJifenExchange.class,
				MyJifenExchange.newIntent(RuntimeEnvironment.getApplication(), "300")).setup().get();
		com.sylevo.app.ticket.ListItemData prize = new com.sylevo.app.ticket.ListItemData();
		// The title is the prize amount, the subtitle its points price and the detail how many
		// have exchanged it. These feed "彩金10元", the 500-point check and "7人已兑换".
		prize.setTitle("10");
		prize.setSubtitle("500");
		prize.setDetail("7");
		com.sylevo.response.JifenPrizeListResponse list = new com.sylevo.response.JifenPrizeListResponse();
		list.getItems().add(prize);
		screen.onResult(1611, Message.obtain(null, 1611, list));
		// The one prize is shown in the second slot's views (tenText, changeBtnTwo), and the first
		// button stays hidden.
		assertTrue(screen.tenText.isShown() && screen.changeBtnTwo.isShown() && !screen.changeBtnOne.isShown());
		assertEquals("彩金10元", screen.tenText.getText().toString());
		assertEquals("7人已兑换", screen.changeNumTwo.getText().toString());
		// The intent gave 300 points, which is less than the 500 the prize costs, so its button is
		// not clickable.
		assertTrue("300 points bought a 500-point prize", !screen.changeBtnTwo.isClickable());
	}

	/**
	 * Every record is the same bet except for its date and order id, the only fields the grouping
	 * test reads.
	 */
	static BetRecord record(String date, String id) {
		BetRecord r = new BetRecord();
		r.date = date;
		r.orderId = id;
		r.lotteryName = "双色球";
		r.money = "2";
		r.state = "1";
		return r;
	}

	@Test
	public void betRecordsAreGroupedByDay() {
		login();
		Intent intent = BetRecordActivity.createIntent(RuntimeEnvironment.getApplication(), "demo", "演示用户", false, "1000", false);
		BetRecordActivity screen = Robolectric.buildActivity(BetRecordActivity.class, intent).setup().get();
		BetRecordListResponse page = new BetRecordListResponse();
		page.betList.add(record("2026-12-14 10:00", "a"));
		page.betList.add(record("2026-12-14 11:00", "b"));
		page.betList.add(record("2026-12-13 09:00", "c"));
		page.returnCount = 3;
		// returnCount matches the three records on the page.
		screen.onResult(1570, Message.obtain(null, 1570, page));
		// one header per day before its records
		assertEquals(5, screen.records.size());
		assertTrue(screen.records.get(0).isHeader);
		assertEquals("a", screen.records.get(1).orderId);
		assertEquals("b", screen.records.get(2).orderId);
		assertTrue(screen.records.get(3).isHeader);
		assertEquals("c", screen.records.get(4).orderId);
	}

	@Test
	public void removeAllDropsTheRepeatedPartOfABetLine() {
		// the 016 bet line's part between "-" and "+" is taken out before its numbers are split
		assertEquals("0102+05", StringUtil.removeAll("0102-0304+05", "-0304"));
	}
}
