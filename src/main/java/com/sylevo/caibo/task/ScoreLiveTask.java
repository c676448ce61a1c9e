/*
 * Runs the live-score requests through request types. Each static factory creates a task with a
 * fixed or caller-given type and stores its arguments in the shared string and paging fields.
 * sendRequest maps that type to a LotteryApiClient call that reads those fields, and
 * handleResponse switches on the same type to parse the reply. A factory must fill exactly the
 * fields its sendRequest branch reads, because each field means something different per type.
 * Parsed results go out through postEvent with status 0, the parsing helpers post -1 with null on
 * JsonException, and onStatus forwards status codes as alerts.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.model.DrawInfo;
import com.sylevo.caibo.model.MatchEvent;
import com.sylevo.caibo.model.MatchGroup;
import com.sylevo.caibo.model.MatchInfo2;
import com.sylevo.caibo.model.OddsInfo;
import com.sylevo.caibo.model.TabLists;
import com.sylevo.caibo.model.TextHolder;
import com.sylevo.caibo.service.LotteryApiClient;
import com.sylevo.data.model.BasketBallMatchDetail;
import com.sylevo.lottery.bet.MatchListReply;
import com.sylevo.lottery.bet.MatchScore;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 比分直播任务
 */
public final class ScoreLiveTask extends CaiboBaseTask {

	/**
	 * Argument slots whose meaning depends on the request type: for 305, code holds the lottery id
	 * and content the flag, while for 324 content holds the bet type.
	 */
	String extra;
	String option;
	String content;
	String code;
	String betType;
	/**
	 * Read only by the paged branches 324, 325, 310 and 337; the paged factories set pageSize to
	 * 20, and every other factory leaves it at 0.
	 */
	int pageNo;
	int pageSize;
	String issue;
	String lotteryId;
	String matchDate;
	String issueNo;

	private ScoreLiveTask(TransactionEngine engine, int requestType) {
		super(engine, requestType);
	}

	/**
	 * 创建分页网络请求任务
	 */
	public static ScoreLiveTask newPagedTask(TransactionEngine engine,
                                             int requestType, String betType, int pageNo) {
		// The bet type goes into content, the first argument of getBasketballLiveMatchList in the
		// 324/325 branch. The type is caller-given, so types that read no fields, such as 308 or
		// 309, can also be built here.
		ScoreLiveTask task = new ScoreLiveTask(engine, requestType);
		task.content = betType;
		task.pageNo = pageNo;
		task.pageSize = 20;
		return task;
	}

	/**
	 * 分页的网络请求任务
	 */
	public static ScoreLiveTask newPagedTaskWithCode(TransactionEngine engine,
                                                     int requestType, String flag, String source, String betType,
                                                     int pageNo) {
		// Fills code, extra and content for the 310/337 branch, which passes them with pageNo and
		// pageSize to getMatchListByLotteryType in that order.
		ScoreLiveTask task = new ScoreLiveTask(engine, requestType);
		task.code=flag;
		task.extra=source;
		task.content = betType;
		task.pageNo = pageNo;
		task.pageSize = 20;
		return task;
	}

	/**
	 * 创建单次网络请求任务
	 */
	public static ScoreLiveTask newSingleTask(TransactionEngine engine,
                                              String lotteryId) {
		// Type 311 sends extra to getIssueList, and isSecurityPassed parses the reply into
		// TextHolder items.
		ScoreLiveTask task = new ScoreLiveTask(engine, 311);
		task.extra = lotteryId;
		return task;
	}

	/**
	 * 创建请求网络请求任务
	 */
	public static ScoreLiveTask newCodeTask(TransactionEngine engine,
                                            String flag, String source) {
		// Type 304 reads code and extra for getAttentionMatchList; its reply array becomes a
		// Vector of MatchInfo2 parsed with useExtra false.
		ScoreLiveTask task = new ScoreLiveTask(engine,
				304);
		task.code = flag;
		task.extra = source;
		return task;
	}

	/**
	 * Type 305 passes code, betType, extra and content to getMatchInfo, so the lottery id, target
	 * id, source and flag arrive in that order; loadMatchDetail parses the reply.
	 */
	public static ScoreLiveTask newBetTask(TransactionEngine engine,
                                           String lotteryId, String targetId, String source, String flag) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				305);
		task.code = lotteryId;
		task.betType = targetId;
		task.extra = source;
		task.content = flag;
		return task;
	}

	/**
	 * Arguments are stored crosswise: flag goes to lotteryId, lotteryId to matchDate, targetId to
	 * extra and uid to content. The 322 branch passes code, lotteryId, matchDate, extra and
	 * content, so syncMatchList receives source, flag, lotteryId, targetId and uid, in that order.
	 */
	public static ScoreLiveTask newBetTaskWithKeys(TransactionEngine engine,
                                                   String source, String flag, String lotteryId, String targetId,
                                                   String uid) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				322);
		task.code = source;
		task.lotteryId = flag;
		task.matchDate = lotteryId;
		task.extra = targetId;
		task.content = uid;
		return task;
	}
	
	/**
	 * Type 326 sends content and issueNo to getBasketballLiveMatchDetail and hands the raw reply
	 * to BasketBallMatchDetail.parse.
	 */
	public static ScoreLiveTask newDetailTask(TransactionEngine engine,
			String targetId, String uid) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				326);
		task.content = targetId;
		task.issueNo = uid;
		return task;
	}
	
	/**
	 * Type 328 uses the same two fields for syncBasketballLiveMatchDetail, and MatchScore.parse
	 * reads its reply.
	 */
	public static ScoreLiveTask newScoreTask(TransactionEngine engine,
			String lotteryId, String uid) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				328);
		task.content = lotteryId;
		task.issueNo = uid;
		return task;
	}

	/**
	 * This factory and the next three store their four arguments the same way and differ only in
	 * type. Types 306, 307, 313 and 320 call attentionMatch, cancelAttentionMatch, addGoalNotice
	 * and cancelGoalNotice, and all four replies go through the same succ check.
	 */
	public static ScoreLiveTask newOrderTask(TransactionEngine engine,
                                             String targetId, String recipient, String create, String providerId) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				306);
		task.code = targetId;
		task.betType = recipient;
		task.extra = create;
		task.content = providerId;
		return task;
	}

	public static ScoreLiveTask newSubmitTask(TransactionEngine engine,
                                              String targetId, String recipient, String create, String providerId) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				307);
		task.code = targetId;
		task.betType = recipient;
		task.extra = create;
		task.content = providerId;
		return task;
	}

	public static ScoreLiveTask newCollectTask(TransactionEngine engine,
                                               String targetId, String recipient, String create, String providerId) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				313);
		task.code = targetId;
		task.betType = recipient;
		task.extra = create;
		task.content = providerId;
		return task;
	}

	public static ScoreLiveTask newFollowTask(TransactionEngine engine,
                                              String targetId, String recipient, String create, String providerId) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				320);
		task.code = targetId;
		task.betType = recipient;
		task.extra = create;
		task.content = providerId;
		return task;
	}

	/**
	 * Type 327 sends content and option to syncBasketballLiveMatchList and parses the reply as a
	 * MatchListReply.
	 */
	public static ScoreLiveTask newNoticeTask(TransactionEngine engine,
                                              String targetId, String recipient) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				327);
		task.content = targetId;
		task.option = recipient;
		return task;
	}

	/**
	 * Type 321 sends code and issue to syncAttentionMatchList; loadOldNewLists parses the reply
	 * and skips the not-started list for this type.
	 */
	public static ScoreLiveTask newIssueTask(TransactionEngine engine, String targetId, String recipient) {
		ScoreLiveTask task = new ScoreLiveTask(engine,
				321);
		task.code = targetId;
		task.issue = recipient;
		return task;
	}

	/**
	 * Parses an object holding an issue title and a matchList array into a MatchGroup, keeping
	 * array order; a missing issue gives an empty title. useExtra is true for 324/325 and false
	 * for 310/337 and is passed straight to MatchInfo2.parseMatch.
	 */
	private void loadMatchList(String jsonData, boolean useExtra) {
		try {
			JsonObject root = new JsonObject(jsonData);
			MatchGroup group = new MatchGroup();
			group.groupTitle = root.optString(
					"issue", "");

			JsonArray list = root.optJsonArray("matchList");
			MatchInfo2[] items = new MatchInfo2[list.length()];
			Vector<MatchInfo2> container = new Vector<MatchInfo2>();
			for (int k = 0; k < items.length; k++) {
				MatchInfo2 item = MatchInfo2.parseMatch(
						(JsonObject) list.get(k), useExtra);
				container.add(item);
			}
			group.matches = container;

			postEvent(0, this.getRequestType(),
					-1, group);
		} catch (JsonException e) {
			e.printStackTrace();
			postEvent(-1, this.getRequestType(),
					-1, null);
		}
	}

	private void loadMatchDetail(String jsonData) {
		try {
			JsonObject root = new JsonObject(jsonData);
			MatchInfo2 detail = new MatchInfo2();
			detail.homeTeam = root.optString(
					"home", "");
			detail.awayTeam = root.optString(
					"away", "");
			detail.matchTime = root.optString(
					"matchTime", "");
			detail.leagueName = root.optString(
					"leagueName", "");
			// Keys are not paired with fields by name: asianHome, asianRangqiu, asianAway and
			// eurWin fill extraA to extraD, and eurDraw and eurLost fill hostHalfScore and
			// guestHalfScore.
			detail.extraA = root.optString(
					"asianHome", "");
			detail.extraB = root.optString(
					"asianRangqiu", "");
			detail.extraC = root.optString(
					"asianAway", "");
			detail.extraD = root.optString(
					"eurWin", "");
			detail.hostHalfScore = root.optString(
					"eurDraw", "");
			detail.guestHalfScore = root.optString(
					"eurLost", "");
			detail.homeScore = root.optString(
					"scoreHost", "");
			detail.awayScore = root.optString(
					"awayHost", "");
			detail.spWin = root.optString("spWin", "");
			detail.spEqual = root.optString("spEqual",
					"");
			detail.spLose = root.optString("spLose",
					"");
			detail.attentionFlag = root.optString(
					"isAttention", "");

			JsonArray hostEventList = root.optJsonArray("homeMsgList");
			// If homeMsgList is absent, hostEvents is left unassigned rather than set to an empty
			// array; awayMsgList below works the same way.
			if (hostEventList != null) {
				detail.hostEvents = new MatchEvent[hostEventList.length()];
				for (int j = 0; j < detail.hostEvents.length; j++) {
					JsonObject eventObj = (JsonObject) hostEventList.get(j);
					MatchEvent event = MatchEvent
							.parseEvent(eventObj);
					detail.hostEvents[j] = event;
				}
			}
			JsonArray guestEventList = root.optJsonArray("awayMsgList");
			if (guestEventList != null) {
				detail.guestEvents = new MatchEvent[guestEventList.length()];
				for (int k = 0; k < detail.guestEvents.length; k++) {
					JsonObject eventObj = (JsonObject) guestEventList.get(k);
					MatchEvent event = MatchEvent
							.parseEvent(eventObj);

					detail.guestEvents[k] = event;
				}
			}
			// Unlike the fields above, these two use getString with no default, so any
			// JsonException it raises goes to the catch and posts -1 instead of the detail.
			detail.lotteryId = root.getString("lotteryId");
			detail.goalNotice = root.getString("isGoalNotice");
			postEvent(0, getRequestType(),
					-1, detail);
		} catch (JsonException e) {
			e.printStackTrace();
			postEvent(-1, this.getRequestType(),
					-1, null);
		}
	}

	/**
	 * Each entry's text is its issue, or empty when that key is absent; the default text is set
	 * only when firstDate is present.
	 */
	private void isSecurityPassed(String jsonData) {
		try {
			JsonArray jsonArray = new JsonArray(jsonData);
			int length = jsonArray.length();
			ArrayList<TextHolder> itemList = new ArrayList<TextHolder>();
			for (int k = 0; k < length; k++) {
				JsonObject jsonObject = (JsonObject) jsonArray
						.get(k);
				TextHolder item = new TextHolder();
				item.setText(jsonObject.optString("issue",""));
				if(jsonObject.has("firstDate")){
					item.setDefaultText(jsonObject.getString("firstDate"));
				}
				itemList.add(item);
			}
			postEvent(0, this.getRequestType(),
					-1, itemList);
		} catch (JsonException e) {
			e.printStackTrace();
			postEvent(-1, this.getRequestType(),
					-1, null);
		}
	}

	/**
	 * Used for type 308: logo, name, id, matchNum and issue go into odds1 to odds4 and oddsLabel,
	 * in that order, each defaulting to empty.
	 */
	private void loadLogoList(String jsonData) {
		try {
			JsonArray jsonArray = new JsonArray(jsonData);
			OddsInfo[] list = new OddsInfo[jsonArray
					.length()];
			for (int k = 0; k < list.length; k++) {
				JsonObject jsonObject = (JsonObject) jsonArray.get(k);
				OddsInfo item = new OddsInfo();
				item.odds1 = jsonObject.optString("logo",
						"");
				item.odds2 = jsonObject.optString("name", "");
				item.odds3 = jsonObject.optString("id", "");
				item.odds4 = jsonObject.optString("matchNum",
						"");
				item.oddsLabel = jsonObject.optString("issue",
						"");
				list[k] = item;
			}
			postEvent(0, this.getRequestType(),
					-1, list);
		} catch (JsonException e) {
			e.printStackTrace();
			postEvent(-1, this.getRequestType(),
					-1, null);
		}
	}

	/**
	 * Used for type 309: the same five keys as loadLogoList go into DrawInfo, with logo in issue,
	 * name in drawNumber, id in drawDate, matchNum in prize and issue in winners.
	 */
	private void loadTeamList(String jsonData) {
		try {
			JsonArray jsonArray = new JsonArray(jsonData);
			DrawInfo[] list = new DrawInfo[jsonArray.length()];
			for (int k = 0; k < list.length; k++) {
				JsonObject jsonObject = (JsonObject) jsonArray.get(k);
				DrawInfo item = new DrawInfo();
				item.issue = jsonObject.optString("logo", "");
				item.drawNumber = jsonObject.optString("name", "");
				item.drawDate = jsonObject.optString("id", "");
				item.prize = jsonObject.optString("matchNum", "");
				item.winners = jsonObject.optString("issue", "");
				list[k] = item;
			}
			postEvent(0, this.getRequestType(),
					-1, list);
		} catch (JsonException e) {
			e.printStackTrace();
			postEvent(-1, this.getRequestType(),
					-1, null);
		}
	}

	/**
	 * Builds one TabLists from up to three arrays for types 321 and 322. oldList entries are
	 * copied field by field, and newList entries go through parseMatch with useExtra false. An
	 * absent array leaves its list untouched, and a TabLists is posted even when every array is
	 * missing.
	 */
	private void loadOldNewLists(String jsonData) {
		try {
			JsonObject jsonObject = new JsonObject(jsonData);
			TabLists tabList = new TabLists();
			JsonArray jsonArray = jsonObject.optJsonArray("oldList");
			if (jsonArray != null) {
				MatchInfo2[] list = new MatchInfo2[jsonArray.length()];
				tabList.primaryList = new Vector<MatchInfo2>();
				for (int k = 0; k < list.length; k++) {
					JsonObject jsonObject2 = (JsonObject) jsonArray.get(k);
					MatchInfo2 item = new MatchInfo2();
					item.guessResult = jsonObject2.optString("caiguo", "");
					item.homeScore = jsonObject2.optString("scoreHost", "");
					item.awayScore = jsonObject2.optString("awayHost", "");
					item.status = jsonObject2.optString("status", "");
					item.matchId = jsonObject2.optString("matchId", "");
					item.startTime = jsonObject2.optString("start", "");
					item.lotteryId = jsonObject2.optString("lotteryId", "");
					tabList.primaryList.add(item);
				}
			}
			JsonArray jsonArray2 = jsonObject.optJsonArray("newList");
			if (jsonArray2 != null) {
				MatchInfo2[] list = new MatchInfo2[jsonArray2.length()];
				tabList.secondaryList = new Vector<MatchInfo2>();
				for (int k = 0; k < list.length; k++) {
					JsonObject jsonObject2 = (JsonObject) jsonArray2.get(k);
					MatchInfo2 item = MatchInfo2.parseMatch(jsonObject2, false);
					tabList.secondaryList.add(item);
				}
			}
			// only the combined request carries the list of matches not yet started
			if (this.getRequestType() == 322) {
				JsonArray jsonArray3 = jsonObject.optJsonArray("noStartList");
				if (jsonArray3 != null) {
					MatchInfo2[] list = new MatchInfo2[jsonArray3.length()];
					tabList.tertiaryList = new Vector<MatchInfo2>();
					for (int i = 0; i < list.length; i++) {
						JsonObject jsonObject3 = (JsonObject) jsonArray3.get(i);
						MatchInfo2 item = new MatchInfo2();
						item.guessResult = jsonObject3.optString("caiguo", "");
						item.homeScore = jsonObject3.optString("scoreHost", "");
						item.awayScore = jsonObject3.optString("awayHost", "");
						item.status = jsonObject3.optString("status", "");
						item.matchId = jsonObject3.optString("matchId", "");
						item.startTime = jsonObject3.optString("start", "");
						item.lotteryId = jsonObject3.optString("lotteryId", "");
						tabList.tertiaryList.add(item);
					}
				}
			}
			postEvent(0, this.getRequestType(), -1, tabList);
		} catch (JsonException e) {
			e.printStackTrace();
			postEvent(-1, this.getRequestType(), -1, null);
		}
	}

	@Override
	public final void sendRequest() {
		final int action = this.getRequestType();
		LotteryApiClient.getInstance();
		HttpRequest httpGet = null;
		// Pairs such as 304/336, 324/325 and 310/337 build the same request from the same fields.
		// A type not listed here, such as 81, leaves httpGet null, and nothing reaches
		// notifyListener.
		switch (action) {
			case 311: {
				httpGet = LotteryApiClient.getIssueList(extra);
				break;
			}

			case 309:
				httpGet = LotteryApiClient.getLotteryTypeList();
				break;
			case 305:
				httpGet = LotteryApiClient.getMatchInfo(code, betType, extra, content);
				break;
			case 313:
				httpGet = LotteryApiClient.addGoalNotice(code, betType, extra, content);
				break;
			case 306:
				httpGet = LotteryApiClient.attentionMatch(
						code, betType, extra, content);
				break;
			case 307:
				httpGet = LotteryApiClient.cancelAttentionMatch(code, betType, extra, content);
				break;
			case 308:
				httpGet = LotteryApiClient.getLeagueList();
				break;
			case 304:
			case 336:
				httpGet = LotteryApiClient.getAttentionMatchList(code, extra);
				break;
			case 324:
			case 325:
				httpGet = LotteryApiClient.
						getBasketballLiveMatchList(content, pageNo, pageSize);
				break;
			case 310:
			case 337:
				httpGet = LotteryApiClient.
						getMatchListByLotteryType(code, extra, content, pageNo, pageSize);
				break;
			case 320:
				httpGet = LotteryApiClient
						.cancelGoalNotice(code, betType, extra, content);
				break;
			case 326:
				httpGet = LotteryApiClient.getBasketballLiveMatchDetail(content, issueNo);
				break;
			case 321:
				httpGet = LotteryApiClient.syncAttentionMatchList(code, issue);
				break;
			case 322:
				httpGet = LotteryApiClient.syncMatchList(code, lotteryId, matchDate, extra,content);
				break;
			case 327:
				httpGet = LotteryApiClient.syncBasketballLiveMatchList(content, option);
				break;
			case 328:
				httpGet = LotteryApiClient.syncBasketballLiveMatchDetail(content, issueNo);
				break;
		}
		if (httpGet != null) {
			this.notifyListener(httpGet);
		}
	}

	@Override
	public final void onStatus(int status) {
		postAlert(status, this.getRequestType(), -1, null);
	}

	@Override
	public final void onError(Exception error) {
	}

	@Override
	public final void handleResponse(String content) {
		// Every raw reply is written to the debug log under the ScoreLiveTask tag before it is
		// dispatched.
		FileLogger.logDebug("ScoreLiveTask", content);
		final int transType = this.getRequestType();
		switch (transType) {
			case 304:
			case 336: {
				try {
					// The 304/336 reply is a bare array; each element becomes a MatchInfo2 in
					// order, so an empty array posts an empty Vector.
					JsonArray array = new JsonArray(content);
					MatchInfo2[] models = new MatchInfo2[array
							.length()];
					Vector<MatchInfo2> list = new Vector<MatchInfo2>();

					for (int k = 0; k < models.length; k++) {
						JsonObject json = (JsonObject) array.get(k);
						MatchInfo2 model = MatchInfo2
								.parseMatch(json, false);
						list.add(model);
					}
					postEvent(0, getRequestType(),
							-1, list);
				} catch (JsonException e) {
					e.printStackTrace();
					postEvent(-1, this
							.getRequestType(), -1, null);
				}
				break;
			}

			case 324:
			case 325: {
				this.loadMatchList(content, true);
				break;
			}
			case 310:
			case 337: {
				this.loadMatchList(content, false);
				break;
			}
			case 305: {
				this.loadMatchDetail(content);
				break;
			}
			case 308: {
				this.loadLogoList(content);
				break;
			}
			case 309: {
				this.loadTeamList(content);
				break;
			}
			case 321: {
				this.loadOldNewLists(content);
				break;
			}
			case 311: {
				this.isSecurityPassed(content);
				break;
			}
			case 306:
			case 307:
			case 313:
			case 320:{
				// the reply is either a JSON object with a "result" field or the plain text "succ"
				if (content.charAt(0) == '{') {
					// For example, {"result":"succ"} posts event 0 and {"result":"fail"} posts a
					// -1 alert; any exception while parsing is only printed, and neither an event
					// nor an alert follows.
					try {
						JsonObject root = new JsonObject(content);
						if (root.getString("result").equals("succ"))
							postEvent(0, this.getRequestType(), -1, null);
						else
							postAlert(-1, this.getRequestType(), -1, null);
					}
					catch (Exception err) {err.printStackTrace();}
				}
				else {
					// A plain-text reply must equal succ exactly, so trailing whitespace or
					// different case gives the -1 alert.
					if (content.equals("succ"))
						postEvent(0, this.getRequestType(),
							-1, null);
					else
						postAlert(-1, this
								.getRequestType(), -1,
								null);
				}
				break;
			}
			case 322:
				this.loadOldNewLists(content);
				break;
			case 327:{
				// Replies to 327, 328 and 326 are handed whole to the model parsers and posted
				// with status 0, with no JSON error handling in this class.
				MatchListReply reply = MatchListReply.parse(content);
				postEvent(0, this.getRequestType(),
						-1, reply);
				break;
			}
			case 328:{
				MatchScore score = MatchScore.parse(content);
				postEvent(0, this.getRequestType(),-1, score);
				break;
			}
			case 326: {
				BasketBallMatchDetail detail = BasketBallMatchDetail
						.parse(content);
				postEvent(0, this.getRequestType(),
						-1, detail);
				break;
			}
		}
	}

}
