/*
 * Runs the bank-card recharge end to end under Robolectric. rechargeWithOrder signs in as tester
 * and hands the recharge screen a pay order under code 1604, which makes it start the Plugin
 * screen; Plugin in turn starts PayMain, and each hop is read with
 * ServiceScreensJobTest.nextStarted and built from that intent. PayMain is then filled field by
 * field, the sent SMS code is read back from SecurePayServer, and refusals land on PayFailure
 * screens. The SMS countdowns for ids 3 and 4 outlive a test, so @After stops them.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.backend.BackendServer;
import com.sylevo.backend.SecurePayServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.response.LianlianPayResponse;
import com.zenbevio.secure.R;
import com.zenbevio.secure.activity.PayFailure;
import com.zenbevio.secure.activity.PayMain;
import com.zenbevio.secure.activity.Plugin;
import com.zenbevio.secure.widget.SmsCountDownTimer;
import com.zentarex.control.AlarmDialog2;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Bank-card recharge: the order handed to MobileSecurePayer runs through the secure-pay module to the recharge screen's handler. */
@RunWith(RobolectricTestRunner.class)
public class RechargeSecurePayTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/** The pay screen's SMS countdowns are process-wide: none is left running for later tests. */
	@After
	public void stopCountdowns() {
		// Both timers are stopped even when a test never started one, so no countdown still
		// running can tick into a later test's screen.
		SmsCountDownTimer.getInstance(3).stop();
		SmsCountDownTimer.getInstance(4).stop();
	}

	static String text(Activity screen, int id) {
		// A missing id makes findViewById return null and this throws; an id naming a view that is
		// not a TextView fails the cast.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The secure pay screen that the bank-card recharge opens, through its plug-in, for the order numbered orderNo. */
	static PayMain payScreenWithOrder(String orderNo) throws Exception {
		Recharge_lianliantong recharge = rechargeWithOrder(orderNo);
		// Each screen is built from the very intent its predecessor started, so it reads whatever
		// extras that screen put on it, including the order.
		Plugin plugin = Robolectric.buildActivity(Plugin.class, ServiceScreensJobTest.nextStarted(recharge)).setup().get();
		return Robolectric.buildActivity(PayMain.class, ServiceScreensJobTest.nextStarted(plugin)).setup().get();
	}

	/** Signs in as tester, opens the bank-card recharge and hands it the recharge order (1604) numbered orderNo. */
	static Recharge_lianliantong rechargeWithOrder(String orderNo) {
		LotteryInfo account = new LotteryInfo();
		account.userName = "tester";
		CaiboApp.getInstance().setCurrentAccount(account);
		// The same user name goes into CaiboApp's account, the loginUsername preference and the
		// order's reserved field.
		SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "loginUsername", "tester");
		Recharge_lianliantong recharge = Robolectric.buildActivity(Recharge_lianliantong.class).setup().get();
		LianlianPayResponse order = new LianlianPayResponse();
		// part0 to part9 are set positionally; part5 is the amount the pay screen later shows as
		// 20.00.
		order.part0 = "101001";
		order.part1 = orderNo;
		order.part2 = "20261215030000";
		order.part3 = "201408071000001543";
		order.part4 = "彩票充值";
		order.part5 = "20.00";
		order.part6 = "账户充值";
		order.part7 = "http://127.0.0.1/notify";
		order.part8 = "MD5";
		order.part9 = "sign";
		order.addInfo = "{}";
		order.userIdNo = "440304199001011233";
		order.userFullName = "张三";
		order.reserved = "tester";
		// reply puts the order in the Message's obj; under 1604 onResult treats it as the recharge
		// order and starts the plug-in screen.
		recharge.onResult(1604, RechargeWithdrawTest.reply(order));
		return recharge;
	}

	@Test
	public void bankCardRechargeRunsThroughSecurePayAndEndsUnpaid() throws Exception {
		// the recharge order (1604) as its answer is handed to the screen
		Recharge_lianliantong recharge = rechargeWithOrder("R20261215001");

		Intent toPlugin = ServiceScreensJobTest.nextStarted(recharge);
		// The component class is checked before each hop is built, so a screen opened out of order
		// fails with a class-name mismatch.
		assertEquals(Plugin.class.getName(), toPlugin.getComponent().getClassName());
		Plugin plugin = Robolectric.buildActivity(Plugin.class, toPlugin).setup().get();
		Intent toMain = ServiceScreensJobTest.nextStarted(plugin);
		assertEquals(PayMain.class.getName(), toMain.getComponent().getClassName());
		PayMain main = Robolectric.buildActivity(PayMain.class, toMain).setup().get();
		assertNotNull("the pay screen has no title bar", main.getActionBar());
		assertEquals("20.00", text(main, R.id.ll_goods_price));

		// a typed card number shows its bank
		((TextView) main.findViewById(R.id.ll_bankcard_number)).setText("6222021234567890123");
		// The bank name appears only after the lookup that the typed number sets off, so it is
		// polled first; the assertion repeats the text as its message.
		RechargeWithdrawTest.waitFor(() -> text(main, R.id.ll_bankcard_name).contains("中国工商银行"));
		assertTrue(text(main, R.id.ll_bankcard_name), text(main, R.id.ll_bankcard_name).contains("中国工商银行"));

		// the ID number comes with the order; phone typed, then the SMS code asked for
		((TextView) main.findViewById(R.id.ll_phone_number)).setText("13812345678");
		// The resend button is waited for instead of clicked straight after typing the phone
		// number.
		RechargeWithdrawTest.waitFor(() -> main.findViewById(R.id.ll_resend_button).isEnabled());
		main.findViewById(R.id.ll_resend_button).performClick();
		// smsCode stays null until SecurePayServer has issued a code for that phone, which happens
		// only after the click's request arrives.
		RechargeWithdrawTest.waitFor(() -> SecurePayServer.smsCode("13812345678") != null);
		String code = SecurePayServer.smsCode("13812345678");
		assertNotNull("no SMS code sent", code);

		// a wrong code is refused
		String wrong = code.equals("111111") ? "222222" : "111111";
		((TextView) main.findViewById(R.id.ll_auth_code)).setText(wrong);
		// wrong is whichever of 111111 and 222222 differs from the sent code, so the refusal
		// cannot pass by chance.
		RechargeWithdrawTest.waitFor(() -> main.findViewById(R.id.ll_next_button).isEnabled());
		main.findViewById(R.id.ll_next_button).performClick();
		Intent refused = ServiceScreensJobTest.nextStarted(main);
		assertEquals(PayFailure.class.getName(), refused.getComponent().getClassName());
		PayFailure failure = Robolectric.buildActivity(PayFailure.class, refused).setup().get();
		assertEquals("短信验证码错误", text(failure, R.id.ll_failure_reason));
		// Pay again closes only the failure screen; main stays open so the right code can be typed
		// into the same form.
		failure.findViewById(R.id.ll_failure_pay_again).performClick();
		assertTrue(failure.isFinishing());

		// the right code is accepted; the payment then ends not paid
		((TextView) main.findViewById(R.id.ll_auth_code)).setText(code);
		RechargeWithdrawTest.waitFor(() -> main.findViewById(R.id.ll_next_button).isEnabled());
		main.findViewById(R.id.ll_next_button).performClick();
		// Even the right code ends on a failure screen: the order under test is answered as not
		// paid.
		Intent unpaid = ServiceScreensJobTest.nextStarted(main);
		assertEquals(PayFailure.class.getName(), unpaid.getComponent().getClassName());
		PayFailure end = Robolectric.buildActivity(PayFailure.class, unpaid).setup().get();
		assertEquals("支付未成功", text(end, R.id.ll_failure_reason));
		end.findViewById(R.id.ll_failure_back_business).performClick();
		// Back to business must finish both the failure screen and PayMain, handing control back
		// to the recharge screen.
		assertTrue("pay screens not closed", main.isFinishing() && end.isFinishing());

		// the recharge screen's handler receives the answer
		RechargeWithdrawTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlarmDialog2);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("no answer shown", dialog instanceof AlarmDialog2 && dialog.isShowing());
		// The expected message is the not-paid text followed by the transaction status code the
		// pay module returned.
		assertEquals("支付未成功，交易状态码:0000",
				((TextView) dialog.findViewById(com.sylevo.zgzcw.R.id.control_alarmdialog_message)).getText().toString());
	}

	/** A card number too short for any lookup: asking for the SMS code tells the length is wrong instead of crashing. */
	@Test
	public void smsCodeAskedBeforeTheCardIsLookedUpShowsTheCardLengthError() throws Exception {
		// Only the card number is wrong here (four digits), so the length check is the only thing
		// that can object when the code is asked for.
		PayMain main = payScreenWithOrder("R20261215002");

		((TextView) main.findViewById(R.id.ll_bankcard_number)).setText("6222");
		((TextView) main.findViewById(R.id.ll_username)).setText("张三");
		((TextView) main.findViewById(R.id.ll_user_idcard)).setText("440304199001011233");
		((TextView) main.findViewById(R.id.ll_credit_cvv2)).setText("123");
		((TextView) main.findViewById(R.id.ll_phone_number)).setText("13812345678");
		RechargeWithdrawTest.waitFor(() -> main.findViewById(R.id.ll_resend_button).isEnabled());
		main.findViewById(R.id.ll_resend_button).performClick();
		// showedToast passes if this text was toasted at any point, so the check does not depend
		// on which toast came last.
		assertTrue(org.robolectric.shadows.ShadowToast.showedToast("卡号长度有误"));
	}

	/** Back on the pay screen asks whether to give up the payment; its 取消 keeps the screen open. */
	@Test
	public void backOnThePayScreenAsksBeforeGivingUp() throws Exception {
		PayMain main = payScreenWithOrder("R20261215003");

		// onBackPressed is called directly; the pay screen answers it with a question dialog
		// instead of finishing.
		main.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue("no give-up question", dialog.isShowing());
		ViewGroup foot = (ViewGroup) dialog.findViewById(R.id.ll_dialog_foot);
		assertEquals("取消", ((TextView) foot.getChildAt(0)).getText().toString());
		// The foot's first child is the cancel choice; clicking it must close the dialog and leave
		// PayMain running.
		foot.getChildAt(0).performClick();
		assertFalse(dialog.isShowing() || main.isFinishing());
	}
}
