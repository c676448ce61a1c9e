/*
 * Robolectric tests of the login, register, nickname-binding and self-service photo screens. The
 * account tests go to the BackendServer, which is started once per class. Their answers come back
 * on another thread, so after each click a test calls waitFor, which sleeps and drains the main
 * looper until its condition holds, and then checks the result itself. The photo tests act as
 * gallery and camera by answering the started-for-result intents through receiveResult, then check
 * the screen's image views, its commit button and the JPEG files it stored. Preferences such as
 * the stored mobile number are seeded with SharedPrefsUtil before a screen is built.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.sylevo.backend.BackendServer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * The account job: the login and register screens send their forms through RequestSender and
 * LoginTask to the backend stand-in, and its answer comes back to the screen; a self-service
 * screen saves and shows the photo the gallery or the camera hands back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	/** Runs the main looper until the condition holds (the answer comes on another thread). */
	static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
		// At most 200 rounds of 50 ms, about 10 s. On timeout it returns without failing, and the
		// caller's next assertion reports the failure. A condition that already holds returns at
		// once with no sleep.
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(50);
			// Idling the main looper runs the tasks the worker thread posted, which is how an
			// answer reaches the screen.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void loginWithTheSeededAccountSignsInAndClosesTheScreen() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The form fields are filled directly through the activity's fields rather than by typing.
		login.userNameEdit.setText("demo");
		login.passwordEdit.setText("123456");
		Button button = (Button) login.findViewById(R.id.btn_login);
		// The button has to be enabled, or performClick would send nothing.
		assertTrue(button.isEnabled());
		button.performClick();

		waitFor(() -> login.isFinishing());
		assertTrue(login.isFinishing());
		assertNotNull(CaiboApp.getInstance().getCurrentAccount());
		// The nickname comes from the server's answer, while the user name and password are the
		// ones typed into the form.
		assertEquals("演示用户", CaiboApp.getInstance().getCurrentAccount().nickName);
		assertEquals("demo", CaiboApp.getInstance().getCurrentAccount().userName);
		assertEquals("123456", CaiboApp.getInstance().getCurrentAccount().password);
		// The user name is also kept in preferences under loginUsername.
		assertEquals("demo", SharedPrefsUtil.getString2(login, "loginUsername"));
	}

	@Test
	public void registerCreatesTheAccountAndOpensTheAfterRegisterScreen() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		final RegisterAcitivity register = Robolectric.buildActivity(RegisterAcitivity.class).setup().get();
		((EditText) register.findViewById(R.id.edit_register_loginname)).setText("newuser");
		((EditText) register.findViewById(R.id.edit_register_loginpwd)).setText("abc_246x");
		((EditText) register.findViewById(R.id.edit_register_loginpwd2)).setText("abc_246x");
		register.findViewById(R.id.btn_register).performClick();

		// A one-element array lets the lambda store the intent, because lambdas can only capture
		// effectively final locals. getNextStartedActivity removes the intent it returns, so the
		// intent must be kept from the poll that first sees it.
		final Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(register).getNextStartedActivity()) != null);
		assertNotNull("no screen opened after registering", next[0]);
		assertEquals(AfterRegisterActivity.class.getName(), next[0].getComponent().getClassName());
		// A successful registration also signs the new user in as the app's current account.
		assertEquals("newuser", CaiboApp.getInstance().getCurrentAccount().userName);
	}

	@Test
	public void thirdPartyNicknameIsSavedAndSignsTheUserIn() throws Exception {
		// The preference is stored before the screen is built, so the screen can read it on
		// create.
		SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "bindSinaUnionId", "sina-42");
		// The screen receives its display name, partner id and loginSource "1" as intent extras.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindSinaFinishInformation.class)
				.putExtra("wb_name", "微博用户").putExtra("partenerid", "sina123").putExtra("loginSource", "1");
		final BindSinaFinishInformation screen = Robolectric.buildActivity(BindSinaFinishInformation.class, intent).setup().get();
		((EditText) screen.findViewById(R.id.bind_sina_nickname)).setText("彩友小李");
		screen.findViewById(R.id.bind_sina_nickname_ok).performClick();

		// The nickname answer counts as handled once the app has a current account.
		waitFor(() -> CaiboApp.getInstance().getCurrentAccount() != null);
		assertNotNull("the nickname's answer did not sign the user in", CaiboApp.getInstance().getCurrentAccount());
		assertEquals("彩友小李", CaiboApp.getInstance().getCurrentAccount().nickName);
		// The progress dialog opened for the request must be closed again once the answer has come
		// back.
		assertFalse(screen.progressDialog3.isShowing());
	}

	@Test
	public void sinaLoginPageLoadsOverHttps() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.relative_login_bysina).performClick();
		// The intent started by the login row is used to build the bind screen, as the system
		// would.
		Intent started = shadowOf(login).getNextStartedActivity();
		BindSinaActivity bind = Robolectric.buildActivity(BindSinaActivity.class, started).setup().get();
		String url = shadowOf((android.webkit.WebView) bind.findViewById(R.id.bind_sina_webview)).getLastLoadedUrl();
		// The URL is passed as the failure message so that a wrong address shows in the report.
		assertTrue(url, url.startsWith("https://") && url.contains("loginSource=1"));
	}

	@Test
	public void unbindPhoneScreenSavesAndShowsTheGalleryPickAndTheCameraBitmap() throws Exception {
		SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "key_usermobile", "13800000000");
		SelfService_JieBangNum screen = Robolectric.buildActivity(SelfService_JieBangNum.class).setup().get();
		Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		// A 160 by 120 bitmap is compressed to JPEG at quality 90, in memory, so it has real image
		// bytes.
		picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		Uri picked = Uri.parse("content://media/internal/images/media/1");
		// The shadow content resolver returns these bytes for the picked URI, just as a gallery
		// provider would.
		shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));

		// Front slot from the gallery (message 1), back slot from a camera that hands its bitmap in "data" (message 2).
		screen.findViewById(R.id.shenfenzheng02).performClick();
		// The slot click opens a chooser dialog, and the latest dialog is that chooser.
		ShadowDialog.getLatestDialog().findViewById(R.id.selfservice_gallery).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		// receiveResult matches the started intent back to its request code and delivers RESULT_OK
		// with the picked URI as data.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		shadowOf(Looper.getMainLooper()).idle();
		// After only the front photo the commit button stays disabled, since both slots must be
		// filled first.
		assertFalse(screen.findViewById(R.id.shenfenzhengcommit).isEnabled());
		screen.findViewById(R.id.shenfenzheng04).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.selfservice_takephoto).performClick();
		Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
		// This camera answer carries the bitmap itself in the "data" extra and has no file URI.
		shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
		shadowOf(Looper.getMainLooper()).idle();

		assertNotNull(screen.frontImageView.getImageView().getDrawable());
		assertNotNull(screen.backImageView.getImageView().getDrawable());
		assertTrue(screen.findViewById(R.id.shenfenzhengcommit).isEnabled());
		String dir = AppStorage.getStoragePath(screen);
		// Each slot is stored as its own JPEG, identity_card1.jpg and identity_card2.jpg, under
		// the app's storage path.
		assertTrue(new File(dir, "identity_card1.jpg").length() > 0);
		assertTrue(new File(dir, "identity_card2.jpg").length() > 0);
	}

	@Test
	public void unbindPhoneSubmitUploadsBothPhotosAndSendsThemToCustomerService() throws Exception {
		ServiceScreensJobTest.signIn("1000");
		// The nickname is set after signIn so the account has one before the screen is built.
		CaiboApp.getInstance().getCurrentAccount().nickName = "演示用户";
		SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "key_usermobile", "13800000000");
		SelfService_JieBangNum screen = Robolectric.buildActivity(SelfService_JieBangNum.class).setup().get();
		Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
		// Both slots are filled by the camera path, each time answering the intent the chooser
		// just started.
		for (int slot : new int[] { R.id.shenfenzheng02, R.id.shenfenzheng04 }) {
			screen.findViewById(slot).performClick();
			ShadowDialog.getLatestDialog().findViewById(R.id.selfservice_takephoto).performClick();
			Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
			shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", picture));
			shadowOf(Looper.getMainLooper()).idle();
		}
		screen.findViewById(R.id.shenfenzhengcommit).performClick();
		// The submit counts as finished once successDialog exists; the assertion below also
		// requires that it is showing.
		waitFor(() -> screen.successDialog != null);
		assertTrue("the submit did not end in its success dialog", screen.successDialog != null && screen.successDialog.isShowing());

		// Each photo reached the customer-service letters as a picture the server holds: the file's own bytes.
		// The chat's letters are read, not drawn: its rows' pictures (a Picasso transformation that reads the row's size
		// from its own thread) are left unloaded.
		ServerFAQActivity chat = Robolectric.buildActivity(ServerFAQActivity.class).create().start().postCreate(null).resume().get();
		waitFor(() -> chat.messages.size() > 5);
		String dir = AppStorage.getStoragePath(screen);
		// The saved files are compared as Base64 strings because List.contains uses equals, which
		// for byte arrays compares identity rather than content.
		java.util.List<String> sent = java.util.Arrays.asList(
				java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(new File(dir, "identity_card1.jpg").toPath())),
				java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(new File(dir, "identity_card2.jpg").toPath())));
		int photos = 0;
		for (com.sylevo.caibo.model.MailMessage m : chat.messages) {
			// Only letters whose text starts with 身份证 and ends with 照片 are photo letters. Each
			// one's image URL is fetched, and its bytes must equal one of the two saved files.
			if (m.content.startsWith("身份证") && m.content.endsWith("照片")) {
				try (java.io.InputStream in = new java.net.URL(m.imageUrl).openStream()) {
					assertTrue(sent.contains(java.util.Base64.getEncoder().encodeToString(in.readAllBytes())));
				}
				photos++;
			}
		}
		// Exactly two photo letters are expected, one for each slot.
		assertEquals(2, photos);
	}

	/** A camera that wrote its photo to the output file and answers with an empty intent: the identity screen shows that file. */
	@Test
	public void identityPhotoScreenShowsACameraPhotoAnsweredWithoutExtras() throws Exception {
		// This screen's camera request is expected to carry an "output" URI extra.
		SelfService_EditInfo screen = Robolectric.buildActivity(SelfService_EditInfo.class).setup().get();
		screen.findViewById(R.id.shenfenzheng02).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.selfservice_takephoto).performClick();
		Intent capture = shadowOf(screen).getNextStartedActivityForResult().intent;
		// The test acts as a camera that writes to the requested output file, so the path comes
		// from the capture intent's "output" extra.
		File output = new File(((Uri) capture.getParcelableExtra("output")).getPath());
		// The parent directory may not exist yet, and FileOutputStream would fail on a missing
		// directory.
		output.getParentFile().mkdirs();
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(output)) {
			Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// An empty result intent carries neither data nor extras, so the only photo the screen can
		// show is the file written above.
		shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(screen.frontImageView.getImageView().getDrawable());
	}
}
