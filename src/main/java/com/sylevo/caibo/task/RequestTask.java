/*
 * One task type covers many lottery and follow-bet requests, told apart by an integer request type
 * fixed when the task is built. Static factories choose the type and store only the parameters
 * that kind needs in package fields. sendRequest switches on the type to build an HttpRequest from
 * the shared API client and passes it to notifyListener. handleResponse later switches on the same
 * type to parse the response text into model objects and publishes them with postEvent, using 0 as
 * the success code, while onStatus turns failure codes into alerts.
 */
package com.sylevo.caibo.task;

import com.sylevo.app.ticket.GroupMatch;
import com.sylevo.app.ticket.MatchItem;
import com.sylevo.app.ticket.NameValuePair;
import com.sylevo.caibo.model.BetInfoItem;
import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.HotStarItem;
import com.sylevo.caibo.model.KeyValue;
import com.sylevo.caibo.model.MatchInfo;
import com.sylevo.caibo.model.Options;
import com.sylevo.caibo.model.SimpleBean;
import com.sylevo.caibo.model.TextEntry;
import com.sylevo.caibo.service.LotteryApiClient;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

/**
 * 通用的请求task
 * 
 */
public final class RequestTask extends CaiboBaseTask {

	/**
	 * Private, so instances come only from the static factories below; the type given here selects
	 * the branch in both sendRequest and handleResponse.
	 */
	private RequestTask(final TransactionEngine engine, final int requestType) {
		super(engine, requestType);
	}

	/**
	 * Request parameters, each read only by the request types whose factory sets it; fields a
	 * factory does not set stay null.
	 */
	String gameId, userId, orderId, startKey, endKey, 
		issueNo, matchNo, matchTime, matchType, oddsKey;

	/**
	 * Type 384: sendRequest calls getHotThemes, and handleResponse turns the returned array into
	 * KeyValue pairs of NAME and YT_THEME_ID.
	 */
	public static RequestTask newThemeRequest(final TransactionEngine engine) {
		return new RequestTask(engine, 384);
	}

	/**
	 * 跟单用户查询
	 * 
	 */
	public static RequestTask newUserRequest(final TransactionEngine engine,
			final String userId) {
		// Type 388 passes userId to userSearch; the reply's "data" array becomes a list of
		// BetOrder.
		final RequestTask task = new RequestTask(engine, 388);
		task.userId = userId;
		return task;
	}

	/**
	 * 跟单热点数据
	 * 
	 */
	public static RequestTask newHotStarRequest(final TransactionEngine engine,
			final String startKey, final String endKey) {
		// Type 404 passes both keys to getHotStarByLottery; the reply is read from its "HotStar"
		// array.
		final RequestTask task = new RequestTask(engine, 404);
		task.startKey = startKey;
		task.endKey = endKey;
		return task;
	}

	public static RequestTask newMatchRequest(final TransactionEngine engine,
			final String issueNo, final String matchNo, final String matchTime) {
		// Type 784 sends the three match values to pushTopVoice; its reply is parsed by the branch
		// it shares with 785.
		final RequestTask task = new RequestTask(engine, 784);
		task.issueNo = issueNo;
		task.matchNo = matchNo;
		task.matchTime = matchTime;
		return task;
	}

	/**
	 * 解析sp_data：以";"分隔选项，"^"分隔选项与赔率，"|"和"@"分隔名称与值
	 */
	private static void parseSpData(final GroupMatch gm, String spData) {
		// Example: "a@1|b@2^1.5;c^2.0" yields two items: odds "1.5" with entries (a,1),(b,2) and
		// option a/1, then odds "2.0" with entry (c,"") and option c/"". A segment without "^", or
		// a "|" part without "@", throws ArrayIndexOutOfBoundsException.
		String[] spItems = spData.split(";");
		for (int j = 0; j < spItems.length; j++) {
			MatchItem mi = new MatchItem();
			String[] oddsColor = spItems[j].split("\\^");
			mi.setOdds(oddsColor[1]);
			String[] nvs = null;
			String isre = oddsColor[0];
			// Without a "|", the whole text before "^" is a single name stored with an empty
			// value.
			if (isre.indexOf("|") != -1) {
				nvs = oddsColor[0].split("\\|");
				for (int k = 0; k < nvs.length; k++) {
					String nvData[] = nvs[k].split("@");
					mi.getEntries().add(new NameValuePair(nvData[0], nvData[1]));
				}
			} else {
				mi.getEntries().add(new NameValuePair(isre, ""));
			}
			// The first entry supplies the item's option name and value, so later pairs in the
			// same segment only live in the entry list.
			mi.setOptionValue(mi.getEntries().get(0).value);
			mi.setOptionName(mi.getEntries().get(0).name);
			gm.getItems().add(mi);
		}
	}
	/**
	 * Copies profile fields and level1 to level6 from each object; absent keys become null, and
	 * items must not be null.
	 */
	private static void parseStarList(final ArrayList<HotStarItem> list,
			final JsonArray items) {
		for (int i = 0; i < items.length(); i++) {
			final JsonObject cur = items.getJsonObject(i);
			final HotStarItem hsi = new HotStarItem();
			hsi.midImage = cur.optString("midImage", null);
			hsi.nickName = cur.optString("nickName", null);
			hsi.userId = cur.optString("userId", null);
			hsi.awardMoney = cur.optString("awardMoney", null);
			hsi.userName = cur.optString("userName", null);
			hsi.level1 = cur.optString("level1", null);
			hsi.level2 = cur.optString("level2", null);
			hsi.level3 = cur.optString("level3", null);
			hsi.level4 = cur.optString("level4", null);
			hsi.level5 = cur.optString("level5", null);
			hsi.level6 = cur.optString("level6", null);
			list.add(hsi);
		}
	}
	/**
	 * Like parseStarList, but also reads the lowercase keys orderid and lotteryname, and sets
	 * privacy only when the key exists so the item's own default is otherwise kept.
	 */
	private static void parseStarListWithOrders(
			final ArrayList<HotStarItem> list, final JsonArray items,boolean addIData) {
		for (int i = 0; i < items.length(); i++) {
			final JsonObject cur = items.getJsonObject(i);
			final HotStarItem hsi = new HotStarItem();
			hsi.midImage = cur.optString("midImage", null);
			hsi.nickName = cur.optString("nickName", null);
			hsi.userId = cur.optString("userId", null);
			hsi.awardMoney = cur.optString("awardMoney", null);
			hsi.userName = cur.optString("userName", null);
			hsi.level1 = cur.optString("level1", null);
			hsi.level2 = cur.optString("level2", null);
			hsi.level3 = cur.optString("level3", null);
			hsi.level4 = cur.optString("level4", null);
			hsi.level5 = cur.optString("level5", null);
			hsi.level6 = cur.optString("level6", null);
			hsi.orderId = cur.optString("orderid", null);
			hsi.lotteryName = cur.optString("lotteryname", null);
			if (cur.has("privacy")) {
                hsi.privacy = cur.optString("privacy", null);
            }
			list.add(hsi);
		}
		// 没有数据时补一条空的占位数据
		if (items.length() == 0&&addIData) {
			HotStarItem hsi1 = new HotStarItem();
			hsi1.hasData =false;
			list.add(hsi1);
		}
	}

	/**
	 * 热门跟单历史
	 * 
	 */
	public static RequestTask newHistoryRequest(final TransactionEngine engine) {
		// Type 401 calls queryViewInfo; the reply is split into "now" and "nonow" lists.
		return new RequestTask(engine, 401);
	}

	/**
	 * 订单信息
	 * 
	 */
	public static RequestTask newOrderRequest(final TransactionEngine engine,
			final String orderId) {
		// Type 390 asks getTopicBetInfo for one order; handleResponse builds a map of order fields
		// and bet rows.
		final RequestTask task = new RequestTask(engine, 390);
		task.orderId = orderId;
		return task;
	}

	/**
	 * 赛果详情 获取所有比赛
	 * 
	 */
	public static RequestTask newMatchOddsRequest(final TransactionEngine engine,
			final String matchType, final String oddsKey) {
		// matchType also steers parsing: when it equals "2" the full match number is kept,
		// otherwise its first two characters are dropped.
		final RequestTask task = new RequestTask(engine, 786);
		task.matchType = matchType;
		task.oddsKey = oddsKey;
		return task;
	}

	public static RequestTask newMatchBetRequest(final TransactionEngine engine,
			final String issueNo, final String matchNo, final String matchTime) {
		// Type 785 takes the same three values as 784 and calls cancelPushTopVoice.
		final RequestTask task = new RequestTask(engine, 785);
		task.issueNo = issueNo;
		task.matchNo = matchNo;
		task.matchTime = matchTime;
		return task;
	}
	

	/**
	 * 开奖结果
	 * 
	 */
	public static RequestTask newLotteryListRequest(final TransactionEngine engine) {
		// Type 385 calls getIssueInfo; each array element becomes a MatchInfo.
		return new RequestTask(engine, 385);
	}
	/**
	 * 话题列表
	 * 
	 */
	public static RequestTask newVoiceRequest(final TransactionEngine engine,
														 final String issueNo) {
		// Type 393 passes issueNo to queryVoice; the reply becomes a list of Options.
		final RequestTask task = new RequestTask(engine, 393);
		task.issueNo = issueNo;
		return task;
	}


	/**
	 * 最近跟单
	 * 
	 */
	public static RequestTask newRecentStarRequest(final TransactionEngine engine) {
		// Type 804 calls getAllHotStars and yields a flat list with no placeholder for an empty
		// reply.
		return new RequestTask(engine, 804);
	}
	
	/**
	 * Type 805 calls getHotStarRecentDaily and yields star lists grouped per key.
	 */
	public static RequestTask newFollowRequest(final TransactionEngine engine) {
		return new RequestTask(engine, 805);
	}
	
	@Override
	public final void sendRequest() {
		// Types without a case leave request null, so nothing is handed to the listener.
		LotteryApiClient api = LotteryApiClient.getInstance();

		HttpRequest request = null;

		switch (getRequestType()) {
		case 384:
			request = api.getHotThemes();
			break;
		case 388:
			request = api.userSearch(userId);
			break;
		case 390:	
			request = api.getTopicBetInfo(orderId);			
			break;
		case 404:
			request = api.getHotStarByLottery(startKey, endKey);
			break;
		case 389:
			request = api.getBfyc(gameId);
			break;
			case 804:
				request = api.getAllHotStars();
				break;
			case 805:
			request = api.getHotStarRecentDaily();
			break;
		case 401:
			request = api.queryViewInfo();
			break;
		case 323:
			request = api.refreshBallOdds(gameId);
			break;
		case 786:
			request = api.getLotteryResultDetail(matchType,oddsKey);
			break;
		case 385:
			request = api.getIssueInfo();
			break;
		case 391:
			request = api.refreshAsiaOdds(gameId);
			break;
		case 392:
			request = api.refreshEuroOdds(gameId);
			break;
		case 784:
			request = api.pushTopVoice(issueNo,matchNo,matchTime);
			break;
		case 785:
			request = api.cancelPushTopVoice(issueNo,matchNo,matchTime);
			break;
		case 393:
			request = api.queryVoice(issueNo);
			break;
		case 387:
			request = api.getHotStarsByCategory();
			break;
		default:
			break;
		}

		if (null != request) {
			notifyListener(request);
		}
	}

	@Override
	public final void onError(Exception e) {

	}

	@Override
	public final void onStatus(int statusCode) {
		// Reports the code as an alert tagged with the request type; handleResponse also calls
		// this with 99077 and 99589 for its own failure cases.
		postAlert(statusCode, getRequestType(), -1, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleResponse(String result) {
		// In the 385, 404, 804 and 401 branches a parse failure is printed and the event is still
		// posted, carrying null or a partly filled collection.
		switch (getRequestType()) {
		case 385:
			// 开奖公告查询
			List<MatchInfo> listInfo = null;
			try {	
				 FileLogger.logDebug("jsonStr", "jsonStr"+result);
				JsonArray objectArray = new JsonArray(result);
				 listInfo = new ArrayList<MatchInfo>();
				for (int ii = 0; ii < objectArray.length(); ii++) {
					JsonObject json = objectArray.getJsonObject(ii);
					MatchInfo mInfo = new MatchInfo();
					// MatchInfo fields hold other keys here: guestTeam is status, homeTeam is
					// issue, score is lotteryClassCode, matchId is lotteryName; readers must use
					// this mapping.
					mInfo.guestTeam = json.optString("status", null);
					mInfo.homeTeam = json.optString("issue", null);
					mInfo.score = json.optString("lotteryClassCode", null);
					mInfo.matchId = json.optString("lotteryName", null);
					listInfo.add(mInfo);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Null if the text was not a JSON array; a partial list if a later element failed.
			postEvent(0, getRequestType(), -1,
					listInfo);
			break;
		case 404:
			ArrayList<HotStarItem> starListWithBet = null;
			try {
				 FileLogger.logDebug("HeMaiHOTSTARS", "jsonStr"+result);
				JsonObject objectArray = new JsonObject(result);

				starListWithBet = new ArrayList<HotStarItem>();
				parseStarList(starListWithBet,
						objectArray.optJsonArray("HotStar"));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			postEvent(0, getRequestType(), -1,
					starListWithBet);
			break;

		case 804:
				FileLogger.logDebug("NewHOTSTARS", "jsonStr"+result);
				ArrayList<HotStarItem> hotStarList = null;
				try{
					 JsonArray objectArray = new JsonArray(result);

				 hotStarList = new ArrayList<HotStarItem>();
			// addIData is false, so an empty array gives an empty list rather than a placeholder.
			parseStarListWithOrders(hotStarList,
					objectArray,false);}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			postEvent(0, getRequestType(), -1,
					hotStarList);
				break;
			case 805:
				try {
					JsonArray objectArray = new JsonArray(result);
					HashMap<String, ArrayList<HotStarItem>> mapList = new HashMap<String, ArrayList<HotStarItem>>();

					// Each element is an object whose keys map to arrays; each array becomes its
					// own list. Example: [{"a":[x,y]},{"b":[]}] gives "0" to [x,y] with groupKey
					// "a", and "1" to one placeholder with groupKey "b".
					for (int i = 0; i < objectArray.length(); i++) {
						JsonObject json = objectArray.getJsonObject(i);
						ArrayList<String> list = new ArrayList<String>();
						Enumeration<?> keys = json.keys();
						while(keys.hasMoreElements()){
							 list.add((String) keys.nextElement());
					      }
						//重所有的key值数据中获取我们中将要使用的值
						int listSize = list.size();
						for (int s = 0; s < listSize; s++) {
							ArrayList<HotStarItem> flat = new ArrayList<HotStarItem>();
							JsonArray listSub = json.optJsonArray(list.get(s));

							parseStarListWithOrders(flat,listSub,true);
							for (int ii = 0; ii < listSub.length(); ii++) {
								// The original key survives only in groupKey, since map keys are
								// just the running count from mapList.size().
								flat.get(ii).groupKey =list.get(s);
							}
							// An empty array left only the placeholder, which still needs its
							// group key.
							if(listSub.length() == 0){
								flat.get(0).groupKey =list.get(s);
							}

							mapList.put(String.valueOf(mapList.size()), flat);
						}

					}
					postEvent(0,
							getRequestType(), -1, mapList);
				} catch (Exception ex) {
					ex.printStackTrace();
					// Any failure here is reported as status 99077 instead of posting partial
					// data.
					onStatus(99077);
				}
				break;
			case 401:
			// Both lists are shared across all outer elements, and each key is put only once an
			// element with that date has at least one item.
			HashMap<String, List<TextEntry>> lists = null;
			try{
				JsonArray objectArray = new JsonArray(result);
			List<TextEntry> list = new ArrayList<TextEntry>();
			List<TextEntry> listSub = new ArrayList<TextEntry>();
			 lists = new HashMap<String, List<TextEntry>>();
			TextEntry entry = new TextEntry();
			for (int i = 0; i < objectArray.length(); i++) {
				JsonObject json = objectArray.getJsonObject(i);
				// 最外层
				JsonArray array = json.optJsonArray("data");
				String data = json.optString("date", "");
				if (data.equals("now")) {
					for (int ii = 0; ii < array.length(); ii++) {
						entry = new TextEntry(data);
						JsonObject js = array.getJsonObject(ii);
						// url_a is kept in the time field, content in name and islive in count,
						// defaulting to 0.
						entry.time = js.optString("url_a", null);
						entry.name = js.optString("content", null);
						entry.count = js.optInt("islive", 0);
						listSub.add(entry);
						lists.put("now", listSub);
					}
				} else {
					// A header entry carrying the date goes in before that date's items, so
					// "nonow" interleaves headers and rows; the header is added even when its
					// array is empty.
					list.add(new TextEntry(data));
					for (int ii = 0; ii < array.length(); ii++) {
						TextEntry entry1 = new TextEntry();
						JsonObject js = array.getJsonObject(ii);
						entry1.name = js.optString("content", null);
						// Here the time key fills the type field, unlike the "now" rows.
						entry1.type = js.optString("time", null);
						entry1.count = js.optInt("islive", 0);
						list.add(entry1);
						lists.put("nonow", list);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
			postEvent(0, getRequestType(), -1,
					lists);
			break;
			case 786:
				List<GroupMatch> list = null;
				try {
					JsonArray objectArray = new JsonArray(result);
					 list = new ArrayList<GroupMatch>();
					for (int i = 0; i < objectArray.length(); i++) {
						JsonObject json = objectArray.optJsonObject(i);
						GroupMatch gm = new GroupMatch();
						gm.setMatchId(json.getString(""));
						// A stop value of "1" marks the match as selected.
						gm.setSelected(json.getString("stop").equals("1") ? true : false);
						gm.setScore(json.getString("bifen"));
						String matchNo = json.getString("matchNo");
						// Example with matchNo "AB123": type "2" keeps "AB123", any other type
						// stores "123"; shorter than three characters gives "". matchType must be
						// non-null here.
						if (this.matchType.equals("2")) {
							gm.setMatchNo(matchNo);
						} else {
							gm.setMatchNo(matchNo.length() >= 3? matchNo.substring(2): "");
						}
						String spData = json.getString("sp_data");
						parseSpData(gm, spData);
						gm.setHomeTeam(json.getString("matchHome"));
						gm.setAwayTeam(json.getString("matchGuest"));
						gm.setShortName(json.getString("shortMatchName"));
						// The first two characters become the group name, "AB" in the example
						// above.
						gm.setGroupName(matchNo.length() >= 2? matchNo.substring(0, 2): "");
						
						String dd = json.getString("endTime");
						// A value "x y" gives date "x" and match time "y"; without a space both
						// become empty.
						String tt[] = dd.split(" ");
						int tts = tt.length;
						gm.setMatchTime((tts >= 2 ? tt[1] : ""));
						gm.setDate(tts >= 2 ? tt[0] : "");
						gm.setStatTime(json.getString("statatime"));						
						list.add(gm);
					}
					// Posted only when every element parses; a JsonException leaves no event at
					// all.
					postEvent(0, getRequestType(), -1,list);
				} catch (JsonException e) {e.printStackTrace();
				}
				break;
		case 389:
			// The raw text is passed on unchanged, and the literal "fail" is reported as status
			// 99589.
			if (!result.equals("fail")) {
				postEvent(0, getRequestType(), -1,
						result);
			} else {
				onStatus(99589);
			}
			break;
		case 390:
			try{
			JsonObject objectArray = new JsonObject(result);
			String code = objectArray.optString("code", null);
			String orderIds = objectArray.optString("orderId", null);
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("orderId", orderIds);
			String lotteryId = objectArray.optString("lotteryId", null);
			String issue = objectArray.optString("issue", null);
			String betCount = objectArray.optString("", null);
			String chuanfa = objectArray.optString(
					"", null);
			String datas = objectArray.optString("", null);
			map.put("lotteryId", lotteryId);
			map.put("issue", issue);
			map.put("", datas);
			// betCount and chuanfa are put only when present, so readers must allow them to be
			// missing.
			if (betCount != null) {
                map.put("betCount", betCount);
            }
			if (chuanfa != null) {
                map.put("chuanfa", chuanfa);
            }
			// Code "0" means success; each bet row field below is assigned only when its key
			// exists, so the BetInfoItem defaults remain otherwise.
			if ("0".equals(code)) {

				JsonArray matchVs = objectArray.optJsonArray("matchVS");
				List<BetInfoItem> bInfo = new ArrayList<BetInfoItem>();
				for (int i = 0; i < matchVs.length(); i++) {
					JsonObject json1 = matchVs.getJsonObject(i);
					BetInfoItem binfo = new BetInfoItem();
					String matchNo = json1.optString("", null);
					if (matchNo != null) {
                        binfo.matchNo = json1.optString("", null);
                    }
					String bet = json1.optString("", null);
					if (bet != null) {
                        binfo.bet = json1.optString("", null);
                    }
					String changci = json1.optString("changCi", null);
					if (changci != null) {
                        binfo.changCi = json1.optString("changCi", null);
                    }
					String TimeS = json1.optString("gameTime", null);
					if (TimeS != null) {
                        binfo.gameTime = json1.optString("gameTime", null);
                    }
					String bcontent = json1.optString("", null);
					if (bcontent != null) {
                        binfo.betContent = json1.optString("", null);
                    }
					String Score = json1.optString("score", null);
					if (Score != null) {
                        binfo.score = json1.optString("score", null);
                    }
					String sp = json1.optString("finalsp", null);
					if (sp != null) {
                        binfo.finalSp = json1.optString("finalsp", null);
                    }
					String mNumber = json1.optString("matchNumber", null);
					if (mNumber != null) {
                        binfo.matchNumber = json1.optString("matchNumber", null);
                    }
					String sCount = json1.optString("", null);
					if (sCount != null) {
                        binfo.selectCount = json1.optString("", null);
                    }
					String letBall = json1.optString("letBall", null);
					if (letBall != null) {
                        binfo.letBall = json1.optString("letBall", null);
                    }
					String startTime = json1.optString("matchStartTime", null);
					if (startTime != null) {
                        binfo.matchStartTime = json1
								.optString("matchStartTime", null);
                    }
					String endTime = json1.optString("endTime", null);
					if (endTime != null) {
                        binfo.endTime = json1.optString("endTime", null);
                    }
					String sped = json1.optString("rate", null);
					if (sped != null) {
                        binfo.rate = json1.optString("rate", null);
                    }
					String prize = json1.optString("prizeSp", null);
					if (prize != null) {
                        binfo.prizeSp = json1.optString("prizeSp", null);
                    }
					String gameVs = json1.optString("gameVs", null);
					if (gameVs != null) {
                        binfo.gameVs = json1.optString("gameVs", null);
                    }
					String legueName = json1.optString("leagueName", null);
					if (legueName != null) {
                        binfo.leagueName = json1.optString("leagueName", null);
                    }
                    String matchId = json1.optString("matchId",null);
                    if(matchId !=null){
                        binfo.matchId = json1.optString("matchId",null);
                    }
					bInfo.add(binfo);
				}
				// The rows go in under "betInfos" next to the order fields, and the whole map is
				// posted.
				map.put("betInfos", bInfo);
				postEvent(0, getRequestType(),
						-1, map);
			} else {
				// On failure, a reply with an orderId posts 99856 with the map and msg; without
				// one it posts 99845 with only the message text.
				if (orderIds != null) {
					map.put("msg", objectArray.optString("msg", null));
					postEvent(99856, getRequestType(), -1, map);
				} else {
					String msg = objectArray.optString("msg", null);
					postEvent(99845, getRequestType(), -1, msg);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} 
		break;
		case 323:
			try {
				// Types 323, 391 and 392 share this logic: the parsed object is posted as is, and
				// a parse failure posts 99845 with an empty string.
				JsonObject objectArray = new JsonObject(result);
				postEvent(0, getRequestType(),
						-1, objectArray);
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(99845, getRequestType(), -1, "");
			}
			break;
		case 391:
			try {
				JsonObject objectArray = new JsonObject(result);
				postEvent(0, getRequestType(),
						-1, objectArray);
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(99845, getRequestType(), -1, "");
			}
			break;
		case 392:
			try {
				JsonObject objectArray = new JsonObject(result);
				postEvent(0, getRequestType(),
						-1, objectArray);
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(99845, getRequestType(), -1, "");
			}
			break;
		case 384:
			try {

				JsonArray objectArray = new JsonArray(result);

				ArrayList<KeyValue> arrValue = new ArrayList<KeyValue>();

				for (int i = 0; i < objectArray.length(); i++) {
					JsonObject json = objectArray.getJsonObject(i);

					String themeName = json.optString("NAME", null);
					String themeId = json.optString("YT_THEME_ID", null);

					// Each KeyValue pairs the theme name with its id, either of which may be null
					// when absent.
					arrValue.add(new KeyValue(themeName, themeId));
				}

				postEvent(0, getRequestType(),
						-1, arrValue);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 388:
			try {
				JsonObject jsonArray = new JsonObject(result);
				// The users sit under "data"; each becomes a BetOrder with nickname, image, id and
				// name.
				JsonArray objectArray = jsonArray.optJsonArray("data");

				ArrayList<BetOrder> arrValue = new ArrayList<BetOrder>();

				for (int i = 0; i < objectArray.length(); i++) {
					JsonObject json = objectArray.getJsonObject(i);
					BetOrder order = new BetOrder();
					order.nickName = json.optString("nickName", null);
					order.midImage = json.optString("midImage", null);
					order.userId = json.optString("userId", null);
					order.userName = json.optString("userName", null);

					arrValue.add(order);
				}

				postEvent(0, getRequestType(),
						-1, arrValue);

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
			break;
		case 784:
		case 785:
			// code goes into name and msg into value, each "" when absent; 784 and 785 share this
			// branch.
			SimpleBean bean = new SimpleBean();
			try {
				JsonObject json = new JsonObject(result);
				bean.setName(json.optString("code", ""));
				bean.setValue(json.optString("msg", ""));
				postEvent(0, getRequestType(),
						-1, bean);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 393:
			// issue, lotteryid, shortid, iszan and istop are read with getString, so an element
			// lacking one throws, the exception is swallowed below and no event is posted.
			List<Options> list1=new ArrayList<Options>();
			try {
				JsonArray objectArray = new JsonArray(result);
				for(int i=0;i<objectArray.length();i++) {
					JsonObject json = objectArray.getJsonObject(i);
					Options op=new Options();
					op.setOption2(json.optString("nick_name", ""));
					op.setCount2(json.optInt("time", 0));
					op.setOption7(json.optString("update_time", ""));
					op.setCount1(json.optInt("", 0));
					op.setOption10(json.optString("voiceid", ""));
					op.setOption5(json.optString("ordered", ""));	
					op.setOption1(json.optString("head_img", ""));
					op.setOption4(json.optString("bonus", ""));
					op.setOption3(json.optString("", ""));
					op.setOption9(json.getString("issue"));
					op.setOption8(json.getString("lotteryid"));
					op.setOption11(json.getString("shortid"));
					// Flags are true only when the trimmed value is exactly "1".
					op.setFlagOne(json.getString("iszan").trim().equals("1"));
					op.setFlagTwo(json.getString("istop").trim().equals("1"));
					// option6 joins ordered and update_time, e.g. "A" and "B" give "AB"; it must
					// follow both setters.
					op.setOption6(op.getOption5() + op.getOption7());
					list1.add(op);
				}
				
				postEvent(0, getRequestType(), -1, list1);
		} catch (Exception e) {	
			
		}
		break;
		case 387:	
		try{
			JsonObject objectArray = new JsonObject(result);
			// 判断请求返回值状态是否为0:表示成功
			if (objectArray.optString("code", null).equals("0")) {
				HashMap<String, ArrayList<HotStarItem>> starGroups = new HashMap<String, ArrayList<HotStarItem>>();
				ArrayList<HotStarItem> firstList = new ArrayList<HotStarItem>();
				ArrayList<HotStarItem> secondList = new ArrayList<HotStarItem>();
				ArrayList<HotStarItem> thirdList = new ArrayList<HotStarItem>();
				ArrayList<HotStarItem> jingcaiList = new ArrayList<HotStarItem>();
				parseStarList(firstList, objectArray.optJsonArray(""));
				starGroups.put("", firstList);
				parseStarList(secondList, objectArray.optJsonArray(""));
				starGroups.put("", secondList);
				parseStarList(thirdList, objectArray.optJsonArray(""));
				starGroups.put("", thirdList);
				// The jingcai array is stored under the key "jingcai" in the posted map.
				parseStarList(jingcaiList, objectArray.optJsonArray("jingcai"));
				starGroups.put("jingcai", jingcaiList);
				postEvent(0, getRequestType(), -1, starGroups);
			} else {
				// Any code other than "0" is reported as status 99077.
				onStatus(99077);
			}
	} catch (Exception ex) {
		ex.printStackTrace();
	}
	break;
		default:
			break;
		}
	}

}
