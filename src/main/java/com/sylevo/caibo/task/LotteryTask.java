/*
 * Runs one typed lottery or match request per task and turns the text reply into model objects
 * that are posted as events. A static factory picks the request type and fills the shared fields,
 * or builds the HttpRequest at once. sendRequest then picks the LotteryApiClient call for that
 * type and hands the request to the listener. handleResponse switches on the same type to parse
 * the reply and report the outcome through postEvent or postAlert. The private static helpers turn
 * trend-chart JSON into BetOption lists inside each LotteryDetail.
 */
package com.sylevo.caibo.task;

import com.sylevo.app.ticket.MatchList;
import com.sylevo.app.ticket.ReportFields;
import com.sylevo.caibo.match.MatchDetail;
import com.sylevo.caibo.match.MatchDetail2;
import com.sylevo.caibo.match.MatchRecord;
import com.sylevo.caibo.match.ScheduleResult;
import com.sylevo.caibo.match.SimpleResult;
import com.sylevo.caibo.model.AdList;
import com.sylevo.caibo.model.BetOption;
import com.sylevo.caibo.model.ConfigInfo;
import com.sylevo.caibo.model.DrawGroup;
import com.sylevo.caibo.model.LotteryDetail;
import com.sylevo.caibo.model.LotteryPage;
import com.sylevo.caibo.model.LotteryResult;
import com.sylevo.caibo.model.MatchAnalysis;
import com.sylevo.caibo.model.MatchOdds;
import com.sylevo.caibo.model.StandingsData;
import com.sylevo.caibo.request.ExtraRequest;
import com.sylevo.caibo.request.BasicRequest;
import com.sylevo.caibo.service.LotteryApiClient;
import com.sylevo.net.request.Request808;
import com.sylevo.net.request.Request809;
import com.sylevo.net.request.Request832;
import com.sylevo.banner.LinkInfo;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.http.HttpRequest;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Every instance is made by a static factory because the constructor is private; the request type
 * given there drives both sendRequest and handleResponse.
 */
public final class LotteryTask extends CaiboBaseTask {

	/**
	 * Shared numeric argument whose meaning depends on the factory: the result day in newTyped,
	 * the page number in newBetting, the count in newWithSequence, and a fixed 5 in
	 * newWithFourParams.
	 */
	int count;
	/**
	 * Page size used by types 353 and 354; newWithFourParams fixes it at 1.
	 */
	int pageSize;
	String bet;
	String extra;
	String period;
	/**
	 * Parameter table passed unchanged to the client for types 400, 512, 801, 802 and 803.
	 */
	Hashtable params;
	String orderId;
	String date;
	String mobile;
	String password;
	/**
	 * General text argument: the account string for type 417, one of the three values for type
	 * 790, and a second identifier for type 353.
	 */
	String type;
	String issueNo;
	String lotteryNo;
	String sequence;
	String prompt;
	String bankCode;

	private LotteryTask(TransactionEngine engine, int type) {
		super(engine, type);
	}

	/**
	 * Builds one BetOption from an entry object, using -1 as the value when "yl" is absent and 0
	 * as the sort order when "n" is absent. A JsonException is printed and the partly filled
	 * option is still returned, so callers always get a non-null option.
	 */
	private static BetOption parseItem(JsonObject item) {
		BetOption option = new BetOption();
		try {
			if (item.has("yl")) {
				option.setOptionValue(item.getInt("yl"));
			} else {
				option.setOptionValue(-1);
			}
			if (item.has("n")) {
				option.setSortOrder(item.getInt("n"));
			} else {
				option.setSortOrder(0);
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}
		return option;
	}

	/**
	 * Returns the integer in text, or fallback when it is not a valid int. For example "12" gives
	 * 12, while "" or "x1" gives the fallback. A null text also lands in the catch, because
	 * Integer.parseInt throws NumberFormatException for null.
	 */
	private static int parseCode(String text, int fallback) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	/**
	 * The type 352 task needs no arguments, since sendRequest calls getLotteryHallNewest directly.
	 */
	public static LotteryTask newFetchList(TransactionEngine engine) {
		return new LotteryTask(engine, 352);
	}
	
	/**
	 * The caller picks the request type. sendRequest uses lotteryNo and count only for types 410
	 * and 411, and type 410 also reads sequence.
	 */
	public static LotteryTask newTyped(TransactionEngine engine, int reqType,
			String lotteryNo, int resultDay) {
		LotteryTask task = new LotteryTask(engine, reqType);
		task.count = resultDay;
		task.lotteryNo = lotteryNo;
		return task;
	}

	/**
	 * Copies the request's label into orderId, which sendRequest passes to getActiveWindow for
	 * type 832.
	 */
	public static LotteryTask newWithOrder(TransactionEngine engine,
			Request832 request) {
		LotteryTask task = new LotteryTask(engine, request.getType());
		task.orderId = request.label;
		return task;
	}
	
	/**
	 * The built HTTP request, either prepared by a factory or assigned in sendRequest.
	 * notifyListener sends it only when it is non-null.
	 */
	HttpRequest request;
	/**
	 * Builds the HTTP request here instead of in sendRequest. The Request808 argument is used only
	 * for its type, and getLtmllsdkOnOff takes no arguments.
	 */
	public static LotteryTask newWithRequestC(TransactionEngine engine,
			Request808 request) {
		LotteryTask task = new LotteryTask(engine, request.getType());
		task.request = LotteryApiClient.getInstance().getLtmllsdkOnOff();
		
		return task;
		
	}
	
	/**
	 * The client builds the request from the whole Request809 object, so every request parameter
	 * comes from it rather than from task fields.
	 */
	public static LotteryTask newWithRequestD(TransactionEngine engine,
			Request809 request) {
		LotteryTask task = new LotteryTask(engine, request.getType());
		task.request = LotteryApiClient.getInstance().getServiceData(request);
		return task;
		
	}
	/**
	 * Prebuilds the request from the ExtraRequest through getYlNewList; the task keeps the
	 * request's own type.
	 */
	public static LotteryTask newWithExtra(TransactionEngine engine,ExtraRequest request) {

			LotteryTask task = new LotteryTask(engine, request.getType());

			task.request = LotteryApiClient.getInstance().getYlNewList(request);
			return task;
			
		
	}

	/**
	 * Prebuilds the request through shareBlogActivity; the BasicRequest provides both the type and
	 * the request data.
	 */
	public static LotteryTask newWithRequestB(TransactionEngine engine,
			BasicRequest request) {
		LotteryTask task = new LotteryTask(engine, request.getType());
		task.request = LotteryApiClient.getInstance().shareBlogActivity(request);
		
		return task;
		
	}
	/**
	 * Type 412 sends prompt to checkSendLotteryMoney, and its reply is parsed into a ReportFields
	 * in handleResponse.
	 */
	public static LotteryTask newWithPrompt(TransactionEngine engine,
			String prompt) {
		LotteryTask task = new LotteryTask(engine, 412);
		task.prompt = prompt;
		return task;
	}

	/**
	 * Type 354 is sent through syncLotteryList with period, pageSizeIn and page. The page number
	 * is kept in count.
	 */
	public static LotteryTask newBetting(TransactionEngine engine,
			String period, int pageSizeIn, int page) {
		LotteryTask task = new LotteryTask(engine, 354);
		task.period = period;
		task.pageSize = pageSizeIn;
		task.count = page;
		return task;
	}
	
	/**
	 * Type 410 sends lotteryNo, count and sequence to getElevenSelectedFive.
	 */
	public static LotteryTask newWithSequence(TransactionEngine engine,
			String lotteryNo, int count, String sequence) {
		LotteryTask task = new LotteryTask(engine, 410);
		task.count = count;
		task.lotteryNo = lotteryNo;
		task.sequence = sequence;
		return task;
	}
	
	/**
	 * Type 413 sends bankCode and prompt to sendLotteryMoney; its reply code becomes the third
	 * postEvent argument.
	 */
	public static LotteryTask newWithBank(TransactionEngine engine,
			String bankCode, String prompt) {
		LotteryTask task = new LotteryTask(engine, 413);
		task.bankCode = bankCode;
		task.prompt = prompt;
		return task;
	}
	
	/**
	 * Type 790 is sent with getLiveMatchListById(issueNo, period, type), and the reply is parsed
	 * as a MatchList.
	 */
	public static LotteryTask newWithThreeParams(TransactionEngine engine, String period, String type, String issueNo) {
		LotteryTask task = new LotteryTask(engine, 790);
		task.type = issueNo;
		task.issueNo = period;
		task.period = type;
		return task;
	}

	/**
	 * Type 353 maps its arguments onto period, type, bet and extra for getLotteryDetails, with
	 * fixed values count 5 and pageSize 1.
	 */
	public static LotteryTask newWithFourParams(TransactionEngine engine,
			String lotteryNo, String rfId, String orderId, String count) {
		LotteryTask task = new LotteryTask(engine, 353);
		task.period = lotteryNo;
		task.type = rfId;
		task.bet = orderId;
		task.count = 5;
		task.pageSize = 1;
		task.extra = count;
		return task;
	}

	/**
	 * Adds one option for each entry under key, keyed by the entry name with its "yl" value, or 0
	 * when it has none. All of them go into list 32, whatever key is given.
	 */
	private static void addPlainItems(LotteryDetail detail, JsonObject tl,
			String key) {
		// A missing key adds nothing; has and optJSONObject guard the lookup, and a non-object
		// entry would make item null.
		if (tl.has(key)) {
			JsonObject rt = tl.optJSONObject(key);
			Enumeration keys = rt.keys();
			while (keys.hasMoreElements()) {
				BetOption option = new BetOption();
				String rtKey = (String) keys.nextElement();
				JsonObject item = rt.optJSONObject(rtKey);
				option.setOptionKey(rtKey);
				option.setOptionValue(item.optInt("yl", 0));
				detail.getOrCreateOptions(Integer.valueOf(32)).add(option);
			}
		}
	}

	/**
	 * Copies every entry under key into list index, and also collects the "yl" values into a
	 * fixed-slot array chosen by key. The array is joined into comma text and stored on the
	 * matching LotteryDetail field. Slots with no entry come out as the word null. If key is
	 * absent, the whole row is null text, such as "null,null,null,null,null,null" for "rt". A slot
	 * outside its array, or a non-numeric key, throws, and parseTrendChart's catch then fails the
	 * whole reply.
	 */
	private static void fillBetItems(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		// The two "forma" values are kept apart from the joined array because they are also set on
		// their own detail fields.
		String forma_sl = "";
		String forma_st = "";
		String hzh_rt = "";
		String[] string_rt = new String[6];
		String[] string_etfsyl = new String[6];
		String[] string_styl = new String[6];
		String[] string_sbyl = new String[4];
		String[] string_hzhyl = new String[16];
		String[] string_ebyl = new String[15];
		String[] string_forma = new String[4];
		String[] string_etbtyl = new String[6];
		if (tl.has(key)) {
			JsonObject rt = tl.optJSONObject(key);
			Enumeration keys = rt.keys();
			while (keys.hasMoreElements()) {
				BetOption option = new BetOption();
				String rtKey = (String) keys.nextElement();
				JsonObject item = rt.optJSONObject(rtKey);
				option.setOptionKey(rtKey);
				int tempvalue = item.optInt("yl", 0);
				option.setOptionValue(tempvalue);
				// "rt" keys "1" to "6" map to slots 0 to 5; for example key "4" with yl 7 puts "7"
				// in slot 3.
				if (key.equals("rt")) {
					string_rt[Integer.valueOf(rtKey).intValue() - 1] = String
							.valueOf(tempvalue);
				} else if (key.equals("styl")) {
					// "styl" keys of 0 or below are kept as options but left out of the joined
					// text.
					if (Integer.valueOf(rtKey) > 0) {
						string_styl[Integer.valueOf(rtKey).intValue() - 1] = String
								.valueOf(tempvalue);
					}
				} else if (key.equals("etfsyl")) {
					// For "etfsyl" only the first character picks the slot, so a key such as "22x"
					// fills slot 1.
					string_etfsyl[Integer.valueOf(rtKey.substring(0, 1))
							.intValue() - 1] = String.valueOf(tempvalue);
				} else if (key.equals("hzhyl")) {
					// "hzhyl" keys start at 3, so keys "3" to "18" fill the 16 slots; key "10"
					// lands in slot 7.
					string_hzhyl[Integer.valueOf(rtKey).intValue() - 3] = String
							.valueOf(tempvalue);
				} else if (key.equals("forma")) {
					// "st" is written twice on purpose: once as the separate first-half value and
					// once as slot 0 of the joined four-value text. "sl" goes only to the separate
					// field.
					if (rtKey.equals("sl")) {
						forma_sl = String.valueOf(tempvalue);
					} else if (rtKey.equals("st")) {
						forma_st = String.valueOf(tempvalue);
					}
					if (rtKey.equals("st")) {
						string_forma[0] = String.valueOf(tempvalue);
					} else if (rtKey.equals("sb")) {
						string_forma[1] = String.valueOf(tempvalue);
					} else if (rtKey.equals("et")) {
						string_forma[2] = String.valueOf(tempvalue);
					} else if (rtKey.equals("eb")) {
						string_forma[3] = String.valueOf(tempvalue);
					}
				} else if (key.equals("hzh")) {
					hzh_rt = String.valueOf(tempvalue);
				} else if (key.equals("sbyl")) {
					// Only these four three-digit keys are placed; any other "sbyl" key is still
					// added as an option but not to the text.
					if (rtKey.equals("123")) {
						string_sbyl[0] = String.valueOf(tempvalue);
					} else if (rtKey.equals("234")) {
						string_sbyl[1] = String.valueOf(tempvalue);
					} else if (rtKey.equals("345")) {
						string_sbyl[2] = String.valueOf(tempvalue);
					} else if (rtKey.equals("456")) {
						string_sbyl[3] = String.valueOf(tempvalue);
					}
				} else if (key.equals("ebyl")) {
					// The fifteen two-digit keys map in this fixed order to slots 0 to 14; unknown
					// keys appear only as options.
					if (rtKey.equals("12")) {
						string_ebyl[0] = String.valueOf(tempvalue);
					} else if (rtKey.equals("13")) {
						string_ebyl[1] = String.valueOf(tempvalue);
					} else if (rtKey.equals("14")) {
						string_ebyl[2] = String.valueOf(tempvalue);
					} else if (rtKey.equals("15")) {
						string_ebyl[3] = String.valueOf(tempvalue);
					} else if (rtKey.equals("16")) {
						string_ebyl[4] = String.valueOf(tempvalue);
					} else if (rtKey.equals("23")) {
						string_ebyl[5] = String.valueOf(tempvalue);
					} else if (rtKey.equals("24")) {
						string_ebyl[6] = String.valueOf(tempvalue);
					} else if (rtKey.equals("25")) {
						string_ebyl[7] = String.valueOf(tempvalue);
					} else if (rtKey.equals("26")) {
						string_ebyl[8] = String.valueOf(tempvalue);
					} else if (rtKey.equals("34")) {
						string_ebyl[9] = String.valueOf(tempvalue);
					} else if (rtKey.equals("35")) {
						string_ebyl[10] = String.valueOf(tempvalue);
					} else if (rtKey.equals("36")) {
						string_ebyl[11] = String.valueOf(tempvalue);
					} else if (rtKey.equals("45")) {
						string_ebyl[12] = String.valueOf(tempvalue);
					} else if (rtKey.equals("46")) {
						string_ebyl[13] = String.valueOf(tempvalue);
					} else if (rtKey.equals("56")) {
						string_ebyl[14] = String.valueOf(tempvalue);
					}
				} else if (key.equals("etbtyl")) {
					// "etbtyl", like "etfsyl", uses only the first character of the key to pick
					// one of six slots.
					string_etbtyl[Integer.valueOf(rtKey.substring(0, 1))
							.intValue() - 1] = String.valueOf(tempvalue);
				}
				// This add runs for every entry, whether or not the entry had a slot in the text
				// array.
				detail.getOrCreateOptions(Integer.valueOf(index)).add(option);
			}
		}
		// The joining runs even when key was missing. For example {"5",null,...} becomes "[5,
		// null, ...]" and then "5,null,...", because the brackets and spaces are stripped.
		if (key.equals("rt")) {
			detail.setPlayType(Arrays.toString(string_rt).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("styl")) {
			detail.setOddsExtra(Arrays.toString(string_styl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("etfsyl")) {
			detail.setTwoSameOmission(Arrays.toString(string_etfsyl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("hzhyl")) {
			detail.setSumOmission(Arrays.toString(string_hzhyl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("forma")) {
			detail.setSecondHalfOdds(forma_sl);
			detail.setFirstHalfOdds(forma_st);
			detail.setBigOdds(Arrays.toString(string_forma).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("hzh")) {
			detail.setHomeOdds(hzh_rt);
		} else if (key.equals("sbyl")) {
			detail.setSmallOdds(Arrays.toString(string_sbyl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("ebyl")) {
			detail.setBetCode(Arrays.toString(string_ebyl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		}else if (key.equals("etbtyl")) {
			detail.setOutcomeCode(Arrays.toString(string_etbtyl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		}
	}

	/**
	 * Reads numbered entries "1" to count under key, in ascending order, so list positions follow
	 * the numbers. If key is missing, getJSONObject throws and the exception is printed, which
	 * leaves the detail without these items but still usable.
	 */
	private static void fillItemsAt(LotteryDetail detail, JsonObject tl,
			String key, int count, int index) {
		try {
			JsonObject lt = tl.getJSONObject(key);
			// The loop is 1-based and inclusive; count 33 checks keys "1" to "33".
			for (int i = 1; i <= count; i++) {
				if (lt.has(StringUtils.intToString(i))) {
					detail.getOrCreateOptions(Integer.valueOf(index)).add(
							parseItem(lt.getJSONObject(StringUtils.intToString(i))));
				} else {
					// Placeholder for a missing number
					BetOption option = new BetOption();
					option.setSortOrder(0);
					option.setOptionValue(-1);
					detail.getOrCreateOptions(Integer.valueOf(2)).add(option);
				}
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}
	}

	public static LotteryTask newWithMobileIssue(TransactionEngine engine) {
		return new LotteryTask(engine, 418);
	}

	public static LotteryTask newWithCode(TransactionEngine engine,
			String lotteryCode) {
		LotteryTask task = new LotteryTask(engine, 414);
		task.issueNo = lotteryCode;
		return task;
	}
	
	public static LotteryTask newWithTwoStrings(TransactionEngine engine,
			String string1, String string2) {
		LotteryTask task = new LotteryTask(engine, 828);
		task.request = LotteryApiClient.getInstance().setSmsState(string1, string2);
		return task;
	}

	public static LotteryTask newWithMobile(TransactionEngine engine,String string1, String mobile,
			String password) {
		LotteryTask task = new LotteryTask(engine, 827);
		task.request = LotteryApiClient.getInstance().getZhanji(string1, mobile, password);
		task.mobile = mobile;
		task.password = password;
		return task;
	}

	public static LotteryTask newWithFourStrings(TransactionEngine engine,
			String string1, String string2, String string3, String string4) {
		LotteryTask task = new LotteryTask(engine, 822);
		task.request = LotteryApiClient.getInstance().getLeagueSchedule(string1, string2, string3, string4);
		return task;
	}

	/**
	 * Walks three levels under key: a top name, a group name and a bet code. It adds one option
	 * for each bet code to list 11, carrying the top name as the label and the group name as the
	 * group code.
	 */
	private static void addNestedItems(LotteryDetail detail, JsonObject tl,
			String key) {
		if (tl.has(key)) {
			JsonObject rt = tl.optJSONObject(key);
			Enumeration keys = rt.keys();
			while (keys.hasMoreElements()) {
				String redundant = (String) keys.nextElement();
				// A top-level "dg" ends the walk, so that entry and any names enumerated after it
				// are not read.
				if (redundant.equals("dg")) {
					break;
				}
				JsonObject dr = rt.optJSONObject(redundant);
				Enumeration items = dr.keys();
				while (items.hasMoreElements()) {
					String rtKey = (String) items.nextElement();
					JsonObject item = dr.optJSONObject(rtKey);
					Enumeration it = item.keys();

					while (it.hasMoreElements()) {
						String betCode = (String) it.nextElement();
						JsonObject obj = item.optJSONObject(betCode);
						BetOption option = new BetOption();
						option.setOptionValue(obj.optInt("yl", 0));
						option.setOptionKey(betCode);
						option.setGroupCode(rtKey);
						option.setOptionLabel(redundant);
						detail.getOrCreateOptions(Integer.valueOf(11))
								.add(option);
					}
				}
			}
		}
	}

	/**
	 * Walks two levels under key and adds one option per inner entry to list index, with the outer
	 * name as the group code. For "qst" only, the groups "一", "二" and "三" also fill eleven-slot
	 * arrays from keys "1" to "11". These are joined into three detail fields; a group key of "四",
	 * for example, gets options but no text.
	 */
	private static void addQstItems(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		String[] string_qst1 = new String[11];
		String[] string_qst2 = new String[11];
		String[] string_qst3 = new String[11];
		if (tl.has(key)) {
			JsonObject jo = tl.optJSONObject(key);
			Enumeration items = jo.keys();
			while (items.hasMoreElements()) {
				String newKey = (String) items.nextElement();
				JsonObject rt = jo.optJSONObject(newKey);
				Enumeration keys = rt.keys();
				while (keys.hasMoreElements()) {
					BetOption option = new BetOption();
					String rtKey = (String) keys.nextElement();
					JsonObject item = rt.optJSONObject(rtKey);
					option.setOptionKey(rtKey);
					int tempValue = item.optInt("yl", 0);
					option.setOptionValue(tempValue);
					option.setGroupCode(newKey);
					if (key.equals("qst")) {
						if (newKey.equals("一")) {
							string_qst1[Integer.valueOf(rtKey).intValue() - 1] = String
									.valueOf(tempValue);
						} else if (newKey.equals("二")) {
							string_qst2[Integer.valueOf(rtKey).intValue() - 1] = String
									.valueOf(tempValue);
						} else if (newKey.equals("三")) {
							string_qst3[Integer.valueOf(rtKey).intValue() - 1] = String
									.valueOf(tempValue);
						}
					}
					detail.getOrCreateOptions(Integer.valueOf(index)).add(
							option);
				}
			}
		}
		// The three fields are set for "qst" even when the key is absent; they then hold eleven
		// null words each.
		if (key.equals("qst")) {
			detail.setTotalGoals(Arrays.toString(string_qst1).replace("[", "")
					.replace("]", "").replace(" ", ""));
			detail.setHalfResult(Arrays.toString(string_qst2).replace("[", "")
					.replace("]", "").replace(" ", ""));
			detail.setBookmaker(Arrays.toString(string_qst3).replace("[", "")
					.replace("]", "").replace(" ", ""));
		}
	}

	/**
	 * Parses a trend reply of the form {lotteryid, list:[...]} into one LotteryDetail per list row
	 * and posts them all at once. lotteryid picks which helpers fill each row, and each helper
	 * writes to its own list index so that rows of different kinds stay apart. Any exception, such
	 * as a missing lotteryid or a bad slot index in a helper, posts code -1 with null instead of a
	 * partial list.
	 */
	private void parseTrendChart(String response) {
		try {
			ArrayList<LotteryDetail> list = new ArrayList<LotteryDetail>();
			JsonObject jsonObject = new JsonObject(response);
			String lotteryid = jsonObject.getString("lotteryid");
			JsonArray jArray = jsonObject.getJSONArray("list");
			for (int i = 0; i < jArray.length(); i++) {
				LotteryDetail detail = new LotteryDetail();
				JsonObject tl = jArray.getJSONObject(i);
				// These six fields are read for every lotteryid, defaulting to empty text when
				// absent.
				detail.setHomeOdds(tl.optString("hzh", ""));
				detail.setAwayOdds(tl.optString("wh", ""));
				detail.setLetBall(tl.optString("dxb", ""));
				detail.setMatchTime(tl.optString("job", ""));
				detail.setResultCodes(tl.optString("result", ""));
				detail.setIssue(tl.optString("periodNumber", ""));
				if (lotteryid.equals("113")) {
					// getString here throws when "lqhzh" or "lqwh" is missing, which fails the
					// whole reply rather than only this row.
					detail.setHomeTeam(tl.getString("lqhzh"));
					detail.setAwayTeam(tl.getString("lqwh"));
					fillItemsAt(detail, tl, "rt", 35, 3);
					fillItemsAt(detail, tl, "lt", 12, 4);
				} else if (lotteryid.equals("001")) {
					fillItemsAt(detail, tl, "rt", 33, 1);
					fillItemsAt(detail, tl, "lt", 16, 2);
				} else if (lotteryid.equals("122")) {
					addValueItems(detail, tl, "rt", 5);
					addValueItems(detail, tl, "tht", 6);
					addValueItems(detail, tl, "tst", 7);
					addValueItems(detail, tl, "szt", 8);
					addValueItems(detail, tl, "bzt", 9);
					addValueItems(detail, tl, "dzt", 10);
				} else if (lotteryid.equals("014") || lotteryid.equals("006")) {
					// Three helpers fill lists 12, 11 and 32 from the same row; their order only
					// affects call order, not which list gets what.
					addNestedItems12(detail, tl, "wxt");
					addNestedItems(detail, tl, "dxdsst");
					addPlainItems(detail, tl, "rt");
				} else if (lotteryid.equals("108")) {
					detail.setHandicap(tl.optString("dxbyl", ""));
					detail.setJobHandicap(tl.optString("jobyl", ""));
					detail.setFormOmission(tl.optString("formyl", ""));
					detail.setSpan(tl.optString("kd", ""));
					addNestedNamed(detail, tl, "dwt", 13);
					addNamedItems(detail, tl, "hzhyl", 14);
				} else if (lotteryid.equals("002")) {
					detail.setHandicap(tl.optString("dxbyl", ""));
					detail.setJobHandicap(tl.optString("jobyl", ""));
					detail.setFormOmission(tl.optString("formyl", ""));
					detail.setSpan(tl.optString("kd", ""));
					addNestedNamed(detail, tl, "dwt", 15);
					addNamedItems(detail, tl, "hzhyl", 16);
				} else if (lotteryid.equals("011")) {
					addSimpleItems(detail, tl, "rt", 18);
					// "qyt" is read twice: index 19 takes group "一" without keys "19" and "20",
					// and index 20 takes only those two keys.
					addBonusItems(detail, tl, "qyt", 19);
					addBonusItems(detail, tl, "qyt", 20);
					// "qst" is also read twice: index 21 takes groups "一", "二" and "三" with their
					// group codes, and index 22 takes group "zs".
					addBonusItems(detail, tl, "qst", 21);
					addBonusItems(detail, tl, "qst", 22);
					addSimpleItems(detail, tl, "dsyl", 23);
					addSimpleItems(detail, tl, "ssyl", 24);
					addSimpleItems(detail, tl, "qsyl", 25);
				} else if (lotteryid.equals("119") || lotteryid.equals("121")) {
					addDxItems(detail, tl, "rt", 26);
					addDxItems(detail, tl, "jobyl", 27);
					addDxItems(detail, tl, "dxbyl", 30);
					addDxItems(detail, tl, "zhhbyl", 28);
					addQstItems(detail, tl, "qst", 29);
					addQstItems(detail, tl, "qet", 31);
				} else if (lotteryid.equals("012") || lotteryid.equals("013")
						|| lotteryid.equals("019")) {
					// The nine calls fill nine separate lists and also set the joined-text fields.
					// "forma" appears at both 36 and 38, so its options are stored in both lists.
					fillBetItems(detail, tl, "rt", 33);
					fillBetItems(detail, tl, "etbtyl", 43);
					fillBetItems(detail, tl, "hzhyl", 34);
					fillBetItems(detail, tl, "styl", 35);
					fillBetItems(detail, tl, "forma", 36);
					fillBetItems(detail, tl, "etfsyl", 37);
					fillBetItems(detail, tl, "forma", 38);
					fillBetItems(detail, tl, "sbyl", 39);
					fillBetItems(detail, tl, "ebyl", 40);
				}
				// Keep only the last three digits of the period number
				if(detail.getIssue().length()>3){
					detail.setIssue(detail.getIssue().substring(detail.getIssue().length()-3));
				}
				list.add(detail);
			}
			// The third argument -1 is used wherever no extra code is passed.
			postEvent(0, getRequestType(), -1, list);
		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the other list parsers here, which call postAlert on failure, this one
			// reports failure through postEvent.
			postEvent(-1, getRequestType(), -1, null);
		}
	}

	public static LotteryTask newWithIssue(TransactionEngine engine,
			String issueNo) {
		LotteryTask task = new LotteryTask(engine, 415);
		task.issueNo = issueNo;
		return task;
	}

	/**
	 * Two-level walk under key: the outer name becomes the group code and the inner name the
	 * option key. All options go into list 12.
	 */
	private static void addNestedItems12(LotteryDetail detail, JsonObject rt,
			String key) {
		if (rt.has(key)) {
			JsonObject rtObj = rt.optJSONObject(key);
			Enumeration keys = rtObj.keys();
			while (keys.hasMoreElements()) {
				String cKey = (String) keys.nextElement();
				JsonObject item = rtObj.optJSONObject(cKey);
				Enumeration items = item.keys();
				while (items.hasMoreElements()) {
					BetOption option = new BetOption();
					String itemKey = (String) items.nextElement();
					JsonObject itemObj = item.optJSONObject(itemKey);
					option.setOptionKey(itemKey);
					option.setOptionValue(itemObj.optInt("yl", 0));
					option.setGroupCode(cKey);
					detail.getOrCreateOptions(Integer.valueOf(12)).add(option);
				}
			}
		}
	}

	/**
	 * Adds every entry under key to list index, and also fills a text array for "rt", "dxbyl",
	 * "zhhbyl" or "jobyl", which is then joined onto the matching detail field. Ratio keys "0:5"
	 * to "5:0" map to slots 0 to 5; for example "2:3" with yl 4 puts "4" in slot 2. "rt" keys "1"
	 * to "11" map to slots 0 to 10.
	 */
	private static void addDxItems(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		String[] string_dxbyl = new String[6];
		String[] string_zhhbyl = new String[6];
		String[] string_jobyl = new String[6];
		String[] string_rt = new String[11];
		if (tl.has(key)) {
			JsonObject rt = tl.optJSONObject(key);
			Enumeration keys = rt.keys();
			while (keys.hasMoreElements()) {
				BetOption option = new BetOption();
				String rtKey = (String) keys.nextElement();
				JsonObject item = rt.optJSONObject(rtKey);
				option.setOptionKey(rtKey);
				int tempvalue = item.optInt("yl", 0);
				// The "rt" check comes first, so ratio-shaped keys under "rt" would go through
				// Integer.valueOf and throw.
				if (key.equals("rt")) {
					string_rt[Integer.valueOf(rtKey).intValue() - 1] = String
							.valueOf(tempvalue);
				} else if (rtKey.equals("0:5")) {
					if (key.equals("dxbyl")) {
						string_dxbyl[0] = String.valueOf(tempvalue);
					} else if (key.equals("zhhbyl")) {
						string_zhhbyl[0] = String.valueOf(tempvalue);
					} else if (key.equals("jobyl")) {
						string_jobyl[0] = String.valueOf(tempvalue);
					}
				} else if (rtKey.equals("1:4")) {
					if (key.equals("dxbyl")) {
						string_dxbyl[1] = String.valueOf(tempvalue);
					} else if (key.equals("zhhbyl")) {
						string_zhhbyl[1] = String.valueOf(tempvalue);
					} else if (key.equals("jobyl")) {
						string_jobyl[1] = String.valueOf(tempvalue);
					}
				} else if (rtKey.equals("2:3")) {
					if (key.equals("dxbyl")) {
						string_dxbyl[2] = String.valueOf(tempvalue);
					} else if (key.equals("zhhbyl")) {
						string_zhhbyl[2] = String.valueOf(tempvalue);
					} else if (key.equals("jobyl")) {
						string_jobyl[2] = String.valueOf(tempvalue);
					}
				} else if (rtKey.equals("3:2")) {
					if (key.equals("dxbyl")) {
						string_dxbyl[3] = String.valueOf(tempvalue);
					} else if (key.equals("zhhbyl")) {
						string_zhhbyl[3] = String.valueOf(tempvalue);
					} else if (key.equals("jobyl")) {
						string_jobyl[3] = String.valueOf(tempvalue);
					}
				} else if (rtKey.equals("4:1")) {
					if (key.equals("dxbyl")) {
						string_dxbyl[4] = String.valueOf(tempvalue);
					} else if (key.equals("zhhbyl")) {
						string_zhhbyl[4] = String.valueOf(tempvalue);
					} else if (key.equals("jobyl")) {
						string_jobyl[4] = String.valueOf(tempvalue);
					}
				} else if (rtKey.equals("5:0")) {
					if (key.equals("dxbyl")) {
						string_dxbyl[5] = String.valueOf(tempvalue);
					} else if (key.equals("zhhbyl")) {
						string_zhhbyl[5] = String.valueOf(tempvalue);
					} else if (key.equals("jobyl")) {
						string_jobyl[5] = String.valueOf(tempvalue);
					}
				}
				option.setOptionValue(tempvalue);
				detail.getOrCreateOptions(Integer.valueOf(index)).add(option);
			}
		}
		// Only one field is set per call, chosen by key, even if the key was absent; that field
		// then receives null words.
		if (key.equals("dxbyl")) {
			detail.setHandicap(Arrays.toString(string_dxbyl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("zhhbyl")) {
			detail.setZhhHandicap(Arrays.toString(string_zhhbyl)
					.replace("[", "").replace("]", "").replace(" ", ""));
		} else if (key.equals("jobyl")) {
			detail.setJobHandicap(Arrays.toString(string_jobyl).replace("[", "")
					.replace("]", "").replace(" ", ""));
		} else if (key.equals("rt")) {
			detail.setPlayType(Arrays.toString(string_rt).replace("[", "")
					.replace("]", "").replace(" ", ""));
		}
	}

	/**
	 * Parses a JSON array of draws into MatchOdds. Each companyId is the issue text from index 4
	 * onward, and companyName is the number list with its brackets removed. Any exception,
	 * including an issue shorter than four characters, posts an alert with -1.
	 */
	private void parseIssueList(String response) {
		try {
			ArrayList<MatchOdds> list = new ArrayList<MatchOdds>();
			JsonArray jArray = new JsonArray(response);
			for (int i = 0; i < jArray.length(); i++) {
				JsonObject tl = jArray.getJSONObject(i);
				MatchOdds odds = new MatchOdds();
				// For example an issue of "ABCD123" becomes "123".
				odds.setCompanyId(tl.getString("issue").substring(4));
				// "[1,2,3]" becomes "1,2,3" before splitAsianOddsList is called on the odds.
				odds.setCompanyName(tl.getString("arrNumber").replace("[", "").replace("]", ""));
				odds.splitAsianOddsList();
				list.add(odds);
			}
			postEvent(0, getRequestType(), -1, list);
		} catch (Exception e) {
			postAlert(-1, getRequestType(), -1, null);
			e.printStackTrace();
		}
	}

	public static LotteryTask newWithDate(TransactionEngine engine, String date) {
		LotteryTask task = new LotteryTask(engine, 416);
		task.date = date;
		return task;
	}

	/**
	 * Flat walk: one option per entry under key, with yl defaulting to 0, all added to list index.
	 */
	private static void addSimpleItems(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		if (tl.has(key)) {
			JsonObject rt = tl.optJSONObject(key);
			Enumeration keys = rt.keys();
			while (keys.hasMoreElements()) {
				BetOption option = new BetOption();
				String rtKey = (String) keys.nextElement();
				JsonObject item = rt.optJSONObject(rtKey);
				option.setOptionKey(rtKey);
				option.setOptionValue(item.optInt("yl", 0));
				detail.getOrCreateOptions(Integer.valueOf(index)).add(option);
			}
		}
	}

	/**
	 * Like parseIssueList, but the issue is cut from index 3 and five bracketed arrays are read.
	 * Each array has its brackets stripped and is then split by the matching MatchOdds method. A
	 * missing array key throws through getString and posts an alert.
	 */
	private void parseIssueWithNumbers(String response) {
		try {
			ArrayList<MatchOdds> list = new ArrayList<MatchOdds>();
			JsonArray jArray = new JsonArray(response);
			for (int i = 0; i < jArray.length(); i++) {
				JsonObject tl = jArray.getJSONObject(i);
				MatchOdds odds = new MatchOdds();
				odds.setCompanyId(tl.getString("issue").substring(3));
				odds.setCompanyName(tl.getString("arrNumber").replace("[", "")
						.replace("]", ""));
				odds.setAsianOddsText(tl.getString("bonusNumber").replace("[", "")
						.replace("]", ""));
				odds.setMatchId(tl.getString("firstNumberArr").replace("[", "")
						.replace("]", ""));
				odds.setBookmaker(tl.getString("secondNumberArr").replace("[", "")
						.replace("]", ""));
				odds.setHandicap(tl.getString("thirdNumberArr").replace("[", "")
						.replace("]", ""));
				odds.splitAsianOddsList();
				odds.splitMatchId();
				odds.splitBookmaker();
				odds.splitHandicap();
				list.add(odds);
			}
			postEvent(0, getRequestType(), -1, list);
		} catch (Exception e) {
			e.printStackTrace();
			postAlert(-1, getRequestType(), -1, null);
		}
	}

	public static LotteryTask newWithAccount(TransactionEngine engine,
			String string) {
		LotteryTask task = new LotteryTask(engine, 417);
		task.type = string;
		return task;
	}

	/**
	 * Reads one key in several ways depending on index, splitting a single group object across
	 * lists. The first enumeration per group is consumed by whichever branch matches; since the
	 * index tests exclude one another, only one branch runs per call. Groups that match no branch
	 * for the given index are skipped.
	 */
	private static void addBonusItems(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		if (tl.has(key)) {
			JsonObject jo = tl.optJSONObject(key);
			Enumeration items = jo.keys();
			while (items.hasMoreElements()) {
				String groupKey = (String) items.nextElement();
				JsonObject rt = jo.optJSONObject(groupKey);
				Enumeration keys = rt.keys();
				// Index 19 keeps every key of group "一" except "19" and "20", which index 20
				// collects instead.
				if ("一".equals(groupKey) && 19 == index) {
					while (keys.hasMoreElements()) {
						BetOption option = new BetOption();
						String rtKey = (String) keys.nextElement();
						if ("19".equals(rtKey) || "20".equals(rtKey)) {
							continue;
						}
						JsonObject item = rt.optJSONObject(rtKey);
						option.setOptionKey(rtKey);
						option.setOptionValue(item.optInt("yl", 0));
						detail.getOrCreateOptions(Integer.valueOf(index)).add(
								option);
					}
				}
				if ("一".equals(groupKey) && 20 == index) {
					while (keys.hasMoreElements()) {
						BetOption option = new BetOption();
						String rtKey = (String) keys.nextElement();
						if ("19".equals(rtKey) || "20".equals(rtKey)) {
							JsonObject item = rt.optJSONObject(rtKey);
							option.setOptionKey(rtKey);
							option.setOptionValue(item.optInt("yl", 0));
							detail.getOrCreateOptions(Integer.valueOf(index))
									.add(option);
						}
					}
				}
				if ("zs".equals(groupKey) && 22 == index) {
					while (keys.hasMoreElements()) {
						BetOption option = new BetOption();
						String rtKey = (String) keys.nextElement();
						JsonObject item = rt.optJSONObject(rtKey);
						option.setOptionKey(rtKey);
						option.setOptionValue(item.optInt("yl", 0));
						detail.getOrCreateOptions(Integer.valueOf(index)).add(
								option);
					}
				}
				// Index 21 keeps the group name as the group code, so options from the three
				// groups can still be told apart inside one list.
				if (("一".equals(groupKey) || "二".equals(groupKey) || "三".equals(groupKey))
						&& 21 == index) {
					while (keys.hasMoreElements()) {
						BetOption option = new BetOption();
						String rtKey = (String) keys.nextElement();
						JsonObject item = rt.optJSONObject(rtKey);
						option.setOptionKey(rtKey);
						option.setGroupCode(groupKey);
						option.setOptionValue(item.optInt("yl", 0));
						detail.getOrCreateOptions(Integer.valueOf(index)).add(
								option);
					}
				}
			}
		}
	}

	/**
	 * Parses an array of draws into MatchOdds, with the issue cut from index 4. bonusNumber is
	 * optional and defaults to empty text, but "arrQianNumber" and "arrHouNumber" are required,
	 * and a missing one posts an alert with -1.
	 */
	private void parseSsc(String response) {
		try {
			ArrayList<MatchOdds> list = new ArrayList<MatchOdds>();
			JsonArray jArray = new JsonArray(response);
			for (int i = 0; i < jArray.length(); i++) {
				JsonObject tl = jArray.getJSONObject(i);
				MatchOdds odds = new MatchOdds();
				odds.setCompanyId(tl.getString("issue").substring(4));
				odds.setAsianOddsText(tl.optString("bonusNumber", "").replace("[", "")
						.replace("]", ""));
				odds.setWinOdds(tl.getString("arrQianNumber").replace("[", "").replace(
						"]", ""));
				odds.setDrawOdds(tl.getString("arrHouNumber").replace("[", "").replace(
						"]", ""));
				odds.splitWinOdds();
				odds.splitDrawOdds();
				list.add(odds);
			}
			postEvent(0, getRequestType(), -1, list);
		} catch (Exception e) {
			postAlert(-1, getRequestType(), -1, null);
			e.printStackTrace();
		}
	}

	/**
	 * Type 823 is prebuilt through getBfycMain, and its reply is parsed by MatchDetail2.
	 */
	public static LotteryTask newWithService823(TransactionEngine engine,
			String string) {
		LotteryTask task = new LotteryTask(engine, 823);
		task.request = LotteryApiClient.getInstance().getBfycMain(string);
		return task;
	}

	/**
	 * Flat walk in which each entry's name is both the option key and the group code, with yl
	 * defaulting to 0.
	 */
	private static void addNamedItems(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		if (tl.has(key)) {
			JsonObject jo = tl.optJSONObject(key);
			Enumeration items = jo.keys();
			while (items.hasMoreElements()) {
				BetOption option = new BetOption();
				String rtKey = (String) items.nextElement();
				JsonObject rt = jo.optJSONObject(rtKey);
				option.setOptionKey(rtKey);
				option.setOptionValue(rt.optInt("yl", 0));
				option.setGroupCode(rtKey);
				detail.getOrCreateOptions(Integer.valueOf(index)).add(option);
			}
		}
	}

	/**
	 * Parses an array of draws with four required bracketed arrays, strips each one and calls its
	 * split method. The issue is cut from index 4, and any exception posts an alert with -1.
	 */
	private void parseIssueThreeD(String response) {
		try {
			ArrayList<MatchOdds> list = new ArrayList<MatchOdds>();
			JsonArray jArray = new JsonArray(response);
			for (int i = 0; i < jArray.length(); i++) {
				JsonObject tl = jArray.getJSONObject(i);
				MatchOdds odds = new MatchOdds();
				odds.setCompanyId(tl.getString("issue").substring(4));
				odds.setCompanyName(tl.getString("arrNumber").replace("[", "").replace(
						"]", ""));
				odds.setWinRate(tl.getString("threeDOneArrNumber").replace("[", "")
						.replace("]", ""));
				odds.setDrawRate(tl.getString("threeDTwoArrNumber").replace("[", "")
						.replace("]", ""));
				odds.setLoseRate(tl.getString("threeDThreeArrNumber").replace("[", "")
						.replace("]", ""));
				odds.setReturnRate(tl.getString("threeDHeZhiArrNumber").replace("[", "")
						.replace("]", ""));
				odds.splitAsianOddsList();
				odds.splitWinRate();
				odds.splitDrawRate();
				odds.splitLoseRate();
				odds.splitReturnRate();
				list.add(odds);
			}
			postEvent(0, getRequestType(), -1, list);
		} catch (Exception e) {
			postAlert(-1, getRequestType(), -1, null);
			e.printStackTrace();
		}
	}

	public static LotteryTask newWithService824(TransactionEngine engine,
			String string) {
		LotteryTask task = new LotteryTask(engine, 824);
		task.request = LotteryApiClient.getInstance().getPointsRanking(string);
		return task;
	}

	/**
	 * Two-level walk: the outer name is the group code and the inner name the option key. One
	 * option per inner entry goes into list index.
	 */
	private static void addNestedNamed(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		if (tl.has(key)) {
			JsonObject jo = tl.optJSONObject(key);
			Enumeration keys = jo.keys();
			while (keys.hasMoreElements()) {
				String groupKey = (String) keys.nextElement();
				JsonObject group = jo.optJSONObject(groupKey);
				Enumeration items = group.keys();
				while (items.hasMoreElements()) {
					BetOption option = new BetOption();
					String betType = (String) items.nextElement();
					JsonObject item = group.optJSONObject(betType);
					option.setOptionKey(betType);
					option.setOptionValue(item.optInt("yl", 0));
					option.setGroupCode(groupKey);
					detail.getOrCreateOptions(Integer.valueOf(index)).add(
							option);
				}
			}
		}
	}

	/**
	 * Parses an array of draws with six required bracketed arrays after the issue and number list.
	 * Each array is stripped, stored on MatchOdds and then split. A missing array or a short issue
	 * posts an alert with -1.
	 */
	private void parseSpData(String response) {
		try {
			ArrayList<MatchOdds> list = new ArrayList<MatchOdds>();
			JsonArray jArray = new JsonArray(response);
			for (int i = 0; i < jArray.length(); i++) {
				JsonObject tl = jArray.getJSONObject(i);
				MatchOdds odds = new MatchOdds();
				odds.setCompanyId(tl.getString("issue").substring(4));
				odds.setCompanyName(tl.getString("arrNumber").replace("[", "").replace(
						"]", ""));
				odds.setEuropeOddsText(tl.getString("sscOneArrNumber").replace("[", "")
						.replace("]", ""));
				odds.setEuropeChangeText(tl.getString("sscTwoArrNumber").replace("[",
						"").replace("]", ""));
				odds.setTypeText(tl.getString("sscThreeArrNumber").replace("[", "")
						.replace("]", ""));
				odds.setTimeText(tl.getString("sscFourArrNumber").replace("[", "")
						.replace("]", ""));
				odds.setStateText(tl.getString("sscFiveArrNumber").replace("[", "")
						.replace("]", ""));
				odds.setFilteredText(tl.getString("sscTwoStarZuXuanArrNumber").replace(
						"[", "").replace("]", ""));
				odds.splitEuropeChange();
				odds.splitTypeText();
				odds.splitTimeText();
				odds.splitStateText();
				odds.splitFilteredText();
				odds.splitAsianOddsList();
				list.add(odds);
			}
			postEvent(0, getRequestType(), -1, list);
		} catch (Exception e) {
			postAlert(-1, getRequestType(), -1, null);
			e.printStackTrace();
		}
	}

	public static LotteryTask newWithService825(TransactionEngine engine,
			String issue) {
		LotteryTask task = new LotteryTask(engine, 825);
		task.request = LotteryApiClient.getInstance().getOddsCenter(issue);
		return task;
	}

	/**
	 * Flat walk matching addSimpleItems: one option per entry with yl or 0, added to list index.
	 */
	private static void addValueItems(LotteryDetail detail, JsonObject tl,
			String key, int index) {
		if (tl.has(key)) {
			JsonObject jo = tl.optJSONObject(key);
			Enumeration keys = jo.keys();
			while (keys.hasMoreElements()) {
				BetOption option = new BetOption();
				String rtKey = (String) keys.nextElement();
				JsonObject item = jo.optJSONObject(rtKey);
				option.setOptionKey(rtKey);
				option.setOptionValue(item.optInt("yl", 0));
				detail.getOrCreateOptions(Integer.valueOf(index))
						.add(option);
			}
		}
	}

	/**
	 * Type 826 is prebuilt through getDescription, and the reply is posted as a raw JsonObject.
	 */
	public static LotteryTask newWithService826(TransactionEngine engine,
			String issue) {
		LotteryTask task = new LotteryTask(engine, 826);
		task.request = LotteryApiClient.getInstance().getDescription(issue);
		return task;
	}

	@Override
	public final void sendRequest() {
		LotteryApiClient client = LotteryApiClient.getInstance();
		switch (getRequestType()) {
		case 352:
			request = client.getLotteryHallNewest();
			break;
		case 353:
			// Sends period, type, bet, count, pageSize and extra in the order the client call
			// expects; newWithFourParams is the factory that fills them.
			request = client.getLotteryDetails(period,
					type, bet, count, pageSize, extra);
			break;
		case 354:
			request = client.syncLotteryList(period,
					pageSize, count);
			break;
		case 400:
			request = client.getYl(params);
			break;
		case 410:
			request = client.getElevenSelectedFive(
					lotteryNo, count, sequence);
			break;
		case 411:
			request = client
					.getK3Lottery(lotteryNo, count);
			break;
		case 412:
			request = client.checkSendLotteryMoney(
					prompt);
			break;
		case 413:
			request = client.sendLotteryMoney(bankCode,
					prompt);
			break;
		case 414:
			request = client.getBasketballPlayDetail(
					issueNo);
			break;
		case 415:
			request = client
					.getBasketballPlayRanking(issueNo);
			break;		 
		case 416:
			request = client.queryTopPicListByType(
					date);
			break;
		case 417:
			request = client.queryTtjc(type);
			break;
		case 418:
			request = client.queryTtjcIssue();
			break;
		case 512:
			request = client.getKlsf(params);
			break;
		case 790:
			request = client.getLiveMatchListById(
					issueNo, period, type);
			break;
		case 801:
			request = client.getKlsfByParams(params);
			break;
		case 802:
			request = client.getYlPost(params);
			break;
		case 803:
			request = client.getKlsfPost(params);
			break;
		case 804:
			request = client.preAlipayLogin();
			break;
		case 832:
			request = client.getActiveWindow(orderId);
			break;
		}
		// notifyListener starts the transfer; when it is skipped, neither onStatus nor
		// handleResponse runs for this task.
		if (request != null) {
			notifyListener(request);			
		}
	}

	@Override
	public final void onError(Exception e) {
	}

	/**
	 * A non-success HTTP status is forwarded as the first postAlert argument, so listeners see the
	 * raw status code.
	 */
	@Override
	public final void onStatus(int httpStatus) {
		postAlert(httpStatus, getRequestType(), -1, null);
	}

	@Override
	public final void handleResponse(String response) {
		FileLogger.logDebug("LotteryTask", response);
		switch (getRequestType()) {
		case 352:// newest lottery list
			// A reply of "fail" in any case, such as "FAIL", is turned into an alert before any
			// JSON parsing.
			if ((response.toLowerCase()).equals("fail")) {
				postAlert(-1, getRequestType(), -1, null);
				break;
			}
			try {
				JsonArray jArray = new JsonArray(response);
				FileLogger.logDebug("LotteryTask", "jArray length:"
						+ jArray.length());
				Vector<DrawGroup> issueListVect = new Vector<DrawGroup>();
				for (int i = 0; i < jArray.length(); i++) {
					DrawGroup il = new DrawGroup();
					// Null entries in the array are skipped, so the posted vector can be shorter
					// than the reply array.
					JsonObject jObject = (JsonObject) jArray.get(i);
					if (jObject != null) {
						il.lotteryName = jObject.optString("lotteryType", "");
						FileLogger.logDebug("LotteryTask", "lotteryType:"
								+ il.lotteryName);
						new DrawGroup();
						il.draws = DrawGroup
								.parseIssues(jObject.optJSONArray("list"));
						issueListVect.add(il);
					}
				}
				postEvent(0, getRequestType(), -1, issueListVect);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 353:// lottery details
			if ((response.toLowerCase()).equals("fail")) {
				postAlert(-1, getRequestType(), -1, null);
				break;
			}
			try {
				// An empty object is reported as code -1 with 100 as the third argument, which is
				// distinct from a parse failure that posts -1 with -1.
				if (response.equals("{}")) {
					postEvent(-1, getRequestType(), 100, null);
				} else {
					JsonObject jObject = new JsonObject(response);
					LotteryResult detail = new LotteryResult()
							.parse(jObject);
					postEvent(0, getRequestType(), -1, detail);
				}
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(-1, getRequestType(), -1, null);
			}
			break;
		case 354:
			if ((response.toLowerCase()).equals("fail")) {
				postAlert(-1, getRequestType(), -1, null);
				break;
			}
			try {
				JsonObject jObject = new JsonObject(response);
				LotteryPage lotteryPage = new LotteryPage()
						.parse(jObject);
				postEvent(0, getRequestType(), -1, lotteryPage);
			} catch (JsonException e) {
				e.printStackTrace();
			}
			break;
		case 400:
			parseIssueList(response);
			break;
		case 411:
			try {
				JsonArray jArray = new JsonArray(response);
				ArrayList<MatchOdds> list = new ArrayList<MatchOdds>();
				for (int i = 0; i < jArray.length(); i++) {
					JsonObject tl = jArray.optJSONObject(i);
					MatchOdds odds = new MatchOdds();
					odds.setCompanyName(tl.optString("k3ArrNumber", "").replace("[", "").replace("]", ""));
					// Every "0" is removed before taking five characters. For example "01,02,03"
					// becomes "1,2,3", and the first five characters are all of it.
					odds.setAsianOddsText(tl.optString("bonusNumber", "").replace("0", "").substring(0, 5));
					odds.setAsianChangeText(tl.optString("k3ArrAndValuesArrNumber", "").replace("[", "").replace("]", ""));
					odds.setSourceText(tl.optString("k3ThreeSameAllArrNumber", "").replace("[", "").replace("]", ""));
					odds.setTargetText(tl.optString("k3ThreeSameSingleArrNumber", "").replace("[", "").replace("]", ""));
					odds.setTwoSameAllText(tl.optString("k3TwoSameAllArrNumber", "").replace("[", "").replace("]", ""));
					odds.setTwoSameSingleText(tl.optString("k3TwoSameSingleArrNumber", "").replace("[", "").replace("]", ""));					
					odds.setThreeNextText(tl.optString("k3ThreeNextArrNumber","").replace("[", "").replace("]",""));
					odds.setSameAndDifferentText(tl.optString("k3SameAndDeferentArrNumber","").replace("[", "").replace("]", ""));
					odds.setResultText(tl.optString("andValues", "").replace("[", "").replace("]", ""));
					odds.setTwoDifferentText(tl.optString("k3MobileTwoDefrent","").replace("[", "").replace("]",""));
					odds.setLoseOdds(tl.optString("k3SanLianHaoArr","").replace("[", "").replace("]",""));
					odds.setSameNumberText(tl.optString("sameNumber","").replace("[", "").replace("]",""));
					odds.setCompanyId(tl.optString("issue", ""));

					// These five values are cached only when present, so readers of the odds cache
					// must allow for missing keys.
					if(tl.has("k3MobileTwoDefrentValue")){
						odds.getOddsCache().put("k3MobileTwoDefrentValue", tl.optString("k3MobileTwoDefrentValue",""));
					}
					if(tl.has("k3MobileThreeDefrentValue")){
						odds.getOddsCache().put("k3MobileThreeDefrentValue", tl.optString("k3MobileThreeDefrentValue",""));
					}
					if(tl.has("k3MobileHeWeiValue")){
						odds.getOddsCache().put("k3MobileHeWeiValue", tl.optString("k3MobileHeWeiValue",""));
					}
					if(tl.has("k3MobileZhiDuanValue")){
						odds.getOddsCache().put("k3MobileZhiDuanValue", tl.optString("k3MobileZhiDuanValue",""));
					}
					if(tl.has("k3MobileAndValuesValue")){
						odds.getOddsCache().put("k3MobileAndValuesValue", tl.optString("k3MobileAndValuesValue",""));
					}
					// The three split calls run after all setters, so they see the stripped texts
					// set above.
					odds.trimAndSplitAsianOdds();
					odds.splitAsianOddsList();
					odds.splitAsianChangeList();
					list.add(odds);
				}
				postEvent(0, getRequestType(), -1, list);
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(-1, getRequestType(), -1, null);
			}
			break;
		case 412:
			ReportFields fields = new ReportFields();
			try {
				JsonObject jObject = new JsonObject(response);
				fields.code = jObject.optString("code", "");
				// The code must be numeric text and is normalised through int, e.g. "007" becomes
				// "7". An empty or non-numeric code gives 3.
				fields.code = String.valueOf(parseCode(fields.code, 3));
				fields.name = jObject.optString("msg", "");
				fields.remark = jObject.optString("button_img", "");
				fields.value = jObject.optString("type", "");
				postEvent(0, getRequestType(), -1, fields);
			} catch (JsonException e) {
				e.printStackTrace();
				// A reply that is not JSON is still posted as success code 0, with 3 as the third
				// argument and empty text.
				postEvent(0, getRequestType(), 3, "");
			}
			break;
		case 413:
			try {
				JsonObject jObject = new JsonObject(response);
				String codeStr = jObject.optString("code", "");
				// The server code is passed as the third argument; an empty or non-numeric code
				// gives -1.
				int code = parseCode(codeStr, -1);
				String msg = jObject.optString("msg", "");
				// The parsed server code goes in the third argument, while the first stays 0 even
				// when the code marks a failure.
				postEvent(0, getRequestType(), code, msg);
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(0, getRequestType(), 3, "");
			}
			break;
		case 414:
			MatchAnalysis analysis = MatchAnalysis.parseAnalysis(response);
			postEvent(0, getRequestType(), -1, analysis);
			break;
		case 415:
			StandingsData standings = StandingsData.parse(response);
			postEvent(0, getRequestType(), -1, standings);
			break;
		case 416:
			AdList adList = AdList.parse(response);
			// The request date is parsed back to an int and returned as the third argument, so it
			// must be numeric text; for example "3" gives 3.
			postEvent(0, getRequestType(), Integer.parseInt(date),
					adList);
			break;
		case 417:
			ConfigInfo configInfo = ConfigInfo.parse(response);
			postEvent(0, getRequestType(), -1, configInfo);
			break;
		case 418:
			ArrayList<String> list = new ArrayList<String>();
			try {
				JsonArray jArray = new JsonArray(response);
				for (int i = 0; i < jArray.length(); i++) {
					JsonObject tl = jArray.getJSONObject(i);
					// Each issue defaults to empty text, so the list has one entry per array
					// element.
					list.add(tl.optString("issue", ""));
				}
				postEvent(0, getRequestType(), -1, list);
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(-1, getRequestType(), -1, "");
			}
			break;
		case 512:
			parseIssueWithNumbers(response);
			break;
		case 790:
			MatchList matchListWith = MatchList.parseMatchList(response);
			postEvent(0, getRequestType(), -1, matchListWith);
			break;
		case 792:
			SimpleResult result = SimpleResult.parse(response);
			// A null parse result posts no event.
			if (result != null) {
				postEvent(0, getRequestType(), -1, result);
			}
			break;
		case 801:
			parseSpData(response);
			break;
		case 802:
			parseSsc(response);
			break;
		case 803:
			parseIssueThreeD(response);
			break;
		case 804:
			postEvent(0, getRequestType(), -1, response);
			break;
		case 805:
			parseTrendChart(response);
			break;
		case 821:
			try {
				JsonObject jsobj = new JsonObject(response);
				// getString throws when "prompt" is missing, and the catch then posts -1 with
				// null.
				String promptStr = jsobj.getString("prompt");
				postEvent(0, getRequestType(), -1, promptStr);
			} catch (Exception e) {
				e.printStackTrace();
				postEvent(-1, getRequestType(), -1, null);
			}
			break;
		case 822:
			ScheduleResult scheduleResult = ScheduleResult.parse(response);
			postEvent(0, getRequestType(), -1, scheduleResult);
			break;
		case 823:
			MatchDetail2 matchDetail2 = MatchDetail2.parse(response);
			postEvent(0, getRequestType(), -1, matchDetail2);
			break;
		case 824:
			MatchDetail matchDetail = MatchDetail.parse(response);
			postEvent(0, getRequestType(), -1, matchDetail);
			break;
		case 825:
			com.sylevo.caibo.match.MatchOdds oddsCenterData = com.sylevo.caibo.match.MatchOdds.parse(response);
			postEvent(0, getRequestType(), -1, oddsCenterData);
			break;
		case 826:
			try {
				JsonObject jsonObject = new JsonObject(response);
				postEvent(0, getRequestType(), -1, jsonObject);
			} catch (JsonException e) {
				e.printStackTrace();
				// A reply that is not JSON is posted with code 3000 and the raw reply text instead
				// of a parsed object.
				postEvent(3000, getRequestType(), -1, response);
			}
			break;
		case 827:
			MatchRecord matchRecord = MatchRecord.parse(response);
			// The mobile and password kept from the factory are copied onto the parsed record,
			// into hostBrief and guestBrief.
			matchRecord.guestBrief = password;
			matchRecord.hostBrief = mobile;
			postEvent(0, getRequestType(), -1, matchRecord);
			break;
		case 828:
			try {
				JsonObject jsonObject = new JsonObject(response);
				// The code defaults to 0 when absent and is returned as the third argument beside
				// the state text.
				int code =  jsonObject.optInt("code", 0);
				String state = jsonObject.optString("state", "");
				postEvent(0, getRequestType(), code, state);
			} catch (JsonException e) {
				e.printStackTrace();
				postEvent(-1, getRequestType(), -1, null);
			}
			break;
		case 832:
			try {
				// The catch covers any exception from LinkInfo.parse and posts -1 with null.
				LinkInfo linkInfo = LinkInfo.parse(response);
				postEvent(0, getRequestType(), -1, linkInfo);
			} catch (Exception e) {
				e.printStackTrace();
				postEvent(-1, getRequestType(), -1, null);
			}
			break;
		}
	}
}
