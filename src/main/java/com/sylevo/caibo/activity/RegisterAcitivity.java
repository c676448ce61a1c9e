/*
 * Runs the registration screen, which collects a username, a password and a confirmation and gives
 * live feedback through textWatcher. On submit, onClick moves focus to the first empty field, or
 * runs validateInput, whose ordered rules stop at the first failure with a popup that disappears
 * after one second. If validation passes, it sends the registration request with a cancelable
 * progress dialog. Other rows open BindSinaActivity with a login-source code or start a WeChat
 * request, whose result comes back through the receiver registered in onCreate and removed in
 * onDestroy. onResult stores login data for actions 406 and 793. Two shared popups tie the methods
 * together: freeMoneyView, the warning popup, also blocks validation while it exists, and
 * alertView holds the suggestion list that onClick fills from and dismisses.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AuthStatus;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.UserInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.io.UnsupportedEncodingException;

public class RegisterAcitivity extends BaseActivity implements OnClickListener{

	/**
	 * 建议用户名的弹出框
	 */
	PopupWindow alertView;
	
	/**
	 * 输入校验的警告提示框
	 */
	PopupWindow freeMoneyView;

	/**
	 * 注册进度框
	 */
	ProgressDialog BINDING_KEY;
	/**
	 * 用户名
	 */
	EditText cardItem0;
	/**
	 * 用户密码
	 */
	EditText cardItem1;
	/**
	 * Password confirmation field; validateInput and updateWarnIcon compare it with cardItem1.
	 */
	EditText cardItem2;
	
	/**
	 * Match indicator beside the confirmation field; updateWarnIcon sets its icon and
	 * clickability, and a click on it clears cardItem2 in onClick.
	 */
	ImageView BOUND_KEY;
	/**
	 * Agreement tick; validateInput treats View.GONE as "not agreed" and cardItem3 toggles it.
	 */
	ImageView pendingText;
	/**
	 * Toggle button that flips pendingText between VISIBLE and GONE.
	 */
	private Button cardItem3;
	/**
	 * Third-party login row that onClick maps to login source "1".
	 */
	private RelativeLayout cardItem4;

	/**
	 * Third-party login row mapped to login source "3".
	 */
	private RelativeLayout pendingKey;
	/**
	 * Third-party login row mapped to login source "2".
	 */
	private RelativeLayout isBound;
	/**
	 * Row routed through openSinaBind, so it uses login source "4".
	 */
	private RelativeLayout canWithdraw;
	/**
	 * Row around the username field; a click focuses cardItem0 and shows the keyboard.
	 */
	private RelativeLayout extraText;
	private RelativeLayout row1Rows;
	private RelativeLayout balanceView;
	private RelativeLayout availableView;
	/** 注册按钮 */
	Button cardList;
	TextView lastDrawNumText;
	/**
	 * Its width sets the width of the suggestion popup built in showUsernameSuggestions.
	 */
	TextView containerLayout;
	LinearLayout rootLayout;
	/**
	 * Tapping this hides it and opens the full-screen "other login" dialog built in onClick.
	 */
	LinearLayout username;

	// 其他方式登录弹框的控件
	Dialog bankCode;
	LinearLayout backButton;
	TextView accountType;
	TextView accountId;
	TextView animImageOne;
	TextView alipayText;
	TextView animImageThree;

	// 下面是Popupwindow的layout及控件

	/** 当用户名大于8个字节时的布局 */
	LinearLayout loginUsername;
	/** 当用户名不超过8个字节时的布局 */
	LinearLayout bankNameView3;
	// 建议用户名的控件
	LinearLayout longClickListener;
	/**
	 * Second suggestion row of the long-name layout; its text comes from bankNameView2.
	 */
	LinearLayout bankNameView0;
	LinearLayout bankNameView4;
	/**
	 * Rows three and four of the short-name layout; bankNumView1 shows cardNo0 and bankNumView2
	 * shows cardNo1.
	 */
	LinearLayout bankNumView0;
	LinearLayout bankNumView1;
	LinearLayout bankNumView2;
	TextView bankNameView1;
	TextView bankNameView2;
	TextView bankNumView3;
	TextView bankNumView4;
	TextView cardNo0;
	TextView cardNo1;

	/**
	 * Created in onCreate and used by requestWechatLogin, so it is null until onCreate has run.
	 */
	private com.tencent.mm.sdk.f.a_2 addCardButton;
	//微信登录的广播
	BroadcastReceiver cardInfo;
	
	/**
	 * Extracted for the canWithdraw row; the other login rows build the same intent inline in
	 * onClick with sources "1" to "3".
	 */
	final void openSinaBind() {
		Intent intent = new Intent();
		intent.setClass(this, BindSinaActivity.class);
		intent.putExtra("key_loginsource", "4");
		startActivity(intent);
	}

	/**
	 * 使用微信进行登录
	 */
	final void requestWechatLogin() {
		// The request carries the literal scope string and the state value
		// LoginActivity.wechatLoginKey, and is then handed to addCardButton.
		com.tencent.mm.sdk.modelmsg.f request = new com.tencent.mm.sdk.modelmsg.f();
		request.c = "snsapi_userinfo";
		request.d = LoginActivity.wechatLoginKey;
		this.addCardButton.a(request);
	}

	/**
	 * 校验输入的用户名和密码是否有效
	 */
	private boolean validateInput() {
		String str1;//用户名
		String str2;//密码
		String str3;//密码确认
		// The result stays false; every failed check returns it, and only the final line returns
		// true.
		boolean i = false;

		// While a warning popup still exists (up to one second after showWarning), validation
		// returns false without reading the fields, so rapid repeated taps do nothing.
		if (freeMoneyView != null) {
			return i;
		} else {
			str1 = cardItem0.getText().toString();
			str2 = cardItem1.getText().toString();
			str3 = cardItem2.getText().toString();
		}
		// showWarning only builds the popup, so each failure branch must also call showAsDropDown
		// under layout.titleBar from BaseActivity to display it.
		if ((str1 == null) || (str1.length() == 0) || (str2 == null) || (str2.length() == 0)|| (str3 == null) || (str3.length() == 0)) {
			showWarning(R.string.fullinfo);//如果输入为空，就执行
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 未同意协议
		if(pendingText.getVisibility() == View.GONE){
			showLongToast("请同意使用协议");
			return i;
		}
		// 判断两次输入的密码是否一致
		if(!str2.equals(str3)){
			showWarning(R.string.inputdifferent);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}
		
		try {
			// GB2312 uses one byte per ASCII character and two per Chinese character, so "ab" (2
			// bytes) fails, "张三" (4 bytes) passes, and ten Chinese characters (20 bytes) is the
			// upper limit.
			int count = str1.getBytes("gb2312").length;
			if (count > 20 || count < 4) {
				showWarning(R.string.usrename_length_limit);
				freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
				return i;
			}
		} catch (Exception e) {

		}
		// 判断用户名是否有效
		if (str1.matches("[0-9]+")) {
			showWarning(R.string.username_number_limit);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		} else if (!str1.matches("[a-zA-Z0-9\u4e00-\u9fff]+")) {
			showWarning(R.string.username_char_limit);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}
		// 判断用户名密码是否相同
		if (str1.equals(str2)) {
			showWarning(R.string.password_same_username);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 判断密码中是否全为同一数字
		int strs = str2.length();
		// The pattern is built from the length; for "1111" it becomes ([0-9])\1{3}, which matches
		// a digit followed by three copies of the same digit, so only one repeated digit is
		// caught.
		if (str2.matches("([0-9])\\1{" + (strs - 1) + "}")) {
			showWarning(R.string.password_same_number);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 判断密码是否有大写
		if (str2.matches(".*[A-Z].*")) {
			// Checked before the character-set rule, so "Abc123" reports the upper-case message
			// rather than the generic character message.
			showWarning(R.string.password_upper_case);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 判断密码是否全为数字
		if (str2.matches("[0-9]*")) {
			// An all-digit password such as "123456" stops here, before the consecutive-number
			// test is reached.
			showWarning(R.string.password_allnum);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 判断密码是不是字母数字下划线
		if (!str2.matches("[a-z0-9_]+")) {
			showWarning(R.string.password_char_limit);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 判断密码是否有连号(升序或降序)
		if (isConsecutive(str2, -1) || isConsecutive(str2, 1)) {
			showWarning(R.string.password_consecutive_number);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 判断设置的密码长度是否足够
		if (str2.length() < 6 || str2.length() > 16) {
			showWarning(R.string.password_length_limit);
			freeMoneyView.showAsDropDown(layout.titleBar, 0, 0);
			return i;
		}

		// 密码比较ok

		return true;
	}

	/**
	 * 显示警告框
	 */
	private void showWarning(int messageId) {
		// Only the reference is dropped here; the new popup is built but not shown, and callers
		// anchor it themselves.
		if (freeMoneyView != null) {
			freeMoneyView = null;
		}
		View view = getLayoutInflater().inflate(
				R.layout.xbp_register_warn_layout, null, false);
		TextView messageView = (TextView) view.findViewById(R.id.xbp_register_warn_tv);
		String content = getString(messageId).toString();
		messageView.setText(content);
		freeMoneyView = new PopupWindow(view, -1, -2);
		freeMoneyView.setAnimationStyle(R.style.xbp_pop_anim);
		// Message 0 is what popupHandler handles; after 1000 ms it dismisses the popup and nulls
		// freeMoneyView, which reopens validateInput.
		popupHandler.sendEmptyMessageDelayed(0, 1000);//1秒后执行handleMessage,取消该警示框
	}

	/***
	 * 警示框的handler，用于发送延时消息，取消警示框
	 */
	@SuppressLint("HandlerLeak")
	Handler popupHandler = new Handler() {
		// Runs on the thread that created the Handler and clears the shared warning reference that
		// validateInput checks first.
		public void handleMessage(Message m) {
			switch (m.what) {
			case 0:
				freeMoneyView.dismiss();
				freeMoneyView = null;
				break;
			}
		}
	};

	/**
	 * 给出建议的用户名
	 * 
	 * @param editText
	 *            被校验的编辑框
	 * @param usernames
	 *            建议的用户名
	 */
	public final void showUsernameSuggestions(EditText editText, String[] usernames) {
		// Builds and configures the suggestion popup without displaying it; the caller must show
		// alertView afterwards.
		if (alertView != null) {
			alertView = null;
		}
		View view = getLayoutInflater().inflate(
				R.layout.registeusename_reoptional, null,false);
		// The width follows the underline view, so this must run after layout, when
		// containerLayout has a width.
		alertView = new PopupWindow(view, this.containerLayout.getWidth(),
				LayoutParams.WRAP_CONTENT);
		alertView.setOutsideTouchable(true);
		// 先获取4个大布局
		// 当用户名大于8个字节时的布局
		loginUsername = (LinearLayout) view
				.findViewById(R.id.whenusernameislong);
		longClickListener = (LinearLayout) view
				.findViewById(R.id.regist_namelong1);
		bankNameView1 = (TextView) view
				.findViewById(R.id.regist_namelong1tv1);
		bankNameView0 = (LinearLayout) view
				.findViewById(R.id.regist_namelong2);
		bankNameView2 = (TextView) view
				.findViewById(R.id.regist_namelong2tv2);

		// 当用户名不超过8个字节时的布局
		bankNameView3 = (LinearLayout) view
				.findViewById(R.id.whenusernameisshort);

		bankNameView4 = (LinearLayout) view
				.findViewById(R.id.regist_nameshort1);
		bankNumView0 = (LinearLayout) view
				.findViewById(R.id.regist_nameshort2);
		bankNumView1 = (LinearLayout) view
				.findViewById(R.id.regist_nameshort3);
		bankNumView2 = (LinearLayout) view
				.findViewById(R.id.regist_nameshort4);

		bankNumView3 = (TextView) view
				.findViewById(R.id.regist_nameshort1tv1);
		bankNumView4 = (TextView) view
				.findViewById(R.id.regist_nameshort1tv2);

		cardNo0 = (TextView) view
				.findViewById(R.id.regist_nameshort1tv3);
		cardNo1 = (TextView) view
				.findViewById(R.id.regist_nameshort1tv4);
		// The layout choice is based on the GB2312 byte length of the typed name; if the charset
		// were missing, nameLen stays 0 and the short layout is used.
		int nameLen = 0;
		try {
			nameLen = editText.getText().toString().getBytes("gb2312").length;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Names over 8 bytes (for example "abcdefghi", 9 bytes) use the two-row layout, and "张三"
		// (4 bytes) uses the four-row one. usernames[0] is always read, so the array must not be
		// empty, and the long layout's fallback branch reads index 1 too.
		if (nameLen > 8) {// 用户名
			loginUsername.setVisibility(View.VISIBLE);
			bankNameView3.setVisibility(View.GONE);
			if (usernames.length == 1) {
				bankNameView1.setText(usernames[0]);
				longClickListener.setOnClickListener(this);
			} else if (usernames.length == 2) {
				bankNameView1.setText(usernames[0]);
				bankNameView2.setText(usernames[1]);
				longClickListener.setOnClickListener(this);
				bankNameView0.setOnClickListener(this);
			} else {
				bankNameView1.setText(usernames[0]);
				bankNameView2.setText(usernames[1]);
				longClickListener.setOnClickListener(this);
				bankNameView0.setOnClickListener(this);
			}
		} else {
			loginUsername.setVisibility(View.GONE);
			bankNameView3.setVisibility(View.VISIBLE);
			// In the short layout, each count from one to four fills and enables that many rows,
			// and four or more items fill all four rows; each row's click copies its text into
			// cardItem0 in onClick.
			if (usernames.length == 1) {
				bankNumView3.setText(usernames[0]);
				bankNameView4.setOnClickListener(this);
			} else if (usernames.length == 2) {

				bankNumView3.setText(usernames[0]);
				bankNumView4.setText(usernames[1]);
				bankNameView4.setOnClickListener(this);
				bankNumView0.setOnClickListener(this);
			} else if (usernames.length == 3) {
				
				bankNumView3.setText(usernames[0]);
				bankNumView4.setText(usernames[1]);
				cardNo0.setText(usernames[2]);
				bankNameView4.setOnClickListener(this);
				bankNumView0.setOnClickListener(this);
				bankNumView1.setOnClickListener(this);
			} else {
				
				bankNumView3.setText(usernames[0]);
				bankNumView4.setText(usernames[1]);
				cardNo0.setText(usernames[2]);
				cardNo1.setText(usernames[3]);
				bankNameView4.setOnClickListener(this);
				bankNumView0.setOnClickListener(this);
				bankNumView1.setOnClickListener(this);
				bankNumView2.setOnClickListener(this);
			}
		}
		alertView.setAnimationStyle(R.style.xbp_pop_anim);
	}

	/**
	 * 对用户输入的密码的安全性的检查
	 * 
	 * @param instr
	 *            输入的需要校验的密码
	 * @param seq
	 *            0时，表示检查是否全部相同。 1时，表示是检查是否是连续的升序。 -1时，表示是检查是否是连续的降序。
	 * @return 返回对输入的密码的校验结果
	 */
	private static boolean isConsecutive(String instr, int seq) {
		// Returns true only if every character is a digit and each digit differs from the previous
		// one by exactly seq. For example, "3210" with seq -1 steps 3→2→1→0 and returns true,
		// while "3201" stops at 2→0. A non-digit at any position returns false, and the first
		// charAt assumes a non-empty string.
		if (instr.charAt(0) < '0' || instr.charAt(0) > '9') {
			return false;
		}
		int b = instr.charAt(0) - '0';
		for (int i = 1; i < instr.length(); i++) {
			if (instr.charAt(i) < '0' || instr.charAt(i) > '9') {
				return false;
			}
			int a = instr.charAt(i) - '0';
			if (a != b + seq) {
				return false;
			}
			b = a;
		}
		return true;
	}

	/**
	 * 用户名、密码、密码确认都为空时注册按钮不可用，否则可用
	 */
	final void updateRegisterButtonState() {
		// The button is disabled only when all three fields are empty; a single character in any
		// field enables it.
		if (StringUtils.isEmpty(cardItem0.getText()) && StringUtils.isEmpty(cardItem1.getText())
				&& StringUtils.isEmpty(cardItem2.getText())) {
			cardList.setEnabled(false);
		} else {
			cardList.setEnabled(true);
		}
	}

/**
 * 如果用户名、密码、密码确认都不为空，则注册按钮可用
 */
public final void enableSubmitIfFilled() {
         // This only ever enables the button; if a field is cleared later, the button stays
         // enabled and onClick then focuses the first empty field instead of submitting.
         if ((cardItem0.getText().length() > 0) &&(cardItem1.getText().length() > 0) && (cardItem2.getText().length() > 0)) {
                 this.cardList.setEnabled(true);
         }
}
/**
* 通过密码和密码确认是否匹配来控制警告提示符的变化
*/
public final void updateWarnIcon() {
       // An empty confirmation hides the icon; otherwise the icon reflects an exact string match
       // with the password, updated on every keystroke.
       if (this.cardItem2.getText().length() <= 0) {
             this.BOUND_KEY.setVisibility(View.GONE);
       } else {
              this.BOUND_KEY.setVisibility(View.VISIBLE);
              this.BOUND_KEY.setImageResource(R.drawable.xbp_register_register_warn);
              if (this.cardItem1.getText().toString().equals(this.cardItem2.getText().toString())) {
                      this.cardItem2.setTextColor(Color.BLACK);
                      this.BOUND_KEY.setImageResource(R.drawable.xbp_register_register_ok);
                      // On a match the icon is not clickable, so tapping it cannot clear a correct
                      // confirmation; on a mismatch it becomes clickable and clears the field.
                      this.BOUND_KEY.setClickable(false);
              } else {
                    this.cardItem2.setTextColor(Color.RED);
                    this.BOUND_KEY.setImageResource(R.drawable.xbp_register_register_warn);
                    this.BOUND_KEY.setClickable(true);
              }
        }
}

	/**
	 * 文本内容变化时的处理监听
	 */
	TextWatcher textWatcher = new TextWatcher() {
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Both updates run on each change in any of the three fields, because the watcher is
			// shared by all of them in onCreate.
			RegisterAcitivity.this.enableSubmitIfFilled();
			RegisterAcitivity.this.updateWarnIcon();
		}

		public void afterTextChanged(Editable s) {

		}
	};

	@Override
	public final void onResult(int action, Message message) {
		// Action 406 only copies union-login data from AuthStatus into preferences and the access
		// token into CaiboApp; it does not navigate.
		if (action == 406) {// 只获取联合登录信息
			AuthStatus langinfo2 = (AuthStatus) message.obj;
			SharedPrefsUtil
					.putString(context, "headUrl", langinfo2.midImage);// 保存头像url
			SharedPrefsUtil
					.putString(context, "unionState", langinfo2.unionStatus);// 保存联合登录状态
			SharedPrefsUtil
					.putString(context, "registersource", langinfo2.registerSource);// 保存注册来源
			CaiboApp.getInstance().savePassword(langinfo2.accessToken);// 保存token
			SharedPrefsUtil.putString(context, "addictSwitch",
					langinfo2.addictSwitch);// 沉迷开关
			// Any authentication value other than "0" counts as authenticated.
			if (langinfo2.authentication.equals("0")) {// 是否认证
				SharedPrefsUtil
						.putBoolean(context, "autheniction", false);
			} else {
				SharedPrefsUtil
						.putBoolean(context, "autheniction", true);
			}
			// The mapping is inverted: bindMobile "1" stores isbindmobile false, and any other
			// value stores true.
			if (langinfo2.bindMobile.equals("1")) {// 是否绑定手机号码
				SharedPrefsUtil.putBoolean(context, "isbindmobile", false);
			} else {
				SharedPrefsUtil.putBoolean(context, "isbindmobile", true);
			}
		} else if (action == 793) {
			// For action 793 the token and union id are saved only when they are non-empty; then
			// the type selects the path. "1" goes to BindSinaFinishInformation, "0" logs in
			// locally and opens the home screen, and anything else shows a failure toast.
			UserInfo ub = (UserInfo) message.obj;
			if (!StringUtils.isEmpty((Object) ub.accessToken)) {
				CaiboApp.getInstance().savePassword(ub.accessToken);
			}
			if (!StringUtils.isEmpty((Object) ub.unionId)) {
				SharedPrefsUtil.putString(RegisterAcitivity.this,
						"bindSinaUnionId", ub.unionId);
			}
			if (ub.type.equals("1")) {
				Intent intent = new Intent(this, BindSinaFinishInformation.class);
				intent.putExtra("wb_name", ub.weiboName);
				intent.putExtra("partenerid", ub.partnerId);
				intent.putExtra("loginSource", ub.credential);// 登录来源
				Toast.makeText(
						RegisterAcitivity.this, R.string.login_succeed,
						Toast.LENGTH_LONG).show();
				this.startActivity(intent);
				finish();
			} else if (ub.type.equals("0")) {
				// A new LotteryInfo holding only userId and nickName becomes the current account,
				// and it is also the object written to ItemCache below.
				LotteryInfo ui = new LotteryInfo();
				ui.userId = ub.userId;
				ui.nickName = ub.nickName;
				CaiboApp.getInstance().setCurrentAccount(ui);
				SharedPrefsUtil.putString(this, "unionState",
						ub.unionStatus);
				SharedPrefsUtil.putString(this, "partenerid",
						ub.partnerId);
				SharedPrefsUtil.putString(this, "loginUsername",
						ub.userName);
				refreshUserData();
				// Same inverted mapping as in action 406: "1" stores false.
				if (ub.isBindMobile.equals("1")) {
					SharedPrefsUtil.putBoolean(context, "isbindmobile",
							false);
				} else {
					SharedPrefsUtil.putBoolean(context, "isbindmobile",
							true);
				}
				SharedPrefsUtil.putString(this, "logintype",
						ub.credential);// 登录来源

				// The cache is checked by nickName. An existing entry
				// is updated rather than added a second time.
				ItemCache it = ItemCache.getInstance(this);
				if (it.contains(ui.nickName)) {
					it.update(ui.nickName, ui);
				} else {
					it.add(ui);
				}
				Toast.makeText(
						RegisterAcitivity.this, R.string.login_succeed,
						Toast.LENGTH_LONG).show();
				this.startActivity(new Intent(this, Cp365HomeActivity.class));
				finish();
			} else {
				showLongToast("登录失败");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 3 clears all three fields, which also fires textWatcher and hides the
		// confirmation icon.
		if (requestCode == 3) {
			cardItem0.setText(null);
			cardItem1.setText(null);
			cardItem2.setText(null);
		}
	}

	@Override
	public final void onResultSkipped(int action, Message message, boolean fromCache) {
	}

	@Override
	public final void onResponse(int action, Message message) {

	}

	@Override
	public void onClick(View v) {
		// The branches check the fields in order, so with an empty username and password only the
		// username gets focus and the keyboard; submission happens only when all three are filled
		// and validateInput passes.
		if (v.equals(cardList)) {// 注册按钮
			// 先判断3个文本框是否存在值为空
			if (StringUtils.isEmpty(cardItem0.getText())) {
				cardItem0.setFocusable(true);
				cardItem0.setFocusableInTouchMode(true);
				cardItem0.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) cardItem0
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(cardItem0, 0);
			} else if (!StringUtils.isEmpty(cardItem0.getText())
					&& StringUtils.isEmpty(cardItem1.getText())) {
				cardItem1.setFocusable(true);
				cardItem1.setFocusableInTouchMode(true);
				cardItem1.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) cardItem1
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(cardItem1, 0);
			} else if (!StringUtils.isEmpty(cardItem0.getText())
					&& !StringUtils.isEmpty(cardItem1.getText())
					&& StringUtils.isEmpty(cardItem2.getText())) {
				cardItem2.setFocusable(true);
				cardItem2.setFocusableInTouchMode(true);
				cardItem2.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) cardItem2
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(cardItem2, 0);
			} else if (!StringUtils.isEmpty(cardItem0.getText())
					&& !StringUtils.isEmpty(cardItem1.getText())
					&& !StringUtils.isEmpty(cardItem2.getText())
					&& validateInput()) {
				String loginName = cardItem0.getText().toString();
				String loginPwd = cardItem1.getText().toString();
				// The suggestion popup is closed before the progress dialog appears, so it does
				// not stay over the dialog.
				if (alertView != null && alertView.isShowing()) {
					alertView.dismiss();
					alertView = null;
				}
				BINDING_KEY = ProgressDialog.show(this,
						getString(R.string.wait),
						getString(R.string.registering));
				// The request id returned by the sender is passed to CancelRequestListener so
				// cancelling the progress dialog is tied to this request; the results go to
				// messageCallback.
				short requestId = RequestSender.getInstance().sendFetch(loginName, loginPwd, messageCallback);
				this.BINDING_KEY.setCancelable(true);
				this.BINDING_KEY
						.setOnCancelListener(new CancelRequestListener(requestId));
			}
		} else if (v.equals(cardItem4)) {// 新浪微博登录
			Intent intent = new Intent();
			intent.setClass(this, BindSinaActivity.class);
			intent.putExtra("key_loginsource", "1");
			startActivity(intent);
		} else if (v.equals(pendingKey)) {// qq登录
			Intent intent = new Intent();
			intent.setClass(this, BindSinaActivity.class);
			intent.putExtra("key_loginsource", "3");
			startActivity(intent);
		} else if (v.equals(isBound)) {// qq微薄登录
			Intent intent = new Intent();
			intent.setClass(this, BindSinaActivity.class);
			intent.putExtra("key_loginsource", "2");
			startActivity(intent);
		} else if (v.equals(canWithdraw)) {// 支付宝登录
			openSinaBind();
		} else if (v.equals(availableView)) {// 微信登录
			requestWechatLogin();
		}else if (v.equals(lastDrawNumText)) {// 内容协议
			Intent intent = new Intent();
			intent.setClass(this, CP365UseProAgreeActivity.class);
			startActivity(intent);
		}
		// 下面一段是用户名密码和密码确定的点击事件
		else if (v.equals(extraText)) { // 用户名点击事件
			cardItem0.setFocusable(true);
			cardItem0.setFocusableInTouchMode(true);
			cardItem0.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) cardItem0
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(cardItem0, 0);
		} else if (v.equals(row1Rows)) {// 用户密码点击事件
			cardItem1.setFocusable(true);
			cardItem1.setFocusableInTouchMode(true);
			cardItem1.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) cardItem1
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(cardItem1, 0);
		} else if (v.equals(balanceView)) {// 密码确认点击事件
			cardItem2.setFocusable(true);
			cardItem2.setFocusableInTouchMode(true);
			cardItem2.requestFocus();
			InputMethodManager inputManager = (InputMethodManager) cardItem2
					.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(cardItem2, 0);
		} else if (v.equals(BOUND_KEY)) {// 清空密码确认
			// Clearing the confirmation re-runs updateWarnIcon through textWatcher, which hides
			// this icon again.
			cardItem2.setText("");
		} 
		else if (v.equals(cardItem3)) {// 是否同意协议复选框点击事件
			if (pendingText.getVisibility() == View.VISIBLE) {
				pendingText.setVisibility(View.GONE);
			} else {
				pendingText.setVisibility(View.VISIBLE);
			}
		} else if (v.equals(username)) {// 弹框点击事件
			// The trigger is hidden while the dialog is open; the dialog is sized to the full
			// display, outside touches do not close it, and the back key goes to
			// RegisterKeyListener.
			username.setVisibility(View.INVISIBLE);
			bankCode = new Dialog(context, R.style.login_noback_dialog);
			bankCode
					.getWindow()
					.setLayout(
							getWindowManager().getDefaultDisplay().getWidth(),
							getWindowManager().getDefaultDisplay().getHeight());
			bankCode.getWindow()
					.setContentView(R.layout.xbp_otherlogin_layout);
			bankCode.show();
			bankCode.setCanceledOnTouchOutside(false);
			bankCode.setOnKeyListener(new RegisterKeyListener(this));//弹框 back 键监听
			bankCode.getWindow().setWindowAnimations(R.style.xbp_dialog_anim);
			// The views can only be looked up after show(), because the window's content view is
			// set just before; each option gets its own listener object holding this activity.
			backButton = (LinearLayout) bankCode.getWindow().findViewById(
					R.id.xbp_otherlogin_ll);
			accountType = (TextView) bankCode.getWindow().findViewById(R.id.xbp_otherlogin_sina_tv);
			accountId = (TextView) bankCode.getWindow().findViewById(R.id.xbp_otherlogin_qq_tv);
			animImageOne = (TextView) bankCode.getWindow().findViewById(R.id.xbp_otherlogin_tv_tencentweibo);
			animImageThree = (TextView) bankCode.getWindow().findViewById(R.id.xbp_otherlogin_wechat_tv);
			alipayText = (TextView) bankCode.getWindow().findViewById(R.id.xbp_otherlogin_zfb_tv);
			accountType.setOnClickListener(new RegisterSinaBindListener(this));
			accountId.setOnClickListener(new RegisterBindSourceThreeListener(this));
			alipayText.setOnClickListener(new RegisterRetryListener(this));
			animImageThree.setOnClickListener(new RegisterVerifyListener(this));
			animImageOne.setOnClickListener(new RegisterBindSourceTwoListener(this));
			backButton.setOnClickListener(new RegisterDismissListener(this));
		}
		/***
		 * 此处为建议的用户名信息的点击事件
		 */
		else if (v.equals(cardItem0)) {
			// Tapping the username field closes any open suggestion popup so the user can type
			// freely.
			if (alertView != null && alertView.isShowing()) {
				alertView.dismiss();
				alertView = null;
			}
		}else if (v.equals(longClickListener)) {
			// Each suggestion row copies its text view into the username field and then closes the
			// popup; these rows only get this listener in showUsernameSuggestions, so alertView is
			// non-null when they are clicked.
			cardItem0.setText(bankNameView1.getText().toString());
			alertView.dismiss();
			alertView = null;
		} else if (v.equals(bankNameView0)) {

			cardItem0.setText(bankNameView2.getText().toString());
			alertView.dismiss();
			alertView = null;
		} else if (v.equals(bankNameView4)) {
			cardItem0.setText(bankNumView3.getText().toString());
			alertView.dismiss();
			alertView = null;
		} else if (v.equals(bankNumView0)) {
			cardItem0.setText(bankNumView4.getText().toString());
			alertView.dismiss();
			alertView = null;
		} else if (v.equals(bankNumView1)) {
			cardItem0.setText(cardNo0.getText().toString());
			alertView.dismiss();
			alertView = null;
		} else if (v.equals(bankNumView2)) {
			cardItem0.setText(cardNo1.getText().toString());
			alertView.dismiss();
			alertView = null;
		}
	}

	/**
	 * 注册请求的回调
	 */
	public BaseMessageCallback messageCallback = new RegisterResponseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The API object must exist before requestWechatLogin can run, so it is created before
		// anything else in onCreate.
		this.addCardButton = com.tencent.mm.sdk.f.c_2.a(this, "YOUR_WECHAT_APP_ID", false);
		//注册微信登录的广播
		cardInfo = new RegisterSmsCodeReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.sylevo.caibo.weixinauth.RECEIVER_ACTION");
		context.registerReceiver(cardInfo, intentFilter);
		
		setContentView(R.layout.register);
		setBackButton(titleLeftClick);
		setRightVisible(false);
		setTitle(R.string.register);
		cardItem4 = (RelativeLayout) findViewById(R.id.relative_login_bysina);
		pendingKey = (RelativeLayout) findViewById(R.id.relative_login_byqq);
		isBound = (RelativeLayout) findViewById(R.id.relative_login_byqqweibo);
		canWithdraw = (RelativeLayout) findViewById(R.id.relative_login_byalipay);
		extraText = (RelativeLayout) findViewById(R.id.username_rel);
		row1Rows = (RelativeLayout) findViewById(R.id.userpassword_rel);
		balanceView = (RelativeLayout) findViewById(R.id.ensurepwd_rel);
		availableView = (RelativeLayout) findViewById(R.id.relative_login_bywechat);
		lastDrawNumText = (TextView) findViewById(R.id.link_protocl);
		rootLayout = (LinearLayout) findViewById(R.id.linearLayout1);
		rootLayout.setOnTouchListener(new RegisterTouchDismissListener(this));

		containerLayout = (TextView) findViewById(R.id.register_underline);
		pendingText = (ImageView) findViewById(R.id.xbp_register_register_img_protocal);
		cardItem3 = (Button) findViewById(R.id.shifoutongyi);
		username = (LinearLayout) findViewById(R.id.xbp_login_logininclude_ll);
		
		username.setOnClickListener(this);
		cardItem3.setOnClickListener(this);
		
		cardItem0 = (EditText) findViewById(R.id.edit_register_loginname);
		cardItem1 = (EditText) findViewById(R.id.edit_register_loginpwd);
		cardItem2 = (EditText) findViewById(R.id.edit_register_loginpwd2);
		BOUND_KEY = (ImageView) findViewById(R.id.xbp_register_ensure_psd);
		BOUND_KEY.setOnClickListener(this);
		
		cardList = (Button) findViewById(R.id.btn_register);
		cardItem0.setOnClickListener(this);
		
		cardItem0.addTextChangedListener(this.textWatcher);
		cardItem1.addTextChangedListener(this.textWatcher);
		cardItem2.addTextChangedListener(this.textWatcher);
		cardItem4.setOnClickListener(this);
		pendingKey.setOnClickListener(this);
		isBound.setOnClickListener(this);
		canWithdraw.setOnClickListener(this);
		extraText.setOnClickListener(this);
		row1Rows.setOnClickListener(this);
		balanceView.setOnClickListener(this);
		availableView.setOnClickListener(this);
		lastDrawNumText.setOnClickListener(this);
		cardList.setOnClickListener(this);
		// The button starts disabled and is enabled only once textWatcher sees all three fields
		// filled.
		cardList.setEnabled(false);
	}

	@Override
	protected void onDestroy() {
		// The null check covers the case where onCreate failed before the receiver was created.
		if (context != null && cardInfo != null) {
			context.unregisterReceiver(cardInfo);
		}
		super.onDestroy();
	}
}
