/*
 * Implements a change-password screen: three masked input fields are built in code and added to
 * layout containers, and the confirm button runs a chain of checks before it sends the old and new
 * password to the server. The checks run in a fixed order: all fields filled, confirmation
 * matches, not equal to the user name, not all digits, not equal to the old password, then
 * validatePassword. The first check that fails shows a message, clears the affected fields and
 * returns. onResult handles reply task 1105, and the submitted flag decides which message a status
 * of 2 gets.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.DateRangeRequest;
import com.sylevo.core.response.StatusResult;
import com.sylevo.zgzcw.R;
import com.zentarex.control.CleanEditTextView;

public class Change_PassWord_Activity extends BaseActivity implements
		View.OnClickListener {

	CleanEditTextView oldPasswordView;
	CleanEditTextView newPasswordView;
	CleanEditTextView confirmPasswordView;
	LinearLayout changePsdLayout;
	private Button changeOkButton;
	ImageView passwordWeak;
	ImageView passwordMidding;
	ImageView passwordStrong;
	EditText editText;
	/**
	 * These keys are public so callers and createIntent use the same extra names; only usernameKey
	 * is read in this class.
	 */
	public static String usernameKey = "username";
	public static String newPasswordKey = "newpassword";
	public static String codeKey = "code";

	private LinearLayout oldPasswordContainer;
	private LinearLayout newPasswordContainer;
	private LinearLayout confirmPasswordContainer;

	private String userName = null;

	/**
	 * Set just before the request is sent; onResult reads it to choose between the input-error
	 * handling and the generic failure message for status 2.
	 */
	boolean submitted;
	/**
	 * One listener instance is shared by all three input fields.
	 */
	com.zentarex.transaction.EventCallback inputListener = new PasswordWatcher(
			this);

	/**
	 * The returned Intent carries only the user name extra and no target component, so the caller
	 * must set the class; onCreate reads the name back with usernameKey.
	 */
	public static Intent createIntent(String userName) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putString(usernameKey, userName);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, 0, null);
		setCenterTitle("修改密码");

		// userName is kept for the rule that the new password may not equal the user name.
		userName = getIntent().getExtras().getString(usernameKey);

		// The three fields share inputListener and differ only by the number passed as the third
		// argument (1, 2, 3).
		oldPasswordView = new CleanEditTextView(this, inputListener, 1);
		newPasswordView = new CleanEditTextView(this, inputListener, 2);
		confirmPasswordView = new CleanEditTextView(this, inputListener, 3);

		oldPasswordContainer = (LinearLayout) findViewById(R.id.lin1);
		oldPasswordContainer.addView(oldPasswordView);
		newPasswordContainer = (LinearLayout) findViewById(R.id.lin2);
		newPasswordContainer.addView(newPasswordView);
		confirmPasswordContainer = (LinearLayout) findViewById(R.id.lin3);
		confirmPasswordContainer.addView(confirmPasswordView);

		changePsdLayout = (LinearLayout) findViewById(R.id.xbp_change_psd_ll);
		changeOkButton = (Button) findViewById(R.id.password_change_ok);
		changeOkButton.setOnClickListener(this);

		passwordWeak = (ImageView)findViewById(R.id.password_weak);
		passwordMidding = (ImageView)findViewById(R.id.password_midding);
		passwordStrong = (ImageView)findViewById(R.id.password_strong);
		oldPasswordView.maskPassword();
		newPasswordView.maskPassword();
		confirmPasswordView.maskPassword();
	}

	@Override
	public final void onResult(int taskId, Message result) {
		// 1105: 修改密码请求的结果
		if (taskId == 1105) {
			int status = ((StatusResult) result.obj).status;
			// Status 1 closes the screen after the success toast; status 2 with submitted set
			// clears all three fields and refocuses the old-password field; any other status shows
			// nothing.
			if (status == 1) {
				showLongToast("修改密码成功");
				finish();
			} else if (status == 2) {
				if (submitted) {
					showLongToast("您的输入有误，请重新输入。");
					oldPasswordView.clearText();
					newPasswordView.clearText();
					confirmPasswordView.clearText();
					oldPasswordView.focusInput();
				} else {
					showLongToast("修改密码失败");
				}
			}
		}
	}

	@Override
	public final void onResultSkipped(int taskId, Message result, boolean flag) {
	}

	@Override
	public final void onResponse(int resultCode, Message result) {
	}

	@Override
	public void onClick(View v) {
		// Each failed check returns early, so the request below is reached only after every check
		// passes for this button.
		if(v.equals(changeOkButton)){
			//判断是否输入完整
			if(oldPasswordView.inputType == 0||
					newPasswordView.inputType == 0||
					confirmPasswordView.inputType == 0){
				showLongToast("请输入完整的修改密码信息");
				return;
			}else{
				//判断输入的两次新密码是否相同
				final boolean match = newPasswordView.hintText.equals(confirmPasswordView.hintText);
				if (!match) {
					showLongToast("您的输入有误，请重新输入。");
					oldPasswordView.clearText();
					newPasswordView.clearText();
					oldPasswordView.focusInput();
					confirmPasswordView.clearText();
					return;
				}else{
					//判断新密码与用户名是否相同
					final boolean match1 = userName.equals(newPasswordView.hintText);
					if(match1){
						//密码不能与用户名重复
						showLongToast("密码不能与用户名重复。");
						newPasswordView.clearText();
						confirmPasswordView.clearText();
						newPasswordView.focusInput();
						return;
					}else{
						//不能由纯数字组成
						final boolean match3 = !newPasswordView.hintText.matches("[0-9]*");
						if(!match3){
							showLongToast("密码不能由纯数字构成，请输入6-16位字符。");
							newPasswordView.clearText();
							confirmPasswordView.clearText();
							newPasswordView.focusInput();
							return;
						}else{
							//判断新密码与原密码是否相同
							final boolean match2= oldPasswordView.hintText.equals(newPasswordView.hintText);
							if(match2){
								//新密码不能与原密码重复
								showLongToast("新密码不能与原密码重复");
								newPasswordView.clearText();
								confirmPasswordView.clearText();
								oldPasswordView.clearText();
								oldPasswordView.focusInput();
								return;		
							}else{
								//判断密码的有效性
								final int complexResult = validatePassword(newPasswordView.hintText.toString());
								if(complexResult==R.string.password_same_number){
									showLongToast(getString(complexResult));
									newPasswordView.clearText();
									confirmPasswordView.clearText();
									newPasswordView.focusInput();
									return ;
								}else if(complexResult ==R.string.password_consecutive_number ){
									Toast.makeText(context, "密码不能由纯数字构成，请输入6-16位字符。", Toast.LENGTH_SHORT).show();
									newPasswordView.clearText();
									confirmPasswordView.clearText();
									newPasswordView.focusInput();
									return;
								}else if(complexResult != 0){
									Toast.makeText(context, complexResult, Toast.LENGTH_SHORT).show();
									newPasswordView.clearText();
									confirmPasswordView.clearText();
									newPasswordView.focusInput();
									return;
								}
							}
						}
					}
				}	
			}
		}
		submitted = true;
		// The old password goes into the request's start-date field and the new one into its
		// end-date field, and the request is sent with this class name as the first argument.
		DateRangeRequest request = new DateRangeRequest(getDataCallback(), ClientConfig.getInstance());
		request.setStartDate(oldPasswordView.hintText);
		request.setEndDate(newPasswordView.hintText);
		requestSender.send(getClass().getName(), request);
	}

	/** 密码强度校验  */
	public static int validatePassword(String password){
		// Checks run in priority order and the first match wins: "111111" gives
		// password_same_number, "Abc123" has a capital and gives password_upper_case, "abc-12"
		// fails [a-z0-9_]+ and gives password_feifa, "654321" is a descending run and gives
		// password_consecutive_number, "abc12" has 5 characters and gives password_length_limit,
		// and "abc123" passes and returns 0.
		int result_Validate = 0;
		// The repeat count is length minus one, so for length 6 the pattern is ([0-9])\1{5}, which
		// matches only when every character is the same digit as the first.
		final String consecutiveRegex = "([0-9])\\1{" + (password.length()-1) + "}";
		//校验密码中是否含有大写字母
		final String DigitsRegex = ".*[A-Z].*";
		//验证密码是否非法
		final String feifaRegex= "[a-z0-9_]+";
		//密码只能由字母、数字、下划线组成。
		final boolean sameNumber2 = password.matches(consecutiveRegex);
		final boolean capitalLetter = password.matches(DigitsRegex);
		final boolean feifa =!password.matches(feifaRegex);
		// Both directions are tried: step 1 accepts "1234" and step -1 accepts "4321".
		final boolean sameNumber3 = isConsecutiveDigits(password, -1) || isConsecutiveDigits(password, 1);
		final boolean digitLength = password.length()>=6&&password.length()<=16;

		if(sameNumber2){
			result_Validate = R.string.password_same_number;
		}else if(capitalLetter){
			result_Validate=R.string.password_upper_case;
		}else if(feifa){
			result_Validate = R.string.password_feifa;
		}else if(sameNumber3){
			result_Validate = R.string.password_consecutive_number;
		}else if(!digitLength){
			result_Validate = R.string.password_length_limit;
		}
		return result_Validate;
	}

	/** 判断数字是不是递增或者递减 */
	private static boolean isConsecutiveDigits(String digitStr, int step) {
		// Works on char codes: the first char must be a digit, then each following char must be a
		// digit exactly step above the previous one; any non-digit or gap returns false. For
		// "1357" with step 1, '3' is not 1+1, so the result is false. A single-digit string
		// returns true because the loop does not run.
		int pre = digitStr.charAt(0);

		if (pre < '0' || pre > '9') {
			return false;
		}
		pre = pre - '0';

		// 含有非数字字符则不是连续数字
		for (int index = 1; index < digitStr.length(); index ++) {
			int current = digitStr.charAt(index);
			if (current >= '0' && current <= '9') {
				if (current - '0' != (pre+step)) {
					return false;
				}else{
					pre = current - '0';
				}
			} else {
				return false;
			}
		}

		return true;
	}
	
}
