package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Message;

import com.sylevo.app.data.ZucaiOptionData;
import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.response.AccountSkimInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bet record detail and the sports pass-type rule. Binary answers are handed to onResult as the
 * transaction engine would (the stand-in cannot read the app's empty packet bodies).
 */
@RunWith(RobolectricTestRunner.class)
public class SportsBetRecordTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void betRecordDetailShowsTheBalanceAnswer() {
		LotteryInfo account = new LotteryInfo();
		account.issue = "1000";
		account.lotteryName = "demo";
		account.drawNumber = "演示用户";
		CaiboApp.getInstance().setCurrentAccount(account);
		Intent intent = MyBetRecordInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "P1", 0, "0", "", "", "201");
		MyBetRecordInfoActivity screen = Robolectric.buildActivity(MyBetRecordInfoActivity.class, intent).setup().get();
		AccountSkimInfo info = new AccountSkimInfo();
		info.accountBalance = "88.5";
		screen.onResult(1567, Message.obtain(null, 1567, info));
		assertEquals("88.5", screen.accountMoney.getText().toString());
	}

	@Test
	public void bankerPicksDropTheSmallerPassTypes() {
		// 设胆时只列 M串1，已选场数以内的才可选（四场玩法到 4串1）
		ZucaiOptionData.loadSmallOptions();
		assertEquals(3, ZucaiOptionData.currentOptions.size());
		assertEquals("2串1", ZucaiOptionData.currentOptions.get(0)[1]);
		assertTrue(ZucaiOptionData.getOptions(56).get(0)[1].equals("3串1"));
	}
}
