/*
 * Turns bet tickets and selection flags into caret-separated request strings. encodeFlags maps a
 * MatrixReply's items to one digit group per item, plus an optional "@" list of item indexes.
 * buildRecord, buildEntry and buildEntryWithFlags each write a header, then a per-ticket section
 * chosen by dictid, then issue and gain fields, then trailing figures from computeStats or
 * computeCounts. buildEntryWithFlags resets the static flags, lets buildDetailSection set them
 * while it walks the tickets, and then reads them to decide whether to overwrite the first two
 * characters. Because that state is static, every call shares it.
 */
package com.zentarex.util.text;

import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.app.ticket.BetOption;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SfcBean;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

import java.util.ArrayList;
import java.util.List;

public final class QueryEncoder {
	/**
	 * Set by buildDetailSection when a dictid 16 hit ticket is written in the one-sided form with
	 * no side prefix.
	 */
	private static boolean hasTagged;
	/**
	 * Set by buildDetailSection when dictid 16 tickets select both sides, either within one ticket
	 * or across tickets.
	 */
	private static boolean conflicted;
	/**
	 * Overwritten by each tagged ticket: true when it used the pass side, false when it used the
	 * bet side. The last tagged ticket therefore decides the value.
	 */
	private static boolean reversed;

	/**
	 * Each item appends 3 for win, 1 for draw and 0 for lose, so several digits can appear
	 * together. An item with none of these appends 4. Each item then appends "*". For example, pwd
	 * "P" with item 1 as win only and item 2 as draw plus lose with anySelected gives "P3*10*" and
	 * ltext "2*", so the result is "P3*10@2".
	 */
	public static String encodeFlags(String pwd, MatrixReply reply) {
		StringBuffer ctext = new StringBuffer();
		StringBuffer ltext = new StringBuffer();
		ctext.append(pwd);
		List<SfcBean> items = reply.items;
		for (int i = 0; i < reply.items.size(); ++i) {
			SfcBean bean = items.get(i);
			if (bean.winSelected) {
				ctext.append("3");
			}
			if (bean.drawSelected) {
				ctext.append("1");
			}
			if (bean.loseSelected) {
				ctext.append("0");
			}
			if (!bean.winSelected && !bean.drawSelected && !bean.loseSelected) {
				ctext.append("4");
			}
			if (bean.anySelected) {
				ltext.append((i + 1) + "*");
			}
			ctext.append("*");
		}

		// The cut removes the trailing "*". With no items, it removes the last character of pwd
		// instead.
		return ctext.substring(0, ctext.length() - 1) + (ltext.length() > 0 ? ("@" + ltext.substring(0, ltext.length() - 1)) : "");
	}

	/**
	 * Produces "field:[value]", so ("03", "L") gives "03:[L]".
	 */
	private static String wrapBracket(String field, String value) {
		return new StringBuffer().append(field).append(":[").append(value).append("]").toString();
	}

	/**
	 * The layout is "01#" when summary is "1" and "02#" otherwise, then the summary section, "^",
	 * the flags, "^", info, "^" and issue. When any ticket is valid, "@" and the comma-joined
	 * codes of the valid tickets follow.
	 */
	public static String buildRecord(String info, List<String> flags, ArrayList<BetTicket> tickets, String summary, String issue, byte dictid) {
		StringBuffer sb = new StringBuffer();
		if (summary.equals("1")) {
			sb.append("01#");
		} else {
			sb.append("02#");
		}

		sb.append(buildSummary(tickets, dictid));
		sb.append("^");
		for (int i = 0; i < flags.size(); ++i) {
			StringUtils.append(sb, flags.get(i), ",");
		}

		StringUtils.append(sb, ",");
		sb.append("^");
		sb.append(info);
		sb.append("^");
		sb.append(issue);
		// An empty ticket list, or a list with no valid ticket, leaves stats[4] null. The record
		// then ends at issue.
		final String[] stats = computeStats(tickets, dictid);
		if (stats[4] == null || stats.equals("")) {
			return sb.toString();
		}
		sb.append("@");
		sb.append(stats[4]);
		return sb.toString();
	}

	/**
	 * The fields in order are salt, codes, name section, compName, issue, mayGain, hit count, bet
	 * count, first hit code and last hit code. These are followed by either the valid codes and
	 * the valid count, or a single "0". purchaseTime comes last.
	 */
	public static String buildEntry(String salt, List<String> stringCodes, ArrayList<BetTicket> tickets, String compName, final String mayGain, String issue, String purchaseTime, byte dictid) {
		StringBuffer sb = new StringBuffer();
		sb.append(salt).append("^");
		for (int i = 0; i < stringCodes.size(); ++i) {
			sb.append(stringCodes.get(i).replace("", "") + ",");
		}
		if (stringCodes.size() == 0) {
			sb.append("");
		}
		// This removes the trailing comma after the last code. With no codes, it removes the "^"
		// written after salt instead.
		sb = sb.delete(sb.length() - 1, sb.length());
		sb.append("^");
		sb.append(buildNameSection(tickets, dictid));
		sb.append("^");
		sb.append(compName);
		sb.append("^");
		sb.append(issue);
		sb.append("^");
		sb.append(mayGain);
		// tickets must be non-empty, because an empty list leaves compInfo[5] null for the equals
		// check below. When no ticket hits, compInfo[2] and [3] are null, and String.valueOf
		// writes them as the text "null".
		final String[] compInfo = computeCounts(tickets, dictid);
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[0])).toString()));
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[1])).toString()));
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[2])).toString()));
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[3])).toString()));
		// compInfo[5] is the number of valid tickets. When it is "0", a single "0" stands in for
		// both the codes field and the count field.
		if (!compInfo[5].equals("0")) {
			sb.append("^");
			sb.append(compInfo[4]);
			sb.append("^");
			sb.append(compInfo[5]);
		} else {
			sb.append("^0");
		}
		return sb.append("^" + purchaseTime).toString();
	}

	/**
	 * Copied from isStrict on each buildEntryWithFlags call and read only by buildDetailSection
	 * for dictid 16.
	 */
	static boolean	strict	= false;

	/**
	 * This follows the same layout as buildEntry, with three differences: "0^" after salt when
	 * isSingle is set, the section chosen by dictid, and figures from computeStats.
	 */
	public static String buildEntryWithFlags(String salt, List<String> stringCodes, ArrayList<BetTicket> tickets, String compName, final String mayGain, String issue, String purchaseTime, boolean isSingle, byte dictid, boolean isStrict) {
		// The flags must be cleared before the section is built. Otherwise values left by the
		// previous call would decide the prefix rewrite below.
		hasTagged = conflicted = reversed = false;
		strict = isStrict;

		StringBuffer sb = new StringBuffer();
		sb.append(salt).append("^");
		if (isSingle) {
			sb.append("0^");
		}

		for (int i = 0; i < stringCodes.size(); i++) {
			sb.append(stringCodes.get(i).replace("", "") + ",");
		}
		if (stringCodes.size() == 0) {
			sb.append("");
		}
		sb = sb.delete(sb.length() - 1, sb.length());
		sb.append("^");
		// These five ids go to buildDetailSection. Every other id goes to buildValueSection, which
		// writes entries only for the ids it lists.
		if (dictid == 16 || dictid == -1 || dictid == 1 || dictid == 17 || dictid == 19) {
			sb.append(buildDetailSection(tickets, dictid));
		} else {
			sb.append(buildValueSection(tickets, dictid));
		}
		// in strict mode a one-sided selection replaces the leading two-character code
		if (strict && hasTagged && !conflicted) {
			// The last tagged ticket decides the prefix: "49" for the pass side and "22" for the
			// bet side. For example, a salt of "21ab" becomes "22ab" when that ticket was on the
			// bet side.
			if (reversed) {
				sb.replace(0, 2, "49");
			} else {
				sb.replace(0, 2, "22");
			}
		}
		sb.append("^");
		sb.append(compName);
		sb.append("^");
		sb.append(issue);
		sb.append("^");
		sb.append(mayGain);
		final String[] compInfo = computeStats(tickets, dictid);
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[0])).toString()));
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[1])).toString()));
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[2])).toString()));
		sb.append("^");
		sb.append(String.valueOf(new StringBuilder(String.valueOf(compInfo[3])).toString()));
		if (!compInfo[5].equals("0")) {
			sb.append("^");
			sb.append(compInfo[4]);
			sb.append("^");
			sb.append(compInfo[5]);
		} else {
			sb.append("^0");
		}
		return sb.append("^" + purchaseTime).toString();
	}

	/**
	 * Writes head and ":[", then text for each set flag, trims one character and closes with "]".
	 * The three callers pass the single, double and triple flags of one side.
	 */
	private static String appendFlags(String head, boolean single, boolean triple, boolean win) {
		StringBuffer sb = new StringBuffer();
		sb.append(head);
		sb.append(":[");
		if (single)
			sb.append("");
		if (triple)
			sb.append("");
		if (win)
			sb.append("");
		if (sb.length() > 0) {
			sb = sb.delete(sb.length() - 1, sb.length());
		}
		sb.append("]");
		return sb.toString();
	}

	/**
	 * Returns six slots: [0] tickets that hit, [1] total bet count, [2] code of the first hit, [3]
	 * code of the last hit, [4] comma-joined codes of valid tickets or null, [5] number of valid
	 * tickets. An empty list returns all six as null.
	 */
	private static String[] computeStats(ArrayList<BetTicket> tickets, byte dictid) {
		String[] compInfo = new String[6];
		if (tickets.size() == 0) {
			return compInfo;
		}
		int something = 0;
		boolean foundFirst = false;
		String hotKeys = "";
		int count = 0;
		int hitz = 0;
		BetTicket cache = null;
		if (LotteryUtils.containsInt(dictid, new int[] {})) {
			for (int i = 0; i < tickets.size(); i++) {
				cache = tickets.get(i);
				if (com.zentarex.util.ScoreRules.hasHit(cache, dictid)) {
					hitz++;// 中奖
					if (!foundFirst) {
						compInfo[2] = cache.extra;// 第一个中奖编码
						foundFirst = true;
					}
					compInfo[3] = cache.extra;// 最后一个中奖编码
				}
				// Count rises once per set flag across the three bet flags and the three pass
				// flags. A ticket with betSingle and passDouble set adds 2.
				if (cache.betSingle) {
					count++;
				}
				if (cache.betDouble) {
					count++;
				}
				if (cache.betTriple) {
					count++;
				}
				if (cache.passSingle) {
					count++;
				}
				if (cache.passDouble) {
					count++;
				}
				if (cache.passTriple) {
					count++;
				}
				if (cache.valid) {
					hotKeys += cache.extra + ",";
					something++;
				}
			}
		} else if (dictid == 7
				|| dictid == 8
				|| dictid == 9
				|| dictid == 6)
		{
			// Here countHits supplies each ticket's bet count, and any nonzero value marks a hit.
			// For example, results 2, 0, 3 give hitz 2 and count 5, with [2] from ticket one and
			// [3] from ticket three.
			for (int i = 0; i < tickets.size(); i++) {
				cache = tickets.get(i);
				int r = com.zentarex.util.ScoreRules.countHits(cache, dictid);
				if (r != 0) {
					hitz++;// 中奖
					if (!foundFirst) {
						compInfo[2] = cache.extra;// 第一个中奖编码
						foundFirst = true;
					}
					compInfo[3] = cache.extra;// 最后一个中奖编码
					count += r;// 注数
				}
				if (cache.valid) {
					hotKeys += cache.extra + ",";
					something++;
				}
			}
		} else if (dictid == 3
				|| dictid == 2
				|| dictid == 4)
		{
			// Same logic as the previous branch, for another set of ids. Ids outside all three
			// branches leave hitz and count at 0 and [5] at "0".
			for (int i = 0; i < tickets.size(); i++) {
				cache = tickets.get(i);
				int r = com.zentarex.util.ScoreRules.countHits(cache, dictid);
				if (r != 0) {
					hitz++;// 中奖
					if (!foundFirst) {
						compInfo[2] = cache.extra;// 第一个中奖编码
						foundFirst = true;
					}
					compInfo[3] = cache.extra;// 最后一个中奖编码
					count += r;// 注数
				}
				if (cache.valid) {
					hotKeys += cache.extra + ",";
					something++;
				}
			}
		}

		compInfo[0] = String.valueOf(new StringBuilder(String.valueOf(hitz)).toString());
		compInfo[1] = String.valueOf(new StringBuilder(String.valueOf(count)).toString());
		// The guard keeps substring from running on an empty string. When at least one ticket is
		// valid, it drops the trailing comma.
		if (something != 0) {
			compInfo[4] = hotKeys.substring(0, hotKeys.length() - 1);
		}
		compInfo[5] = String.valueOf(new StringBuilder(String.valueOf(something)).toString());
		return compInfo;
	}

	/**
	 * Each ticket passing ScoreRules.hasHit writes "extra:detail", then a suffix specific to
	 * dictid, then "/". The final "/" is removed afterward. An empty list returns "".
	 */
	private static String buildDetailSection(ArrayList<BetTicket> arr, byte dictid) {
		int size = arr.size();
		BetTicket bet = null;
		StringBuffer sp = new StringBuffer();
		if (size > 0) {
			if (dictid == 16) {
				// selections on both sides, in one ticket or across tickets, count as a conflict
				boolean foundExcess = false;
				boolean foundUnder = false;
				// foundExcess tracks the pass side and foundUnder tracks the bet side. For
				// example, ticket A with only bets followed by ticket B with only passes marks a
				// conflict at B. The loop stops at the first conflict.
				for (int i = 0; i < arr.size(); i++) {
					bet = arr.get(i);
					if (bet.hasBet() && bet.hasPass()) {
						conflicted = true;
						break;
					}
					if (bet.hasBet() || bet.hasPass()) {
						if (bet.hasPass()) {
							foundExcess = true;
						}
						if (bet.hasBet()) {
							foundUnder = true;
						}
						if (foundExcess && foundUnder) {
							conflicted = true;
							break;
						}
					}
				}
			}

			for (int i = 0; i < arr.size(); i++) {
				bet = arr.get(i);
				if (com.zentarex.util.ScoreRules.hasHit(bet, dictid)) {
					sp.append(bet.extra + ":");
					sp.append(bet.detail);
					if (dictid == 17) {
						if (bet.hasBet() && bet.hasPass()) {
							sp.append(appendFlags("|10", bet.betSingle, bet.betDouble, bet.betTriple));
							sp.append("-");
							sp.append(appendFlags("01", bet.passSingle, bet.passDouble, bet.passTriple));
						} else if (bet.hasBet() || bet.hasPass()) {
							if (bet.hasPass()) {
								sp.append(appendFlags("|01", bet.passSingle, bet.passDouble, bet.passTriple));
							} else {
								sp.append(appendFlags("|10", bet.betSingle, bet.betDouble, bet.betTriple));
							}
						}
					} else if (dictid == 16) {
						// In non-strict mode, or when the sides conflict, each side is written
						// with a "|10" or "|01" prefix, joined by "-" when both are present.
						// Otherwise the unprefixed one-sided form is used and the tag flags are
						// set.
						if (conflicted || !strict) {
							if (bet.hasBet() && bet.hasPass()) {
								sp.append(appendFlags("|10", bet.betSingle, bet.betDouble, bet.betTriple));
								sp.append("-");
								sp.append(appendFlags("01", bet.passSingle, bet.passDouble, bet.passTriple));
							} else if (bet.hasBet() || bet.hasPass()) {
								if (bet.hasPass()) {
									sp.append(appendFlags("|01", bet.passSingle, bet.passDouble, bet.passTriple));
								} else {
									sp.append(appendFlags("|10", bet.betSingle, bet.betDouble, bet.betTriple));
								}
							}
						} else {
							hasTagged = true;
							if (bet.hasBet()) {
								reversed = false;
								sp.append(appendFlags("", bet.betSingle, bet.betDouble, bet.betTriple));
							} else {
								reversed = true;
								sp.append(appendFlags("", bet.passSingle, bet.passDouble, bet.passTriple));
							}
						}
					} else if (LotteryUtils.containsInt(dictid, new int[] {})) {
						sp.append(appendFlags("", bet.betSingle, bet.betDouble, bet.betTriple));
					} else if (dictid == 19) {
						// Each non-empty text field is written through wrapBracket. The first
						// field written gets a "|" and later ones get a "-". For example, home
						// "A", league "L" and no away team give "|10:[A]-03:[L]".
						final boolean al = bet.getAwayTeam() != null && bet.getAwayTeam().length() > 0;
						final boolean hl = bet.getHomeTeam() != null && bet.getHomeTeam().length() > 0;
						final boolean el = bet.getLeague() != null && bet.getLeague().length() > 0;
						final boolean ml = bet.getMatchTime() != null && bet.getMatchTime().length() > 0;
						final boolean ol = bet.getHandicap() != null && bet.getHandicap().length() > 0;
						if (al && hl) {
							sp.append(wrapBracket("|10", bet.getHomeTeam()));
							sp.append("-");
							sp.append(wrapBracket("01", bet.getAwayTeam()));
						} else if (al || hl) {
							if (al) {
								sp.append(wrapBracket("|01", bet.getAwayTeam()));
							} else {
								sp.append(wrapBracket("|10", bet.getHomeTeam()));
							}
						}
						if (el) {
							if (al || hl) {
								sp = sp.append("-");
							} else {
								sp = sp.append("|");
							}
							sp.append(wrapBracket("03", bet.getLeague()));
						}
						if (ml) {
							if (al || hl || el) {
								sp = sp.append("-");
							} else {
								sp = sp.append("|");
							}
							sp.append(wrapBracket("05", bet.getMatchTime()));
						}
						if (ol) {
							if (al || hl || el || ml) {
								sp = sp.append("-");
							} else {
								sp = sp.append("|");
							}
							sp.append(wrapBracket("04", bet.getHandicap()));
						}
					}
					sp.append("/");
				}
			}
			// This removes the "/" left after the last written ticket.
			if (sp.length() > 0) {
				sp = sp.delete(sp.length() - 1, sp.length());
			}
		}
		return sp.toString();
	}

	/**
	 * For 5 and 10, only tickets with a relevant flag set are written, as "extra:[...]/". For the
	 * listed id group, every ticket is written as "extra:detail:[labels]/", using only the
	 * selected options.
	 */
	private static String buildValueSection(ArrayList<BetTicket> arr, byte dictid) {
		int size = arr.size();
		BetTicket bet = null;
		StringBuffer sp = new StringBuffer();
		if (dictid == 5)
		{
			if (size > 0) {
				for (int i = 0; i < arr.size(); i++) {
					bet = arr.get(i);
					if (bet.betSingle || bet.betDouble || bet.betTriple) {
						sp.append(bet.extra + ":[");
						if (bet.betSingle)
							sp.append("");
						if (bet.betDouble)
							sp.append("");
						if (bet.betTriple)
							sp.append("");
						sp = sp.delete(sp.length() - 1, sp.length());
						sp.append("]/");
					}
				}
			}
		} else if (dictid == 10) {
			if (size > 0) {
				for (int i = 0; i < arr.size(); i++) {
					bet = arr.get(i);
					if (bet.betSingle || bet.betTriple) {
						sp.append(bet.extra + ":[");
						if (bet.betSingle)
							sp.append("");
						if (bet.betTriple)
							sp.append("");
						sp = sp.delete(sp.length() - 1, sp.length());
						sp.append("]/");
					}
				}
			}
		} else if (dictid == 3 || dictid == -3 || dictid == 2 || dictid == 4 || dictid == -4 || dictid == -2 || dictid == 8
				|| dictid == 9 || dictid == 6) {
			int m = arr.size();
			if (m > 0) {
				for (int i = 0; i < m; i++) {
					int n = 0;
					bet = arr.get(i);// 获取投注
					sp.append(bet.extra + ":");
					sp.append(bet.detail + ":[");
					// loadOptions is called again for each option, so it must return the same
					// list, in the same order and size, on every call.
					n = bet.loadOptions(dictid).size();// 场上注数
					for (int j = 0; j < n; j++) {
						BetOption info = bet.loadOptions(dictid).get(j);// 获取选项
						if (info.isSelected()) {
							if (dictid == 3 || dictid == -3 || dictid == 9 || dictid == 2 || dictid == -2) {
								StringUtils.append(sp, info.getLabel(), ",");
							} else if (dictid == 8) {
								char[] tmp = info.getLabel().toCharArray();
								if (tmp.length >= 2) {
									// Keeps the first two characters joined by "*", so "21"
									// becomes "2*1". Labels shorter than two characters are
									// skipped.
									StringUtils.append(sp, tmp[0] + "*" + tmp[1], ",");
								}
							} else if (dictid == 6) {
								// Strips plus signs, so "+1" becomes "1".
								StringUtils.append(sp, info.getLabel().replaceAll("\\+", ""), ",");
							} else if (dictid == 4 || dictid == -4) {
								char[] tmp = info.getLabel().toCharArray();
								if (tmp.length >= 2) {
									// The leading "" forces string concatenation. Without it, the
									// two chars would be added as numbers. "2:1" becomes "2:".
									StringUtils.append(sp, "" + tmp[0] + tmp[1], ",");
								}
							}
						}
					}
					StringUtils.append(sp, ",");
					sp.append("]/");
				}
			}
		}
		StringUtils.append(sp, "/");
		return sp.toString();
	}

	/**
	 * Returns the same six-slot layout as computeStats, but the hit rules come from ids 11, 12 and
	 * 14, id 13 and id 18.
	 */
	private static String[] computeCounts(ArrayList<BetTicket> tickets, byte dictid) {
		String[] compInfo = new String[6];
		if (tickets.size() == 0) {
			return compInfo;
		}
		int something = 0;
		boolean foundFirst = false;
		String hotKeys = "";
		int count = 0;
		int hitz = 0;
		BetTicket cache = null;
		if ((dictid == 11) || (dictid == 12) || (dictid == 14)) {
			for (int i = 0; i < tickets.size(); i++) {
				cache = tickets.get(i);
				// A ticket hits when betSingle or betTriple is set, and count rises once per set
				// flag. A ticket with both flags set counts as one hit and two bets.
				if (cache.betSingle || cache.betTriple) {
					hitz++;// 中奖
					if (!foundFirst) {
						compInfo[2] = cache.extra;// 第一个中奖编码
						foundFirst = true;
					}
					compInfo[3] = cache.extra;// 最后一个中奖编码
				}
				if (cache.betSingle)
				{
					count++;// 注数
				}
				if (cache.betTriple)
				{
					count++;// 注数
				}
				if (cache.valid) {
					hotKeys += cache.extra + ",";
					something++;
				}
			}
		} else if (dictid == 13)
		{
			for (int i = 0; i < tickets.size(); i++) {
				cache = tickets.get(i);
				// A non-empty issue marks a hit, and count adds the number of comma-separated
				// parts. "a,b,c" adds 3, while "a,b," adds 2 because split drops trailing empty
				// parts.
				if (cache.getIssue().length() != 0) {
					hitz++;// 中奖
					if (!foundFirst) {
						compInfo[2] = cache.extra;// 第一个中奖编码
						foundFirst = true;
					}
					compInfo[3] = cache.extra;// 最后一个中奖编码
					// 注数
					count += cache.getIssue().split(",").length;
				}
				if (cache.valid) {
					hotKeys += cache.extra + ",";
					something++;
				}
			}
		} else if (dictid == 18) {
			for (int i = 0; i < tickets.size(); i++) {
				cache = tickets.get(i);
				// Here hasHit decides the hit and countHits supplies the bet count.
				if (com.zentarex.util.ScoreRules.hasHit(cache, dictid)) {
					hitz++;// 中奖
					if (!foundFirst) {
						compInfo[2] = cache.extra;// 第一个中奖编码
						foundFirst = true;
					}
					compInfo[3] = cache.extra;// 最后一个中奖编码
					count += com.zentarex.util.ScoreRules.countHits(cache, dictid);
				}
				if (cache.valid) {
					hotKeys += cache.extra + ",";
					something++;
				}
			}
		}
		compInfo[0] = String.valueOf(new StringBuilder(String.valueOf(hitz)).toString());
		compInfo[1] = String.valueOf(new StringBuilder(String.valueOf(count)).toString());
		if (something != 0) {
			compInfo[4] = hotKeys.substring(0, hotKeys.length() - 1);
		}
		compInfo[5] = String.valueOf(new StringBuilder(String.valueOf(something)).toString());
		return compInfo;
	}

	/**
	 * Each hitting ticket writes "extra:", then text specific to dictid, then "]/". The final "/"
	 * is trimmed. For ids outside the branches, the entry is just "extra:]/".
	 */
	private static String buildNameSection(ArrayList<BetTicket> arr, byte dictid) {
		int size = arr.size();
		BetTicket bet = null;
		StringBuffer sp = new StringBuffer();
		if (size > 0) {
			for (int i = 0; i < arr.size(); i++) {
				bet = arr.get(i);
				if (com.zentarex.util.ScoreRules.hasHit(bet, dictid)) {
					sp.append(bet.extra + ":");
					// The branches for 11, 12 and 14 write identical text.
					if (dictid == 11) {
						sp.append(bet.detail + ":[");
						if (bet.betSingle)
							sp.append("");
						if (bet.betTriple)
							sp.append("");
						sp = sp.delete(sp.length() - 1, sp.length());
					} else if (dictid == 12) {
						sp.append(bet.detail + ":[");
						if (bet.betSingle)
							sp.append("");
						if (bet.betTriple)
							sp.append("");
						sp = sp.delete(sp.length() - 1, sp.length());
					} else if (dictid == 14) {
						sp.append(bet.detail + ":[");
						if (bet.betSingle)
							sp.append("");
						if (bet.betTriple)
							sp.append("");
						sp = sp.delete(sp.length() - 1, sp.length());
					} else if (dictid == 13) {
						sp.append(bet.detail + ":[");
						sp.append(bet.getIssue());
					} else if (dictid == 18) {
						// splitFields must return at least four non-null strings. Each non-empty
						// one is written with its own tag and a trailing "-".
						String[] fields = com.zentarex.util.ScoreRules.splitFields(bet);
						sp.append(bet.detail + "|");
						if (fields[0].length() > 0) {
							sp.append("06:[");
							sp.append(fields[0] + "]-");
						}
						if (fields[1].length() > 0) {
							sp.append("07:[");
							sp.append(fields[1].replaceAll("", "").replaceAll("", "") + "]-");
						}
						if (fields[2].length() > 0) {
							sp.append("09:[");
							sp.append(fields[2] + "]-");
						}
						if (fields[3].length() > 0) {
							sp.append("08:[");
							// Dashes inside this field become "#", so they stay distinct from the
							// "-" that separates the tagged fields.
							String st = fields[3].replace("-", "#");
							sp.append(st + "]-");
						}
						StringUtils.append(sp, "]-");
					}
					sp.append("]/");
				}
			}
			if (sp.length() > 0) {
				sp = sp.delete(sp.length() - 1, sp.length());
			}
		}
		return sp.toString();
	}

	/**
	 * Matches buildValueSection for 5 and 10. For 7, 8, 9 and 6, every ticket is written as
	 * "extra:[labels]/" without the detail field.
	 */
	private static String buildSummary(ArrayList<BetTicket> arr, byte dictid) {
		int size = arr.size();
		BetTicket bet = null;
		StringBuffer sp = new StringBuffer();
		if (dictid == 5)
		{
			if (size > 0) {
				for (int i = 0; i < arr.size(); i++) {
					bet = arr.get(i);
					if (bet.betSingle || bet.betDouble || bet.betTriple) {
						sp.append(bet.extra + ":[");
						if (bet.betSingle)
							sp.append("");
						if (bet.betDouble)
							sp.append("");
						if (bet.betTriple)
							sp.append("");
						sp = sp.delete(sp.length() - 1, sp.length());
						sp.append("]/");
					}
				}
			}
		} else if (dictid == 10) {
			if (size > 0) {
				for (int i = 0; i < arr.size(); i++) {
					bet = arr.get(i);
					if (bet.betSingle || bet.betTriple) {
						sp.append(bet.extra + ":[");
						if (bet.betSingle)
							sp.append("");
						if (bet.betTriple)
							sp.append("");
						sp = sp.delete(sp.length() - 1, sp.length());
						sp.append("]/");
					}
				}
			}
		} else if (dictid == 7 || dictid == 8 || dictid == 9 || dictid == 6) {
			int m = arr.size();
			if (m > 0) {
				for (int i = 0; i < m; i++) {
					int n = 0;
					bet = arr.get(i);// 获取投注
					sp.append(bet.extra + ":[");
					n = bet.loadOptions(dictid).size();// 场上注数
					for (int j = 0; j < n; j++) {
						BetOption info = bet.loadOptions(dictid).get(j);// 获取选项
						if (info.isSelected()) {
							// Labels for 7 and 9 are written unchanged. For 8 and 6, the same
							// transforms as in buildValueSection apply.
							if (dictid == 7 || dictid == 9)
							{
								StringUtils.append(sp, info.getLabel(), ",");
							} else if (dictid == 8)
							{
								char[] tmp = info.getLabel().toCharArray();
								if (tmp.length >= 2) {
									StringUtils.append(sp, tmp[0] + "*" + tmp[1], ",");
								}
							} else if (dictid == 6)
							{
								StringUtils.append(sp, info.getLabel().replaceAll("\\+", ""), ",");
							}
						}
					}
					StringUtils.append(sp, ",");
					sp.append("]/");
				}
			}
		}
		StringUtils.append(sp, "/");
		return sp.toString();
	}
}
