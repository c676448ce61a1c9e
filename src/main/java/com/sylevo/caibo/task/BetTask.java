/*
 * Runs social-list and relationship requests. Factory methods fill the fields a request type
 * needs, and sendRequest maps the type code to a LotteryApiClient call and passes the request to
 * notifyListener. handleResponse parses the reply for the same type and reports it through
 * postEvent or postAlert. Paired codes such as 129/130 share one request and one parse path, and
 * the type fixed at construction is what links the two switches.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.transaction.TransactionEngine;

public final class BetTask extends CaiboBaseTask {
	String token;
	String accountId;
	int page;
	int pageSize;
	String userId;
	int mode;
	private String ticket;
	
	private BetTask(TransactionEngine engine, int requestType) {
		super(engine, requestType);
	}
	
	public static BetTask createPaged(TransactionEngine engine, int type, String accountId, int pageSize) {
		BetTask task = new BetTask(engine, type);
		task.accountId = accountId;
		task.page = 1;
		task.pageSize = pageSize;
		return task;
	}
	
	/**
	 * Serves the types that send accountId and token (135-137, 144-146, 151) and leave the paging
	 * fields unset.
	 */
	public static BetTask createWithData(TransactionEngine engine, int type, String accountId, String token) {
		BetTask task = new BetTask(engine, type);
		task.accountId = accountId;
		task.token = token;
		return task;
	}
	
	/**
	 * Fixes the type at 295 and stores the name in userId, which that type sends to
	 * getUserIdByUserName.
	 */
	public static BetTask createUserQuery(TransactionEngine engine, String userName) {
		BetTask task = new BetTask(engine, 295);
		task.userId = userName;
		return task;
	}
	
	/**
	 * Like createPaged, but with a caller-chosen start page and a fixed page size of 30.
	 */
	public static BetTask createWithType(TransactionEngine engine, int type, String accountId, int initPage) {
		BetTask task = new BetTask(engine, type);
		task.accountId = accountId;
		task.page = initPage;
		task.pageSize = 30;
		return task;
	}

	@Override
	public final void sendRequest() {
		HttpRequest lr = null;
		LotteryApiClient.getInstance();
		LotteryInfo lii;
		// A type with no case leaves lr null, so nothing is sent.
		switch(getRequestType()) {
		case 129:
		case 130:
			// These cases need a current account, whose userId is sent along with accountId.
			lii = CaiboApp.getInstance().getCurrentAccount();
			lr = LotteryApiClient.getMyFansList(accountId, lii.userId, page, pageSize);
			break;
		case 131:
		case 132:
			lii = CaiboApp.getInstance().getCurrentAccount();
			lr = LotteryApiClient.getMyAttenList(accountId, lii.userId, page, pageSize);
			break;
		case 133:
		case 134:
			lr = LotteryApiClient.getBlackUserList(accountId, page, pageSize);
			break;
		case 135:
			lr = LotteryApiClient.saveAttention(accountId, token);
			break;
		case 136:
			lr = LotteryApiClient.cancelAttention(accountId, token);
			break;
		case 137:
			lr = LotteryApiClient.saveBlackUser(accountId, token);
			break;
		case 144:
			lr = LotteryApiClient.deleteBlackUser(accountId, token);
			break;
		case 145:
			lr = LotteryApiClient.getRelation(accountId, token);
			break;
		case 146:
			lr = LotteryApiClient.checkBlackUser(accountId, token);
			break;
		case 147:
		case 148:		
			lr = LotteryApiClient.getMailList(accountId, page, pageSize);
			break;
		case 149:
		case 150:
			// mode is sent for 149/150; none of the factories here assign it, so it keeps its
			// default of 0.
			lr = LotteryApiClient.getSpUsersList(CaiboApp.getInstance().getCurrentAccount().userId, page, pageSize, mode);
			break;
		case 151:
			lr = LotteryApiClient.saveMoreAttentions(accountId, token);
			break;
		case 295:
			lr = LotteryApiClient.getUserIdByUserName(userId);
			break;
		}
		if(lr != null) {
			notifyListener(lr);
		}
	}

	@Override
	public final void onStatus(int i) {
		// Each status code is forwarded as an alert tagged with this task's type.
		postAlert(i, getRequestType(), -1, null);
	}

	@Override
	public final void onError(Exception e) {

	}

	@Override
	public final void handleResponse(String s) {
		switch(getRequestType()) {
		case 129:
		case 130:
		case 131:
		case 132:
		case 147:
		case 148:		
		case 149:
		case 150:
			try {
				// The list types expect a bare JSON array. Each element becomes one UserProfile in
				// the same order, and the array is posted as the event payload.
				JsonArray hJsonArray = new JsonArray(s);
				final UserProfile[] results = new UserProfile[hJsonArray.length()];

				for (int iLoop = 0; iLoop < hJsonArray.length(); iLoop++) {
					JsonObject jsonObject = hJsonArray.getJsonObject(iLoop);
					results[iLoop] = UserProfile.parse(jsonObject);
				}
				postEvent(0, getRequestType(), -1, results);
			} catch(JsonException e) {
				e.printStackTrace();
			}
			break;
		case 133:
		case 134:
			// A body of exactly "{}" means no users and posts a null payload. Otherwise the list
			// arrives as a JSON string under "retList" and is parsed in a second step.
			if (!s.equals("{}")) {
				try {
					JsonObject jsonObject = new JsonObject(s);
					String retList = jsonObject.getString("retList", "");
					JsonArray hJsonArray = new JsonArray(retList);
					final UserProfile[] results = new UserProfile[hJsonArray.length()];

					for (int iLoop = 0; iLoop < hJsonArray.length(); iLoop++) {
						JsonObject jsonObject1 = hJsonArray.getJsonObject(iLoop);
						results[iLoop] = UserProfile.parse(jsonObject1);
					}
					postEvent(0, getRequestType(), -1, results);
				} catch (JsonException e) {
					e.printStackTrace();
				}
			} else {
				postEvent(0, getRequestType(), -1, null);
			}
			break;
		case 135:
		case 136:
		case 137:
		case 144:
		case 151:
			String result;
			try {
				 // Only "succ" posts an event, and only "fail" posts an alert with status -1. Any
				 // other value, or a parse error, ends the case with nothing posted.
				 result = (new JsonObject(s)).getString("result");
				if (result.equals("succ"))
				 postEvent(0, getRequestType(), -1, null);
				 else if (result.equals("fail")) {
					 postAlert(-1, getRequestType(), -1, null);
				 }
			} catch (Exception e1) {
				break;
			}
			break;
		case 145:
			try {
				// The relation number travels in the event's third argument rather than as the
				// payload.
				int iResult = new JsonObject(s).getInt("relation");
				postEvent(0, getRequestType(), iResult, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 146:
			try {
				Object tempObject = new JsonObject(s).get("result");
				String temp = tempObject.toString();
				// A "fail" result posts nothing. Any other value must parse as an integer;
				// otherwise the exception is printed and nothing is posted.
				if (!tempObject.equals("fail")) {
					int iResult = Integer.parseInt(temp);
					postEvent(0, getRequestType(), iResult, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 295:
			try {
				JsonObject jObj = new JsonObject(s);
				if (jObj.has("code")) {
					String code = jObj.getString("code", "");
					// Only code "1" posts, so the int argument is always 1 and the user id string
					// is the payload.
					if (code.equals("1")) {
						String idString = jObj.getString("userid", "");
						int iResult = Integer.parseInt(code);
						postEvent(0, getRequestType(), iResult, idString);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
	}
}
