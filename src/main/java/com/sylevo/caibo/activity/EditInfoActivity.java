/*
 * Lets the user replace their profile head image. onCreate requests the current account's profile,
 * and reply 114 in onResult loads its midImage URL into the preview and saves it under "headUrl".
 * Camera or album results set photoPath and photoChanged and redraw the preview. The 完成 button
 * then either just finishes or sends the path through sendQuery with requestCallback, showing a
 * wait indicator that onResult hides.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.ImageUtils;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

import java.util.Hashtable;

public class EditInfoActivity extends BaseActivity implements View.OnClickListener {

	String userId;
	private ImageView headImage;
	final int cameraRequestCode = 1;
	final int albumRequestCode = 2;
	final int cropRequestCode = 3;
	Button cameraButton;
	Button albumButton;

	private String photoPath;
	private String headUrl;
	/**
	 * Set on any RESULT_OK return; it decides whether 完成 uploads or simply finishes.
	 */
	boolean photoChanged = false;

	public BaseMessageCallback requestCallback = new EditInfoHandler2(this);

	/**
	 * Holds the id returned by sendQuery for the upload.
	 */
	short requestId;

	/**
	 * The owner goes under the "userid" key, which onCreate reads back.
	 */
	public static Intent createIntent(Context context, String owner) {
		Intent intent = new Intent(context, EditInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("userid", owner);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * The target size is a fraction of the screen passed through dpToPx. A 1080x1920 display gives
	 * 135 and 192 before conversion.
	 */
	private void showHeadImage(String photoPath){
		Display display = this.getWindowManager().getDefaultDisplay();
        int reqWidth = display.getWidth()/8;
        int reqHeight = display.getHeight()/10;
		Bitmap bmp = ImageUtils.decodeSampledBitmap(photoPath, ImageUtils.dpToPx(this,reqWidth),
				ImageUtils.dpToPx(this,reqHeight));
		headImage.setVisibility(View.VISIBLE);
		headImage.setImageBitmap(bmp);
	}
	
	@Override
	public final void onResult(int what, Message msg) {
		// The wait indicator is hidden for every result, not only for 114.
		hideLogoWait();
		if (what==114) {
			com.sylevo.caibo.model.UserInfo2 info = (com.sylevo.caibo.model.UserInfo2)msg.obj;
			// The URL is saved to preferences before loading, and the default drawable shows until
			// the image arrives.
			headUrl = info.profile.midImage;
			SharedPrefsUtil.putString(context, "headUrl", headUrl);
			AppStorage.loadImage(EditInfoActivity.this, headUrl, headImage,
					R.drawable.xbp_mylottery_userimg_default);
		}
	}

	@Override
	public final void onResponse(int requestId, Message msg) {

	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean success) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		RequestSender.getInstance();
		RequestSender.getCurrentAccount(this);

		if (resultCode == RESULT_OK) {
			photoChanged = true;
			switch (requestCode) {
			case cameraRequestCode:
				// get caputered
				Bitmap bmp0 = (Bitmap) data.getExtras().get("data");
				// The image is cropped to a square from the top-left corner using the shorter
				// side. For example, 160x120 becomes 120x120.
				int cutWidth = bmp0.getWidth();
				if (cutWidth > bmp0.getHeight())
					cutWidth = bmp0.getHeight();
				Bitmap bmp = Bitmap.createBitmap(bmp0, 0, 0, cutWidth, cutWidth);
				bmp0.recycle();

				// save to file
				photoPath = getCacheDir().getPath() + "/image_tmpPhoto.jpg";

				if (!ImageUtils.saveBitmap(bmp, photoPath,
						Bitmap.CompressFormat.JPEG)) {
					// If the save fails, photoPath becomes null, so 完成 later sends an empty
					// "sma_image".
					photoPath = null;
				}

				showHeadImage(photoPath);
				bmp.recycle();
				break;
			case albumRequestCode:
				// get path
				Uri uri = data.getData();
				// The DATA column gives the file path. A null or empty cursor leaves photoPath at
				// its previous value.
				String[] projection = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(uri, projection,
						null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					photoPath = cursor.getString(0);
				}
				if (cursor != null)
					cursor.close();

				// show
				showHeadImage(photoPath);
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(layout.leftButton)) {
			finish();
		} else if (v.equals(layout.rightButton)) {
			// Nothing picked or captured means nothing is uploaded.
			if (!photoChanged) {
				finish();
			}else{
				Hashtable<String, String> params = new Hashtable<String, String>();
				// Hashtable rejects null values, so a missing path is sent as an empty string.
				if (photoPath != null) {
					params.put("sma_image", photoPath);
				}else{
					params.put("sma_image", "");
				}
				requestId = RequestSender.getInstance().sendQuery(params,
						requestCallback);
				showLogoWait();
			}

		} else if (v.equals(cameraButton)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent, cameraRequestCode);
		} else if (v.equals(albumButton)) {
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			Intent intent = new Intent(Intent.ACTION_PICK, uri);
			startActivityForResult(intent, albumRequestCode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.editinfo);

		Bundle bundle = getIntent().getExtras();
		userId = bundle.getString("userid");

		headImage = (ImageView) findViewById(R.id.userHead);
		cameraButton = (Button) findViewById(R.id.uploadingCarema);
		albumButton = (Button) findViewById(R.id.Uploadingphotos);
		cameraButton.setOnClickListener(this);
		albumButton.setOnClickListener(this);
		setBackButton(titleLeftClick);
		setRightText("完成", this);
		layout.backButton.setBackgroundDrawable(null);
		setCenterTitle("修改头像");
		// The wait indicator is prepared before the showLogoWait call at the end of onCreate.
		initLogoWait(false);

		LotteryInfo account = CaiboApp.getInstance()
				.getCurrentAccount();
		String uid = account.userId;
		String dn = account.nickName;
		// Requests the profile for the current account's id and nickname through the data
		// callback, and the wait indicator stays until onResult hides it.
		RequestSender.getInstance().sendLog("", uid, dn,
				getDataCallback());
		showLogoWait();
		
	}
}
