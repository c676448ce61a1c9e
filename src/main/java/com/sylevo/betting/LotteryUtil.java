/*
 * Static helpers that turn lottery codes and draw data into display text. A fixed code-to-name
 * table backs every name lookup and its aliases; the poker helpers map card ranks to labels and
 * classify three-card hands; the happy-ten helpers count odd and big numbers; two splitters break
 * draw numbers and bet contents into single tokens. No state exists beyond the table, filled once
 * when the class loads, so the methods can be called in any order.
 */
package com.sylevo.betting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 彩种编号对应的名称，扑克牌（快乐扑克）的牌点和形态，开奖号码和投注号码的拆分。
 */
public final class LotteryUtil {

	/**
	 * Written only by the static block below and only read afterward; "107" and "119" both map to
	 * the same name.
	 */
	private static final HashMap<String, String> NAMES = new HashMap<String, String>();

	static {
		NAMES.put("001", "双色球");
		NAMES.put("002", "福彩3D");
		NAMES.put("003", "七乐彩");
		NAMES.put("006", "黑龙江时时彩");
		NAMES.put("011", "快乐十分");
		NAMES.put("012", "快3");
		NAMES.put("013", "江苏快3");
		NAMES.put("014", "重庆时时彩");
		NAMES.put("019", "湖北快3");
		NAMES.put("107", "山东11选5");
		NAMES.put("119", "山东11选5");
		NAMES.put("121", "广东11选5");
		NAMES.put("108", "排列3");
		NAMES.put("109", "排列5");
		NAMES.put("110", "七星彩");
		NAMES.put("111", "22选5");
		NAMES.put("113", "大乐透");
		NAMES.put("122", "快乐扑克");
		NAMES.put("200", "竞彩篮球");
		NAMES.put("201", "竞彩足球");
		NAMES.put("300", "胜负彩");
		NAMES.put("301", "任选九");
		NAMES.put("302", "六场半全场");
		NAMES.put("303", "四场进球");
		NAMES.put("400", "北京单场");
	}

	/** 快乐扑克各玩法（0 同花，1 同花顺，2 顺子，3 豹子，4 对子，5-10 任一至任六）的说明 */
	private static final String[] POKER_TIPS = {
			"选择一种花色，开奖的3张牌都是该花色即中奖",
			"选择一种花色，开奖的3张牌是该花色的顺子即中奖",
			"选择一组顺子，开奖的3张牌组成该顺子即中奖",
			"选择一个牌点，开奖的3张牌都是该牌点即中奖",
			"选择一个对子，开奖的3张牌中含有该对子即中奖",
			"至少选1张牌，开奖的3张牌中含有所选的牌即中奖",
			"至少选2张牌，所选的牌中有2张与开奖的牌相同即中奖",
			"至少选3张牌，所选的牌中有3张与开奖的牌相同即中奖",
			"至少选4张牌，所选的牌中含有全部3张开奖的牌即中奖",
			"至少选5张牌，所选的牌中含有全部3张开奖的牌即中奖",
			"至少选6张牌，所选的牌中含有全部3张开奖的牌即中奖" };

	// ---------------------------------------------------------------- 彩种

	/** 彩种名称，未知编号为 "" */
	public static String getLotteryName(String code) {
		// Unknown and null codes both end in "", so the result can go straight into a text view.
		String name = code != null ? NAMES.get(code) : null;
		return name != null ? name : "";
	}

	/**
	 * getTitle, getGameName, getGameType, getLotteryType and getIssueCode all return the same text
	 * as getLotteryName; for "113" each gives "大乐透".
	 */
	public static String getTitle(String code) {
		return getLotteryName(code);
	}

	public static String getGameName(String code) {
		return getLotteryName(code);
	}

	public static String getGameType(String code) {
		return getLotteryName(code);
	}

	public static String getLotteryType(String code) {
		return getLotteryName(code);
	}

	public static String getIssueCode(String code) {
		return getLotteryName(code);
	}

	/** 玩法名称；没有单独名称时为彩种名称 */
	public static String getPlayWayName(String playWayId, String lotteryId) {
		return getLotteryName(lotteryId);
	}

	/** 订单号或编号开头的3位彩种编号 */
	public static String resolveLotteryId(String id) {
		// Example: "113000123" gives "113"; an id of three characters or fewer, such as "12",
		// comes back unchanged, and null gives "".
		if (id == null) {
			return "";
		}
		return id.length() > 3 ? id.substring(0, 3) : id;
	}

	public static String getPlayTips(String lotteryId, byte playType) {
		// Only lottery "122" has tips; playType indexes POKER_TIPS directly, so 0 gives the first
		// tip and 10 the last, while a negative or larger byte, or any other lottery, gives "".
		if ("122".equals(lotteryId) && playType >= 0 && playType < POKER_TIPS.length) {
			return POKER_TIPS[playType];
		}
		return "";
	}

	// ---------------------------------------------------------------- 扑克牌

	/** 牌点：1 为 A，11-13 为 J、Q、K，其余 2-10 为数字；范围外为 "" */
	public static String getRankText(int n) {
		switch (n) {
		case 1:
			return "A";
		case 11:
			return "J";
		case 12:
			return "Q";
		case 13:
			return "K";
		default:
			// Example: 7 gives "7", while 0, 14 or -1 match neither a case nor the 2-10 range.
			return n >= 2 && n <= 10 ? String.valueOf(n) : "";
		}
	}

	/**
	 * cardName, toCardKey, toCardText and getCardLabel all delegate to getRankText, so 12 gives
	 * "Q" through any of them.
	 */
	public static String cardName(int n) {
		return getRankText(n);
	}

	public static String toCardKey(int n) {
		return getRankText(n);
	}

	public static String toCardText(int n) {
		return getRankText(n);
	}

	public static String getCardLabel(int n) {
		return getRankText(n);
	}

	public static String formatNumber(int n) {
		// Zero and negative values give "" so an unset count shows blank; 3 gives "3".
		return n > 0 ? String.valueOf(n) : "";
	}

	/**
	 * 3张牌（每张为 "牌点:花色"）的形态：同花顺、同花、顺子（含 Q K A）、豹子、对子，其余为散牌。
	 */
	public static String getPatternType(String[] cards) {
		// Anything but exactly three cards gives ""; a card without ":" also gives "", but a
		// non-numeric rank makes parseInt throw NumberFormatException out of this method.
		if (cards == null || cards.length != 3) {
			return "";
		}
		int[] ranks = new int[3];
		String[] suits = new String[3];
		for (int i = 0; i < 3; i++) {
			String[] parts = cards[i].trim().split(":");
			if (parts.length < 2) {
				return "";
			}
			ranks[i] = Integer.parseInt(parts[0].trim());
			suits[i] = parts[1].trim();
		}
		// Sorting lets the straight and pair tests compare neighbours only; suits keep their
		// original order, which does not matter since all three are compared.
		Arrays.sort(ranks);
		boolean sameSuit = suits[0].equals(suits[1]) && suits[1].equals(suits[2]);
		// Example: ranks 12, 13 and 1 sort to 1, 12, 13 and pass the second test, so Q K A is a
		// straight; K A 2 sorts to 1, 2, 13 and passes neither.
		boolean straight = (ranks[1] == ranks[0] + 1 && ranks[2] == ranks[1] + 1)
				|| (ranks[0] == 1 && ranks[1] == 12 && ranks[2] == 13);
		// Tests run from the highest pattern down, so a hand that is both same-suit and straight
		// is reported only as 同花顺.
		if (straight && sameSuit) {
			return "同花顺";
		}
		if (sameSuit) {
			return "同花";
		}
		if (straight) {
			return "顺子";
		}
		// After sorting, equal first and last ranks mean all three match: 5, 5, 5 gives 豹子, while
		// 5, 5, 9 falls through to the pair test.
		if (ranks[0] == ranks[2]) {
			return "豹子";
		}
		if (ranks[0] == ranks[1] || ranks[1] == ranks[2]) {
			return "对子";
		}
		return "散牌";
	}

	public static String getResultText(String[] cards) {
		return getPatternType(cards);
	}

	public static String formatResult(String[] cards) {
		return getPatternType(cards);
	}

	// ---------------------------------------------------------------- 快乐十分

	/** 8个开奖号码中单数的个数 */
	public static String getFirstValue(String[] numbers) {
		// Each entry is trimmed before parsing and a blank or non-numeric one throws
		// NumberFormatException; the array length is not checked. Example: 01 to 08 gives "4".
		int count = 0;
		for (String s : numbers) {
			if (Integer.parseInt(s.trim()) % 2 == 1) {
				count++;
			}
		}
		return String.valueOf(count);
	}

	/** 8个开奖号码中大数（11-20）的个数 */
	public static String getSecondValue(String[] numbers) {
		int count = 0;
		for (String s : numbers) {
			// Any number of 11 or more counts as big; 03, 11, 12, 20 gives "3".
			if (Integer.parseInt(s.trim()) >= 11) {
				count++;
			}
		}
		return String.valueOf(count);
	}

	/** 开奖号码全单、全双、全大或全小 */
	public static boolean isSpecialPattern(String[] numbers) {
		// The counts are parsed back from the helper strings; an empty array gives n = 0 and odd =
		// 0, so the result is true.
		int odd = Integer.parseInt(getFirstValue(numbers));
		int big = Integer.parseInt(getSecondValue(numbers));
		int n = numbers.length;
		return odd == 0 || odd == n || big == 0 || big == n;
	}

	// ---------------------------------------------------------------- 号码

	/** 两位号码：5 为 "05" */
	public static String formatBall(int n) {
		// Only 0-9 gain a leading zero; 10 stays "10" and -3 stays "-3".
		return n >= 0 && n < 10 ? "0" + n : String.valueOf(n);
	}

	/**
	 * formatText and toDisplay return their argument unchanged, null included.
	 */
	public static String formatText(String s) {
		return s;
	}

	public static String toDisplay(String s) {
		return s;
	}

	/** 开奖号码拆成单个号码（以逗号、加号、竖线或空格分隔） */
	public static List<String> splitDrawNumber(String drawNumber) {
		ArrayList<String> list = new ArrayList<String>();
		// Null gives an empty list rather than null, so callers can loop over the result at once.
		if (drawNumber == null) {
			return list;
		}
		// A run of separators counts as one, and the length check drops the empty first token
		// split gives when the text starts with a separator; "01,02+03" gives [01, 02, 03].
		for (String s : drawNumber.split("[,+|#\\s]+")) {
			if (s.length() > 0) {
				list.add(s);
			}
		}
		return list;
	}

	/**
	 * 投注内容拆成单个号码：去掉冒号前的玩法说明，按逗号、竖线、加号、井号、横线或空格拆开；
	 * 大小单双的投注按字拆开。
	 */
	public static ArrayList<String> parseBetNumbers(String betText, String lotteryId, String playTypeCode) {
		ArrayList<String> list = new ArrayList<String>();
		if (betText == null) {
			return list;
		}
		String text = betText;
		// Only text after the last colon is kept, so "直选:1,2,3" gives "1,2,3"; with no colon the
		// whole text is used.
		int colon = text.lastIndexOf(':');
		if (colon >= 0) {
			text = text.substring(colon + 1);
		}
		boolean byChar = "大小单双".equals(playTypeCode);
		// Example: "大单,小双" with play code "大小单双" gives [大, 单, 小, 双], with any other code [大单, 小双];
		// the hyphen is a separator too, so "1-2" gives two numbers.
		for (String s : text.split("[,|+#\\-\\s]+")) {
			if (s.length() == 0) {
				continue;
			}
			if (byChar) {
				for (int i = 0; i < s.length(); i++) {
					list.add(String.valueOf(s.charAt(i)));
				}
			} else {
				list.add(s);
			}
		}
		return list;
	}
}
