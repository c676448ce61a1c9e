/*
 * Runs a form in which the user supplies six photos: two of an identity card, two of the currently
 * bound bank card and two of the replacement card. The commit button becomes usable only once
 * every photo slot shows an image, and it then sends the request through RequestSender. Control
 * flows like this: onClick records the slot in pickTarget and opens the picker dialog, and
 * onActivityResult maps that slot to a fixed JPEG file name. The gallery result and the thumbnail
 * camera result are each passed on to the handler as a message, while the camera fallback goes
 * straight to showPicture. Every sendCommand call returns a short id, kept in a field so that
 * onDestroy can cancel whatever is still outstanding.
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
import com.zentarex.transaction.TransactionListener;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.zgzcw.R;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Timer;

/**
 * Most fields are package-visible and the helpers are static methods that take the activity as a
 * parameter, so objects built with this instance can reach its views and state.
 */
public class SelfService_BankCard extends BaseActivity implements View.OnClickListener {
	ImageButton identityBackPickButton;

	ImageButton bankFrontPickButton;
	ImageButton bankBackPickButton;
	ImageButton replaceFrontPickButton;
	ImageButton replaceBackPickButton;
	private Button commitButton;
	MyEditImageView identityFrontImage;
	MyEditImageView identityBackImage;
	MyEditImageView bankFrontImage;
	MyEditImageView bankBackImage;
	MyEditImageView replaceFrontImage;
	MyEditImageView replaceBackImage;
	TextView bankLabel1;
	TextView bankLabel2;
	TextView bankLabel3;
	TextView bankLabel4;
	TextView bankLabel5;
	TextView bankLabel6;
	ProgressBar bankProgress1;
	ProgressBar bankProgress2;
	ProgressBar bankProgress3;
	ProgressBar bankProgress4;
	ProgressBar bankProgress5;
	ProgressBar bankProgress6;
	TextView stepLabel1;
	TextView stepLabel2;
	TextView stepLabel3;
	TextView stepLabel4;
	TextView stepLabel5;
	TextView stepLabel6;
	private PhotoPickerDialog pickerDialog;
	private Intent pendingIntent;
	Intent resultIntent;
	SuccessDialog loadingDialog;
	Timer timer5;
	private TextView userNameText;
	private TextView phoneText;
	ImageButton identityFrontPickButton;
	/**
	 * Path of the most recently saved or captured image; showPicture loads the view from this
	 * field.
	 */
	String currentImagePath = "";
	String currentImageFullPath = "";
	/**
	 * Suffix such as "/bank_card5.jpg", set by onActivityResult from pickTarget and appended to
	 * the AppStorage directory; commit later reads the same fixed names.
	 */
	String imageFileName = "";
	/**
	 * Slot served by the picker: 1 and 2 are the identity card, 5 and 6 the bound card, 7 and 8
	 * the replacement card; it is 0 until a pick button is pressed.
	 */
	private int pickTarget = 0;
	String bankNo = "";
	String bankName = "";
	Handler handler = new BankCardHandler(this);
	Bitmap bitmap = null;

	EventCallback imageListener = new BankCardEventListener(this);
	/**
	 * A value of -1 means no transaction is held; onDestroy cancels any other value and resets it
	 * to -1.
	 */
	short requestBankUpdateId = -1;
	short requestUserNameId = -1;
	short requestIdFrontId = -1;
	short requestIdBackId = -1;
	short uploadIdFrontId = -1;
	short uploadIdBackId = -1;
	short requestBankFrontId = -1;
	short requestBankBackId = -1;
	short uploadBankFrontId = -1;
	short uploadBankBackId = -1;
	short requestReplaceFrontId = -1;
	short requestReplaceBackId = -1;
	short uploadReplaceFrontId = -1;
	short uploadReplaceBackId = -1;
	short requestSubmitId = -1;

	String userName = "";
	int progressCounter = 0;
	Boolean pendingFlag4 = true;

	/**
	 * Passed as the callback to every sendCommand call in this class.
	 */
	public BaseMessageCallback requestCallback = new BankCardMessageHandler(this);

	@Override
	public final void onResult(int operationCode, Message message) {
	}

	@Override
	public final void onResultSkipped(int operationCode, Message message, boolean bufferFlag) {
	}

	/**
	 * Builds the picker for the current pickTarget, so pickTarget must already be set. The dialog
	 * sits at the bottom of the screen at 30% of the screen height and 98% of its width; on a
	 * 1080x1920 display that gives height (int)576.0 = 576 and width (int)1058.4 = 1058. The
	 * dialog is kept in a field so that showPicture can dismiss it.
	 */
	private void startIdleTimer() {
		pickerDialog = new PhotoPickerDialog(this, this, pickTarget);
		Window window = pickerDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = pickerDialog.getWindow().getAttributes();
		lp.height = (int) (defaultDisplay.getHeight() * 0.3);
		lp.width = (int) (defaultDisplay.getWidth() * 0.98);
		window.setAttributes(lp);
		pickerDialog.setCanceledOnTouchOutside(true);
		pickerDialog.show();
	}
	/**
	 * Dark text marks the button as active; the disabled grey matches the colour set in onCreate.
	 */
	final void enableCommit() {
		commitButton.setTextColor(Color.parseColor("#454545"));
		commitButton.setEnabled(true);
	}
	final void disableCommit() {
		commitButton.setTextColor(Color.parseColor("#C8C8C8"));
		commitButton.setEnabled(false);
	}

	// Reads the picked gallery image, saves a downsampled JPEG copy and shows it
	static void loadGalleryImage(SelfService_BankCard card) {
		// Reads the intent that onActivityResult stored for a gallery pick.
		Uri data = card.resultIntent.getData();
		ContentResolver contentResolver = card.getContentResolver();
		byte[] imageBytes;
		try {
			InputStream stream = contentResolver.openInputStream(Uri.parse(data.toString()));
			// Copies the whole stream into memory in 1 KB chunks before decoding.
			byte[] buffer = new byte[1024];
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			while (true) {
				int read = stream.read(buffer);
				if (read == -1) {
					break;
				}
				output.write(buffer, 0, read);
			}
			imageBytes = output.toByteArray();
			output.close();
			stream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			imageBytes = null;
		} catch (Exception e) {
			e.printStackTrace();
			imageBytes = null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Requests subsampling by 5 in each dimension; the decoder may round this down to a power
		// of two, so a 4000x3000 image may decode at 1000x750.
		options.inSampleSize = 5;
		card.bitmap = imageBytes != null ? BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length, options) : null;
		// A failed decode clears the stored intent and returns without touching the views, so the
		// slot and the commit state stay as they were.
		if (card.bitmap == null) {
			card.resultIntent = null;
			return;
		}
		// Depends on imageFileName having been chosen for this pickTarget; the file written here
		// is the one commit sends.
		String path = AppStorage.getDirectory(card.context) + card.imageFileName;
		ImageUtils.saveBitmap(card.bitmap, path, Bitmap.CompressFormat.JPEG);
		// The bitmap is freed right after saving, because the view loads the picture from the
		// saved file.
		card.bitmap.recycle();
		card.bitmap = null;
		card.resultIntent = null;
		card.currentImagePath = path;
		card.showPicture(card.currentImagePath, 2);
	}

	// Sends one picture with its description; the last one also sends the request text
	static void uploadPicture(SelfService_BankCard card, String path, int index) {
		switch (index) {
		case 1:
			card.uploadIdFrontId = RequestSender.getInstance().sendCommand("965912", "身份证正面照片", card.requestCallback, path);
			break;
		case 2:
			card.uploadIdBackId = RequestSender.getInstance().sendCommand("965912", "身份证背面照片", card.requestCallback, path);
			break;
		case 3:
			card.uploadBankFrontId = RequestSender.getInstance().sendCommand("965912", "绑定的银行卡正面照片", card.requestCallback, path);
			break;
		case 4:
			card.uploadBankBackId = RequestSender.getInstance().sendCommand("965912", "绑定的银行卡背面照片", card.requestCallback, path);
			break;
		case 5:
			card.uploadReplaceFrontId = RequestSender.getInstance().sendCommand("965912", "要更换的银行卡正面照片", card.requestCallback, path);
			break;
		case 6: {
			card.uploadReplaceBackId = RequestSender.getInstance().sendCommand("965912", "要更换的银行卡背面照片", card.requestCallback, path);
			// Builds the summary text from userName, bankNo and bankName; with userName "u1",
			// bankNo "6222" and bankName "B" the text is "用户  u1 申请更换银行卡6222B". It is sent with an
			// empty path right after the last picture.
			String submitText = "用户  ".concat(card.userName).concat(" 申请更换银行卡").concat(card.bankNo).concat(card.bankName);
			card.requestSubmitId = RequestSender.getInstance().sendCommand("965912", submitText, card.requestCallback, "");
			break;
		}
		default:
			break;
		}
	}

	@Override
	public final void onResponse(int operationCode, Message message) {
	}

	/**
	 * Stores the intent that onActivityResult reads in its camera fallback when the result carries
	 * no extras.
	 */
	public final void setPendingIntent(Intent intent) {
		this.pendingIntent = intent;
	}

	/**
	 * Does nothing when filePath is empty; otherwise it loads from the currentImagePath field,
	 * which every caller passes as filePath.
	 */
	private void showPicture(String filePath, int resolution) {
		if (!StringUtils.isEmpty(filePath)) {
			try {
				// The full path is rebuilt from imageFileName, so it names the file just saved for
				// this slot.
				currentImageFullPath = AppStorage.getDirectory(context) + imageFileName;
				switch (pickTarget) {
				case 1:
					identityFrontImage.loadImageAt(currentImagePath, currentImageFullPath, resolution);
					identityFrontPickButton.setVisibility(View.GONE);
					break;
				case 2:
					identityBackImage.loadImageAt(currentImagePath, currentImageFullPath, resolution);
					identityBackPickButton.setVisibility(View.GONE);
					break;
				case 5:
					bankFrontImage.loadImageAt(currentImagePath, currentImageFullPath, resolution);
					bankFrontPickButton.setVisibility(View.GONE);
					break;
				case 6:
					bankBackImage.loadImageAt(currentImagePath, currentImageFullPath, resolution);
					bankBackPickButton.setVisibility(View.GONE);
					break;
				case 7:
					replaceFrontImage.loadImageAt(currentImagePath, currentImageFullPath, resolution);
					replaceFrontPickButton.setVisibility(View.GONE);
					break;
				case 8:
					replaceBackImage.loadImageAt(currentImagePath, currentImageFullPath, resolution);
					replaceBackPickButton.setVisibility(View.GONE);
					break;
				}

				// Needs the picker created by startIdleTimer; if it is null, the exception is
				// caught below and the commit state is left unchanged.
				pickerDialog.dismiss();
				// Commit is allowed only when all six image views hold a drawable; this check runs
				// only after a picture has been shown.
				if (identityFrontImage.getImageView().getDrawable() != null && identityBackImage.getImageView().getDrawable() != null

						&& bankFrontImage.getImageView().getDrawable() != null && bankBackImage.getImageView().getDrawable() != null

						&& replaceFrontImage.getImageView().getDrawable() != null && replaceBackImage.getImageView().getDrawable() != null) {
					enableCommit();
				} else {
					disableCommit();
				}
			} catch (Exception ex) {
				Log.d("imgtag", "图片显示错误");
			}
		}
	}

	// Saves the captured camera bitmap as JPEG and shows it
	static void saveCameraImage(SelfService_BankCard card) {
		new BitmapFactory.Options().inSampleSize = 5;
		// Needs card.bitmap to be non-null; onActivityResult sets it from the camera extras before
		// posting the message, and it is not checked again here.
		String path = AppStorage.getDirectory(card.context) + card.imageFileName;
		ImageUtils.saveBitmap(card.bitmap, path, Bitmap.CompressFormat.JPEG);
		card.bitmap.recycle();
		card.bitmap = null;
		card.resultIntent = null;
		card.currentImagePath = path;
		card.showPicture(card.currentImagePath, 2);
	}

	/**
	 * Hides all 18 progress views that commit makes visible.
	 */
	static void hideProgressViews(SelfService_BankCard card) {
		card.bankLabel1.setVisibility(View.GONE);
		card.bankLabel2.setVisibility(View.GONE);
		card.bankLabel3.setVisibility(View.GONE);
		card.bankLabel4.setVisibility(View.GONE);
		card.bankLabel5.setVisibility(View.GONE);
		card.bankLabel6.setVisibility(View.GONE);
		card.bankProgress1.setVisibility(View.GONE);
		card.bankProgress2.setVisibility(View.GONE);
		card.bankProgress3.setVisibility(View.GONE);
		card.bankProgress4.setVisibility(View.GONE);
		card.bankProgress5.setVisibility(View.GONE);
		card.bankProgress6.setVisibility(View.GONE);
		card.stepLabel1.setVisibility(View.GONE);
		card.stepLabel2.setVisibility(View.GONE);
		card.stepLabel3.setVisibility(View.GONE);
		card.stepLabel4.setVisibility(View.GONE);
		card.stepLabel5.setVisibility(View.GONE);
		card.stepLabel6.setVisibility(View.GONE);
	}

	/**
	 * Moves every bar from the 60 set at commit to 100.
	 */
	static void completeProgress(SelfService_BankCard card) {
		card.bankProgress1.setProgress(100);
		card.bankProgress2.setProgress(100);
		card.bankProgress3.setProgress(100);
		card.bankProgress4.setProgress(100);
		card.bankProgress5.setProgress(100);
		card.bankProgress6.setProgress(100);
	}

	// Shows the result dialog and schedules its task after five seconds
	static void showSuccessDialog(SelfService_BankCard card) {
		// The same timer task goes both to the cancel listener and to the schedule below, so
		// cancelling the dialog can act on the pending task. The Timer is kept in timer5.
		card.loadingDialog = new SuccessDialog(card);
		card.loadingDialog.setCanceledOnTouchOutside(true);
		BankCardTimeoutTask timerTask = new BankCardTimeoutTask(card);
		card.loadingDialog.setOnCancelListener(new BankCardCancelListener(card, timerTask));
		card.loadingDialog.show();
		card.timer5 = new Timer();
		// Runs the task once, 5000 ms after the dialog is shown.
		card.timer5.schedule(timerTask, 5000L);
	}

	/**
	 * Re-enables the delete buttons that commit disables, so the images can be changed again.
	 */
	static void enableDeleteButtons(SelfService_BankCard card) {
		card.identityFrontImage.getDeleteButton().setEnabled(true);
		card.identityBackImage.getDeleteButton().setEnabled(true);
		card.bankFrontImage.getDeleteButton().setEnabled(true);
		card.bankBackImage.getDeleteButton().setEnabled(true);
		card.replaceFrontImage.getDeleteButton().setEnabled(true);
		card.replaceBackImage.getDeleteButton().setEnabled(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The file name is chosen before resultCode is checked, so even a cancelled pick changes
		// imageFileName; a pickTarget outside these cases keeps the previous name.
		switch (pickTarget) {
		case 1:
			imageFileName = "/identity_card1.jpg";
			break;
		case 2:
			imageFileName = "/identity_card2.jpg";
			break;
		case 5:
			imageFileName = "/bank_card5.jpg";
			break;
		case 6:
			imageFileName = "/bank_card6.jpg";
			break;
		case 7:
			imageFileName = "/bank_card7.jpg";
			break;
		case 8:
			imageFileName = "/bank_card8.jpg";
			break;

		}
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == PhotoPickerDialog.cameraRequestCode) {
				currentImagePath = "";
				if (data != null && data.getExtras() != null) {
					// Takes the small bitmap that the camera returns under "data", drops any
					// pending message 0 and posts message 2.
					bitmap = (Bitmap) data.getExtras().get("data");
					handler.removeMessages(0);
					Message message = handler.obtainMessage();
					message.what = 2;
					handler.sendMessage(message);
				} else {
					// Fallback for a camera result without extras: it reads "data" and the
					// "output" Uri from the intent stored by setPendingIntent, and shows that file
					// at resolution 1.
					bitmap = (Bitmap) pendingIntent.getExtras().get("data");
					currentImagePath = ((Uri) pendingIntent.getExtras().get("output")).getPath();
					showPicture(currentImagePath, 1);
				}
			} else if (requestCode == PhotoPickerDialog.galleryRequestCode) {
				// Keeps the gallery result for loadGalleryImage, which reads resultIntent, then
				// posts message 1.
				resultIntent = data;
				Message message = handler.obtainMessage();
				message.what = 1;
				handler.sendMessage(message);
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View origin) {
		// The right title button, which onCreate wires to this listener when the user is logged
		// in, opens the exit dialog.
		if (origin.equals(layout.rightButton)) {
			showExitDialog();
		} else if (origin.equals(identityFrontPickButton)) {
			// Each pick button records its slot before the picker opens, because the dialog takes
			// pickTarget when it is built.
			pickTarget = 1;
			startIdleTimer();
		} else if (origin.equals(identityBackPickButton)) {
			pickTarget = 2;
			startIdleTimer();
		} else if (origin.equals(bankFrontPickButton)) {
			pickTarget = 5;
			startIdleTimer();
		} else if (origin.equals(bankBackPickButton)) {
			pickTarget = 6;
			startIdleTimer();
		} else if (origin.equals(replaceFrontPickButton)) {
			pickTarget = 7;
			startIdleTimer();
		} else if (origin.equals(replaceBackPickButton)) {
			pickTarget = 8;
			startIdleTimer();
		} else if (origin.equals(commitButton)) {
			// Disables commit and every delete button so the images cannot change while the
			// request is being sent. The bars start at 60 and completeProgress later moves them to
			// 100.
			disableCommit();
			identityFrontImage.getDeleteButton().setEnabled(false);
			identityBackImage.getDeleteButton().setEnabled(false);
			bankFrontImage.getDeleteButton().setEnabled(false);
			bankBackImage.getDeleteButton().setEnabled(false);
			replaceFrontImage.getDeleteButton().setEnabled(false);
			replaceBackImage.getDeleteButton().setEnabled(false);
			bankProgress1.setVisibility(View.VISIBLE);
			bankProgress2.setVisibility(View.VISIBLE);
			bankProgress3.setVisibility(View.VISIBLE);
			bankProgress4.setVisibility(View.VISIBLE);
			bankProgress5.setVisibility(View.VISIBLE);
			bankProgress6.setVisibility(View.VISIBLE);

			bankProgress1.setProgress(60);
			bankProgress2.setProgress(60);
			bankProgress3.setProgress(60);
			bankProgress4.setProgress(60);
			bankProgress5.setProgress(60);
			bankProgress6.setProgress(60);
			bankLabel1.setVisibility(View.VISIBLE);
			bankLabel2.setVisibility(View.VISIBLE);
			bankLabel3.setVisibility(View.VISIBLE);
			bankLabel4.setVisibility(View.VISIBLE);
			bankLabel5.setVisibility(View.VISIBLE);
			bankLabel6.setVisibility(View.VISIBLE);

			stepLabel1.setVisibility(View.VISIBLE);
			stepLabel2.setVisibility(View.VISIBLE);
			stepLabel3.setVisibility(View.VISIBLE);
			stepLabel4.setVisibility(View.VISIBLE);
			stepLabel5.setVisibility(View.VISIBLE);
			stepLabel6.setVisibility(View.VISIBLE);
			// Reset for each new submission.
			progressCounter = 0;
			String userNameSend = "用户名  ".concat(userName);
			// Sends two text commands first (the request label and the user name), then six file
			// commands.
			requestBankUpdateId = RequestSender.getInstance().sendCommand("965912", "更换银行卡", requestCallback, "");
			requestUserNameId = RequestSender.getInstance().sendCommand("965912", userNameSend, requestCallback, "");

			// These fixed names must match those chosen in onActivityResult; a slot's file exists
			// only after it has been picked and saved.
			requestIdFrontId = RequestSender.getInstance().sendCommand(requestCallback, AppStorage.getDirectory(context) + "/identity_card1.jpg");
			requestIdBackId = RequestSender.getInstance().sendCommand(requestCallback, AppStorage.getDirectory(context) + "/identity_card2.jpg");

			requestBankFrontId = RequestSender.getInstance().sendCommand(requestCallback, AppStorage.getDirectory(context) + "/bank_card5.jpg");
			requestBankBackId = RequestSender.getInstance().sendCommand(requestCallback, AppStorage.getDirectory(context) + "/bank_card6.jpg");

			requestReplaceFrontId = RequestSender.getInstance().sendCommand(requestCallback, AppStorage.getDirectory(context) + "/bank_card7.jpg");
			requestReplaceBackId = RequestSender.getInstance().sendCommand(requestCallback, AppStorage.getDirectory(context) + "/bank_card8.jpg");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// bankNo and bankName come from the launching intent through String.valueOf, so extras
		// that are not strings are accepted too; a missing key leaves the value as "".
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.get("bankNo") != null) {
				bankNo = String.valueOf(bundle.get("bankNo"));
			}
			if (bundle.get("bankName") != null) {
				bankName = String.valueOf(bundle.get("bankName"));
			}
		}
		setContentView(R.layout.selfservice_bankcard);
		setCenterTitle("更换银行卡");
		setBackButton(titleLeftClick);
		// A logged-out user gets the title button configured by setTitleRightButton; a logged-in
		// user gets a logout text button whose clicks go to onClick.
		if (!isLoggedIn()) {
			setTitleRightButton((byte) 2, -1, null);
		} else {
			setRightText("退出登录", this);
		}
		userNameText = (TextView) findViewById(R.id.selfservice_username01);
		phoneText = (TextView) findViewById(R.id.selfservice_phonenum02);

		identityFrontImage = (MyEditImageView) findViewById(R.id.shenfenzheng0001);
		identityBackImage = (MyEditImageView) findViewById(R.id.shenfenzheng0003);
		identityFrontPickButton = (ImageButton) findViewById(R.id.shenfenzheng0002);
		identityBackPickButton = (ImageButton) findViewById(R.id.shenfenzheng0004);
		bankFrontImage = (MyEditImageView) findViewById(R.id.bankcard01);
		bankBackImage = (MyEditImageView) findViewById(R.id.bankcard03);
		bankFrontPickButton = (ImageButton) findViewById(R.id.bankcard02);
		bankBackPickButton = (ImageButton) findViewById(R.id.bankcard04);
		replaceFrontImage = (MyEditImageView) findViewById(R.id.bankcard05);
		replaceBackImage = (MyEditImageView) findViewById(R.id.bankcard07);
		replaceFrontPickButton = (ImageButton) findViewById(R.id.bankcard06);
		replaceBackPickButton = (ImageButton) findViewById(R.id.bankcard08);
		commitButton = (Button) findViewById(R.id.shenfenzhengcommit01);

		// Commit starts grey and disabled, the same state that disableCommit produces.
		commitButton.setTextColor(Color.parseColor("#C8C8C8"));
		bankLabel1 = (TextView) findViewById(R.id.selfservice_bk01);
		bankLabel2 = (TextView) findViewById(R.id.selfservice_bk02);
		bankLabel3 = (TextView) findViewById(R.id.selfservice_bk03);
		bankLabel4 = (TextView) findViewById(R.id.selfservice_bk04);
		bankLabel5 = (TextView) findViewById(R.id.selfservice_bk05);
		bankLabel6 = (TextView) findViewById(R.id.selfservice_bk06);
		bankProgress1 = (ProgressBar) findViewById(R.id.bankcard_bar1);
		bankProgress2 = (ProgressBar) findViewById(R.id.bankcard_bar2);
		bankProgress3 = (ProgressBar) findViewById(R.id.bankcard_bar3);
		bankProgress4 = (ProgressBar) findViewById(R.id.bankcard_bar4);
		bankProgress5 = (ProgressBar) findViewById(R.id.bankcard_bar5);
		bankProgress6 = (ProgressBar) findViewById(R.id.bankcard_bar6);
		stepLabel1 = (TextView) findViewById(R.id.selfservice_bkjd01);
		stepLabel2 = (TextView) findViewById(R.id.selfservice_bkjd02);
		stepLabel3 = (TextView) findViewById(R.id.selfservice_bkjd03);
		stepLabel4 = (TextView) findViewById(R.id.selfservice_bkjd04);
		stepLabel5 = (TextView) findViewById(R.id.selfservice_bkjd05);
		stepLabel6 = (TextView) findViewById(R.id.selfservice_bkjd06);
		identityFrontPickButton.setOnClickListener(this);
		identityBackPickButton.setOnClickListener(this);
		bankFrontPickButton.setOnClickListener(this);
		bankBackPickButton.setOnClickListener(this);
		replaceFrontPickButton.setOnClickListener(this);
		replaceBackPickButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);
		commitButton.setEnabled(false);
		// All six image views share one listener.
		identityFrontImage.setListener(imageListener);
		identityBackImage.setListener(imageListener);

		bankFrontImage.setListener(imageListener);
		bankBackImage.setListener(imageListener);

		replaceFrontImage.setListener(imageListener);
		replaceBackImage.setListener(imageListener);

		userName = getUserNickname();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TransactionEngine engine = RequestSender.getInstance().getTransport();
		if (requestBankUpdateId != -1) {
			engine.cancelTransaction(requestBankUpdateId);
			requestBankUpdateId = -1;
		}
		if (requestUserNameId != -1) {
			engine.cancelTransaction(requestUserNameId);
			requestUserNameId = -1;
		}

		if (requestIdFrontId != -1) {
			engine.cancelTransaction(requestIdFrontId);
			requestIdFrontId = -1;
		}
		if (requestIdBackId != -1) {
			engine.cancelTransaction(requestIdBackId);
			requestIdBackId = -1;
		}
		if (uploadIdFrontId != -1) {
			engine.cancelTransaction(uploadIdFrontId);
			uploadIdFrontId = -1;
		}
		if (uploadIdBackId != -1) {
			engine.cancelTransaction(uploadIdBackId);
			uploadIdBackId = -1;
		}
		if (requestBankFrontId != -1) {
			engine.cancelTransaction(requestBankFrontId);
			requestBankFrontId = -1;
		}
		if (requestBankBackId != -1) {
			engine.cancelTransaction(requestBankBackId);
			requestBankBackId = -1;
		}
		if (uploadBankFrontId != -1) {
			engine.cancelTransaction(uploadBankFrontId);
			uploadBankFrontId = -1;
		}
		if (uploadBankBackId != -1) {
			engine.cancelTransaction(uploadBankBackId);
			uploadBankBackId = -1;
		}
		if (requestReplaceFrontId != -1) {
			engine.cancelTransaction(requestReplaceFrontId);
			requestReplaceFrontId = -1;
		}
		if (requestReplaceBackId != -1) {
			engine.cancelTransaction(requestReplaceBackId);
			requestReplaceBackId = -1;
		}
		if (uploadReplaceFrontId != -1) {
			engine.cancelTransaction(uploadReplaceFrontId);
			uploadReplaceFrontId = -1;
		}
		if (uploadReplaceBackId != -1) {
			engine.cancelTransaction(uploadReplaceBackId);
			uploadReplaceBackId = -1;
		}
		if (requestSubmitId != -1) {
			engine.cancelTransaction(requestSubmitId);
			requestSubmitId = -1;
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

		// Reloads the nickname on every resume, so a change made elsewhere is shown when the user
		// returns.
		userName = getUserNickname();
		userNameText.setText("用户名   " + userName);
		// Keeps the last four characters: "6222021234567890" gives "7890". Math.max keeps the
		// start at 0 or above, so a shorter value is used whole and "" stays "".
		String bankTail = bankNo.substring(Math.max(0, bankNo.length() - 4), bankNo.length());
		phoneText.setText("更换银行卡尾号为" + bankTail + " " + bankName + "\n(现绑定)，请按以下步骤操作");
	}
}
