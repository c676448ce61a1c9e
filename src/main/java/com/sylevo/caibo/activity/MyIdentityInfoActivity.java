/*
 * Collects a user's real name, ID card number and phone number and submits them, with the layout
 * chosen by the mode in the launching intent. onCreate reads the mode, source and prefilled values
 * from the extras and enables or hides fields for that mode. It also sends a request whose 1534
 * reply stores authStatus, which checkInput later compares with the entered ID card. Clicks
 * validate the input and open showConfirmDialog, whose OK calls submitProfile; a 1578 reply with
 * payload "1" saves the values and shows a dialog leading home. Requesting an SMS code runs this
 * activity as a Runnable on a thread that posts a 60-second countdown through handler.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.lottery.response.ProfileRequest2;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.PersonalMessageResponse;
import com.sylevo.response.SysTimeResponse2578;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Map;

public class MyIdentityInfoActivity extends BaseActivity implements
		View.OnClickListener, View.OnFocusChangeListener, Runnable {

	EditText trueNameEdit, idCardEdit, phoneEdit, codeEdit, referrerEdit;
	Button submitButton, verifyLaterButton, verifyButton,getCodeButton,serviceOkButton;
	RelativeLayout codeLayout, serviceLayout,callPhoneLayout, referrerLayout;
	LinearLayout verifyCodeLayout, alarmLayout;
	TextView alarmText, userNameView;

	/**
	 * Source screen from EXTRA_FROM_TYPE; 50 and 51 change the back-button and back-key handling.
	 */
	byte fromType;
	AlertDialog dialog;
	/**
	 * In PHONE_ONLY and REWARD the name and ID fields are locked and masked, ID_ONLY locks the
	 * phone, and FULL shows all three with the submit button.
	 */
	public static int MODE_PHONE_ONLY = 1;
	public static int MODE_ID_ONLY = 2;
	public static int MODE_FULL = 3;
	public static int MODE_REWARD = 4;
	/**
	 * EXTRA_MOBILE carries the whole prefill table, not just the phone; createIntent never sets
	 * EXTRA_VERSION, so version reads 0 unless the caller adds it.
	 */
	public static String EXTRA_STATUS = "statues";
	public static String EXTRA_MOBILE = "mobile";
	public static String EXTRA_TYPE = "type";
	public static String EXTRA_FROM_TYPE = "fromtype";
	public static String EXTRA_VERSION = "verson";
	int mode;
	int version;
	/**
	 * Set in onDestroy and polled by run, so the countdown thread ends within about a second of
	 * the activity closing.
	 */
	private boolean destroyed = false;
	Thread countdownThread = null;
	/**
	 * trueName, idCard and mobile start from the intent table; onClick refreshes trueName and
	 * idCard from the fields, while mobile keeps the prefilled number for textWatcher to compare
	 * against.
	 */
	private String trueName = "";
	private String idCard = "";
	private String mobile = "";
	String referrerId = "";
	/**
	 * Holds the account nickName, which is displayed and sent with the SMS code and code-check
	 * requests.
	 */
	String userId = "";
	String userToken = "";
	/**
	 * Set when the confirm dialog is shown from submitButton, not when it is confirmed; with
	 * fromType 51 it makes the back key open home.
	 */
	private boolean submitted = false;

	/**
	 * Comes from the systemTime of a 1534 reply; when it is non-empty, checkInput requires the
	 * entered ID card to match it.
	 */
	String authStatus;
	String serviceNumber = "4005550100";

	/**
	 * Reads the trueName and idCard fields, so onClick must refresh them first. The name must be
	 * 2-10 characters, all of them Chinese: "张三" passes, while "Li" or "张3" fails. A mismatch with
	 * authStatus opens a custom dialog instead of an alert, and returns false.
	 */
	private boolean checkInput() {
		if (trueName.length() < 2 || trueName.length() > 10) {
			showAlert("真实姓名不合法，请输入2-10个汉字", "修改信息失败");
			return false;
		}
		if (trueName.length() < 2 || trueName.length() > 10) {
			showAlert("真实姓名不合法，请输入2-10个汉字", "修改信息失败");
			return false;
		}
		// Every character must pass LotteryUtils.isChineseChar; the first failing one stops the
		// loop.
		for (int i = 0; i < trueName.length(); i++) {
			char c = trueName.charAt(i);
			if (!LotteryUtils.isChineseChar(c)) {
				showAlert("真实姓名不合法，请输入2-10个汉字", "修改信息失败");
				return false;
			}
		}
		if (!StringUtils.isValidIdCard(idCard)) {
			showAlert("身份证号格式不合法", "修改信息失败");
			return false;
		}
		// An empty authStatus (no 1534 reply yet, or an empty value) skips the match check.
		if (!StringUtils.isEmpty(authStatus)){
			if ( !StringUtils.isSame(authStatus, idCard) ){
				// Kept in a field so that onClick can dismiss it when its OK button or call row is
				// tapped.
				dialog =new AlertDialog.Builder(this).show();//创建对话框   
				dialog.getWindow().setContentView(R.layout.eighteenyear_dialog);//为对话框设置布局
				dialog.setCanceledOnTouchOutside(false);
				serviceOkButton = (Button)dialog.getWindow().findViewById(R.id.ok_btn);
				callPhoneLayout = (RelativeLayout) dialog.getWindow().findViewById(R.id.callphone_rel);
				serviceOkButton.setOnClickListener(this);
				callPhoneLayout.setOnClickListener(this);
				return false;
			} else {
				return true;
			}
		}else{
			return true;
		}
	}

	/**
	 * Reads the live field text; ID_ONLY lists the name and ID, PHONE_ONLY and REWARD list only
	 * the phone, and FULL lists all three. Only the positive button leads on, to submitProfile;
	 * cancel just closes.
	 */
	private void showConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请确认以下信息");
		StringBuffer sb = new StringBuffer();
		sb.append("用户名：" + StringUtils.safeString(userNameView.getText().toString()));
		if (mode == MODE_FULL) {
			sb.append("\n真实姓名：" + StringUtils.safeString(trueNameEdit.getText().toString()));
			sb.append("\n身份证号码：" + StringUtils.safeString(idCardEdit.getText().toString()));
			sb.append("\n手机号码：" + StringUtils.safeString(phoneEdit.getText().toString()));
		} else if (mode == MODE_ID_ONLY) {
			sb.append("\n真实姓名：" + StringUtils.safeString(trueNameEdit.getText().toString()));
			sb.append("\n身份证号码：" + StringUtils.safeString(idCardEdit.getText().toString()));
		} else if (mode == MODE_PHONE_ONLY || mode == MODE_REWARD) {
			sb.append("\n手机号码：" + StringUtils.safeString(phoneEdit.getText().toString()));
		}
		builder.setMessage(sb.toString());
		builder.setPositiveButton("确定", new Dialog_PositiveListener());
		builder.setNegativeButton("取消", null);
		builder.show();
	}
	
	/**
	 * Runs after a 1578 reply with payload "1". It stores the values from the last onClick and
	 * writes false under "autheniction", the key onCreate reads (default true) when deciding
	 * whether to show the referrer row.
	 */
	final void saveVerifiedInfo() {
		
		SharedPrefsUtil.putBoolean(context, "autheniction", false);
		SharedPrefsUtil.putString(context, "loginTrueName", trueName);
		SharedPrefsUtil.putString(context, "UserIDCard", idCard);
        
	}

	class Dialog_PositiveListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			submitProfile();
		}
	}
	
	  /**
	   * Item 0 is the service number, which is dialed; item 1, "取消", just dismisses the dialog.
	   */
	  class CallPhoneClickListener implements DialogInterface.OnClickListener {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == 0) {
					LotteryUtils.callPhone(MyIdentityInfoActivity.this, "400-555-0100");
				} else {
					dialog.dismiss();
				}
			}
		}


	/**
	 * 
	 * @param from
	 *            来自什么界面
	 * @param mode
	 *            步骤
	 * @param table
	 *            手机号、真实姓名、身份证号
	 */
	public static Intent createIntent(Context context, int mode, Hashtable table,
			byte from) {
		// onCreate casts the table to a Map and calls toString on the values under "mobile",
		// "true_name" and "user_id_card", so all three need non-null values.
		Intent intent = new Intent(context, MyIdentityInfoActivity.class);
		Bundle data = new Bundle();
		data.putInt(EXTRA_STATUS, mode);
		data.putSerializable(EXTRA_MOBILE, table);
		data.putByte(EXTRA_FROM_TYPE, from);
		intent.putExtras(data);
		return intent;
	}

	/**
	 * Runs on the UI thread via handler. -1000 is run's end marker and unlocks the button and
	 * phone field; any other value is the seconds left, so 60 shows "获取验证码(60)" unless
	 * countdownCancelled is set.
	 */
	void updateCountdown(int seconds) {
		if (seconds == -1000) {
			getCodeButton.setEnabled(true);
			getCodeButton.setText("获取验证码");
			phoneEdit.setEnabled(true);
		} else if (!countdownCancelled) {
			getCodeButton.setText("获取验证码(" + seconds + ")");
		}
	}

	/**
	 * The ID is lowercased, so a trailing "X" is sent as "x". When the referrer row is visible and
	 * the referrer is "123", the last argument becomes "9@123"; otherwise it is "9".
	 */
	private void submitProfile() {
		if (isRegisteredFromSource()) {
			referrerId = referrerEdit.getText().toString();
		}
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		// The progress shown here is expected to be closed through the data callback when the
		// reply arrives.
		showProgress(this, "正在提交，请稍后...");
		// 推荐人一栏可见时附带推荐人编号
		requestSender.send(getClass().getName(),
				RequestBuilder.buildProfileUpdate(getDataCallback(), ClientConfig.getInstance(),
						StringUtils.safeString(idCardEdit.getText().toString().toLowerCase()), account.userId,
						StringUtils.safeString(trueNameEdit.getText().toString()),
						StringUtils.safeString(phoneEdit.getText().toString()),
						LotteryUtils.getSubscriberIdOrDefault(this),
						referrerLayout.getVisibility() == View.VISIBLE ? "9@" + referrerId : "9"));
	}

	/**
	 * Reached from the result dialog when isTmFlow is false.
	 */
	void openHome() {
		startActivity(new Intent(this, Cp365HomeActivity.class));
		finish();
	}

	/**
	 * Sends the values captured by the last onClick plus the current phone text, with replies
	 * going to codeCallback.
	 */
	public final void startIdleTimer() {
		RequestSender.getInstance().sendFetch(idCard,
				getLoginUserId(),
				trueName,
				StringUtils.safeString(phoneEdit.getText().toString()),
				codeCallback);
	}
	
	/**
	 * Replies to the identity submit (791) and the phone-binding code check (3). It is used both
	 * here and for verifying the code in onClick.
	 */
	public BaseMessageCallback codeCallback = new IdentityBindHandler(this);

	/**
	 * Replies to the SMS code request (7): failures stop the countdown and show the server text.
	 */
	private BaseMessageCallback verifyCallback = new IdentitySmsHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to be called before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myidentityinfo);
		// Assumes the intent has extras, as createIntent always provides.
		mode = getIntent().getExtras().getInt(EXTRA_STATUS);
		fromType = getIntent().getExtras().getByte(EXTRA_FROM_TYPE);
		version = getIntent().getExtras().getInt(EXTRA_VERSION);
		if (mode == MODE_FULL) {
			setCenterTitle("完善领奖资料");
		} else {
			setCenterTitle("我的身份信息");
		}
		setRightText("", this);
		disableRightButton();

		// fromType 50 gives the title back button the right-button handler instead of the left
		// one.
		if (fromType == 50) {
			setBackButton(titleRightClick);
		} else {
			setBackButton(titleLeftClick);
		}

		userId = CaiboApp.getInstance().getCurrentAccount().nickName;

		serviceLayout = (RelativeLayout) this
				.findViewById(R.id.rellayout_aboutus_servicephone);
		userNameView = (TextView) this.findViewById(R.id.tv_identity_username);
		trueNameEdit = (EditText) this.findViewById(R.id.edit_truename);
		idCardEdit = (EditText) this.findViewById(R.id.edit_identityid);
		phoneEdit = (EditText) this.findViewById(R.id.edit_identityphonenum);
		referrerEdit = (EditText) this.findViewById(R.id.edit_tuiguangid);
		getCodeButton = (Button) this.findViewById(R.id.btn_getyanzhengma);
		codeEdit = (EditText) this.findViewById(R.id.edit_yanzhengma);

		trueNameEdit.setOnFocusChangeListener(this);
		idCardEdit.setOnFocusChangeListener(this);
		phoneEdit.setOnFocusChangeListener(this);
		trueNameEdit.addTextChangedListener(textWatcher);
		idCardEdit.addTextChangedListener(textWatcher);
		phoneEdit.addTextChangedListener(textWatcher);
		referrerLayout = (RelativeLayout) this
				.findViewById(R.id.tuiguangren_rela);

		codeLayout = (RelativeLayout) this
				.findViewById(R.id.myidentityinfo_rela_code);
		submitButton = (Button) this
				.findViewById(R.id.myidentity_btn_afterregister);
		verifyLaterButton = (Button) this
				.findViewById(R.id.myidentity_btn_afterregister_temporayverify);
		verifyButton = (Button) this
				.findViewById(R.id.myidentity_btn_afterregister_verifyok);
		verifyCodeLayout = (LinearLayout) this
				.findViewById(R.id.myidentity_lin_afterrigister_verifycode);
		alarmLayout = (LinearLayout) this
				.findViewById(R.id.myidentity_lin_afterrigister_alarm);
		alarmText = (TextView) this.findViewById(R.id.myidentity_tv_alarm);

		getCodeButton.setOnClickListener(this);

		serviceLayout.setOnClickListener(this);

		submitButton.setOnClickListener(this);
		verifyLaterButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);

		Serializable obj = getIntent().getExtras().getSerializable(EXTRA_MOBILE);
		Map hm = null;

		if (obj != null) {
			hm = (Map) obj;
		}

		if (hm != null) {
			mobile = StringUtils.safeString(hm.get("mobile").toString());
			trueName = StringUtils.safeString(hm.get("true_name").toString());
			idCard = StringUtils.safeString(hm.get("user_id_card").toString());
		}

		userNameView.setText(userId);

		phoneEdit.setText(StringUtils.safeString(mobile));
		trueNameEdit.setText(StringUtils.safeString(trueName));
		idCardEdit.setText(StringUtils.safeString(idCard));

		// In ID_ONLY the phone field is locked and the code row hidden, so only the name and ID
		// can be edited.
		if (mode == MODE_ID_ONLY) {
			codeEdit.setEnabled(false);
			getCodeButton.setEnabled(false);
			phoneEdit.setText(mobile);
			phoneEdit.setEnabled(false);
			codeLayout.setVisibility(View.GONE);
			submitButton.setVisibility(View.VISIBLE);
		} else if (mode == MODE_PHONE_ONLY || mode == MODE_REWARD) {
			setCenterTitle("完善领奖资料");
			trueNameEdit.setEnabled(false);
			idCardEdit.setEnabled(false);
			// The display fields get StringUtils.maskText output, so from here on their text
			// differs from the original trueName and idCard.
			trueNameEdit.setText(StringUtils.maskText(trueName, 0, 0));
			idCardEdit.setText(StringUtils.maskText(idCard, 2, 3));
			if (mode == MODE_REWARD) {
				serviceLayout.setVisibility(View.GONE);
				alarmLayout.setVisibility(View.VISIBLE);
				verifyCodeLayout.setVisibility(View.VISIBLE);
				alarmText.setVisibility(View.GONE);
				phoneEdit.setText(mobile);
			}
		} else if (mode == MODE_FULL) {
			submitButton.setVisibility(View.VISIBLE);
			codeLayout.setVisibility(View.GONE);

			serviceLayout.setVisibility(View.GONE);
			setRightVisible(false);
		}

		// Both preferences default to true, so when either key is missing the referrer row is
		// shown for users registered from the source.
		if(isRegisteredFromSource()){
			boolean isBindMobile = SharedPrefsUtil.getBooleanDefaultTrue(context, "isbindmobile");// 是否绑定手机
			boolean isAuthenticated = SharedPrefsUtil.getBooleanDefaultTrue(context, "autheniction");// 是否实名认证
			if (isBindMobile || isAuthenticated) {
				referrerLayout.setVisibility(View.VISIBLE);
			}
		}

		// Requests this screen's data; the 1534 reply fills authStatus.
		requestSender.send(getClass().getName(), RequestBuilder.build(getDataCallback(),
				ClientConfig.getInstance()));
	}

	@Override
	protected void onDestroy() {
		destroyed = true;
		super.onDestroy();
	}

	@Override
	public final void onResult(int what, final Message m) {
		if (what == 1578) {
			SysTimeResponse2578 response = (SysTimeResponse2578) m.obj;

			if (response.getPayload().equals("1")) {
				saveVerifiedInfo();
				showMessageDialog(m.arg2, response.getReturnContent(), false, "资料已完善");
			} else {
				if (response.getReturnContent() != null) {
					showMessageDialog(m.arg2, response.getReturnContent(), false, "提示");
				}
			}
		}else if (what == 1534) {
			PersonalMessageResponse response = (PersonalMessageResponse) m.obj;
			authStatus = response.systemTime;
		}
	}

	@Override
	public final void onResultSkipped(int what, final Message m, boolean fromcache) {
	}

	@Override
	public final void onResponse(int what, final Message m) {
		// For 1578, the cached response object is cast to ProfileRequest2 and sent again.
		BaseResponse response = getCacheFor(what);
		if (response != null && what == 1578) {
			requestSender.send(getClass().getName(),
					(ProfileRequest2) response);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (v.equals(trueNameEdit)) {

		} else if (v.equals(idCardEdit)) {

		} else if (v.equals(phoneEdit)) {

		}
	}

	@Override
	public void onClick(View v) {
		// Refreshing these fields first lets checkInput, startIdleTimer and saveVerifiedInfo see
		// the current text; the ID is lowercased here too.
		trueName = StringUtils.safeString(trueNameEdit.getText().toString());
		idCard = StringUtils.safeString(idCardEdit.getText().toString()
				.toLowerCase());
		String phone = StringUtils.safeString(phoneEdit.getText().toString());
		String code = StringUtils.safeString(codeEdit.getText().toString());
		// The right title button checks input for the mode (none for FULL) and then opens the
		// confirm dialog.
		if (v.equals(layout.rightButton)) {
			if (mode == MODE_ID_ONLY) {
				if (!checkInput()) {
					return;
				}
			} else if (mode == MODE_PHONE_ONLY || mode == MODE_REWARD) {
				if (!StringUtils.isValidMobile(phone)) {
					showAlert("手机号码格式不合法", "修改信息失败");
					return;
				}
				// The code must be exactly six characters, so "12345" or "1234567" is rejected.
				if (!StringUtils.isValidMobile(phone) || code.length() != 6) {
					showAlert("请输入正确的验证码格式", "修改信息失败");
					return;
				}
			}

			showConfirmDialog();

		} else if (v.equals(layout.leftButton)) {
			MyIdentityInfoActivity.this.finish();
		} else if (v.equals(getCodeButton)) {
			if (!StringUtils.isValidMobile(phone)) {
				showAlert("手机号码格式不合法", "修改信息失败");
			} else {
				// Locks the button and phone field before starting a new countdown thread with
				// this activity as its Runnable; updateCountdown unlocks them at -1000.
				RequestSender.getInstance().sendBindMobileCode(phone, userId,
						verifyCallback);
				getCodeButton.setEnabled(false);
				phoneEdit.setEnabled(false);
				countdownThread = new Thread(this);
				countdownThread.start();
			}
		} else if (v.equals(serviceLayout)) {
			LotteryUtils.showCallDialog(this);
		} else if (v.equals(submitButton)) {
			// checkInput is applied in every mode here, followed by the phone check.
			if (!checkInput()) {
				return;
			}
			if (!StringUtils.isValidMobile(phone)) {
				showAlert("手机号码格式不合法", "提示");
			} else {
				showConfirmDialog();
				submitted = true;
			}
		} else if (v.equals(verifyLaterButton)) {
			Intent intent = new Intent(this, Cp365HomeActivity.class);
			startActivity(intent);
			finish();
		} else if (v.equals(verifyButton)) {
			// Sends the code check without the confirm dialog; codeCallback handles the reply.
			if (!StringUtils.isValidMobile(phone) || code.length() != 6) {
				showAlert("请输入正确的验证码格式", "修改信息失败");
				return;
			}
			RequestSender.getInstance().sendBindMobileCodeCheck(code, userId, codeCallback);
		}else if(v.equals(serviceOkButton)){
			dialog.dismiss();
		}else if(v.equals(callPhoneLayout)){
			dialog.dismiss();
			final String[] phone_itmes = { "400-555-0100", "取消" };
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("是否要拨打示例应用客服电话：");
			builder.setItems(phone_itmes, new CallPhoneClickListener());
			builder.show();
		}
	}
	
	/**
	 * A null title falls back to "资料已完善". Only IdentityBindHandler, after the phone is bound,
	 * passes isTmFlow true; confirming otherwise goes home.
	 */
	void showMessageDialog(final int actionType, String message,final boolean isTmFlow,String tile) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (tile == null) {
			builder.setTitle("资料已完善");
		}else{
			builder.setTitle(tile);
		}
		builder.setMessage(message);
		builder.setPositiveButton("确定", new Dialog_ResultPositiveListener(isTmFlow,actionType));
		builder.show();
	}
	
	/**
	 * With isTmFlow true, it stores actionType through setBackType before opening
	 * WinBonusSelectActivity; otherwise it calls openHome.
	 */
	class Dialog_ResultPositiveListener implements DialogInterface.OnClickListener {
		boolean isTmFlow;
		int actionType;
		Dialog_ResultPositiveListener(boolean _isTmFlow,int _actionType) {
			isTmFlow = _isTmFlow;
			actionType = _actionType;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (isTmFlow) {
				CaiboApp.getInstance().setBackType(actionType);
				Intent intent = new Intent(MyIdentityInfoActivity.this,
						WinBonusSelectActivity.class);
				startActivity(intent);
				finish();
			} else {
				openHome();
			}
		}
	}
	
	/**
	 * Shows a plain message whose single button only closes it.
	 */
	private void showAlert(String message, String title) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("确定", null);
		builder.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// fromType 50 clears everything but home and brings home forward with CLEAR_TOP; 51
			// finishes, opening home first if submitted; other sources get the default back
			// behavior.
			if (fromType == 50) {
				ActivityStack.getInstance().finishAllExceptHome();
				Intent intent = new Intent(this, Cp365HomeActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				return true;
			}else if (fromType == 51) {
				if (submitted) {
					Intent intent = new Intent(this, Cp365HomeActivity.class);
					startActivity(intent);
				}
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void run() {
		// Reset on each start, so a flag left over from an earlier countdown does not stop the new
		// one.
		countdownCancelled = false;
		boolean run = true;
		int i = 60;
		while (!destroyed && run) {
			try {
				if (countdownCancelled) {
					break;
				}
				Message msg = new Message();
				msg.what = i;
				if (i <= 0) {
					run = false;
					msg.what = -1000;
					handler.sendMessage(msg);
					break;
				} else {
					handler.sendMessage(msg);
					i--;
					Thread.sleep(1000);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	boolean countdownCancelled = false;

	/**
	 * Reacts to edits in any of the three fields by comparing the phone text with the prefilled
	 * mobile.
	 */
	TextWatcher textWatcher = new TextWatcher() {
		public void afterTextChanged(Editable arg0) {
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (getCodeButton == null) {
				return;
			}

			String str = StringUtils.safeString(phoneEdit.getText().toString());

			// For example, changing "13800000000" to another number enables the code button;
			// restoring it disables the button again, but only in PHONE_ONLY.
			if (!str.equals(mobile)) {

				getCodeButton.setEnabled(true);
			} else {
				if (mode == MODE_PHONE_ONLY) {
					getCodeButton.setEnabled(false);
				}
			}

		}
	};

	/**
	 * Created with the activity on the main thread, so handleMessage runs there and can update the
	 * button.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 倒计时秒数，-1000 表示结束
			updateCountdown(msg.what);
			super.handleMessage(msg);
		}
	};

}
