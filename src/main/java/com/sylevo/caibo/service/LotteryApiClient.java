/*
 * Builds one form-encoded POST for each server action. Every public method passes the action name
 * and alternating field names and values to post. post joins them into an
 * application/x-www-form-urlencoded body, with each name and value encoded by appendField, and
 * targets serverHost plus the action. Values are turned into text with String.valueOf, and null
 * becomes an empty value. A Map value is expanded into its own entries, and the name that goes
 * with it is dropped. Only uploadGroupPic does work of its own before posting, reading a file into
 * base64.
 */
package com.sylevo.caibo.service;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import android.util.Base64;

import com.sylevo.caibo.request.BasicRequest;
import com.sylevo.caibo.request.ExtraRequest;
import com.sylevo.net.request.Request809;
import com.sylevo.protocol.ProtocolPacketBuilder;
import com.zentarex.util.http.HttpRequest;

/**
 * The server's form API: one method per request. Each builds a POST of UTF-8 form fields to the
 * server address plus the method's name; the tasks hand the request to their engine and parse the
 * text that comes back. A Map argument is sent as its own fields.
 */
public final class LotteryApiClient {
	/**
	 * Created on the first getInstance call; every request method is static, so the instance
	 * carries no state.
	 */
	private static LotteryApiClient instance;

	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static LotteryApiClient getInstance() {
		if (instance == null) {
			instance = new LotteryApiClient();
		}
		return instance;
	}

	/** names and values alternate in fields. */
	static HttpRequest post(String action, Object... fields) {
		StringBuilder form = new StringBuilder();
		// i + 1 < length stops before a trailing name that has no value, so an odd count drops the
		// last name; with no fields the loop never runs.
		for (int i = 0; i + 1 < fields.length; i += 2) {
			// A Map is expanded entry by entry in its iterator's order, and the paired name, such
			// as "params", is not sent. A null Map fails the instanceof test and is sent as the
			// name with an empty value.
			if (fields[i + 1] instanceof Map) {
				Iterator it = ((Map) fields[i + 1]).entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry e = (Map.Entry) it.next();
					// Keys go through String.valueOf, so a null key is sent as "null".
					appendField(form, String.valueOf(e.getKey()), e.getValue());
				}
			} else {
				// Names have to be Strings; any other type throws ClassCastException here.
				appendField(form, (String) fields[i], fields[i + 1]);
			}
		}
		HttpRequest request;
		try {
			// No separator is inserted, so serverHost has to end where an action name can follow
			// directly. The body is the UTF-8 bytes of the form.
			request = new HttpRequest(ProtocolPacketBuilder.serverHost + action, form.toString().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a charset that every Java platform must support, so this branch is not
			// expected to run.
			throw new IllegalStateException(e);
		}
		// The header tells the server that the body is form fields in UTF-8, which matches how
		// appendField encoded them.
		request.addHeader("Content-type", "application/x-www-form-urlencoded; charset=UTF-8");
		return request;
	}

	private static void appendField(StringBuilder form, String name, Object value) {
		// "&" goes only between fields, so the first field starts the body directly.
		if (form.length() > 0)
			form.append('&');
		try {
			// Both name and value are percent-encoded in UTF-8: "a b" becomes a+b, "&" becomes
			// %26, "=" becomes %3D and "中" becomes %E4%B8%AD, so values can never split or merge
			// fields.
			form.append(URLEncoder.encode(name, "UTF-8")).append('=')
					.append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/** ServiceTask 774 */
	public static HttpRequest activateAdminAccount(String phone, String name, String password) {
		// Fields go out in argument order; a name of "a b" is sent as name=a+b.
		return post("activateAdminAccount", "phone", phone, "name", name, "password", password);
	}

	/** ServiceTask 816 */
	public static HttpRequest activateSignUpFlag(String orderId) {
		// A single field; an orderId of "A&1" is sent as orderId=A%261.
		return post("activateSignUpFlag", "orderId", orderId);
	}

	/** ScoreLiveTask 313 */
	public static HttpRequest addGoalNotice(String code, String betType, String extra, String content) {
		// The same four fields, in the same order, as attentionMatch, cancelAttentionMatch,
		// cancelGoalNotice and getMatchInfo; only the action differs.
		return post("addGoalNotice", "code", code, "betType", betType, "extra", extra, "content", content);
	}

	/** ScoreLiveTask 306 */
	public static HttpRequest attentionMatch(String code, String betType, String extra, String content) {
		// A null extra is still sent, as extra= with an empty value.
		return post("attentionMatch", "code", code, "betType", betType, "extra", extra, "content", content);
	}

	/** LotteryRequest 379 */
	public static HttpRequest buyPkLottery(String userId, String orderId, String token, String channel) {
		// Nothing is checked here, so an empty token reaches the server as token=.
		return post("buyPkLottery", "userId", userId, "orderId", orderId, "token", token, "channel", channel);
	}

	/** BetTask 136 */
	public static HttpRequest cancelAttention(String accountId, String token) {
		// accountId then token, the same pair as saveAttention, checkBlackUser, deleteBlackUser,
		// saveBlackUser and getRelation.
		return post("cancelAttention", "accountId", accountId, "token", token);
	}

	/** ScoreLiveTask 307 */
	public static HttpRequest cancelAttentionMatch(String code, String betType, String extra, String content) {
		// The same fields as attentionMatch; the server tells the two apart only by the action
		// name.
		return post("cancelAttentionMatch", "code", code, "betType", betType, "extra", extra, "content", content);
	}

	/** ScoreLiveTask 320 */
	public static HttpRequest cancelGoalNotice(String code, String betType, String extra, String content) {
		// Pairs with addGoalNotice and sends the same field list.
		return post("cancelGoalNotice", "code", code, "betType", betType, "extra", extra, "content", content);
	}

	/** RequestTask 785 */
	public static HttpRequest cancelPushTopVoice(String issueNo, String matchNo, String matchTime) {
		// The same fields as pushTopVoice; a matchTime of "20:30" goes out as 20%3A30.
		return post("cancelPushTopVoice", "issueNo", issueNo, "matchNo", matchNo, "matchTime", matchTime);
	}

	/** ServiceTask 772 */
	public static HttpRequest checkAdminAccount(String phone, String name, String password) {
		// The same phone, name and password triple as activateAdminAccount, getLotteryOrderInfo
		// and getUserInfoByAdmin.
		return post("checkAdminAccount", "phone", phone, "name", name, "password", password);
	}

	/** BetTask 146 */
	public static HttpRequest checkBlackUser(String accountId, String token) {
		// Two fields, for example accountId=5&token=t.
		return post("checkBlackUser", "accountId", accountId, "token", token);
	}

	/** TopicTask 409 */
	public static HttpRequest checkCustomerService(String userId) {
		// One field; the answer to this request is what RangeData holds.
		return post("checkCustomerService", "userId", userId);
	}

	/** ServiceTask 257 */
	public static HttpRequest checkNewMessage(String tmptoken) {
		// A single tmptoken field; null becomes tmptoken=.
		return post("checkNewMessage", "tmptoken", tmptoken);
	}

	/** LotteryTask 412 */
	public static HttpRequest checkSendLotteryMoney(String prompt) {
		// Sends only prompt, while sendLotteryMoney sends the same prompt after bankCode.
		return post("checkSendLotteryMoney", "prompt", prompt);
	}

	/** ServiceTask */
	public static HttpRequest checkUpdate(String gameCode, String ticket) {
		// gameCode then ticket, each sent as given.
		return post("checkUpdate", "gameCode", gameCode, "ticket", ticket);
	}

	/** TopicTask 68 */
	public static HttpRequest collectTheme(String userId, String account, String category) {
		// deleteCollectionTheme sends the same userId and account but no category.
		return post("collectTheme", "userId", userId, "account", account, "category", category);
	}

	/** BetTask 144 */
	public static HttpRequest deleteBlackUser(String accountId, String token) {
		// The same two fields as saveBlackUser, which it reverses.
		return post("deleteBlackUser", "accountId", accountId, "token", token);
	}

	/** TopicTask 69 */
	public static HttpRequest deleteCollectionTheme(String userId, String account) {
		// Reverses collectTheme with userId and account.
		return post("deleteCollectionTheme", "userId", userId, "account", account);
	}

	/** TopicTask 405 */
	public static HttpRequest deleteComment(String userId, String target) {
		// userId then target.
		return post("deleteComment", "userId", userId, "target", target);
	}

	/** TopicTask 289 */
	public static HttpRequest deleteTopic(String userId, String extraId) {
		// userId then extraId.
		return post("deleteTopic", "userId", userId, "extraId", extraId);
	}

	/** LoginTask */
	public static HttpRequest deleteUnionUserShare(String startDate, String endDate) {
		// The dates are passed as given; no format is checked or imposed here, and the same holds
		// for keepUser.
		return post("deleteUnionUserShare", "startDate", startDate, "endDate", endDate);
	}

	/** ServiceTask 102 */
	public static HttpRequest deleteUserTopicById(String tmptoken, String pageUrl) {
		// A pageUrl containing "/" or ":" goes out as %2F and %3A.
		return post("deleteUserTopicById", "tmptoken", tmptoken, "pageUrl", pageUrl);
	}

	/** TopicTask 65 */
	public static HttpRequest deleteUsersMailList(String userId, String subKey) {
		// userId then subKey, the same subKey that getUsersMailList sends.
		return post("deleteUsersMailList", "userId", userId, "subKey", subKey);
	}

	/** UserTask 357 */
	public static HttpRequest downAppById(String issue, String password, String nonce, String signature) {
		// nonce and signature are sent as given; nothing in this class signs them.
		return post("downAppById", "issue", issue, "password", password, "nonce", nonce, "signature", signature);
	}

	/** LoginTask */
	public static HttpRequest findUserForPasswordRecovery(String nickname, String email) {
		return post("findUserForPasswordRecovery", "nickname", nickname, "email", email);
	}

	/** LotteryTask 832 */
	public static HttpRequest getActiveWindow(String orderId) {
		// A single orderId field.
		return post("getActiveWindow", "orderId", orderId);
	}

	/** TopicTask 408 */
	public static HttpRequest getActivityList(int page, int pageSize) {
		// The ints are written in decimal: (1, 20) posts page=1&pageSize=20.
		return post("getActivityList", "page", page, "pageSize", pageSize);
	}

	/** RequestTask 804 */
	public static HttpRequest getAllHotStars() {
		// With no fields the body is zero bytes; only the action and the header go out.
		return post("getAllHotStars");
	}

	/** UserTask 356 */
	public static HttpRequest getAppInfoById(String issue, String password) {
		// issue then password.
		return post("getAppInfoById", "issue", issue, "password", password);
	}

	/** UserTask 360 */
	public static HttpRequest getAppInfoList(String issue, String detail) {
		// issue then detail.
		return post("getAppInfoList", "issue", issue, "detail", detail);
	}

	/** TopicTask 22 */
	public static HttpRequest getAtmeTopicList(String userId, int page, int pageSize) {
		// ("u1", 2, 10) posts userId=u1&page=2&pageSize=10.
		return post("getAtmeTopicList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** ScoreLiveTask 336 */
	public static HttpRequest getAttentionMatchList(String code, String extra) {
		// code then extra.
		return post("getAttentionMatchList", "code", code, "extra", extra);
	}

	/** UserTask2 118 */
	public static HttpRequest getAuthentication(String phone, String code, String cardNo) {
		// phone, code and cardNo, in that order.
		return post("getAuthentication", "phone", phone, "code", code, "cardNo", cardNo);
	}

	/** TopicTask 72 */
	public static HttpRequest getAutoResponseList(int index) {
		// index is sent in decimal with no bounds check; 0 gives index=0.
		return post("getAutoResponseList", "index", index);
	}

	/** LotteryRequest 368 */
	public static HttpRequest getAwardRank(String issueNo) {
		// A single issueNo field.
		return post("getAwardRank", "issueNo", issueNo);
	}

	/** ScoreLiveTask 326 */
	public static HttpRequest getBasketballLiveMatchDetail(String content, String issueNo) {
		// The same content and issueNo as syncBasketballLiveMatchDetail.
		return post("getBasketballLiveMatchDetail", "content", content, "issueNo", issueNo);
	}

	/** ScoreLiveTask 325 */
	public static HttpRequest getBasketballLiveMatchList(String content, int pageNo, int pageSize) {
		// The paging names here are pageNo and pageSize, not page, as in
		// getMatchListByLotteryType, searchTopicList and searchUserList.
		return post("getBasketballLiveMatchList", "content", content, "pageNo", pageNo, "pageSize", pageSize);
	}

	/** LotteryTask 414 */
	public static HttpRequest getBasketballPlayDetail(String issueNo) {
		// A single issueNo field.
		return post("getBasketballPlayDetail", "issueNo", issueNo);
	}

	/** LotteryTask 415 */
	public static HttpRequest getBasketballPlayRanking(String issueNo) {
		// The answer to this request is the one StandingsData.parse reads.
		return post("getBasketballPlayRanking", "issueNo", issueNo);
	}

	/** RequestTask 389 */
	public static HttpRequest getBfyc(String gameId) {
		// A single gameId, the same field that the three refresh*Odds requests send.
		return post("getBfyc", "gameId", gameId);
	}

	/** LotteryTask */
	public static HttpRequest getBfycMain(String string) {
		// The field is named "string" on the wire.
		return post("getBfycMain", "string", string);
	}

	/** BetTask 134 */
	public static HttpRequest getBlackUserList(String accountId, int page, int pageSize) {
		// accountId then the two paging ints.
		return post("getBlackUserList", "accountId", accountId, "page", page, "pageSize", pageSize);
	}

	/** ServiceTask 818 */
	public static HttpRequest getBonusByFlag(String orderId, String pageToken) {
		// orderId then pageToken.
		return post("getBonusByFlag", "orderId", orderId, "pageToken", pageToken);
	}

	/** TopicTask 40 */
	public static HttpRequest getCategoryTopicList(String userId, String category, int page, int pageSize) {
		// Four fields; category goes between userId and page.
		return post("getCategoryTopicList", "userId", userId, "category", category, "page", page, "pageSize", pageSize);
	}

	/** TopicTask 32 */
	public static HttpRequest getCommentList(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getCommentList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** LotteryTask */
	public static HttpRequest getDescription(String issue) {
		// A single issue field.
		return post("getDescription", "issue", issue);
	}

	/** LotteryTask 410 */
	public static HttpRequest getElevenSelectedFive(String lotteryNo, int count, String sequence) {
		// ("x", 30, "1") posts lotteryNo=x&count=30&sequence=1.
		return post("getElevenSelectedFive", "lotteryNo", lotteryNo, "count", count, "sequence", sequence);
	}

	/** TopicTask 48 */
	public static HttpRequest getFavoriteYtTopicList(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getFavoriteYtTopicList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** ServiceTask 817 */
	public static HttpRequest getFlagItem(String orderId) {
		// A single orderId field.
		return post("getFlagItem", "orderId", orderId);
	}

	/** TopicTask 288 */
	public static HttpRequest getGroupList(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getGroupList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** RequestTask 404 */
	public static HttpRequest getHotStarByLottery(String startKey, String endKey) {
		// startKey then endKey, sent as given.
		return post("getHotStarByLottery", "startKey", startKey, "endKey", endKey);
	}

	/** RequestTask 805 */
	public static HttpRequest getHotStarRecentDaily() {
		// No fields and an empty body.
		return post("getHotStarRecentDaily");
	}

	/** RequestTask 387 */
	public static HttpRequest getHotStarsByCategory() {
		// No fields and an empty body.
		return post("getHotStarsByCategory");
	}

	/** RequestTask 384 */
	public static HttpRequest getHotThemes() {
		// No fields and an empty body.
		return post("getHotThemes");
	}

	/** TopicTask 50 */
	public static HttpRequest getHotYtTopicList(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getHotYtTopicList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** ServiceTask 290 */
	public static HttpRequest getInquiryHistory(String tmptoken, String content) {
		// tmptoken then content.
		return post("getInquiryHistory", "tmptoken", tmptoken, "content", content);
	}

	/** RequestTask 385 */
	public static HttpRequest getIssueInfo() {
		// No fields; MatchInfo describes how the entries of the answer are read.
		return post("getIssueInfo");
	}

	/** ScoreLiveTask 311 */
	public static HttpRequest getIssueList(String extra) {
		// A single extra field.
		return post("getIssueList", "extra", extra);
	}

	/** LotteryTask 411 */
	public static HttpRequest getK3Lottery(String lotteryNo, int count) {
		// count goes out in decimal after lotteryNo.
		return post("getK3Lottery", "lotteryNo", lotteryNo, "count", count);
	}

	/** TopicTask 362 */
	public static HttpRequest getKjTopicList(String scope, String userId, int page, int pageSize) {
		// scope comes before userId in the body.
		return post("getKjTopicList", "scope", scope, "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** LotteryTask 512 */
	public static HttpRequest getKlsf(Map params) {
		// The Map's own entries become the fields, so {issue=1, type=2}, in iteration order, posts
		// issue=1&type=2.
		return post("getKlsf", "params", params);
	}

	/** LotteryTask 801 */
	public static HttpRequest getKlsfByParams(Map params) {
		// Map expansion as in getKlsf.
		return post("getKlsfByParams", "params", params);
	}

	/** LotteryTask 803 */
	public static HttpRequest getKlsfPost(Map params) {
		// Map expansion as in getKlsf.
		return post("getKlsfPost", "params", params);
	}

	/** TopicTask 19 */
	public static HttpRequest getLatestPushMessageList(String userId, int pageSize, String filter) {
		// pageSize goes before filter.
		return post("getLatestPushMessageList", "userId", userId, "pageSize", pageSize, "filter", filter);
	}

	/** ScoreLiveTask 308 */
	public static HttpRequest getLeagueList() {
		// No fields; the answer to this request fills OddsInfo.
		return post("getLeagueList");
	}

	/** LotteryTask */
	public static HttpRequest getLeagueSchedule(String string1, String string2, String string3, String string4) {
		// The fields are named string1 to string4 on the wire.
		return post("getLeagueSchedule", "string1", string1, "string2", string2, "string3", string3, "string4", string4);
	}

	/** LotteryTask 790 */
	public static HttpRequest getLiveMatchListById(String issueNo, String period, String type) {
		// issueNo, period and type.
		return post("getLiveMatchListById", "issueNo", issueNo, "period", period, "type", type);
	}

	/** LotteryTask 353 */
	public static HttpRequest getLotteryDetails(String period, String type, String bet, int count, int pageSize, String extra) {
		// Six fields with two ints between them; LotteryResult.parse reads the answer.
		return post("getLotteryDetails", "period", period, "type", type, "bet", bet, "count", count, "pageSize", pageSize, "extra", extra);
	}

	/** LotteryTask 352 */
	public static HttpRequest getLotteryHallNewest() {
		// No fields; DrawGroup entries come from the answer.
		return post("getLotteryHallNewest");
	}

	/** ServiceTask 773 */
	public static HttpRequest getLotteryOrderInfo(String phone, String name, String password) {
		// The phone, name and password triple.
		return post("getLotteryOrderInfo", "phone", phone, "name", name, "password", password);
	}

	/** RequestTask 786 */
	public static HttpRequest getLotteryResultDetail(String matchType, String oddsKey) {
		// matchType then oddsKey.
		return post("getLotteryResultDetail", "matchType", matchType, "oddsKey", oddsKey);
	}

	/** ScoreLiveTask 309 */
	public static HttpRequest getLotteryTypeList() {
		// No fields; the answer fills DrawInfo.
		return post("getLotteryTypeList");
	}

	/** LotteryTask */
	public static HttpRequest getLtmllsdkOnOff() {
		// No fields and an empty body.
		return post("getLtmllsdkOnOff");
	}

	/** BetTask 148 */
	public static HttpRequest getMailList(String accountId, int page, int pageSize) {
		// accountId then page and pageSize.
		return post("getMailList", "accountId", accountId, "page", page, "pageSize", pageSize);
	}

	/** ScoreLiveTask 305 */
	public static HttpRequest getMatchInfo(String code, String betType, String extra, String content) {
		// The same four fields as attentionMatch.
		return post("getMatchInfo", "code", code, "betType", betType, "extra", extra, "content", content);
	}

	/** ScoreLiveTask 337 */
	public static HttpRequest getMatchListByLotteryType(String code, String extra, String content, int pageNo, int pageSize) {
		// pageNo and pageSize follow the three strings.
		return post("getMatchListByLotteryType", "code", code, "extra", extra, "content", content, "pageNo", pageNo, "pageSize", pageSize);
	}

	/** BetTask 132 */
	public static HttpRequest getMyAttenList(String accountId, String issue, int page, int pageSize) {
		// issue goes between accountId and the paging ints.
		return post("getMyAttenList", "accountId", accountId, "issue", issue, "page", page, "pageSize", pageSize);
	}

	/** BetTask 130 */
	public static HttpRequest getMyFansList(String accountId, String issue, int page, int pageSize) {
		// The same layout as getMyAttenList.
		return post("getMyFansList", "accountId", accountId, "issue", issue, "page", page, "pageSize", pageSize);
	}

	/** LotteryRequest 373 */
	public static HttpRequest getMyPkBetRecord(String orderId, String playType) {
		// The FirstPage variant leaves out playType.
		return post("getMyPkBetRecord", "orderId", orderId, "playType", playType);
	}

	/** LotteryRequest 372 */
	public static HttpRequest getMyPkBetRecordFirstPage(String orderId) {
		// Only orderId.
		return post("getMyPkBetRecordFirstPage", "orderId", orderId);
	}

	/** TopicTask 24 */
	public static HttpRequest getNewMailList(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getNewMailList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** LotteryTask */
	public static HttpRequest getOddsCenter(String issue) {
		// A single issue field.
		return post("getOddsCenter", "issue", issue);
	}

	/** LotteryRequest 376 */
	public static HttpRequest getOrderDetail(String leagueId) {
		// A single leagueId field.
		return post("getOrderDetail", "leagueId", leagueId);
	}

	/** TopicTask 57 */
	public static HttpRequest getOtherYtTopicList(String userId, String state, int page, int pageSize) {
		// state goes before the paging ints.
		return post("getOtherYtTopicList", "userId", userId, "state", state, "page", page, "pageSize", pageSize);
	}

	/** LoginTask */
	public static HttpRequest getPasswordRecoveryCode(String uuid, String mobile) {
		// uuid then mobile.
		return post("getPasswordRecoveryCode", "uuid", uuid, "mobile", mobile);
	}

	/** LotteryRequest 371 */
	public static HttpRequest getPkBetRecord(String issueCode, String playType) {
		// issueCode then playType.
		return post("getPkBetRecord", "issueCode", issueCode, "playType", playType);
	}

	/** LotteryRequest 370 */
	public static HttpRequest getPkBetRecordFirstPage(String issueCode) {
		// issueCode only.
		return post("getPkBetRecordFirstPage", "issueCode", issueCode);
	}

	/** LotteryRequest 375 */
	public static HttpRequest getPkGuoguan(String issueOther, String playType) {
		// issueOther then playType.
		return post("getPkGuoguan", "issueOther", issueOther, "playType", playType);
	}

	/** LotteryRequest 374 */
	public static HttpRequest getPkGuoguanFirstPage(String issueOther) {
		// issueOther only.
		return post("getPkGuoguanFirstPage", "issueOther", issueOther);
	}

	/** LotteryRequest 369 */
	public static HttpRequest getPkIssueList(String queryKey) {
		// A single queryKey field.
		return post("getPkIssueList", "queryKey", queryKey);
	}

	/** LotteryRequest 378 */
	public static HttpRequest getPkMatchInfo(String scheduleId) {
		// A single scheduleId field.
		return post("getPkMatchInfo", "scheduleId", scheduleId);
	}

	/** LotteryTask */
	public static HttpRequest getPointsRanking(String string) {
		// The field is named "string".
		return post("getPointsRanking", "string", string);
	}

	/** ServiceTask 819 */
	public static HttpRequest getPrizeWinnerList(int pageIndex, int pageSize) {
		// Paging here uses pageIndex, not page.
		return post("getPrizeWinnerList", "pageIndex", pageIndex, "pageSize", pageSize);
	}

	/** TopicTask 17, TopicTask 18 */
	public static HttpRequest getPushMessageList(String userId, int arg1, int pageSize, String filter) {
		// The second value is sent under the name arg1.
		return post("getPushMessageList", "userId", userId, "arg1", arg1, "pageSize", pageSize, "filter", filter);
	}

	/** ServiceTask 364 */
	public static HttpRequest getPushStatus(String userId) {
		// A single userId; setPushStatus writes what this reads.
		return post("getPushStatus", "userId", userId);
	}

	/** BetTask 145 */
	public static HttpRequest getRelation(String accountId, String token) {
		// accountId then token.
		return post("getRelation", "accountId", accountId, "token", token);
	}

	/** LotteryTask */
	public static HttpRequest getServiceData(Request809 request) {
		// Seven fields of the request in a fixed order; a null request throws NullPointerException
		// before post runs.
		return post("getServiceData", "authType", request.authType, "parameterOne", request.parameterOne,
				"parameterTwo", request.parameterTwo, "parameterThree", request.parameterThree, "parameterFour",
				request.parameterFour, "parameterFive", request.parameterFive, "extraParameter", request.extraParameter);
	}

	/** ServiceTask 820 */
	public static HttpRequest getSignUpStatus(String orderId) {
		// A single orderId field.
		return post("getSignUpStatus", "orderId", orderId);
	}

	/** BetTask 150 */
	public static HttpRequest getSpUsersList(String issue, int page, int pageSize, int mode) {
		// mode is the last int, for example mode=0.
		return post("getSpUsersList", "issue", issue, "page", page, "pageSize", pageSize, "mode", mode);
	}

	/** ServiceTask 367 */
	public static HttpRequest getSysBlogForUnionUser(String userId, String birthday) {
		// userId then birthday.
		return post("getSysBlogForUnionUser", "userId", userId, "birthday", birthday);
	}

	/** RequestTask 390 */
	public static HttpRequest getTopicBetInfo(String orderId) {
		// A single orderId field.
		return post("getTopicBetInfo", "orderId", orderId);
	}

	/** TopicTask 53 */
	public static HttpRequest getTopicCommentList(String userId, String filter, int page, int pageSize) {
		// filter goes before the paging ints.
		return post("getTopicCommentList", "userId", userId, "filter", filter, "page", page, "pageSize", pageSize);
	}

	/** ServiceTask */
	public static HttpRequest getTopicListById(String content) {
		// A single content field.
		return post("getTopicListById", "content", content);
	}

	/** ServiceTask 1793 */
	public static HttpRequest getTopicStat(String userId, String content) {
		// userId then content.
		return post("getTopicStat", "userId", userId, "content", content);
	}

	/** LoginTask */
	public static HttpRequest getUnionNickName(String unionId) {
		// A single unionId field.
		return post("getUnionNickName", "unionId", unionId);
	}

	/** ServiceTask 1795 */
	public static HttpRequest getUnionShareBlogStatus(String itemId, String orderId) {
		// itemId then orderId.
		return post("getUnionShareBlogStatus", "itemId", itemId, "orderId", orderId);
	}

	/** UserTask2 113 */
	public static HttpRequest getUserIdByName(String phone, String code) {
		// phone then code.
		return post("getUserIdByName", "phone", phone, "code", code);
	}

	/** BetTask 295 */
	public static HttpRequest getUserIdByUserName(String userId) {
		// The argument is sent under the name userId.
		return post("getUserIdByUserName", "userId", userId);
	}

	/** UserTask2 116 */
	public static HttpRequest getUserInfo(String nickName, String loginName, String phone, String address) {
		// Four strings in the order nickName, loginName, phone, address.
		return post("getUserInfo", "nickName", nickName, "loginName", loginName, "phone", phone, "address", address);
	}

	/** ServiceTask 775 */
	public static HttpRequest getUserInfoByAdmin(String phone, String name, String password) {
		// The phone, name and password triple.
		return post("getUserInfoByAdmin", "phone", phone, "name", name, "password", password);
	}

	/** UserTask2 114 */
	public static HttpRequest getUserInfoByNick(String address, String loginName, String phone) {
		// address comes first here.
		return post("getUserInfoByNick", "address", address, "loginName", loginName, "phone", phone);
	}

	/** TopicTask 20 */
	public static HttpRequest getUserYtTopicList(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getUserYtTopicList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** TopicTask 71 */
	public static HttpRequest getUsersMailList(String userId, String subKey, int page, int pageSize, int sortOrder, int status) {
		// (u, k, 1, 20, 0, 1) posts userId=u&subKey=k&page=1&pageSize=20&sortOrder=0&status=1.
		return post("getUsersMailList", "userId", userId, "subKey", subKey, "page", page, "pageSize", pageSize, "sortOrder", sortOrder, "status", status);
	}

	/** TopicTask 789 */
	public static HttpRequest getUsersMailListWithPic(String userId, String subKey, int page, int pageSize, int sortOrder, int status) {
		// The same six fields as getUsersMailList.
		return post("getUsersMailListWithPic", "userId", userId, "subKey", subKey, "page", page, "pageSize", pageSize, "sortOrder", sortOrder, "status", status);
	}

	/** LotteryTask 400 */
	public static HttpRequest getYl(Map params) {
		// Map expansion; "params" itself is not sent.
		return post("getYl", "params", params);
	}

	/** LotteryTask */
	public static HttpRequest getYlNewList(ExtraRequest request) {
		// Four getters are read in a fixed order; getCount4 is sent under the name count.
		return post("getYlNewList", "key", request.getKey(), "value", request.getValue(), "extra", request.getExtra(),
				"count", request.getCount4());
	}

	/** LotteryTask 802 */
	public static HttpRequest getYlPost(Map params) {
		// Map expansion as in getYl.
		return post("getYlPost", "params", params);
	}

	/** ServiceTask 51, TopicTask 51 */
	public static HttpRequest getYtThemeList() {
		// No fields and an empty body.
		return post("getYtThemeList");
	}

	/** TopicTask 54 */
	public static HttpRequest getYtTopicList(int page, int pageSize) {
		// page and pageSize only.
		return post("getYtTopicList", "page", page, "pageSize", pageSize);
	}

	/** TopicTask 54 */
	public static HttpRequest getYtTopicListAc(int page, int pageSize) {
		// The same fields as getYtTopicList, to a different action.
		return post("getYtTopicListAc", "page", page, "pageSize", pageSize);
	}

	/** TopicTask 34 */
	public static HttpRequest getYtTopicListByUser(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getYtTopicListByUser", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** TopicTask 38 */
	public static HttpRequest getYtTopicListByUserGroup(String userId, String tag, int page, int pageSize) {
		// tag goes between userId and the paging ints.
		return post("getYtTopicListByUserGroup", "userId", userId, "tag", tag, "page", page, "pageSize", pageSize);
	}

	/** TopicTask 55 */
	public static HttpRequest getYtTopicListNew(int page, int pageSize, String filter) {
		// filter goes last.
		return post("getYtTopicListNew", "page", page, "pageSize", pageSize, "filter", filter);
	}

	/** TopicTask 55 */
	public static HttpRequest getYtTopicListNewMode(int page, int pageSize, String filter) {
		// The same fields as getYtTopicListNew.
		return post("getYtTopicListNewMode", "page", page, "pageSize", pageSize, "filter", filter);
	}

	/** TopicTask 830 */
	public static HttpRequest getYtTopicTypeList(int page, int pageSize, String keyword) {
		// A keyword with a space, "a b", is sent as keyword=a+b.
		return post("getYtTopicTypeList", "page", page, "pageSize", pageSize, "keyword", keyword);
	}

	/** LotteryTask */
	public static HttpRequest getZhanji(String string1, String mobile, String password) {
		// string1, mobile and password.
		return post("getZhanji", "string1", string1, "mobile", mobile, "password", password);
	}

	/** TopicTask 36 */
	public static HttpRequest getZhuanjiaYtTopicList(String userId, int page, int pageSize) {
		// userId then page and pageSize.
		return post("getZhuanjiaYtTopicList", "userId", userId, "page", page, "pageSize", pageSize);
	}

	/** LoginTask */
	public static HttpRequest initMacCode(String accessToken, String platFormId, String thirdId, String registerSource, String unionid) {
		// Names are case-sensitive on the wire, so unionid goes out in lower case exactly as
		// spelled.
		return post("initMacCode", "accessToken", accessToken, "platFormId", platFormId, "thirdId", thirdId, "registerSource", registerSource, "unionid", unionid);
	}

	/** ServiceTask 407 */
	public static HttpRequest inviteFriend(String tmptoken, String oldPassword, String newPassword) {
		// tmptoken, oldPassword and newPassword, in that order.
		return post("inviteFriend", "tmptoken", tmptoken, "oldPassword", oldPassword, "newPassword", newPassword);
	}

	/** LoginTask */
	public static HttpRequest keepMobileUser2(String nickname, String uuid) {
		// nickname then uuid.
		return post("keepMobileUser2", "nickname", nickname, "uuid", uuid);
	}

	/** LoginTask */
	public static HttpRequest keepUser(String startDate, String endDate) {
		// The dates are passed through as given.
		return post("keepUser", "startDate", startDate, "endDate", endDate);
	}

	/** TopicTask 52 */
	public static HttpRequest listYtThemeAttention(String userId) {
		// A single userId field.
		return post("listYtThemeAttention", "userId", userId);
	}

	/** LoginTask */
	public static HttpRequest loginSave(String nickname, String password) {
		// nickname then password.
		return post("loginSave", "nickname", nickname, "password", password);
	}

	/** LoginTask */
	public static HttpRequest loginUser(String username, String password, String unloginId) {
		// A null unloginId is sent as unloginId=.
		return post("loginUser", "username", username, "password", password, "unloginId", unloginId);
	}

	/** LotteryRequest 377 */
	public static HttpRequest pkSearch(String matchDay) {
		// A single matchDay field.
		return post("pkSearch", "matchDay", matchDay);
	}

	/** LotteryTask 804 */
	public static HttpRequest preAlipayLogin() {
		// No fields and an empty body.
		return post("preAlipayLogin");
	}

	/** LoginTask */
	public static HttpRequest preCountAwards(String nickname, String channel, String version, String time, String deviceType, String sign, String accessToken) {
		// sign arrives already computed and is sent as given, in sixth place.
		return post("preCountAwards", "nickname", nickname, "channel", channel, "version", version, "time", time, "deviceType", deviceType, "sign", sign, "accessToken", accessToken);
	}

	/** RequestTask 784 */
	public static HttpRequest pushTopVoice(String issueNo, String matchNo, String matchTime) {
		// issueNo, matchNo and matchTime, as in cancelPushTopVoice.
		return post("pushTopVoice", "issueNo", issueNo, "matchNo", matchNo, "matchTime", matchTime);
	}

	/** TopicTask 419 */
	public static HttpRequest queryAnnouncement() {
		// No fields and an empty body.
		return post("queryAnnouncement");
	}

	/** LotteryTask 416 */
	public static HttpRequest queryTopPicListByType(String date) {
		// Sends only date.
		return post("queryTopPicListByType", "date", date);
	}

	/** LotteryTask 417 */
	public static HttpRequest queryTtjc(String type) {
		// A single type field.
		return post("queryTtjc", "type", type);
	}

	/** LotteryTask 418 */
	public static HttpRequest queryTtjcIssue() {
		// No fields and an empty body.
		return post("queryTtjcIssue");
	}

	/** RequestTask 401 */
	public static HttpRequest queryViewInfo() {
		// No fields and an empty body.
		return post("queryViewInfo");
	}

	/** RequestTask 393 */
	public static HttpRequest queryVoice(String issueNo) {
		// A single issueNo field.
		return post("queryVoice", "issueNo", issueNo);
	}

	/** TopicTask 152, TopicTask 153 */
	public static HttpRequest queryYuceList(int arg0, int pageSize) {
		// The first value is sent under the name arg0.
		return post("queryYuceList", "arg0", arg0, "pageSize", pageSize);
	}

	/** RequestTask 391 */
	public static HttpRequest refreshAsiaOdds(String gameId) {
		// A single gameId field.
		return post("refreshAsiaOdds", "gameId", gameId);
	}

	/** RequestTask 323 */
	public static HttpRequest refreshBallOdds(String gameId) {
		// A single gameId field.
		return post("refreshBallOdds", "gameId", gameId);
	}

	/** RequestTask 392 */
	public static HttpRequest refreshEuroOdds(String gameId) {
		// A single gameId field.
		return post("refreshEuroOdds", "gameId", gameId);
	}

	/** LoginTask */
	public static HttpRequest registerUser(String username, String identifier, String deviceId) {
		// Overloads are told apart by count: three strings reach this one, four reach the next,
		// and both post to the same action.
		return post("registerUser", "username", username, "identifier", identifier, "deviceId", deviceId);
	}

	/** LoginTask */
	public static HttpRequest registerUser(String nickname, String email, String password, String amount) {
		// nickname, email, password and amount.
		return post("registerUser", "nickname", nickname, "email", email, "password", password, "amount", amount);
	}

	/** ServiceTask 105 */
	public static HttpRequest reportTopic(String tmptoken, String subject, String content) {
		// tmptoken, subject and content.
		return post("reportTopic", "tmptoken", tmptoken, "subject", subject, "content", content);
	}

	/** BetTask 135 */
	public static HttpRequest saveAttention(String accountId, String token) {
		// accountId then token.
		return post("saveAttention", "accountId", accountId, "token", token);
	}

	/** ServiceTask 1794 */
	public static HttpRequest saveBetTopic(String tmptoken, String content, String content2, byte attachType, String attach, String originalId, int quantity, String betNumbers, String betMultiple, String betAmount, String extraData) {
		// Eleven fields; the byte goes through String.valueOf, so attachType 2 is sent as 2 and -1
		// as -1.
		return post("saveBetTopic", "tmptoken", tmptoken, "content", content, "content2", content2, "attachType", attachType, "attach", attach, "originalId", originalId, "quantity", quantity, "betNumbers", betNumbers, "betMultiple", betMultiple, "betAmount", betAmount, "extraData", extraData);
	}

	/** BetTask 137 */
	public static HttpRequest saveBlackUser(String accountId, String token) {
		// accountId then token.
		return post("saveBlackUser", "accountId", accountId, "token", token);
	}

	/** ServiceTask 50 */
	public static HttpRequest saveComment(String tmptoken, String content, String subject, int enabled) {
		// enabled is sent in decimal, for example enabled=1.
		return post("saveComment", "tmptoken", tmptoken, "content", content, "subject", subject, "enabled", enabled);
	}

	/** ServiceTask 101 */
	public static HttpRequest saveFavorite(String tmptoken, String pageUrl) {
		// tmptoken then pageUrl.
		return post("saveFavorite", "tmptoken", tmptoken, "pageUrl", pageUrl);
	}

	/** BetTask 151 */
	public static HttpRequest saveMoreAttentions(String accountId, String ticket) {
		// accountId then ticket.
		return post("saveMoreAttentions", "accountId", accountId, "ticket", ticket);
	}

	/** ServiceTask 97 */
	public static HttpRequest saveTopic(String tmptoken, String content, String content2, byte attachType, String attach, String originalId, int quantity, String itemId, String extraData) {
		// Nine fields, with attachType as decimal text.
		return post("saveTopic", "tmptoken", tmptoken, "content", content, "content2", content2, "attachType", attachType, "attach", attach, "originalId", originalId, "quantity", quantity, "itemId", itemId, "extraData", extraData);
	}

	/** LotteryListTask 83 */
	public static HttpRequest searchTopicList(String name, int pageNo, int pageSize) {
		// A name of "中" goes out as name=%E4%B8%AD.
		return post("searchTopicList", "name", name, "pageNo", pageNo, "pageSize", pageSize);
	}

	/** LotteryListTask 84 */
	public static HttpRequest searchUserList(String name, int pageNo, int pageSize) {
		// The same layout as searchTopicList.
		return post("searchUserList", "name", name, "pageNo", pageNo, "pageSize", pageSize);
	}

	/** ServiceTask 104 */
	public static HttpRequest sendComment(String tmptoken, String content, String subject, int enabled) {
		// The same four fields as saveComment.
		return post("sendComment", "tmptoken", tmptoken, "content", content, "subject", subject, "enabled", enabled);
	}

	/** LotteryTask 413 */
	public static HttpRequest sendLotteryMoney(String bankCode, String prompt) {
		// bankCode then prompt.
		return post("sendLotteryMoney", "bankCode", bankCode, "prompt", prompt);
	}

	/** ServiceTask 99 */
	public static HttpRequest sendMail(String tmptoken, String phoneNo, String subject, String salt) {
		// Four strings in the order tmptoken, phoneNo, subject, salt.
		return post("sendMail", "tmptoken", tmptoken, "phoneNo", phoneNo, "subject", subject, "salt", salt);
	}

	/** ServiceTask 386 */
	public static HttpRequest sendPredictTopic(String tmptoken, String title, String verifyCode, String desc, String extra, String subject, String tail) {
		// Seven strings; tail goes last.
		return post("sendPredictTopic", "tmptoken", tmptoken, "title", title, "verifyCode", verifyCode, "desc", desc, "extra", extra, "subject", subject, "tail", tail);
	}

	/** ServiceTask 403 */
	public static HttpRequest sendTopicMessage(String userId, String content, String subject, String itemId, String extraData) {
		// Five strings beginning with userId.
		return post("sendTopicMessage", "userId", userId, "content", content, "subject", subject, "itemId", itemId, "extraData", extraData);
	}

	/** ServiceTask */
	public static HttpRequest setNickNameForUnionUser(String userId, String profileNick, String birthday, String gender, String ticket, String gameCode, String city, String remark) {
		// Eight strings, from userId to remark.
		return post("setNickNameForUnionUser", "userId", userId, "profileNick", profileNick, "birthday", birthday, "gender", gender, "ticket", ticket, "gameCode", gameCode, "city", city, "remark", remark);
	}

	/** LoginTask */
	public static HttpRequest setPasswordRecovery(String uuid, String key, String newPassword) {
		// uuid, key and newPassword.
		return post("setPasswordRecovery", "uuid", uuid, "key", key, "newPassword", newPassword);
	}

	/** ServiceTask 363 */
	public static HttpRequest setPushStatus(Map params) {
		// The Map's entries become the fields.
		return post("setPushStatus", "params", params);
	}

	/** LotteryTask */
	public static HttpRequest setSmsState(String string1, String string2) {
		// string1 then string2.
		return post("setSmsState", "string1", string1, "string2", string2);
	}

	/** ServiceTask 366 */
	public static HttpRequest setSysBlogForUnionUser(String userId, String birthday, String city) {
		// userId, birthday and city.
		return post("setSysBlogForUnionUser", "userId", userId, "birthday", birthday, "city", city);
	}

	/** LotteryTask */
	public static HttpRequest shareBlogActivity(BasicRequest request) {
		// Two getters sent as key and value.
		return post("shareBlogActivity", "key", request.getKey(), "value", request.getValue());
	}

	/** UserTask2 117 */
	public static HttpRequest submitFeedback(String content, String email, String mobile, String model, String sid, String system) {
		// Six strings, from content to system.
		return post("submitFeedback", "content", content, "email", email, "mobile", mobile, "model", model, "sid", sid, "system", system);
	}

	/** ServiceTask 112 */
	public static HttpRequest submitFeedbackWithAttach(String tmptoken, String content, byte attachType, String attach) {
		// attachType goes out in decimal.
		return post("submitFeedbackWithAttach", "tmptoken", tmptoken, "content", content, "attachType", attachType, "attach", attach);
	}

	/** ScoreLiveTask 321 */
	public static HttpRequest syncAttentionMatchList(String code, String issue) {
		// code then issue.
		return post("syncAttentionMatchList", "code", code, "issue", issue);
	}

	/** ScoreLiveTask 328 */
	public static HttpRequest syncBasketballLiveMatchDetail(String content, String issueNo) {
		// The same fields as getBasketballLiveMatchDetail.
		return post("syncBasketballLiveMatchDetail", "content", content, "issueNo", issueNo);
	}

	/** ScoreLiveTask 327 */
	public static HttpRequest syncBasketballLiveMatchList(String content, String option) {
		// content then option.
		return post("syncBasketballLiveMatchList", "content", content, "option", option);
	}

	/** LotteryTask 354 */
	public static HttpRequest syncLotteryList(String period, int pageSize, int count) {
		// The answer to this request is what LotteryPage.parse reads.
		return post("syncLotteryList", "period", period, "pageSize", pageSize, "count", count);
	}

	/** ScoreLiveTask 322 */
	public static HttpRequest syncMatchList(String code, String lotteryId, String matchDate, String extra, String content) {
		// Five strings beginning with code.
		return post("syncMatchList", "code", code, "lotteryId", lotteryId, "matchDate", matchDate, "extra", extra, "content", content);
	}

	/** LoginTask */
	public static HttpRequest unLogin(String deviceId) {
		// A single deviceId field.
		return post("unLogin", "deviceId", deviceId);
	}

	/** ServiceTask */
	public static HttpRequest unionLogin(String shareId, String shareTitle, String shareUrl) {
		// shareId, shareTitle and shareUrl.
		return post("unionLogin", "shareId", shareId, "shareTitle", shareTitle, "shareUrl", shareUrl);
	}

	/** UserTask2 115 */
	public static HttpRequest updateUser(String loginName, Map params) {
		// loginName comes first, then the Map's entries, for example loginName=a&city=x.
		return post("updateUser", "loginName", loginName, "params", params);
	}

	/**
	 * ServiceTask 112, ServiceTask 386, ServiceTask 788, ServiceTask 97, UserTask2 115: smaImage is
	 * the picture's local file; its bytes go in the field as base64 (empty for a file that can't be
	 * read). The answer is the kept picture's address.
	 */
	public static HttpRequest uploadGroupPic(String smaImage) {
		String picture;
		try {
			// A missing file throws FileNotFoundException, an IOException, so it also ends in an
			// empty picture.
			InputStream in = new FileInputStream(smaImage);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the file, which stops the loop; each pass copies only
			// the n bytes actually read.
			for (int n; (n = in.read(buffer)) > 0;)
				bytes.write(buffer, 0, n);
			in.close();
			// NO_WRAP keeps the text on one line. Its "+", "/" and "=" are then encoded as %2B,
			// %2F and %3D by appendField, so a 3-byte file yields 4 base64 characters before
			// encoding.
			picture = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
		} catch (IOException e) {
			picture = "";
		}
		return post("uploadGroupPic", "smaImage", picture);
	}

	/** RequestTask 388 */
	public static HttpRequest userSearch(String userId) {
		// A single userId field.
		return post("userSearch", "userId", userId);
	}

	/** LoginTask */
	public static HttpRequest validatePasswordRecovery(String nickname, String email, String verifyCode) {
		// nickname, email and verifyCode.
		return post("validatePasswordRecovery", "nickname", nickname, "email", email, "verifyCode", verifyCode);
	}
}
