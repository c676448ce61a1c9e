/*
 * Runs a screen for requesting a change of an account's real-name identity, where the user
 * supplies four ID card photos (current card front and back, new card front and back) and submits
 * them. Each add button records which slot is being filled in cardIndex (1 to 4) and opens a
 * bottom picker dialog. The camera or gallery result returns through onActivityResult, which names
 * the target file from cardIndex and then either posts a message to the handler or shows the
 * picture directly. Pictures saved here go to the storage root as /identity_card1.jpg to
 * /identity_card4.jpg, the same paths the commit click sends. Submit is enabled only while all
 * four image views hold a drawable, and onDestroy cancels every request id still stored in the
 * fields.
 */
package com.sylevo.caibo.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.zgzcw.R;
import com.zentarex.control.MyEditImageView;
import com.zentarex.control.PhotoPickerDialog;
import com.zentarex.control.SuccessDialog;
import com.zentarex.transaction.EventCallback;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.transaction.TransactionListener;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;

public class SelfService_ChangeInfo extends BaseActivity implements
		android.view.View.OnClickListener {
	MyEditImageView idFrontImage;
	MyEditImageView idBackImage;
	MyEditImageView newFrontImage;
	MyEditImageView newBackImage;
	TextView infoStep1;
	TextView infoStep2;
	TextView infoStep3;
	TextView infoStep4;
	
	ProgressBar progressBar1;
	ProgressBar progressBar2;
	ProgressBar progressBar3;
	ProgressBar progressBar4;
	
	TextView progressLabel1;
	TextView progressLabel2;
	TextView progressLabel3;
	TextView progressLabel4;
	
	
	/**
	 * Rebuilt on each startIdleTimer call and dismissed by showCardImage once a picture has been
	 * loaded.
	 */
	private PhotoPickerDialog uploadDialog;
	private Button commitButton;
	/**
	 * Fallback source for the camera result when the returned intent carries no extras; set
	 * through setPendingIntent.
	 */
	private Intent pendingIntent;
	/**
	 * Gallery result kept until saveGalleryImage reads its URI; cleared afterwards whether or not
	 * decoding succeeded.
	 */
	Intent selectedImageIntent;
	SuccessDialog waitDialog;
	Timer timeoutTimer;
	private TextView usernameText;
	private TextView phoneText;
	ImageButton frontButton;
	ImageButton backButton;
	ImageButton newFrontButton;
	ImageButton newBackButton;
	/**
	 * imagePath is what gets loaded into a slot's view; imageFileName is chosen from cardIndex in
	 * onActivityResult, e.g. cardIndex 3 gives "/identity_card3.jpg".
	 */
	String imagePath = "";
	String tempPath = "";
	String imageFileName = "";
	/**
	 * 0 until an add button is clicked; onActivityResult and showCardImage both read it, so it
	 * must still name the same slot when the picker result arrives.
	 */
	private int cardIndex = 0;

	Handler handler = new ChangeInfoHandler(this);

	/**
	 * Holds a camera or decoded bitmap between onActivityResult and the save; recycled and set
	 * back to null once written.
	 */
	Bitmap bitmap = null;

	EventCallback uploadListener = new ChangeInfoEventListener(this);

	/**
	 * Ids returned by RequestSender; -1 means nothing outstanding, and onDestroy cancels only ids
	 * other than -1, then resets them to -1.
	 */
	short infoRequestId = -1;

	short usernameRequestId = -1;
	short card1RequestId = -1;
	short card2RequestId = -1;
	short uploadCard1RequestId = -1;
	short uploadCard2RequestId = -1;
	short card3RequestId = -1;
	short card4RequestId = -1;
	short uploadCard3RequestId = -1;
	short uploadCard4RequestId = -1;
	short nameRequestId = -1;
	short realNameRequestId = -1;

	String username = "";

	/**
	 * Last four characters of the ID number, filled in onResume and used both on screen and in the
	 * application text sent for slot 4.
	 */
	String idNumberTail = "";

	String realName = "";
	/**
	 * Reset to 0 on every commit click.
	 */
	int stepIndex = 0;

	Boolean enabledFlag = true;
	
	public BaseMessageCallback requestListener = new ChangeInfoMessageHandler(this);

	/**
	 * Builds the picker for the current slot at the bottom of the screen, sized from the display:
	 * a 1080x1920 display gives height (int)(1920*0.3)=576 and width (int)(1080*0.98)=1058;
	 * tapping outside closes it.
	 */
	private void startIdleTimer() {
		int tmpIndex = cardIndex;
		
		uploadDialog = new PhotoPickerDialog(this, this, tmpIndex);
		Window dialogWindow = uploadDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = uploadDialog.getWindow()
				.getAttributes();
		p.height = (int) (d.getHeight() * 0.3); // 高度设置为屏幕的0.3
		p.width = (int) (d.getWidth() * 0.98);
		dialogWindow.setAttributes(p);
		uploadDialog.setCanceledOnTouchOutside(true);
		uploadDialog.show();
	}

	final void enableSubmitButton() {
		this.commitButton.setTextColor(Color.parseColor("#454545"));
		this.commitButton.setEnabled(true);
	}

	/**
	 * Uses the same grey as onCreate, so the starting state and the disabled state look alike.
	 */
	final void disableSubmitButton() {
		this.commitButton.setTextColor(Color.parseColor("#C8C8C8"));
		this.commitButton.setEnabled(false);
	}

	// 读取图库中选中的图片，缩小后保存并显示
	static void saveGalleryImage(SelfService_ChangeInfo info) {
		// Reads the whole picked content into memory in 1024-byte chunks until read returns -1;
		// any exception leaves imageBytes null, which takes the same early return as a failed
		// decode.
		Uri data = info.selectedImageIntent.getData();
		ContentResolver contentResolver = info.getContentResolver();
		byte[] imageBytes;
		try {
			InputStream input = contentResolver.openInputStream(Uri.parse(data.toString()));
			byte[] buffer = new byte[1024];
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			while (true) {
				int read = input.read(buffer);
				if (read == -1) {
					break;
				}
				output.write(buffer, 0, read);
			}
			imageBytes = output.toByteArray();
			output.close();
			input.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			imageBytes = null;
		} catch (Exception e) {
			e.printStackTrace();
			imageBytes = null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 5;
		info.bitmap = imageBytes != null ? BitmapFactory.decodeByteArray(imageBytes, 0,
				imageBytes.length, options) : null;
		// On failure nothing is shown and the slot's add button stays visible; only the stored
		// intent is cleared.
		if (info.bitmap == null) {
			info.selectedImageIntent = null;
			return;
		}
		// Written to the same root path the commit click later sends for this slot.
		String savePath = AppStorage.getRootDir(info.context) + info.imageFileName;
		ImageUtils.saveBitmap(info.bitmap, savePath, Bitmap.CompressFormat.JPEG);
		// Recycled right after saving, and the field nulled so no later code touches the recycled
		// bitmap.
		info.bitmap.recycle();
		info.bitmap = null;
		info.selectedImageIntent = null;
		info.imagePath = savePath;
		// Size argument 2 here, versus 1 in the camera-output branch of onActivityResult that
		// shows a picture without saving it.
		info.showCardImage(info.imagePath, 2);
	}

	// 按图片序号提交对应的身份证照片，最后一张附带用户信息
	static void submitCardImage(SelfService_ChangeInfo info, String path, int index) {
		// Indexes 1 to 4 map to the four slots, each sent with the same command code, a slot label
		// and the file path; the id is stored for onDestroy. Any other index sends nothing.
		switch (index) {
		case 1:
			info.uploadCard1RequestId = RequestSender.getInstance().sendCommand("965912",
					"绑定的身份证正面照片", info.requestListener, path);
			break;
		case 2:
			info.uploadCard2RequestId = RequestSender.getInstance().sendCommand("965912",
					"绑定的身份证背面照片", info.requestListener, path);
			break;
		case 3:
			info.uploadCard3RequestId = RequestSender.getInstance().sendCommand("965912",
					"要更换的身份证正面照片", info.requestListener, path);
			break;
		// The last slot also sends two text-only commands with an empty path: with username "abc"
		// and tail "1234" the first reads "用户  abc 申请更换身份证号1234", and the second carries the real
		// name.
		case 4: {
			info.uploadCard4RequestId = RequestSender.getInstance().sendCommand("965912",
					"要更换的身份证背面照片", info.requestListener, path);
			String applyText = "用户  ".concat(info.username)
					.concat(" 申请更换身份证号").concat(info.idNumberTail);
			String nameText = "姓名  ".concat(info.realName).concat("账户的真实信息");
			info.nameRequestId = RequestSender.getInstance().sendCommand("965912",
					applyText, info.requestListener, "");
			info.realNameRequestId = RequestSender.getInstance().sendCommand("965912",
					nameText, info.requestListener, "");
			break;
		}
		default:
			break;
		}
	}

	/**
	 * The parameter only decides whether anything happens; the field imagePath is what gets
	 * loaded, with tempPath built from the current imageFileName.
	 */
	private void showCardImage(String imgPath, int bitmapSize) {
		boolean empty = StringUtils.isEmpty((Object) imgPath);
		try {
			if (!empty) {
				tempPath = AppStorage.getRootDir(context) + imageFileName;
				switch (cardIndex) {
				case 1:
					this.idFrontImage.loadImageAt(imagePath, tempPath, bitmapSize);
					this.frontButton.setVisibility(View.GONE);
					break;
				case 2:
					this.idBackImage.loadImageAt(imagePath, tempPath, bitmapSize);
					this.backButton.setVisibility(View.GONE);
					break;
				case 3:
					this.newFrontImage.loadImageAt(imagePath, tempPath, bitmapSize);
					this.newFrontButton.setVisibility(View.GONE);
					break;
				case 4:
					this.newBackImage.loadImageAt(imagePath, tempPath, bitmapSize);
					this.newBackButton.setVisibility(View.GONE);
					break;
				}

				// Reached only for a non-empty path, so an empty one leaves the picker open.
				uploadDialog.dismiss();

				// Submit state is recomputed after each picture: all four views must hold a
				// drawable, otherwise the button is disabled again.
				if (this.idFrontImage.getImageView().getDrawable() != null
						&& this.idBackImage.getImageView().getDrawable() != null
						&& this.newFrontImage.getImageView().getDrawable() != null
						&& this.newBackImage.getImageView().getDrawable() != null) {
					enableSubmitButton();
				} else {
					disableSubmitButton();
				}
			}
		} catch (Exception e) {
			Log.d("imgtag", "图片显示错误");
		}
	}

	// 保存拍照得到的图片并显示
	static void saveCameraImage(SelfService_ChangeInfo info) {
		new BitmapFactory.Options().inSampleSize = 5;
		// Expects info.bitmap to be set, as the thumbnail branch of onActivityResult does before
		// posting message 2.
		String savePath = AppStorage.getRootDir(info.context) + info.imageFileName;
		ImageUtils.saveBitmap(info.bitmap, savePath, Bitmap.CompressFormat.JPEG);
		info.bitmap.recycle();
		info.bitmap = null;
		info.selectedImageIntent = null;
		info.imagePath = savePath;
		info.showCardImage(info.imagePath, 2);
	}

	/**
	 * Hides every step text, label and bar that the commit click made visible.
	 */
	static void hideProgressViews(SelfService_ChangeInfo info) {
		info.infoStep1.setVisibility(View.GONE);
		info.infoStep2.setVisibility(View.GONE);
		info.infoStep3.setVisibility(View.GONE);
		info.infoStep4.setVisibility(View.GONE);
		info.progressLabel1.setVisibility(View.GONE);
		info.progressLabel2.setVisibility(View.GONE);
		info.progressLabel3.setVisibility(View.GONE);
		info.progressLabel4.setVisibility(View.GONE);
		info.progressBar1.setVisibility(View.GONE);
		info.progressBar2.setVisibility(View.GONE);
		info.progressBar3.setVisibility(View.GONE);
		info.progressBar4.setVisibility(View.GONE);
	}

	/**
	 * Moves each bar from the 60 set at commit to 100.
	 */
	static void completeProgress(SelfService_ChangeInfo info) {
		info.progressBar1.setProgress(100);
		info.progressBar2.setProgress(100);
		info.progressBar3.setProgress(100);
		info.progressBar4.setProgress(100);
	}

	// 显示等待对话框，5 秒后由定时任务处理
	static void showWaitDialog(SelfService_ChangeInfo info) {
		// The timeout task is created before the dialog is shown so the cancel listener receives
		// the same instance; the timer fires it once after 5000 ms.
		info.waitDialog = new SuccessDialog(info);
		info.waitDialog.setCanceledOnTouchOutside(true);
		ChangeInfoTimeoutTask timeoutTask = new ChangeInfoTimeoutTask(info);
		info.waitDialog.setOnCancelListener(new ChangeInfoCancelListener(info, timeoutTask));
		info.waitDialog.show();
		info.timeoutTimer = new Timer();
		info.timeoutTimer.schedule(timeoutTask, 5000L);
	}

	/**
	 * Re-enables the delete buttons that the commit click disabled.
	 */
	static void enableDeleteButtons(SelfService_ChangeInfo info) {
		info.idFrontImage.getDeleteButton().setEnabled(true);
		info.idBackImage.getDeleteButton().setEnabled(true);
		info.newFrontImage.getDeleteButton().setEnabled(true);
		info.newBackImage.getDeleteButton().setEnabled(true);
	}

	@Override
	public final void onResult(int msgId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int msgId, Message msg, boolean flag) {
	}

	public final void setPendingIntent(Intent pendingIntent) {
		this.pendingIntent = pendingIntent;
	}

	@Override
	public final void onResponse(int flag, Message message) {
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		
		// Chosen before either branch runs, so the save and showCardImage both use the current
		// slot; with cardIndex 0 the previous file name is kept.
		switch (cardIndex) {
		case 1:
			this.imageFileName = "/identity_card1.jpg";
			break;
		case 2:
			this.imageFileName = "/identity_card2.jpg";
			break;
		case 3:
			this.imageFileName = "/identity_card3.jpg";
			break;
		case 4:
			this.imageFileName = "/identity_card4.jpg";
			break;
		}
		
		Message message;
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == PhotoPickerDialog.cameraRequestCode) {
				// 拍照
				imagePath = "";
				// Thumbnail branch: the bitmap comes from the "data" extra, and pending what=0
				// messages are dropped before the save request (what=2) is posted.
				if (data != null && data.getExtras() != null) {

					this.bitmap = (Bitmap) data.getExtras().get("data");

					this.handler.removeMessages(0);

					message = this.handler.obtainMessage();
					message.what = 2; // save bitmap

					this.handler.sendMessage(message);
				} else {

					// With no extras, the bitmap and the output URI are taken from pendingIntent,
					// and the picture is shown from that URI's path instead of being written to
					// the root directory.
					this.bitmap = (Bitmap) this.pendingIntent.getExtras()
							.get("data");

					Uri imagePathDd = (Uri) this.pendingIntent.getExtras().get(
							MediaStore.EXTRA_OUTPUT);

					this.imagePath = imagePathDd.getPath();

					this.showCardImage(this.imagePath, 1);
				}
			} else if (requestCode == PhotoPickerDialog.galleryRequestCode) {
				// 图库选择图片

				this.selectedImageIntent = data;

				// Gallery branch: the intent is stored and message 1 posted, so decoding and
				// saving happen when the handler processes it.
				message = this.handler.obtainMessage();

				message.what = 1; // save gallery picture

				this.handler.sendMessage(message);

			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// rightButton is the logout text set in onCreate for a logged-in user.
		if (v.equals(layout.rightButton)) {
			this.showExitDialog();
		} else if (v.equals(this.frontButton)) {
			// Each add button stores its slot before opening the picker, since the result handling
			// relies on it.
			this.cardIndex = 1;
			this.startIdleTimer();
		} else if (v.equals(this.backButton)) {
			this.cardIndex = 2;
			this.startIdleTimer();
		} else if (v.equals(this.newFrontButton)) {
			this.cardIndex = 3;
			this.startIdleTimer();
		} else if (v.equals(this.newBackButton)) {
			this.cardIndex = 4;
			this.startIdleTimer();
		} else if(v.equals(this.commitButton)) {
			
			// Locks submit and all delete buttons so the pictures cannot change during upload,
			// then shows every step with its bar at 60.
			this.disableSubmitButton();
			this.idFrontImage.getDeleteButton().setEnabled(false);
			this.idBackImage.getDeleteButton().setEnabled(false);
			this.newFrontImage.getDeleteButton().setEnabled(false);
			this.newBackImage.getDeleteButton().setEnabled(false);
			
			this.progressBar1.setVisibility(View.VISIBLE);
			this.progressBar2.setVisibility(View.VISIBLE);
			this.progressBar3.setVisibility(View.VISIBLE);
			this.progressBar4.setVisibility(View.VISIBLE);
			
			this.progressBar1.setProgress(60);
			this.progressBar2.setProgress(60);
			this.progressBar3.setProgress(60);
			this.progressBar4.setProgress(60);
			
			this.infoStep1.setVisibility(View.VISIBLE);
			this.infoStep2.setVisibility(View.VISIBLE);
			this.infoStep3.setVisibility(View.VISIBLE);
			this.infoStep4.setVisibility(View.VISIBLE);
			
			this.progressLabel1.setVisibility(View.VISIBLE);
			this.progressLabel2.setVisibility(View.VISIBLE);
			this.progressLabel3.setVisibility(View.VISIBLE);
			this.progressLabel4.setVisibility(View.VISIBLE);
			
			this.stepIndex = 0;
			
			String loginLabel = "用户名  ";
			String usernameLabel = loginLabel.concat(this.username);
			// Two text commands go first, then one file command per fixed card path; each id is
			// kept so onDestroy can cancel it.
			this.infoRequestId = RequestSender.getInstance().sendCommand("965912",
					"更换账户真实信息", this.requestListener, "");
			this.usernameRequestId = RequestSender.getInstance().sendCommand("965912",
					usernameLabel, this.requestListener, "");
			
			String rootDir = AppStorage.getRootDir(context);
			String card1Url = rootDir + "/identity_card1.jpg";
			String card2Url = rootDir + "/identity_card2.jpg";
			String card3Url = rootDir + "/identity_card3.jpg";
			String card4Url = rootDir + "/identity_card4.jpg";
			
			this.card1RequestId = RequestSender.getInstance().sendCommand(this.requestListener, card1Url);
			this.card2RequestId = RequestSender.getInstance().sendCommand(this.requestListener, card2Url);
			this.card3RequestId = RequestSender.getInstance().sendCommand(this.requestListener, card3Url);
			this.card4RequestId = RequestSender.getInstance().sendCommand(this.requestListener, card4Url);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.selfservice_changeinfo);
		this.setCenterTitle("更换账户真实信息");
		this.setBackButton(titleLeftClick);
		
		// Logged-out users get a plain title button, logged-in users a logout text wired to this
		// activity's onClick.
		if (!this.isLoggedIn()) {

			this.setTitleRightButton((byte) 2, -1, null);
		} else {
			this.setRightText("退出登录", this);
		}
		
		this.usernameText = (TextView) findViewById(R.id.selfservice_username1);
		this.phoneText = (TextView) findViewById(R.id.selfservice_phonenum1);
		
		this.idFrontImage = (MyEditImageView) findViewById(R.id.shenfenzheng001);
		this.idBackImage = (MyEditImageView) findViewById(R.id.shenfenzheng003);
		
		this.frontButton = (ImageButton) findViewById(R.id.shenfenzheng002);
		this.backButton = (ImageButton) findViewById(R.id.shenfenzheng004);
		
		this.newFrontImage = (MyEditImageView) findViewById(R.id.shenfenzheng05);
		this.newBackImage = (MyEditImageView) findViewById(R.id.shenfenzheng07);
		
		this.newFrontButton = (ImageButton) findViewById(R.id.shenfenzheng06);
		this.newBackButton = (ImageButton) findViewById(R.id.shenfenzheng08);

		this.commitButton = (Button) findViewById(R.id.shenfenzhengcommit1);
		// Starts grey and, a few lines below, disabled, matching disableSubmitButton until all
		// four pictures are present.
		this.commitButton.setTextColor(Color.parseColor("#C8C8C8"));
		
		this.infoStep1 = (TextView) findViewById(R.id.selfservice_ci01);
		this.infoStep2 = (TextView) findViewById(R.id.selfservice_ci02);
		this.infoStep3 = (TextView) findViewById(R.id.selfservice_ci03);
		this.infoStep4 = (TextView) findViewById(R.id.selfservice_ci04);
		
		this.progressBar1 = (ProgressBar) findViewById(R.id.changeinfo_bar1);
		this.progressBar2 = (ProgressBar) findViewById(R.id.changeinfo_bar2);
		this.progressBar3 = (ProgressBar) findViewById(R.id.changeinfo_bar3);
		this.progressBar4 = (ProgressBar) findViewById(R.id.changeinfo_bar4);
		
		this.progressLabel1 = (TextView) findViewById(R.id.selfservice_changejd01);
		this.progressLabel2 = (TextView) findViewById(R.id.selfservice_changejd02);
		this.progressLabel3 = (TextView) findViewById(R.id.selfservice_changejd03);
		this.progressLabel4 = (TextView) findViewById(R.id.selfservice_changejd04);

		this.frontButton.setOnClickListener(this);
		this.backButton.setOnClickListener(this);

		this.newFrontButton.setOnClickListener(this);
		this.newBackButton.setOnClickListener(this);

		this.commitButton.setOnClickListener(this);
		
		this.commitButton.setEnabled(false);

		// All four image views share one listener.
		this.idFrontImage.setListener(uploadListener);
		this.idBackImage.setListener(uploadListener);
		this.newFrontImage.setListener(uploadListener);
		this.newBackImage.setListener(uploadListener);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Cancels each outstanding request through the shared transport, in the same field order
		// as they are declared.
		TransactionEngine transactionEngine = RequestSender.getInstance().getTransport();

		if (this.infoRequestId != -1) {

			transactionEngine.cancelTransaction(this.infoRequestId);

			this.infoRequestId = -1;
		}
		
		if (this.usernameRequestId != -1) {

			transactionEngine.cancelTransaction(this.usernameRequestId);

			this.usernameRequestId = -1;
		}
		
		if (this.card1RequestId != -1) {

			transactionEngine.cancelTransaction(this.card1RequestId);

			this.card1RequestId = -1;
		}
		
		if (this.card2RequestId != -1) {

			transactionEngine.cancelTransaction(this.card2RequestId);

			this.card2RequestId = -1;
		}
		
		if (this.uploadCard1RequestId != -1) {

			transactionEngine.cancelTransaction(this.uploadCard1RequestId);

			this.uploadCard1RequestId = -1;
		}
		
		if (this.uploadCard2RequestId != -1) {

			transactionEngine.cancelTransaction(this.uploadCard2RequestId);

			this.uploadCard2RequestId = -1;
		}
		
		if (this.card3RequestId != -1) {

			transactionEngine.cancelTransaction(this.card3RequestId);

			this.card3RequestId = -1;
		}
		
		if (this.card4RequestId != -1) {

			transactionEngine.cancelTransaction(this.card4RequestId);

			this.card4RequestId = -1;
		}
		
		if (this.uploadCard3RequestId != -1) {

			transactionEngine.cancelTransaction(this.uploadCard3RequestId);

			this.uploadCard3RequestId = -1;
		}
		
		if (this.uploadCard4RequestId != -1) {

			transactionEngine.cancelTransaction(this.uploadCard4RequestId);

			this.uploadCard4RequestId = -1;
		}
		
		if (this.nameRequestId != -1) {

			transactionEngine.cancelTransaction(this.nameRequestId);

			this.nameRequestId = -1;
		}
		
		if (this.realNameRequestId != -1) {

			transactionEngine.cancelTransaction(this.realNameRequestId);

			this.realNameRequestId = -1;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// Refreshed on every resume, so the header text follows the current login.
		this.username = this.getUserNickname();
		this.realName = this.getLoginTrueName();
	
		String idNumber = this.getIdCard();
		int length = idNumber.length();
		// Keeps the last four characters, e.g. an 18-character ID gives substring(14, 18).
		this.idNumberTail = idNumber.substring(length-4, length);
		
		this.usernameText.setText("用户名   " + this.username);
		this.phoneText.setText("修改账户的真实信息身份证号尾号为" + this.idNumberTail + "\n" + "姓名 " + this.realName +  "(现绑定)，请按以下步骤操作");
	}
}
