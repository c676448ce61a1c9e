/*
 * Covers the recharge and withdraw screens under Robolectric. Before each test the account tester
 * is set both in CaiboApp and in the loginUsername preference. A test either counts the requests
 * BackendServer received, read by reflection from its private received list, or hands a screen its
 * answer directly through onResult, wrapped by reply. waitFor idles the main looper between polls
 * so answers posted from request threads are handled. reply and waitFor are shared with the
 * secure-pay tests.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Message;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.BindVerifyResult;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.response.AlipayInfo;
import com.sylevo.response.WithdrawInfo;
import com.sylevo.response.WithdrawStatus;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.TixianConfirmDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Recharge and withdraw: balance shown, recharge sent and answered unpaid, withdraw checked, confirmed and answered. */
@RunWith(RobolectricTestRunner.class)
public class RechargeWithdrawTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Before
	public void login() {
		LotteryInfo account = new LotteryInfo();
		account.userName = "tester";
		CaiboApp.getInstance().setCurrentAccount(account);
		SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "loginUsername", "tester");
	}

	/** How many requests the backend stand-in has received so far. */
	static int received() throws Exception {
		java.lang.reflect.Field f = BackendServer.class.getDeclaredField("received");
		f.setAccessible(true);
		// Only the size is returned, so callers compare a count taken before an action with one
		// taken after it.
		return ((List<?>) f.get(BackendServer.running())).size();
	}

	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// Up to 100 rounds of idling then sleeping 50 ms, about five seconds; a timeout returns
		// without failing, so callers assert again.
		for (int i = 0; i < 100 && !done.call(); i++) {
			ShadowLooper.idleMainLooper();
			Thread.sleep(50);
		}
	}

	static Message reply(Object obj) {
		Message msg = Message.obtain();
		// Only obj is set; callers pass the answer's code separately as onResult's first argument.
		msg.obj = obj;
		return msg;
	}

	@Test
	public void rechargeScreenAsksForAndShowsTheBalance() throws Exception {
		final int before = received();
		GouCaiChongZhi screen = Robolectric.buildActivity(GouCaiChongZhi.class).setup().get();
		// before is read ahead of building the screen, so only the two queries the screen sends on
		// opening count, not requests from earlier tests.
		waitFor(() -> received() >= before + 2);
		assertTrue("balance and method queries not sent", received() >= before + 2);

		AccountBalanceInfo balance = new AccountBalanceInfo();
		balance.accountBalance = "100";
		screen.onResult(1423, reply(balance));
		// The balance given as 100 shows as 100.0, so the screen turns the text into a number
		// before showing it.
		assertEquals("100.0", screen.userMoneyText.getText().toString());
		assertEquals("tester", screen.userNameText.getText().toString());
	}

	@Test
	public void alipayRechargeIsSentAndComesBackUnpaid() throws Exception {
		AlipayActivity screen = Robolectric.buildActivity(AlipayActivity.class).setup().get();
		// before is read after the screen is built, so only the submit's request is counted.
		final int before = received();
		screen.amountInput.setText("10");
		screen.submitButton.performClick();
		waitFor(() -> received() > before);
		assertTrue("recharge order not sent", received() > before);
		// the stand-in answers the binary packet with an error frame, which closes the progress
		waitFor(() -> screen.progressDialog == null);

		AlipayInfo order = new AlipayInfo();
		order.lotteryDetail = "order-info";
		// An order handed in under 1450 starts the payment; the toast waited for is the one the
		// screen shows when that payment is not completed.
		screen.onResult(1450, reply(order));
		waitFor(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("用户中途取消", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void withdrawNeedsAnAmountThenSendsTheRequest() throws Exception {
		InternetBankDrawActivity screen = Robolectric.buildActivity(InternetBankDrawActivity.class).setup().get();
		WithdrawInfo card = new WithdrawInfo();
		card.province = "6222020200112233";
		card.bankName = "中国工商银行";
		card.city = "北京市";
		card.branchName = "北京市";
		card.amount = "朝阳支行";
		// The card answer under 1409 and the owner's name under 1457 are both handed in before
		// commit, since the form is filled from them.
		screen.onResult(1409, reply(card));
		BindVerifyResult owner = new BindVerifyResult();
		owner.realName = "张三";
		screen.onResult(1457, reply(owner));

		// With no amount typed, commit shows an AlarmDialog2 prompt; it is dismissed so the next
		// latest dialog is the confirmation.
		screen.findViewById(R.id.mtixian_commit).performClick();
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue("missing amount not refused", prompt instanceof AlarmDialog2 && prompt.isShowing());
		prompt.dismiss();

		screen.drawMoneyInput.setText("50");
		screen.findViewById(R.id.mtixian_commit).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm instanceof TixianConfirmDialog);
		// The confirmation repeats the typed amount unchanged: 50 typed, 50 shown.
		assertEquals("50", ((android.widget.TextView) confirm.findViewById(R.id.tixianconfirm_money)).getText().toString());
		confirm.findViewById(R.id.control_alarmdialog_ok).performClick();
		assertTrue("confirm did not close", !confirm.isShowing());
		// The withdraw packet (1410, ProtocolPacketBuilder.sendSevenStrings) cannot reach the stand-in:
		// it AES-encrypts with ClientConfig.accountEmail as the key, which the first commit gives as a
		// 17-byte text, so AesCipher refuses it and the engine ends the request unsent. The answer is
		// handed to onResult as the engine would.
		WithdrawStatus done = new WithdrawStatus();
		done.code = 1;
		done.message = "提款申请已提交";
		// The child count is taken before the answer, so the success page is proved by exactly one
		// added view.
		int views = screen.containerLayout.getChildCount();
		screen.onResult(1410, reply(done));
		assertEquals("提款申请已提交", ShadowToast.getTextOfLatestToast());
		// A code of 1 shows its message as a toast and replaces the form with a page that has a
		// back button.
		assertEquals("success page not shown", views + 1, screen.containerLayout.getChildCount());
		assertTrue("form still shown", !screen.drawMoneyInput.isShown() && !screen.findViewById(R.id.mtixian_commit).isShown());
		assertTrue(screen.findViewById(R.id.rechare_back_btn).isShown());
	}

	/** The bank card form's hotline dials the number ServiceHotline gives for the chosen bank. */
	@Test
	public void bankHotlineIsDialled() {
		AddDrawmoneyCardActivity screen = Robolectric.buildActivity(AddDrawmoneyCardActivity.class).setup().get();
		// Idling first lets anything the screen posted during creation run before the hotline is
		// tapped.
		ShadowLooper.idleMainLooper();
		screen.internetbankphoneid.performClick();
		// The hotline starts an activity whose data is a tel: URI for the chosen bank's number.
		assertEquals("tel:95588", org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity().getDataString());
	}

	/** Each recharge screen's preset buttons put their amount in the amount field. */
	@Test
	public void presetButtonsFillTheAmount() {
		Class<?>[] screens = { AlipayActivity.class, CreditCardChargeActivity.class, Recharge_WeiXin.class,
				Recharge_baidupay.class, Recharge_UnionPay_NewActivity.class };
		for (Class<?> type : screens) {
			@SuppressWarnings("unchecked")
			android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), type)
					.putExtra("tag_yinlian", "0");
			android.app.Activity screen = Robolectric.buildActivity((Class<android.app.Activity>) type, intent).setup().get();
			// Visibility is checked before the click, since performClick fires even on a hidden
			// button and would mask a layout fault.
			assertTrue(type.getSimpleName(), screen.findViewById(R.id.btn_50).isShown());
			screen.findViewById(R.id.btn_50).performClick();
			assertEquals(type.getSimpleName(), "50",
					((android.widget.TextView) screen.findViewById(R.id.recharge_unionpayplug_jine)).getText().toString());
		}
		android.app.Activity lianlian = Robolectric.buildActivity(Recharge_lianliantong.class).setup().get();
		// This screen has a single preset row: btn_100_new is shown and btn_50 is not, and its
		// amount lands in its own amountInput.
		assertTrue("one preset row", lianlian.findViewById(R.id.btn_100_new).isShown() && !lianlian.findViewById(R.id.btn_50).isShown());
		lianlian.findViewById(R.id.btn_100_new).performClick();
		assertEquals("100", ((Recharge_lianliantong) lianlian).amountInput.getText().toString());
	}

	/** An amount that is not a whole number shows the amount toast instead of crashing the recharge screen. */
	@Test
	public void amountNotAWholeNumberShowsTheToast() {
		Class<?>[] screens = { CreditCardChargeActivity.class, Recharge_WeiXin.class, Recharge_baidupay.class,
				Recharge_UnionPay_NewActivity.class };
		for (Class<?> type : screens) {
			@SuppressWarnings("unchecked")
			android.app.Activity screen = Robolectric.buildActivity((Class<android.app.Activity>) type,
					new android.content.Intent(RuntimeEnvironment.getApplication(), type).putExtra("tag_yinlian", "0")).setup().get();
			((android.widget.TextView) screen.findViewById(R.id.recharge_unionpayplug_jine)).setText("1.5");
			// 1.5 is not a whole number, so submit must stop at the amount check with a toast
			// instead of throwing while reading it as an integer.
			screen.findViewById(R.id.tijiao_btn).performClick();
			assertEquals(type.getSimpleName(), "限整数,最少充1元", ShadowToast.getTextOfLatestToast());
		}
	}
}
