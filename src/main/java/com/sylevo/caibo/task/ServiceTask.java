/*
 * Builds one network request through LotteryApiClient, chosen by the integer request type, then
 * decodes the server's reply and reports the outcome through postEvent or postAlert. The static
 * factories create a task of one type and fill only the fields that type reads. sendRequest
 * switches on the type to build the HttpRequest and hands it to notifyListener, and handleResponse
 * switches on it again to parse the text. Types 97, 112 and 386 can run in two stages kept in the
 * stage field: stage 1 uploads an attachment, the reply is stored, stage becomes 2, and the same
 * transaction is requeued so that the next sendRequest sends the post itself. Types 291, 365, 103
 * and 793 are built without an account check; every other type needs a logged-in account, except
 * 257, which can fall back to a stored id.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.match.BonusMoneyResult;
import com.sylevo.caibo.match.BonusUserList;
import com.sylevo.caibo.match.ActiveStatusResult;
import com.sylevo.caibo.match.CodeMsgResult;
import com.sylevo.caibo.match.MyFlagResult;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.model.UpdateInfo;
import com.sylevo.caibo.model.UserInfo;
import com.sylevo.caibo.model.UserProfile;
import com.sylevo.caibo.service.CheckLatestService;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.transaction.TransactionEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class ServiceTask extends CaiboBaseTask {
	public String confirmPassword;
	public String title;
	public String desc;
	public String extra;
	public String verifyCode;
	public String tail;
	public String name;
	public String phone;
	public String pageToken;
	public int pageIndex;
	public int pageSize;
	private String password;
	/**
	 * Set only by forBindPhone from its userid argument, and sent as the last argument of
	 * sendMail.
	 */
	private String salt;
	/**
	 * Set by forText and passed to uploadGroupPic for type 788.
	 */
	private String jsonText;
	private String extraData;
	/**
	 * Sent with shareTitle and shareUrl to unionLogin, and passed again to UserInfo.parse when the
	 * 793 reply is decoded.
	 */
	private String shareId;
	private String shareTitle;
	private String shareUrl;
	public String content;
	public String subject;
	public String orderId;
	public String pageUrl;
	public String userId;
	public String itemId;
	public String remark;
	public String phoneNo;
	public String nickName;
	public String gameCode;
	public String ticket;
	/**
	 * The caller's own map, not a copy; sendRequest writes a userId entry into it before sending,
	 * so it must be non-null for type 363.
	 */
	HashMap<String, String> params;
	public String profileNick;
	public String birthday;
	public String gender;
	public String city;
	int quantity;
	boolean enabled;
	public String oldPassword;
	public String newPassword;
	/**
	 * Step of a multi-request type: 0 for single-step tasks, 1 when an attachment must be uploaded
	 * first, 2 when the main request goes out next.
	 */
	int stage = 0;
	/**
	 * Copied into ticketTweet.attachType just before a 1794 bet is saved; forBet sets it to 15.
	 */
	byte lotteryType = 0;
	String betNumbers = "";
	String betMultiple = "";
	String betAmount = "";
	/**
	 * Post sent by types 97, 112 and 1794; in stage 1 its attach field is replaced by the upload
	 * reply, and its attachType is overwritten before the main request.
	 */
	Tweet ticketTweet = null;

	/**
	 * The type given here drives both the request switch and the response switch.
	 */
	public ServiceTask(final TransactionEngine engine, final int type) {
		super(engine, type);
	}

	/**
	 * Type 112: a tweet with an attachment starts at stage 1 so the attachment is uploaded first,
	 * otherwise it goes straight to stage 2; ticket must be non-null because attach is read.
	 */
	public final static ServiceTask forTicket(TransactionEngine engine, Tweet ticket) {
		ServiceTask task = new ServiceTask(engine, 112);
		task.ticketTweet = ticket;

		if (ticket.attach != null) {
			task.stage = 1;
		} else {
			task.stage = 2;
		}
		return task;
	}

	/**
	 * Type 1794 always starts at stage 2, so no upload happens even when the tweet has an
	 * attachment; content is null and quantity 0, so saveBetTopic receives those values.
	 */
	public final static ServiceTask forBet(TransactionEngine engine, Tweet ticket, String betNumbers, String betMultiple,
			String betAmount, String extraData) {
		ServiceTask task = new ServiceTask(engine, 1794);
		task.ticketTweet = ticket;
		task.content = null;
		task.quantity = 0;

		task.stage = 2;
		task.lotteryType = 15;
		task.betNumbers = betNumbers;
		task.betMultiple = betMultiple;
		task.betAmount = betAmount;
		task.extraData = extraData;
		return task;
	}

	/**
	 * Type 788: the reply to this upload is posted back as raw text without parsing.
	 */
	public final static ServiceTask forText(final TransactionEngine engine, final String title) {
		ServiceTask task = new ServiceTask(engine, 788);
		task.jsonText = title;
		return task;
	}

	/**
	 * Type 97 uses the same stage rule as forTicket, and also carries text, quantity, item id and
	 * extra data for saveTopic.
	 */
	public final static ServiceTask forTicketWithId(TransactionEngine engine, String content, int quantity, Tweet ticket,
			String itemId, String extraData) {
		ServiceTask task = new ServiceTask(engine, 97);
		task.ticketTweet = ticket;
		task.content = content;
		task.quantity = quantity;
		task.itemId = itemId;
		task.extraData = extraData;
		if (ticket.attach != null) {
			task.stage = 1;
		} else {
			task.stage = 2;
		}
		return task;
	}

	/**
	 * Type 1795: type and orderback end up as the two arguments of getUnionShareBlogStatus, in
	 * that order.
	 */
	public final static ServiceTask forOrderDetail(TransactionEngine engine, String type,
			String orderback) {
		ServiceTask task = new ServiceTask(engine, 1795);
		task.itemId = type;
		task.orderId = orderback;
		return task;
	}

	/**
	 * Type 99: sendMail receives the account id followed by phoneNo, type and userid.
	 */
	public final static ServiceTask forBindPhone(TransactionEngine engine, String phoneNo, String type, String userid) {
		ServiceTask task = new ServiceTask(engine, 99);
		task.phoneNo = phoneNo;
		task.subject = type;
		task.salt = userid;
		return task;
	}

	/**
	 * Type 105: the arguments land in differently named fields; reportTopic reads only subject
	 * (from gameCode) and content (from issueNo), after the account id.
	 */
	public final static ServiceTask forMessage(TransactionEngine engine, String type, String itemId, String gameCode,
			String issueNo) {
		ServiceTask task = new ServiceTask(engine, 105);
		task.userId = type;
		task.nickName = itemId;
		task.subject = gameCode;
		task.content = issueNo;
		return task;
	}

	/**
	 * Type 403: sendTopicMessage receives type, itemId, issueNo, gameCode and gameCode2, in that
	 * order.
	 */
	public final static ServiceTask forDetail(TransactionEngine engine, String type, String itemId, String gameCode,
			String issueNo, String gameCode2) {
		ServiceTask task = new ServiceTask(engine, 403);
		task.subject = issueNo;
		task.content = itemId;
		task.userId = type;
		task.itemId = gameCode;
		task.extraData = gameCode2;
		return task;
	}

	/**
	 * Type 386: a non-null gameCode is kept in verifyCode and starts stage 1, so it is uploaded
	 * first; with null the topic is sent at once. sendPredictTopic then gets the account id, type,
	 * verifyCode, issueNo, gameCode2, issueNo2 and gameCode3.
	 */
	public final static ServiceTask forVerify(TransactionEngine engine, String type, String itemId, String gameCode,
			String issueNo, String gameCode2, String issueNo2, String gameCode3) {
		ServiceTask task = new ServiceTask(engine, 386);
		task.userId = itemId;
		task.subject = issueNo2;
		task.title = type;
		task.desc = issueNo;
		task.extra = gameCode2;
		task.tail = gameCode3;

		if (gameCode != null) {
			task.stage = 1;
			task.verifyCode = gameCode;
		} else {
			task.stage = 2;
		}
		return task;
	}

	/**
	 * Type 365 is dispatched before the account check, so it can run while logged out.
	 */
	public final static ServiceTask forNickName(TransactionEngine engine, String userId, String profileNick,
			String birthday, String gender, String ticket, String gameCode, String city, String remark) {
		ServiceTask task = new ServiceTask(engine, 365);
		task.userId = userId;
		task.profileNick = profileNick;
		task.birthday = birthday;
		task.gender = gender;
		task.ticket = ticket;
		task.gameCode = gameCode;
		task.city = city;
		task.remark = remark;
		return task;
	}

	/**
	 * Types 772, 773, 774 and 775 use the same three fields and differ only in type:
	 * checkAdminAccount, getLotteryOrderInfo, activateAdminAccount and getUserInfoByAdmin
	 * respectively.
	 */
	public final static ServiceTask forProfile(TransactionEngine engine, String phone, String name, String password) {
		ServiceTask task = new ServiceTask(engine, 772);
		task.name = name;
		task.phone = phone;
		task.password = password;
		return task;
	}

	public final static ServiceTask forRegister(TransactionEngine engine, String phone, String name, String password) {
		ServiceTask task = new ServiceTask(engine, 773);
		task.name = name;
		task.phone = phone;
		task.password = password;
		return task;
	}

	/**
	 * Type 50: enabled is sent to saveComment as 1 or 0.
	 */
	public final static ServiceTask forEnabled(TransactionEngine engine, String type, String itemId, boolean enabled) {
		ServiceTask task = new ServiceTask(engine, 50);
		task.content = type;
		task.subject = itemId;
		task.enabled = enabled;
		return task;
	}

	/**
	 * Type 363: the map is sent whole to setPushStatus after a userId entry is added to it.
	 */
	public final static ServiceTask forParams(TransactionEngine engine, String type, HashMap<String, String> itemId) {
		ServiceTask task = new ServiceTask(engine, 363);
		task.userId = type;
		task.params = itemId;
		return task;
	}

	/**
	 * Type 291 runs without the account check; its reply is parsed into UpdateInfo.
	 */
	public final static ServiceTask forUpdateCheck(TransactionEngine engine, String type, String itemId) {
		ServiceTask task = new ServiceTask(engine, 291);
		task.gameCode = type;
		task.ticket = itemId;
		return task;
	}

	/**
	 * Type 364 sends only userId, yet it still needs a logged-in account to get past the check in
	 * sendRequest.
	 */
	public final static ServiceTask forSettingsList(TransactionEngine engine, String type) {
		ServiceTask task = new ServiceTask(engine, 364);
		task.userId = type;
		return task;
	}

	/**
	 * Type 817: orderId is sent to getFlagItem, and the reply is decoded as MyFlagResult.
	 */
	public final static ServiceTask forCheckIn(TransactionEngine engine, String type) {
		ServiceTask task = new ServiceTask(engine, 817);
		task.orderId = type;
		return task;
	}

	public final static ServiceTask forActivate(TransactionEngine engine, String phone, String name, String password) {
		ServiceTask task = new ServiceTask(engine, 774);
		task.name = name;
		task.phone = phone;
		task.password = password;
		return task;
	}

	public final static ServiceTask forReset(TransactionEngine engine, String phone, String name, String password) {
		ServiceTask task = new ServiceTask(engine, 775);
		task.name = name;
		task.phone = phone;
		task.password = password;
		return task;
	}

	public final static ServiceTask forBlogList(TransactionEngine engine, String type) {
		ServiceTask task = new ServiceTask(engine, 103);
		task.content = type;
		return task;
	}

	/**
	 * Type 407: type, itemId and gameCode land in oldPassword, confirmPassword and newPassword
	 * respectively.
	 */
	public final static ServiceTask forPasswordChange(TransactionEngine engine, String type, String itemId,
			String gameCode) {
		ServiceTask task = new ServiceTask(engine, 407);
		task.oldPassword = type;
		task.confirmPassword = itemId;
		task.newPassword = gameCode;
		return task;
	}

	/**
	 * Type 104 mirrors forEnabled but goes through sendComment.
	 */
	public final static ServiceTask forSubscribe(TransactionEngine engine, String type, String itemId, boolean enabled) {
		ServiceTask task = new ServiceTask(engine, 104);
		task.content = type;
		task.subject = itemId;
		task.enabled = enabled;
		return task;
	}

	/**
	 * Type 290: content is sent to getInquiryHistory along with the account id.
	 */
	public final static ServiceTask forSettings(TransactionEngine engine, String type) {
		ServiceTask task = new ServiceTask(engine, 290);
		task.content = type;
		return task;
	}

	/**
	 * Type 793 runs without the account check and sends the three values to unionLogin.
	 */
	public final static ServiceTask forShareInfo(final TransactionEngine engine, final String id, final String title,
                                                 final String url) {
		ServiceTask task = new ServiceTask(engine, 793);
		task.shareId = id;
		task.shareTitle = title;
		task.shareUrl = url;
		return task;
	}

	/**
	 * When no request is built (an unknown type, no account, no stored id, or a tweet type with a
	 * null ticketTweet), the method returns without calling notifyListener, so no response
	 * callback follows.
	 */
	@Override
	public final void sendRequest() {
		HttpRequest request = null;
		LotteryApiClient.getInstance();
		// These four types skip the account logic entirely.
		if (getRequestType() == 291) {
			request = LotteryApiClient.checkUpdate(gameCode, ticket);
		} else if (365 == getRequestType()) {
			request = LotteryApiClient.setNickNameForUnionUser(userId, profileNick, birthday, gender, ticket,
					gameCode, city, remark);
		} else if (getRequestType() == 103) {
			request = LotteryApiClient.getTopicListById(content);
		} else if (getRequestType() == 793) {
			request = LotteryApiClient.unionLogin(shareId, shareTitle, shareUrl);
		} else {
			String tmptoken = null;
			// only the message check may run without a logged-in account
			if (CaiboApp.getInstance().getCurrentAccount() == null && getRequestType() != 257) {
				return;
			}

			// The logged-in user's id is used first; the preference entry "unloginid" is read only
			// when logged out, which by the check above can only be type 257.
			if (CaiboApp.getInstance().getCurrentAccount() != null) {
				tmptoken = CaiboApp.getInstance().getCurrentAccount().userId;
			} else {
				tmptoken = SharedPrefsUtil.getString2(CaiboApp.getInstance(), "unloginid");
			}

			// A logged-out 257 with no stored id ends here without sending.
			if (tmptoken == null) {
				return;
			}
			switch (getRequestType()) {
			case 50:
				request = LotteryApiClient.saveComment(tmptoken, content, subject, enabled ? 1 : 0);
				break;
			case 104:
				request = LotteryApiClient.sendComment(tmptoken, content, subject, enabled ? 1 : 0);
				break;
			case 105:
				String sendstatoken = nickName;
				request = LotteryApiClient.reportTopic(tmptoken, subject, content);
				break;
			case 364:
				request = LotteryApiClient.getPushStatus(userId);
				break;
			// put replaces any existing userId entry in the caller's map.
			case 363:

				String setstatoken = userId;
				params.put("userId", setstatoken);
				request = LotteryApiClient.setPushStatus(params);
				break;
			case 101:
				request = LotteryApiClient.saveFavorite(tmptoken, pageUrl);
				break;
			case 1794:
				// A null ticketTweet leaves request null, so nothing is sent; otherwise the
				// tweet's attachType is overwritten with lotteryType before saving.
				if (ticketTweet != null) {

					ticketTweet.attachType = lotteryType;
					request = LotteryApiClient.saveBetTopic(tmptoken, content, ticketTweet.content,
							ticketTweet.attachType, ticketTweet.attach, ticketTweet.originalId, quantity, betNumbers,
							betMultiple, betAmount, extraData);
					break;

				}
				break;

			case 97:
				if (ticketTweet != null) {
					// Stage 1 sends only the attachment; handleResponse stores the reply in
					// attach, sets stage 2 and requeues, so this case runs again for the post.
					if (stage == 1) {
						request = LotteryApiClient.uploadGroupPic(ticketTweet.attach);
						break;
					} else if (stage == 2) {
						// attachType is 1 when attach is set (after stage 1 it holds the upload
						// reply) and 0 otherwise.
						if (ticketTweet.attach != null) {
							ticketTweet.attachType = 1;
						} else {
							ticketTweet.attachType = 0;
						}
						request = LotteryApiClient.saveTopic(tmptoken, content, ticketTweet.content,
								ticketTweet.attachType, ticketTweet.attach, ticketTweet.originalId, quantity, itemId,
								extraData);
						break;
					}
				}
				break;

			case 102:
				request = LotteryApiClient.deleteUserTopicById(tmptoken, pageUrl);
				break;
			case 257:
				request = LotteryApiClient.checkNewMessage(tmptoken);
				break;
			case 112:
				if (ticketTweet != null) {
					// Same two-stage flow as type 97, but the second stage submits through
					// submitFeedbackWithAttach.
					if (stage == 1) {
						request = LotteryApiClient.uploadGroupPic(ticketTweet.attach);
						break;
					} else if (stage == 2) {
						if (ticketTweet.attach != null) {
							ticketTweet.attachType = 1;
						} else {
							ticketTweet.attachType = 0;
						}
						request = LotteryApiClient.submitFeedbackWithAttach(tmptoken, ticketTweet.content,
								ticketTweet.attachType, ticketTweet.attach);
						break;
					}

				}
				break;
			case 99:
				request = LotteryApiClient.sendMail(tmptoken, phoneNo, subject, salt);
				break;

			case 407:

				String oldpwd = oldPassword;
				String newpwd = confirmPassword;

				// The request carries the account id, oldPassword and newPassword.
				request = LotteryApiClient.inviteFriend(tmptoken, oldPassword, newPassword);
				break;
			case 290:
				request = LotteryApiClient.getInquiryHistory(tmptoken, content);
				break;

			case 51:
				request = LotteryApiClient.getYtThemeList();
				break;
			case 386:

				// Stage 1 uploads verifyCode; handleResponse replaces it with the upload reply
				// before stage 2.
				if (stage == 1) {
					request = LotteryApiClient.uploadGroupPic(verifyCode);
					break;
				} else if (stage == 2) {
					// With no picture, verifyCode is sent as an empty string instead of null.
					if (verifyCode == null) {
						verifyCode = "";
					}
					request = LotteryApiClient.sendPredictTopic(tmptoken, title, verifyCode, desc, extra, subject, tail);
					break;
				}
				break;

			case 403:
				request = LotteryApiClient.sendTopicMessage(userId, content, subject, itemId, extraData);
				break;
			case 772:

				request = LotteryApiClient.checkAdminAccount(phone, name, password);
				break;
			case 773:

				request = LotteryApiClient.getLotteryOrderInfo(phone, name, password);
				break;
			case 774:

				request = LotteryApiClient.activateAdminAccount(phone, name, password);
				break;
			case 775:

				request = LotteryApiClient.getUserInfoByAdmin(phone, name, password);
				break;
			case 788:

				request = LotteryApiClient.uploadGroupPic(jsonText);
				break;
			case 816:

				request = LotteryApiClient.activateSignUpFlag(orderId);
				break;
			case 817:

				request = LotteryApiClient.getFlagItem(orderId);
				break;
			case 818:

				request = LotteryApiClient.getBonusByFlag(orderId, pageToken);
				break;
			case 819:

				request = LotteryApiClient.getPrizeWinnerList(pageIndex, pageSize);
				break;
			case 820:

				request = LotteryApiClient.getSignUpStatus(orderId);
				break;

			case 366:

				request = LotteryApiClient.setSysBlogForUnionUser(userId, birthday, city);
				break;

			case 367:

				request = LotteryApiClient.getSysBlogForUnionUser(userId, birthday);
				break;
			case 1793:

				request = LotteryApiClient.getTopicStat(userId, content);
				break;

			case 1795:
				request = LotteryApiClient.getUnionShareBlogStatus(itemId,orderId);
				break;

			default:
				break;
			}
		}
		if (request != null) {
			notifyListener(request);
		}
	}

	@Override
	public final void onStatus(final int status) {
		// Posts an alert tagged with this request type; the 386 handler also calls this when its
		// code is not "0".
		postAlert(status, getRequestType(), -1, null);
	}

	@Override
	public final void onError(final Exception e) {
		// Errors are only printed; no event or alert is posted from here.
		e.printStackTrace();
	}

	@Override
	public final void handleResponse(final String contents) {

		switch (getRequestType()) {

		case 772:
		case 773:
		case 774: {
			JsonObject jsonObj;
			try {
				jsonObj = new JsonObject(contents);
				String codeStr = jsonObj.optString("code", null);
				String msgStr = jsonObj.optString("msg", null);
				// Success only for the string "1"; msg is passed in both branches and may be null.
				if ("1".equals(codeStr)) {
					postEvent(0, getRequestType(), -1, msgStr);
				} else {
					postAlert(-1, getRequestType(), -1, msgStr);
				}
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		}
		case 366:
		case 367: {
			JsonObject json;
			try {
				json = new JsonObject(contents);
				// The code is posted as-is, "" when absent, with status 0 and no success check.
				String code = json.optString("code", "");
				postEvent(0, getRequestType(), -1, code);

			} catch (JsonException e) {
				// a malformed response posts nothing
			}
			break;
		}

		case 364: {
			JsonObject jsonobj;
			try {
				jsonobj = new JsonObject(contents);
				FileLogger.logDebug("tuisong", "推送设置：" + contents);
				HashMap<String, Boolean> tmpmap = new HashMap<String, Boolean>();
				// Each key becomes true only when its value is the string "1". For example,
				// {"zj":"1","sdkj":"0"} gives zj true and sdkj false, and every absent key is
				// false as well.
				tmpmap.put("zj", "1".equals(jsonobj.optString("zj", "")));
				tmpmap.put("ssqkj", "1".equals(jsonobj.optString("ssqkj", "")));
				tmpmap.put("sdkj", "1".equals(jsonobj.optString("sdkj", "")));
				tmpmap.put("qlckj", "1".equals(jsonobj.optString("qlckj", "")));
				tmpmap.put("qxckj", "1".equals(jsonobj.optString("qxckj", "")));
				tmpmap.put("dltkj", "1".equals(jsonobj.optString("dltkj", "")));
				tmpmap.put("pskj", "1".equals(jsonobj.optString("pskj", "")));
				tmpmap.put("eekj", "1".equals(jsonobj.optString("eekj", "")));
				tmpmap.put("zckj", "1".equals(jsonobj.optString("zckj", "")));

				tmpmap.put("lcbqckj", "1".equals(jsonobj.optString("lcbqckj", "")));
				tmpmap.put("scjqkj", "1".equals(jsonobj.optString("scjqkj", "")));
				postEvent(0, getRequestType(), -1, tmpmap);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		}
		case 363: {
			JsonObject jsonobj;
			try {
				jsonobj = new JsonObject(contents);
				Object codeTag = jsonobj.get("result");
				// Success needs the raw value to be the string "succ"; any other value or type
				// alerts.
				if ("succ".equals(codeTag)) {
					postEvent(0, getRequestType(), -1, null);
				} else {
					postAlert(-1, getRequestType(), -1, null);
				}
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		}
		case 407: {

			try {
				String json = new JsonObject(contents).getString("code");
				// Success only when code is "1", which is then posted as the payload.
				if (json.equals("1")) {
					postEvent(0, getRequestType(), -1, json);
				} else {
					postAlert(-1, getRequestType(), -1, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		}
		case 291:
			try {
				// The parsed UpdateInfo is posted without any status check.
				UpdateInfo info = UpdateInfo.parse(new JsonObject(contents));
				FileLogger.logDebug("TSK_CHECK_UPDATE", "jsonStr:" + contents);
				postEvent(0, getRequestType(), -1, info);

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;
		case 101:
			String rspStr = contents;
			// Plain text, not JSON: the whole body is lowercased, so "SUCC" and "succ" both count
			// as success.
			if (rspStr.toLowerCase().equals("succ")) {
				postEvent(0, getRequestType(), -1, null);
			} else {
				postAlert(-1, getRequestType(), -1, null);
			}

			break;
		case 1794:
		case 112:
		case 97:
			// Shared by the tweet-posting types; stage tells whether this reply is an upload
			// result or the final answer.
			if (ticketTweet != null) {
				if (stage == 1) {
					// the uploaded attachment comes back first; then the post itself is sent
					ticketTweet.attach = contents;
					// Setting stage 2 before requeueing makes the next sendRequest build the main
					// post instead of uploading again.
					stage = 2;
					getEngine().requeueTransaction(getId());
				} else if (stage == 2) {
					try {
						JsonObject json = new JsonObject(contents);
						String rspStr1 = json.getString("result");
						if (rspStr1.equals("succ")) {
							postEvent(0, getRequestType(), -1, null);
						} else {
							postAlert(-1, getRequestType(), -1, null);
						}

					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
			break;
		// These replies all carry a result field; only "succ" counts as success.
		case 99:
		case 104:
		case 50:
		case 105:
		case 102:
		case 290:
			JsonObject json;
			try {
				json = new JsonObject(contents);
				String rspStr1 = json.getString("result");
				if (rspStr1.equals("succ")) {
					postEvent(0, getRequestType(), -1, null);
				} else {
					postAlert(-1, getRequestType(), -1, null);
				}

			} catch (Exception e1) {
				e1.printStackTrace();
			}
			break;
		case 103:
			try {
				FileLogger.logDebug("BlogTask", contents);
				if (contents.equals("[]")) {
					// An empty array posts status 26369 rather than 0, with no payload.
					postEvent(26369, getRequestType(), -1, null);
					return;
				}

				JsonArray jsonArray = new JsonArray(contents);
				// One slot per element; a slot is filled only when parseList returns exactly one
				// item, otherwise it stays null.
				Tweet[] tweet = new Tweet[jsonArray.length()];
				ArrayList<Object> array = new ArrayList<Object>();
				for (int i = 0; i < tweet.length; i++) {

					array = Tweet.parseList((JsonObject) jsonArray.get(i));
					if (array.size() == 1) {
						tweet[i] = (Tweet) array.get(0);
					}

				}

				// Only the first element decides the payload: if it parsed to a single Tweet, that
				// Tweet is posted; otherwise the list from the last parseList call is posted.
				// Example: for [a, b] where a yields one Tweet, a's Tweet is posted and b is
				// dropped.
				if (tweet[0] != null) {
					postEvent(0, getRequestType(), -1, tweet[0]);
				} else {
					postEvent(0, getRequestType(), -1, array);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 257:
			try {
				Map<String, Object> message = new HashMap<String, Object>();
				JsonObject jobj = new JsonObject(contents);

				// Counters and texts go to fixed indices in 34-slot arrays; slots not set here
				// stay 0 or null.
				int[] myIntArray = new int[34];
				String[] myStrArray = new String[34];
				FileLogger.logDebug("BlogTask", contents);

				myIntArray[3] = jobj.optInt("gfzz", 0);
				myIntArray[5] = jobj.optInt("atme", 0);
				myIntArray[6] = jobj.optInt("pl", 0);
				myIntArray[7] = jobj.optInt("sx", 0);
				myIntArray[8] = jobj.optInt("gzrft", 0);
				myIntArray[9] = jobj.optInt("gz", 0);
				myIntArray[18] = jobj.optInt("tx", 0);
				myIntArray[19] = jobj.optInt("zj", 0);

				myIntArray[20] = jobj.optInt("ssqkj", 0);
				myIntArray[21] = jobj.optInt("sdkj", 0);
				myIntArray[22] = jobj.optInt("qlckj", 0);
				myIntArray[23] = jobj.optInt("qxckj", 0);
				myIntArray[24] = jobj.optInt("dltkj", 0);
				myIntArray[25] = jobj.optInt("pskj", 0);
				myIntArray[26] = jobj.optInt("eekj", 0);
				myIntArray[27] = jobj.optInt("zckj", 0);
				myIntArray[28] = jobj.optInt("xtxx", 0);
				myIntArray[31] = jobj.optInt("news", 0);
				myIntArray[33] = jobj.optInt("kfsx", 0);

				myStrArray[24] = jobj.optString("dltkjinfo", "");
				myStrArray[26] = jobj.optString("eekjinfo", "");
				myStrArray[31] = jobj.optString("newsinfo", "");
				myStrArray[25] = jobj.optString("pskjinfo", "");
				myStrArray[22] = jobj.optString("qlckjinfo", "");
				myStrArray[23] = jobj.optString("qxckjinfo", "");
				myStrArray[21] = jobj.optString("sdkjinfo", "");
				myStrArray[20] = jobj.optString("ssqkjinfo", "");
				myStrArray[28] = jobj.optString("xtxxinfo", "");
				myStrArray[27] = jobj.optString("zckjinfo", "");

				// Both arrays travel in one map under the CheckLatestService keys.
				message.put(CheckLatestService.msgIntArrayKey, myIntArray);
				message.put(CheckLatestService.msgStrArrayKey, myStrArray);

				postEvent(0, getRequestType(), -1, message);

			} catch (Exception e) {
				e.printStackTrace();
				// A parse failure here still posts status -1, so the caller hears back.
				postEvent(-1, getRequestType(), -1, null);
			}

			break;
		case 365:
			try {

				JsonObject jobj = new JsonObject(contents);
				// code arrives as a string; a missing or non-numeric code ("" by default) throws
				// NumberFormatException, which is handled below.
				int codeTag = Integer.valueOf(jobj.optString("code", ""));
				// The access token is saved before code is checked, so it is stored, as "" when
				// absent, even when the call fails.
				CaiboApp.getInstance().savePassword(jobj.optString("accesstoken",""));
				// Code 0 posts a parsed UserProfile; any other code still posts status 0, with the
				// code as the third argument and msg as the payload.
				if (codeTag == 0) {
					UserProfile profile = UserProfile.parse(jobj);
					postEvent(0, getRequestType(), codeTag, profile);
				} else {
					String msgTag = jobj.optString("msg", "");
					postEvent(0, getRequestType(), codeTag, msgTag);
				}
			} catch (JsonException e) {
				e.printStackTrace();
				// Both kinds of parse failure post status -1 with 2 and the same fixed message.
				postEvent(-1, getRequestType(), 2, "设置昵称失败");
			} catch (NumberFormatException e) {
				e.printStackTrace();
				postEvent(-1, getRequestType(), 2, "设置昵称失败");
			}
			break;
		case 775: {
			try {
				JsonObject jsonObj = new JsonObject(contents);
				String codeStr = jsonObj.optString("code", null);
				String userName = jsonObj.optString("user_name", null);
				String nick = jsonObj.optString("nick_name", null);
				String dateCreated = jsonObj.optString("date_created", null);
				String fee = jsonObj.optString("fee", null);
				String registerSource = jsonObj.optString("Register_source", null);
				// The list always has five entries in this order: user name, nick, creation date,
				// fee and register source; missing ones are null.
				ArrayList<String> userDetails = new ArrayList<String>();
				userDetails.add(userName);
				userDetails.add(nick);
				userDetails.add(dateCreated);
				userDetails.add(fee);
				userDetails.add(registerSource);
				if ("1".equals(codeStr)) {
					postEvent(0, getRequestType(), -1, userDetails);
				} else {
					postAlert(-1, getRequestType(), -1, null);
				}
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		}
		case 386: {
			if (stage == 1) {
				// the uploaded picture comes back first; then the topic itself is sent
				verifyCode = contents;
				// Setting stage 2 before requeueing makes the next sendRequest send the topic with
				// the uploaded picture's reply.
				stage = 2;
				getEngine().requeueTransaction(getId());
			} else if (stage == 2) {
				try {
					JsonObject json2 = new JsonObject(contents);
					String msg = json2.optString("code", null);
					// Success here is code "0", unlike the "1" used for 772 to 774; a missing code
					// gives null, and the resulting exception is caught and printed.
					if (msg.equals("0")) {
						postEvent(0, getRequestType(), -1, msg);
					} else {
						onStatus(-1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;
		}

		case 403: {
			JsonObject json3;
			try {
				json3 = new JsonObject(contents);
				String msg = json3.optString("code", null);
				// Any present code counts as success; only a missing code alerts, and that alert
				// passes -1 instead of the request type.
				if (msg != null) {
					postEvent(0, getRequestType(), -1, msg);
				} else {
					postAlert(-1, -1, -1, null);
				}
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		}
		case 788: {
			postEvent(0, getRequestType(), -1, contents);
			break;
		}

		case 816: {
			CodeMsgResult codeMsgResult = CodeMsgResult.parse(contents);
			// Each of these parse helpers exposes status; only the value 2 posts the parsed
			// result, and anything else posts -1 with no payload.
			if (codeMsgResult.status == 2) {
				postEvent(0, getRequestType(), -1, codeMsgResult);
			} else {
				postEvent(-1, getRequestType(), -1, null);
			}

			break;
		}
		case 817: {
			MyFlagResult flagResult = MyFlagResult.parse(contents);
			if (flagResult.status == 2) {
				postEvent(0, getRequestType(), -1, flagResult);
			} else {
				postEvent(-1, getRequestType(), -1, null);
			}

			break;
		}
		case 819: {
			BonusUserList userList = BonusUserList.parse(contents);
			if (userList.status == 2) {
				postEvent(0, getRequestType(), -1, userList);
			} else {
				postEvent(-1, getRequestType(), -1, null);
			}

			break;
		}
		case 818: {
			BonusMoneyResult result = BonusMoneyResult.parse(contents);
			if (result.status == 2) {
				postEvent(0, getRequestType(), -1, result);
			} else {
				postEvent(-1, getRequestType(), -1, null);
			}

			break;
		}
		case 820: {
			ActiveStatusResult statusResult = ActiveStatusResult.parse(contents);
			if (statusResult.status == 2) {
				postEvent(0, getRequestType(), -1, statusResult);
			} else {
				postEvent(-1, getRequestType(), -1, null);
			}

			break;
		}

		case 1793: {
			JsonArray jsonArray;
			try {

				jsonArray = new JsonArray(contents);
				Tweet[] tweet = new Tweet[jsonArray.length()];
				// Every element is parsed, but only the first is posted; an empty array makes
				// tweet[0] throw, which is caught and printed.
				for (int i = 0; i < tweet.length; i++) {
					tweet[i] = Tweet.parseCounts((JsonObject) jsonArray.get(i));
				}
				postEvent(0, getRequestType(), -1, tweet[0]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case 793: {
			// The reply is parsed with shareId and posted as status 0 without any check.
			UserInfo info = UserInfo.parse(contents, shareId);
			postEvent(0, getRequestType(), -1, info);

			break;
		}
		case 1795:
		try {
			String codeStr = new JsonObject(contents).optString("code", null);
			// As for 403, any present code counts as success, and a missing one alerts with -1 in
			// place of the request type.
			if (codeStr != null) {
				postEvent(0, getRequestType(), -1, codeStr);
			} else {
				postAlert(-1, -1, -1, null);
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}
			break;
		default:
			break;
		}
	}

	@Override
	protected final void handleResponse(byte[] contents) {
		// uploads in the first stage are answered with raw data
		if (getRequestType() == 97 && stage == 1) {
			onData(contents);
		} else if (getRequestType() == 112 && stage == 1) {
			onData(contents);
		} else if (getRequestType() == 386 && stage == 1) {
			onData(contents);
		} else {
			// Every other type and stage goes through the base handling.
			super.handleResponse(contents);
		}
	}
}
