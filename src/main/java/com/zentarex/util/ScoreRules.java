/*
 * Maps numeric play types onto betting rules. A private classifier puts each type into one of six
 * categories, and countHits and hasHit branch on that category to read the ticket's bet and pass
 * flags, its issue string or its loaded option list. optionsFor builds the fixed option list for a
 * type, and optionNames, labelsFor, typeCode and detailCode turn a type into labels or code
 * strings. splitFields and splitGroups cut issue-style strings into groups. Every method except
 * sortByScore is static and keeps no state, and sortByScore sorts a caller's list in place.
 */
package com.zentarex.util;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class ScoreRules {

	// Groups the play types into the categories used by the hit counting and checking methods.
	private static int categoryOf(int playType) {
		// 3 is kept only by code 13; every other code overwrites it below.
		int category = 3;
		int code = LotteryUtils.abs(playType);
		if (code != 1 && code != 5 && code != 15) {
			if (code != 10 && code != 11 && code != 12 && code != 14) {
				if (code != 13) {
					// Of the remaining codes, 18 gives 5, 16 and 17 give 4, the listed codes such
					// as 2, 3, 6, 9 and 19 give 7, and any other code falls back to 1; for example
					// 9 yields 7 and 20 yields 1.
					category = code == 18 ? 5 : code != 16 && code != 17 ? (code != 7 && code != 8 && code != 6 && code != 9
							&& code != 3 && code != 4 && code != 2 && code != -3 && code != -4 && code != -2 && code != 19 ? 1 : 7)
							: 4;
				}
			} else {
				category = 2;
			}
		} else {
			category = 1;
		}

		return category;
	}

	public static int countHits(BetTicket ticket, byte type) {
		int result = 0;
		// count starts at 1 so betSingle is counted by leaving it and discounted by zeroing it,
		// and each later true flag adds one.
		int count = 1;
		int category = categoryOf(type);
		// Category 1 counts true flags among betSingle, betDouble and betTriple, so only betDouble
		// and betTriple set gives 2; category 4 adds the three pass flags (0 to 6), and category 2
		// counts only betSingle and betTriple.
		if (category == 1) {
			if (!ticket.betSingle) {
				count = 0;
			}

			if (ticket.betDouble) {
				++count;
			}

			if (ticket.betTriple) {
				++count;
			}

			result = count;
		} else if (category == 4) {
			if (!ticket.betSingle) {
				count = 0;
			}

			if (ticket.betDouble) {
				++count;
			}

			if (ticket.betTriple) {
				++count;
			}

			if (ticket.passSingle) {
				++count;
			}

			if (ticket.passDouble) {
				++count;
			}

			if (ticket.passTriple) {
				++count;
			}

			result = count;
		} else if (category == 2) {
			if (!ticket.betSingle) {
				count = 0;
			}

			if (ticket.betTriple) {
				++count;
			}

			result = count;
		} else {
			if (category == 3) {
				// An empty issue gives 0, and split drops trailing empty entries, so "1,2," gives
				// 2.
				if (ticket.getIssue().length() > 0) {
					result = ticket.getIssue().split(",").length;
				}
			} else {
				if (category == 5) {
					String[] groups = splitFields(ticket);
					// Needs exactly four underscore groups and an issue whose length is not 3;
					// otherwise the result stays 0.
					if (groups.length == 4 && ticket.getIssue().length() != 3) {
						result = 0;

						for (String group : groups) {
							// Limit 100 keeps trailing empty parts, so a group with commas counts
							// every part while a single part counts only if non-empty; "1,2_3__"
							// gives groups "1,2", "3", "" and "", so 2 + 1 + 0 + 0 = 3.
							String[] parts = group.split(",", 100);
							int length = parts.length;
							if (length == 1) {
								if (parts[0].length() > 0) {
									++result;
								}
							} else if (length > 1) {
								result += length;
							}
						}
					}
				} else if (category == 7) {
					// The size is read once, so every later loadOptions(type) call is indexed up
					// to that first size.
					int size = ticket.loadOptions(type).size();

					for (int i = 0; i < size; ++i) {
						if (ticket.loadOptions(type).get(i).isSelected()) {
							++result;
						}
					}
				}
			}
		}

		return result;
	}

	public static ArrayList<BetOption> optionsFor(byte type) {
		ArrayList<BetOption> options = new ArrayList<>();
		byte code = LotteryUtils.abs(type);
		// Branches on the LotteryUtils.abs result: 3 and 7 give the eight goal options, 4 and 8
		// nine pair labels, 13 six ranges, 18 six labels, 6 four, and any code not handled here an
		// empty list.
		if (code != 3 && code != 7 && code != -3) {
			if (code != 4 && code != 8 && code != -4) {
				// The second BetOption argument groups scores: 2 where the first number is larger,
				// 3 where they are equal, 4 where it is smaller, each group ending with its own
				// extra label; 10 + 5 + 10 = 25 options.
				if (code == 9) {
					options.add(new BetOption("1:0", 2));
					options.add(new BetOption("2:0", 2));
					options.add(new BetOption("2:1", 2));
					options.add(new BetOption("3:0", 2));
					options.add(new BetOption("3:1", 2));
					options.add(new BetOption("3:2", 2));
					options.add(new BetOption("4:0", 2));
					options.add(new BetOption("4:1", 2));
					options.add(new BetOption("4:2", 2));
					options.add(new BetOption("胜其他", 2));
					options.add(new BetOption("0:0", 3));
					options.add(new BetOption("1:1", 3));
					options.add(new BetOption("2:2", 3));
					options.add(new BetOption("3:3", 3));
					options.add(new BetOption("平其他", 3));
					options.add(new BetOption("0:1", 4));
					options.add(new BetOption("0:2", 4));
					options.add(new BetOption("1:2", 4));
					options.add(new BetOption("0:3", 4));
					options.add(new BetOption("1:3", 4));
					options.add(new BetOption("2:3", 4));
					options.add(new BetOption("0:4", 4));
					options.add(new BetOption("1:4", 4));
					options.add(new BetOption("2:4", 4));
					options.add(new BetOption("负其他", 4));
				} else if (code != 2 && code != -2) {
					if (code == 13) {
						options.add(new BetOption("1-5"));
						options.add(new BetOption("6-10"));
						options.add(new BetOption("11-15"));
						options.add(new BetOption("16-20"));
						options.add(new BetOption("21-25"));
						options.add(new BetOption("26+"));
					} else if (code == 18) {
						options.add(new BetOption("主负"));
						options.add(new BetOption("主胜"));
						options.add(new BetOption("让分主负"));
						options.add(new BetOption("让分主胜"));
						options.add(new BetOption("大"));
						options.add(new BetOption("小"));
					} else if (code == 6) {
						options.add(new BetOption("上+单"));
						options.add(new BetOption("上+双"));
						options.add(new BetOption("下+单"));
						options.add(new BetOption("下+双"));
					} else if (code == 19) {
						options.add(new BetOption("胜"));
						options.add(new BetOption("平"));
						options.add(new BetOption("负"));
						options.add(new BetOption("让胜"));
						options.add(new BetOption("让平"));
						options.add(new BetOption("让负"));
						options.add(new BetOption("0"));
						options.add(new BetOption("1"));
						options.add(new BetOption("2"));
						options.add(new BetOption("3"));
						options.add(new BetOption("4"));
						options.add(new BetOption("5"));
						options.add(new BetOption("6"));
						options.add(new BetOption("7+"));
						options.add(new BetOption("1:0", 2));
						options.add(new BetOption("2:0", 2));
						options.add(new BetOption("2:1", 2));
						options.add(new BetOption("3:0", 2));
						options.add(new BetOption("3:1", 2));
						options.add(new BetOption("3:2", 2));
						options.add(new BetOption("4:0", 2));
						options.add(new BetOption("4:1", 2));
						options.add(new BetOption("4:2", 2));
						options.add(new BetOption("5:0", 2));
						options.add(new BetOption("5:1", 2));
						options.add(new BetOption("5:2", 2));
						options.add(new BetOption("胜其他", 2));
						options.add(new BetOption("0:0", 3));
						options.add(new BetOption("1:1", 3));
						options.add(new BetOption("2:2", 3));
						options.add(new BetOption("3:3", 3));
						options.add(new BetOption("平其他", 3));
						options.add(new BetOption("0:1", 4));
						options.add(new BetOption("0:2", 4));
						options.add(new BetOption("1:2", 4));
						options.add(new BetOption("0:3", 4));
						options.add(new BetOption("1:3", 4));
						options.add(new BetOption("2:3", 4));
						options.add(new BetOption("0:4", 4));
						options.add(new BetOption("1:4", 4));
						options.add(new BetOption("2:4", 4));
						options.add(new BetOption("0:5", 4));
						options.add(new BetOption("1:5", 4));
						options.add(new BetOption("2:5", 4));
						options.add(new BetOption("负其他", 4));
						options.add(new BetOption("胜胜"));
						options.add(new BetOption("胜平"));
						options.add(new BetOption("胜负"));
						options.add(new BetOption("平胜"));
						options.add(new BetOption("平平"));
						options.add(new BetOption("平负"));
						options.add(new BetOption("负胜"));
						options.add(new BetOption("负平"));
						options.add(new BetOption("负负"));
					}
				} else {
					// Same grouping as code 9 with scores up to 5 goals on one side: 13 + 5 + 13 =
					// 31 options.
					options.add(new BetOption("1:0", 2));
					options.add(new BetOption("2:0", 2));
					options.add(new BetOption("2:1", 2));
					options.add(new BetOption("3:0", 2));
					options.add(new BetOption("3:1", 2));
					options.add(new BetOption("3:2", 2));
					options.add(new BetOption("4:0", 2));
					options.add(new BetOption("4:1", 2));
					options.add(new BetOption("4:2", 2));
					options.add(new BetOption("5:0", 2));
					options.add(new BetOption("5:1", 2));
					options.add(new BetOption("5:2", 2));
					options.add(new BetOption("胜其他", 2));
					options.add(new BetOption("0:0", 3));
					options.add(new BetOption("1:1", 3));
					options.add(new BetOption("2:2", 3));
					options.add(new BetOption("3:3", 3));
					options.add(new BetOption("平其他", 3));
					options.add(new BetOption("0:1", 4));
					options.add(new BetOption("0:2", 4));
					options.add(new BetOption("1:2", 4));
					options.add(new BetOption("0:3", 4));
					options.add(new BetOption("1:3", 4));
					options.add(new BetOption("2:3", 4));
					options.add(new BetOption("0:4", 4));
					options.add(new BetOption("1:4", 4));
					options.add(new BetOption("2:4", 4));
					options.add(new BetOption("0:5", 4));
					options.add(new BetOption("1:5", 4));
					options.add(new BetOption("2:5", 4));
					options.add(new BetOption("负其他", 4));
				}
			} else {
				options.add(new BetOption("胜胜"));
				options.add(new BetOption("胜平"));
				options.add(new BetOption("胜负"));
				options.add(new BetOption("平胜"));
				options.add(new BetOption("平平"));
				options.add(new BetOption("平负"));
				options.add(new BetOption("负胜"));
				options.add(new BetOption("负平"));
				options.add(new BetOption("负负"));
			}
		} else {
			options.add(new BetOption("0"));
			options.add(new BetOption("1"));
			options.add(new BetOption("2"));
			options.add(new BetOption("3"));
			options.add(new BetOption("4"));
			options.add(new BetOption("5"));
			options.add(new BetOption("6"));
			options.add(new BetOption("7+"));
		}

		return options;
	}

	public static boolean hasHit(BetTicket ticket, int type) {
		// Follows the category branches of countHits but returns true at the first relevant flag,
		// non-empty issue, non-empty group or selected option; a null issue in category 3 gives
		// false.
		int category = categoryOf(type);
		boolean result = false;
		if (category == 1) {
			if (ticket.betSingle || ticket.betTriple || ticket.betDouble) {
				result = true;
			}
		} else if (category == 4) {
			if (ticket.betSingle || ticket.betTriple || ticket.betDouble || ticket.passSingle || ticket.passTriple || ticket.passDouble) {
				result = true;
			}
		} else if (category == 2) {
			if (ticket.betSingle || ticket.betTriple) {
				result = true;
			}
		} else if (category == 3) {
			if (ticket.getIssue() != null && ticket.getIssue().length() > 0) {
				result = true;
			}
		} else if (category == 5) {
			String[] groups = splitFields(ticket);
			// The running length total turns positive at the first non-empty group, so "__x_" is a
			// hit.
			if (groups.length == 4 && ticket.getIssue().length() != 3) {
				int count = 0;

				for (String group : groups) {
					count += group.length();
					if (count > 0) {
						result = true;
						break;
					}
				}
			}
		} else if (category == 7) {
			int size = ticket.loadOptions(type).size();

			for (int i = 0; i < size; ++i) {
				if (ticket.loadOptions(type).get(i).isSelected()) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	public static String[] splitFields(BetTicket ticket) {
		// An empty array instead of null when StringUtils.isEmpty reports the issue empty, so
		// callers can read its length directly.
		String[] keyValue = new String[0];
		if (!StringUtils.isEmpty((Object) ticket.getIssue())) {
			// Limit 4 caps the result at four pieces, keeps trailing empty ones and leaves further
			// underscores in the last: "a_b_c_d_e" gives a, b, c and d_e.
			keyValue = ticket.getIssue().split("_", 4);
		}

		return keyValue;
	}

	public static String[] splitGroups(String ticket) {
		// Removes every '[' and then the last character, then splits on "]-": "[1,2]-[3]" becomes
		// "1,2]-3" and yields "1,2" and "3"; an input with nothing left after removing '[' makes
		// substring throw StringIndexOutOfBoundsException.
		String[] keyValue = ticket.replace("[", "").substring(0, ticket.replace("[", "").length() - 1).split("]-");
		return keyValue;
	}

	public static boolean hasAnyHit(BetTicket ticket) {
		boolean hit = false;
		// The ticket's multiple field is passed as the play type.
		if (hasHit(ticket, ticket.multiple)) {
			hit = true;
		}

		return hit;
	}

	public static String[] labelsFor(byte type) {
		String[] labels = null;
		// Compares the raw type without LotteryUtils.abs; 13 yields twelve range labels, 18 its
		// six result labels followed by those twelve, and any other type null.
		if (type == 13) {
			labels = new String[]{"客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25", "客胜26+", "主胜1-5", "主胜6-10", "主胜11-15",
					"主胜16-20", "主胜21-25", "主胜26+"};
		} else if (type == 18) {
			labels = new String[]{"主负", "主胜", "让分主负", "让分主胜", "大", "小", "客胜1-5", "客胜6-10", "客胜11-15", "客胜16-20", "客胜21-25",
					"客胜26+", "主胜1-5", "主胜6-10", "主胜11-15", "主胜16-20", "主胜21-25", "主胜26+"};
		}

		return labels;
	}

	public static String[] optionNames(byte type) {
		// Labels follow optionsFor's order, so index i names option i; types with no options give
		// an empty array.
		ArrayList<BetOption> options = optionsFor(type);
		String[] labels = new String[options.size()];
		int size = options.size();

		for (int ii = 0; ii < size; ++ii) {
			BetOption option = options.get(ii);
			labels[ii] = option.getLabel();
		}

		return labels;
	}

	public static String typeCode(byte type) {
		// Exact match on the raw type; codes are shared, such as "01" for 1, 5, 16, 17, 18 and 19,
		// and any unlisted type gives an empty string.
		String betTypeCode;
		if (type == 1) {
			betTypeCode = "01";
		} else if (type == 2) {
			betTypeCode = "05";
		} else if (type == 3) {
			betTypeCode = "03";
		} else if (type == 4) {
			betTypeCode = "04";
		} else if (type == 15) {
			betTypeCode = "10";
		} else if (type != 16 && type != 17) {
			if (type == 19) {
				betTypeCode = "01";
			} else if (type == 5) {
				betTypeCode = "01";
			} else if (type == 8) {
				betTypeCode = "04";
			} else if (type == 7) {
				betTypeCode = "03";
			} else if (type == 9) {
				betTypeCode = "05";
			} else if (type == 6) {
				betTypeCode = "02";
			} else if (type == 10) {
				betTypeCode = "06";
			} else if (type == 11) {
				betTypeCode = "06";
			} else if (type == 13) {
				betTypeCode = "08";
			} else if (type == 12) {
				betTypeCode = "07";
			} else if (type == 14) {
				betTypeCode = "09";
			} else if (type == 18) {
				betTypeCode = "01";
			} else {
				betTypeCode = "";
			}
		} else {
			betTypeCode = "01";
		}

		return betTypeCode;
	}

	public static String detailCode(byte type) {
		// Types 5 to 10 get three-digit codes, 16, 17 and 19 share "47", and any unlisted type
		// gives an empty string.
		String playTypeCode;
		if (type == 1) {
			playTypeCode = "22";
		} else if (type == 2) {
			playTypeCode = "23";
		} else if (type == 3) {
			playTypeCode = "24";
		} else if (type == 4) {
			playTypeCode = "25";
		} else if (type == 15) {
			playTypeCode = "49";
		} else if (type != 16 && type != 17 && type != 19) {
			if (type == 5) {
				playTypeCode = "200";
			} else if (type == 6) {
				playTypeCode = "210";
			} else if (type == 9) {
				playTypeCode = "250";
			} else if (type == 7) {
				playTypeCode = "230";
			} else if (type == 8) {
				playTypeCode = "240";
			} else if (type == 10) {
				playTypeCode = "270";
			} else if (type == 11) {
				playTypeCode = "26";
			} else if (type == 12) {
				playTypeCode = "27";
			} else if (type == 13) {
				playTypeCode = "28";
			} else if (type == 14) {
				playTypeCode = "29";
			} else if (type == 18) {
				playTypeCode = "48";
			} else {
				playTypeCode = "";
			}
		} else {
			playTypeCode = "47";
		}

		return playTypeCode;
	}

	public final void sortByScore(ArrayList<BetTicket> tickets, boolean ascending) {
		// Collections.sort is stable, so tickets with equal bonusLimit keep their relative order.
		Collections.sort(tickets, new RankComparator(this, ascending));
	}
}
