/*
 * Runs app-list, app-detail and app-download requests for the current account. Three factories
 * fill different fields, sendRequest picks the LotteryApiClient call by type, and handleResponse
 * parses the reply into AppInfo data for postEvent. The 357 request carries a random nonce and a
 * digest signature, both built when the task is created.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AppInfo;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.transaction.TransactionEngine;

import java.security.SecureRandom;

public final class UserTask extends CaiboBaseTask {
	private String account;
	private String password;
	private String nonce;
	private String signature;
	private String detail;
	private String flag;
	
	private UserTask(TransactionEngine engine, int type) { super(engine, type); }
	
	/**
	 * The param is stored as detail, which types 355 and 360 send; the uuid goes to flag.
	 */
	public static UserTask create(TransactionEngine engine, int type, String account,
							String param, String uuid) {
		UserTask task = new UserTask(engine, type);
		task.account = account;
		task.detail = param;
		task.flag = uuid;
		return task;
	}
	
	/**
	 * Fixes the type at 356 and stores the second argument as password, which sendRequest passes
	 * as the second argument of getAppInfoById.
	 */
	public static UserTask createSimple(TransactionEngine engine, String account,
			String password) {
		UserTask task = new UserTask(engine, 356);
		task.account = account;
		task.password = password;
		return task;
	}
	
	/**
	 * The first argument goes to account and the second to password, which sendRequest passes to
	 * downAppById. The signature is the hex digest of nonce + second argument + first argument + a
	 * fixed suffix. For example, nonce "-42", first "a" and second "b" give "-42ba" followed by
	 * the suffix.
	 */
	public static UserTask createSigned(TransactionEngine engine, String type, String account) {
		UserTask task = new UserTask(engine, 357);
		task.account = type;
		task.password = account;
		task.nonce = String.valueOf(new SecureRandom().nextInt());
		final String token = task.nonce + account + type + "SIGN_SALT_PLACEHOLDER";
		task.signature = LotteryUtils.computeDigestHex(token);
		return task;
	}

	@Override
	public final void sendRequest() {
		HttpRequest req = null;
		LotteryInfo ciiCaibo = CaiboApp.getInstance().getCurrentAccount();
		// Without a current account, nothing is sent.
		if(ciiCaibo == null) {
			return;
		}
		LotteryApiClient.getInstance();
		switch(getRequestType()) {
		case 355:
		case 360:
			req = LotteryApiClient.getAppInfoList(ciiCaibo.userId, detail);
			break;
		case 356:
			req = LotteryApiClient.getAppInfoById(ciiCaibo.userId, password);
			break;
		case 357:
			req = LotteryApiClient.downAppById(ciiCaibo.userId, password, nonce, signature);
			break;
		}
		if(req != null) {
			notifyListener(req);
		}
	}

	@Override
	public final void onError(Exception e) {

	}

	@Override
	public final void onStatus(int s) {

	}

	@Override
	public final void handleResponse(String s) {
		try {
			switch(getRequestType()) {
			case 355:
			case 360:
				JsonObject hJsonObject = new JsonObject(s);

				JsonArray hJsonArray = new JsonArray(hJsonObject.getString("appList"));
				// Sized one larger than the app list to hold the marker entry. For example, 3 apps
				// give a 4-slot array with the marker at index 3.
				final AppInfo[] results = new AppInfo[hJsonArray.length() + 1];
				int iLoop = 0;
				int totalCount = hJsonArray.length();
				while(iLoop < hJsonArray.length()) {
					results[iLoop] = AppInfo.parseSummary((JsonObject) hJsonArray.get(iLoop));
					iLoop++;
				}

				// trailing entry marks the "load more" item
				AppInfo ai = new AppInfo();

				// The marker's appKey carries the response's "fee" value.
				ai.appKey = hJsonObject.getString("fee");
				ai.appName = "loadmore";
				results[totalCount] = ai;

				postEvent(0, getRequestType(), -1, results);
				break;
			case 356:
				// Types 356 and 357 each post a single AppInfo, built by a different parser.
				hJsonObject = new JsonObject(s);

				AppInfo resultInt = AppInfo.parseDetail(hJsonObject);

				postEvent(0, getRequestType(), -1, resultInt);
				break;
			case 357:
				hJsonObject = new JsonObject(s);

				AppInfo app = AppInfo.parseStatus(hJsonObject);
				
				postEvent(0, getRequestType(), -1, app);
				break;
			}
		} catch(JsonException e) {
			e.printStackTrace();
		}
	}
}
