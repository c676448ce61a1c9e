/*
 * Collects the front and back photos of an identity card and submits them with a phone-unbinding
 * request. Clicking a placeholder sets photoIndex (1 front, 2 back) and opens the picker dialog.
 * The picker's result is saved as a JPEG under the app storage path, using a suffix chosen from
 * that index, and is shown in the matching image view. The commit button is enabled only while
 * both views hold an image. Commit sends text and file commands through the RequestSender
 * singleton and keeps each returned short id, so onDestroy can cancel whatever is still pending.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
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

import com.zentarex.control.MyEditImageView;
import com.zentarex.control.PhotoPickerDialog;
import com.zentarex.control.SuccessDialog;
import com.zentarex.transaction.EventCallback;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;
import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;

public class SelfService_JieBangNum extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Set only through setCaptureIntent; the camera branch of onActivityResult reads it when the
	 * result intent carries no extras.
	 */
	private Intent captureIntent;// 拍照采回的图
	Intent pickedIntent;
	Activity activity;
	SuccessDialog successDialog;
	Timer timer;
	private PhotoPickerDialog photoDialog;
	private TextView usernameView;
	private TextView phoneView;
	ImageButton frontButton;// 正面图片空
	ImageButton backButton;// 反面图片空
	private Button commitButton;// 提交
	MyEditImageView frontImageView;// 正面图片
	MyEditImageView backImageView;// 反面图片
	TextView progressText1;
	TextView progressText2;
	ProgressBar progressBar1;
	ProgressBar progressBar2;
	TextView bankNumView3;
	TextView bankNumView4;
	/**
	 * imagePath is the file most recently saved or captured; cachePath and fileSuffix are rebuilt
	 * before each save or display, so they always follow the current photoIndex.
	 */
	String imagePath = "";
	String cachePath = "";
	String fileSuffix = "";
	/**
	 * 0 until a placeholder is clicked. While it is 0, onActivityResult leaves fileSuffix at its
	 * previous value and showImage updates neither view.
	 */
	private int photoIndex = 0; // 第一张拍好点击的图片还是第二张,正面和反面
	String username = "";
	String phoneNumber = "";
	Handler handler = new JieBangNumHandler(this);
	Bitmap bitmap = null;
	EventCallback callback = new JieBangNumCallback(this);
	/**
	 * Each of these request ids is -1 when nothing is outstanding. onDestroy cancels only the ids
	 * that are not -1 and then resets them.
	 */
	short bindPhoneRequest = -1;
	short usernameRequest = -1;
	short frontRequest = -1;// 上传正面照片
	short backRequest = -1;// 上传反面照片
	short frontUploadRequest = -1;
	short backUploadRequest = -1;
	short phoneRequest = -1;
	/**
	 * Reset to 0 on every commit, before the new batch of commands is sent.
	 */
	int requestCount = 0;
	public BaseMessageCallback messageCallback = new JieBangNumResultHandler(
			this);

	/**
	 * Reads the imagePath field rather than its path argument; the argument only gates the early
	 * return. Any exception is logged and the commit state is left unchanged.
	 */
	private void showImage(String path, int scale) {
		if (StringUtils.isEmpty(path))
			return; // 如果路径为空就返回
		try {
			// This runs before loadImageAt, so the cache file for index 1 ends in
			// "/identity_card1.jpg" and the one for index 2 ends in "/identity_card2.jpg".
			cachePath = AppStorage.getStoragePath(context) + fileSuffix;
			switch (photoIndex) {
			case 1:
				frontImageView.loadImageAt(imagePath, cachePath, scale);
				frontButton.setVisibility(View.GONE);
				break;
			case 2:
				backImageView.loadImageAt(imagePath, cachePath, scale);
				backButton.setVisibility(View.GONE);
				break;
			}
			// Expects showPhotoDialog to have run first, which is the case after a placeholder
			// click.
			photoDialog.dismiss();
			// Commit state is recomputed from what both views hold, so removing either image turns
			// commit off again.
			if (frontImageView.getImageView().getDrawable() != null
					&& backImageView.getImageView().getDrawable() != null)
				enableCommit();
			else
				disableCommit();
		} catch (Exception e) {
			Log.d("imgtag", "图片显示错误");
		}
	}

	/**
	 * Empty overrides of the base request callbacks; the results of this screen's commands go to
	 * messageCallback instead.
	 */
	@Override
	public final void onResult(int requestType, Message info) {

	}

	/**
	 * 设置功能，采拍下的图
	 * 
	 * @param captureIntent
	 *            功能图
	 */
	public final void setCaptureIntent(Intent captureIntent) {
		this.captureIntent = captureIntent;
	}

	@Override
	public final void onResultSkipped(int requestType, Message info, boolean cached) {
	};

	@Override
	public final void onResponse(int requestType, Message info) {

	};

	/**
	 * Picker回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The suffix is chosen before the result is handled, because both loadPickedImage and
		// saveCapturedImage build their target path from it. A successful camera result with
		// extras stores the thumbnail bitmap and posts message 2, replacing any pending message 0.
		// A gallery result stores the intent in pickedIntent and posts message 1. Any result other
		// than RESULT_OK is ignored.
		switch (photoIndex) {
		case 1:
			fileSuffix = "/identity_card1.jpg";
			break;
		case 2:
			fileSuffix = "/identity_card2.jpg";
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == PhotoPickerDialog.cameraRequestCode) {
				// 获取拍照图，直接显示
				imagePath = "";
				if (data != null && data.getExtras() != null) {
					bitmap = (Bitmap) data.getExtras().get("data");
					handler.removeMessages(0);
					Message message = handler.obtainMessage();
					message.what = 2;
					handler.sendMessage(message);
				} else {
					// Fallback when the camera result has no extras: both the bitmap and the
					// output file path come from the intent passed to setCaptureIntent, and the
					// file is shown at scale 1.
					bitmap = (Bitmap) captureIntent.getExtras().get("data");
					imagePath = ((Uri) captureIntent.getExtras().get(
							MediaStore.EXTRA_OUTPUT)).getPath();
					showImage(imagePath, 1);
				}
			} else if (requestCode == PhotoPickerDialog.galleryRequestCode) {
				// Must be set before message 1 is posted, because loadPickedImage reads it.
				pickedIntent = data;
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);

			}
		}
	};

	/**
	 * Each call builds a new dialog for the current photoIndex and pins it to the bottom of the
	 * screen. On a 1080x1920 display it is 1058 px wide (1080 * 0.98, truncated) and 576 px high
	 * (1920 * 0.3).
	 */
	private void showPhotoDialog() {
		photoDialog = new PhotoPickerDialog(this, this, photoIndex);
		Window dialogWindow = photoDialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
		WindowManager wd = getWindowManager();
		Display display = wd.getDefaultDisplay();
		WindowManager.LayoutParams lp = photoDialog.getWindow().getAttributes();
		lp.height = (int) (display.getHeight() * 0.3);
		lp.width = (int) (display.getWidth() * 0.98);
		dialogWindow.setAttributes(lp);
		photoDialog.setCanceledOnTouchOutside(true);
		photoDialog.show();
	}

	/**
	 * Enabling and disabling always change the text colour together with the enabled flag: dark
	 * text when enabled, light grey when disabled.
	 */
	final void enableCommit() {
		commitButton.setTextColor(Color.parseColor("#454545"));
		commitButton.setEnabled(true);
	}

	final void disableCommit() {
		commitButton.setTextColor(Color.parseColor("#C8C8C8"));
		commitButton.setEnabled(false);
	}

	// 读取相册选中的图片，压缩保存后显示
	void loadPickedImage() {
		// Copies the whole gallery stream into memory in 1 KB chunks and then decodes it with
		// subsampling, so the saved file is smaller than the picked image. Any read or decode
		// failure clears pickedIntent and returns without touching the views.
		Uri uri = pickedIntent.getData();
		ContentResolver resolver = getContentResolver();
		byte[] imageBytes;
		try {
			InputStream input = resolver.openInputStream(Uri.parse(uri
					.toString()));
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
		bitmap = imageBytes != null ? BitmapFactory.decodeByteArray(
				imageBytes, 0, imageBytes.length, options) : null;
		if (bitmap == null) {
			pickedIntent = null;
			return;
		}
		// Saving under fileSuffix places the image at the fixed identity_card path that the commit
		// handler uploads.
		String path = AppStorage.getStoragePath(context) + fileSuffix;
		ImageUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
		bitmap.recycle();
		bitmap = null;
		pickedIntent = null;
		imagePath = path;
		showImage(imagePath, 2);
	}

	// 发送身份证照片消息，反面照片发送后再发送解绑申请
	void sendPhotoMessage(String path, int index) {
		// Index 1 sends the front-photo command with the file path. Index 2 sends the back-photo
		// command and then a text command built from username and phoneNumber. Any other index
		// sends nothing.
		switch (index) {
		case 1:
			frontUploadRequest = RequestSender.getInstance().sendCommand(
					"965912", "身份证正面照片", messageCallback, path);
			break;
		case 2: {
			backUploadRequest = RequestSender.getInstance().sendCommand(
					"965912", "身份证背面照片", messageCallback, path);
			String applyText = "用户  ".concat(username).concat(" 申请解绑")
					.concat(phoneNumber).concat("的手机号码");
			phoneRequest = RequestSender.getInstance().sendCommand("965912",
					applyText, messageCallback, "");
			break;
		}
		default:
			break;
		}
	}

	// 保存拍照得到的图片并显示
	void saveCapturedImage() {
		// Requires the bitmap field to have been set by the camera branch of onActivityResult. The
		// image is saved to the same identity_card path as a gallery image, then recycled and
		// shown at scale 2.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 5;
		String path = AppStorage.getStoragePath(context) + fileSuffix;
		ImageUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG);
		bitmap.recycle();
		bitmap = null;
		pickedIntent = null;
		imagePath = path;
		showImage(imagePath, 2);
	}

	void hideUploadProgress() {
		progressText1.setVisibility(View.GONE);
		progressText2.setVisibility(View.GONE);
		bankNumView3.setVisibility(View.GONE);
		bankNumView4.setVisibility(View.GONE);
		progressBar1.setVisibility(View.GONE);
		progressBar2.setVisibility(View.GONE);
	}

	void completeUploadProgress() {
		// Both bars jump to 100 from the 60 they were set to when commit was pressed.
		progressBar1.setProgress(100);
		progressBar2.setProgress(100);
	}

	// 显示提交成功对话框，5秒后由定时任务处理
	void showSuccessDialog() {
		// The same task object is scheduled on a fresh Timer after 5000 ms and is also handed to
		// the cancel listener, so tapping outside the dialog and the timeout both reach that task.
		// The timer runs the task off the UI thread.
		successDialog = new SuccessDialog(this);
		successDialog.setCanceledOnTouchOutside(true);
		JieBangNumDismissTask task = new JieBangNumDismissTask(this);
		successDialog.setOnCancelListener(new JieBangNumCancelListener(
				this, task));
		successDialog.show();
		timer = new Timer();
		timer.schedule(task, 5000L);
	}

	/**
	 * Re-enables the delete buttons that commit disables while the upload is in progress.
	 */
	void enableDeleteButtons() {
		frontImageView.getDeleteButton().setEnabled(true);
		backImageView.getDeleteButton().setEnabled(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// Each placeholder sets photoIndex before opening the dialog, because the dialog,
		// onActivityResult and showImage all read it.
		if (v.equals(layout.rightButton)) {
			showExitDialog();
		} else if (v.equals(frontButton)) {
			photoIndex = 1;
			showPhotoDialog();
		} else if (v.equals(backButton)) {
			photoIndex = 2;
			showPhotoDialog();
		}
		else if (v.equals(commitButton)) {
			// Locks both images and the commit button and shows the progress bars at 60 before any
			// command is sent.
			disableCommit();
			frontImageView.getDeleteButton().setEnabled(false);
			backImageView.getDeleteButton().setEnabled(false);
			progressBar1.setVisibility(View.VISIBLE);
			progressBar2.setVisibility(View.VISIBLE);
			progressBar1.setProgress(60);
			progressBar2.setProgress(60);
			progressText1.setVisibility(View.VISIBLE);
			progressText2.setVisibility(View.VISIBLE);
			bankNumView3.setVisibility(View.VISIBLE);
			bankNumView4.setVisibility(View.VISIBLE);
			requestCount = 0;
			// Reloads the unmasked number, because onResume replaced phoneNumber with a masked
			// form and sendPhotoMessage later puts phoneNumber into the application text.
			phoneNumber = getMobile();
			String usernameBody = "用户名  " + username;
			bindPhoneRequest = RequestSender.getInstance().sendCommand("965912",
					"解绑手机号", messageCallback, "");
			usernameRequest = RequestSender.getInstance().sendCommand("965912",
					usernameBody, messageCallback, "");
			// The file paths match the names the save paths produce for photoIndex 1 and 2.
			frontRequest = RequestSender.getInstance().sendCommand(
					messageCallback,
					AppStorage.getStoragePath(context)
							+ "/identity_card1.jpg");
			backRequest = RequestSender.getInstance().sendCommand(
					messageCallback,
					AppStorage.getStoragePath(context)
							+ "/identity_card2.jpg");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfservice_identitycard);
		setCenterTitle("解绑手机号");
		setBackButton(titleLeftClick);
		// 显示退出登态按钮
		if (!isLoggedIn()) {
			setTitleRightButton((byte) 2, -1, null);
		} else {
			setRightText("退出登录", this);
		}
		usernameView = (TextView) findViewById(R.id.selfservice_username);
		phoneView = (TextView) findViewById(R.id.selfservice_phonenum);
		frontImageView = (MyEditImageView) findViewById(R.id.shenfenzheng01);
		backImageView = (MyEditImageView) findViewById(R.id.shenfenzheng03);
		frontButton = (ImageButton) findViewById(R.id.shenfenzheng02);
		backButton = (ImageButton) findViewById(R.id.shenfenzheng04);
		commitButton = (Button) findViewById(R.id.shenfenzhengcommit);
        // Commit starts grey and disabled; showImage enables it only once both images are loaded.
        commitButton.setTextColor(Color.parseColor("#C8C8C8"));
		progressText1 = (TextView) findViewById(R.id.selfservice_sc01);
		progressText2 = (TextView) findViewById(R.id.selfservice_sc02);
		progressBar1 = (ProgressBar) findViewById(R.id.selfservice_bar1);
		progressBar2 = (ProgressBar) findViewById(R.id.selfservice_bar2);
		bankNumView3 = (TextView) findViewById(R.id.selfservice_jd01);
		bankNumView4 = (TextView) findViewById(R.id.selfservice_jd02);
		frontButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		// Both image views report to the same callback object.
		frontImageView.setListener(callback);
		backImageView.setListener(callback);
		commitButton.setEnabled(false);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TransactionEngine transport = RequestSender.getInstance()
				.getTransport();
		// Every outstanding command is cancelled with the transport, so none of them completes
		// into this activity once it is destroyed.
		if (bindPhoneRequest != -1) {
			transport.cancelTransaction(bindPhoneRequest);
			bindPhoneRequest = -1;
		}
		if (usernameRequest != -1) {
			transport.cancelTransaction(usernameRequest);
			usernameRequest = -1;
		}
		if (frontRequest != -1) {
			transport.cancelTransaction(frontRequest);
			frontRequest = -1;
		}
		if (backRequest != -1) {
			transport.cancelTransaction(backRequest);
			backRequest = -1;
		}
		if (frontUploadRequest != -1) {
			transport.cancelTransaction(frontUploadRequest);
			frontUploadRequest = -1;
		}
		if (backUploadRequest != -1) {
			transport.cancelTransaction(backUploadRequest);
			backUploadRequest = -1;
		}
		if (phoneRequest != -1) {
			transport.cancelTransaction(phoneRequest);
			phoneRequest = -1;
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
		username = getUserNickname();
		phoneNumber = getMobile();
		// Keeps the first three and the last four digits. For example, "13812345678" becomes
		// "138****5678". This needs at least 11 characters.
		phoneNumber = phoneNumber.substring(0, 3).concat("****")
				.concat(phoneNumber.substring(7, 11));
		usernameView.setText("用户名   " + username);
		phoneView.setText("解除" + phoneNumber + "手机号码的绑定，请按以下步骤操作");
		activity = this;
	}

}
