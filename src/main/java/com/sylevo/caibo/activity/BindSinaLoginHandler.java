/*
 * Completes a login started from BindSinaFinishInformation once a reply message arrives. onResult
 * first cancels that activity's progressDialog3 and then hands off to the base callback.
 * handleMessage acts only on what 0. On success it saves the returned profile to shared
 * preferences, adds or updates the account in ItemCache, makes it the current account, closes the
 * login screens and opens the home screen. On failure it shows the error text.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.zgzcw.R;

final class BindSinaLoginHandler extends BaseMessageCallback {

    final BindSinaFinishInformation finishInformationActivity;

	BindSinaLoginHandler(BindSinaFinishInformation finishInformationActivity) {
		this.finishInformationActivity = finishInformationActivity;
	}

	@Override
	public void onResult(int what, int arg1, int arg2, Object obj) {
		finishInformationActivity.progressDialog3.cancel();
		super.onResult(what, arg1, arg2, obj);
	}

	@Override
	public void handleMessage(Message msg) {
		// Messages whose what is not 0 return here, so they never reach super.handleMessage.
		if (msg.what != 0) {
			return;
		}
		
		// An arg2 of 0 marks success, and obj is then a UserProfile; any other arg2 means obj
		// holds the error String to show.
		if (msg.arg2 == 0) {
			UserProfile userProfile = (UserProfile)msg.obj;

			LotteryInfo account = new LotteryInfo();
			account.userId = userProfile.userId;
			account.nickName = userProfile.nickName;
			SharedPrefsUtil.putString(finishInformationActivity, "loginUsername", userProfile.userName);
			SharedPrefsUtil.putString(finishInformationActivity, "unionState", userProfile.extra2);
			SharedPrefsUtil.putString(finishInformationActivity, "partenerid",finishInformationActivity.partnerId);
			SharedPrefsUtil.putString(finishInformationActivity, "logintype",	finishInformationActivity.loginSource);
			finishInformationActivity.refreshUserData();
			ItemCache cache = ItemCache.getInstance(finishInformationActivity);

			// ItemCache entries are keyed by nickName, so a second login under the same nick name
			// replaces the entry instead of adding a duplicate.
			if (cache.contains(account.nickName)) {
				cache.update(account.nickName, account);
			} else {
				cache.add(account);
			}

			SharedPrefsUtil.putString(finishInformationActivity, "headUrl", userProfile.midImage);

			CaiboApp.getInstance().setCurrentAccount(account);

			Toast.makeText(finishInformationActivity, R.string.login_succeed, Toast.LENGTH_LONG).show();
			Intent homeIntent = new Intent(finishInformationActivity, Cp365HomeActivity.class);
			
			// The login screens on the stack are finished before the home screen starts, so going
			// back from home does not return to them.
			ActivityStack.getInstance().finishLoginActivities();
			finishInformationActivity.startActivity(homeIntent);

		} else {
			String errorMessage = (String) msg.obj;
			finishInformationActivity.showLongToast(errorMessage);

		}
		
		super.handleMessage(msg);
	}
}
