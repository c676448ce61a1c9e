/*
 * Offers two buttons for getting a photo for one of four self-service pages: take a new one with
 * the camera or pick one from the gallery. Each constructor stores its page in its own field and
 * records in source, from 1 to 4, which page that is. onClick uses source to start the chosen
 * activity from that page with the shared request codes, so the result goes back to that page.
 * photoIndex picks the file name the camera writes to, and showing follows show() and dismiss().
 */
package com.zentarex.control;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.sylevo.caibo.activity.SelfService_BankCard;
import com.sylevo.caibo.activity.SelfService_ChangeInfo;
import com.sylevo.caibo.activity.SelfService_EditInfo;
import com.sylevo.caibo.activity.SelfService_JieBangNum;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

import java.io.File;

public final class PhotoPickerDialog extends Dialog implements View.OnClickListener {
	/**
	 * Set true in show() and false in dismiss(); nothing else changes it.
	 */
	boolean showing;
	/**
	 * Request codes passed to startActivityForResult: 3 for the camera and 4 for the gallery. They
	 * are public and static so result handling can compare against them.
	 */
	public static int cameraRequestCode;
	public static int galleryRequestCode;
	private Button takePhotoButton;
	private Button galleryButton;
	private SelfService_BankCard bankCardPage;
	private SelfService_ChangeInfo changeInfoPage;
	private SelfService_EditInfo editInfoPage;
	private SelfService_JieBangNum jieBangPage;
	private Intent captureIntent;
	/**
	 * 1 means SelfService_JieBangNum, 2 SelfService_EditInfo, 3 SelfService_ChangeInfo and 4
	 * SelfService_BankCard. Only the page field matching this value is set.
	 */
	private int source;
	private LayoutInflater inflater;
	private View contentView;
	private Context context;
	/**
	 * 1 to 4 select identity_card1.jpg to identity_card4.jpg, and 5 to 8 select bank_card5.jpg to
	 * bank_card8.jpg, as the camera output file.
	 */
	int photoIndex;

	static {
		cameraRequestCode = 3;
		galleryRequestCode = 4;
	}

	public PhotoPickerDialog(Context context, SelfService_BankCard page, int photoIndex) {
		super(context, R.style.selfservice_dialog);
		this.source = 0;
		this.photoIndex = 0;
		this.bankCardPage = page;
		this.source = 4;
		this.context = context;
		this.photoIndex = photoIndex;
		this.inflater = this.getLayoutInflater();
		this.contentView = this.inflater.inflate(R.layout.selfservice_imgdialog, (ViewGroup) null);
		this.setContentView(this.contentView);
		this.initViews();
	}

	public PhotoPickerDialog(Context context, SelfService_ChangeInfo page, int photoIndex) {
		super(context, R.style.selfservice_dialog);
		this.source = 0;
		this.photoIndex = 0;
		this.changeInfoPage = page;
		this.source = 3;
		this.context = context;
		this.photoIndex = photoIndex;
		this.inflater = this.getLayoutInflater();
		this.contentView = this.inflater.inflate(R.layout.selfservice_imgdialog, (ViewGroup) null);
		this.setContentView(this.contentView);
		this.initViews();
	}

	public PhotoPickerDialog(Context context, SelfService_EditInfo page, int photoIndex) {
		super(context, R.style.selfservice_dialog);
		this.source = 0;
		this.photoIndex = 0;
		this.editInfoPage = page;
		this.source = 2;
		this.context = context;
		this.photoIndex = photoIndex;
		this.inflater = this.getLayoutInflater();
		this.contentView = this.inflater.inflate(R.layout.selfservice_imgdialog, (ViewGroup) null);
		this.setContentView(this.contentView);
		this.initViews();
	}

	public PhotoPickerDialog(Context context, SelfService_JieBangNum page, int photoIndex) {
		super(context, R.style.selfservice_dialog);
		this.source = 0;
		this.photoIndex = 0;
		this.jieBangPage = page;
		this.source = 1;
		this.context = context;
		this.photoIndex = photoIndex;
		this.inflater = this.getLayoutInflater();
		this.contentView = this.inflater.inflate(R.layout.selfservice_imgdialog, (ViewGroup) null);
		this.setContentView(this.contentView);
		this.initViews();
	}

	private void initViews() {
		this.takePhotoButton = (Button) this.findViewById(R.id.selfservice_takephoto);
		this.galleryButton = (Button) this.findViewById(R.id.selfservice_gallery);
		this.takePhotoButton.setOnClickListener(this);
		this.galleryButton.setOnClickListener(this);
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		this.showing = false;
	}

	@Override
	public final void onClick(View view) {
		if (view.equals(this.takePhotoButton)) {
			this.captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			Context context = this.context;
			File dir = AppStorage.getStorageDir();
			// Without a storage directory no output extra is added, and the camera intent goes out
			// with no destination file.
			if (dir != null) {
				String path = "";
				// An index outside 1 to 8 leaves path empty, so the output Uri is built from an
				// empty file path.
				switch (this.photoIndex) {
					case 1:
						path = dir + "/identity_card1.jpg";
						break;
					case 2:
						path = dir + "/identity_card2.jpg";
						break;
					case 3:
						path = dir + "/identity_card3.jpg";
						break;
					case 4:
						path = dir + "/identity_card4.jpg";
						break;
					case 5:
						path = dir + "/bank_card5.jpg";
						break;
					case 6:
						path = dir + "/bank_card6.jpg";
						break;
					case 7:
						path = dir + "/bank_card7.jpg";
						break;
					case 8:
						path = dir + "/bank_card8.jpg";
				}

				// "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera activity to
				// write the full image to this file Uri.
				this.captureIntent.putExtra("output", Uri.fromFile(new File(path)));
			}

			// The page is handed the same intent, with any output extra, before the camera is
			// launched from it. Neither branch dismisses this dialog.
			switch (this.source) {
				case 1:
					this.jieBangPage.setCaptureIntent(this.captureIntent);
					this.jieBangPage.startActivityForResult(this.captureIntent, cameraRequestCode);
					return;
				case 2:
					this.editInfoPage.setPickerResultIntent(this.captureIntent);
					this.editInfoPage.startActivityForResult(this.captureIntent, cameraRequestCode);
					return;
				case 3:
					this.changeInfoPage.setPendingIntent(this.captureIntent);
					this.changeInfoPage.startActivityForResult(this.captureIntent, cameraRequestCode);
					return;
				case 4:
					this.bankCardPage.setPendingIntent(this.captureIntent);
					this.bankCardPage.startActivityForResult(this.captureIntent, cameraRequestCode);
					return;
			}
		} else if (view.equals(this.galleryButton)) {
			// The external content Uri lists images on external storage, where camera photos live.
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			// ACTION_PICK over the image collection returns the chosen item's Uri to the page's
			// result handling under request code 4.
			Intent pickIntent = new Intent("android.intent.action.PICK", uri);
			switch (this.source) {
				case 1:
					this.jieBangPage.startActivityForResult(pickIntent, galleryRequestCode);
					return;
				case 2:
					this.editInfoPage.startActivityForResult(pickIntent, galleryRequestCode);
					return;
				case 3:
					this.changeInfoPage.startActivityForResult(pickIntent, galleryRequestCode);
					return;
				case 4:
					this.bankCardPage.startActivityForResult(pickIntent, galleryRequestCode);
					return;
			}
		}

	}

	@Override
	public final void show() {
		super.show();
		this.showing = true;
	}
}
