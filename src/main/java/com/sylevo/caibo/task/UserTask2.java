/*
 * Runs user-account requests: profile lookups, profile and address updates, an image upload
 * followed by a user update, feedback, and a bank authentication query. Factories store their
 * arguments in fields, sendRequest turns the request type into a LotteryApiClient request for
 * notifyListener, and handleResponse parses the reply and reports it with postEvent or postAlert.
 * Type 115 runs in two steps: at uploadStep 1 it sends the image, stores the reply back into
 * params and requeues the transaction, and at uploadStep 2 it sends updateUser with those params.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.model.UserInfo2;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.json.JsonObject;

import java.util.Hashtable;

public final class UserTask2 extends CaiboBaseTask {
	String phone;
	String code;
	String loginName;
	String address;
	String nickName;
	String cardNo;
	/**
	 * Shared between the two steps of type 115, which writes the upload reply into it under
	 * sma_image before the updateUser step. Type 117 reads its six feedback keys from it.
	 */
	Hashtable params;
	/**
	 * 0 for every type except 115; for 115, 1 means the image upload is next and 2 means the user
	 * update is next.
	 */
	int uploadStep = 0;

	private UserTask2(TransactionEngine engine, int type) {
		super(engine, type);
	}

	/**
	 * The arguments reach getUserInfoByNick in the order given: address2, area and nickName are
	 * stored as address, loginName and phone.
	 */
	public static UserTask2 createProfileUpdate(TransactionEngine engine,
			String address2, String area, String nickName) {
		UserTask2 panel = new UserTask2(engine, 114);
		panel.address = address2;
		panel.loginName = area;
		panel.phone = nickName;
		return panel;
	}

	/**
	 * The four arguments come out in the same order, as getUserInfo(nickName, loginName, phone,
	 * address).
	 */
	public static UserTask2 createAddressUpdate(TransactionEngine engine,
			String type, String signature2, String position2, String loginName) {
		UserTask2 panel = new UserTask2(engine, 116);
		panel.nickName = type;
		panel.loginName = signature2;
		panel.phone = position2;
		panel.address = loginName;
		return panel;
	}

	/**
	 * params must be non-null. With an sma_image entry the task starts at step 1 and uploads the
	 * image first; without one it goes straight to step 2 and only updates the user.
	 */
	public static UserTask2 createImageUpload(TransactionEngine engine,
			String loginName, Hashtable params) {
		UserTask2 panel = new UserTask2(engine, 115);
		panel.loginName = loginName;
		panel.params = params;
		if (panel.params.get("sma_image")!=null) {
			panel.uploadStep = 1;
		} else {
			panel.uploadStep = 2;
		}
		return panel;
	}

	/**
	 * name, account and bankName are sent to getAuthentication in that order, through phone, code
	 * and cardNo.
	 */
	public static UserTask2 createBankQuery(TransactionEngine engine,
			String name, String account, String bankName) {
		UserTask2 panel = new UserTask2(engine, 118);
		panel.phone = name;
		panel.code = account;
		panel.cardNo = bankName;
		return panel;
	}

	@Override
	public final void sendRequest() {
		HttpRequest request = null;
		LotteryApiClient.getInstance();
		switch (getRequestType()) {
		case 113:
			request = LotteryApiClient.getUserIdByName(phone, code);
			break;
		case 114:
			request = LotteryApiClient.getUserInfoByNick(address, loginName,
					phone);
			break;
		case 116:
			request = LotteryApiClient.getUserInfo(nickName,
					loginName, phone, address);
			// no break: uploadStep is 0 for this type, so the next case adds nothing
		case 115:
			// Step 1 sends the sma_image value as a string. Step 2 sends loginName with the whole
			// params table.
			if (uploadStep == 1) {
				request = LotteryApiClient
						.uploadGroupPic(params.get("sma_image").toString());
			} else if (uploadStep == 2) {
				request = LotteryApiClient.updateUser(
						loginName, params);
			}
			break;
		case 117:
			// Type 117 needs params holding content, mail, mobile, version, sid and sysVsersion; a
			// missing key throws a NullPointerException on toString.
			String content = params.get("content").toString();
			String email = params.get("mail").toString();
			String mobile = params.get("mobile").toString();
			String model = params.get("version").toString();
			String sid = params.get("sid").toString();
			String system = params.get("sysVsersion").toString();
			request = LotteryApiClient.submitFeedback(content,
					email, mobile, model, sid, system);
			break;
		case 118:
			request = LotteryApiClient.getAuthentication(phone, code,
					cardNo);
			break;
		default:
			break;
		}

		if (request != null) {
			notifyListener(request);
		}
	}

	@Override
	public final void onStatus(int statusCode) {
		postAlert(statusCode, getRequestType(), -1, null);
	}

	/**
	 * Exceptions are dropped here: nothing is printed and no alert is posted.
	 */
	@Override
	public final void onError(Exception ex) {
	}

	@Override
	public final void handleResponse(String data) {
		switch (getRequestType()) {
		case 113:
			try {
				JsonObject json = new JsonObject(data);
				String userId = json.getString("userid");
				// Any userid other than "-1" is posted as the result, and "-1" becomes an alert. A
				// parse failure is swallowed without any event.
				if (!"-1".equals(userId)) {
					postEvent(0, getRequestType(), -1, userId);
				} else {
					postAlert(-1, getRequestType(), -1, null);
				}

			} catch (Exception e) {
			}
			break;
		case 114:
		case 116:
			// The literal reply fail is an error; anything else is parsed as a profile object.
			if (data.equals("fail")) {
				postAlert(-1, getRequestType(), -1, null);
				return;
			}
			try {
				JsonObject json = new JsonObject(data);
				UserInfo2 userInfo = new UserInfo2();
				// The profile a new UserInfo2 already holds is filled in place if one exists;
				// otherwise one is built from the same object.
				if (userInfo.profile != null) {
					UserProfile.fillFrom(json, userInfo.profile);
				} else {
					userInfo.profile = UserProfile.parse(json);
				}
				userInfo.signatures = json.optString("signatures", "");
				userInfo.instruction = json.optString("instruction", "");
				userInfo.address = json.optString("address", "");
				// fans, attention and favoritesize are read with optValue, so they keep whatever
				// type the JSON holds, while the other counts default to 0.
				userInfo.fans = json.optValue("fans");
				userInfo.topicSize = json.optInt("topicsize", 0);
				userInfo.attention = json.optValue("attention");
				userInfo.favoriteSize = json.optValue("favoritesize");
				userInfo.themeSize = json.optInt("themesize", 0);
				userInfo.blackSize = json.optInt("blacksize", 0);
				userInfo.province = json.optInt("province", 0);
				userInfo.city = json.optInt("city", 0);
				userInfo.attentionStatus = json.optInt("isAtt", 0);
				userInfo.relationStatus = json.optInt("isBlack", 0);
				userInfo.flag = json.optInt("flag", 0);
				userInfo.needFlag = json.optInt("needFlag", 0);
				userInfo.cupType = json.optInt("cupType", 0);
				userInfo.userActiveStatus = json.optInt("userActiveStatus", 0);
				userInfo.isOpen = json.optString("isOpen","");
				userInfo.activeEndTime = json.optString("activeEndTime","");
				userInfo.activeStartTime = json.optString("activeStartTime","");
				userInfo.sysTime = json.optString("sysTime",null);

				postEvent(0, getRequestType(), -1, userInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 115:
			// The upload reply text replaces the sma_image value, and uploadStep must be 2 before
			// the transaction is requeued, so that the repeated sendRequest for this task takes
			// the updateUser branch.
			if (uploadStep == 1) {
				params.put("sma_image", data);
				uploadStep = 2;
				getEngine().requeueTransaction(getId());
			} else if (uploadStep == 2) {
				try {
					JsonObject obj = new JsonObject(data);
					String result = obj.getString("result");
					if (result.equals("succ")) {
						postEvent(0, getRequestType(), -1, null);
					} else {
						postAlert(-1, getRequestType(), -1, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 117:
			try {
				// Only a "succ" result posts an event; any other result, or a parse error, posts
				// nothing.
				String retString = new JsonObject(data).getString("result");
				if (retString.equals("succ")) {
					postEvent(0, getRequestType(), -1, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 118:
			try {
				JsonObject map = new JsonObject(data);
				// The "" defaults matter because a Hashtable rejects null values.
				Hashtable<String, String> baseinfo = new Hashtable<String, String>();
				baseinfo.put("code", map.optString("code", ""));
				baseinfo.put("true_name", map.optString("true_name", ""));
				baseinfo.put("user_id_card", map.optString("user_id_card", ""));
				baseinfo.put("mobile", map.optString("mobile", ""));
				baseinfo.put("nick_name", map.optString("nick_name", ""));
				baseinfo.put("bankNo", map.optString("bankNo", ""));
				baseinfo.put("bankName", map.optString("bankName", ""));
				baseinfo.put("bankBindStatus",
						map.optString("bankBindStatus", ""));
				postEvent(0, getRequestType(), -1, baseinfo);
			} catch (Exception e) {
				e.printStackTrace();
				// Unlike the other failures in this class, a parse error here posts an event with
				// code -1 and a null payload rather than an alert.
				postEvent(-1, getRequestType(), -1, null);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Type 115 at step 2, and every other type, falls back to the base class's byte handling.
	 */
	@Override
	protected final void handleResponse(byte[] data) {
		// the raw image upload answer is handed on as bytes
		if (getRequestType() == 115
				&& uploadStep == 1) {
			onData(data);
		} else {
			super.handleResponse(data);
		}
	}
}
