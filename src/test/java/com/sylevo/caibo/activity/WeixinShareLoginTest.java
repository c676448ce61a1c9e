/*
 * Checks the WeChat share and login paths with an SDK that reports WeChat as not installed. In the
 * share test, the record screen's share menu must offer a disabled, labelled WeChat button.
 * WXEntryActivity then gets a success answer: it shows a toast, finishes, and its broadcast
 * reaches the record screen once the main looper idles. In the login test, LoginActivity must
 * register LoginCodeReceiver for the auth action, and WXEntryActivity must rebroadcast the auth
 * code under that same action.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.wxapi.WXEntryActivity;
import com.sylevo.wxshare.WeixinShareHelper;
import com.sylevo.zgzcw.R;
import com.tencent.mm.sdk.modelmsg.g;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** WeChat share and login with the not-installed SDK stand-in; WXEntryActivity's answers as broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class WeixinShareLoginTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void shareShowsNotInstalledThenSharedAnswerReachesRecordScreen() throws Exception {
		LotteryInfo account = new LotteryInfo();
		account.userId = "1000";
		CaiboApp.getInstance().setCurrentAccount(account);
		Intent intent = MyBetRecordInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "P1", 0, "0", "", "", "201");
		MyBetRecordInfoActivity screen = Robolectric.buildActivity(MyBetRecordInfoActivity.class, intent).setup().get();
		// Selecting the share label opens the message-box dialog, and its first button is the
		// WeChat moments entry.
		MyBetRecordInfoActivity.onMenuItemSelected(screen, screen.shareLabel);
		Button weixin = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.comtral_messagebox_btn1);
		assertEquals("微信朋友圈(未安装)", weixin.getText().toString());
		assertFalse(weixin.isEnabled());

		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		// The test passes an empty anonymous subclass of the SDK answer type with its field set to
		// 0. It then expects the success toast and the entry screen finishing.
		com.tencent.mm.sdk.d.b_2 done = new com.tencent.mm.sdk.d.b_2() { };
		done.a = 0;
		entry.a(done);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
		assertTrue(entry.isFinishing());
		// The entry screen's result travels as a broadcast, so isShareShown on the record screen
		// only changes after the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isShareShown);
	}

	@Test
	public void sharingAShotWhoseFileIsMissingAnswersNotSent() {
		Application app = RuntimeEnvironment.getApplication();
		// as on a device, a file that is not there decodes to no bitmap
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		WeixinShareHelper helper = new WeixinShareHelper(app, com.tencent.mm.sdk.f.c_2.a(app, ""));
		// With no bitmap to send, shareImage must return false rather than send an empty message.
		assertFalse(helper.shareImage(new File(app.getCacheDir(), "cp365shot-missing.jpg").getPath()));
	}

	@Test
	public void wechatLoginButtonAndAuthAnswer() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		Intent auth = new Intent("com.sylevo.caibo.weixinauth.RECEIVER_ACTION");
		// Setup of LoginActivity must have registered the code receiver for the auth action, and
		// it must be the first receiver listed for that action.
		assertTrue(shadowOf(app).getReceiversForIntent(auth).get(0) instanceof LoginCodeReceiver);
		login.get().findViewById(R.id.relative_login_bywechat).performClick();
		// Clicking the WeChat login button must start no activity while the SDK reports WeChat as
		// missing.
		assertNull(shadowOf(app).getNextStartedActivity());
		// the receiver would ask WeChat's own server for a token: left closed before the answer
		login.pause().stop().destroy();

		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
		g answer = new g();
		answer.e = "code-1";
		entry.a(answer);
		// The test expects the answer's value "code-1" to come back as the "code" extra of the
		// newest broadcast. It takes the last broadcast because earlier tests and setup may have
		// sent others.
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent last = sent.get(sent.size() - 1);
		assertEquals(auth.getAction(), last.getAction());
		assertEquals("code-1", last.getStringExtra("code"));
	}
}
