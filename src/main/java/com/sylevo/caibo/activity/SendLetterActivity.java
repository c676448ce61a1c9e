/*
 * Private-message conversation with a single contact, opened through newIntent with the contact
 * id, nickname and a style flag. onCreate deletes the contact's local records of type 23, shows
 * the remaining timeline through a cursor-backed adapter, and asks the server for the mail list,
 * with results going to messageCallback. Sending a message posts the text and also writes a JSON
 * record to the local database under the contact id. An emoji grid and the soft keyboard take
 * turns at the bottom of the screen; picking an emoji inserts its text at the cursor.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import org.json.JSONObject;

import java.util.Calendar;

public class SendLetterActivity extends BaseActivity implements
		View.OnClickListener {
	String toUserId;
	private String toUserName;
	private ListView letterList;
	TweetListAdapter adapter;
	EditText letterEdit;
	private ImageView addContentButton;
	int style;
	private LinearLayout phizLayout;
	private Button sendButton;
	/**
	 * Holds the id returned for the most recent send; a new send overwrites it.
	 */
	short sendRequest;
	MailMessage mailMessage;
	private GridView phizGrid; // 表情
	private String senderHead;
	private DisplayMetrics displayMetrics; // 屏幕参数
	private InputMethodManager inputMethodManager;
	/**
	 * Read once, when the activity is constructed; its userId is written as both sender and mail
	 * id in each stored message.
	 */
	private LotteryInfo currentAccount = CaiboApp.getInstance()
			.getCurrentAccount();

	/**
	 * onCreate reads these three extra keys back, so the names must match on both sides.
	 */
	public static Intent newIntent(Context context, String linkmanId,
			String linkmanNickname, int style) {
		Intent intent = new Intent(context, SendLetterActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("toUserId", linkmanId);
		bundle.putString("toUserName", linkmanNickname);
		bundle.putInt("style", style);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Pads single-character values with a leading zero: 7 becomes "07", while 12 stays "12".
	 */
	private static String formatTwoDigits(int digit) {
		String result = String.valueOf(digit);
		if (result.length() == 1) {
			return "0" + result;
		} else
			return result;
	}

	/* 点击item后对表情的插入 */
	AdapterView.OnItemClickListener itemClickListener = new LetterTagItemClickListener(
			this);

	/* 弹出删除确认对话框 */
	void showDeleteDialog() {
		// Confirm and cancel are handled by separate listener objects, each holding this activity.
		new AlertDialog.Builder(this).setMessage(R.string.affirm_delect)
				.setPositiveButton(R.string.ok, new LetterDeleteListener(this))
				.setNegativeButton(R.string.cancel, new LetterDismissListener(this))
				.show();
	}

	/* 在光标处插入表情 */
	void insertPhiz(String phiz) {
		// Inserts the emoji text plus a trailing space at the start of the current selection.
		int selectionStart = letterEdit.getSelectionStart();
		letterEdit.getText().insert(selectionStart, phiz + " ");
	}

	/**
	 * 显示或隐藏软键盘
	 */
	private void toggleKeyboard(boolean switcher) {
		// Showing the keyboard hides the emoji panel first, so the two never appear together.
		// Nothing happens if the input method manager was not obtained.
		if (inputMethodManager != null) {
			if (switcher) {
				togglePhiz(false);
				inputMethodManager.showSoftInput(letterEdit, 0);
			} else {
				inputMethodManager.hideSoftInputFromWindow(
						letterEdit.getWindowToken(), 0);
			}
		}

	}

	/* 弹出或隐藏表情laypout */
	private void togglePhiz(boolean switcher) {
		// Screen metrics are read once and reused. The grid height is one third of the screen
		// height, for example 640 px on a 1920 px screen.
		if (switcher) {
			if (displayMetrics == null) {
				displayMetrics = new DisplayMetrics();
				this.getWindowManager().getDefaultDisplay()
						.getMetrics(displayMetrics);
			}
			phizLayout.setVisibility(View.VISIBLE);

			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, displayMetrics.heightPixels / 3);
			phizGrid.setLayoutParams(layoutParams);
			return;
		}
		phizLayout.setVisibility(View.GONE);

	}

	@Override
	public final void onResult(int requestType, Message info) {

	}

	@Override
	public final void onResultSkipped(int requestType, Message info, boolean cached) {

	};

	@Override
	public final void onResponse(int requestType, Message info) {

	};

	/**
	 * Receives the results of the mail-list request and of every send.
	 */
	public BaseMessageCallback messageCallback = new LetterHandler(this);

	@Override
	public void onClick(View v) {
		// The emoji button toggles: if the panel is hidden it is shown and the keyboard closed,
		// otherwise the panel is hidden and the keyboard shown.
		if (v.equals(addContentButton)) {
			if (phizLayout.getVisibility() == View.GONE) {
				togglePhiz(true);
				toggleKeyboard(false);
			} else {
				togglePhiz(false);
				toggleKeyboard(true);
			}
		} else if (v.equals(sendButton)) {
			// A message is sent only with non-empty text and a known recipient. If the text is
			// empty, the empty-content warning is shown, even when the recipient is also missing.
			if (!letterEdit.getText().toString().equals("")
					&& toUserId != null) {
				String content = letterEdit.getText().toString();
				sendRequest = RequestSender.getInstance().sendCommand(toUserId,
						content, "", messageCallback);
					togglePhiz(false);
					toggleKeyboard(false);
					CaiboDatabaseDao cdd = CaiboDatabaseDao.getInstance();
					String sessionId = toUserId;
					Calendar cal = Calendar.getInstance();
					// Only the time of day is stored, so 9:05:03 becomes "09:05:03".
					String date = formatTwoDigits(cal.get(Calendar.HOUR_OF_DAY))
							+ ":"
							+ formatTwoDigits(cal.get(Calendar.MINUTE)) + ":"
							+ formatTwoDigits(cal.get(Calendar.SECOND));
					String openId = currentAccount.userId;
					senderHead = SharedPrefsUtil.getString2(this, "headUrl");
					// The content is escaped through JSONObject.quote; the other values are
					// concatenated into the JSON as they are.
					String body = "{\"recieverId\":\"" + toUserId
							+ "\",\"status\":0,\"content\":"
							+ JSONObject.quote(letterEdit.getText().toString())
							+ ",\"senderHead\":\"" + senderHead
							+ "\",\"type\":0,"
							+ "\"recieverHead\":\"http://t.lottery.example//face/36/mid100001.jpg\""
							+ ",\"ytMailId\":\"" + openId + "\",\"nickName\":\""
							+ toUserName + "\",\"senderId\":\"" + openId
							+ "\",\"createDate\":\"" + date + "\"}";
					cdd.insertCaiboText(this, sessionId, body);
			} else if (letterEdit.getText().toString().equals("")) {
				Toast.makeText(this, R.string.send_warn_context,
						Toast.LENGTH_SHORT).show();
			} else if (toUserId == null){
				Toast.makeText(this, R.string.send_warn_linkman,
						Toast.LENGTH_SHORT).show();
			}
		} else if (v.equals(letterEdit)) {
			togglePhiz(false);
			toggleKeyboard(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_letter);
		// Throws if the activity is started without extras, so it is meant to be opened through
		// newIntent.
		Bundle bundle = this.getIntent().getExtras();
		toUserId = bundle.getString("toUserId");
		toUserName = bundle.getString("toUserName");
		style = bundle.getInt("style");
		setBackButton(titleLeftClick);
		setCenterTitle(toUserName);
		setTitleRightButton((byte) 2, -1, null);
		letterList = (ListView) findViewById(R.id.letterList);
		letterList.setOnItemClickListener(new LetterItemClickListener(this));
		letterEdit = (EditText) findViewById(R.id.letterContext);
		letterEdit.setOnClickListener(this);
		addContentButton = (ImageView) findViewById(R.id.addcontent); // 表情键
		addContentButton.setOnClickListener(this);
		phizLayout = (LinearLayout) findViewById(R.id.phiz_and_other); // 下边大的layout

		sendButton = (Button) findViewById(R.id.sendButton);
		sendButton.setOnClickListener(this);
		phizGrid = (GridView) findViewById(R.id.Grid);
		phizGrid.setAdapter(new GalleryImageAdapter(this));
		phizGrid.setOnItemClickListener(itemClickListener);
		// Type-23 records for this contact are deleted before the timeline is queried, so the list
		// starts from whatever is stored afterwards.
		CaiboDatabaseDao
				.getInstance()
				.deleteCaiboRecords(this, toUserId, 23, null, null);
		Cursor cursor = CaiboDatabaseDao.queryTimeline(this, toUserId, 23,
				null, null);
		adapter = new TweetListAdapter(this, cursor, (byte) 17);
		letterList.setAdapter(adapter);
		RequestSender.getInstance().sendUsersMailList(toUserId, messageCallback);
		// This is the same service name as Context.INPUT_METHOD_SERVICE.
		inputMethodManager = (InputMethodManager) getSystemService("input_method");
		initLogoWait(false);
	}

	@Override
	protected void onDestroy() {
		// Only style 2 closes the cursor and deletes the contact's type-23 records on exit; for
		// any other style they stay in the database.
		if (style == 2) {
			adapter.getCursor().close();
			CaiboDatabaseDao
					.getInstance()
					.deleteCaiboRecords(this, toUserId, 23,
							null, null);
		}
		super.onDestroy();
	}

}
