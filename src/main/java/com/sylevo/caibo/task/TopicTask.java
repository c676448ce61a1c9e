/*
 * Builds and interprets one request per task for topic, mail, theme, comment, activity and
 * announcement lists. A static factory picks the request type and fills the fields that type
 * reads. sendRequest maps that type to a LotteryApiClient request and passes it to notifyListener,
 * and handleResponse later maps the same type to a parser. Parsed results go out through postEvent
 * with code 0 and the request type, and failures go through postAlert with -1. Most tweet-style
 * lists go through isSecurityPassed, which may put one pinned topic in front of the list entries.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.model.GroupInfo;
import com.sylevo.caibo.model.MailMessage;
import com.sylevo.caibo.model.NewsItem;
import com.sylevo.caibo.model.RangeData;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.caibo.model.TopicTag;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.List;

public final class TopicTask extends CaiboBaseTask {
	String logTag = "TimelineTask";
	/**
	 * page and pageSize are passed straight to the paged list requests; a factory that does not
	 * set them leaves them at 0.
	 */
	int page;
	int pageSize;
	/**
	 * Read in this class only by types 361 and 362, as the first argument of getKjTopicList.
	 */
	String scope;
	/**
	 * Types 56 and 57 send it with getOtherYtTopicList; none of the factories here sets it.
	 */
	public String state;
	String userId;
	String tag;
	/**
	 * Sent by types 39 and 40 through getCategoryTopicList and by type 68 through collectTheme.
	 */
	public String category;
	String target;
	String extraId;
	String account;
	String filter;
	/**
	 * Second key of mail and search requests: the friend id for type 65, qtype for type 789, and
	 * the caller's subkey for createFull.
	 */
	String subKey;
	String keyword;
	/**
	 * Sent only with the mail-list types 64 to 71 and 789; createRefresh and createSearch set it
	 * to 1.
	 */
	public int sortOrder;
	/**
	 * Set only by the marker constructor, and used only by type 72 as the argument of
	 * getAutoResponseList.
	 */
	int index = 0;

	/**
	 * Held per task: createRefresh sets it true, createWithUserId sets it false, and tasks from
	 * the other factories keep false; types 54 and 55 read it to pick their request.
	 */
	private boolean isRefresh = false;

	/**
	 * Every factory except createWithType uses this constructor; all other fields keep their
	 * defaults until the factory sets them.
	 */
	private TopicTask(TransactionEngine engine, int type) {
		super(engine, type);
	}

	/**
	 * The byte parameter only tells this overload apart from the (engine, type) one. The request
	 * type is fixed at 72, and the int is kept as index.
	 */
	private TopicTask(TransactionEngine engine, int index, byte marker) {
		super(engine, 72);
		this.index = index;
	}

	/**
	 * Type 408 activity list with 5 per page; page stays 0 because nothing sets it, unlike
	 * createSizedDefault, which takes the page.
	 */
	public static TopicTask createDefault(TransactionEngine engine) {
		TopicTask panel = new TopicTask(engine, 408);
		panel.pageSize = 5;
		return panel;
	}

	/**
	 * The argument is stored as index, not as the request type: the task is always type 72, and
	 * sendRequest passes the argument to getAutoResponseList.
	 */
	public static TopicTask createWithType(TransactionEngine engine, int type) {
		TopicTask panel = new TopicTask(engine, type, (byte) 0);
		return panel;
	}

	/**
	 * isRefresh false makes types 54 and 55 use getYtTopicList and getYtTopicListNew; the task
	 * starts at page 1 with 20 per page.
	 */
	public static TopicTask createWithUserId(TransactionEngine engine,
			int request_type, String id) {
		TopicTask panel = new TopicTask(engine, request_type);
		panel.isRefresh = false;
		panel.userId = id;
		panel.page = 1;
		panel.pageSize = 20;
		return panel;
	}

	/**
	 * Same page size as createWithUserId, but with the caller's page and a filter; the filter is
	 * read by types 17 to 19, 53 and 55.
	 */
	public static TopicTask createWithParams(TransactionEngine engine,
			int request_type, String userId, int curPage, String filter) {
		TopicTask panel = new TopicTask(engine, request_type);
		panel.userId = userId;
		panel.pageSize = 20;
		panel.page = curPage;
		panel.filter = filter;
		return panel;
	}

	/**
	 * Fills every field the mail-list types 64 to 71 and 789 send, including status, which is
	 * declared in the base task.
	 */
	public static TopicTask createFull(TransactionEngine engine,
			int request_type, String userId, String subkey, int pageSize,
			int page, int sortOrder, int status) {
		TopicTask panel = new TopicTask(engine, request_type);
		panel.userId = userId;
		panel.subKey = subkey;
		panel.page = page;
		panel.pageSize = pageSize;
		panel.sortOrder = sortOrder;
		panel.status = status;
		return panel;
	}

	public static TopicTask createById(TransactionEngine engine, String id) {
		TopicTask panel = new TopicTask(engine, 409);
		panel.userId = id;
		return panel;
	}

	/**
	 * Type 65 sends my_id as userId and friend_id as subKey to deleteUsersMailList; the reply is
	 * checked for "succ".
	 */
	public static TopicTask getMailMessages(TransactionEngine engine,
			String my_id, String friend_id) {
		TopicTask panel = new TopicTask(engine, 65);
		panel.userId = my_id;
		panel.subKey = friend_id;
		return panel;
	}

	public static TopicTask createRecent(TransactionEngine engine) {
		TopicTask panel = new TopicTask(engine, 419);
		return panel;
	}

	/**
	 * Type 152 always asks queryYuceList for page 1; size only sets the page size.
	 */
	public static TopicTask createSized(TransactionEngine engine, int size) {
		TopicTask panel = new TopicTask(engine, 152);
		panel.pageSize = size;
		return panel;
	}

	/**
	 * isRefresh true switches type 54 to getYtTopicListAc and type 55 to getYtTopicListNewMode.
	 * sortOrder 1 is read only by the mail types.
	 */
	public static TopicTask createRefresh(TransactionEngine engine,
			int request_type, String userId) {
		TopicTask panel = new TopicTask(engine, request_type);
		panel.isRefresh = true;
		panel.userId = userId;
		panel.page = 1;
		panel.pageSize = 20;
		panel.sortOrder = 1;
		return panel;
	}

	/**
	 * Type 830's reply is an object with topicList and toppicList, like type 54, and every list
	 * tweet it yields is marked isCc.
	 */
	public static TopicTask createTopic(TransactionEngine engine, String keyword) {
		TopicTask panel = new TopicTask(engine, 830);
		panel.pageSize = 20;
		panel.page = 1;
		panel.keyword = keyword;
		return panel;
	}

	/**
	 * Type 789 fetches mail with pictures, 50 per page, with qtype in subKey and status 0.
	 */
	public static TopicTask createSearch(TransactionEngine engine,
			String userId, String qtype) {
		TopicTask panel = new TopicTask(engine, 789);
		panel.userId = userId;
		panel.subKey = qtype;
		panel.page = 1;
		panel.pageSize = 50;
		panel.sortOrder = 1;
		panel.status = 0;
		return panel;
	}

	/**
	 * Type 153 uses the given page of queryYuceList with 20 per page.
	 */
	public static TopicTask createByCount(TransactionEngine engine, int page) {
		TopicTask panel = new TopicTask(engine, 153);
		panel.pageSize = 20;
		panel.page = page;
		return panel;
	}

	/**
	 * Type 405 sends userId and the topic id as target to deleteComment.
	 */
	public static TopicTask createByTarget(TransactionEngine engine,
			String userId, String ytTopicId) {
		TopicTask panel = new TopicTask(engine, 405);
		panel.userId = userId;
		panel.target = ytTopicId;
		return panel;
	}

	public static TopicTask createSizedDefault(TransactionEngine engine, int page) {
		TopicTask panel = new TopicTask(engine, 408);
		panel.pageSize = 5;
		panel.page = page;
		return panel;
	}

	/**
	 * Type 289 sends userId and extra to deleteTopic; the reply is checked for "succ".
	 */
	public static TopicTask createByExtra(TransactionEngine engine,
			String userId, String extra) {
		TopicTask panel = new TopicTask(engine, 289);
		panel.userId = userId;
		panel.extraId = extra;
		return panel;
	}

	/**
	 * The request is chosen by type alone. A type with no case here leaves request null, and
	 * nothing is dispatched.
	 */
	@Override
	public final void sendRequest() {
		HttpRequest request = null;
		// The returned instance is not kept; every request below is built through static calls.
		LotteryApiClient.getInstance();
		switch (getRequestType()) {
		// Types 17 and 18 share the call, but 17 always requests page 1 and ignores page.
		case 17:
			request = LotteryApiClient.getPushMessageList(userId, 1,
					pageSize, filter);
			break;
		case 18:
			request = LotteryApiClient.getPushMessageList(userId, page,
					pageSize, filter);
			break;
		case 19:
			request = LotteryApiClient.getLatestPushMessageList(userId,
					pageSize, filter);
			break;
		case 20:
			request = LotteryApiClient.getUserYtTopicList(userId, page,
					pageSize);
			break;
		case 21:
		case 22:
			request = LotteryApiClient.getAtmeTopicList(userId, page,
					pageSize);
			break;
		case 23:
		case 24:
			request = LotteryApiClient.getNewMailList(userId, page,
					pageSize);
			break;
		case 25:
		case 32:
			request = LotteryApiClient.getCommentList(userId, page,
					pageSize);
			break;
		case 33:
		case 34:
			request = LotteryApiClient.getYtTopicListByUser(userId, page,
					pageSize);
			break;
		case 35:
		case 36:
			request = LotteryApiClient.getZhuanjiaYtTopicList(userId, page,
					pageSize);
			break;
		case 37:
		case 38:
			request = LotteryApiClient.getYtTopicListByUserGroup(userId,
					tag, page, pageSize);
			break;
		case 39:
		case 40:
			request = LotteryApiClient.getCategoryTopicList(userId,
					category, page, pageSize);
			break;
		case 41:
		case 48:
			request = LotteryApiClient.getFavoriteYtTopicList(userId, page,
					pageSize);
			break;
		case 49:
		case 50:
			request = LotteryApiClient.getHotYtTopicList(userId, page,
					pageSize);
			break;
		case 51:
			request = LotteryApiClient.getYtThemeList();
			break;
		case 52:
			request = LotteryApiClient.listYtThemeAttention(userId);
			break;
		case 53:
			request = LotteryApiClient.getTopicCommentList(userId, filter,
					page, pageSize);
			break;
		case 54:
			if (isRefresh) {
				request = LotteryApiClient.getYtTopicListAc(page, pageSize);
			} else {
				request = LotteryApiClient.getYtTopicList(page, pageSize);
			}
			break;
		case 55:
			if (isRefresh) {
				request = LotteryApiClient.getYtTopicListNewMode(page,
						pageSize, filter);
			} else {
				request = LotteryApiClient.getYtTopicListNew(page, pageSize,
						filter);
			}
			break;
		case 56:
		case 57:
			request = LotteryApiClient.getOtherYtTopicList(userId, state,
					page, pageSize);
			break;
		case 64:
		case 66:
		case 67:
		case 70:
		case 71:
			request = LotteryApiClient.getUsersMailList(userId, subKey,
					page, pageSize, sortOrder, status);
			break;
		case 65:
			request = LotteryApiClient.deleteUsersMailList(userId,
					subKey);
			break;
		case 68:
			request = LotteryApiClient.collectTheme(userId, account,
					category);
			break;
		case 69:
			request = LotteryApiClient.deleteCollectionTheme(userId,
					account);
			break;
		// index here is the value passed to createWithType.
		case 72:
			request = LotteryApiClient.getAutoResponseList(index);
			break;
		case 830:
			request = LotteryApiClient.getYtTopicTypeList(page, pageSize,
					keyword);
			break;
		// Type 152 pins page 1, while 153 sends the page field.
		case 152:
			request = LotteryApiClient.queryYuceList(1, pageSize);
			break;
		case 153:
			request = LotteryApiClient.queryYuceList(page, pageSize);
			break;
		case 288:
			request = LotteryApiClient.getGroupList(userId, page, pageSize);
			break;
		case 289:
			request = LotteryApiClient.deleteTopic(userId, extraId);
			break;
		case 361:
		case 362:
			request = LotteryApiClient.getKjTopicList(scope, userId,
					page, pageSize);
			break;
		case 405:
			request = LotteryApiClient.deleteComment(userId, target);
			break;
		case 408:
			request = LotteryApiClient
					.getActivityList(page, pageSize);
			break;
		case 409:
			request = LotteryApiClient.checkCustomerService(userId);
			break;
		case 419:
			request = LotteryApiClient.queryAnnouncement();
			break;
		case 789:
			request = LotteryApiClient.getUsersMailListWithPic(userId,
					subKey, page, pageSize, sortOrder, status);
			break;
		default:
			break;
		}

		if (request != null) {
			notifyListener(request);
		}
	}

	/**
	 * Any status code reported for the request becomes an alert carrying that code and no payload.
	 */
	@Override
	public final void onStatus(int statusCode) {
		postAlert(statusCode, getRequestType(), -1, null);

	}

	@Override
	public final void onError(Exception ex) {
		// Errors are printed and reported to listeners as a failure alert.
		ex.printStackTrace();
		postAlert(-1, getRequestType(), -1, null);
	}

	/**
	 * Each type parses its own reply shape. When parsing throws, the exception is printed and no
	 * event or alert is posted, so the listener hears nothing for a malformed reply.
	 */
	@Override
	public final void handleResponse(String data) {
		switch (getRequestType()) {
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40:
		case 41:
		case 48:
		case 49:
		case 50:
		case 54:
		case 55:
		case 56:
		case 57:
		case 152:
		case 153:
		case 361:
		case 362:
		case 408:
		case 419:
			// These replies are tweet lists; isSecurityPassed builds the Tweet array from them and
			// posts it.
			isSecurityPassed(data);
			break;
		case 23:
		case 24:
		case 64:
		case 66:
		case 67:
		case 70:
		case 71:
		case 789:
			try {
				// An empty list posts a null payload rather than an empty array. The break leaves
				// the switch from inside the try.
				if (data.equals("[]")) {
					postEvent(0, getRequestType(), -1, null);
					break;
				}
				JsonArray array = new JsonArray(data);
				int length = array.length();
				MailMessage[] messages = new MailMessage[length];
				for (int i = 0; i < length; i++) {
					JsonObject jo = array.jsonObjectAt(i);
					MailMessage message = new MailMessage();
					MailMessage.fillFrom(jo, message);
					messages[i] = message;

				}
				postEvent(0, getRequestType(), -1, messages);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 25:
		case 32:
		case 53:
			try {
				// Comment lists for types 25, 32 and 53; posts keep the order of the reply array.
				JsonArray array = new JsonArray(data);
				int length = array.length();
				TopicPost[] posts = new TopicPost[length];
				for (int i = 0; i < length; i++) {
					JsonObject jObj = array.jsonObjectAt(i);
					TopicPost post = TopicPost.fromJson(jObj);
					posts[i] = post;
				}
				postEvent(0, getRequestType(), -1, posts);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 51:
			try {
				JsonArray jsonArray = new JsonArray(data);
				final TopicTag allMenus[] = new TopicTag[jsonArray
						.length()];
				for (int i = 0; i < allMenus.length; i++) {
					// The cast assumes each element is an object. Any exception, including a
					// ClassCastException, is caught below and printed.
					final JsonObject jobs = (JsonObject) jsonArray.get(i);
					allMenus[i] = TopicTag.parse(jobs);
				}
				postEvent(0, getRequestType(), -1, allMenus);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 52:
			// A reply starting with '{' is an error object, and anything else is a tag array. data
			// must be non-empty, because charAt(0) runs outside the try.
			if (data.charAt(0) == '{') {
				try {
					JsonObject json = new JsonObject(data);
					// the result code has to be numeric
					Integer.parseInt(json.getString("result"));
					// msg is only posted as the alert text after result has parsed as an int;
					// otherwise the NumberFormatException is caught and no alert is sent.
					String msgString = json.getString("msg");
					postAlert(-1, getRequestType(), -1, msgString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					JsonArray jsonArray = new JsonArray(data);
					final TopicTag allMenus[] = new TopicTag[jsonArray.length()];
					for (int i = 0; i < allMenus.length; i++) {
						final JsonObject jobs = (JsonObject) jsonArray.get(i);
						allMenus[i] = TopicTag.parse(jobs);
					}
					postEvent(0, getRequestType(), -1, allMenus);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		case 65:
		case 68:
		case 69:
		case 289:
			// Both an object with result and a bare string are accepted, and only the exact text
			// "succ" counts. For example, {"result":"succ"} or succ posts an event, and
			// {"result":"fail"} posts an alert. data must be non-empty here as well.
			if (data.charAt(0) == '{') {
				try {
					JsonObject json = new JsonObject(data);
					String result = json.getString("result");
					if (result.equals("succ")) {
						postEvent(0, getRequestType(), -1, null);
					} else {
						postAlert(-1, getRequestType(), -1, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (data.equals("succ")) {
					postEvent(0, getRequestType(), -1, null);
				} else {
					postAlert(-1, getRequestType(), -1, null);
				}
			}
			break;
		case 72:
			try {
				if (data.equals("[]")) {
					postEvent(0, getRequestType(), -1, null);
					break;
				}
				JsonArray array = new JsonArray(data);
				// NewsItem.instance is a shared static object created on first use and reused by
				// later tasks of this type.
				if (NewsItem.instance == null) {
					NewsItem.instance = new NewsItem();
				}
				List<NewsItem> messages = NewsItem.instance.parseList(array);
				postEvent(0, getRequestType(), -1, messages);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 288:
			try {
				JsonObject object = new JsonObject(data);
				// A missing retList yields null, and a null payload is posted instead of an empty
				// array.
				String data2 = object.optString("retList", null);
				if (data2 != null) {
					JsonArray array = new JsonArray(data2);
					GroupInfo[] mdataSource = new GroupInfo[array.length()];
					for (int i = 0; i < array.length(); i++) {
						JsonObject jObj = array.jsonObjectAt(i);
						GroupInfo info = GroupInfo.fromJson(jObj);
						mdataSource[i] = info;
					}
					postEvent(0, getRequestType(), -1, mdataSource);
				} else {
					postEvent(0, getRequestType(), -1, null);
				}
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 405:
			try {
				JsonObject json = new JsonObject(data);
				if (json.getString("result").equals("succ")) {
					postEvent(0, getRequestType(), -1, null);
				} else {
					postAlert(-1, getRequestType(), -1, null);
				}
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 409:
			try {
				JsonObject json = new JsonObject(data);
				RangeData range = new RangeData();
				// Missing keys default to 0, so {} yields a range with interval 0 and count 0.
				range.refreshInterval = json.optInt("frequency", 0);
				range.newMessageCount = json.optInt("number", 0);
				postEvent(0, getRequestType(), -1, range);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 830:
			// Type 830 goes to the same parser, which reads the object form used by type 54 and
			// marks each list tweet isCc.
			isSecurityPassed(data);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the Tweet array for the list types. Types 54 and 830 receive an object whose
	 * topicList holds the entries and whose toppicList holds pinned ones; all other types receive
	 * a bare array. Example: a toppicList of 3 and a topicList of 10 give length 11, with the
	 * first pinned topic at index 0 and list entry i-1 at index i. With an empty toppicList,
	 * length is 10 and offset becomes 0.
	 */
	private void isSecurityPassed(String data) {
		// offset 1 reserves slot 0 for a pinned topic; it drops to 0 below when none was parsed.
		int offset = 1;
		try {
			JsonArray listJArray;
			JsonArray toppJArray;
			int length;
			if (getRequestType() != 54 && getRequestType() != 830) {
				listJArray = new JsonArray(data);
				length = listJArray.length();
				// Plain lists have no pinned array, so the pinned block below is skipped and
				// offset becomes 0.
				toppJArray = null;
			} else {
				JsonObject object = new JsonObject(data);
				listJArray = object.getJsonArray("topicList");
				toppJArray = object.getJsonArray("toppicList");
				int listLength = listJArray.length();
				// at most one pinned topic is shown
				length = (toppJArray.length() > 1 ? 1 : toppJArray.length()) + listLength;
			}
			Tweet[] tweets = new Tweet[length];
			if (toppJArray != null && toppJArray.length() > 0) {
				JsonObject j = toppJArray.getJsonObject(0);
				// These puts set isActive to "1", copy name into nick_name and picurl into attach
				// before Tweet.parse reads the entry. Absent keys become empty strings.
				j.put("isActive", "1");
				j.put("nick_name", j.optString("name", ""));
				j.put("attach", j.optString("picurl", ""));
				tweets[0] = Tweet.parse(j);
			}
			// A zero length skips the tweets[0] check, which would throw on an empty array, and
			// the empty array is posted.
			if (length != 0) {
				// list entries start after the pinned topic, if there is one
				if (tweets[0] == null) {
					offset = 0;
				}
				for (int i = offset; i < length; i++) {
					tweets[i] = Tweet.parse(listJArray.jsonObjectAt(i - offset));
					// Types 33, 34 and 830 mark each list tweet isCc. The pinned tweet at index 0
					// is never marked, because the loop starts at offset 1 when it exists.
					if (getRequestType() == 33
							|| getRequestType() == 34
							|| getRequestType() == 830) {
						tweets[i].isCc = true;
					}
				}
			}
			postEvent(0, getRequestType(), -1, tweets);
		} catch (JsonException e) {
			e.printStackTrace();
		}
	}
}
