/*
 * Runs a customer-service chat screen. On creation it asks RequestSender for the room's message
 * list, then repeats that request through a Timer task while the user types text or attaches a
 * photo from the gallery or the camera. Server replies go to chatListener, view events come back
 * through onClick, and picked images return through onActivityResult into processPhoto.
 * sendMessage chooses between a text request and a photo upload using photoMode and
 * compressedPhotoPath, which processPhoto sets together. onDestroy cancels the pending request ids
 * it keeps and stops the timer.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.MyEditImageView;
import com.zentarex.transaction.EventCallback;
import com.zentarex.transaction.RequestGroup;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class ServerFAQActivity extends BaseActivity implements View.OnClickListener
{
	
	LinearLayout      mainLayout;
	LinearLayout      photoButtonLayout;
	LinearLayout      resizeLayout;
	ListView          helpListView;
	ListView          mailListView;
	TextView          noticenewtext;
	EditText          contentEditText;
	Button            callButton,getPhotoButton;
	Button			  commonQuestionButton,takePhotoButton,galleryButton,sendButton;//select pic from phone
	ImageView         toggleInputImage, clearTextImage;
	Handler           showHandler = new ServerFAQScrollHandler(this);
	
	MyEditImageView   contentPhotoView;//show pic
	TimerTask         refreshTask;
	Timer             timer6;
	
	
	String      userId;
	String      photoFilePath="";
	String      compressedPhotoPath="";
	String      pendingText2 ="";
	String      customerServicePhone = "4005550100";//客服热线
	String      chatRoomId;
	ArrayList<MailMessage>   messages = new ArrayList<MailMessage>();
	
	/**
	 * Ids of outstanding transport requests; -1 means none is pending, which is what onDestroy
	 * checks before cancelling.
	 */
	short       queryRequestId = -1;
	short       userInfoRequestId = -1;
	short       sendRequestId = -1;
	short       photoRequestId = -1;
	
	/**
	 * Polling period for the refresh task; startRefreshTimer multiplies it by 1000, so 40 gives a
	 * 40000 ms period.
	 */
	public int refreshIntervalSeconds = 40;//40秒
	int         sdkVersion;
	
	boolean     closing;
	boolean     photoPanelVisible = false;
	boolean     photoMode = false;
	boolean     sendingFlag=false;
	/**
	 * Request codes passed to startActivityForResult, so onActivityResult can tell a camera result
	 * (3) from a gallery pick (4).
	 */
	final int   cameraRequestCode=3;
	final int   galleryRequestCode=4;
	boolean     keyboardShown,enabled=true;
	
	private InputMethodManager inputMethodManager;
	public BaseMessageCallback chatListener=new ServerFAQHandler(this);
	Context                    context13;
	ServerFAQAdapter             chatAdapter;
	public int                 requestState = 0;
	EventCallback              imageListener = new ServerFAQInputCallback(this);
	
	Handler                    uiHandler = new ServerFAQHideHandler(this);

	// UI Handler
	@Override
	public final void onResult(int msg, Message message)
	{
	}
	
	@Override
	public final void onResultSkipped(int msg, Message message, boolean actualInfo)
	{
	}
	
	@Override
	public final void onResponse(int msg, Message error)
	{
		
	}

	
		
	
	/**
	 * @see android.app.Activity#onCreate(Bundle)
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Build.VERSION.SDK is the API level as a string; it is parsed once here and later
		// compared against 8 by startIdleTimer.
		sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		setContentView(R.layout.servercustomer_layout_mbpnew);
		setTitle(R.string.kefutitle);
		setBackButton(titleLeftClick);		
		context13=this;
		
		chatRoomId = "965912";
		
		userId = CaiboApp.getInstance().getCurrentAccount().userId;

		requestState = -1;

		noticenewtext = (TextView) findViewById(R.id.text_show);
		noticenewtext.setVisibility(View.VISIBLE);
		
		callButton = (Button) findViewById(R.id.serverdialog_btn_dail);
		mailListView = (ListView) findViewById(R.id.serverdialog_lv_maillist);
		helpListView = (ListView) findViewById(R.id.serverdialog_lv_helplist);
		contentEditText = (EditText) findViewById(R.id.serverdialog_et_content);
		contentEditText.setOnClickListener(this);
		
		commonQuestionButton = (Button) findViewById(R.id.serverdialog_btn_changjianwenti);
		clearTextImage = (ImageView) findViewById(R.id.serverdialog_img_cleartext);
		sendButton = (Button) findViewById(R.id.serverdialog_btn_send);
		// Send starts disabled; processPhoto enables it once an image is attached.
		sendButton.setEnabled(false);
		mainLayout = (LinearLayout) findViewById(R.id.serverdialog_ll_main);
		
		photoButtonLayout = (LinearLayout) findViewById(R.id.serverdialog_ll_photobtn);
		getPhotoButton = (Button) findViewById(R.id.serverdialog_btn_getphoto);
		takePhotoButton=(Button) findViewById(R.id.serverdialog_takephoto);
		galleryButton=(Button) findViewById(R.id.serverdialog_gallery);
		contentPhotoView = (MyEditImageView) findViewById(R.id.serverdialog_img_contentphoto);
		contentPhotoView.setListener(imageListener);
		mainLayout.setOnClickListener(this);
		getPhotoButton.setOnClickListener(this);
		galleryButton.setOnClickListener(this);
		takePhotoButton.setOnClickListener(this);
		resizeLayout = (LinearLayout) findViewById(R.id.resizelayout);
		clearTextImage.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		callButton.setOnClickListener(this);
		commonQuestionButton.setOnClickListener(this);
		
		
		contentEditText.addTextChangedListener(new ServerFAQInputWatcher(this));
		
		chatAdapter = new ServerFAQAdapter(this);
		mailListView.setAdapter(chatAdapter);
		mailListView.setStackFromBottom(true);
		mailListView.setOnTouchListener(new ServerFAQTouchListener(this));
		// The keyboard stays hidden on entry, and the window resizes rather than pans when the
		// keyboard appears, so the input bar stays above it.
		getWindow().setSoftInputMode(
			WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
			WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		inputMethodManager = 
			(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in);
		mainLayout.startAnimation(anim);
		
		// The first list request is sent directly. The timer must be created before
		// startRefreshTimer, whose null check would otherwise skip scheduling.
		subscribeChat();
		timer6 = new Timer();
		startRefreshTimer();
		initLogoWait(false);
	  	// Applies the initial state: the photo button panel is hidden, and the photo preview is
	  	// hidden while the take-photo and gallery buttons are shown.
	  	setPhotoPanelVisible(photoPanelVisible);
	  	setPhotoMode(false);
	}
	
	/** 
	 * @see android.app.Activity#onDestroy()
	 */

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		TransactionEngine engine = RequestSender.getInstance().getTransport();

		// Only the query, send and user-info requests are cancelled here; each id is reset to -1
		// after cancelling.
		if (queryRequestId != -1)
		{
			engine.cancelTransaction(queryRequestId);
			queryRequestId = -1;
		}

		if (sendRequestId != -1)
		{
			engine.cancelTransaction(sendRequestId);
			sendRequestId = -1;
		}

		if (userInfoRequestId != -1)
		{
			engine.cancelTransaction(userInfoRequestId);
			userInfoRequestId = -1;
		}
		
		// Cancelling stops further refresh runs. Nulling the field makes a later startRefreshTimer
		// skip scheduling instead of hitting the IllegalStateException that a cancelled Timer
		// throws.
		timer6.cancel();
		timer6 = null;
	}
	
	public final boolean startIdleTimer()
	{
		// True on API level 8 or newer.
		return sdkVersion >= 8;
	}
	
	final void startRefreshTimer()
	{
		// A new task is built on each call because a TimerTask instance can be scheduled only
		// once.
		refreshTask = new ServerFAQRefreshTask(this);

		if (timer6 != null)
		{
			// A delay of 0 makes the first run happen immediately, then once per period.
			timer6.schedule(refreshTask, 0, refreshIntervalSeconds * 1000);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back goes through confirmExit instead of the default finish; every key, back or not, is
		// reported as consumed by returning true.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			confirmExit();
		}

		return true;
	}
	
	final void subscribeChat()
	{
		queryRequestId = RequestSender.getInstance().sendUsersMailListWithPic(chatRoomId, chatListener);
	}
	
	final void hideKeyboard()
	{
		if (inputMethodManager != null)
		{
			inputMethodManager.hideSoftInputFromWindow(contentEditText.getWindowToken(), 0);
		}
	}
	
	private void confirmExit()
	{
		// The text is trimmed, so input made only of spaces counts as empty and the screen closes
		// without asking.
		String string = contentEditText.getText().toString().trim();

		if (string.length() > 0)
		{
			new AlertDialog.Builder(context13)
				.setTitle("提示")
				.setMessage("您确定放弃编辑的内容吗？")
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new ServerFAQClearListener(this))
				.create()
				
				.show();
		}
		else
		{
			hideInputPanel();
		}
	}
	  
	final void hideInputPanel()
	{
		// The closing flag makes repeated back presses start the fade-out only once.
		if (!closing)
		{
			closing = true;
			Animation anim = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_out);
			mainLayout.startAnimation(anim);
			anim.setAnimationListener(new ServerFAQAnimationListener(this));
		}
	}
	
	final String getInputText()
	{
			return contentEditText.getText().toString();
	}
	
	final void requestUserInfo()
	{
		userInfoRequestId = RequestSender.getInstance().sendCustomerServiceCheck(chatListener, userId);
	}
	
	// Shows the text just sent in the list and clears the input
	final void appendSentMessage()
	{
		MailMessage mailMessage = new MailMessage();
		mailMessage.senderId = CaiboApp.getInstance().getCurrentAccount().userId;
		mailMessage.content = contentEditText.getText().toString();
		contentEditText.setText("");
		Date date = new Date();
		// None of the pattern's characters are ASCII letters, so SimpleDateFormat copies them
		// literally and the label is the same fixed text whatever the date.
		mailMessage.createDate = new SimpleDateFormat("1秒前").format(date);
		messages.add(mailMessage);
		chatAdapter.notifyDataSetChanged();
		// smoothScrollToPosition needs API level 8
		if (startIdleTimer())
		{
			// Scrolls to the last index; with 5 messages that is position 4.
			mailListView.smoothScrollToPosition(messages.size() - 1);
		}
		else
		{
			mailListView.setSelection(mailListView.getBottom());
		}
	}
	
	// 发送IM消息
	void sendMessage(String text2, String string)
	{
		// A photo is sent instead of text only when photo mode is on and a compressed path exists;
		// the photo request then carries only the path, not the typed text.
		if (!hasPhotoToSend())
		{
			// onClick passes "" as text2 and the input box contents as string.
			sendRequestId =
				RequestSender.getInstance().sendCommand(chatRoomId, string, text2, chatListener);
		}
		else
		{
			// The wait indicator is shown only for the photo upload.
			showLogoWait();
			photoRequestId = RequestSender.getInstance().sendCommand((RequestGroup)chatListener, compressedPhotoPath);
		}
	}
	
	public final boolean hasPhotoToSend()
	{
		// Both conditions are needed: processPhoto sets the path before loading, so a failed load
		// leaves a path but photoMode stays false.
		return photoMode && !StringUtils.isEmpty(compressedPhotoPath);
	} 
	
	private void setPhotoPanelVisible(boolean visible)
	{//默认为false
		photoPanelVisible = visible;
		
		if (photoPanelVisible)
		{
			photoButtonLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			photoButtonLayout.setVisibility(View.GONE);
		}
	}
	
	void setPhotoMode(boolean b)
	{
		
		photoMode = b;
		
		if (photoMode)
		{
			contentPhotoView.setVisibility(View.VISIBLE);
			takePhotoButton.setVisibility(View.GONE);
			galleryButton.setVisibility(View.GONE);
		}
		else
		{
			contentPhotoView.setVisibility(View.GONE);
			takePhotoButton.setVisibility(View.VISIBLE);
			galleryButton.setVisibility(View.VISIBLE);
		}
	}
	
	private void processPhoto(String path) 
	{
		if (!StringUtils.isEmpty(path))
		{
			// Any exception while loading is swallowed; photo mode and the send button then stay
			// as they were.
			try
			{
				// Every pick uses the same fixed cache file name for the compressed copy, which
				// loadImage receives as its second argument.
				compressedPhotoPath =  AppStorage.getCacheDir(context13) + "/middlecache.jpg";
				// Reads from the photoFilePath field, not the parameter; both callers pass that
				// field, so the two match.
				contentPhotoView.loadImage(photoFilePath, compressedPhotoPath);
				setPhotoMode(true);
				sendButton.setEnabled(true);
			}
			catch (Exception e)
			{
				
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed picks are ignored, leaving the current photo state unchanged.
		if (resultCode==RESULT_OK)
		{
			String[] mediaProjection;
			if(requestCode == galleryRequestCode)
			{
				photoFilePath = "";
				Uri selectedImageUri=intent.getData();
				// Asks the media provider for the file-path column of the picked image.
				mediaProjection = new String[] { MediaStore.Images.Media.DATA };
				Cursor cursor =
					getContentResolver().
					query(
						selectedImageUri, 
						mediaProjection, 
						null, 
						null, 
						null);		
				// moveToFirst returns false for an empty result, and the path then stays "".
				if(cursor!=null && cursor.moveToFirst())
				{
					photoFilePath= cursor.getString(0);
				}
				
				if(cursor!=null)
				{
					cursor.close();
				}
				
				// When the provider gave no path, the URI's own path is used instead.
				if(StringUtils.isEmpty(photoFilePath))
				{
					photoFilePath=selectedImageUri.getPath();
				}
				
				processPhoto(photoFilePath);
			}
			else if(requestCode == cameraRequestCode)
			{
				// The camera writes to the file named in EXTRA_OUTPUT by the take-photo branch of
				// onClick, so the result is read from that same path rather than from the returned
				// intent.
				photoFilePath = AppStorage.getCacheDir(context13) + "/image_tmpPhoto.jpg";
				processPhoto(photoFilePath);
			}
		}
	}
	
	@Override
	public void onClick(View view)
	{
		// Dispatches on which registered view was clicked; views are compared with equals, and the
		// first matching branch wins.
		if (view.equals(toggleInputImage))
		{
			if (keyboardShown)
			{
				hideKeyboard();
			}
			else
			{
				confirmExit();
			}
		}
		else if (view.equals(clearTextImage))
		{
			contentEditText.setText("");
		}
		else if (view.equals(callButton))
		{
			// The first item is the hotline shown to the user and the second cancels;
			// ServerFAQCallDialogListener handles the choice.
			String[] itemArray = new String[]{"400-555-0100","取消"};
			AlertDialog.Builder builder = new AlertDialog.Builder(context13);
			builder.setTitle("是否要拨打示例客服电话：");
			
			builder.setItems(itemArray, new ServerFAQCallDialogListener(this));

			builder.show();
		}
		else if (view.equals(sendButton))
		{
			sendMessage("", getInputText());
		}
		else if (view.equals(mainLayout))
		{
			if (keyboardShown)
			{
				hideKeyboard();
			}
		}
		else if (view.equals(commonQuestionButton))
		{
			startActivity(FAQHelpActivity.createIntent(context13, 0));
		}
		else if (view.equals(contentEditText))
		{
			// Tapping the input clears the hint, drops any pending message 22 from uiHandler and
			// hides the notice text.
			contentEditText.setHint("");
			uiHandler.removeMessages(22);
			noticenewtext.setVisibility(View.GONE);
		}
		else if (view.equals(getPhotoButton))
		{
			// Toggles the photo button panel.
			setPhotoPanelVisible(!photoPanelVisible);
		}
		else if (view.equals(galleryButton))
		{
			Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI; 
			Intent intent=new Intent(Intent.ACTION_PICK, uri); 
			startActivityForResult(intent, galleryRequestCode);
		}
		else if (view.equals(takePhotoButton))
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// This is the same path that onActivityResult reads back for the camera request code.
			String outputPath = AppStorage.getCacheDir(context13) + "/image_tmpPhoto.jpg";
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outputPath)));
			startActivityForResult(intent, cameraRequestCode);
		}
	}

	
	@Override  
	protected void onStart() 
	{
		super.onStart();
	}
}
