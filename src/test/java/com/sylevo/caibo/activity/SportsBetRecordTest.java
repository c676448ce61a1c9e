package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Message;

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
 * Bet record detail (my lottery and bet records job). Binary answers are handed to onResult as the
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
}
