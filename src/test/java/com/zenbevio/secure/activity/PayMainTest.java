/*
 * Opens PayMain through Robolectric with a PayContext passed in by session key, then sets its
 * fields and flags directly to check the get-code button and validateInput. The bank flags and
 * lastBin are set before any card text is typed, so the card edit finds its prefix already
 * handled. The main looper is then drained before the button state is read.
 */
package com.zenbevio.secure.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zenbevio.secure.model.OrderInfo;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.SessionLoader;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PayMainTest {

	@Test
	public void editsEnableGetCodeAndValidateInputChecksCardLengthIdAndPhone() {
		OrderInfo order = new OrderInfo();
		order.goodsName = "goods";
		order.amount = "10.00";
		PayContext session = new PayContext(order);
		session.setPayInfo(new PayInfo());
		// SessionLoader stores the context and returns the key that the activity reads back from
		// the intent extra.
		Intent intent = new Intent().putExtra(BaseActivity.EXTRA_SESSION_KEY, SessionLoader.putSession(session));
		// setup takes the activity through create, start and resume, so its views exist before the
		// fields are touched.
		PayMain pm = Robolectric.buildActivity(PayMain.class, intent).setup().get();
		pm.usernameLayout.setVisibility(View.GONE);
		pm.cvv2Layout.setVisibility(View.GONE);
		// a card of unknown bank is a credit card: 15 to 19 digits
		pm.isCreditCard = true;
		pm.lastBin = "6222021234"; // already looked up: no request
		// The ID contains a space, as a formatted field shows it, and still passes validateInput
		// later, so the check reads it without the space.
		pm.idcardInput.setText("44030419900101123 3");
		pm.phoneInput.setText("13812345678");
		pm.cardNumberInput.setText("622202123456789");
		// the edits' messages settle (no message re-posts itself)
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// At most 200 tasks are run, so a message that kept re-posting itself would end the loop
		// and fail the idle assertion instead of hanging.
		for (int i = 0; i < 200 && !looper.isIdle(); i++) {
			looper.runOneTask();
		}
		assertTrue(looper.isIdle());
		// every edit refreshes the get-code button: ID and phone filled, no countdown
		assertTrue(pm.resendButton.isEnabled());
		assertTrue(pm.validateInput());
		// Fourteen digits is below the 15-digit floor for a credit card, so the same form now
		// fails.
		pm.cardNumberInput.setText("62220212345678");
		assertFalse(pm.validateInput());

		// a known bank needs exactly the length the lookup gave
		pm.isCreditCard = false;
		// For a known bank the count must equal expectedCardLength, held as text: the 14-digit
		// number passes with "14" and fails with "16".
		pm.expectedCardLength = "14";
		assertTrue(pm.validateInput());
		pm.expectedCardLength = "16";
		assertFalse(pm.validateInput());

		pm.expectedCardLength = "14";
		// Changing only the last digit makes the ID fail; with it restored, a 10-digit phone
		// starting with 2 fails instead.
		pm.idcardInput.setText("440304199001011234");
		assertFalse(pm.validateInput());
		pm.idcardInput.setText("440304199001011233");
		pm.phoneInput.setText("2381234567");
		assertFalse(pm.validateInput());
	}
}
