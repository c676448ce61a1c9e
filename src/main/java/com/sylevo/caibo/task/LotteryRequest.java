/*
 * Builds and runs one of twelve lottery-related HTTP queries and turns the JSON reply into model
 * objects for listeners. A static factory fixes an integer request type and stores only the
 * arguments that type needs. sendRequest then switches on that type, builds the HttpRequest
 * through LotteryApiClient and hands it to notifyListener. When the reply text arrives,
 * handleResponse switches on the same type, reads the data array and posts the parsed result
 * through postEvent with status 0. Status changes from the base task are forwarded as alerts that
 * carry the request type.
 */
package com.sylevo.caibo.task;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.ContentInfo;
import com.sylevo.caibo.model.NameValue;
import com.sylevo.caibo.model.SortOptions;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.transaction.TransactionEngine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The class is final and its constructor is private, so instances come only from the static
 * factories below. Both sendRequest and handleResponse switch on the type number set at
 * construction, so each factory's type and the cases that read its fields must stay in step.
 */
public final class LotteryRequest extends CaiboBaseTask {

    /**
     * These are the request parameters. Each factory sets only the fields its type reads and
     * leaves the rest null; for example, forIssue fills issueNo alone, which only case 368 uses.
     */
    public String issueNo;
    public String queryKey;
    public String issueCode;
    public String issueOther;
    public String playType;
    public String leagueId;
    public String matchDay;
    public String scheduleId;
    /**
     * Cases 368 and 370 to 375 reuse this map. Each parse overwrites the pkdatas and issue keys
     * and posts this same instance rather than a new map.
     */
    public HashMap<String, Object> resultData = new HashMap<>();
    /**
     * This field is package-private, unlike its neighbours. forOrder and forIssuePlay set it, and
     * forBets also stores its issue argument here, which case 372 then sends on.
     */
    String orderId;
    /**
     * channel, userId and token are set only by forOrder and read only by case 379.
     */
    public String channel;
    public String userId;
    public String token;

    private LotteryRequest(TransactionEngine engine, int type) {
        super(engine, type);
    }

    /**
     * Type 368 sends issueNo to getAwardRank, and handleResponse echoes issueNo under the issue
     * key of resultData.
     */
    public static LotteryRequest forIssue(TransactionEngine engine, String issue) {
        LotteryRequest req = new LotteryRequest(engine, 368);
        req.issueNo = issue;
        return req;
    }

    /**
     * Type 371 sends issueCode and playType to getPkBetRecord. Its reply takes the same path as
     * 370, including the empty-list alert.
     */
    public static LotteryRequest forIssueAndPlay(TransactionEngine engine, String issue, String play) {
        LotteryRequest req = new LotteryRequest(engine, 371);
        req.issueCode = issue;
        req.playType = play;
        return req;
    }

    /**
     * Type 379 stores its arguments under other names: id as channel and username as token.
     * sendRequest passes them to buyPkLottery as userId, orderId, token, channel, so the
     * positional mapping must match in both places.
     */
    public static LotteryRequest forOrder(TransactionEngine engine, String id, String orderIDStr, String oldUserId, String username) {
        LotteryRequest req = new LotteryRequest(engine, 379);
        req.channel = id;
        req.orderId = orderIDStr;
        req.userId = oldUserId;
        req.token = username;
        return req;
    }

    /**
     * Type 369 turns its reply into a NameValue array of issue and status pairs.
     */
    public static LotteryRequest forStatus(TransactionEngine engine, String statusStr) {
        LotteryRequest req = new LotteryRequest(engine, 369);
        req.queryKey = statusStr;
        return req;
    }

    /**
     * Type 373 sends playStr and orderIDStr to getMyPkBetRecord.
     */
    public static LotteryRequest forIssuePlay(TransactionEngine engine, String playStr, String orderIDStr) {
        LotteryRequest req = new LotteryRequest(engine, 373);
        req.playType = playStr;
        req.orderId = orderIDStr;
        return req;
    }

    /**
     * Type 370 asks for the first page of records for issueCode, with no play type.
     */
    public static LotteryRequest forCurrentIssue(TransactionEngine engine, String issue) {
        LotteryRequest req = new LotteryRequest(engine, 370);
        req.issueCode = issue;
        return req;
    }

    /**
     * Type 375 sends issueOther and playType to getPkGuoguan, and the reply echoes issueOther.
     */
    public static LotteryRequest forPlayIssue(TransactionEngine engine, String playStr, String issueStr) {
        LotteryRequest req = new LotteryRequest(engine, 375);
        req.playType = playStr;
        req.issueOther = issueStr;
        return req;
    }

    /**
     * Type 372 keeps its argument in orderId and sends it to getMyPkBetRecordFirstPage.
     */
    public static LotteryRequest forBets(TransactionEngine engine, String issue) {
        LotteryRequest req = new LotteryRequest(engine, 372);
        req.orderId = issue;
        return req;
    }

    /**
     * Type 374 uses issueOther alone to select getPkGuoguanFirstPage.
     */
    public static LotteryRequest forOdds(TransactionEngine engine, String issueStr) {
        LotteryRequest req = new LotteryRequest(engine, 374);
        req.issueOther = issueStr;
        return req;
    }

    /**
     * Type 376 sends leagueId to getOrderDetail, and the reply becomes an array of ContentInfo
     * entries.
     */
    public static LotteryRequest forLeague(TransactionEngine engine, String leagueStr) {
        LotteryRequest req = new LotteryRequest(engine, 376);
        req.leagueId = leagueStr;
        return req;
    }

    public static LotteryRequest forMatches(TransactionEngine engine, String dayStr) {
        LotteryRequest req = new LotteryRequest(engine, 377);
        req.matchDay = dayStr;
        return req;
    }

    /**
     * Type 378 sends scheduleId to getPkMatchInfo, and the reply becomes an array of SortOptions.
     */
    public static LotteryRequest forEuroOdds(TransactionEngine engine, String id) {
        LotteryRequest req = new LotteryRequest(engine, 378);
        req.scheduleId = id;
        return req;
    }

    @Override
    public final void sendRequest() {
        int type = getRequestType();
        LotteryApiClient.getInstance();
        HttpRequest srv = null;
        // Each case reads only the fields its factory set. A type outside 368 to 379 matches no
        // case and leaves srv null.
        switch (type) {
            case 368:
                srv = LotteryApiClient.getAwardRank(this.issueNo);
                break;

            case 369:
                srv = LotteryApiClient.getPkIssueList(this.queryKey);
                break;

            case 370:
                srv = LotteryApiClient.getPkBetRecordFirstPage(this.issueCode);
                break;

            case 371:
                srv = LotteryApiClient.getPkBetRecord(this.issueCode, this.playType);
                break;

            case 372:
                srv = LotteryApiClient.getMyPkBetRecordFirstPage(this.orderId);
                break;

            case 373:
                srv = LotteryApiClient.getMyPkBetRecord(this.orderId, this.playType);
                break;

            case 374:
                srv = LotteryApiClient.getPkGuoguanFirstPage(this.issueOther);
                break;

            case 375:
                srv = LotteryApiClient.getPkGuoguan(this.issueOther, this.playType);
                break;

            case 376:
                srv = LotteryApiClient.getOrderDetail(this.leagueId);
                break;

            case 377:
                srv = LotteryApiClient.pkSearch(this.matchDay);
                break;

            case 378:
                srv = LotteryApiClient.getPkMatchInfo(this.scheduleId);
                break;

            case 379:
                srv = LotteryApiClient.buyPkLottery(this.userId, this.orderId, this.token, this.channel);
                break;

            default:
                break;
        }
        // When no case matched, nothing is dispatched and the task does no work.
        if (null != srv) {
            notifyListener(srv);
        }
    }

    @Override
    public final void onStatus(int status) {
        // Status codes pass through unchanged as alerts, with -1 and null in the argument and
        // payload slots.
        super.postAlert(status,
                getRequestType(), -1, null);
    }

    @Override
    public final void onError(Exception e) {
    }

    @Override
    public final void handleResponse(String response) {
        // Every case parses the data array of the body and posts with status 0. If a case throws,
        // the stack trace is printed and no event is posted for that reply, so listeners get
        // neither a result nor an error event.
        switch (getRequestType()) {
            case 369:
                try {
                    JsonObject o = new JsonObject(response);
                    JsonArray arr = o.getJsonArray("data");
                    NameValue[] data = new NameValue[arr.length()];
                    for (int i = 0; i < arr.length(); ++i) {
                        // Each element is cast to JsonObject, so a data array holding non-object
                        // values throws and ends in the catch.
                        JsonObject item = (JsonObject) arr.get(i);
                        NameValue l = new NameValue();
                        // Because optString falls back to null, a missing issue or status leaves
                        // that half of the pair null instead of failing the whole list.
                        l.key = item.optString("issue", null);
                        l.value = item.optString("status", null);
                        data[i] = l;
                    }
                    super.postEvent(0,
                            getRequestType(), -1, data);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 379:
                try {
                    JsonObject json = new JsonObject(response);
                    // The server code becomes the event argument, or -1 when absent, and msg (or
                    // null) becomes the payload. The status is 0 either way, so the outcome
                    // travels in the argument.
                    int val = json.optInt("code", -1);
                    String msg = json.optString("msg", null);
                    super.postEvent(0,
                            getRequestType(), val, msg);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 370:
            case 371:
                // an empty data list is reported before the result is posted
                if (response.contains("[]")) {
                    super.postAlert(94721,
                            getRequestType(), -1, null);
                }

                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    // Trace: forIssueAndPlay(engine, "1234", "x") gives type 371. A reply whose
                    // data holds two objects yields a list of two BetOrder values, and resultData
                    // ends up holding pkdatas with that list and issue with "1234".
                    ArrayList list = new ArrayList();

                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        BetOrder bet = BetOrder.parse(item);
                        list.add(bet);
                    }
                    this.resultData.put("pkdatas", list);
                    // Both 370 and 371 echo issueCode, which ties the list to the issue it was
                    // asked for.
                    this.resultData.put("issue", this.issueCode);
                    super.postEvent(0, getRequestType(), -1, this.resultData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 372:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    ArrayList list = new ArrayList();

                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        BetOrder bet = BetOrder.parse(item);
                        list.add(bet);
                    }

                    this.resultData.put("pkdatas", list);
                    // Here the issue key gets a fixed label string instead of a request field, and
                    // case 373 does the same.
                    this.resultData.put("issue", "我的投注");
                    super.postEvent(0, getRequestType(), -1, this.resultData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 373:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    ArrayList list = new ArrayList();

                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        BetOrder bet = BetOrder.parse(item);
                        list.add(bet);
                    }

                    this.resultData.put("pkdatas", list);
                    this.resultData.put("issue", "我的投注");
                    super.postEvent(0, getRequestType(), -1, this.resultData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 374:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    ArrayList list = new ArrayList();

                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        BetOrder bet = BetOrder.parse(item);
                        list.add(bet);
                    }

                    // Cases 374 and 375 build the same list shape and echo issueOther as the
                    // issue.
                    this.resultData.put("pkdatas", list);
                    this.resultData.put("issue", this.issueOther);
                    super.postEvent(0, getRequestType(), -1, this.resultData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 375:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    ArrayList list = new ArrayList();

                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        BetOrder bet = BetOrder.parse(item);
                        list.add(bet);
                    }

                    this.resultData.put("pkdatas", list);
                    this.resultData.put("issue", this.issueOther);
                    super.postEvent(0, getRequestType(), -1, this.resultData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 376:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    // Server fields are stored in ContentInfo slots by position, not by meaning.
                    // leagueName goes to title, hostName to content, guestName to url, caiGuo to
                    // imageUrl, singleMatchNumber to date and gameStartDate to author. Any code
                    // that reads this array must use the same mapping.
                    ContentInfo[] infoList = new ContentInfo[items.length()];
                    for (int item = 0; item < items.length(); ++item) {
                        final JsonObject it = (JsonObject) items.get(item);
                        final ContentInfo info = new ContentInfo();
                        info.title = it.optString("leagueName", null);
                        info.content = it.optString("hostName", null);
                        info.url = it.optString("guestName", null);
                        info.imageUrl = it.optString("caiGuo", null);
                        info.date = it.optString("singleMatchNumber", null);
                        info.author = it.optString("gameStartDate", null);
                        infoList[item] = info;
                    }
                    super.postEvent(0, getRequestType(), -1, infoList);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 377:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    // Unlike the map-producing cases, this result is posted as a bare BetOrder
                    // array with no issue label and without touching resultData.
                    BetOrder[] datas = new BetOrder[items.length()];
                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        BetOrder bet = BetOrder.parse(item);
                        datas[i] = bet;
                    }
                    super.postEvent(0, getRequestType(), -1, datas);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 378:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    SortOptions[] datas = new SortOptions[items.length()];
                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        // guestName fills title and hostName fills tag. The three eur values fill
                        // labelH, labelI and labelJ in win, draw, lost order.
                        SortOptions match = new SortOptions();
                        match.title = item.optString("guestName", null);
                        match.subtitle = item.optString("gameStartDate", null);
                        match.hint = item.optString("leagueName", null);
                        match.tag = item.optString("hostName", null);
                        match.labelH = item.optString("eurWin", null);
                        match.labelI = item.optString("eurDraw", null);
                        match.labelJ = item.optString("eurLost", null);
                        datas[i] = match;
                    }
                    super.postEvent(0, getRequestType(), -1, datas);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case 368:
                try {
                    JsonObject json = new JsonObject(response);
                    JsonArray items = json.getJsonArray("data");
                    ArrayList list = new ArrayList();
                    for (int i = 0; i < items.length(); ++i) {
                        JsonObject item = (JsonObject) items.get(i);
                        BetOrder bet = BetOrder.parse(item);
                        list.add(bet);
                    }
                    // Case 368 fills the same two keys as the other list cases and echoes issueNo
                    // as the issue.
                    this.resultData.put("pkdatas", list);
                    this.resultData.put("issue", this.issueNo);
                    super.postEvent(0, getRequestType(), -1, this.resultData);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
