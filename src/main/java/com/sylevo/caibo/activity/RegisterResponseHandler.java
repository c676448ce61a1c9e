/*
 * Receives registration replies for RegisterAcitivity. onResult caches a newly registered account
 * before deferring to the base callback; handleMessage then maps the message code to the UI.
 * Nickname conflicts show suggestions, other errors a toast from ErrorMessageMapper, and success
 * sets the current account, opens the after-register screen, stores login preferences and fetches
 * account data.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册回调接口
 *
 */
final class RegisterResponseHandler extends BaseMessageCallback {

	final RegisterAcitivity activity;

	RegisterResponseHandler(RegisterAcitivity acitivity) {
		this.activity = acitivity;
	}

	/**
	 * Parses the reNickName field by stripping brackets and quotes and splitting on commas, e.g.
	 * ["a","b"] becomes {a, b}; an empty field gives an empty array and unparsable JSON gives
	 * null.
	 */
	private static String[] parseNickNames(String obj) {
		String[] result = null;
		try {
			JSONObject jo = new JSONObject(obj);
			int code = jo.optInt("result");
			String msg = jo.optString("security_code");
			String nickNames = jo.optString("reNickName");

			if (StringUtils.isEmpty(nickNames)) {
				result = new String[0];
			} else {
				nickNames = nickNames.replace("[", "");
				nickNames = nickNames.replace("]", "");
				nickNames = nickNames.replace("\"", "");
				nickNames = nickNames.trim();
				// Only the whole string is trimmed, so spaces after commas stay; e.g. 'a, b' gives
				// 'a' and ' b'.
				result = nickNames.split(",");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public void onResult(int what, int arg1, int arg2, Object obj) {
		LotteryInfo item = (LotteryInfo) obj;
		switch (what) {
		case 0:
			activity.BINDING_KEY.dismiss();
			// savePassword is cleared before caching, and an existing entry with the same nickName
			// is updated rather than added a second time.
			if (item != null) {
				item.savePassword = false;
				ItemCache cache = ItemCache.getInstance(this.activity);
				if (cache.contains(item.nickName)) {
					cache.update(item.nickName, item);
				} else {
					cache.add(item);
				}
			}
			super.onResult(what, arg1, arg2, obj);
		default:
			break;
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Drops messages while the activity's created flag is false, before any view is touched.
		if (!this.activity.created) {
			return;
		}
		int toastid = 0;
		int mymsg = msg.what;
		// BINDING_KEY is dismissed for every code, success included.
		this.activity.BINDING_KEY.dismiss();
		switch (mymsg) {
		case 513:
			toastid = ErrorMessageMapper.getErrorMessageRes(513);
			break;
		case 515:
			// For 515 msg.obj is the raw reply string; when it yields no suggestions the 515 error
			// toast is shown instead of the drop-down.
			String[] nickNames = parseNickNames((String) msg.obj);
			this.activity.cardItem0.selectAll();
			if (nickNames.length == 0) {
				toastid = ErrorMessageMapper.getErrorMessageRes(515);
			} else {
				activity.showUsernameSuggestions(this.activity.cardItem0, nickNames);
				activity.alertView.showAsDropDown(this.activity.containerLayout);
			}
			break;
		case 516:
			this.activity.cardItem0.selectAll();
			toastid = ErrorMessageMapper.getErrorMessageRes(516);
			break;
		case 517:
			toastid = ErrorMessageMapper.getErrorMessageRes(517);
			break;
		case 0:
			// For 0 msg.obj is the LotteryInfo account; it must become the current account before
			// the preference writes below read its userName.
			CaiboApp.getInstance().setCurrentAccount((LotteryInfo) msg.obj);
			Intent intent = AfterRegisterActivity.createIntent((Context) this.activity);
			SharedPrefsUtil.putString(this.activity, "loginUsername", CaiboApp.getInstance().getCurrentAccount().userName);
			SharedPrefsUtil.putString(this.activity, "logintype", "0");
			this.activity.startActivity(intent);
			SharedPrefsUtil.putString(this.activity.context, "lastAccout_loginname", this.activity.cardItem0.getText().toString());
			// The fetch goes out after the next screen has been started, using the subscriber id
			// or its default.
			RequestSender.getInstance().sendFetch(CaiboApp.getInstance().getCurrentAccount().userName, this.activity.getDataCallback(), LotteryUtils.getSubscriberIdOrDefault(activity));
			toastid = R.string.register_succeed;
			break;
		default:
			toastid = ErrorMessageMapper.getErrorMessageRes(msg.what);
			break;
		}
		// toastid stays 0 when suggestions were shown or the mapper returns 0, so no toast
		// appears.
		if (toastid != 0) {
			Toast.makeText(this.activity, toastid, Toast.LENGTH_LONG).show();
		}
	}
}
