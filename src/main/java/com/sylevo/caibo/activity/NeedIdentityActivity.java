/*
 * Base for screens that must confirm the user before acting. A subclass calls checkIdentity or
 * checkIdentityAndLock with a verify type and a user status. Lock-guarded types first go through
 * GestureLockScreenActivity with request code 1000 when the gesture state is 2; otherwise the user
 * status picks a login prompt. The prompt either sends the user to LoginActivity or fetches user
 * info from the server. A 118 reply in onResult stores the bank fields and, on success, continues
 * to proceedAfterVerify or routes to identity screens through routeByIdentity. Subclasses receive
 * the outcome through onBankInfo and onExtraResult.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.LoginPromptDialog;

import java.util.Hashtable;

/**
 * 需要进行身份验证的Activity的基类
 */
public class NeedIdentityActivity extends BaseActivity {
	/**
	 * 直接请求的接口类型
	 */
	public byte verifyType = 0;
	/**
	 * Built once and reused, so repeated wrong-password replies do not stack dialogs.
	 */
	AlarmDialog2 passwordDialog;
	/**
	 * Filled from each 118 reply and passed on by proceedAfterVerify. If no reply has arrived they
	 * keep their initial values.
	 */
	String bankNo = "";
	String bankName = "";
	String bankBindStatus = "";

	/**
	 * Types 1 to 6, 12, 55 to 57, 60 and 61 need gesture unlock first. All other types skip the
	 * lock.
	 */
	private boolean requiresGestureLock() {
		return verifyType == 1 || verifyType == 2
				|| verifyType == 3
				|| verifyType == 4
				|| verifyType == 5
				|| verifyType == 6
				|| verifyType == 55
				|| verifyType == 56 || verifyType == 57
				|| verifyType == 60 || verifyType == 61 || verifyType == 12;
	}

	public final void checkIdentity(byte verifyType,byte userStatus) {
		checkIdentityAndLock(verifyType, userStatus, false);
	}
	
	/**
	 * Example: with verifyType 3, gesture state 2 and forceIgnoreLock false, the lock screen opens
	 * and the result comes back in onActivityResult. With forceIgnoreLock true, userStatus picks
	 * the prompt instead. A userStatus other than 1, 2 or 3 does nothing.
	 */
	public final void checkIdentityAndLock(byte verifyType,byte userStatus,boolean forceIgnoreLock) {
		// Stored before any branch, because later callbacks read the field rather than a
		// parameter.
		this.verifyType = verifyType;
		
		if (getGestureState() == 2 && requiresGestureLock()&&!forceIgnoreLock) {
			this.startActivityForResult(
					new Intent(this.context, GestureLockScreenActivity.class), 1000);
			overridePendingTransition(R.anim.gesturelock_show,
					R.anim.gesturelock_gone);
		} else {
			if (userStatus == 1) {

				showLoginPrompt("由于长时间未操作,您需要重新输入密码后才能投注");
			} else if (userStatus == 2) {

				showLoginPrompt("请输入登录密码");
			} else if (userStatus == 3) {
				showLoginPrompt("查看身份信息，请输入登录密码。");
			}
		}
	}
	
	private void showLoginPrompt(String message){
		// Login type "0" shows the re-login dialog. Any other type fetches user info from the
		// server with log type "1".
		if (SharedPrefsUtil.getString2(this.context, "logintype").equals("0")) {
			new LoginPromptDialog(
					this.context,
					new OnCancelCallback() {

						@Override
						public void onRightBtnClick() {
							// The relogin extra "1" tells LoginActivity this is a re-login.
							startActivity(new Intent(NeedIdentityActivity.this.context, LoginActivity.class).putExtra("relogin", "1"));
						}

					},
					message).show();

		} else {
			// 向服务器端获取最新用户信息
			fetchUserInfo("", "1");
		}
	}
	

	@Override
	public void onResult(int messageType, Message message) {
		// 获取用户绑定银行卡信息
		if (messageType == 118
				&& message.obj != null) {
			// The reply is a map, and each key read below must be present, since toString is
			// called on the value.
			Hashtable<?, ?> userInfo = ((Hashtable<?, ?>) message.obj);
			String code = userInfo.get("code").toString();
			bankNo = userInfo.get("bankNo").toString();
			bankName = userInfo.get("bankName").toString();
			bankBindStatus = userInfo.get("bankBindStatus").toString();
			// Code "0" means the check passed, code "1" means a wrong password, and anything else
			// shows a failure toast.
			if (code.equals("0")) {
				if (requiresGestureLock()) {
					// For types 4 to 6 with login type "0", the gesture tip is skipped and the
					// flow goes straight on.
					if ((verifyType == 4
							|| verifyType == 5 || verifyType == 6)
							&& getLoginType().equals("0")) {
						proceedAfterVerify();
					} else {
						// The gesture-lock tip appears only while its first-show preference is
						// unset or true, no gesture lock is active and the login type is "0".
						// Otherwise the flow continues directly.
						if (SharedPrefsUtil.getBooleanWithDefault(context,
								"key_firstshowgesturelockdialog", true)
								&& getGestureState() != 2
								&& getLoginType().equals("0")) {
							AlarmDialog2 dialog = new AlarmDialog2(
									context,
									1,
									new GestureLockDialogCallback(
											NeedIdentityActivity.this),
									getString(R.string.gesturelock_tip_title),
									getString(R.string.gesturelock_tip_message));

							dialog.setOkText("马上设置");
							dialog.setCancelText("以后再说");
							dialog.setSmallMessage(getString(R.string.gesturelock_tip_smallmessage));
							dialog.show();
						} else {
							proceedAfterVerify();
						}
						
						
					}

				} else {
					// Types outside the lock set are sent to identity screens, not to
					// proceedAfterVerify.
					routeByIdentity(userInfo);
				}

			} else if (code.equals("1")) {
				if (passwordDialog == null) {
					passwordDialog = new AlarmDialog2(this,
							2, new NeedIdentityPayCallback(
									NeedIdentityActivity.this),

							"提示", "您输入的密码不正确");
				}

				// Guards against showing the same dialog twice.
				if (!passwordDialog.isDialogShown()) {
					passwordDialog.show();
				}

			} else {
				showLongToast("获取用户信息失败，请稍后再试");
			}
		}
	}

	@Override
	public void onResultSkipped(int messageType, Message message,
			boolean isSocketConnected) {

	}

	/**
	 * 返回对于不同的verifyType的验证结果
	 * 
	 * @param verifyType
	 * @param extendObjects
	 */
	protected void onExtraResult(int verifyType, Object... extendObjects) {

	}

	/**
	 * 根据用户信息决策
	 * 
	 * @param userInfo
	 */
	protected final void routeByIdentity(Hashtable userInfo) {
		// Both flags default to true when unset.
		boolean isbindmobile = SharedPrefsUtil.getBooleanDefaultTrue(this.context, "isbindmobile");
		boolean autheniction = SharedPrefsUtil.getBooleanDefaultTrue(this.context, "autheniction");

		// For login types other than "0", autheniction is recomputed from the reply. It is true
		// when the real name or ID card is empty.
		if (!getLoginType().equals("0")) {
			if (StringUtils.isEmpty(userInfo.get("true_name"))
					|| StringUtils.isEmpty(userInfo.get("user_id_card"))) {
				autheniction = true;
			} else {
				autheniction = false;
			}
		}

		// Both flags false means nothing is missing, so the user only confirms the stored details.
		if ((!autheniction) && (!isbindmobile)) {
			Intent intent = new Intent();
			intent.setClass(this.getApplicationContext(),
					ConfirmIdentityActivity.class);

			Bundle b2 = new Bundle();
			b2.putString("username", userInfo.get("nick_name").toString());
			b2.putString("truename", userInfo.get("true_name").toString());
			b2.putString("idcard", userInfo.get("user_id_card").toString());
			b2.putString("phonenum", userInfo.get("mobile").toString());
			intent.putExtras(b2);
			this.startActivity(intent);
			// The home screen stays open beneath. Any other screen finishes.
			if (!this.getClass().getName()
					.equals(Cp365HomeActivity.class.getName()))
				this.finish();
		} else {// 反之，则跳转信息页面供用户完善信息
			Intent intent = new Intent();
			// Example: autheniction true and isbindmobile false gives MODE_ID_ONLY. Both true
			// gives MODE_FULL.
			if (!autheniction && isbindmobile) {

				intent = MyIdentityInfoActivity.createIntent(this,			MyIdentityInfoActivity.MODE_PHONE_ONLY, userInfo, verifyType);
			} else if (autheniction && !isbindmobile) {

				intent = MyIdentityInfoActivity.createIntent(this,			MyIdentityInfoActivity.MODE_ID_ONLY, userInfo, verifyType);
			} else if (autheniction && isbindmobile) {

				intent = MyIdentityInfoActivity.createIntent(this,			MyIdentityInfoActivity.MODE_FULL, userInfo, verifyType);
			}
			this.startActivity(intent);
			// Here both the home screen and AfterRegisterActivity stay open.
			if (!(this.getClass().getName().equals(Cp365HomeActivity.class.getName()) || this
					.getClass().getName()
					.equals(AfterRegisterActivity.class.getName()))) {
				this.finish();
			}
		}
	}

	/**
	 * Bank info is delivered first, then onExtraResult with 1 for the stored verifyType.
	 */
	protected final void proceedAfterVerify() {
		onBankInfo(bankNo, bankName, bankBindStatus);
		onExtraResult(verifyType, 1);
	}

	/**
	 * 获取绑定银行卡信息
	 */
	protected void onBankInfo(String bankNo, String bankName,
			String bankBindStatus) {

	}

	@Override
	public void onResponse(int arg0, Message arg1) {

	}

	protected final void fetchUserInfo(String logTag, String logType) {
		showProgress(this, "获取数据中,请稍后....");
		String loginName = CaiboApp.getInstance().getCurrentAccount().userName;
		// A blank current account name falls back to the last saved login name.
		if (loginName == null || loginName.trim().equals(""))
			loginName = SharedPrefsUtil.getString2(context,
					"lastAccout_loginname");
		// Sent with getDataCallback, so the reply comes back to this activity's result callbacks.
		RequestSender.getInstance().sendLog(loginName, logTag,
				getDataCallback(), logType);
	}

	/**
	 * 如果手势密码解锁成功，执行验证后逻辑
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 1000 is the gesture lock screen started in checkIdentityAndLock.
		if (resultCode == RESULT_OK && requestCode == 1000) {
			proceedAfterVerify();
		}
	}

}
