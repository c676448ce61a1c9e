/*
 * Sends the app's server requests through one lazily created singleton. Most public methods build
 * an AsyncTransaction with a factory from the task classes, bound to the shared TransactionEngine.
 * They then pass it to send, which attaches the caller's RequestGroup as its callback, queues it
 * and returns its id. The constructor installs a RequestDispatcher, with a ResultParser, as the
 * engine's listener before any method can queue anything. Many methods first read the current
 * account from CaiboApp and return -1 without queuing when none is set. getCurrentAccount is a
 * static helper that restores that account from stored preferences and ItemCache.
 */
package com.sylevo.caibo.service;

import android.content.Context;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.request.BasicRequest;
import com.sylevo.caibo.request.ExtraRequest;
import com.sylevo.caibo.task.BetTask;
import com.sylevo.caibo.task.LotteryListTask;
import com.sylevo.caibo.task.LotteryRequest;
import com.sylevo.caibo.task.LotteryTask;
import com.sylevo.caibo.task.LoginTask;
import com.sylevo.caibo.task.RequestTask;
import com.sylevo.caibo.task.ScoreLiveTask;
import com.sylevo.caibo.task.ServiceTask;
import com.sylevo.caibo.task.TopicTask;
import com.sylevo.caibo.task.UserTask;
import com.sylevo.caibo.task.UserTask2;
import com.sylevo.net.request.Request411;
import com.sylevo.net.request.Request808;
import com.sylevo.net.request.Request809;
import com.sylevo.net.request.Request832;
import com.zentarex.transaction.AsyncTransaction;
import com.zentarex.transaction.RequestGroup;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.request.ResultParser;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Each public send method is a thin wrapper, so the overloads are told apart only by parameter
 * types and their order. For example, sendCommand(RequestGroup, String) and sendCommand(String,
 * RequestGroup) build different transactions. When adding or calling an overload, check which
 * position the RequestGroup takes.
 */
public final class RequestSender {

	/**
	 * Holds the one object that getInstance hands out. It stays null until getInstance is first
	 * called.
	 */
	static RequestSender instance;

	/**
	 * The queue that owns every transaction built here. The same engine is passed to every factory
	 * call in this class and to the dispatcher, so queued tasks and the handling of their results
	 * share one engine.
	 */
	TransactionEngine transport;

	/**
	 * Private so that the only way to get an instance is getInstance, which keeps the engine and
	 * its listener single.
	 */
	private RequestSender() {
		transport = new TransactionEngine();
		// The dispatcher receives the engine and a new ResultParser. It is registered as the
		// engine's listener on the next line, so results from queued transactions are routed
		// through it.
		RequestDispatcher handler = new RequestDispatcher(transport,
				new ResultParser());
		// Runs inside the constructor, before any caller can reach send. A listener is therefore
		// in place before the first transaction is queued.
		transport.setListener(handler);
	}

	// Falls back to the account stored under the last login name
	public static LotteryInfo getCurrentAccount(Context context) {
		// Tries the in-memory account first. The stored data is read only when it is null.
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		// When nothing is in memory, the account is rebuilt from the login name saved under the
		// key "lastAccout_loginname". That key must match, spelling included, the key the login
		// code writes.
		if (account == null) {
			String lastLoginName = SharedPrefsUtil.getString2(context,
					"lastAccout_loginname");
			// Looks up the saved login name in ItemCache. If that name was never saved or has no
			// cached entry, the result here is null.
			account = ItemCache.getInstance(context).get(lastLoginName);
			// The lookup result is written back even when it is null. A found account lets later
			// calls skip the preference read, and a null leaves the field empty so the next call
			// tries again.
			CaiboApp.getInstance().setCurrentAccount(account);
		}
		// Can still be null. The account-dependent senders below read CaiboApp directly instead of
		// calling this method, so they do not get this fallback.
		return account;
	}

	/**
	 * The first call builds the engine and dispatcher. Every later call returns that same object,
	 * so all callers share one queue.
	 */
	public static RequestSender getInstance() {
		if (instance == null) {
			instance = new RequestSender();
		}
		return instance;
	}

	// Attaches the callback, queues the transaction and returns its id
	private short send(AsyncTransaction trans, RequestGroup requestGroup) {
		// The callback is set before the transaction is queued, so the engine never holds this
		// transaction without a handler. Swapping these two lines would open a window where a
		// result could arrive before a handler is attached.
		trans.setCallback(requestGroup);
		transport.enqueue(trans);
		// This id is what the public methods hand back. Callers use it to tell apart results for
		// transactions that may be outstanding at the same time.
		return trans.getId();
	}

	/**
	 * Returns int, although the id is a short and is only widened. The value send returns is
	 * ignored and getId is read again from the same transaction.
	 */
	public final int sendChat(BaseMessageCallback messageHandler, String str1,
			String str2, String type) {
		AsyncTransaction shareTask = ServiceTask.forShareInfo(transport, str1,
				str2, type);
		send(shareTask, messageHandler);
		return (shareTask.getId());
	}

	/**
	 * Account-gated. Without a current account nothing is queued, the callback is never called,
	 * and the method returns -1. Otherwise the code 67, the user id, "0", 20, the caller's
	 * messageType, 1 and 0 are passed unchanged to TopicTask.createFull.
	 */
	public final short sendQuery(int messageType, RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		// -1 marks "nothing sent". It is the initial value and is replaced only after a
		// transaction is queued, so a caller comparing ids must check for it first.
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createFull(transport, 67,
					account.userId, "0", 20, messageType, 1, 0);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * Unlike the overload below, which takes String before RequestGroup, this one needs no
	 * account. It passes null in the user position together with the code 55.
	 */
	public final short sendQuery(int type, RequestGroup requestGroup,
			String targetType) {
		AsyncTransaction task = TopicTask.createWithParams(transport, 55,
				null, type, targetType);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Has the same factory and shape as the previous overload, but uses the code 22 and the
	 * current account's userId. Without an account it returns -1 and queues nothing.
	 */
	public final short sendQuery(int type, String targetId,
			RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createWithParams(transport, 22,
					account.userId, type, targetId);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * The callback is not a separate argument. It comes from the request object's own payload, so
	 * a Request832 must carry its handler before it is passed here.
	 */
	public final short sendUpdate(Request832 payReq) {
		AsyncTransaction orderTask = LotteryTask.newWithOrder(transport,
				payReq);
		send(orderTask, payReq.getPayload());
		return orderTask.getId();
	}

	/**
	 * Of the two sendFetch overloads taking a BaseMessageCallback, this one takes only the XML
	 * string. The other one adds a url in front of the XML and uses a different LotteryTask
	 * factory.
	 */
	public final short sendFetch(BaseMessageCallback handler, String xmlData) {
		AsyncTransaction queryTask = LotteryTask.newWithService823(transport,
				xmlData);
		send(queryTask, handler);
		return queryTask.getId();
	}

	/**
	 * The url and XML are forwarded in signature order. The BaseMessageCallback is accepted as a
	 * RequestGroup by send.
	 */
	public final short sendFetch(BaseMessageCallback handler, String url,
			String xmlData) {
		AsyncTransaction bankTask = LotteryTask.newWithBank(transport, url,
				xmlData);
		send(bankTask, handler);
		return bankTask.getId();
	}

	/**
	 * The Tweet is handed whole to ServiceTask.forTicket. The other two Tweet overloads add
	 * ordering or bank fields.
	 */
	public final short sendCommand(Tweet task, RequestGroup requestGroup) {
		AsyncTransaction orderTask = ServiceTask.forTicket(transport, task);
		send(orderTask, requestGroup);
		return orderTask.getId();
	}

	/**
	 * The four strings after the RequestGroup are forwarded in the same order, after the Tweet.
	 */
	public final short sendCommand(Tweet task, RequestGroup requestGroup,
			String lotteryId, String bankId, String bankCard, String bankBranch) {
		AsyncTransaction cloneTask = ServiceTask.forBet(transport, task,
				lotteryId, bankId, bankCard, bankBranch);
		send(cloneTask, requestGroup);
		return cloneTask.getId();
	}

	/**
	 * The factory receives orderTime and gameStatus before the Tweet, then orderId and zhenghe.
	 * This order differs from the signature, where the Tweet comes first.
	 */
	public final short sendCommand(Tweet task, String orderTime,
			int gameStatus, RequestGroup requestGroup, String orderId,
			String zhenghe) {
		AsyncTransaction cloneTask = ServiceTask.forTicketWithId(transport,
				orderTime, gameStatus, task, orderId, zhenghe);
		send(cloneTask, requestGroup);
		return cloneTask.getId();
	}

	/**
	 * Like the other request-object overloads, it takes its callback from payReq.getPayload().
	 */
	public final short sendUpdate(ExtraRequest payReq) {
		AsyncTransaction orderTask = LotteryTask.newWithExtra(transport, payReq);
		send(orderTask, payReq.getPayload());
		return orderTask.getId();

	}

	/**
	 * Request808 and Request809 look alike, but each goes to its own LotteryTask factory. Overload
	 * resolution picks the factory from the static type of the argument.
	 */
	public final short sendUpdate(Request808 payReq) {
		AsyncTransaction orderTask = LotteryTask.newWithRequestC(transport,
				payReq);
		send(orderTask, payReq.getPayload());
		return orderTask.getId();
	}

	/**
	 * The handler again comes from the request's payload.
	 */
	public final short sendUpdate(Request809 payReq) {
		AsyncTransaction orderTask = LotteryTask.newWithRequestD(transport,
				payReq);
		send(orderTask, payReq.getPayload());
		return orderTask.getId();
	}

	/**
	 * Unlike its siblings, this overload does not pass the Request411 to the factory. It unpacks
	 * the type, text and count3 values, and only the payload is read from the object afterwards.
	 */
	public final short sendUpdate(Request411 payReq) {
		AsyncTransaction orderTask = LotteryTask.newTyped(transport,
				payReq.getType(), payReq.getText(), payReq.getCount3());
		send(orderTask, payReq.getPayload());
		return orderTask.getId();
	}

	/**
	 * BasicRequest goes to newWithRequestB. The request supplies its own payload as the callback.
	 */
	public final short sendUpdate(BasicRequest payReq) {
		AsyncTransaction orderTask = LotteryTask.newWithRequestB(transport,
				payReq);
		send(orderTask, payReq.getPayload());
		return orderTask.getId();
	}

	/**
	 * Needs no current account, so it can be used before any login.
	 */
	public final short sendFetchAnonymous(RequestGroup requestGroup) {
		AsyncTransaction loginTask = LoginTask.createUnloginRequest(transport);
		send(loginTask, requestGroup);
		return (loginTask.getId());
	}

	/**
	 * Not to be confused with sendCommand(String, RequestGroup) further down, which builds a
	 * different ServiceTask. Here the RequestGroup comes first and the string goes to forText.
	 */
	public final short sendCommand(RequestGroup requestGroup, String status) {
		AsyncTransaction task = ServiceTask.forText(transport, status);
		send(task, requestGroup);
		return task.getId();
	}

	/**
	 * Uses the code 325 with the caller's page. The two-argument sendAction(RequestGroup, String)
	 * uses 324 and always page 1.
	 */
	public final short sendAction(RequestGroup requestGroup, String id,
			int page) {
		AsyncTransaction task = ScoreLiveTask.newPagedTask(transport, 325, id,
				page);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Shares its name and first three parameter types with the next overload. A final int selects
	 * newBetting with a start and count, and a final String selects newWithSequence.
	 */
	public final short sendUpdate(RequestGroup requestGroup, String id,
			int start, int count) {
		AsyncTransaction task = LotteryTask.newBetting(transport, id, start,
				count);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The id, the int type and the string value are forwarded in signature order.
	 */
	public final short sendUpdate(RequestGroup requestGroup, String id,
			int type, String value) {
		AsyncTransaction task = LotteryTask.newWithSequence(transport, id, type,
				value);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The two flags are passed as strings, unchanged.
	 */
	public final short sendCommand(RequestGroup requestGroup,
			String publicMsgEnabled, String newsMsgEnabled) {
		AsyncTransaction task = ServiceTask.forUpdateCheck(transport,
				publicMsgEnabled, newsMsgEnabled);
		send(task, requestGroup);
		return task.getId();
	}

	/**
	 * Uses the code 310 and always page 1. The five-argument overload below uses 337 with the
	 * caller's page. Both factories receive type before id, the reverse of the signature.
	 */
	public final short sendAction(RequestGroup requestGroup, String id,
			String type, String columnId) {
		AsyncTransaction task = ScoreLiveTask.newPagedTaskWithCode(transport,
				310, type, id, columnId, 1);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The four strings are forwarded in signature order to newBetTask.
	 */
	public final short sendAction(RequestGroup requestGroup, String playName,
			String gameName, String teamName, String param) {
		AsyncTransaction task = ScoreLiveTask.newBetTask(transport, playName,
				gameName, teamName, param);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Same factory as the four-argument overload, with the code 337 and the caller's page. Type is
	 * still passed before id.
	 */
	public final short sendAction(RequestGroup requestGroup, String id,
			String type, String columnId, int page) {
		AsyncTransaction task = ScoreLiveTask.newPagedTaskWithCode(transport,
				337, type, id, columnId, page);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * All eight strings are forwarded in signature order.
	 */
	public final short sendCommand(RequestGroup requestGroup, String password,
			String uid, String password2, String usrnId, String usrname,
			String usrsex, String usrvoice, String usrResonpadId) {
		AsyncTransaction task = ServiceTask.forNickName(transport, password,
				uid, password2, usrnId, usrname, usrsex, usrvoice, usrResonpadId);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The map is handed to ServiceTask.forParams as is. This class neither reads nor copies it.
	 */
	public final short sendCommand(RequestGroup requestGroup, String userType,
			HashMap<String, String> updateCheckMessage) {
		AsyncTransaction task = ServiceTask.forParams(transport, userType,
				updateCheckMessage);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated, using the code 18. The int type comes before fetchType in the factory call,
	 * the reverse of the signature.
	 */
	public final short sendQuery(String fetchType, int type,
			RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createWithParams(transport, 18,
					account.userId, type, fetchType);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * No account check. The caller's string fills the position that other createWithUserId calls
	 * fill with the current account's userId, together with the code 19.
	 */
	public final short sendQuery(String type, RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createWithUserId(transport, 19, type);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Of the LoginTask overloads named sendFetch, this one has the RequestGroup between two
	 * strings. The overloads that differ only in where the RequestGroup sits call different
	 * factories.
	 */
	public final short sendFetch(String id, RequestGroup requestGroup,
			String mobile) {
		AsyncTransaction task = LoginTask.createPasswordLoginRequest(transport,
				id, mobile);
		send(task, requestGroup);
		return task.getId();
	}

	/**
	 * Here the RequestGroup comes last after two strings, which selects
	 * createLoginWithDeviceRequest.
	 */
	public final short sendFetch(String activation, String osVersion,
			RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createLoginWithDeviceRequest(
				transport, activation, osVersion);
		send(task, requestGroup);
		return task.getId();
	}

	/**
	 * The RequestGroup is third of four parameters. orderId, request and param are forwarded in
	 * that order.
	 */
	public final short sendFetch(String orderId, String request,
			RequestGroup requestGroup, String param) {
		AsyncTransaction billTask = LoginTask.createLoginRequest(transport,
				orderId, request, param);
		send(billTask, requestGroup);
		return billTask.getId();
	}

	/**
	 * One of two callers of ServiceTask.forBindPhone. Here the RequestGroup is last, and url, xml
	 * and param are forwarded in order.
	 */
	public final short sendCommand(String url, String xml, String param,
			RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forBindPhone(transport, url, xml, param);
		send(task, requestGroup);
		return task.getId();
	}

	/**
	 * The four strings are forwarded in signature order to createRegisterRequest.
	 */
	public final short sendFetch(String sign, String authKey, String signUrl,
			String param, RequestGroup requestGroup) {
		AsyncTransaction userTask = LoginTask.createRegisterRequest(transport,
				sign, authKey, signUrl, param);
		send(userTask, requestGroup);
		return (userTask.getId());
	}

	public final short sendCommand(String requestType, String requestKey,
			String requestText, String pictureData, RequestGroup requestGroup,
			String param) {
		// the third and fourth values are passed in swapped order
		AsyncTransaction messageTask = ServiceTask.forDetail(transport,
				requestType, requestKey, pictureData, requestText, param);
		// The extra param stays last after the swapped pair. The callback is attached as in every
		// other method.
		send(messageTask, requestGroup);
		return (messageTask.getId());
	}

	/**
	 * The five third-party login values are forwarded in signature order.
	 */
	public final short sendFetch(String sourceTypeId, String sourceId,
			String tokenId, String request, String thirdTokenValid,
			RequestGroup requestGroup) {
		AsyncTransaction accountBindingTask = LoginTask
				.createThirdPartyLoginRequest(transport, sourceTypeId, sourceId,
						tokenId, request, thirdTokenValid);
		send(accountBindingTask, requestGroup);
		return (accountBindingTask.getId());
	}

	/**
	 * The seven strings are forwarded in order. The RequestGroup, seventh in the signature, is
	 * left out of the factory call.
	 */
	public final short sendCommand(String lotteryCount, String messageCount,
			String phoneNumber, String networkNumber, String versionName,
			String packageName, RequestGroup requestGroup,
			String updateCheckMessage) {
		AsyncTransaction task = ServiceTask.forVerify(transport, lotteryCount,
				messageCount, phoneNumber, networkNumber, versionName,
				packageName, updateCheckMessage);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * All seven strings ahead of the RequestGroup are forwarded in order to
	 * createFullLoginRequest.
	 */
	public final short sendFetch(String loginName, String nickName,
			String password, String cptoken, String secToken,
			String deviceIdValid, String param, RequestGroup requestGroup) {
		AsyncTransaction accountBindingTask = LoginTask
				.createFullLoginRequest(transport, loginName, nickName,
						password, cptoken, secToken, deviceIdValid, param);
		send(accountBindingTask, requestGroup);
		return (accountBindingTask.getId());

	}

	/**
	 * The boolean is passed as is, after the user name and url.
	 */
	public final short sendCommand(String userName, String preferenceUrl,
			boolean preferenceBoolean, RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forEnabled(transport, userName,
				preferenceUrl, preferenceBoolean);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated. The raw Hashtable goes to UserTask2.createImageUpload unchanged, after the
	 * current account's userId.
	 */
	public final short sendQuery(Hashtable imageDataHashTableStatus,
			RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = UserTask2.createImageUpload(transport,
					account.userId, imageDataHashTableStatus);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * 分享到第三方微博前查绑定状态。该状态在第三方平台（新浪、腾讯微博）上，这里没有它：
	 * 答未绑定（"0"），界面随后打开绑定页。不发请求，返回 -1。
	 */
	public final short checkBinding(String shareType, String userName, RequestGroup requestGroup) {
		// The callback runs at once, on the calling thread and before this method returns. A
		// handler must be ready to receive the result before it sees the -1. shareType and
		// userName are not read.
		requestGroup.onResult(0, 0, -1, "0");
		return -1;
	}

	/**
	 * Exposes the shared engine. Transactions queued on it directly skip send, so no callback is
	 * attached for them here.
	 */
	public final TransactionEngine getTransport() {
		return transport;
	}

	/**
	 * No account check. The int type goes straight to TopicTask.createWithType.
	 */
	public final short sendAutoResponseList(int type, RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createWithType(transport, type);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated, using the code 32. addPosition is passed as the int argument and addTopic as
	 * the string.
	 */
	public final short sendCommentListPage(int addPosition, String addTopic,
			RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createWithParams(transport, 32,
					account.userId, addPosition, addTopic);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * Same shape as sendFetch with XML, sendOddsCenter and sendDescription. Each uses its own
	 * LotteryTask service factory.
	 */
	public final short sendAction(BaseMessageCallback messageHandler,
			String notice) {
		AsyncTransaction orderTask = LotteryTask.newWithService824(transport,
				notice);
		send(orderTask, messageHandler);
		return orderTask.getId();
	}

	/**
	 * The account parameter here is a caller string and is forwarded as is. It is not the
	 * logged-in account.
	 */
	public final short sendUpdate(BaseMessageCallback messageHandler,
			String account, String idCard) {
		AsyncTransaction orderTask = LotteryTask.newWithTwoStrings(transport,
				account, idCard);
		send(orderTask, messageHandler);
		return orderTask.getId();
	}

	/**
	 * order, mobile and nickName are forwarded in signature order.
	 */
	public final short sendUpdate(BaseMessageCallback handler, String order,
			String mobile, String nickName) {
		AsyncTransaction billTask = LotteryTask.newWithMobile(transport, order,
				mobile, nickName);
		send(billTask, handler);
		return billTask.getId();
	}

	/**
	 * Account-gated, using the code 17 and the user id. sendPlazaTopicList calls the same factory
	 * with 54 and null, with no account needed.
	 */
	public final short sendQuery(RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createRefresh(transport, 17,
					account.userId);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * Always page 1, using the code 324. For paging through results, see the overload taking an
	 * int page.
	 */
	public final short sendAction(RequestGroup requestGroup, String playName) {
		AsyncTransaction task = ScoreLiveTask.newPagedTask(transport, 324,
				playName, 1);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * matchId and gameCode are forwarded in order to newCodeTask.
	 */
	public final short sendAction(RequestGroup requestGroup, String matchId,
			String gameCode) {
		AsyncTransaction task = ScoreLiveTask.newCodeTask(transport, matchId,
				gameCode);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The three strings are forwarded in order to RequestTask.newMatchRequest.
	 */
	public final short sendSet(RequestGroup requestGroup, String updateType,
			String bbsTopicId, String tweetId) {
		AsyncTransaction task = RequestTask.newMatchRequest(transport,
				updateType, bbsTopicId, tweetId);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The int is turned into its decimal text by string concatenation, so cmd 3 becomes "3". An
	 * empty string fills the last argument. The code is 355, and requestMoreAppList uses 360 in
	 * the same form.
	 */
	public final short requestAppList(RequestGroup requestGroup, String content,
			int cmd) {
		AsyncTransaction task = UserTask.create(transport, 355, content,
				cmd + "", "");
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The four strings are forwarded in signature order.
	 */
	public final short sendAttentionMatch(RequestGroup requestGroup, String matchId,
			String gameId, String gameCode, String em) {
		AsyncTransaction task = ScoreLiveTask.newOrderTask(transport, matchId,
				gameId, gameCode, em);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * No account check. The caller's string is passed where account-gated calls pass a userId,
	 * with the code 20 and null as the last argument. sendFavTopicListPage has the same shape with
	 * the code 34.
	 */
	public final short sendUserTopicListPage(String addPosition, int addTopic,
			RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createWithParams(transport, 20,
				addPosition, addTopic, null);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Same form as sendQuery(String, RequestGroup), but uses the code 33 instead of 19.
	 */
	public final short sendFavTopicList(String type, RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createWithUserId(transport, 33, type);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Pairs with sendDeleteUnionUserShare, which passes the same two strings to the Union variant
	 * of this factory.
	 */
	public final short sendBindMobileCode(String id, String type,
			RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createAccountInfoRequest(transport, id,
				type);
		send(task, requestGroup);
		return task.getId();
	}

	/**
	 * The second caller of forBindPhone. sign, authKey and openClientPhone are forwarded in that
	 * order, and the RequestGroup is third in the signature.
	 */
	public final short sendCommand(String sign, String authKey, RequestGroup payRequestHandler, String openClientPhone) {
		AsyncTransaction userTask = ServiceTask
				.forBindPhone(transport, sign, authKey, openClientPhone);
		send(userTask, payRequestHandler);
		return (userTask.getId());
	}

	/**
	 * Numbered so that its signature does not clash with other four-argument sendCommand
	 * overloads. It goes to forRegister.
	 */
	public final short sendCommand2(String sign, String authKey,
			String signUrl, RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forRegister(transport, sign,
				authKey, signUrl);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * loginName, logKey, type and requestText are forwarded in order to forMessage.
	 */
	public final short sendCommand(String loginName, String logKey,
			String type, String requestText, RequestGroup requestGroup) {
		AsyncTransaction messageTask = ServiceTask.forMessage(transport,
				loginName, logKey, type, requestText);
		send(messageTask, requestGroup);
		return (messageTask.getId());
	}

	/**
	 * userId is a caller argument, not the current account, so no login check is made.
	 */
	public final short sendAction(String userId, String updateType,
			String matchId, String gameCode, String playText,
			RequestGroup requestGroup) {
		AsyncTransaction task = ScoreLiveTask.newBetTaskWithKeys(transport,
				userId, updateType, matchId, gameCode, playText);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Despite its name, it calls ServiceTask.forSubscribe and passes the boolean status unchanged.
	 */
	public final short sendComment(String account, String type, boolean status, RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forSubscribe(transport, account,
				type, status);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated, using the code 24. lotteryType is the int argument and addTopic the string.
	 */
	public final short sendNewMailListPage(int lotteryType, String addTopic,
			RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createWithParams(transport, 24,
					account.userId, lotteryType, addTopic);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * Uses createSized. The paged form is sendYuceListPage, which uses createByCount.
	 */
	public final short sendYuceList(int type, RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createSized(transport, type);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Uses LotteryTask's service-825 factory with the caller's string.
	 */
	public final short sendOddsCenter(BaseMessageCallback messageHandler,
			String info) {
		AsyncTransaction orderTask = LotteryTask.newWithService825(transport,
				info);
		send(orderTask, messageHandler);
		return orderTask.getId();
	}

	/**
	 * Account-gated, using createFull with the code 66 and the literals "0", 20, 1, 0, 1. Compare
	 * sendQuery(int, RequestGroup), where the caller's messageType fills one of these places.
	 */
	public final short sendNotificationList(RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createFull(transport, 66,
					account.userId, "0", 20, 1, 0, 1);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * The single sourceId is the only data sent.
	 */
	public final short sendIssueList(RequestGroup requestGroup, String sourceId) {
		AsyncTransaction task = ScoreLiveTask.newSingleTask(transport, sourceId);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * sourceId2 and issueText are forwarded in order.
	 */
	public final short sendBasketballLiveMatchDetail(RequestGroup requestGroup, String sourceId2,
			String issueText) {
		AsyncTransaction task = ScoreLiveTask.newDetailTask(transport,
				sourceId2, issueText);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The three strings are forwarded in order to newMatchBetRequest.
	 */
	public final short sendCancelPushTopVoice(RequestGroup requestGroup, String string2,
			String string, String requestId) {
		AsyncTransaction task = RequestTask.newMatchBetRequest(transport,
				string2, string, requestId);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendCancelAttentionMatch(RequestGroup requestGroup, String string,
			String string2, String string3, String submitTasks) {
		// The variable is typed as ScoreLiveTask, yet send accepts it, so the factory's result is
		// an AsyncTransaction.
		ScoreLiveTask task = ScoreLiveTask.newSubmitTask(transport, string,
				string2, string3, submitTasks);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Code 360. titleCount becomes decimal text, so 10 becomes "10", and the last argument is an
	 * empty string.
	 */
	public final short requestMoreAppList(RequestGroup requestGroup, String type,
			int titleCount) {
		AsyncTransaction task = UserTask.create(transport, 360, type,
				titleCount + "", "");
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Same shape as sendUserTopicListPage, but uses the code 34. No account is needed.
	 */
	public final short sendFavTopicListPage(String string2, int type,
			RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createWithParams(transport, 34,
				string2, type, null);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated. The current account's userId and the caller's target string go to
	 * createByTarget.
	 */
	public final short sendDeleteComment(String string2, RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createByTarget(transport,
					account.userId, string2);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * userName and type are forwarded to createSendCodeRequest.
	 */
	public final short sendBindMobileCodeCheck(String userName, String type,
			RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createSendCodeRequest(transport,
				userName, type);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * This sendLog has the RequestGroup third. The other sendLog has three strings followed by the
	 * RequestGroup and calls a different UserTask2 factory.
	 */
	public final short sendLog(String us, String rechargeAmount,
			RequestGroup requestGroup, String string2) {
		AsyncTransaction task = UserTask2.createBankQuery(transport, us,
				rechargeAmount, string2);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The three strings are forwarded in order to forReset.
	 */
	public final short sendCommand3(String string2, String id, String param,
			RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forReset(transport, string2, id,
				param);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendAction(String playName, String id, String type,
			String ioc, RequestGroup requestGroup) {
		// Typed as ScoreLiveTask. playName, id, type and ioc are forwarded in order.
		ScoreLiveTask task = ScoreLiveTask.newFollowTask(transport, playName,
				id, type, ioc);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The int is the only data and goes to createSizedDefault.
	 */
	public final short requestHuoDongListPage(int lotteryTime, RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createSizedDefault(transport,
				lotteryTime);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The last of the LotteryTask service factories. It takes the XML string as is.
	 */
	public final short sendDescription(BaseMessageCallback messageHandler, String xml) {
		AsyncTransaction orderTask = LotteryTask.newWithService826(transport,
				xml);
		send(orderTask, messageHandler);
		return orderTask.getId();
	}

	/**
	 * Account-gated, using createFull with the code 70 and the literals "0", 1, 1, 1, 1.
	 */
	public final short sendQuery3(RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createFull(transport, 70,
					account.userId, "0", 1, 1, 1, 1);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * The plan code goes to forSettingsList. No account check is made.
	 */
	public final short sendPushStatusQuery(RequestGroup requestGroup, String planCode) {
		AsyncTransaction task = ServiceTask.forSettingsList(transport, planCode);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * density and string2 are forwarded in order to newScoreTask.
	 */
	public final short sendSyncBasketballLiveMatchDetail(RequestGroup requestGroup,
			String density, String string2) {
		AsyncTransaction task = ScoreLiveTask.newScoreTask(transport, density,
				string2);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendUpdate(RequestGroup requestGroup, String itemCode,
			String price, String unitName) {
		// Typed as LotteryTask. The three strings are forwarded in order.
		LotteryTask task = LotteryTask.newWithThreeParams(transport, itemCode,
				price, unitName);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendUpdate(RequestGroup requestGroup, String o,
			String tradeDate, String idCard, String address) {
		// The four strings after the RequestGroup are forwarded in order to newWithFourParams.
		LotteryTask task = LotteryTask.newWithFourParams(transport, o,
				tradeDate, idCard, address);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendCategoryTopicListPage(String arg, int lotteryType,
			RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			// The cast assumes createWithParams returns a TopicTask. If it did not, the cast would
			// throw ClassCastException before anything is queued.
			AsyncTransaction task = TopicTask.createWithParams(transport, 40,
					account.userId, lotteryType, null);
			((TopicTask) task).category = arg;
			// category is assigned before send, so the field is already set when the transaction
			// reaches the queue.
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	public final short sendUsersMailList(String lotterId, RequestGroup requestGroup) {

		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			// Account-gated, using createFull with the code 64. The caller's string takes the
			// place that other calls fill with "0", and 50 takes the place of 20.
			AsyncTransaction task = TopicTask.createFull(transport, 64,
					account.userId, lotterId, 50, 1, 1, 0);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * itemCode and ticketId go to forOrderDetail. No account check is made.
	 */
	public final short sendCommand(String itemCode, String ticketId,
			RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forOrderDetail(transport, itemCode,
				ticketId);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * This sendCommand4 takes three strings. The other sendCommand4 takes one string and calls
	 * forSettings.
	 */
	public final short sendCommand4(String ticketId, String morder, String type,
			RequestGroup requestGroup) {
		AsyncTransaction userTask = ServiceTask.forActivate(transport,
				ticketId, morder, type);
		send(userTask, requestGroup);
		return (userTask.getId());
	}

	/**
	 * The four strings are forwarded in order to newCollectTask.
	 */
	public final short sendAddGoalNotice(String playName, String oddsUrl,
			String gameId, String type, RequestGroup requestGroup) {
		AsyncTransaction task = ScoreLiveTask.newCollectTask(transport,
				playName, oddsUrl, gameId, type);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The int goes to createByCount unchanged.
	 */
	public final short sendYuceListPage(int provider, RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createByCount(transport, provider);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated, using the code 21 with the current account's userId.
	 */
	public final short sendAtMeTopicList(RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createWithUserId(transport, 21,
					account.userId);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * One of the LotteryRequest wrappers. Each sends a single string or a few strings with no
	 * account check.
	 */
	public final short sendStatus(RequestGroup requestGroup, String period) {
		AsyncTransaction task = LotteryRequest.forIssue(transport, period);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * id and columnId are forwarded in order to newNoticeTask.
	 */
	public final short sendSyncBasketballLiveMatchList(RequestGroup requestGroup, String id,
			String columnId) {
		AsyncTransaction task = ScoreLiveTask.newNoticeTask(transport, id,
				columnId);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The four strings are forwarded in order to forOrder.
	 */
	public final short sendPkBet(RequestGroup requestGroup, String betliUrl,
			String lotteryType, String period, String totalAmount) {
		AsyncTransaction task = LotteryRequest.forOrder(transport, betliUrl,
				lotteryType, period, totalAmount);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendTopicCommentList(String li, int type, RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		String accountId = null;
		// This is the only account-dependent sender that still queues a request without an
		// account, using the fixed id below. It therefore never returns -1.
		if (account != null) {
			accountId = account.userId;
		} else {
			// placeholder id sent when no account is logged in
			accountId = "99999999999999999";
		}
		// The code 53, then the id, the int type, and the caller's li string last.
		AsyncTransaction task = TopicTask.createWithParams(transport, 53,
				accountId, type, li);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated. The userId and target go to TopicTask.getMailMessages.
	 */
	public final short sendDeleteUsersMailList(String target, RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.getMailMessages(transport,
					account.userId, target);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * The Union counterpart of sendBindMobileCode, with the same two strings.
	 */
	public final short sendDeleteUnionUserShare(String id, String type,
			RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createAccountInfoRequestUnion(transport, id,
				type);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Despite its name, it calls forPasswordChange with orgPass, deine and usrAccount in that
	 * order.
	 */
	public final short sendInviteFriend(String orgPass, String deine,
			String usrAccount, RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forPasswordChange(transport,
				orgPass, deine, usrAccount);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated, using the code 25 with the current account's userId.
	 */
	public final short sendCommentList(RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createWithUserId(transport, 25,
					account.userId);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * The single string goes to forStatus.
	 */
	public final short sendPkIssueList(RequestGroup requestGroup,
			String yingqiudui1) {
		AsyncTransaction task = LotteryRequest.forStatus(transport, yingqiudui1);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendAdd(RequestGroup requestGroup, String userId,
			String size) {
		// Typed as UserTask. userId is the caller's string, not the logged-in account.
		UserTask task = UserTask.createSimple(transport, userId, size);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendLeagueSchedule(RequestGroup requestGroup, String orderStr,
			String secondStr, String money, String buyName) {
		// Typed as LotteryTask. The four strings are forwarded in signature order.
		LotteryTask task = LotteryTask.newWithFourStrings(transport, orderStr,
				secondStr, money, buyName);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendMutualPage(String orderId, int gameStatus,
			RequestGroup requestGroup) {
		// Uses the code 148 with the caller's string and int. sendFansPage and
		// sendAttentionListPage use the same factory with 130 and 132.
		AsyncTransaction task = BetTask.createWithType(transport, 148, orderId,
				gameStatus);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Account-gated. The userId and orderId go to createSearch.
	 */
	public final short sendUsersMailListWithPic(String orderId, RequestGroup requestGroup) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		if (account != null) {
			AsyncTransaction task = TopicTask.createSearch(transport,
					account.userId, orderId);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * The two strings are forwarded in order to createUserInfoRequest.
	 */
	public final short sendFindUserForPasswordRecovery(String syncCardPassword, String mobile,
			RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createUserInfoRequest(transport,
				syncCardPassword, mobile);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The three identifiers are forwarded in order to createUuidRequest.
	 */
	public final short sendFetch(String sinaId, String openId, String openUid,
			RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createUuidRequest(transport, sinaId,
				openId, openUid);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendNewMailList(RequestGroup requestGroup) {
		LotteryInfo range = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		// Here range holds the current account. Without one it returns -1. Otherwise it uses the
		// code 23 with the userId.
		if (range != null) {
			AsyncTransaction task = TopicTask.createWithUserId(transport, 23,
					range.userId);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	public final short sendPkBetRecord(RequestGroup requestGroup, String rankLevel) {
		AsyncTransaction task = LotteryRequest.forCurrentIssue(transport, rankLevel);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendDownAppById(RequestGroup requestGroup, String orderId,
			String betBymoney) {
		UserTask task = UserTask.createSigned(transport, orderId, betBymoney);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendFansPage(String around, int rankLevel,
			RequestGroup requestGroup) {
		AsyncTransaction task = BetTask.createWithType(transport, 130, around,
				rankLevel);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendCategoryTopicList(String shareId, RequestGroup requestGroup) {
		AsyncTransaction task = null;
		LotteryInfo range =  CaiboApp.getInstance()
				.getCurrentAccount();
		if (range != null) {
			// Account-gated, using the code 39. The cast below has the same requirement as in
			// sendCategoryTopicListPage.
			task = TopicTask.createWithUserId(transport, 39, range.userId);
			((TopicTask) task).category = shareId;
			send(task, requestGroup);
			return (task.getId());
		} else {
			// Returns -1 without queuing, and the callback is never called.
			return -1;
		}
	}

	/**
	 * mobile and barCode go to createBindMobileRequest.
	 */
	public final short sendPasswordRecoveryCode(String mobile, String barCode,
			RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createBindMobileRequest(transport,
				mobile, barCode);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * mobile, barCode and passWord are forwarded in order to createVerifyRequest.
	 */
	public final short sendSetPasswordRecovery(String mobile, String barCode,
			String passWord, RequestGroup requestGroup) {
		AsyncTransaction task = LoginTask.createVerifyRequest(transport,
				mobile, barCode, passWord);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendPlazaTopicList(RequestGroup requestGroup) {
		// Same factory as sendQuery(RequestGroup), with the code 54 and a null user, so no login
		// is required.
		AsyncTransaction task = TopicTask.createRefresh(transport, 54, null);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendMyPkBetRecord(RequestGroup requestGroup, String id) {
		// The id goes to forBets unchanged.
		AsyncTransaction task = LotteryRequest.forBets(transport, id);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendPkBetRecordNextPage(RequestGroup requestGroup, String period,
			String betliUrl) {
		// period and betliUrl are forwarded in order.
		AsyncTransaction task = LotteryRequest.forIssueAndPlay(transport, period,
				betliUrl);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendAttentionListPage(String semaphoreTopicIdStr,
			int semphoreTopicId, RequestGroup requestGroup) {
		// Uses the code 132 with the caller's string and int.
		AsyncTransaction task = BetTask.createWithType(transport, 132,
				semaphoreTopicIdStr, semphoreTopicId);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendMutual(String semaphoreTopicId,
			RequestGroup requestGroup) {
		// Uses createPaged with the code 147 and a fixed 20. sendFans and sendAttentionList use
		// 129 and 131 with 30.
		AsyncTransaction task = BetTask.createPaged(transport, 147,
				semaphoreTopicId, 20);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendQuery(String lotteryType, String count,
			RequestGroup requestGroup) {
		// lotteryType and count stay strings and are passed to createByExtra.
		AsyncTransaction task = TopicTask.createByExtra(transport, lotteryType,
				count);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendLog(String rofit, String mediumCode,
			String operationType, RequestGroup requestGroup) {
		// The three strings are forwarded in order to createProfileUpdate.
		AsyncTransaction task = UserTask2.createProfileUpdate(transport, rofit,
				mediumCode, operationType);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendCommand(RequestGroup requestGroup) {
		// A bare ServiceTask with only the code 257 and no fields set. The RequestGroup is the
		// only argument.
		AsyncTransaction task = new ServiceTask(transport, 257);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendPkGuoguan(RequestGroup requestGroup, String issue) {
		// The issue string goes to forOdds.
		AsyncTransaction task = LotteryRequest.forOdds(transport, issue);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendMyPkBetRecordNextPage(RequestGroup requestGroup, String betliUrl,
			String lotteryType) {
		// betliUrl and lotteryType are forwarded in order.
		AsyncTransaction task = LotteryRequest.forIssuePlay(transport, betliUrl,
				lotteryType);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendKeywordPage(String gameName, int type,
			RequestGroup requestGroup) {
		// Uses the code 84 with the caller's int. sendKeywordSearch uses 82 with the int fixed at
		// 1.
		AsyncTransaction task = LotteryListTask.newLotteryListTask(transport,
				84, gameName, type);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendFans(String semaphoreTopicIdStr,
			RequestGroup requestGroup) {
		// Uses the code 129 with a fixed 30.
		AsyncTransaction task = BetTask.createPaged(transport, 129,
				semaphoreTopicIdStr, 30);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendAction(String liveId, String columnId,
			RequestGroup requestGroup) {
		// liveId and columnId go to newIssueTask.
		AsyncTransaction task = ScoreLiveTask.newIssueTask(transport, liveId,
				columnId);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendLog2(String mobile, String trueName,
			String nickName, RequestGroup requestGroup) {
		LotteryInfo range = CaiboApp.getInstance()
				.getCurrentAccount();
		// Returns -1 before building anything when no account is set.
		if (range == null) {
			return -1;
		}
		// The factory receives userId, trueName, nickName and then mobile. Mobile comes first in
		// the signature but last here.
		UserTask2 task = UserTask2.createAddressUpdate(transport, range.userId,
				trueName, nickName, mobile);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendUpdate(RequestGroup requestGroup) {
		// Takes no data besides the callback.
		AsyncTransaction task = LotteryTask.newFetchList(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short requestLeagueRank(RequestGroup requestGroup, String playName) {
		// The play name goes to forLeague.
		AsyncTransaction task = LotteryRequest.forLeague(transport, playName);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendPkGuoguanNextPage(RequestGroup requestGroup, String issue,
			String playId) {
		// issue and playId are forwarded in order.
		AsyncTransaction task = LotteryRequest.forPlayIssue(transport, issue,
				playId);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendAttentionList(String around, RequestGroup requestGroup) {
		// Uses the code 131 with a fixed 30.
		AsyncTransaction task = BetTask.createPaged(transport, 131, around, 30);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Returns int, and the short id is widened.
	 */
	public final int sendTtjcIssueQuery(RequestGroup requestGroup) {
		AsyncTransaction task = LotteryTask.newWithMobileIssue(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendPkSearch(RequestGroup requestGroup, String orderStr) {
		// The order string goes to forMatches.
		AsyncTransaction task = LotteryRequest.forMatches(transport, orderStr);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendHotStarByLottery(RequestGroup requestGroup, String teamName,
			String columnId) {
		// teamName and columnId are forwarded in order.
		AsyncTransaction task = RequestTask.newHotStarRequest(transport,
				teamName, columnId);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short addAttention(String title, RequestGroup requestGroup) {
		LotteryInfo range = CaiboApp.getInstance().getCurrentAccount();
		short taskId = -1;
		// Account-gated, using the code 135. removeAttention, addBlackUser and removeBlackUser use
		// the same factory with 136, 137 and 144.
		if (range != null) {
			AsyncTransaction task = BetTask.createWithData(transport, 135,
					range.userId, title);
			send(task, requestGroup);
			taskId = task.getId();
		}
		return taskId;
	}

	/**
	 * Returns int. createRecent takes no arguments besides the engine.
	 */
	public final int sendAnnouncementQuery(RequestGroup requestGroup) {
		AsyncTransaction task = TopicTask.createRecent(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendPkInfo(RequestGroup requestGroup, String oddsUrl) {
		// The url string goes to forEuroOdds.
		AsyncTransaction task = LotteryRequest.forEuroOdds(transport, oddsUrl);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendLotteryResultDetail(RequestGroup requestGroup, String playId,
			String code) {
		// playId and code are forwarded in order.
		AsyncTransaction task = RequestTask.newMatchOddsRequest(transport,
				playId, code);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendUserIdByUserName(String semaphoreTopicIdStr,
			RequestGroup requestGroup) {
		AsyncTransaction task = null;
		// A current account is required, but only as a gate. The caller's string is the only data
		// sent.
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			task = BetTask.createUserQuery(transport, semaphoreTopicIdStr);
			send(task, requestGroup);
			return (task.getId());
		} else {
			return -1;
		}
	}

	public final short requestHuoDongList(RequestGroup requestGroup) {
		// No arguments besides the callback.
		AsyncTransaction task = TopicTask.createDefault(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendQuery(RequestGroup requestGroup, String userTopic) {
		// The topic string goes to createTopic.
		AsyncTransaction task = TopicTask.createTopic(transport, userTopic);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short removeAttention(String semaphoreTopicIdStr,
			RequestGroup requestGroup) {
		LotteryInfo range = CaiboApp.getInstance()
				.getCurrentAccount();
		AsyncTransaction task = null;
		if (range != null) {
			// Uses the code 136 with the current userId and the caller's string.
			task = BetTask.createWithData(transport, 136, range.userId,
					semaphoreTopicIdStr);
			send(task, requestGroup);
			return (task.getId());
		} else {
			return -1;
		}
	}

	public final short sendAction(RequestGroup requestGroup) {
		// Takes no data besides the callback.
		AsyncTransaction task = RequestTask.newThemeRequest(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendUpdate(RequestGroup requestGroup, String orderStr) {
		// The order string goes to newWithPrompt.
		AsyncTransaction task = LotteryTask.newWithPrompt(transport, orderStr);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short addBlackUser(String semaphoreTopicIdStr,
			RequestGroup requestGroup) {
		LotteryInfo range = CaiboApp.getInstance().getCurrentAccount();
		AsyncTransaction task = null;
		if (range != null) {
			// Uses the code 137. Without an account the method returns -1.
			task = BetTask.createWithData(transport, 137, range.userId,
					semaphoreTopicIdStr);
			send(task, requestGroup);
			return (task.getId());
		} else {
			return -1;
		}
	}

	public final short sendViewInfoQuery(RequestGroup requestGroup) {
		// Takes no data besides the callback.
		AsyncTransaction task = RequestTask.newHistoryRequest(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendBasketballPlayDetail(RequestGroup requestGroup, String xml) {
		// Typed as LotteryTask. The XML string goes to newWithCode.
		LotteryTask task = LotteryTask.newWithCode(transport, xml);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short removeBlackUser(String around, RequestGroup requestGroup) {
		LotteryInfo range = CaiboApp.getInstance().getCurrentAccount();
		AsyncTransaction task = null;
		if (range != null) {
			// Uses the code 144 with the current userId and the caller's string.
			task = BetTask.createWithData(transport, 144, range.userId, around);
			send(task, requestGroup);
			return (task.getId());
		} else {
			return -1;
		}
	}

	public final short sendIssueInfo(RequestGroup requestGroup) {
		// Takes no data besides the callback.
		AsyncTransaction task = RequestTask.newLotteryListRequest(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendBasketballPlayRanking(RequestGroup requestGroup, String issue) {
		// Typed as LotteryTask. The issue string goes to newWithIssue.
		LotteryTask task = LotteryTask.newWithIssue(transport, issue);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendKeywordSearch(String gameName, RequestGroup requestGroup) {
		// Uses the code 82 with the int fixed at 1. See sendKeywordPage for the paged form.
		AsyncTransaction task = LotteryListTask.newLotteryListTask(transport,
				82, gameName, 1);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * Returns int, and the short id is widened.
	 */
	public final int requestBannerList(RequestGroup requestGroup, String orderStr) {
		AsyncTransaction task = LotteryTask.newWithDate(transport, orderStr);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendHotStarRecentDaily(RequestGroup requestGroup) {
		AsyncTransaction task = RequestTask.newFollowRequest(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	/**
	 * The reverse parameter order of sendCommand(RequestGroup, String). This one calls
	 * forBlogList.
	 */
	public final short sendCommand(String friendId, RequestGroup requestGroup) {
		AsyncTransaction task = ServiceTask.forBlogList(transport, friendId);
		send(task, requestGroup);
		return (task.getId());
	}

	public final int sendTtjcQuery(RequestGroup requestGroup, String orderStr) {
		// Returns int. The string goes to newWithAccount.
		AsyncTransaction task = LotteryTask.newWithAccount(transport, orderStr);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendAllHotStars(RequestGroup requestGroup) {
		// Takes no data besides the callback.
		AsyncTransaction task = RequestTask.newRecentStarRequest(transport);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendFetch(String phone, RequestGroup requestGroup) {
		// The single-string sendFetch. The phone number goes to createAccountQueryRequest.
		AsyncTransaction task = LoginTask.createAccountQueryRequest(transport,
				phone);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendUserSearch(RequestGroup requestGroup, String title) {
		// Typed as RequestTask. The title goes to newUserRequest.
		RequestTask task = RequestTask.newUserRequest(transport, title);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendSaveFavorite(String api, RequestGroup requestGroup) {
		ServiceTask task = new ServiceTask(transport, 101);
		// pageUrl is set before send, so the task already holds the url when it is queued.
		// sendCancelFavorite is identical except for the code 102.
		task.pageUrl = api;
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendAction4(RequestGroup requestGroup, String orderStr) {
		// The order string goes to newOrderRequest.
		AsyncTransaction task = RequestTask.newOrderRequest(transport, orderStr);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendCancelFavorite(String api, RequestGroup requestGroup) {
		ServiceTask task = new ServiceTask(transport, 102);
		// Same steps as sendSaveFavorite, with the code 102 in place of 101.
		task.pageUrl = api;
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendCustomerServiceCheck(RequestGroup requestGroup, String type) {
		// The type string goes to createById. No account check is made.
		AsyncTransaction task = TopicTask.createById(transport, type);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendCommand4(String type, RequestGroup requestGroup) {
		// The one-string sendCommand4. It calls forSettings, unlike the three-string overload.
		AsyncTransaction task = ServiceTask.forSettings(transport, type);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendVoiceQuery(RequestGroup requestGroup, String recentStar) {
		// The caller's string goes to newVoiceRequest.
		AsyncTransaction task = RequestTask.newVoiceRequest(transport,
				recentStar);
		send(task, requestGroup);
		return (task.getId());
	}

	public final short sendFlagItemQuery(String orderId, RequestGroup requestGroup) {
		// The order id goes to forCheckIn. No account check is made.
		AsyncTransaction task = ServiceTask.forCheckIn(transport, orderId);
		send(task, requestGroup);
		return (task.getId());
	}
}
