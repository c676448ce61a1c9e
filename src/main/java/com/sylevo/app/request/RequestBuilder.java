/*
 * Every method creates a new request from the callback and config, copies its other arguments into
 * it through setters or public fields, and returns it without sending it. Most names are aliases
 * that forward to one base builder per request class, so changing a base builder changes every
 * alias that calls it. Overloads share names such as build, buildRequest, createRequest and
 * buildIssueRequest and are told apart only by their parameter types. The class keeps no state of
 * its own.
 */
package com.sylevo.app.request;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.response.AccountRequest;
import com.sylevo.lottery.response.AccountRequest2;
import com.sylevo.lottery.response.AccountRoleRequest;
import com.sylevo.lottery.response.AuthorRequest;
import com.sylevo.lottery.response.BookQuery;
import com.sylevo.lottery.response.CodeRequest;
import com.sylevo.lottery.response.CodeRequest2;
import com.sylevo.lottery.response.CountRequest;
import com.sylevo.lottery.response.FlagRequest;
import com.sylevo.lottery.response.GroupRequest;
import com.sylevo.lottery.response.HeartbeatRequest;
import com.sylevo.lottery.response.HostRequest;
import com.sylevo.lottery.response.KindRequest;
import com.sylevo.lottery.response.ListRequest;
import com.sylevo.lottery.response.LogoutRequest;
import com.sylevo.lottery.response.MessageListRequest;
import com.sylevo.lottery.response.NameRequest;
import com.sylevo.lottery.response.NoticeRequest;
import com.sylevo.lottery.response.PagedQuery;
import com.sylevo.lottery.response.PagedRequest;
import com.sylevo.lottery.response.PingRequest2;
import com.sylevo.lottery.response.PlatformTokenRequest;
import com.sylevo.lottery.response.ProductListRequest;
import com.sylevo.lottery.response.ProfileRequest;
import com.sylevo.lottery.response.ProfileRequest2;
import com.sylevo.lottery.response.RangeRequest;
import com.sylevo.lottery.response.SearchPageRequest;
import com.sylevo.lottery.response.SecretRequest;
import com.sylevo.lottery.response.StatsRequest;
import com.sylevo.lottery.response.StatusRequest;
import com.sylevo.lottery.response.TicketRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.lottery.response.TokenTypeRequest;
import com.sylevo.lottery.response.TopicRequest2;
import com.sylevo.lottery.response.UserDetailRequest;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.lottery.response.VersionRequest;

/**
 * Makes the request objects the screens send: each method fills one request of its command code
 * with its arguments, in the order they are given. The answer goes to the callback.
 */
public final class RequestBuilder {

	/**
	 * Base builder for PingRequest2, which takes only the callback and config; build(callback,
	 * config) forwards here.
	 */
	public static PingRequest2 createRequest(BaseMessageCallback callback, ClientConfig config) {
		PingRequest2 request = new PingRequest2(callback, config);
		return request;
	}

	/**
	 * This overload is chosen when no further arguments are passed.
	 */
	public static PingRequest2 build(BaseMessageCallback callback, ClientConfig config) {
		return createRequest(callback, config);
	}

	/**
	 * Base builder for HeartbeatRequest, which also takes nothing beyond the callback and config;
	 * queryBankInfo forwards here.
	 */
	public static HeartbeatRequest buildInit(BaseMessageCallback callback, ClientConfig config) {
		HeartbeatRequest request = new HeartbeatRequest(callback, config);
		return request;
	}

	public static HeartbeatRequest queryBankInfo(BaseMessageCallback callback, ClientConfig config) {
		return buildInit(callback, config);
	}

	/**
	 * Builds a LogoutRequest with no further fields set; no other method in this class forwards to
	 * it.
	 */
	public static LogoutRequest requestPrizeList(BaseMessageCallback callback, ClientConfig config) {
		LogoutRequest request = new LogoutRequest(callback, config);
		return request;
	}

	/**
	 * Base builder for NameRequest: the lotteryCode string goes into setName. The eight
	 * lotteryCode aliases below all forward here, so each returns a NameRequest that holds that
	 * code.
	 */
	public static NameRequest build(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		NameRequest request = new NameRequest(callback, config);
		request.setName(lotteryCode);
		return request;
	}

	/**
	 * Overload of buildRequest with one String; the versions with a byte or with three Strings
	 * build a FlagRequest and a ProfileRequest instead.
	 */
	public static NameRequest buildRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	public static NameRequest createIssueRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	public static NameRequest issueRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	public static NameRequest buildBaseRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	/**
	 * Returns the same kind of NameRequest as build with a String; only the method name differs.
	 */
	public static NameRequest buildCancel(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	public static NameRequest buildLotteryRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	public static NameRequest buildStatusRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	/**
	 * Last of the NameRequest aliases; each call builds a separate object, so two calls never
	 * share state.
	 */
	public static NameRequest currentIssueRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode) {
		return build(callback, config, lotteryCode);
	}

	/**
	 * Base builder for ValueRequest: username goes into setValue, and the four username aliases
	 * below forward here.
	 */
	public static ValueRequest buildBalance(BaseMessageCallback callback, ClientConfig config, String username) {
		ValueRequest request = new ValueRequest(callback, config);
		request.setValue(username);
		return request;
	}

	/**
	 * Forwards to buildBalance, as do the three ValueRequest aliases after it.
	 */
	public static ValueRequest buildBalanceRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return buildBalance(callback, config, username);
	}

	public static ValueRequest buildUserInfoRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return buildBalance(callback, config, username);
	}

	public static ValueRequest createAccountSkimRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return buildBalance(callback, config, username);
	}

	public static ValueRequest buildAccountSkim(BaseMessageCallback callback, ClientConfig config, String username) {
		return buildBalance(callback, config, username);
	}

	/**
	 * Base builder for CodeRequest2: the username string goes into setCode. It differs from
	 * buildIssueRequest(byte), which fills a CodeRequest.
	 */
	public static CodeRequest2 addictionCheckRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		CodeRequest2 request = new CodeRequest2(callback, config);
		request.setCode(username);
		return request;
	}

	/**
	 * One of five CodeRequest2 aliases that all forward to addictionCheckRequest.
	 */
	public static CodeRequest2 buildAddictCheck(BaseMessageCallback callback, ClientConfig config, String username) {
		return addictionCheckRequest(callback, config, username);
	}

	public static CodeRequest2 buildAddictCheckRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return addictionCheckRequest(callback, config, username);
	}

	public static CodeRequest2 buildAddictionQuery(BaseMessageCallback callback, ClientConfig config, String username) {
		return addictionCheckRequest(callback, config, username);
	}

	public static CodeRequest2 buildAddictionRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return addictionCheckRequest(callback, config, username);
	}

	public static CodeRequest2 createAddictionRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return addictionCheckRequest(callback, config, username);
	}

	/**
	 * Base builder for TitleRequest: username goes into setTitle, and the six aliases below
	 * forward here.
	 */
	public static TitleRequest createAccountInfoRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		TitleRequest request = new TitleRequest(callback, config);
		request.setTitle(username);
		return request;
	}

	public static TitleRequest createAccountBalanceRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return createAccountInfoRequest(callback, config, username);
	}

	public static TitleRequest createUserQuery(BaseMessageCallback callback, ClientConfig config, String username) {
		return createAccountInfoRequest(callback, config, username);
	}

	public static TitleRequest createAccountRequest(BaseMessageCallback callback, ClientConfig config, String username) {
		return createAccountInfoRequest(callback, config, username);
	}

	public static TitleRequest buildUserInfo(BaseMessageCallback callback, ClientConfig config, String username) {
		return createAccountInfoRequest(callback, config, username);
	}

	/**
	 * Forwards to createAccountInfoRequest like every TitleRequest alias, so the title is the
	 * username passed in.
	 */
	public static TitleRequest buildAccountBalance(BaseMessageCallback callback, ClientConfig config, String username) {
		return createAccountInfoRequest(callback, config, username);
	}

	public static TitleRequest queryUserInfo(BaseMessageCallback callback, ClientConfig config, String username) {
		return createAccountInfoRequest(callback, config, username);
	}

	/**
	 * The overload that takes a byte builds a StatusRequest. An int argument does not select it,
	 * because method invocation never narrows int to byte, so callers pass a byte value, for
	 * example (byte) 1.
	 */
	public static StatusRequest build(BaseMessageCallback callback, ClientConfig config, byte status) {
		StatusRequest request = new StatusRequest(callback, config);
		request.setStatus(status);
		return request;
	}

	/**
	 * This method and buildSalesRequest are aliases of the byte build, so they also yield a
	 * StatusRequest.
	 */
	public static StatusRequest buildLotteryTypeRequest(BaseMessageCallback callback, ClientConfig config, byte status) {
		return build(callback, config, status);
	}

	public static StatusRequest buildSalesRequest(BaseMessageCallback callback, ClientConfig config, byte status) {
		return build(callback, config, status);
	}

	/**
	 * Overload of buildIssueRequest that takes one byte and builds a CodeRequest; the two-String
	 * and ticket-argument overloads build an AccountRequest and a TicketRequest.
	 */
	public static CodeRequest buildIssueRequest(BaseMessageCallback callback, ClientConfig config, byte code) {
		CodeRequest request = new CodeRequest(callback, config);
		request.setCode(code);
		return request;
	}

	/**
	 * Base builder for AccountRequest: lotteryCode goes into setAccount and issue into
	 * setPassword, in argument order. createDrawRequest and the two-String buildIssueRequest
	 * forward here.
	 */
	public static AccountRequest issueDetailRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, String issue) {
		AccountRequest request = new AccountRequest(callback, config);
		request.setAccount(lotteryCode);
		request.setPassword(issue);
		return request;
	}

	/**
	 * Forwards both strings unchanged, so lotteryCode still lands in setAccount and issue in
	 * setPassword.
	 */
	public static AccountRequest createDrawRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, String issue) {
		return issueDetailRequest(callback, config, lotteryCode, issue);
	}

	/**
	 * Overload of buildIssueRequest with two Strings; forwards to issueDetailRequest.
	 */
	public static AccountRequest buildIssueRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, String issue) {
		return issueDetailRequest(callback, config, lotteryCode, issue);
	}

	/**
	 * Fills AccountRequest2 with amount through setUsername and username through setPassword, so
	 * swapping the two arguments swaps what the request carries.
	 */
	public static AccountRequest2 createRechargeRequest(BaseMessageCallback callback, ClientConfig config, String amount, String username) {
		AccountRequest2 request = new AccountRequest2(callback, config);
		request.setUsername(amount);
		request.setPassword(username);
		return request;
	}

	/**
	 * Base builder for FlagRequest: lotteryCode becomes the tag and count the mode. Seven aliases
	 * forward here, including buildRequest with a String and a byte.
	 */
	public static FlagRequest createRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		FlagRequest request = new FlagRequest(callback, config);
		request.setTag(lotteryCode);
		request.setMode(count);
		return request;
	}

	/**
	 * Forwards to the String-and-byte createRequest, so the result is a FlagRequest rather than
	 * the PingRequest2 of the two-argument createRequest.
	 */
	public static FlagRequest createLotteryRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		return createRequest(callback, config, lotteryCode, count);
	}

	public static FlagRequest drawNumbersRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		return createRequest(callback, config, lotteryCode, count);
	}

	public static FlagRequest createHistoryRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		return createRequest(callback, config, lotteryCode, count);
	}

	public static FlagRequest recentDrawsRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		return createRequest(callback, config, lotteryCode, count);
	}

	/**
	 * Overload of buildRequest with a String and a byte; it yields a FlagRequest.
	 */
	public static FlagRequest buildRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		return createRequest(callback, config, lotteryCode, count);
	}

	public static FlagRequest buildLimitedRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		return createRequest(callback, config, lotteryCode, count);
	}

	public static FlagRequest buildRequestWithType(BaseMessageCallback callback, ClientConfig config, String lotteryCode, byte count) {
		return createRequest(callback, config, lotteryCode, count);
	}

	/**
	 * Fills a TokenTypeRequest with the token and the type byte; no alias forwards here.
	 */
	public static TokenTypeRequest createOrderRequest(BaseMessageCallback callback, ClientConfig config, String token, byte type) {
		TokenTypeRequest request = new TokenTypeRequest(callback, config);
		request.setToken(token);
		request.setType(type);
		return request;
	}

	/**
	 * Base builder for AccountRoleRequest: lotteryId goes into setAccount and count into setRole;
	 * createIssuesRequest forwards here.
	 */
	public static AccountRoleRequest buildIssueListRequest(BaseMessageCallback callback, ClientConfig config, String lotteryId, byte count) {
		AccountRoleRequest request = new AccountRoleRequest(callback, config);
		request.setAccount(lotteryId);
		request.setRole(count);
		return request;
	}

	/**
	 * Forwards to buildIssueListRequest, so count ends up as the role byte.
	 */
	public static AccountRoleRequest createIssuesRequest(BaseMessageCallback callback, ClientConfig config, String lotteryId, byte count) {
		return buildIssueListRequest(callback, config, lotteryId, count);
	}

	/**
	 * Overload of build that takes a String and a byte and builds a PlatformTokenRequest, with
	 * mode going to setPlatform; createBetRequest forwards here.
	 */
	public static PlatformTokenRequest build(BaseMessageCallback callback, ClientConfig config, String token, byte mode) {
		PlatformTokenRequest request = new PlatformTokenRequest(callback, config);
		request.setToken(token);
		request.setPlatform(mode);
		return request;
	}

	/**
	 * Alias of the String-and-byte build, returning a PlatformTokenRequest.
	 */
	public static PlatformTokenRequest createBetRequest(BaseMessageCallback callback, ClientConfig config, String token, byte mode) {
		return build(callback, config, token, mode);
	}

	/**
	 * Fills a SecretRequest: recordNo becomes the token, mode the mode and page the flag; both
	 * bytes hold -128 to 127.
	 */
	public static SecretRequest chaseDetailRequest(BaseMessageCallback callback, ClientConfig config, String recordNo, byte mode, byte page) {
		SecretRequest request = new SecretRequest(callback, config);
		request.setToken(recordNo);
		request.setMode(mode);
		request.setFlag(page);
		return request;
	}

	/**
	 * The three one-int builders differ only in target: page goes to PagedRequest.setPageNo here,
	 * to CountRequest.setLimit in buildFreezeRequest and to RangeRequest.setStep in
	 * buildRechargeRequest.
	 */
	public static PagedRequest buildCashInfoRequest(BaseMessageCallback callback, ClientConfig config, int page) {
		PagedRequest request = new PagedRequest(callback, config);
		request.setPageNo(page);
		return request;
	}

	public static CountRequest buildFreezeRequest(BaseMessageCallback callback, ClientConfig config, int page) {
		CountRequest request = new CountRequest(callback, config);
		request.setLimit(page);
		return request;
	}

	public static RangeRequest buildRechargeRequest(BaseMessageCallback callback, ClientConfig config, int page) {
		RangeRequest request = new RangeRequest(callback, config);
		request.setStep(page);
		return request;
	}

	/**
	 * Base builder for PagedQuery: start, end, status and order go to title, author, tag and note,
	 * pageSize goes to setCount and page to setPage; buildWithdrawQuery forwards here.
	 */
	public static PagedQuery buildWithdrawRequest(BaseMessageCallback callback, ClientConfig config, String start, String end, String status, String order, int pageSize, int page) {
		PagedQuery request = new PagedQuery(callback, config);
		request.setTitle(start);
		request.setAuthor(end);
		request.setTag(status);
		request.setNote(order);
		request.setCount(pageSize);
		request.setPage(page);
		return request;
	}

	/**
	 * Forwards all eight arguments, in the same order, to buildWithdrawRequest.
	 */
	public static PagedQuery buildWithdrawQuery(BaseMessageCallback callback, ClientConfig config, String start, String end, String status, String order, int pageSize, int page) {
		return buildWithdrawRequest(callback, config, start, end, status, order, pageSize, page);
	}

	/**
	 * Passes command code 1570 to the constructor rather than to a setter; page is the only int,
	 * and the four strings map to title, subject, body and receiver.
	 */
	public static MessageListRequest buildMessageListRequest(BaseMessageCallback callback, ClientConfig config, String type, int page, String username, String status, String extra) {
		MessageListRequest request = new MessageListRequest(callback, config, (short) 1570);
		request.setTitle(type);
		request.setPageIndex(page);
		request.setSubject(username);
		request.setBody(status);
		request.setReceiver(extra);
		return request;
	}

	/**
	 * Same layout as buildMessageListRequest, but with code 1580 and one more string, award, sent
	 * through setSender before the receiver.
	 */
	public static MessageListRequest buildAwardRecordRequest(BaseMessageCallback callback, ClientConfig config, String type, int page, String username, String status, String award, String extra) {
		MessageListRequest request = new MessageListRequest(callback, config, (short) 1580);
		request.setTitle(type);
		request.setPageIndex(page);
		request.setSubject(username);
		request.setBody(status);
		request.setSender(award);
		request.setReceiver(extra);
		return request;
	}

	/**
	 * Fills a ListRequest: lotteryCode and lotteryName go to query and token, page to setVersion,
	 * flag to setTimeout and sort to setSort.
	 */
	public static ListRequest buildBuyTogetherListRequest(BaseMessageCallback callback, ClientConfig config, String lotteryCode, String lotteryName, int page, int flag, String sort) {
		ListRequest request = new ListRequest(callback, config);
		request.setQuery(lotteryCode);
		request.setToken(lotteryName);
		request.setVersion(page);
		request.setTimeout(flag);
		request.setSort(sort);
		return request;
	}

	/**
	 * Fills a BookQuery: username, lotteryId, issue and type go to title, author, isbn and
	 * publisher, and page goes to setLimit.
	 */
	public static BookQuery buildPassRequest(BaseMessageCallback callback, ClientConfig config, String username, String lotteryId, String issue, String type, int page) {
		BookQuery request = new BookQuery(callback, config);
		request.setTitle(username);
		request.setAuthor(lotteryId);
		request.setIsbn(issue);
		request.setPublisher(type);
		request.setLimit(page);
		return request;
	}

	/**
	 * Overload of buildRequest that takes three Strings and builds a ProfileRequest: lotteryId,
	 * issue and type go to nickname, avatar and signature.
	 */
	public static ProfileRequest buildRequest(BaseMessageCallback callback, ClientConfig config, String lotteryId, String issue, String type) {
		ProfileRequest request = new ProfileRequest(callback, config);
		request.setNickname(lotteryId);
		request.setAvatar(issue);
		request.setSignature(type);
		return request;
	}

	/**
	 * Overload of build with three Strings that builds a GroupRequest; queryAccountInfo and
	 * buildQueryRequest forward here, while the six- and seven-String build overloads fill a
	 * ProfileRequest2 and an AuthorRequest.
	 */
	public static GroupRequest build(BaseMessageCallback callback, ClientConfig config, String first, String second, String third) {
		GroupRequest request = new GroupRequest(callback, config);
		request.setGroupId(first);
		request.setGroupName(second);
		request.setGroupNotice(third);
		return request;
	}

	/**
	 * Alias of the three-String build; the strings keep their order as group id, name and notice.
	 */
	public static GroupRequest queryAccountInfo(BaseMessageCallback callback, ClientConfig config, String first, String second, String third) {
		return build(callback, config, first, second, third);
	}

	public static GroupRequest buildQueryRequest(BaseMessageCallback callback, ClientConfig config, String first, String second, String third) {
		return build(callback, config, first, second, third);
	}

	/**
	 * Sets the public host, path and query fields of the HostRequest directly, from account,
	 * amount and price in that order.
	 */
	public static HostRequest requestJifenChange(BaseMessageCallback callback, ClientConfig config, String account, String amount, String price) {
		HostRequest request = new HostRequest(callback, config);
		request.host = account;
		request.path = amount;
		request.query = price;
		return request;
	}

	/**
	 * Overload of build led by a byte that builds a NoticeRequest; playType goes to setLevel and
	 * the four strings to title, content, extra and remark.
	 */
	public static NoticeRequest build(BaseMessageCallback callback, ClientConfig config, byte playType, String first, String second, String date, String passType) {
		NoticeRequest request = new NoticeRequest(callback, config);
		request.setLevel(playType);
		request.setTitle(first);
		request.setContent(second);
		request.setExtra(date);
		request.setRemark(passType);
		return request;
	}

	/**
	 * Sets the same fields as the byte build, but playType is an int cast to byte, which keeps
	 * only the low eight bits: 300 becomes 44 and 200 becomes -56.
	 */
	public static NoticeRequest buildMatchListRequest(BaseMessageCallback callback, ClientConfig config, int playType, String first, String second, String date, String name) {
		NoticeRequest request = new NoticeRequest(callback, config);
		request.setLevel((byte) playType);
		request.setTitle(first);
		request.setContent(second);
		request.setExtra(date);
		request.setRemark(name);
		return request;
	}

	/**
	 * Overload of build with six Strings that builds a ProfileRequest2: idCard, userId, trueName,
	 * mobile, deviceId and type go to nickname, avatar, city, signature, birthday and gender.
	 */
	public static ProfileRequest2 build(BaseMessageCallback callback, ClientConfig config, String idCard, String userId, String trueName, String mobile, String deviceId, String type) {
		ProfileRequest2 request = new ProfileRequest2(callback, config);
		request.setNickname(idCard);
		request.setAvatar(userId);
		request.setCity(trueName);
		request.setSignature(mobile);
		request.setBirthday(deviceId);
		request.setGender(type);
		return request;
	}

	/**
	 * This method and buildProfileUpdate forward all six strings unchanged to that build.
	 */
	public static ProfileRequest2 createIdentityRequest(BaseMessageCallback callback, ClientConfig config, String idCard, String userId, String trueName, String mobile, String deviceId, String type) {
		return build(callback, config, idCard, userId, trueName, mobile, deviceId, type);
	}

	public static ProfileRequest2 buildProfileUpdate(BaseMessageCallback callback, ClientConfig config, String idCard, String userId, String trueName, String mobile, String deviceId, String type) {
		return build(callback, config, idCard, userId, trueName, mobile, deviceId, type);
	}

	/**
	 * Overload of build with seven Strings that builds an AuthorRequest, mapping bankCode through
	 * amount onto name, phone, email, company, position, website and bio.
	 */
	public static AuthorRequest build(BaseMessageCallback callback, ClientConfig config, String bankCode, String province, String city, String branch, String cardNumber, String holder, String amount) {
		AuthorRequest request = new AuthorRequest(callback, config);
		request.setName(bankCode);
		request.setPhone(province);
		request.setEmail(city);
		request.setCompany(branch);
		request.setPosition(cardNumber);
		request.setWebsite(holder);
		request.setBio(amount);
		return request;
	}

	/**
	 * Alias of the seven-String build; the argument order decides which field each string reaches.
	 */
	public static AuthorRequest submitWithdraw(BaseMessageCallback callback, ClientConfig config, String bankCode, String province, String city, String branch, String cardNumber, String holder, String amount) {
		return build(callback, config, bankCode, province, city, branch, cardNumber, holder, amount);
	}

	/**
	 * Sets the same fields as createCardRechargeRequest; only the command code given to the
	 * KindRequest constructor differs, 1118 here and 1125 there.
	 */
	public static KindRequest buildRecharge(BaseMessageCallback callback, ClientConfig config, int cardType, String cardNo, String password, String amount) {
		KindRequest request = new KindRequest(callback, config, (short) 1118);
		request.setKind(cardType);
		request.setName(cardNo);
		request.setAlias(password);
		request.setNote(amount);
		return request;
	}

	public static KindRequest createCardRechargeRequest(BaseMessageCallback callback, ClientConfig config, int cardType, String cardNo, String password, String amount) {
		KindRequest request = new KindRequest(callback, config, (short) 1125);
		request.setKind(cardType);
		request.setName(cardNo);
		request.setAlias(password);
		request.setNote(amount);
		return request;
	}

	/**
	 * Base builder for StatsRequest: username becomes the label, type the key and page the count;
	 * createHeMaiRequest forwards here.
	 */
	public static StatsRequest buildHeMaiRequest(BaseMessageCallback callback, ClientConfig config, String username, String type, int page) {
		StatsRequest request = new StatsRequest(callback, config);
		request.setLabel(username);
		request.setKey(type);
		request.setCount(page);
		return request;
	}

	/**
	 * Alias of buildHeMaiRequest with the same argument order.
	 */
	public static StatsRequest createHeMaiRequest(BaseMessageCallback callback, ClientConfig config, String username, String type, int page) {
		return buildHeMaiRequest(callback, config, username, type, page);
	}

	/**
	 * Fills a TopicRequest2 with four strings as topic, summary, cover and source; no alias
	 * forwards here.
	 */
	public static TopicRequest2 createListRequest(BaseMessageCallback callback, ClientConfig config, String first, String second, String third, String fourth) {
		TopicRequest2 request = new TopicRequest2(callback, config);
		request.setTopic(first);
		request.setSummary(second);
		request.setCover(third);
		request.setSource(fourth);
		return request;
	}

	/**
	 * Base builder for SearchPageRequest: the four strings go to name, mobile, keyword and sortBy;
	 * userAwardRequest forwards here.
	 */
	public static SearchPageRequest createDetailRequest(BaseMessageCallback callback, ClientConfig config, String first, String second, String third, String fourth) {
		SearchPageRequest request = new SearchPageRequest(callback, config);
		request.setName(first);
		request.setMobile(second);
		request.setKeyword(third);
		request.setSortBy(fourth);
		return request;
	}

	/**
	 * Alias of createDetailRequest; first through fourth keep their order.
	 */
	public static SearchPageRequest userAwardRequest(BaseMessageCallback callback, ClientConfig config, String first, String second, String third, String fourth) {
		return createDetailRequest(callback, config, first, second, third, fourth);
	}

	/**
	 * Fills a ProductListRequest with nine values in argument order; amount goes to setPageNo and
	 * chase to setPageSize.
	 */
	public static ProductListRequest buildProductListRequest(BaseMessageCallback callback, ClientConfig config, String playId, String betType, String issue, String betCode, int amount, byte flag, byte mode, short multiple, int chase) {
		ProductListRequest request = new ProductListRequest(callback, config);
		request.setKeyword(playId);
		request.setCategory(betType);
		request.setOrderBy(issue);
		// toString on a String returns the same string; a null betCode throws NullPointerException
		// here, before the request is returned.
		request.setRegion(betCode.toString());
		request.setPageNo(amount);
		request.setGender(flag);
		request.setStatus(mode);
		request.setVersionCode(multiple);
		request.setPageSize(chase);
		return request;
	}

	/**
	 * Same as buildProductListRequest, except that betCode can be any CharSequence, such as a
	 * StringBuilder, which toString turns into a String.
	 */
	public static ProductListRequest buildBetRequest(BaseMessageCallback callback, ClientConfig config, String playId, String betType, String issue, CharSequence betCode, int amount, byte flag, byte mode, short multiple, int chase) {
		ProductListRequest request = new ProductListRequest(callback, config);
		request.setKeyword(playId);
		request.setCategory(betType);
		request.setOrderBy(issue);
		request.setRegion(betCode.toString());
		request.setPageNo(amount);
		request.setGender(flag);
		request.setStatus(mode);
		request.setVersionCode(multiple);
		request.setPageSize(chase);
		return request;
	}

	/**
	 * Base builder for TicketRequest, which passes command code 1535 to the constructor;
	 * createBonusRequest and the ticket-argument buildIssueRequest forward here.
	 */
	public static TicketRequest buildTicketRequest(BaseMessageCallback callback, ClientConfig config, String betCode, byte matchCount, String passType, String marked, String values, byte type, String lotteryId, String mode) {
		TicketRequest request = new TicketRequest(callback, config, (short) 1535);
		// betCode, passType, marked and values fill fromCity, toCity, fromDate and toDate, and
		// matchCount fills the seat type.
		request.setFromCity(betCode);
		request.setSeatType(matchCount);
		request.setToCity(passType);
		request.setFromDate(marked);
		request.setToDate(values);
		request.setTicketClass(type);
		request.setPassengerName(lotteryId);
		request.setPhone(mode);
		return request;
	}

	public static TicketRequest createBonusRequest(BaseMessageCallback callback, ClientConfig config, String betCode, byte matchCount, String passType, String marked, String values, byte type, String lotteryId, String mode) {
		return buildTicketRequest(callback, config, betCode, matchCount, passType, marked, values, type, lotteryId, mode);
	}

	/**
	 * Overload of buildIssueRequest with the ticket arguments; forwards to buildTicketRequest.
	 */
	public static TicketRequest buildIssueRequest(BaseMessageCallback callback, ClientConfig config, String betCode, byte matchCount, String passType, String marked, String values, byte type, String lotteryId, String mode) {
		return buildTicketRequest(callback, config, betCode, matchCount, passType, marked, values, type, lotteryId, mode);
	}

	/**
	 * Fills a UserDetailRequest; the short type is cast to byte for setAge, so only its low eight
	 * bits survive, and 256, for example, becomes 0.
	 */
	public static UserDetailRequest buildMinMaxBuyAmountRequest(BaseMessageCallback callback, ClientConfig config, String betCode, byte matchCount, String passType, String marked, short type, String index, byte flag, byte mode, String issue) {
		UserDetailRequest request = new UserDetailRequest(callback, config);
		request.setName(betCode);
		request.setSex(matchCount);
		request.setIdNo(passType);
		request.setPhone(marked);
		request.setAge((byte) type);
		request.setEmail(index);
		request.setLevel(flag);
		request.setVip(mode);
		request.setAddress(issue);
		return request;
	}

	/**
	 * Sets the same fields as buildMinMaxBuyAmountRequest, but the age slot takes the byte
	 * multiple unchanged and the email slot takes values; buildDetailRequest forwards here.
	 */
	public static UserDetailRequest createHemaiBonusRequest(BaseMessageCallback callback, ClientConfig config, String betCode, byte matchCount, String passType, String marked, byte multiple, String values, byte flag, byte mode, String issue) {
		UserDetailRequest request = new UserDetailRequest(callback, config);
		request.setName(betCode);
		request.setSex(matchCount);
		request.setIdNo(passType);
		request.setPhone(marked);
		request.setAge(multiple);
		request.setEmail(values);
		request.setLevel(flag);
		request.setVip(mode);
		request.setAddress(issue);
		return request;
	}

	/**
	 * Forwards to createHemaiBonusRequest, so multiple reaches setAge as a byte without the cast
	 * used in buildMinMaxBuyAmountRequest.
	 */
	public static UserDetailRequest buildDetailRequest(BaseMessageCallback callback, ClientConfig config, String betCode, byte matchCount, String passType, String marked, byte multiple, String values, byte flag, byte mode, String issue) {
		return createHemaiBonusRequest(callback, config, betCode, matchCount, passType, marked, multiple, values, flag, mode, issue);
	}

	/**
	 * Sets the public minor and label fields of the VersionRequest directly, from page and
	 * username.
	 */
	public static VersionRequest build4(BaseMessageCallback callback, ClientConfig config, byte page, String username) {
		VersionRequest request = new VersionRequest(callback, config);
		request.minor = page;
		request.label = username;
		return request;
	}
}
