/*
 * Checks a new password that is typed twice and, only when every local rule passes, sends it with
 * the username and uuid that createIntent put in the extras. onCreate builds the two
 * CleanEditTextView fields with inputListener, then wires the OK button, the contact row and the
 * scroll layout's touch handler. onClick runs its checks in a fixed order: empty field, mismatch,
 * equal to the username, all digits, then validatePassword. The first check that fails shows a
 * message, clears both fields and returns. The request's reply goes to messageHandler, not to the
 * activity's onResult.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.LotteryUtils;
import com.zentarex.control.CleanEditTextView;

/**
 * Last step of password recovery. It takes the username and uuid from createIntent, checks the new
 * password locally, then sends it with sendSetPasswordRecovery.
 */
public class FindPassWordChange extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener {

	/**
	 * Both are read from the extras in onCreate and passed unchanged to sendSetPasswordRecovery.
	 */
	private String userName = null;
	private String uuid = null;

	public static String USERNAME_KEY = "username";
	public static String UUID_KEY = "uuid";
	public static String NEW_PASSWORD_KEY = "newpassword";
	public static String CODE_KEY = "code";
	private LinearLayout newPasswordContainer;
	private LinearLayout confirmPasswordContainer;

	private Button okButton;
	EditText passwordEdit;
	CleanEditTextView newPasswordView;
	CleanEditTextView confirmPasswordView;
	boolean hasClicked;
	LinearLayout scrollLayout;
	LinearLayout contactLayout;

	/**
	 * onCreate calls getExtras() without a null check, so this activity must be started with the
	 * extras this intent carries.
	 */
	public static Intent createIntent(Context ctx, String username, String uuid) {
		Intent i = new Intent(ctx, FindPassWordChange.class);
		Bundle data = new Bundle();
		data.putString(USERNAME_KEY, username);
		data.putString(UUID_KEY, uuid);
		i.putExtras(data);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpassword_change);

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, 0, null);
		setCenterTitle("找回密码");

		userName = getIntent().getExtras().getString(USERNAME_KEY);
		uuid = getIntent().getExtras().getString(UUID_KEY);

		// The last argument differs between the two fields (2 and 3). inputListener is already set
		// here because field initializers run before onCreate.
		newPasswordView = new CleanEditTextView(FindPassWordChange.this,
				inputListener, 2);

		confirmPasswordView = new CleanEditTextView(FindPassWordChange.this,
				inputListener, 3);

		newPasswordContainer = (LinearLayout) findViewById(R.id.lin2);
		newPasswordContainer.addView(newPasswordView);
		confirmPasswordContainer = (LinearLayout) findViewById(R.id.lin3);
		confirmPasswordContainer.addView(confirmPasswordView);

		contactLayout = (LinearLayout) findViewById(R.id.lianxikefu);
		contactLayout.setOnClickListener(this);

		okButton = (Button) findViewById(R.id.password_change_ok);
		okButton.setOnClickListener(this);

		scrollLayout = (LinearLayout) findViewById(R.id.change_scroll);
		scrollLayout.setOnTouchListener(this);

		newPasswordView.maskPassword();
		confirmPasswordView.maskPassword();
	}

	EventCallback inputListener = new FindPassWordTextCallback(this);

	public BaseMessageCallback messageHandler = new FindPassWordChangeHandler(this);

	/**
	 * The activity-level callbacks do nothing. Replies to the password request go to
	 * messageHandler, which is passed to sendSetPasswordRecovery.
	 */
	@Override
	public final void onResult(int nTransId, Message result) {
	}

	@Override
	public final void onResultSkipped(int nTransId, Message result,
			boolean canDiretlyShowFailMsg) {
	}

	@Override
	public final void onResponse(int nTransId, Message result) {
	}

	@Override
	public void onClick(View v) {
		if (v.equals(okButton)) {
			// An inputType of 0 on either field stops the submit before any comparison is made.
			if (newPasswordView.inputType == 0
					|| confirmPasswordView.inputType == 0) {
				this.showLongToast("请输入完整的密码信息");
				return;
			}
			// hintText is the value that is compared here and later sent as the password. On a
			// mismatch both fields are cleared and focus goes back to the first field.
			if (!(newPasswordView.hintText
					.equals(confirmPasswordView.hintText))) {
				this.showLongToast("两次输入密码不一致");
				newPasswordView.clearText();
				newPasswordView.focusInput();
				confirmPasswordView.clearText();
				return;
			}
			// userName comes from the extras, so it must be non-null here. A password equal to it
			// is rejected.
			if (userName.equals(newPasswordView.hintText)) {
				this.showLongToast("密码不能与用户名重复。");
				newPasswordView.clearText();
				confirmPasswordView.clearText();
				newPasswordView.focusInput();
				return;
			}
			// The pattern must match the whole string, so any entry made only of digits, such as
			// '135790', stops here before validatePassword sees it.
			if (newPasswordView.hintText.matches("[0-9]*")) {
				this.showLongToast("密码不能由纯数字构成，请输入6-16位字符。");
				newPasswordView.clearText();
				confirmPasswordView.clearText();
				newPasswordView.focusInput();
				return;
			}
			// Any nonzero code stops the submit. Only a return value of 0 goes on to the
			// request.
			int tipId = validatePassword(newPasswordView.hintText.toString());
			if (tipId == R.string.password_same_number) {
				Toast.makeText(context, tipId, Toast.LENGTH_SHORT).show();
				newPasswordView.clearText();
				confirmPasswordView.clearText();
				newPasswordView.focusInput();
				return;
			} else if (tipId == R.string.password_consecutive_number) {
				this.showLongToast("密码不能由纯数字构成，请输入6-16位字符。");
				newPasswordView.clearText();
				confirmPasswordView.clearText();
				newPasswordView.focusInput();
				return;
			} else if (tipId == R.string.password_length_limit) {
				Toast.makeText(context, tipId, Toast.LENGTH_SHORT).show();
				newPasswordView.clearText();
				confirmPasswordView.clearText();
				newPasswordView.focusInput();
				return;
			} else if (tipId != 0) {
				Toast.makeText(context, tipId, Toast.LENGTH_SHORT).show();
				newPasswordView.clearText();
				confirmPasswordView.clearText();
				newPasswordView.focusInput();
				return;
			}
			// The waiting indicator turns on just before the request is sent.
			this.initLogoWait(true);
			RequestSender.getInstance().sendSetPasswordRecovery(userName, uuid,
					newPasswordView.hintText, messageHandler);
		} else if (v.equals(contactLayout)) {
			LotteryUtils.showCallDialog(this);
		}
		// Every click path reaches this line except the early returns from the password checks.
		hasClicked = true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Any touch on the scroll layout hides the keyboard for both fields. Returning false
		// leaves the event unconsumed, so the layout's normal touch handling still runs.
		InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		input.hideSoftInputFromWindow(newPasswordView.editText.getWindowToken(),
				0);
		input.hideSoftInputFromWindow(
				confirmPasswordView.editText.getWindowToken(), 0);
		return false;
	}

	// 首字符为数字时，检查其中的数字是否按 delta 步长连续；含有非数字字符则不是连续数字
	private static boolean isSequence(String input, int delta) {
		int lastChar = input.charAt(0);
		boolean isSequence = true;
		if (lastChar >= '0' && lastChar <= '9') {
			lastChar -= '0';
			// With delta 1, '3456' passes because 4=3+1, 5=4+1 and 6=5+1, while '3457' fails at 7.
			// A single digit has no pair to compare, so it returns true.
			for (int i = 1; i < input.length(); i++) {
				int c = input.charAt(i);
				if (c >= '0' && c <= '9') {
					c -= '0';
					if (c == lastChar + delta) {
						lastChar = c;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
		return isSequence;
	}

	// 返回提示文字的资源 id，密码合法时返回 0
	public static int validatePassword(String password) {
		// The built pattern is one digit repeated length-1 more times. For '7777' it becomes
		// ([0-9])\1{3}, so it matches only strings made of a single repeated digit.
		if (password.matches("([0-9])\\1{" + (password.length() - 1) + "}")) {
			return R.string.password_same_number;
		}

		// The checks run in order and the first match wins. 'Ab1' returns the upper-case code even
		// though it is also too short.
		if (password.matches(".*[A-Z].*")) {
			return R.string.password_upper_case;
		}

		// Past the upper-case check, only lowercase letters, digits and underscore are allowed, so
		// 'ab-c' returns password_feifa.
		if (!password.matches("[a-z0-9_]+")) {
			return R.string.password_feifa;
		}

		// Any non-digit ends the check as no sequence. So "1a2b3c" and "abc123" do not count.
		if (isSequence(password, -1) || isSequence(password, 1)) {
			return R.string.password_consecutive_number;
		}

		// Length is checked last, so '12' returns the consecutive code rather than the length
		// code. 'abc12' (5 characters) returns password_length_limit, and 'abc123' returns 0.
		if (!(password.length() >= 6 && password.length() <= 16)) {
			return R.string.password_length_limit;
		}

		return 0;
	}
}
