/*
 * Counts how many single bets a number selection stands for, turns selections into submission
 * strings and colored HTML, and draws random tickets, all through static methods. A selection is a
 * HashMap from Integer keys to Vector<String>. Keys 0, 1, 2 and so on hold positions or zones, and
 * keys 10 and 11 hold a second zone wherever the dan-tuo and two-zone paths read it. countBets
 * switches on playLotteryId and then on playMethodType and reaches the combination helpers; for
 * several lottery ids it first serializes the map with formatBetNumbers and counts the pieces of
 * that string. createTicket and createTickets draw numbers with RandomNumbers, pack them into such
 * maps and wrap them in ScoreLine objects, and the four static play fields carry values from
 * createTicket into the generators that read them.
 */
package com.sylevo.betting;

import com.sylevo.lottery.bet.ScoreLine;
import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Holds only static members and no instance state; the four package-private static fields below
 * are the only values that outlive a call.
 */
public final class LotteryBetHelper {

	/**
	 * Range and count for generateLotteryNumbers and generateNumbersByTypeE: playType is passed to
	 * RandomNumbers as the second argument, and playSubType as the first, the number of values
	 * drawn. createTicket writes both in its "006" branch and its "119"/"107"/"121" branch; play
	 * types those branches do not list keep whatever values an earlier call left.
	 */
	static int playType = 0;
	static int playSubType = 0;
	/**
	 * Same role for generateNumbersByTypeD, kept apart from playType and playSubType; only the
	 * "014" branch of createTicket writes this pair.
	 */
	static int altPlayType = 0;
	static int altPlaySubType = 0;

	/**
	 * Number of combinations that give the sum x (0..27) with three digits.
	 */
	private static int sumWeight(int x) {
		// Compares the decimal text of x against each value in turn; any x outside 0 to 27,
		// negatives included, falls to the last branch and weighs 0. The table is symmetric, so x
		// and 27 - x give the same weight: 4 and 23 both give 15. countPositionsByType adds these
		// weights over every chosen sum.
		String sx = String.valueOf(x);
		int sum = 1;
		if ("0".equals(sx)) {
			sum = 1;
		} else if ("1".equals(sx)) {
			sum = 3;
		} else if ("2".equals(sx)) {
			sum = 6;
		} else if ("3".equals(sx)) {
			sum = 10;
		} else if ("4".equals(sx)) {
			sum = 15;
		} else if ("5".equals(sx)) {
			sum = 21;
		} else if ("6".equals(sx)) {
			sum = 28;
		} else if ("7".equals(sx)) {
			sum = 36;
		} else if ("8".equals(sx)) {
			sum = 45;
		} else if ("9".equals(sx)) {
			sum = 55;
		} else if ("10".equals(sx)) {
			sum = 63;
		} else if ("11".equals(sx)) {
			sum = 69;
		} else if ("12".equals(sx)) {
			sum = 73;
		} else if ("13".equals(sx)) {
			sum = 75;
		} else if ("14".equals(sx)) {
			sum = 75;
		} else if ("15".equals(sx)) {
			sum = 73;
		} else if ("16".equals(sx)) {
			sum = 69;
		} else if ("17".equals(sx)) {
			sum = 63;
		} else if ("18".equals(sx)) {
			sum = 55;
		} else if ("19".equals(sx)) {
			sum = 45;
		} else if ("20".equals(sx)) {
			sum = 36;
		} else if ("21".equals(sx)) {
			sum = 28;
		} else if ("22".equals(sx)) {
			sum = 21;
		} else if ("23".equals(sx)) {
			sum = 15;
		} else if ("24".equals(sx)) {
			sum = 10;
		} else if ("25".equals(sx)) {
			sum = 6;
		} else if ("26".equals(sx)) {
			sum = 3;
		} else if ("27".equals(sx)) {
			sum = 1;
		} else {
			sum = 0;
		}
		return sum;
	}

	public static int countShuangSeDale(int redCount, int blueCount) {
		int count = combinationCount(redCount, 6)
				* combinationCount(blueCount, 1);
		FileLogger.logDebug("ALG", "ShuangSeDale betCount:" + count);
		return count;
	}

	/**
	 * Product from..to divided by (to - select)!.
	 */
	private static int combinationsFrom(int to, int select, int from) {
		// The product is built in a double and truncated to int at the end; when to < select the
		// result is 0. With from = select + 1 the result is C(to, select): to = 5, select = 2,
		// from = 3 gives 3*4*5 / (2*3) = 10. With from = 2 it is the ordered count to!/(to -
		// select)!: to = 5, select = 2 gives 2*3*4*5 / 6 = 20.
		double ret = 0.0;
		if (to >= select) {
			double numerator = 1.0;
			for (int j = from; j <= to; j++) {
				numerator *= j;
			}
			for (int k = 2; k <= to - select; k++) {
				numerator /= k;
			}
			ret = numerator;
		}
		return (int) ret;
	}

	/**
	 * Counts the bets of a positional bet string ("a,b|c,d|..."), where one
	 * number may not be used at two positions. Counting stops above 10000.
	 */
	private static int countDirectBets(int type, String betNumStr) {

		// Walks nested loops, one level per position, and adds one per complete pick, so the count
		// equals the number of ordered picks that take one entry per position. type decides how
		// many positions are read: 28 reads one, 29 and 38 two, 30 and 39 three, 31 and 40 four,
		// and 32 to 37 five to ten; any other type returns 0. Each loop tests the count before
		// adding, so the largest value returned is 10001. Example: "01,02|01,03" with type 29
		// gives 1 pick for 01 and 2 for 02, so 3.
		int betCount1 = 0;
		Vector v = StringSplitter.split(betNumStr, "|");
		FileLogger.logDebug("ALG", "vector size:" + v.size());
		// formatBetNumbers writes "e" for an empty position; a part that is exactly "e" means some
		// position has no entries, so no pick exists and the count stays 0.
		if (!v.contains("e")) {
			// One position: each listed entry is one pick, counted up to the limit.
			if (type == 28) {
				Vector v0 = StringSplitter.split((String) v.elementAt(0), ",");
				FileLogger.logDebug("v0.size()", "" + v0.size());
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					betCount1++;
				}
			}
			if (type == 29 || type == 38) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					// removeElements strips from a freshly split copy of the second position any
					// entry equal to the one taken at the first. Splitting again on every pass is
					// needed because removeElements changes the vector it is given, so a shared
					// copy would lose entries for later passes.
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { (String) v0.elementAt(i) });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						betCount1++;
					}
				}
			}
			if (type == 30 || type == 39) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						// Entries chosen at both earlier levels are removed from the third
						// position's list before counting. Example: "1|1,2|1,2,3" takes 1, then 2
						// (1 removed), then leaves only 3, giving 1.
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, (String) v1.elementAt(j) });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							betCount1++;
						}
					}
				}
			}
			// Same scheme over four positions: each level removes every entry chosen at the levels
			// above before its own loop runs.
			if (type == 31 || type == 40) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				String s4 = (String) v.elementAt(3);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						String elem2 = (String) v1.elementAt(j);
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, elem2 });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							Vector v3 = removeElements(
									StringSplitter.split(s4, ","),
									new String[] { elem1, elem2,
											(String) v2.elementAt(k) });
							for (int k1 = 0; k1 < v3.size() && betCount1 <= 10000; k1++) {
								betCount1++;
							}
						}
					}
				}
			}
			// Five positions; the list of entries to remove grows by one at each level, so the
			// last level excludes all four earlier choices.
			if (type == 32) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				String s4 = (String) v.elementAt(3);
				String s5 = (String) v.elementAt(4);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						String elem2 = (String) v1.elementAt(j);
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, elem2 });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							String elem3 = (String) v2.elementAt(k);
							Vector v3 = removeElements(
									StringSplitter.split(s4, ","),
									new String[] { elem1, elem2, elem3 });
							for (int k1 = 0; k1 < v3.size() && betCount1 <= 10000; k1++) {
								Vector v4 = removeElements(
										StringSplitter.split(s5, ","),
										new String[] { elem1, elem2, elem3,
												(String) v3.elementAt(k1) });
								for (int k2 = 0; k2 < v4.size() && betCount1 <= 10000; k2++) {
									betCount1++;
								}
							}
						}
					}
				}
			}
			if (type == 33) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				String s4 = (String) v.elementAt(3);
				String s5 = (String) v.elementAt(4);
				String s6 = (String) v.elementAt(5);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						String elem2 = (String) v1.elementAt(j);
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, elem2 });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							String elem3 = (String) v2.elementAt(k);
							Vector v3 = removeElements(
									StringSplitter.split(s4, ","),
									new String[] { elem1, elem2, elem3 });
							for (int k1 = 0; k1 < v3.size() && betCount1 <= 10000; k1++) {
								String elem4 = (String) v3.elementAt(k1);
								Vector v4 = removeElements(
										StringSplitter.split(s5, ","),
										new String[] { elem1, elem2, elem3,
												elem4 });
								for (int k2 = 0; k2 < v4.size() && betCount1 <= 10000; k2++) {
									Vector v5 = removeElements(
											StringSplitter.split(s6, ","),
											new String[] { elem1, elem2, elem3,
													elem4,
													(String) v4.elementAt(k2) });
									for (int k3 = 0; k3 < v5.size() && betCount1 <= 10000; k3++) {
										betCount1++;
									}
								}
							}
						}
					}
				}
			}
			if (type == 34) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				String s4 = (String) v.elementAt(3);
				String s5 = (String) v.elementAt(4);
				String s6 = (String) v.elementAt(5);
				String s7 = (String) v.elementAt(6);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						String elem2 = (String) v1.elementAt(j);
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, elem2 });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							String elem3 = (String) v2.elementAt(k);
							Vector v3 = removeElements(
									StringSplitter.split(s4, ","),
									new String[] { elem1, elem2, elem3 });
							for (int k1 = 0; k1 < v3.size() && betCount1 <= 10000; k1++) {
								String elem4 = (String) v3.elementAt(k1);
								Vector v4 = removeElements(
										StringSplitter.split(s5, ","),
										new String[] { elem1, elem2, elem3,
												elem4 });
								for (int k2 = 0; k2 < v4.size() && betCount1 <= 10000; k2++) {
									String elem5 = (String) v4.elementAt(k2);
									Vector v5 = removeElements(
											StringSplitter.split(s6, ","),
											new String[] { elem1, elem2, elem3,
													elem4, elem5 });
									for (int k3 = 0; k3 < v5.size() && betCount1 <= 10000; k3++) {
										Vector v6 = removeElements(
												StringSplitter.split(s7, ","),
												new String[] { elem1, elem2,
														elem3, elem4, elem5,
														(String) v5.elementAt(k3) });
										for (int k4 = 0; k4 < v6.size() && betCount1 <= 10000; k4++) {
											betCount1++;
										}
									}
								}
							}
						}
					}
				}
			}
			if (type == 35) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				String s4 = (String) v.elementAt(3);
				String s5 = (String) v.elementAt(4);
				String s6 = (String) v.elementAt(5);
				String s7 = (String) v.elementAt(6);
				String s8 = (String) v.elementAt(7);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						String elem2 = (String) v1.elementAt(j);
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, elem2 });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							String elem3 = (String) v2.elementAt(k);
							Vector v3 = removeElements(
									StringSplitter.split(s4, ","),
									new String[] { elem1, elem2, elem3 });
							for (int k1 = 0; k1 < v3.size() && betCount1 <= 10000; k1++) {
								String elem4 = (String) v3.elementAt(k1);
								Vector v4 = removeElements(
										StringSplitter.split(s5, ","),
										new String[] { elem1, elem2, elem3,
												elem4 });
								for (int k2 = 0; k2 < v4.size() && betCount1 <= 10000; k2++) {
									String elem5 = (String) v4.elementAt(k2);
									Vector v5 = removeElements(
											StringSplitter.split(s6, ","),
											new String[] { elem1, elem2, elem3,
													elem4, elem5 });
									for (int k3 = 0; k3 < v5.size() && betCount1 <= 10000; k3++) {
										String elem6 = (String) v5.elementAt(k3);
										Vector v6 = removeElements(
												StringSplitter.split(s7, ","),
												new String[] { elem1, elem2,
														elem3, elem4, elem5,
														elem6 });
										for (int k4 = 0; k4 < v6.size() && betCount1 <= 10000; k4++) {
											Vector v7 = removeElements(
													StringSplitter.split(s8, ","),
													new String[] { elem1,
															elem2, elem3,
															elem4, elem5,
															elem6,
															(String) v6.elementAt(k4) });
											for (int k5 = 0; k5 < v7.size() && betCount1 <= 10000; k5++) {
												betCount1++;
											}
										}
									}
								}
							}
						}
					}
				}
			}
			if (type == 36) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				String s4 = (String) v.elementAt(3);
				String s5 = (String) v.elementAt(4);
				String s6 = (String) v.elementAt(5);
				String s7 = (String) v.elementAt(6);
				String s8 = (String) v.elementAt(7);
				String s9 = (String) v.elementAt(8);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						String elem2 = (String) v1.elementAt(j);
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, elem2 });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							String elem3 = (String) v2.elementAt(k);
							Vector v3 = removeElements(
									StringSplitter.split(s4, ","),
									new String[] { elem1, elem2, elem3 });
							for (int k1 = 0; k1 < v3.size() && betCount1 <= 10000; k1++) {
								String elem4 = (String) v3.elementAt(k1);
								Vector v4 = removeElements(
										StringSplitter.split(s5, ","),
										new String[] { elem1, elem2, elem3,
												elem4 });
								for (int k2 = 0; k2 < v4.size() && betCount1 <= 10000; k2++) {
									String elem5 = (String) v4.elementAt(k2);
									Vector v5 = removeElements(
											StringSplitter.split(s6, ","),
											new String[] { elem1, elem2, elem3,
													elem4, elem5 });
									for (int k3 = 0; k3 < v5.size() && betCount1 <= 10000; k3++) {
										String elem6 = (String) v5.elementAt(k3);
										Vector v6 = removeElements(
												StringSplitter.split(s7, ","),
												new String[] { elem1, elem2,
														elem3, elem4, elem5,
														elem6 });
										for (int k4 = 0; k4 < v6.size() && betCount1 <= 10000; k4++) {
											String elem7 = (String) v6.elementAt(k4);
											Vector v7 = removeElements(
													StringSplitter.split(s8, ","),
													new String[] { elem1,
															elem2, elem3,
															elem4, elem5,
															elem6, elem7 });
											for (int k5 = 0; k5 < v7.size() && betCount1 <= 10000; k5++) {
												Vector v8 = removeElements(
														StringSplitter.split(s9, ","),
														new String[] { elem1,
																elem2, elem3,
																elem4, elem5,
																elem6, elem7,
																(String) v7.elementAt(k5) });
												for (int k6 = 0; k6 < v8.size() && betCount1 <= 10000; k6++) {
													betCount1++;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Ten positions, the deepest case; the tenth level removes the nine entries chosen
			// above it.
			if (type == 37) {
				String s1 = (String) v.elementAt(0);
				String s2 = (String) v.elementAt(1);
				String s3 = (String) v.elementAt(2);
				String s4 = (String) v.elementAt(3);
				String s5 = (String) v.elementAt(4);
				String s6 = (String) v.elementAt(5);
				String s7 = (String) v.elementAt(6);
				String s8 = (String) v.elementAt(7);
				String s9 = (String) v.elementAt(8);
				String s10 = (String) v.elementAt(9);
				Vector v0 = StringSplitter.split(s1, ",");
				for (int i = 0; i < v0.size() && betCount1 <= 10000; i++) {
					String elem1 = (String) v0.elementAt(i);
					Vector v1 = removeElements(StringSplitter.split(s2, ","),
							new String[] { elem1 });
					for (int j = 0; j < v1.size() && betCount1 <= 10000; j++) {
						String elem2 = (String) v1.elementAt(j);
						Vector v2 = removeElements(StringSplitter.split(s3, ","),
								new String[] { elem1, elem2 });
						for (int k = 0; k < v2.size() && betCount1 <= 10000; k++) {
							String elem3 = (String) v2.elementAt(k);
							Vector v3 = removeElements(
									StringSplitter.split(s4, ","),
									new String[] { elem1, elem2, elem3 });
							for (int k1 = 0; k1 < v3.size() && betCount1 <= 10000; k1++) {
								String elem4 = (String) v3.elementAt(k1);
								Vector v4 = removeElements(
										StringSplitter.split(s5, ","),
										new String[] { elem1, elem2, elem3,
												elem4 });
								for (int k2 = 0; k2 < v4.size() && betCount1 <= 10000; k2++) {
									String elem5 = (String) v4.elementAt(k2);
									Vector v5 = removeElements(
											StringSplitter.split(s6, ","),
											new String[] { elem1, elem2, elem3,
													elem4, elem5 });
									for (int k3 = 0; k3 < v5.size() && betCount1 <= 10000; k3++) {
										String elem6 = (String) v5.elementAt(k3);
										Vector v6 = removeElements(
												StringSplitter.split(s7, ","),
												new String[] { elem1, elem2,
														elem3, elem4, elem5,
														elem6 });
										for (int k4 = 0; k4 < v6.size() && betCount1 <= 10000; k4++) {
											String elem7 = (String) v6.elementAt(k4);
											Vector v7 = removeElements(
													StringSplitter.split(s8, ","),
													new String[] { elem1,
															elem2, elem3,
															elem4, elem5,
															elem6, elem7 });
											for (int k5 = 0; k5 < v7.size() && betCount1 <= 10000; k5++) {
												String elem8 = (String) v7.elementAt(k5);
												Vector v8 = removeElements(
														StringSplitter.split(s9, ","),
														new String[] { elem1,
																elem2, elem3,
																elem4, elem5,
																elem6, elem7,
																elem8 });
												for (int k6 = 0; k6 < v8.size() && betCount1 <= 10000; k6++) {
													Vector v9 = removeElements(
															StringSplitter.split(s10, ","),
															new String[] {
																	elem1,
																	elem2,
																	elem3,
																	elem4,
																	elem5,
																	elem6,
																	elem7,
																	elem8,
																	(String) v8.elementAt(k6) });
													for (int k7 = 0; k7 < v9.size() && betCount1 <= 10000; k7++) {
														betCount1++;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		} else {
			// Reached when some part is exactly "e"; the count is set to 0.
			betCount1 = 0;
		}
		return betCount1;
	}

	/**
	 * Key 0 holds the fixed red numbers, key 1 the red numbers to choose from and key 10 the blue
	 * numbers; a missing key counts as zero numbers. The bet count is C(key 1 size, 6 - key 0
	 * size) times the blue count, and 0 when the red numbers together are fewer than 6. Example: 2
	 * fixed, 6 to choose from and 2 blue give C(6, 4) * 2 = 30.
	 */
	public static int countShuangSeDanTuo(
			HashMap<Integer, Vector<String>> numbers) {
		int betCount = 0;
		int danCount = 0;
		int tuoCount = 0;
		if (numbers.get(0) != null)
			danCount = numbers.get(0).size();
		if (numbers.get(1) != null)
			tuoCount = numbers.get(1).size();

		if (danCount + tuoCount >= 6) {
			int blueTuoCount = 0;
			if (numbers.get(10) != null)
				blueTuoCount = numbers.get(10).size();
			betCount = combinationCount(tuoCount, 6 - danCount)
					* combinationCount(blueTuoCount, 1);
		}

		FileLogger.logDebug("ALG", "ShuangSeDanTuo betCount:" + betCount);
		return betCount;
	}

	/**
	 * Returns how many single bets a selection stands for, dispatching on playLotteryId and then
	 * playMethodType; ids and play types without a case return 0. Many branches read map keys
	 * directly, and a missing key gives null so the following size call throws. Ids 12 to 23 and
	 * 28 to 40 instead serialize the map with formatBetNumbers and count pieces of that string, so
	 * a change to that text format changes these counts too.
	 */
	public static int countBets(HashMap<Integer, Vector<String>> numbers,
			byte playLotteryId, byte playMethodType) {
		int betCount = 0;
		switch (playLotteryId) {
		case 0: {
			FileLogger.logDebug("ALG", "时时彩");
			// Product of every position's size over keys 0 to size - 1, which must run without
			// gaps; one empty position makes the product 0. Example: sizes 2, 3 and 1 give 6. A
			// null or empty map leaves 0.
			if (numbers != null) {
				if (numbers.size() > 0) {
					betCount = 1;
					for (int i = 0; i < numbers.size(); i++) {
						betCount *= numbers.get(i).size();
					}
				}
			}
		}
			break;
		case 1:
			switch (playMethodType) {
			case 0:
			case 1:
				// Play types 0 and 1 give one bet per entry at key 0.
				betCount = numbers.get(0).size();
				break;
			case 2:
			case 4:
				// combinationsFrom with from = select + 1 is C(n, 2): 5 numbers give 10 bets. Play
				// types 5 and 7 below use the same pattern for C(n, 3).
				betCount = combinationsFrom(numbers.get(0).size(), 2, 3);
				break;
			case 3:
				// Two positions: every entry at key 0 pairs with every entry at key 1.
				betCount = numbers.get(0).size() * numbers.get(1).size();
				break;
			case 5:
			case 7:
				betCount = combinationsFrom(numbers.get(0).size(), 3, 4);
				break;
			case 6: {
				int size = numbers.get(0).size();
				// Three positions multiplied: sizes 2, 2 and 3 give 12.
				betCount = numbers.get(1).size() * size
						* numbers.get(2).size();
				break;
			}
			case 8:
				betCount = combinationsFrom(numbers.get(0).size(), 4, 5);
				break;
			case 9:
				betCount = combinationsFrom(numbers.get(0).size(), 5, 6);
				break;
			case 10: {
				// Key 0 holds the fixed numbers and key 1 the ones to choose from; the count is
				// C(key 1 size, 2 - fixed). One fixed number and 5 others give combinationsFrom(5,
				// 1, 2) = 120 / 24 = 5.
				int betCount1 = numbers.get(0).size();
				betCount = combinationsFrom(numbers.get(1).size(),
						2 - betCount1, 2 - betCount1 + 1);
				break;
			}
			case 101:
				betCount = numbers.get(0).size();
				break;
			case 102:
				betCount = numbers.get(0).size();
				break;
			case 103:
				// Play type 103 is one bet whatever the map holds.
				betCount = 1;
				break;
			case 121: {
				int betCount1 = numbers.get(0).size();
				// Same rule as play type 10 with 3, 4 and 5 numbers per bet for 121, 122 and 123,
				// and with 2 and 3 for 124 and 125.
				betCount = combinationsFrom(numbers.get(1).size(),
						3 - betCount1, 3 - betCount1 + 1);
				break;
			}
			case 122: {
				int betCount1 = numbers.get(0).size();
				betCount = combinationsFrom(numbers.get(1).size(),
						4 - betCount1, 4 - betCount1 + 1);
				break;
			}
			case 123: {
				int betCount1 = numbers.get(0).size();
				betCount = combinationsFrom(numbers.get(1).size(),
						5 - betCount1, 5 - betCount1 + 1);
				break;
			}
			case 124: {
				int betCount1 = numbers.get(0).size();
				betCount = combinationsFrom(numbers.get(1).size(),
						2 - betCount1, 2 - betCount1 + 1);
				break;
			}
			case 125: {
				int betCount1 = numbers.get(0).size();
				betCount = combinationsFrom(numbers.get(1).size(),
						3 - betCount1, 3 - betCount1 + 1);
				break;
			}
			default:
				break;
			}
			break;
		case 2:
		case 9:
			// Ids 2 and 9 share countPositionsByType, which branches on the id again.
			betCount = countPositionsByType(numbers, playLotteryId,
					playMethodType);
			break;
		case 3:
			switch (playMethodType) {
			case 0:
			case 1:
				// Six from key 0 and one from key 10: 7 and 2 numbers give C(7, 6) * C(2, 1) = 14.
				betCount = countPositionProduct(numbers, 6, 1);
				break;
			case 2:
				betCount = countShuangSeDanTuo(numbers);
				break;
			default:
				break;
			}
			break;
		case 4:
			switch (playMethodType) {
			case 0:
			case 1:
				// Five from key 0 and two from key 10: 6 and 3 numbers give 6 * 3 = 18.
				betCount = countPositionProduct(numbers, 5, 2);
				break;
			case 2: {
				int betCount1 = 0;
				int betCount2 = 0;
				// Four zones: key 0 fixed and key 1 optional front numbers, key 10 fixed and key
				// 11 optional back numbers, each missing key counting as 0.
				if (numbers.get(0) == null) {
					betCount1 = 0;
				} else {
					betCount1 = numbers.get(0).size();
				}

				if (numbers.get(1) == null) {
					betCount2 = 0;
				} else {
					betCount2 = numbers.get(1).size();
				}

				int tuoBetCount1 = 0;
				int tuoBetCount2 = 0;
				if (numbers.get(10) == null) {
					tuoBetCount1 = 0;
				} else {
					tuoBetCount1 = numbers.get(10).size();
				}

				if (numbers.get(11) == null) {
					tuoBetCount2 = 0;
				} else {
					tuoBetCount2 = numbers.get(11).size();
				}

				// A bet needs at least one fixed number in both zones and enough numbers to fill 5
				// front and 2 back places; otherwise the count stays 0. Example: 2 fixed and 5
				// optional front, 1 fixed and 3 optional back give C(5, 3) * C(3, 1) = 30.
				if (betCount1 != 0 && tuoBetCount1 != 0
						&& betCount1 + betCount2 >= 5
						&& tuoBetCount1 + tuoBetCount2 >= 2) {
					betCount = combinationCount(betCount2, 5 - betCount1)
							* combinationCount(tuoBetCount2, 2 - tuoBetCount1);
				}

				FileLogger.logDebug("ALG", "DaleDanTuo betCount:" + betCount);
				break;
			}
			default:
				break;
			}
			break;
		case 5:
			// C(size, 1) is the size, so this is the product of the position sizes.
			betCount = countPositionProductAll(numbers, 1);
			break;
		case 6:
			betCount = countPositionProductAll(numbers, 1);
			break;
		case 7: {
			// Play type 2 counts fixed and optional numbers toward 7 places through countDanBets;
			// other play types multiply C(size, 7) across positions, so a position with fewer than
			// 7 entries gives 0.
			if (playMethodType == 2) {
				betCount = countDanBets(numbers, 7, false);
			} else
				betCount = countPositionProductAll(numbers, 7);
			break;
		}
		case 8:
			// C(size, 5) multiplied across positions.
			betCount = countPositionProductAll(numbers, 5);
			break;
		case 10: {
			Vector<String> v = numbers.get(0);
			if (v != null) {
				int n = v.size();
				FileLogger.logDebug("ALG", "开奖号码个数：" + n);
				// The pick size is playMethodType - 50: play type 55 with 8 numbers gives C(8, 5)
				// = 56. A missing key 0 leaves 0.
				betCount = combinationCount(n, playMethodType - 50);
			}
		}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23: {
			FileLogger.logDebug("ALG", "map size:" + numbers.size());
			// The map is serialized first: positions joined by '|', entries within a position by
			// ',', and "e" for an empty or missing position. The branches below split that string
			// again to count.
			String betNumStr = formatBetNumbers(numbers, playLotteryId,
					playMethodType);

			if (playLotteryId >= 12 && playLotteryId <= 26
					&& betNumStr != null && !betNumStr.equals("")) {
				// For id 12, play type 24 is one bet; otherwise every comma separated piece is one
				// bet.
				if (playLotteryId == 12) {
					if (playMethodType == 24) {
						FileLogger.logDebug("jjjjjj", "hahahahah");
						betCount = 1;
					} else {
						Vector betNumbers = StringSplitter.split(betNumStr,
								",");
						betCount = betNumbers.size();
					}

				} else if (playLotteryId == 23) {
					// Id 23 picks 8 numbers: 9 numbers give C(9, 8) = 9.
					Vector betNumbers = StringSplitter.split(betNumStr, ",");
					betCount = combinationCount(betNumbers.size(), 8);

				} else if (playLotteryId >= 17 && playLotteryId <= 22) {
					// Ids 17 to 22 pick id - 15 numbers, 2 for id 17 up to 7 for id 22. Play type
					// 26 reads fixed numbers before '|' and optional ones after it and counts
					// C(optional, picks - fixed); other play types count C(all, picks). Example:
					// id 19 with 6 numbers gives C(6, 4) = 15.
					int count = playLotteryId - 15;
					if (playMethodType == 26) {
						Vector betNumbers = StringSplitter
								.split(betNumStr, "|");
						if (betNumbers.size() >= 2) {
							Vector dan = StringSplitter.split(
									(String) betNumbers.elementAt(0), ",");
							Vector tuo = StringSplitter.split(
									(String) betNumbers.elementAt(1), ",");
							int dansize = dan.size();
							betCount = combinationCount(tuo.size(), count
									- dansize);
						}
					} else
						betCount = combinationsFrom(
								StringSplitter.split(betNumStr, ",").size(),
								count, count + 1);
				} else if (playLotteryId == 13) {

					// Play type 25 counts ordered pairs n(n - 1) through combinationsFrom(n, 2,
					// 2): 4 numbers give 12. Other play types pair every first position entry with
					// every second one and subtract the pairs that repeat a number: {01, 02} and
					// {02, 03} give 4 - 1 = 3.
					if (playMethodType == 25) {
						betCount = combinationsFrom(StringSplitter
								.split(betNumStr, ",").size(), 2, 2);
					} else {
						Vector betNumbers = StringSplitter
								.split(betNumStr, "|");
						if (betNumbers.size() >= 2) {
							Vector first = StringSplitter.split(
									(String) betNumbers.elementAt(0), ",");
							Vector second = StringSplitter.split(
									(String) betNumbers.elementAt(1), ",");
							betCount = first.size()
									* second.size()
									- countSharedNumbers(first, second);
						}
					}
				} else if (playLotteryId == 15) {
					// Play type 25 counts ordered triples n(n - 1)(n - 2): 4 numbers give 24.
					// Otherwise the product of the three position sizes minus the triples with a
					// repeated number, taken from countSharedTriples.
					if (playMethodType == 25) {
						betCount = combinationsFrom(StringSplitter
								.split(betNumStr, ",").size(), 3, 2);
					} else {
						Vector betNumbers = StringSplitter
								.split(betNumStr, "|");
						if (betNumbers.size() >= 3) {
							Vector first = StringSplitter.split(
									(String) betNumbers.elementAt(0), ",");
							Vector second = StringSplitter.split(
									(String) betNumbers.elementAt(1), ",");
							Vector third = StringSplitter.split(
									(String) betNumbers.elementAt(2), ",");
							betCount = first.size()
									* second.size()
									* third.size()
									- countSharedTriples(first, second, third);
						}
					}
				} else if (playLotteryId == 14) {

					// Play type 26 counts C(optional, 2 - fixed) through countFromRemaining; other
					// play types count C(n, 2).
					if (playMethodType == 26) {
						Vector betNumbers = StringSplitter
								.split(betNumStr, "|");
						if (betNumbers.size() >= 2) {
							Vector dan = StringSplitter.split(
									(String) betNumbers.elementAt(0), ",");
							Vector tuo = StringSplitter.split(
									(String) betNumbers.elementAt(1), ",");
							betCount = countFromRemaining(dan.size(),
									tuo.size(), 2);
						}
					} else {
						betCount = combinationsFrom(StringSplitter
								.split(betNumStr, ",").size(), 2, 3);
					}

				} else if (playLotteryId == 16) {

					// Same as id 14 with 3 numbers per bet.
					if (playMethodType == 26) {
						Vector betNumbers = StringSplitter
								.split(betNumStr, "|");
						if (betNumbers.size() >= 2) {
							Vector dan = StringSplitter.split(
									(String) betNumbers.elementAt(0), ",");
							Vector tuo = StringSplitter.split(
									(String) betNumbers.elementAt(1), ",");
							betCount = countFromRemaining(dan.size(),
									tuo.size(), 3);
						}
					} else {
						betCount = combinationsFrom(StringSplitter
								.split(betNumStr, ",").size(), 3, 4);
					}

				}
			}
		}
			break;
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37: {
			switch (playMethodType) {
			case 41: {
				// Play type 41 is one bet when the map has exactly id - 27 positions, 1 for id 28
				// up to 10 for id 37; any other size gives 0.
				if (numbers.size() == playLotteryId - 27) {
					betCount = 1;
				}
			}
				break;
			case 43: {
				// Play type 43 counts ordered picks with no number used at two positions, from the
				// '|' separated string.
				betCount = countDirectBets(playLotteryId,
						formatBetNumbers(numbers, playLotteryId,
								playMethodType));
			}
				break;
			default:
				break;
			}
			break;
		}
		case 38:
		case 39:
		case 40: {
			switch (playMethodType) {
			case 42: {
				// Ids 38 to 40 need id - 36 positions, 2 to 4, for play type 42 to be one bet.
				if (numbers.size() == playLotteryId - 36) {
					betCount = 1;
				}
			}
				break;
			case 43: {
				betCount = countDirectBets(playLotteryId,
						formatBetNumbers(numbers, playLotteryId,
								playMethodType));
			}
				break;
			default:
				break;
			}
			break;
		}
		case 44: {
			switch (playMethodType) {
			case 0:
			case 1:
			case 4:
				// Play types 0, 1 and 4 give one bet per entry at key 0; play types 2 and 7 below
				// are a single bet.
				betCount = numbers.get(0).size();
				break;
			case 2:
			case 7:
				betCount = 1;
				break;
			case 3:
				// Every key 0 entry combines with every key 1 entry.
				betCount = numbers.get(0).size() * numbers.get(1).size();
				break;
			case 5:
				// Play type 5 counts C(n, 3) and 6 counts C(n, 2); play types 8 and 9 below count
				// C(optional, 2 - fixed) and C(optional, 3 - fixed).
				betCount = combinationsFrom(numbers.get(0).size(), 3, 4);
				break;
			case 6:
				betCount = combinationsFrom(numbers.get(0).size(), 2, 3);
				break;
			case 8: {
				int betCount1 = numbers.get(0).size();
				betCount = combinationsFrom(numbers.get(1).size(),
						2 - betCount1, 2 - betCount1 + 1);
				break;
			}
			case 9: {
				int betCount1 = numbers.get(0).size();
				betCount = combinationsFrom(numbers.get(1).size(),
						3 - betCount1, 3 - betCount1 + 1);
				break;
			}
			default:
				break;
			}
			break;
		}
		case 45: {
			switch (playMethodType) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				// Play types 0 to 5 give one bet per entry; 6 to 10 give C(n, 2) up to C(n, 6)
				// through combinationsFrom with from = select + 1.
				betCount = numbers.get(0).size();
				break;
			case 6:
				betCount = combinationsFrom(numbers.get(0).size(), 2, 3);
				break;
			case 7:
				betCount = combinationsFrom(numbers.get(0).size(), 3, 4);
				break;
			case 8:
				betCount = combinationsFrom(numbers.get(0).size(), 4, 5);
				break;
			case 9:
				betCount = combinationsFrom(numbers.get(0).size(), 5, 6);
				break;
			case 10:
				betCount = combinationsFrom(numbers.get(0).size(), 6, 7);
				break;
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
		return betCount;
	}

	/**
	 * Multiplies C(size, select) over keys 0 to size - 1; the keys must run without gaps, since a
	 * missing key gives null and the size call throws. An empty map returns 1. Example with select
	 * 1 and sizes 3 and 4: 12.
	 */
	private static int countPositionProductAll(
			HashMap<Integer, Vector<String>> numbers, int select) {
		int betCount1 = 1;
		for (int i = 0; i < numbers.size(); i++) {
			Vector ve = numbers.get(i);
			FileLogger.logDebug("ALG", "ve.size==" + ve.size());
			betCount1 *= combinationCount(ve.size(), select);
		}

		FileLogger.logDebug("ALG", "betCount==" + betCount1);
		return betCount1;
	}

	/**
	 * Reads the first zone from key 0 and the second from key 10, treating a missing key as no
	 * numbers, and returns C(first, redPickCount) * C(second, bluePickCount). Either zone short of
	 * its pick count gives 0; 8 and 2 numbers with picks 6 and 1 give 28 * 2 = 56.
	 */
	private static int countPositionProduct(
			HashMap<Integer, Vector<String>> numbers, int redPickCount,
			int bluePickCount) {
		Vector<String> redVe = numbers.get(0);
		Vector<String> blueVe = numbers.get(10);
		int redCount = redVe != null ? redVe.size() : 0;
		int blueCount = blueVe != null ? blueVe.size() : 0;
		int redBets = combinationCount(redCount, redPickCount);
		int betCount = combinationCount(blueCount, bluePickCount) * redBets;

		FileLogger.logDebug("ALG", "ShuangSeDale betCount:" + betCount);
		return betCount;
	}

	/**
	 * Key 0 holds the fixed numbers and key 1 the optional ones, and both keys must be present.
	 * When together they cannot fill totalCount places the count is 0; otherwise it is C(optional,
	 * totalCount - fixed), multiplied by totalCount! when isGroup6 is true. Example: totalCount 3,
	 * 1 fixed, 4 optional and isGroup6 true give C(4, 2) * 6 = 36.
	 */
	private static int countDanBets(HashMap<Integer, Vector<String>> numbers,
			int totalCount, Boolean isGroup6) {
		int betCount = 0;
		int betCount1 = 0;
		int betCount2 = 0;
		betCount1 = numbers.get(0).size();
		betCount2 = numbers.get(1).size();
		if (betCount1 + betCount2 < totalCount) {
			FileLogger.logDebug("ALG", "您选的号码太少，不能成为一注");
		} else {
			int totalSelectCount = totalCount;
			int g3SelectCount = totalSelectCount - betCount1;
			if (!isGroup6)
				betCount = combinationCount(betCount2, g3SelectCount);
			else
				betCount = combinationCount(betCount2, g3SelectCount)
						* factorial(totalSelectCount);
		}
		FileLogger.logDebug("ALG", "betCount==" + betCount);
		return betCount;
	}

	/**
	 * Counts the numbers of the smaller vector that the larger one also
	 * holds.
	 */
	private static int countSharedNumbers(Vector vet0, Vector vet1) {
		// Swaps the references so vet0 is the longer vector (equal sizes swap too, which changes
		// nothing), then counts each entry of the shorter one that the longer contains; a repeated
		// entry in the shorter vector is counted each time. Either vector null gives 0. countBets
		// subtracts this from the pair product.
		int count = 0;
		if (vet0 != null && vet1 != null) {
			if (vet0.size() <= vet1.size()) {
				Vector tempv = vet0;
				vet0 = vet1;
				vet1 = tempv;
			}
			for (int i = 0; i < vet1.size(); i++) {
				String tempStr1 = (String) vet1.elementAt(i);
				if (vet0.contains(tempStr1))
					count++;
			}
		}
		return count;
	}

	/**
	 * Counts the triples of the three vectors in which a number repeats.
	 */
	private static int countSharedTriples(Vector vet0, Vector vet1, Vector vet2) {
		// Walks all size0 * size1 * size2 combinations and counts those where any two entries are
		// equal, so countBets can subtract them from the product. Any null vector gives 0.
		// Example: {01}, {01, 02} and {03} count only (01, 01, 03), so 1.
		int count = 0;
		if (vet0 == null || vet1 == null || vet2 == null)
			return count;

		String tempstr2 = "";
		for (int i = 0; i < vet0.size(); i++) {
			String tempStr0 = (String) vet0.elementAt(i);
			// An empty first entry becomes "*" and an empty second entry "$", so empty entries
			// never match each other or an empty third entry and never count as repeats.
			if (tempStr0.equals(""))
				tempStr0 = "*";

			for (int j = 0; j < vet1.size(); j++) {

				String tempStr1 = (String) vet1.elementAt(j);
				if (tempStr1.equals(""))
					tempStr1 = "$";

				for (int k = 0; k < vet2.size(); k++) {
					tempstr2 = "";
					tempstr2 = (String) vet2.elementAt(k);
					if (tempStr0.equals(tempStr1) || tempStr1.equals(tempstr2)
							|| tempStr0.equals(tempstr2))
						count++;
				}
			}
		}

		return count;
	}

	/**
	 * Creates one random ticket for the given lottery.
	 */
	public static ScoreLine createTicket(String lotteryId, String seqNo,
			String disName, byte playLotteryId, byte playMethodType) {
		// Draws one random selection for the lottery code, packs it into a position map and wraps
		// it in a ScoreLine; an unknown code or a failed draw gives null. The "006", "014" and
		// "119"/"107"/"121" branches first store range and count in the static play fields and
		// then call the generator that reads them, so that order must stay. Several branches catch
		// every exception, so a failure inside ScoreLine or a generator there also becomes null.
		ScoreLine betNumbers = null;
		HashMap<Integer, Vector<String>> numbers = new HashMap<Integer, Vector<String>>();
		if (lotteryId.equals("001")) {
			try {
				// Six values out of 33 go to key 0 and one out of 16 to key 10, both sorted by
				// toNumberMap.
				numbers = toNumberMap(RandomNumbers.randomUniqueNumbers(6, 33),
						RandomNumbers.randomUniqueNumbers(1, 16));
				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);
			} catch (Exception e) {
				e.printStackTrace();
				betNumbers = null;
			}
		} else if (lotteryId.equals("006")) {
			// Each play type maps to a bound and a count for generateLotteryNumbers: type 0 sets 4
			// and 2, types 1 to 11 set bound 9 with counts from 1 to 5. Play types not listed keep
			// the values from the previous call.
			if (playMethodType == 0) {
				playType = 4;
				playSubType = 2;
			} else if (playMethodType == 1) {
				playType = 9;
				playSubType = 1;
			} else if (playMethodType == 2) {
				playType = 9;
				playSubType = 2;
			} else if (playMethodType == 3) {
				playType = 9;
				playSubType = 2;
			} else if (playMethodType == 4) {
				playType = 9;
				playSubType = 2;
			} else if (playMethodType == 5) {
				playType = 9;
				playSubType = 3;
			} else if (playMethodType == 6) {
				playType = 9;
				playSubType = 4;
			} else if (playMethodType == 7) {
				playType = 9;
				playSubType = 5;
			} else if (playMethodType == 8) {
				playType = 9;
				playSubType = 5;
			} else if (playMethodType == 9) {
				playType = 9;
				playSubType = 1;
			} else if (playMethodType == 10) {
				playType = 9;
				playSubType = 2;
			} else if (playMethodType == 11) {
				playType = 9;
				playSubType = 3;
			}
			// The play fields must be set above before this call, since generateLotteryNumbers
			// reads them; this branch and the "014" branch use the six-argument ScoreLine
			// constructor.
			numbers = generateLotteryNumbers(playMethodType);
			betNumbers = new ScoreLine(numbers, seqNo, disName, playLotteryId,
					playMethodType, 1);
		} else if (lotteryId.equals("014")) {
			// Same scheme through altPlayType and altPlaySubType, read by generateNumbersByTypeD;
			// only play types 0, 1, 2, 5, 7 and 8 set them.
			if (playMethodType == 0) {
				altPlayType = 4;
				altPlaySubType = 2;
			} else if (playMethodType == 1) {
				altPlayType = 9;
				altPlaySubType = 1;
			} else if (playMethodType == 2) {
				altPlayType = 9;
				altPlaySubType = 2;
			} else if (playMethodType == 5) {
				altPlayType = 9;
				altPlaySubType = 3;
			} else if (playMethodType == 7) {
				altPlayType = 9;
				altPlaySubType = 5;
			} else if (playMethodType == 8) {
				altPlayType = 9;
				altPlaySubType = 5;
			}
			numbers = generateNumbersByTypeD(playMethodType);
			betNumbers = new ScoreLine(numbers, seqNo, disName, playLotteryId,
					playMethodType, 1);
		} else if (lotteryId.equals("113")) {
			try {
				// Five values out of 35 at key 0 and two out of 12 at key 10.
				numbers = toNumberMap(RandomNumbers.randomUniqueNumbers(5, 35),
						RandomNumbers.randomUniqueNumbers(2, 12));
				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);
			} catch (Exception e) {
				e.printStackTrace();
				betNumbers = null;
			}

		} else if (lotteryId.equals("002")) {
			try {
				// For the display name "组三 单式" the numbers come from buildGroupThreeNumbers, which
				// repeats one digit; other names use generateNumbersByType.
				if ("组三 单式".equals(disName)) {
					numbers = buildGroupThreeNumbers();
				} else {
					numbers = generateNumbersByType(playMethodType);
				}
				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);
			} catch (Exception e) {
				e.printStackTrace();
				betNumbers = null;
			}
		} else if (lotteryId.equals("108")) {
			try {
				// For play types other than 1, 2, 6 and 9 the generator hands a null array to
				// toNumberMapByType, whose sort throws NullPointerException; this catch turns that
				// into a null ticket.
				numbers = generateNumbersByTypeB(playMethodType);
				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);
			} catch (Exception e) {
				e.printStackTrace();
				betNumbers = null;
			}
		} else if (lotteryId.equals("111")) {

			betNumbers = null;
			try {
				// An empty second array makes toNumberMap leave out key 10, so the map has only
				// key 0. Any exception is swallowed and the ticket stays null.
				numbers = toNumberMap(RandomNumbers.randomUniqueNumbers(5, 22),
						new int[0]);

				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);

			} catch (Exception e) {
			}

		} else if (lotteryId.equals("119") || lotteryId.equals("107")
				|| lotteryId.equals("121")) {
			// Bound 11 with counts 1 to 8 for generateNumbersByTypeE; play types 14 and 13 share
			// count 2, and 16, 18 and 15 count 3.
			if (playMethodType == 17 || playMethodType == 14) {
				playType = 11;
				playSubType = 2;
			} else if (playMethodType == 18 || playMethodType == 16) {
				playType = 11;
				playSubType = 3;
			} else if (playMethodType == 19) {
				playType = 11;
				playSubType = 4;
			} else if (playMethodType == 20) {
				playType = 11;
				playSubType = 5;
			} else if (playMethodType == 21) {
				playType = 11;
				playSubType = 6;
			} else if (playMethodType == 22) {
				playType = 11;
				playSubType = 7;
			} else if (playMethodType == 23) {
				playType = 11;
				playSubType = 8;
			} else if (playMethodType == 12) {
				playType = 11;
				playSubType = 1;
			} else if (playMethodType == 13) {
				playType = 11;
				playSubType = 2;
			} else if (playMethodType == 15) {
				playType = 11;
				playSubType = 3;
			}
			numbers = generateNumbersByTypeE(playMethodType);
			betNumbers = new ScoreLine(numbers, seqNo, disName, playLotteryId,
					playMethodType);
		} else if (lotteryId.equals("003")) {
			try {
				numbers.put(0, new Vector<String>());

				// Seven distinct values out of 30, sorted and formatted with
				// StringUtils.formatNumber into key 0.
				int[] il = RandomNumbers.randomUniqueNumbers(7, 30);
				Arrays.sort(il);
				for (int i = 0; i < il.length; i++) {
					numbers.get(0).add(StringUtils.formatNumber(il[i]));
				}
				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);
			} catch (RandomException e) {
				e.printStackTrace();
				betNumbers = null;
			}
		} else if (lotteryId.equals("011")) {

			// Each play type puts its numbers in key 0, adding keys 1 and 2 only where positions
			// are needed; a play type with no case adds nothing, and the empty key 0 then yields a
			// null ticket.
			numbers.put(0, new Vector<String>());
			betNumbers = null;
			try {
				String playName;
				int[] il;
				switch (playMethodType) {
				case 0: {
					playName = "选一数投";
					il = RandomNumbers.randomUniqueNumbers(1, 18);
					numbers.get(0).add(StringUtils.formatNumber(il[0]));
				}
					break;
				case 1: {
					playName = "选一红投";
					il = RandomNumbers.randomUniqueNumbers(1, 2);
					// One value out of 2, with 18 added before formatting.
					numbers.get(0).add(StringUtils.formatNumber(il[0] + 18));
				}
					break;
				case 2:
				case 4: {
					playName = playMethodType == 4 ? "选二连组" : "任选二";
					il = RandomNumbers.randomUniqueNumbers(2, 20);
					Arrays.sort(il);
					for (int i = 0; i < il.length; i++) {
						numbers.get(0).add(StringUtils.formatNumber(il[i]));
					}
				}
					break;
				case 3: {
					playName = "选二连直";
					// Two distinct values go to keys 0 and 1 in draw order, without the sorting
					// the single-key play types apply.
					numbers.put(1, new Vector<String>());
					il = RandomNumbers.randomUniqueNumbers(2, 20);
					numbers.get(0).add(StringUtils.formatNumber(il[0]));
					numbers.get(1).add(StringUtils.formatNumber(il[1]));
				}
					break;
				case 5:
				case 7: {
					playName = playMethodType == 7 ? "选三前组" : "任选三";
					il = RandomNumbers.randomUniqueNumbers(3, 20);
					Arrays.sort(il);
					for (int i = 0; i < il.length; i++) {
						numbers.get(0).add(StringUtils.formatNumber(il[i]));
					}
				}
					break;
				case 6: {
					playName = "选三前直";
					numbers.put(1, new Vector<String>());
					numbers.put(2, new Vector<String>());
					il = RandomNumbers.randomUniqueNumbers(3, 20);
					numbers.get(0).add(StringUtils.formatNumber(il[0]));
					numbers.get(1).add(StringUtils.formatNumber(il[1]));
					numbers.get(2).add(StringUtils.formatNumber(il[2]));
				}
					break;
				case 8: {
					playName = "任选四";
					il = RandomNumbers.randomUniqueNumbers(4, 20);
					Arrays.sort(il);
					for (int i = 0; i < il.length; i++) {
						numbers.get(0).add(StringUtils.formatNumber(il[i]));
					}
				}
					break;
				case 9: {
					playName = "任选五";
					il = RandomNumbers.randomUniqueNumbers(5, 20);
					Arrays.sort(il);
					for (int i = 0; i < il.length; i++) {
						numbers.get(0).add(StringUtils.formatNumber(il[i]));
					}
				}
					break;
				case 101: {
					playName = "猜大数";
					// Drawn with randomNumbers instead of randomUniqueNumbers and formatted with
					// formatDigit instead of formatNumber.
					il = RandomNumbers.randomNumbers(1, 8);
					numbers.get(0).add(StringUtils.formatDigit(il[0]));
				}
					break;
				case 102: {
					playName = "猜单数";
					il = RandomNumbers.randomNumbers(1, 8);
					numbers.get(0).add(StringUtils.formatDigit(il[0]));
				}
					break;
				default:
					playName = "";
					break;
				}
				// The play name and the given display name, joined by a space, become the
				// ScoreLine's display name; an empty key 0 gives null.
				betNumbers = numbers.get(0).size() > 0 ? new ScoreLine(numbers,
						seqNo, playName + " " + disName, playLotteryId,
						playMethodType) : null;
			} catch (Exception e) {
			}

		} else if (lotteryId.equals("109")) {
			betNumbers = null;
			try {
				int[] il = null;
				// One digit per key 0 to 4, each from its own draw, so the same digit can appear
				// at several keys.
				for (int i = 0; i < 5; i++) {
					numbers.put(i, new Vector<String>());
					il = RandomNumbers.randomUniqueIndices(1, 10);
					numbers.get(i).add(StringUtils.formatDigit(il[0]));
				}
				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);
			} catch (Exception e) {
			}

		} else if (lotteryId.equals("110")) {
			betNumbers = null;
			try {
				int[] il = null;
				// Same as "109" with seven keys.
				for (int i = 0; i < 7; i++) {
					numbers.put(i, new Vector<String>());
					il = RandomNumbers.randomUniqueIndices(1, 10);
					numbers.get(i).add(StringUtils.formatDigit(il[0]));
				}
				betNumbers = new ScoreLine(numbers, seqNo, disName,
						playLotteryId, playMethodType);
			} catch (Exception e) {
			}

		} else if (lotteryId.equals("012") || lotteryId.equals("013")
				|| lotteryId.equals("019")) {
			numbers.put(0, new Vector<String>());
			try {
				String playName;
				int[] il = null;
				switch (playMethodType) {
				case 0:
					playName = "和值";
					il = RandomNumbers.randomUniqueNumbers(1, 14);
					// One value out of 14 with 3 added, stored as plain text without padding.
					numbers.get(0).add((il[0] + 3) + "");
					break;
				case 1:
					playName = "三同号单选";
					il = RandomNumbers.randomUniqueNumbers(1, 6);
					numbers.get(0).add(il[0] + "");
					break;
				case 3:
					playName = "二同号单选";
					numbers.put(1, new Vector<String>());
					// Two distinct values, the first at key 0 and the second at key 1.
					il = RandomNumbers.randomUniqueNumbers(2, 6);
					numbers.get(0).add(il[0] + "");
					numbers.get(1).add(il[1] + "");
					break;
				case 4:
					playName = "二同号复选";
					il = RandomNumbers.randomUniqueNumbers(1, 6);
					numbers.get(0).add(il[0] + "");
					break;
				case 5:
					il = RandomNumbers.randomUniqueNumbers(3, 6);
					Arrays.sort(il);
					for (int i = 0; i < il.length; i++) {
						numbers.get(0).add(il[i] + "");
					}
					playName = "三不同号";
					break;
				case 6:
					il = RandomNumbers.randomUniqueNumbers(2, 6);
					Arrays.sort(il);
					for (int i = 0; i < il.length; i++) {
						numbers.get(0).add(il[i] + "");
					}
					playName = "二不同号";
					break;
				default:
					playName = "";
					break;
				}
				betNumbers = numbers.get(0).size() > 0 ? new ScoreLine(numbers,
						seqNo, playName, playLotteryId, playMethodType) : null;
			} catch (RandomException e) {
				e.printStackTrace();
				betNumbers = null;
			}
		} else if (lotteryId.equals("122")) {

			// Everything goes into key 0. Play types 2 to 4 may switch to the "包选" form, which
			// writes "00" into key 0, renames disName and uses sequence number "03"; play types 0
			// and 1 get their entry after the switch.
			try {
				numbers.put(0, new Vector<String>());
				String playName;
				String ticketSeqNo = seqNo;
				// play types 0 and 1 get a random suit (or "all") afterwards
				boolean pickSuit = false;
				switch (playMethodType) {
				case 0: {
					playName = "同花";
					pickSuit = true;
				}
					break;
				case 1: {
					playName = "";
					pickSuit = true;
				}
					break;
				case 2: {
					int[] il = RandomNumbers.randomUniqueNumbers(1, 13);
					// A draw below 13 is written with two digits; any other draw takes the "包选"
					// form.
					if (il[0] < 13) {
						String i = il[0] < 10 ? ("0" + il[0]) : (il[0] + "");
						numbers.get(0).add(i);
					} else {
						disName = "包选";
						numbers.get(0).add("00");
						ticketSeqNo = "03";
					}
					playName = "顺子";
				}
					break;
				case 3: {
					int[] il = RandomNumbers.randomUniqueNumbers(1, 14);
					if (il[0] < 14) {
						String i = il[0] < 10 ? ("0" + il[0]) : (il[0] + "");
						numbers.get(0).add(i);
					} else {
						disName = "包选";
						numbers.get(0).add("00");
						ticketSeqNo = "03";
					}
					playName = "豹子";
				}
					break;
				case 4: {
					int[] il = RandomNumbers.randomUniqueNumbers(1, 14);
					if (il[0] < 14) {
						String i = il[0] < 10 ? ("0" + il[0]) : (il[0] + "");
						numbers.get(0).add(i);
					} else {
						disName = "包选";
						numbers.get(0).add("00");
						ticketSeqNo = "03";
					}
					playName = "对子";
				}
					break;
				case 5: {
					int[] il = RandomNumbers.randomUniqueNumbers(1, 13);
					String i = il[0] < 10 ? ("0" + il[0]) : (il[0] + "");
					numbers.get(0).add(i);
					playName = "任一";
				}
					break;
				case 6: {
					// Play types 6 to 10 take 2 to 6 distinct values out of 13, unsorted, each
					// padded to two digits.
					for (int number : RandomNumbers.randomUniqueNumbers(2, 13)) {
						numbers.get(0).add(number < 10 ? "0" + number : String.valueOf(number));
					}
					playName = "任二";
				}
					break;
				case 7: {
					for (int number : RandomNumbers.randomUniqueNumbers(3, 13)) {
						numbers.get(0).add(number < 10 ? "0" + number : String.valueOf(number));
					}
					playName = "任三";
				}
					break;
				case 8: {
					for (int number : RandomNumbers.randomUniqueNumbers(4, 13)) {
						numbers.get(0).add(number < 10 ? "0" + number : String.valueOf(number));
					}
					playName = "任四";
				}
					break;
				case 9: {
					for (int number : RandomNumbers.randomUniqueNumbers(5, 13)) {
						numbers.get(0).add(number < 10 ? "0" + number : String.valueOf(number));
					}
					playName = "任五";
				}
					break;
				case 10: {
					for (int number : RandomNumbers.randomUniqueNumbers(6, 13)) {
						numbers.get(0).add(number < 10 ? "0" + number : String.valueOf(number));
					}
					playName = "任六";
				}
					break;
				default:
					playName = "";
					break;
				}
				// For play types 0 and 1: a draw below 5 adds that value with a leading "0" and
				// keeps seqNo, otherwise "00" is added, disName becomes "包选" and the sequence
				// number "02". Play type 1 has no name of its own, so it gets "同花顺" here.
				if (pickSuit) {
					if (playName.equals("")) {
						playName = "同花顺";
					}
					int[] il = RandomNumbers.randomUniqueNumbers(1, 5);
					if (il[0] < 5) {
						disName = "单选";
						numbers.get(0).add("0" + il[0]);
						ticketSeqNo = seqNo;
					} else {
						disName = "包选";
						numbers.get(0).add("00");
						ticketSeqNo = "02";
					}
				}
				// Returns from inside the try; only a RandomException reaches the lines after the
				// catch, which leave the ticket null, and other exceptions propagate.
				return numbers.get(0).size() > 0 ? new ScoreLine(numbers,
						ticketSeqNo, playName + " " + disName, playLotteryId,
						playMethodType) : null;
			} catch (RandomException e) {
				e.printStackTrace();
			}
			betNumbers = null;
		} else {
			betNumbers = null;
		}

		return betNumbers;
	}

	/**
	 * Renders a selection as HTML font markup: ids 9, 10 and 11, 4 and 0 have their own layouts
	 * and every other id uses the last branch.
	 */
	public static String buildBetHtml(
			HashMap<Integer, Vector<String>> betNumbers, byte lotteryId) {
		StringBuilder betBuilder = new StringBuilder();
		if (lotteryId == 9 || lotteryId == 10 || lotteryId == 11) {
			// Walks keys 4 down to 0, writing "_" for a missing or empty position and a red '|'
			// after every position, the last included.
			for (int i = 4; i >= 0; i--) {
				if (betNumbers.get(i) != null) {
					if (betNumbers.get(i).size() != 0) {
						betBuilder.append(buildColoredNumbersHtml(
								betNumbers.get(i), 1));
					} else
						betBuilder.append(buildRedText("_"));
				} else
					betBuilder.append(buildRedText("_"));
				betBuilder.append("<font color='red'>|</font>&nbsp;");
			}
		} else if (lotteryId == 4) {
			// Key 1 is shown in brackets before key 0.
			Vector<String> dltRedBets = betNumbers.get(1);
			Vector<String> dltBlueBets = betNumbers.get(0);
			betBuilder.append(buildBracketHtml(dltRedBets, 1));
			betBuilder.append(buildColoredNumbersHtml(dltBlueBets, 1));
		} else if (lotteryId == 0) {
			// Key 1 goes through buildBigSmallHtml and key 0 through buildOddEvenHtml, key 1
			// first.
			Vector<String> betDaxiao = betNumbers.get(1);
			Vector<String> betOddEven = betNumbers.get(0);
			betBuilder.append(buildBigSmallHtml(betDaxiao));
			betBuilder.append(buildOddEvenHtml(betOddEven));
		} else {
			// Keys from size - 1 down to 0, skipping empty positions; the keys must run without
			// gaps from 0. A '|' follows every non-empty position except key 0.
			for (int i = betNumbers.size() - 1; i >= 0; i--) {
				if (betNumbers.get(i).size() != 0) {
					betBuilder.append(buildColoredNumbersHtml(
							betNumbers.get(i), 1));
					if (i > 0)
						betBuilder.append("<font color='red'>|&nbsp;</font>");
				}
			}
		}

		return betBuilder.toString();
	}

	/**
	 * Only play type 5 writes anything; other types return an empty string. Keys 0 and 1 must
	 * exist: from each only the first entry is used, key 0's entry twice, and an empty position
	 * becomes "e". Example with "*", key 0 [3] and key 1 [5]: "3*3*5".
	 */
	private static String joinSeparatedNumbers(
			HashMap<Integer, Vector<String>> betNumbers, byte playMethodType,
			String separationChar) {
		StringBuffer betNumStr = new StringBuffer();
		switch (playMethodType) {
		case 5: {
			for (int i = 0; i < 2; i++) {
				Vector<String> ve = betNumbers.get(i);
				if (ve.size() > 0) {
					String diwei = ve.elementAt(0);
					betNumStr.append(diwei);
					if (i == 0) {
						betNumStr.append(separationChar);
						betNumStr.append(diwei);
					}
				} else {
					betNumStr.append("e");
				}

				if (i != betNumbers.size() - 1)
					betNumStr.append(separationChar);
			}
		}
			break;
		default:
			break;
		}
		FileLogger.logDebug("TouZhu", "betNumStr:" + betNumStr.toString());
		return betNumStr.toString();
	}

	/**
	 * The plain layout renders key 0 alone, the dan-tuo layout brackets key 0 before key 1, and
	 * ids 13 and 15 render two or three positions with red separators regardless of dantuo. Any
	 * other combination returns an empty string.
	 */
	public static String buildBetHtmlWithFlag(
			HashMap<Integer, Vector<String>> betNumbers, byte playLotteryId,
			boolean dantuo) {
		StringBuilder betBuilder = new StringBuilder();
		if (!dantuo
				&& (playLotteryId == 17 || playLotteryId == 18
						|| playLotteryId == 19 || playLotteryId == 20
						|| playLotteryId == 21 || playLotteryId == 22
						|| playLotteryId == 23 || playLotteryId == 12
						|| playLotteryId == 14 || playLotteryId == 16)) {
			betBuilder.append(buildColoredNumbersHtml(betNumbers.get(0), 1));
		} else if (dantuo
				&& (playLotteryId == 17 || playLotteryId == 18
						|| playLotteryId == 19 || playLotteryId == 20
						|| playLotteryId == 14 || playLotteryId == 16)) {
			Vector<String> dan = betNumbers.get(0);
			Vector<String> tuo = betNumbers.get(1);
			betBuilder.append(buildBracketHtml(dan, 1));
			betBuilder.append(buildColoredNumbersHtml(tuo, 1));
		} else if (playLotteryId == 13) {
			Vector<String> tuo0 = betNumbers.get(0);
			Vector<String> tuo1 = betNumbers.get(1);
			betBuilder.append(buildSeparatedHtml(tuo0));
			betBuilder.append(buildColoredNumbersHtml(tuo1, 1));
		} else if (playLotteryId == 15) {
			Vector<String> dan = betNumbers.get(0);
			Vector<String> tuo0 = betNumbers.get(1);
			Vector<String> tuo1 = betNumbers.get(2);
			betBuilder.append(buildSeparatedHtml(dan));
			betBuilder.append(buildSeparatedHtml(tuo0));
			betBuilder.append(buildColoredNumbersHtml(tuo1, 1));
		}
		return betBuilder.toString();
	}

	/**
	 * Concatenates each position's entries with no separator inside a position, writes "e" for an
	 * empty one and puts separationChar between positions; keys must run from 0 without gaps.
	 * Example with "*", key 0 [1, 2] and key 1 empty: "12*e".
	 */
	private static String joinBetNumbers(
			HashMap<Integer, Vector<String>> betNumbers, String separationChar) {
		StringBuffer betNumStr = new StringBuffer();
		for (int i = 0; i < betNumbers.size(); i++) {
			Vector ve = betNumbers.get(i);
			if (ve.size() > 0) {
				FileLogger.logDebug("ALG", "ve.size==" + ve.size());
				for (int j = 0; j < ve.size(); j++) {
					betNumStr.append((String) ve.elementAt(j));
				}
			} else {
				betNumStr.append("e");
			}
			if (i != betNumbers.size() - 1)
				betNumStr.append(separationChar);
		}
		FileLogger.logDebug("TouZhu", "betNumStr:" + betNumStr.toString());
		return betNumStr.toString();
	}

	/**
	 * Serializes a two-zone map: pass 0 reads key 0 and every later pass reads key 10, so a map
	 * holding keys 0 and 10 gives zone one, emptysep, zone two. A missing or empty zone becomes
	 * "e". Example with "," and "+", key 0 [01, 02] and key 10 [05]: "01,02+05".
	 */
	private static String joinBetNumbersWithEmpty(
			HashMap<Integer, Vector<String>> betNumbers, String sep,
			String emptysep) {
		StringBuffer betNumStr = new StringBuffer();

		for (int i = 0; i < betNumbers.size(); i++) {
			Vector<String> ve;
			if (i == 0) {
				ve = betNumbers.get(i);
			} else {
				ve = betNumbers.get(10);
			}
			if (ve != null && ve.size() > 0) {
				for (int j = 0; j < ve.size(); j++) {
					betNumStr.append(ve.elementAt(j));
					if (j != ve.size() - 1)
						betNumStr.append(sep);
				}
			} else {
				betNumStr.append("e");
			}
			if (i != betNumbers.size() - 1)
				betNumStr.append(emptysep);
		}
		FileLogger.logDebug("ALG", "betNumStr:" + betNumStr.toString());
		return betNumStr.toString();
	}

	/**
	 * Entries inside a position are joined by sep; between positions splitStr is written, wrapped
	 * in sep on both sides when isFirst is true. Example with "_", "," and true, key 0 [01] and
	 * key 1 [02, 03]: "01_,_02_03".
	 */
	private static String joinBetNumbersWithDivider(
			HashMap<Integer, Vector<String>> betNumbers, String sep,
			String splitStr, Boolean isFirst) {
		StringBuffer betNumStr = new StringBuffer();
		for (int i = 0; i < betNumbers.size(); i++) {
			Vector ve = betNumbers.get(i);
			if (ve.size() > 0) {
				FileLogger.logDebug("ALG", "ve.size==" + ve.size());
				for (int j = 0; j < ve.size(); j++) {
					betNumStr.append((String) ve.elementAt(j));
					if (j != ve.size() - 1)
						betNumStr.append(sep);
				}
			} else {
				betNumStr.append("e");
			}
			if (i != betNumbers.size() - 1) {
				if (isFirst) {
					betNumStr.append(sep);
					betNumStr.append(splitStr);
					betNumStr.append(sep);
				} else {
					betNumStr.append(splitStr);
				}
			}
		}
		FileLogger.logDebug("TouZhu", "betNumStr:" + betNumStr.toString());
		return betNumStr.toString();
	}

	/**
	 * Serializes a dan-tuo map whose first zone is keys 0 and 1 and second zone keys 10 and 11.
	 * Passes 0 and 1 write keys 0 and 1 with splitStr between them, pass 2 writes splitStr1 and
	 * key 10, and pass 3 writes splitStr and key 11; i - 2 + 10 turns the pass number into those
	 * keys. The map size decides how many passes run, so a map with keys 0, 1 and 10 only never
	 * reads key 11.
	 */
	private static String joinPositionNumbers(
			HashMap<Integer, Vector<String>> betNumbers, String sep,
			String splitStr, String splitStr1) {
		StringBuffer betNumStr = new StringBuffer();
		Vector<String> ve;

		for (int i = 0; i < betNumbers.size(); i++) {
			if (i == 0 || i == 1) {
				ve = betNumbers.get(i);
				if (ve.size() > 0) {
					for (int j = 0; j < ve.size(); j++) {
						betNumStr.append(ve.elementAt(j));
						if (j != ve.size() - 1)
							betNumStr.append(sep);
					}
				} else {
					betNumStr.append("e");
				}
				if (i != 1)
					betNumStr.append(splitStr);
			}
			if (i == 2) {
				betNumStr.append(splitStr1);
				// Example with ",", "@" and "+": key 0 [01], key 1 [02, 03] and key 10 [04]
				// produce "01@02,03+04".
				ve = betNumbers.get(i - 2 + 10);
				if (ve.size() > 0) {
					for (int j = 0; j < ve.size(); j++) {
						betNumStr.append(ve.elementAt(j));
						if (j != ve.size() - 1)
							betNumStr.append(sep);
					}
				} else {
					betNumStr.append("e");
				}

			}
			if (i == 3) {
				betNumStr.append(splitStr);
				ve = betNumbers.get(i - 2 + 10);
				if (ve.size() > 0) {
					for (int j = 0; j < ve.size(); j++) {
						betNumStr.append(ve.elementAt(j));
						if (j != ve.size() - 1)
							betNumStr.append(sep);
					}
				} else {
					betNumStr.append("e");
				}

			}
		}
		FileLogger.logDebug("TouZhu", "betNumStr:" + betNumStr.toString());
		return betNumStr.toString();
	}

	/**
	 * Wraps the text in a red font tag followed by two non-breaking spaces; buildBetHtml uses it
	 * for the "_" placeholder.
	 */
	private static StringBuilder buildRedText(String textvalue) {
		String htmlColor = "red";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "&nbsp;&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>");
		resultBuilder.append(textvalue).append("</font>" + tab);
		return resultBuilder;
	}

	/**
	 * Writes every value in one red font tag, one space apart, and prefixes "0" to values whose
	 * parsed number is below 10, so "7" becomes "07". Values are parsed with Integer.valueOf, so
	 * non-numeric text throws NumberFormatException. The tag closes after the last value, followed
	 * by two spaces.
	 */
	private static StringBuilder buildRedNumbersHtml(Vector<String> redvalues) {
		String htmlColor = "red";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "&nbsp;";
		int i = 0;
		String tabb = "&nbsp;&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>");
		for (i = 0; i < redvalues.size(); i++) {
			if (i != redvalues.size() - 1) {
				if (Integer.valueOf(redvalues.get(i)) < 10)
					resultBuilder.append("0").append(redvalues.get(i))
							.append(tab);
				else
					resultBuilder.append(redvalues.get(i)).append(tab);
			} else {
				if (Integer.valueOf(redvalues.get(i)) < 10)
					resultBuilder.append("0").append(redvalues.get(i))
							.append("</font>" + tabb);
				else
					resultBuilder.append(redvalues.get(i)).append("</font>"
							+ tabb);
			}
		}
		return resultBuilder;
	}

	/**
	 * Writes the values in one font tag, one non-breaking space apart, closing the tag after the
	 * last value and adding two spaces. An empty vector leaves only the opening tag.
	 */
	private static StringBuilder buildColoredNumbersHtml(
			Vector<String> redvalues, int flag) {
		// flag 1: red, otherwise blue
		String htmlColor = flag == 1 ? "red" : "#197ae4";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "&nbsp;";
		int i = 0;
		String tabb = "&nbsp;&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>");
		for (i = 0; i < redvalues.size(); i++) {
			if (i != redvalues.size() - 1) {
				resultBuilder.append(redvalues.get(i)).append(tab);
			} else {
				resultBuilder.append(redvalues.get(i)).append("</font>" + tabb);
			}
		}
		return resultBuilder;
	}

	/**
	 * Creates num distinct random tickets; the numbers as text are written to
	 * strfirstNums and, for the two-part lotteries, strSecondNums.
	 */
	public static ArrayList<ScoreLine> createTickets(String lotteryId,
			String seqNo, String disName, byte playLotteryId,
			byte playMethodType, int num, String[] strfirstNums,
			String[] strSecondNums) {
		// Draws num selections for the lottery code, writes each one's text into strfirstNums, and
		// into strSecondNums for "001" and "113", and returns the ScoreLine list; other codes give
		// an empty list. The text arrays need at least num slots. List entry i and text slot i
		// come from the same draw, but their order follows HashMap iteration, not draw order.
		ArrayList<ScoreLine> list = new ArrayList<ScoreLine>();
		HashMap<Integer, Vector<String>> numbers = new HashMap<Integer, Vector<String>>();
		if (lotteryId.equals("001") || lotteryId.equals("113")) {
			try {

				// Each draw is stored as a key of a HashMap<int[], int[]>; int[] uses identity
				// equals and hashCode, so each newly created array adds a key whatever its values,
				// and the loop ends once num keys exist.
				Map<int[], int[]> betNumbers = new HashMap<int[], int[]>();
				int[] il_reds;
				int[] il_blues;
				while (betNumbers.size() < num) {
					if (lotteryId.equals("001")) {
						il_reds = RandomNumbers.randomUniqueNumbers(6, 33);
						il_blues = RandomNumbers.randomUniqueNumbers(1, 16);
					} else {
						il_reds = RandomNumbers.randomUniqueNumbers(5, 35);
						il_blues = RandomNumbers.randomUniqueNumbers(2, 12);
						// The sort matters for the text built below, which is written before
						// toNumberMap sorts the arrays; "001" draws a single second value and
						// needs none.
						Arrays.sort(il_blues);
					}
					Arrays.sort(il_reds);
					betNumbers.put(il_reds, il_blues);
				}

				Iterator<int[]> iter = betNumbers.keySet().iterator();
				int index = 0;
				while (iter.hasNext()) {
					int[] il_reds_ = iter.next();

					// Values are formatted with StringUtils.formatNumber and separated by four
					// spaces, with none after the last.
					strfirstNums[index] = "";
					strSecondNums[index] = "";
					int[] il_blues_ = betNumbers.get(il_reds_);
					for (int i = 0; i < il_reds_.length; i++) {
						if (i == il_reds_.length - 1)
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i]));
						else {
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i])
											+ "    ");
						}
					}

					for (int i = 0; i < il_blues_.length; i++) {
						if (i == il_blues_.length - 1)
							strSecondNums[index] = strSecondNums[index]
									.concat(StringUtils.formatNumber(il_blues_[i]));
						else {
							strSecondNums[index] = strSecondNums[index]
									.concat(StringUtils.formatNumber(il_blues_[i])
											+ "    ");
						}
					}
					// toNumberMap sorts both arrays in place and puts them at keys 0 and 10.
					numbers = toNumberMap(il_reds_, betNumbers.get(il_reds_));
					list.add(new ScoreLine(numbers, seqNo, disName,
							playLotteryId, playMethodType));

					index++;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else if (lotteryId.equals("006") || lotteryId.equals("014")) {

			try {

				Map<int[], int[]> betNumbers = new HashMap<int[], int[]>();
				int[] il_reds;
				while (betNumbers.size() < num) {
					// Five values from randomNumbers(5, 9), sorted, one per key 0 to 4 through
					// toNumberMapFive, with the six-argument ScoreLine constructor as in
					// createTicket.
					il_reds = RandomNumbers.randomNumbers(5, 9);
					Arrays.sort(il_reds);
					betNumbers.put(il_reds, il_reds);
				}

				Iterator<int[]> iter = betNumbers.keySet().iterator();
				int index = 0;
				while (iter.hasNext()) {
					int[] il_reds_ = iter.next();

					strfirstNums[index] = "";

					for (int i = 0; i < il_reds_.length; i++) {
						if (i == il_reds_.length - 1)
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatDigit(il_reds_[i]));
						else {
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatDigit(il_reds_[i])
											+ "    ");
						}
					}

					numbers = toNumberMapFive(il_reds_);

					list.add(new ScoreLine(numbers, seqNo, disName,
							playLotteryId, playMethodType, 1));

					index++;
				}
			} catch (RandomException e) {
				e.printStackTrace();
			}

		} else if (lotteryId.equals("119") || lotteryId.equals("107")
				|| lotteryId.equals("121")) {
			try {

				Map<int[], int[]> betNumbers = new HashMap<int[], int[]>();
				int[] il_reds;
				while (betNumbers.size() < num) {
					// Eight distinct values out of 11, sorted; toNumberMapTyped then lays them out
					// by play type, so play types 13 and 15 get the two or three smallest values
					// at separate keys.
					il_reds = RandomNumbers.randomUniqueNumbers(8, 11);
					Arrays.sort(il_reds);
					betNumbers.put(il_reds, il_reds);
				}

				Iterator<int[]> iter = betNumbers.keySet().iterator();
				int index = 0;
				while (iter.hasNext()) {
					int[] il_reds_ = iter.next();

					strfirstNums[index] = "";
					for (int i = 0; i < il_reds_.length; i++) {
						if (i == il_reds_.length - 1)
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i]));
						else {
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i])
											+ "    ");
						}
					}
					numbers = toNumberMapTyped(il_reds_, playMethodType);

					list.add(new ScoreLine(numbers, seqNo, disName,
							playLotteryId, playMethodType));

					index++;
				}
			} catch (RandomException e) {
				e.printStackTrace();
			}

		} else if (lotteryId.equals("109")) {
			try {

				Map<int[], int[]> betNumbers = new HashMap<int[], int[]>();
				int[] il_reds;
				while (betNumbers.size() < num) {
					// randomDigits(5), unsorted, each digit at its own key 0 to 4; the "110"
					// branch below does the same with 7.
					il_reds = RandomNumbers.randomDigits(5);
					betNumbers.put(il_reds, il_reds);
				}

				Iterator<int[]> iter = betNumbers.keySet().iterator();
				int index = 0;
				while (iter.hasNext()) {
					int[] il_reds_ = iter.next();

					strfirstNums[index] = "";

					for (int i = 0; i < il_reds_.length; i++) {
						if (i == il_reds_.length - 1)
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatDigit(il_reds_[i]));
						else {
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatDigit(il_reds_[i])
											+ "    ");
						}
					}
					numbers = toNumberMapSingle(il_reds_);

					list.add(new ScoreLine(numbers, seqNo, disName,
							playLotteryId, playMethodType));

					index++;
				}
			} catch (Exception e) {
			}
		} else if (lotteryId.equals("110")) {
			try {

				Map<int[], int[]> betNumbers = new HashMap<int[], int[]>();
				int[] il_reds;
				while (betNumbers.size() < num) {
					il_reds = RandomNumbers.randomDigits(7);
					betNumbers.put(il_reds, il_reds);
				}

				Iterator<int[]> iter = betNumbers.keySet().iterator();
				int index = 0;
				while (iter.hasNext()) {
					int[] il_reds_ = iter.next();

					strfirstNums[index] = "";

					for (int i = 0; i < il_reds_.length; i++) {
						if (i == il_reds_.length - 1)
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatDigit(il_reds_[i]));
						else {
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatDigit(il_reds_[i])
											+ "    ");
						}
					}
					numbers = toNumberMapSingle(il_reds_);

					list.add(new ScoreLine(numbers, seqNo, disName,
							playLotteryId, playMethodType));

					index++;
				}
			} catch (Exception e) {
			}
		} else if (lotteryId.equals("003")) {
			try {

				Map<int[], int[]> betNumbers = new HashMap<int[], int[]>();
				int[] il_reds;
				while (betNumbers.size() < num) {
					// Seven distinct values out of 30, sorted, all at key 0; the "011" branch
					// below uses five out of 20.
					il_reds = RandomNumbers.randomUniqueNumbers(7, 30);
					Arrays.sort(il_reds);
					betNumbers.put(il_reds, il_reds);
				}

				Iterator<int[]> iter = betNumbers.keySet().iterator();
				int index = 0;
				while (iter.hasNext()) {
					int[] il_reds_ = iter.next();

					strfirstNums[index] = "";
					for (int i = 0; i < il_reds_.length; i++) {
						if (i == il_reds_.length - 1)
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i]));
						else {
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i])
											+ "    ");
						}
					}
					numbers = toNumberMap(il_reds_);

					list.add(new ScoreLine(numbers, seqNo, disName,
							playLotteryId, playMethodType));

					index++;
				}
			} catch (RandomException e) {
				e.printStackTrace();
			}

		} else if (lotteryId.equals("011")) {
			try {

				Map<int[], int[]> betNumbers = new HashMap<int[], int[]>();
				int[] il_reds;
				while (betNumbers.size() < num) {
					il_reds = RandomNumbers.randomUniqueNumbers(5, 20);
					Arrays.sort(il_reds);
					betNumbers.put(il_reds, il_reds);
				}

				Iterator<int[]> iter = betNumbers.keySet().iterator();
				int index = 0;
				while (iter.hasNext()) {
					int[] il_reds_ = iter.next();

					strfirstNums[index] = "";
					for (int i = 0; i < il_reds_.length; i++) {
						if (i == il_reds_.length - 1)
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i]));
						else {
							strfirstNums[index] = strfirstNums[index]
									.concat(StringUtils.formatNumber(il_reds_[i])
											+ "    ");
						}
					}
					numbers = toNumberMap(il_reds_);

					list.add(new ScoreLine(numbers, seqNo, disName,
							playLotteryId, playMethodType));

					index++;
				}
			} catch (RandomException e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/**
	 * Draws 3 indices out of 10 for play types 1 and 2, 2 for 6 and 4 for 9, and hands them to
	 * toNumberMapByType. For any other play type, or when the draw throws, il stays null and
	 * toNumberMapByType throws NullPointerException at its sort.
	 */
	private static HashMap<Integer, Vector<String>> generateNumbersByTypeB(
			byte playMethodType) {
		int[] il = null;
		try {
			if (playMethodType == 1 || playMethodType == 2) {
				il = RandomNumbers.randomUniqueIndices(3, 10);
			} else if (playMethodType == 6) {
				il = RandomNumbers.randomUniqueIndices(2, 10);
			} else if (playMethodType == 9) {
				il = RandomNumbers.randomUniqueIndices(4, 10);
			}
		} catch (RandomException e) {
			e.printStackTrace();
		}
		HashMap<Integer, Vector<String>> betNumbers = toNumberMapByType(il,
				playMethodType);
		return betNumbers;
	}

	/**
	 * Gives each value its own key, 0 to length - 1, as formatDigit renders it: three values fill
	 * keys 0, 1 and 2 with one entry each.
	 */
	private static HashMap<Integer, Vector<String>> toNumberMapSingle(int[] a) {

		HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
		for (int i = 0; i < a.length; i++) {
			map.put(i, new Vector<String>());
			map.get(i).add(StringUtils.formatDigit(a[i]));
		}

		return map;
	}

	/**
	 * Starts with keys 0 to 2 and trims them to the play type: 13 keeps keys 0 and 1 with a[0] and
	 * a[1], 15 keeps all three with a[0] to a[2], and any other type sorts a in place and lists
	 * every value at key 0. Play types 13 and 15 need at least 2 or 3 values and drop any beyond
	 * those.
	 */
	private static HashMap<Integer, Vector<String>> toNumberMapTyped(int[] a,
			byte playMethodType) {
		HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
		map.put(0, new Vector<String>());
		map.put(1, new Vector<String>());
		map.put(2, new Vector<String>());
		if (playMethodType == 13) {
			map.remove(2);
			map.get(0).add(StringUtils.formatNumber(a[0]));
			map.get(1).add(StringUtils.formatNumber(a[1]));
		} else if (playMethodType == 15) {
			map.get(0).add(StringUtils.formatNumber(a[0]));
			map.get(1).add(StringUtils.formatNumber(a[1]));
			map.get(2).add(StringUtils.formatNumber(a[2]));
		} else {
			Arrays.sort(a);
			map.remove(1);
			map.remove(2);
			for (int i = 0; i < a.length; i++) {
				map.get(0).add(StringUtils.formatNumber(a[i]));
			}
		}
		return map;
	}

	/**
	 * Reads altPlayType as the range and altPlaySubType as the count, so createTicket's "014"
	 * branch must set them first. Play type 0 draws with randomUniqueIndices, 3 with
	 * randomUniqueNumbers and the others with randomNumbers; a second draw of altPlaySubType
	 * indices out of 5 picks position keys.
	 */
	private static HashMap<Integer, Vector<String>> generateNumbersByTypeD(
			byte playMethodType) {

		int[] il_reds = null;
		int[] il_blues = null;
		try {
			if (playMethodType == 0) {
				il_reds = RandomNumbers.randomUniqueIndices(altPlaySubType,
						altPlayType);
			} else if (playMethodType == 3) {
				il_reds = RandomNumbers.randomUniqueNumbers(altPlaySubType,
						altPlayType);
			} else {
				il_reds = RandomNumbers.randomNumbers(altPlaySubType,
						altPlayType);
			}
			il_blues = RandomNumbers.randomUniqueIndices(altPlaySubType, 5);
		} catch (RandomException e) {
			e.printStackTrace();
		}
		// Both arrays are sorted, so for play types 9 to 11 the i-th smallest key receives the
		// i-th smallest value. A failed draw leaves them null and the sort throws
		// NullPointerException.
		Arrays.sort(il_reds);
		Arrays.sort(il_blues);

		HashMap<Integer, Vector<String>> betNumbers = new HashMap<Integer, Vector<String>>();

		if (playMethodType == 9 || playMethodType == 10 || playMethodType == 11) {

			// Only the drawn keys exist in this map, not all five.
			for (int i = 0; i < il_blues.length; i++) {
				betNumbers.put(il_blues[i], new Vector<String>());
				betNumbers.get(il_blues[i]).add(StringUtils.formatDigit(il_reds[i]));
			}
		} else {
			// All five keys exist; values fill them from key 0 upward, leaving the rest empty when
			// fewer than five were drawn.
			betNumbers.put(0, new Vector<String>());
			betNumbers.put(1, new Vector<String>());
			betNumbers.put(2, new Vector<String>());
			betNumbers.put(3, new Vector<String>());
			betNumbers.put(4, new Vector<String>());

			for (int i = 0; i < il_reds.length; i++) {
				betNumbers.get(i).add(StringUtils.formatDigit(il_reds[i]));
			}

		}

		return betNumbers;
	}

	/**
	 * Creates keys 0 to 4 and puts red1[i] at key i, so red1 may hold at most five values; with
	 * fewer, the remaining keys stay empty.
	 */
	private static HashMap<Integer, Vector<String>> toNumberMapFive(int[] red1) {
		HashMap<Integer, Vector<String>> betNumbers = new HashMap<Integer, Vector<String>>();
		betNumbers.put(0, new Vector<String>());
		betNumbers.put(1, new Vector<String>());
		betNumbers.put(2, new Vector<String>());
		betNumbers.put(3, new Vector<String>());
		betNumbers.put(4, new Vector<String>());

		for (int i = 0; i < red1.length; i++) {

			betNumbers.get(i).add(StringUtils.formatDigit(red1[i]));
		}
		return betNumbers;
	}

	/**
	 * Red numbers go to key 0, blue numbers (if any) to key 10.
	 */
	private static HashMap<Integer, Vector<String>> toNumberMap(int[] dan,
			int[] tuo) {
		// Sorts both arrays in place, so callers see them reordered. Key 10 is created only when
		// tuo is non-empty: dan [9, 2] with an empty tuo gives key 0 holding formatNumber's text
		// for 2 then 9, and no key 10.
		Arrays.sort(dan);
		int danLen = dan.length;
		HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();

		map.put(0, new Vector<String>());

		for (int i = 0; i < danLen; i++) {
			map.get(0).add(StringUtils.formatNumber(dan[i]));
		}

		if (tuo.length != 0) {
			Arrays.sort(tuo);
			int tuoLen = tuo.length;

			map.put(10, new Vector<String>());
			for (int j = 0; j < tuoLen; j++) {
				map.get(10).add(StringUtils.formatNumber(tuo[j]));
			}
		}
		return map;
	}

	/**
	 * Draws two distinct indices out of 10 and writes the first twice, so key 0 holds three
	 * entries in the form a, a, b, in draw order.
	 */
	private static HashMap<Integer, Vector<String>> buildGroupThreeNumbers() {
		HashMap<Integer, Vector<String>> numbers = new HashMap<Integer, Vector<String>>();
		numbers.put(0, new Vector<String>());
		int[] il = null;
		try {
			il = RandomNumbers.randomUniqueIndices(2, 10);
		} catch (RandomException e) {
			e.printStackTrace();
		}
		// If the draw threw, il is null and il.length throws NullPointerException, which
		// createTicket's "002" branch catches.
		for (int i = 0; i < il.length; i++) {
			// the first digit is used twice
			if (i == 0)
				numbers.get(0).add(StringUtils.formatDigit(il[i]));

			numbers.get(0).add(StringUtils.formatDigit(il[i]));

		}
		return numbers;
	}

	/**
	 * Reads playType as the range and playSubType as the count, which createTicket's
	 * "119"/"107"/"121" branch sets just before; toNumberMapTyped then arranges the values by play
	 * type.
	 */
	private static HashMap<Integer, Vector<String>> generateNumbersByTypeE(
			byte playMethodType) {
		int[] il_reds = null;
		try {
			il_reds = RandomNumbers.randomUniqueNumbers(playSubType, playType);
		} catch (RandomException e) {
			e.printStackTrace();
		}

		HashMap<Integer, Vector<String>> betNumbers = toNumberMapTyped(il_reds,
				playMethodType);
		return betNumbers;
	}

	/**
	 * Index counts out of 10 by play type: 3 for 1 and 5, 2 for 3 and 6, 4 for 9. Other play types
	 * leave il null, and toNumberMapByType then throws at its sort.
	 */
	private static HashMap<Integer, Vector<String>> generateNumbersByType(
			byte playMethodType) {
		int[] il = null;
		try {
			if (playMethodType == 1) {
				il = RandomNumbers.randomUniqueIndices(3, 10);
			} else if (playMethodType == 3 || playMethodType == 6) {
				il = RandomNumbers.randomUniqueIndices(2, 10);
			} else if (playMethodType == 5 || playMethodType == 9) {
				il = playMethodType == 5 ? RandomNumbers.randomUniqueIndices(3,
						10) : RandomNumbers.randomUniqueIndices(4, 10);
			}
		} catch (RandomException e) {
			e.printStackTrace();
		}

		HashMap<Integer, Vector<String>> betNumbers = toNumberMapByType(il,
				playMethodType);
		return betNumbers;
	}

	/**
	 * Writes all values to key 0 with formatNumber, in the given order and without sorting.
	 */
	private static HashMap<Integer, Vector<String>> toNumberMap(int[] a) {
		HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
		map.put(0, new Vector<String>());

		for (int i = 0; i < a.length; i++) {
			map.get(0).add(StringUtils.formatNumber(a[i]));
		}

		return map;
	}

	/**
	 * Sorts a in place, then for play types 1 and 2 writes one value per key 0 to 2, and for 3, 5,
	 * 6 and 9 writes every value at key 0; other types leave key 0 empty. Play types 1 and 2
	 * accept at most three values, since only keys 0 to 2 exist.
	 */
	private static HashMap<Integer, Vector<String>> toNumberMapByType(int[] a,
			byte playMethodType) {
		Arrays.sort(a);
		HashMap<Integer, Vector<String>> map = new HashMap<Integer, Vector<String>>();
		map.put(0, new Vector<String>());

		if (playMethodType == 1 || playMethodType == 2) {
			map.put(1, new Vector<String>());
			map.put(2, new Vector<String>());

			for (int i = 0; i < a.length; i++) {
				map.get(i).add(StringUtils.formatDigit(a[i]));
			}
		} else if (playMethodType == 3 || playMethodType == 6) {
			for (int i = 0; i < a.length; i++) {
				map.get(0).add(StringUtils.formatDigit(a[i]));
			}
		} else if (playMethodType == 5 || playMethodType == 9) {
			for (int i = 0; i < a.length; i++) {
				map.get(0).add(StringUtils.formatDigit(a[i]));
			}
		}

		return map;
	}

	/**
	 * For each string, removes the first equal entry of ve if any, changing ve itself and
	 * returning the same vector. A string listed twice removes two entries; a string ve does not
	 * hold is skipped.
	 */
	private static Vector removeElements(Vector ve, String[] removeStrs) {
		for (int j = 0; j < removeStrs.length; j++) {
			int index = ve.indexOf(removeStrs[j]);
			if (index >= 0)
				ve.removeElementAt(index);
		}
		return ve;
	}

	/**
	 * Looks up a fixed weight for x by comparing its decimal text; x outside 1 to 26 gives 0.
	 * countPositionsByType adds these weights over the chosen values for play type 7 of id 2 and
	 * play type 12 of the other id.
	 */
	private static int spanWeight(int x) {
		String sx = String.valueOf(x);
		int sum = 1;
		if ("1".equals(sx)) {
			sum = 1;
		} else if ("2".equals(sx)) {
			sum = 2;
		} else if ("3".equals(sx)) {
			sum = 1;
		} else if ("4".equals(sx)) {
			sum = 3;
		} else if ("5".equals(sx)) {
			sum = 3;
		} else if ("6".equals(sx)) {
			sum = 3;
		} else if ("7".equals(sx)) {
			sum = 4;
		} else if ("8".equals(sx)) {
			sum = 5;
		} else if ("9".equals(sx)) {
			sum = 4;
		} else if ("10".equals(sx)) {
			sum = 5;
		} else if ("11".equals(sx)) {
			sum = 5;
		} else if ("12".equals(sx)) {
			sum = 4;
		} else if ("13".equals(sx)) {
			sum = 5;
		} else if ("14".equals(sx)) {
			sum = 5;
		} else if ("15".equals(sx)) {
			sum = 4;
		} else if ("16".equals(sx)) {
			sum = 5;
		} else if ("17".equals(sx)) {
			sum = 5;
		} else if ("18".equals(sx)) {
			sum = 4;
		} else if ("19".equals(sx)) {
			sum = 5;
		} else if ("20".equals(sx)) {
			sum = 4;
		} else if ("21".equals(sx)) {
			sum = 3;
		} else if ("22".equals(sx)) {
			sum = 3;
		} else if ("23".equals(sx)) {
			sum = 3;
		} else if ("24".equals(sx)) {
			sum = 1;
		} else if ("25".equals(sx)) {
			sum = 2;
		} else if ("26".equals(sx)) {
			sum = 1;
		} else {
			sum = 0;
		}
		return sum;
	}

	/**
	 * Fixed weight for x in 3 to 24, matched on its decimal text; anything else gives 0.
	 * countPositionsByType sums it for play type 8 of id 2 and play type 13 of the other id.
	 */
	private static int sumGroupWeight(int x) {
		String sx = String.valueOf(x);
		int sum = 1;
		if ("3".equals(sx) || "4".equals(sx)) {
			sum = 1;
		} else if ("5".equals(sx)) {
			sum = 2;
		} else if ("6".equals(sx)) {
			sum = 3;
		} else if ("7".equals(sx)) {
			sum = 4;
		} else if ("8".equals(sx)) {
			sum = 5;
		} else if ("9".equals(sx)) {
			sum = 7;
		} else if ("10".equals(sx)) {
			sum = 8;
		} else if ("11".equals(sx)) {
			sum = 9;
		} else if ("12".equals(sx)) {
			sum = 10;
		} else if ("13".equals(sx)) {
			sum = 10;
		} else if ("14".equals(sx)) {
			sum = 10;
		} else if ("15".equals(sx)) {
			sum = 10;
		} else if ("16".equals(sx)) {
			sum = 9;
		} else if ("17".equals(sx)) {
			sum = 8;
		} else if ("18".equals(sx)) {
			sum = 7;
		} else if ("19".equals(sx)) {
			sum = 5;
		} else if ("20".equals(sx)) {
			sum = 4;
		} else if ("21".equals(sx)) {
			sum = 3;
		} else if ("22".equals(sx)) {
			sum = 2;
		} else if ("23".equals(sx) || "24".equals(sx)) {
			sum = 1;
		} else {
			sum = 0;
		}
		return sum;
	}

	/**
	 * C(first zone, 5) times C(second zone, 2): 6 and 3 numbers give 6 * 3 = 18.
	 */
	public static int countDaleBets(int redCount, int blueCount) {
		int betCount = combinationCount(redCount, 5)
				* combinationCount(blueCount, 2);
		FileLogger.logDebug("ALG", "Dale betCount:" + betCount);
		return betCount;
	}

	/**
	 * C(to, select - from): 1 fixed number, 5 optional and 3 per bet give C(5, 2) = 10.
	 */
	private static int countFromRemaining(int from, int to, int select) {
		return combinationCount(to, select - from);
	}

	/**
	 * Number of ways to choose k out of n.
	 */
	private static int combinationCount(int n, int k) {

		// Divides the product of the top k factors, n - k + 1 to n, by k!; both products are int,
		// so the numerator must fit in an int. k greater than n gives 0. Example: n = 7, k = 6
		// gives 2*3*4*5*6*7 / 720 = 5040 / 720 = 7.
		if (n < k) {
			return 0;
		} else {
			return productRange(n - k + 1, n) / productRange(1, k);
		}
	}

	/**
	 * Multiplies 1 to n in an int; 0 or a negative n gives 1.
	 */
	private static int factorial(int n) {
		int result = 1;
		for (int i = 1; i <= n; i++) {
			result *= i;
		}
		return result;
	}

	/**
	 * An empty range, s greater than e, gives 1, which combinationCount relies on when k is 0.
	 */
	private static int productRange(int s, int e) {
		int sum = 1;
		for (int i = s; i <= e; i++) {
			sum *= i;
		}
		return sum;
	}

	/**
	 * Parses each entry with Integer.valueOf, so leading zeros are dropped, and concatenates
	 * entries; keys must run from 0 without gaps. Example: [1], [2], [3] give "123", while [1, 4],
	 * [2], [3] give "14,2,3".
	 */
	private static String joinSortedNumbers(
			HashMap<Integer, Vector<String>> betNumbers) {
		// positions are separated only if one of them holds several numbers
		boolean sort = false;
		for (int i = 0; i < betNumbers.size(); i++) {
			if (betNumbers.get(i).size() > 1)
				sort = true;
		}
		StringBuffer betNumStr = new StringBuffer();
		for (int i = 0; i < betNumbers.size(); i++) {
			Vector<String> ve = betNumbers.get(i);
			for (int j = 0; j < ve.size(); j++) {
				betNumStr.append(Integer.valueOf(ve.elementAt(j)));
			}
			if (sort && i != betNumbers.size() - 1)
				betNumStr.append(",");
		}
		return betNumStr.toString();
	}

	/**
	 * Appends each parsed entry followed by a comma when its position holds more than one entry
	 * and is not the last position; nothing else separates positions. Example: [1, 2] and [3] give
	 * "1,2,3".
	 */
	private static String joinDigitsWithComma(
			HashMap<Integer, Vector<String>> betNumbers) {
		StringBuffer betNumStr = new StringBuffer();
		for (int i = 0; i < betNumbers.size(); i++) {
			Vector<String> ve = betNumbers.get(i);
			for (int j = 0; j < ve.size(); j++) {
				betNumStr.append(Integer.valueOf(ve.elementAt(j)));
				if (ve.size() > 1 && i != betNumbers.size() - 1)
					betNumStr.append(",");
			}
		}
		return betNumStr.toString();
	}

	/**
	 * Reads only key 0 and concatenates its parsed entries: [01, 05, 09] gives "159".
	 */
	private static String joinFirstDigits(
			HashMap<Integer, Vector<String>> betNumbers) {
		StringBuffer betNumStr = new StringBuffer();
		Vector<String> ve = betNumbers.get(0);
		for (int j = 0; j < ve.size(); j++) {
			betNumStr.append(Integer.valueOf(ve.elementAt(j)));
		}
		return betNumStr.toString();
	}

	/**
	 * Writes each entry as "04#" plus its parsed value, with '%' between entries of one position
	 * and nothing between positions. Example: key 0 [07, 12] gives "04#7%04#12".
	 */
	private static String joinPrefixedNumbers(
			HashMap<Integer, Vector<String>> betNumbers) {
		StringBuffer betNumStr = new StringBuffer();
		for (int i = 0; i < betNumbers.size(); i++) {
			Vector<String> ve = betNumbers.get(i);
			for (int j = 0; j < ve.size(); j++) {
				String value = ve.elementAt(j);
				betNumStr.append("04#");
				betNumStr.append(Integer.valueOf(value));
				if (j < ve.size() - 1)
					betNumStr.append("%");
			}
		}
		return betNumStr.toString();
	}

	/**
	 * Turns a selection into the text form for playLotteryId and playMethodType; unknown ids give
	 * an empty string, while ids 2 and 5 to 9 start from null, so an unlisted play type there
	 * returns null. countBets feeds this output back into its counting for ids 12 to 23 and 28 to
	 * 40, so the '|', ',' and "e" markers in those branches must stay as they are.
	 */
	public static String formatBetNumbers(
			HashMap<Integer, Vector<String>> betNumbers, byte playLotteryId,
			byte playMethodType) {
		String betNumStr = "";
		switch (playLotteryId) {

		case 0: {
			StringBuffer result = new StringBuffer();
			// Positions are written from key 4 down to key 0, each as its entries sorted
			// numerically and joined by '^', with ',' after every position. A missing key is
			// written as "_", while a present but empty key is left out.
			if (playMethodType == 9 || playMethodType == 10
					|| playMethodType == 11) {
				for (int k = 5; k > 0; k--) {
					StringBuffer text = new StringBuffer();
					Vector<String> diwei = betNumbers.get(k - 1);
					if (diwei == null) {
						result.append("_");
						result.append(",");
					} else if (diwei.size() > 0) {
						ArrayList<Integer> al = new ArrayList<Integer>();
						for (int i = 0; i < diwei.size(); i++) {
							al.add(Integer.parseInt(diwei.elementAt(i)));
						}
						Collections.sort(al);
						for (int i = 0; i < al.size(); i++) {
							text.append(al.get(i));
							text.append("^");
						}
						// Drops the trailing '^' of the position.
						result.append(text.substring(0, text.length() - 1));
						result.append(",");
					}
				}
			} else if (playMethodType == 0) {
				// Entries are rewritten before parsing, "0" to "9", "1" to "0", "2" to "1" and "3"
				// to "2", and kept in their given order; no rewritten value matches a later test.
				// Example: ["0", "2"] becomes "9^1".
				for (int l = betNumbers.size(); l > 0; l--) {
					StringBuffer text = new StringBuffer();
					Vector<String> diwei = betNumbers.get(l - 1);
					if (diwei.size() > 0) {
						ArrayList<Integer> al = new ArrayList<Integer>();
						for (int i = 0; i < diwei.size(); i++) {
							String value = diwei.elementAt(i);
							if (value.equals("0"))
								value = "9";
							if (value.equals("1"))
								value = "0";
							if (value.equals("2"))
								value = "1";
							if (value.equals("3"))
								value = "2";
							al.add(Integer.parseInt(value));
						}
						for (int i = 0; i < al.size(); i++) {
							text.append(al.get(i));
							text.append("^");
						}
						result.append(text.substring(0, text.length() - 1));
						result.append(",");
					}
				}
			} else {
				// Every key from size - 1 down to 0, entries sorted and joined by '^'; empty
				// positions are skipped and the keys must run without gaps.
				for (int l = betNumbers.size(); l > 0; l--) {
					StringBuffer text = new StringBuffer();
					Vector<String> diwei = betNumbers.get(l - 1);
					if (diwei.size() > 0) {
						ArrayList<Integer> al = new ArrayList<Integer>();
						for (int i = 0; i < diwei.size(); i++) {
							al.add(Integer.parseInt(diwei.elementAt(i)));
						}
						Collections.sort(al);
						for (int i = 0; i < al.size(); i++) {
							text.append(al.get(i));
							text.append("^");
						}
						result.append(text.substring(0, text.length() - 1));
						result.append(",");
					}
				}
			}
			// Removes the last ','; if no position wrote anything the buffer is empty and
			// substring(0, -1) throws StringIndexOutOfBoundsException, so at least one position
			// must hold entries.
			betNumStr = result.substring(0, result.length() - 1);
		}
			break;
		case 1: {
			StringBuffer result = new StringBuffer();
			// Play types 101 and 102 write each key 0 entry as "01#0" plus the entry, joined by
			// '%'; 103 is the fixed text "01#00".
			if (playMethodType == 101 || playMethodType == 102) {
				Vector<String> ve = betNumbers.get(0);
				if (ve != null && ve.size() > 0) {
					for (int i = 0; i < ve.size(); i++) {
						String value = ve.elementAt(i);
						result.append("01#0").append(value);
						if (i != ve.size() - 1)
							result.append("%");
					}
				}
				betNumStr = result.toString();
			} else if (playMethodType == 103) {
				betNumStr = result.append("01#00").toString();
			} else {
				// Other play types join entries by ',' and positions by '|'; an empty or missing
				// position adds nothing, but its '|' still appears, so the position count survives
				// in the string.
				for (int j = 0; j < betNumbers.size(); j++) {
					Vector<String> eventBets = betNumbers.get(j);
					if (eventBets != null && eventBets.size() > 0) {
						for (int i = 0; i < eventBets.size(); i++) {
							result.append(eventBets.elementAt(i));
							if (i != eventBets.size() - 1) {
								result.append(",");
							}
						}
					}
					if (j != betNumbers.size() - 1) {
						result.append("|");
					}
				}
				betNumStr = result.toString();
				FileLogger.logDebug("ALG",
						"happyten betNumStr:" + result.toString());
			}
		}
			break;
		case 2:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			// Starts at null, so a play type without a case below returns null rather than an
			// empty string.
			betNumStr = null;
			switch (playLotteryId) {
			case 2:
				// Play types 0, 1 and 9 use joinSortedNumbers, 2 joinFirstDigits, 3 to 5
				// joinDigitsWithComma and 6 to 8 joinPrefixedNumbers.
				switch (playMethodType) {
				case 0:
				case 1:
					betNumStr = joinSortedNumbers(betNumbers);
					break;
				case 2:
					betNumStr = joinFirstDigits(betNumbers);
					break;
				case 3:
					betNumStr = joinDigitsWithComma(betNumbers);
					break;
				case 4:
				case 5:
					betNumStr = joinDigitsWithComma(betNumbers);
					break;
				case 6:
				case 7:
				case 8:
					betNumStr = joinPrefixedNumbers(betNumbers);
					break;
				case 9:
					betNumStr = joinSortedNumbers(betNumbers);
					break;
				default:
					break;
				}
				break;
			case 5:
			case 6:
				// Every position's entries concatenated, "e" for an empty one and '*' between
				// positions.
				betNumStr = joinBetNumbers(betNumbers, "*");
				break;
			case 7:
				switch (playMethodType) {
				case 0:
				case 1:
					// Play types 0 and 1 read only key 0 and join it with '_'; play type 2 writes
					// fixed and optional numbers in the form "01_02_,_03".
					betNumStr = joinVectorNumbers(betNumbers, "_");
					break;
				case 2:
					betNumStr = joinBetNumbersWithDivider(betNumbers, "_", ",",
							true);
					break;
				default:
					break;
				}
				break;
			case 8:
				betNumStr = joinVectorNumbers(betNumbers, "*");
				break;
			case 9:
				// Play types 0, 1, 2, 4, 7 and 10 write all positions with '*' between, 3, 6, 8
				// and 9 only key 0 joined by '*', 5 the repeated-first-entry form and 11 to 13 the
				// "04#" form.
				switch (playMethodType) {
				case 0:
				case 1:
				case 2:
				case 4:
				case 7:
				case 10:
					betNumStr = joinBetNumbers(betNumbers, "*");
					break;
				case 3:
				case 6:
				case 8:
				case 9:
					betNumStr = joinVectorNumbers(betNumbers, "*");
					break;
				case 5:
					betNumStr = joinSeparatedNumbers(betNumbers, playMethodType,
							"*");
					break;
				case 11:
				case 12:
				case 13:
					betNumStr = joinPrefixedNumbers(betNumbers);
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			break;
		case 3:
			switch (playMethodType) {
			case 2:
				// Play type 2 gives key 0, '@', key 1, '+', key 10 through joinPositionNumbers;
				// other play types give key 0 and key 10 joined by '+', with ',' inside each zone.
				betNumStr = joinPositionNumbers(betNumbers, ",", "@", "+");
				break;
			default:
				betNumStr = joinBetNumbersWithEmpty(betNumbers, ",", "+");
				break;
			}
			break;
		case 4:
			switch (playMethodType) {
			case 2:
				// Play type 2 writes the four dan-tuo zones separated by "_,_", "_:_" and "_,_";
				// other play types write key 0 and key 10 separated by "_:_", with '_' inside each
				// zone.
				betNumStr = joinPositionNumbers(betNumbers, "_", "_,_", "_:_");
				break;
			default:
				betNumStr = joinBetNumbersWithEmpty(betNumbers, "_", "_:_");
				break;
			}
			break;
		case 10: {
			// Entries of a position are joined by '|' and positions are run together with no
			// separator; an empty position writes "e" and a missing key throws on its size call.
			StringBuffer text = new StringBuffer();
			Vector<String> eventBets;
			for (int j = 0; j < betNumbers.size(); j++) {
				eventBets = betNumbers.get(j);
				if (eventBets.size() > 0) {
					for (int i = 0; i < eventBets.size(); i++) {
						text.append(eventBets.elementAt(i));
						if (i != eventBets.size() - 1) {
							text.append("|");
						}
					}
				} else {
					text.append("e");
				}
			}
			betNumStr = text.toString();
			FileLogger.logDebug("ALG", "KuaiLe8 betNumStr:" + text.toString());
		}
			break;
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23: {
			// Entries joined by ',', positions by '|', and "e" for a missing or empty position;
			// countBets splits this string at '|' and ',' to count.
			StringBuffer text = new StringBuffer();
			Vector<String> eventBets;
			for (int j = 0; j < betNumbers.size(); j++) {
				eventBets = betNumbers.get(j);
				if (eventBets != null && eventBets.size() > 0) {
					for (int i = 0; i < eventBets.size(); i++) {
						text.append(eventBets.elementAt(i));
						if (i != eventBets.size() - 1) {
							text.append(",");
						}
					}
				} else {
					text.append("e");
				}
				if (j != betNumbers.size() - 1) {
					text.append("|");
				}
			}
			betNumStr = text.toString();
			FileLogger.logDebug("ALG", "11xuan5 betNumStr:" + text.toString());
		}
			break;
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
		case 36:
		case 37:
		case 38:
		case 39:
		case 40: {
			// Same layout as ids 12 to 23 except that a missing key throws instead of writing "e";
			// countDirectBets treats an "e" part as a selection with no bet.
			StringBuffer text = new StringBuffer();
			Vector<String> eventBets;
			for (int j = 0; j < betNumbers.size(); j++) {
				eventBets = betNumbers.get(j);
				if (eventBets.size() > 0) {
					for (int i = 0; i < eventBets.size(); i++) {
						text.append(eventBets.elementAt(i));
						if (i != eventBets.size() - 1) {
							text.append(",");
						}
					}
				} else {
					text.append("e");
				}
				if (j != betNumbers.size() - 1) {
					text.append("|");
				}
			}
			betNumStr = text.toString();
			FileLogger.logDebug("ALG", "PK10 betNumStr:" + text.toString());
			break;
		}
		case 44: {
			StringBuffer text = new StringBuffer();
			Vector<String> eventBets;
			for (int j = 0; j < betNumbers.size(); j++) {
				eventBets = betNumbers.get(j);
				if (eventBets != null && eventBets.size() > 0) {
					for (int i = 0; i < eventBets.size(); i++) {
						String value = eventBets.elementAt(i);
						// Play types 3 and 4 double every key 0 entry, "2" becoming "22"; play
						// type 1 turns each entry v into "01#v,v,v" and joins entries with '%'
						// instead of ','. Positions are joined by '|'.
						if ((playMethodType == 4 || playMethodType == 3)
								&& j == 0) {
							value = value + value;
						}
						if (playMethodType == 1) {
							value = "01#" + value + "," + value + ","
									+ value;
						}
						text.append(value);
						if (playMethodType == 1) {
							if (i != eventBets.size() - 1) {
								text.append("%");
							}
						} else {
							if (i != eventBets.size() - 1) {
								text.append(",");
							}
						}
					}
				}
				if (j != betNumbers.size() - 1) {
					text.append("|");
				}
			}
			betNumStr = text.toString();
			FileLogger.logDebug("ALG", "kuai3 betNumStr:" + text.toString());
		}
			break;
		case 45: {
			StringBuffer text = new StringBuffer();
			Vector<String> eventBets;
			for (int j = 0; j < betNumbers.size(); j++) {
				eventBets = betNumbers.get(j);
				// Concatenates every entry of every position with no separator.
				if (eventBets != null && eventBets.size() > 0) {
					for (int i = 0; i < eventBets.size(); i++) {
						text.append(eventBets.elementAt(i));
					}
				}
			}
			betNumStr = text.toString();
			FileLogger.logDebug("ALG", "happypocker betNumStr:" + text.toString());
		}
			break;
		case 46: {
			StringBuffer result = new StringBuffer();
			// Same three layouts as id 0, including the digit rewrite for play type 0 and the need
			// for at least one non-empty position.
			if (playMethodType == 9 || playMethodType == 10
					|| playMethodType == 11) {
				for (int k = 5; k > 0; k--) {
					StringBuffer text = new StringBuffer();
					Vector<String> diwei = betNumbers.get(k - 1);
					if (diwei == null) {
						result.append("_");
						result.append(",");
					} else if (diwei.size() > 0) {
						ArrayList<Integer> al = new ArrayList<Integer>();
						for (int i = 0; i < diwei.size(); i++) {
							al.add(Integer.parseInt(diwei.elementAt(i)));
						}
						Collections.sort(al);
						for (int i = 0; i < al.size(); i++) {
							text.append(al.get(i));
							text.append("^");
						}
						result.append(text.substring(0, text.length() - 1));
						result.append(",");
					}
				}
			} else if (playMethodType == 0) {
				for (int l = betNumbers.size(); l > 0; l--) {
					StringBuffer text = new StringBuffer();
					Vector<String> diwei = betNumbers.get(l - 1);
					if (diwei.size() > 0) {
						ArrayList<Integer> al = new ArrayList<Integer>();
						for (int i = 0; i < diwei.size(); i++) {
							String value = diwei.elementAt(i);
							if (value.equals("0"))
								value = "9";
							if (value.equals("1"))
								value = "0";
							if (value.equals("2"))
								value = "1";
							if (value.equals("3"))
								value = "2";
							al.add(Integer.parseInt(value));
						}
						for (int i = 0; i < al.size(); i++) {
							text.append(al.get(i));
							text.append("^");
						}
						result.append(text.substring(0, text.length() - 1));
						result.append(",");
					}
				}
			} else {
				for (int l = betNumbers.size(); l > 0; l--) {
					StringBuffer text = new StringBuffer();
					Vector<String> diwei = betNumbers.get(l - 1);
					if (diwei.size() > 0) {
						ArrayList<Integer> al = new ArrayList<Integer>();
						for (int i = 0; i < diwei.size(); i++) {
							al.add(Integer.parseInt(diwei.elementAt(i)));
						}
						Collections.sort(al);
						for (int i = 0; i < al.size(); i++) {
							text.append(al.get(i));
							text.append("^");
						}
						result.append(text.substring(0, text.length() - 1));
						result.append(",");
					}
				}
			}
			betNumStr = result.substring(0, result.length() - 1);
		}
			break;
		default:
			break;
		}
		return betNumStr;
	}

	/**
	 * Joins only key 0's entries with sep; other keys are ignored and an empty key 0 gives an
	 * empty string.
	 */
	private static String joinVectorNumbers(
			HashMap<Integer, Vector<String>> betNumbers, String sep) {
		StringBuffer betNumStr = new StringBuffer();
		Vector ve = betNumbers.get(0);
		int size = ve.size();
		if (ve.size() > 0) {
			FileLogger.logDebug("ALG", "ve.size==" + ve.size());
			for (int j = 0; j < size; j++) {
				betNumStr.append((String) ve.elementAt(j));
				if (j != size - 1)
					betNumStr.append(sep);
			}
		}
		FileLogger.logDebug("TouZhu", "betNumStr:" + betNumStr.toString());
		return betNumStr.toString();
	}

	/**
	 * Red like buildColoredNumbersHtml, but writes "个" after every value, the last included,
	 * before its spacing.
	 */
	private static StringBuilder buildGeHtml(Vector<String> redvalues) {
		String htmlColor = "red";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "个&nbsp;";
		int i = 0;
		String tabb = "个</font>&nbsp;&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>");
		for (i = 0; i < redvalues.size(); i++) {
			if (i != redvalues.size() - 1) {
				resultBuilder.append(redvalues.get(i)).append(tab);
			} else {
				resultBuilder.append(redvalues.get(i)).append(tabb);
			}
		}
		return resultBuilder;
	}

	/**
	 * Wraps the values in '[' and ']' inside one font tag; the dan-tuo layouts use it for the
	 * fixed numbers.
	 */
	private static StringBuilder buildBracketHtml(Vector<String> redvalues,
			int flag) {
		// flag 1: red, otherwise blue
		String htmlColor = flag == 1 ? "red" : "#197ae4";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "&nbsp;";
		int i = 0;
		String tabb = "]</font>&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>[");
		for (i = 0; i < redvalues.size(); i++) {
			if (i != redvalues.size() - 1) {
				resultBuilder.append(redvalues.get(i)).append(tab);
			} else {
				resultBuilder.append(redvalues.get(i)).append(tabb);
			}
		}
		return resultBuilder;
	}

	/**
	 * Red values one space apart, then a closed tag and a red '|' that separates this position
	 * from the next.
	 */
	private static StringBuilder buildSeparatedHtml(Vector<String> redvalues) {
		String htmlColor = "red";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "&nbsp;";
		int i = 0;
		String tabb = "</font>&nbsp;<font color='red'>|</font>&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>");
		for (i = 0; i < redvalues.size(); i++) {
			if (i != redvalues.size() - 1) {
				resultBuilder.append(redvalues.get(i)).append(tab);
			} else {
				resultBuilder.append(redvalues.get(i)).append(tabb);
			}
		}
		return resultBuilder;
	}

	/**
	 * Shows "0" to "3" as the labels "大", "小", "单" and "双"; any other entry repeats the previous
	 * label, or writes nothing when it comes first. Ends with a red '|' separator.
	 */
	private static StringBuilder buildBigSmallHtml(Vector<String> redvalues) {
		String htmlColor = "red";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "&nbsp;";
		int i = 0;
		String tabb = "</font>&nbsp;<font color='red'>|</font>&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>");
		String value = "";
		for (i = 0; i < redvalues.size(); i++) {
			if (redvalues.get(i).equals("0"))
				value = "大";
			else if (redvalues.get(i).equals("1"))
				value = "小";
			else if (redvalues.get(i).equals("2"))
				value = "单";
			else if (redvalues.get(i).equals("3"))
				value = "双";
			if (i != redvalues.size() - 1) {
				resultBuilder.append(value).append(tab);
			} else {
				resultBuilder.append(value).append(tabb);
			}
		}
		return resultBuilder;
	}

	/**
	 * Same label mapping as buildBigSmallHtml; only the text written after the last label differs.
	 */
	private static StringBuilder buildOddEvenHtml(Vector<String> redvalues) {
		String htmlColor = "red";
		StringBuilder resultBuilder = new StringBuilder();
		String tab = "&nbsp;";
		int i = 0;
		String tabb = "</font>&nbsp;<&nbsp;";
		resultBuilder.append("<font color='" + htmlColor + "'>");
		String value = "";
		for (i = 0; i < redvalues.size(); i++) {
			if (redvalues.get(i).equals("0"))
				value = "大";
			else if (redvalues.get(i).equals("1"))
				value = "小";
			else if (redvalues.get(i).equals("2"))
				value = "单";
			else if (redvalues.get(i).equals("3"))
				value = "双";
			if (i != redvalues.size() - 1) {
				resultBuilder.append(value).append(tab);
			} else {
				resultBuilder.append(value).append(tabb);
			}
		}
		return resultBuilder;
	}

	/**
	 * Builds the bet html by lottery and play type.
	 */
	public static String buildBetHtmlByType(
			HashMap<Integer, Vector<String>> betNumbers, byte playLotteryId,
			byte playMethodType) {
		// Takes the layout of the first matching branch. The branches that test only
		// playMethodType (12 to 23) come before those for ids 5, 6, 7, 1, 44 and 45, so any id
		// that reaches them with such a play type gets that layout. Unmatched combinations give an
		// empty string.
		StringBuilder betBuilder = new StringBuilder();
		// Four dan-tuo zones: red bracketed key 0 then key 1, blue bracketed key 10 then key 11.
		if (playLotteryId == 4 && playMethodType == 2) {
			Vector<String> betRedDanNumbers = betNumbers.get(0);
			Vector<String> betRedTuoNumbers = betNumbers.get(1);
			Vector<String> betBlueDanNumbers = betNumbers.get(10);
			Vector<String> betBlueTuoNumbers = betNumbers.get(11);
			betBuilder.append(buildBracketHtml(betRedDanNumbers, 1));
			betBuilder.append(buildColoredNumbersHtml(betRedTuoNumbers, 1));
			betBuilder.append(buildBracketHtml(betBlueDanNumbers, 2));
			betBuilder.append(buildColoredNumbersHtml(betBlueTuoNumbers, 2));
		} else if (playLotteryId == 4 && playMethodType == 1) {
			Vector<String> betRedDanNumbers = betNumbers.get(0);
			Vector<String> betBlueDanNumbers = betNumbers.get(10);
			betBuilder.append(buildColoredNumbersHtml(betRedDanNumbers, 1));
			betBuilder.append(buildColoredNumbersHtml(betBlueDanNumbers, 2));
		} else if (playLotteryId == 3 && playMethodType == 1) {
			Vector<String> betRedDanNumbers = betNumbers.get(0);
			Vector<String> betBlueDanNumbers = betNumbers.get(10);
			betBuilder.append(buildColoredNumbersHtml(betRedDanNumbers, 1));
			betBuilder.append(buildColoredNumbersHtml(betBlueDanNumbers, 2));
		} else if (playLotteryId == 3 && playMethodType == 2) {
			Vector<String> betRedDanNumbers = betNumbers.get(0);
			Vector<String> betRedTuoNumbers = betNumbers.get(1);
			Vector<String> betBlueTuoNumbers = betNumbers.get(10);
			betBuilder.append(buildBracketHtml(betRedDanNumbers, 1));
			betBuilder.append(buildColoredNumbersHtml(betRedTuoNumbers, 1));
			betBuilder.append(buildColoredNumbersHtml(betBlueTuoNumbers, 2));
		} else if (playLotteryId == 9
				&& (playMethodType == 9 || playMethodType == 6)) {

			betBuilder
					.append(buildColoredNumbersHtml(betNumbers.get(0), 1));

		} else if (playLotteryId == 9
				&& (playMethodType == 12 || playMethodType == 13 || playMethodType == 11)) {
			Vector<String> bet0 = betNumbers.get(0);
			// buildRedNumbersHtml pads values whose number is below 10 with a leading zero.
			betBuilder.append(buildRedNumbersHtml(bet0));

		} else if (playLotteryId == 9
				&& (playMethodType == 1 || playMethodType == 2)) {
			// Three positions with a red '|' between them.
			Vector<String> bet0 = betNumbers.get(0);
			Vector<String> bet1 = betNumbers.get(1);
			Vector<String> bet2 = betNumbers.get(2);
			betBuilder.append(buildColoredNumbersHtml(bet0, 1));
			betBuilder.append("<font color='red'>|</font>&nbsp;");
			betBuilder.append(buildColoredNumbersHtml(bet1, 1));
			betBuilder.append("<font color='red'>|</font>&nbsp;");
			betBuilder.append(buildColoredNumbersHtml(bet2, 1));

		} else if (playLotteryId == 2
				&& (playMethodType == 5 || playMethodType == 3 || playMethodType == 2)) {
			Vector<String> bet0 = betNumbers.get(0);

			betBuilder.append(buildColoredNumbersHtml(bet0, 1));

		} else if (playLotteryId == 2
				&& (playMethodType == 6 || playMethodType == 7 || playMethodType == 8)) {
			Vector<String> bet0 = betNumbers.get(0);

			betBuilder.append(buildRedNumbersHtml(bet0));

		} else if (playLotteryId == 2 && playMethodType == 1) {
			Vector<String> bet0 = betNumbers.get(0);
			Vector<String> bet1 = betNumbers.get(1);
			Vector<String> bet2 = betNumbers.get(2);
			betBuilder.append(buildColoredNumbersHtml(bet0, 1));
			betBuilder.append("<font color='red'>|</font>&nbsp;");
			betBuilder.append(buildColoredNumbersHtml(bet1, 1));
			betBuilder.append("<font color='red'>|</font>&nbsp;");
			betBuilder.append(buildColoredNumbersHtml(bet2, 1));

		} else if (playLotteryId == 2 && playMethodType == 9) {

			Vector<String> bet0 = betNumbers.get(0);
			Vector<String> bet1 = betNumbers.get(1);
			betBuilder.append(buildBracketHtml(bet0, 1));

			betBuilder.append(buildColoredNumbersHtml(bet1, 1));

		} else if (playLotteryId == 8) {

			betBuilder.append(buildColoredNumbersHtml(betNumbers.get(0), 1));

		} else if (playMethodType == 17 || playMethodType == 18
				|| playMethodType == 19 || playMethodType == 20
				|| playMethodType == 21 || playMethodType == 22
				|| playMethodType == 23 || playMethodType == 12
				|| playMethodType == 14 || playMethodType == 16) {

			betBuilder.append(buildColoredNumbersHtml(betNumbers.get(0), 1));

		} else if (playMethodType == 13) {
			Vector<String> bet0 = betNumbers.get(0);
			Vector<String> bet1 = betNumbers.get(1);
			betBuilder.append(buildSeparatedHtml(bet0));
			betBuilder.append(buildColoredNumbersHtml(bet1, 1));
		} else if (playMethodType == 15) {
			Vector<String> bet0 = betNumbers.get(0);
			Vector<String> bet1 = betNumbers.get(1);
			Vector<String> bet2 = betNumbers.get(2);
			betBuilder.append(buildSeparatedHtml(bet0));
			betBuilder.append(buildSeparatedHtml(bet1));
			betBuilder.append(buildColoredNumbersHtml(bet2, 1));

		} else if (playLotteryId == 5 || playLotteryId == 6) {
			for (int i = 0; i < betNumbers.size(); i++) {
				betBuilder.append(buildColoredNumbersHtml(betNumbers.get(i), 1));
				if (i != betNumbers.size() - 1)
					betBuilder.append("<font color='red'>|</font>&nbsp;");
			}
		} else if (playLotteryId == 7 && playMethodType == 1) {
			betBuilder.append(buildColoredNumbersHtml(betNumbers.get(0), 1));
		} else if (playLotteryId == 7 && playMethodType == 2) {
			Vector<String> bet0 = betNumbers.get(0);
			Vector<String> bet1 = betNumbers.get(1);
			betBuilder.append(buildBracketHtml(bet0, 1));
			betBuilder.append(buildColoredNumbersHtml(bet1, 1));
		} else if (playLotteryId == 1) {
			if (playMethodType == 101 || playMethodType == 102) {
				betBuilder.append(buildGeHtml(betNumbers.get(0)));
			} else if (playMethodType == 103) {
				// Play type 103 shows a single fixed label and no numbers.
				betBuilder.append("<font color='red'>全<font>");
			} else if (playMethodType == 10 || playMethodType == 121
					|| playMethodType == 122 || playMethodType == 123
					|| playMethodType == 124 || playMethodType == 125) {
				betBuilder.append(buildBracketHtml(betNumbers.get(0), 1));
				betBuilder.append(buildColoredNumbersHtml(betNumbers.get(1), 1));
			} else {
				for (int i = 0; i < betNumbers.size(); i++) {
					betBuilder.append(buildColoredNumbersHtml(betNumbers.get(i), 1));
					if (i != betNumbers.size() - 1)
						betBuilder.append("<font color='red'>|</font>&nbsp;");
				}
			}
		} else if (playLotteryId == 44) {
			// Play type 0 sends each position through buildRedNumbersHtml, with no separator
			// between positions.
			if (playMethodType == 0) {
				for (int i = 0; i < betNumbers.size(); i++) {
					betBuilder.append(buildRedNumbersHtml(betNumbers.get(i)));
				}
			} else if (playMethodType == 2) {
				betBuilder.append("<font color='red'>");
				betBuilder.append("三同号通选</font>");
			} else if (playMethodType == 7) {
				betBuilder.append("<font color='red'>");
				betBuilder.append("三连号通选</font>");
			} else if (playMethodType == 8 || playMethodType == 9) {
				betBuilder.append(buildBracketHtml(betNumbers.get(0), 1));
				betBuilder.append(buildColoredNumbersHtml(betNumbers.get(1), 1));
			} else {
				for (int i = 0; i < betNumbers.size(); i++) {
					// Play type 1 shows each value three times over, "4" as "444"; play types 3
					// and 4 show key 0 values doubled; other play types show values as given. A
					// red '|' separates positions.
					if (playMethodType == 1) {
						betBuilder.append("<font color='red'>");
						Vector<String> numbers = betNumbers.get(i);
						for (int k = 0; k < numbers.size(); k++) {
							String value = numbers.get(k);
							String tripled = value + value + value;
							if (k != numbers.size() - 1) {
								betBuilder.append(tripled).append("&nbsp;");
							} else
								betBuilder.append(tripled)
										.append("</font>&nbsp;&nbsp;");
						}
					} else if (playMethodType != 3 && playMethodType != 4) {
						betBuilder.append(buildColoredNumbersHtml(betNumbers.get(i), 1));
					} else if (i != 0) {
						betBuilder.append(buildColoredNumbersHtml(betNumbers.get(i), 1));
					} else {
						betBuilder.append("<font color='red'>");
						Vector<String> numbers = betNumbers.get(i);
						for (int k = 0; k < numbers.size(); k++) {
							String value = numbers.get(k);
							String doubled = value + value;
							if (k != numbers.size() - 1) {
								betBuilder.append(doubled).append("&nbsp;");
							} else
								betBuilder.append(doubled)
										.append("</font>&nbsp;&nbsp;");
						}
					}
					if (i != betNumbers.size() - 1) {
						betBuilder.append("<font color='red'>|</font>&nbsp;");
					}
				}
			}
		} else if (playLotteryId == 45) {
			// Each case loops once per map entry but reads only key 0, so a one-key map renders
			// once. Play types 0 and 1 map "01" to "04" and "00" to fixed labels.
			switch (playMethodType) {
			case 0:
			case 1: {
				betBuilder.append("<font color='red'>");
				for (int j = 0; j < betNumbers.size(); j++) {
					for (String diwei : betNumbers.get(0)) {
						if (diwei.equals("01"))
							betBuilder.append("黑桃");
						else if (diwei.equals("02"))
							betBuilder.append("红桃");
						else if (diwei.equals("03"))
							betBuilder.append("梅花");
						else if (diwei.equals("04"))
							betBuilder.append("方块");
						else if (diwei.equals("00"))
							betBuilder.append("包选");
					}
				}
				betBuilder.append("</font>");
			}
				break;
			case 2: {
				betBuilder.append("<font color='red'>");
				for (int j = 0; j < betNumbers.size(); j++) {
					for (String diwei : betNumbers.get(0)) {
						if (!diwei.equals("00")) {
							// For play type 2, each entry n other than "00" shows cardName(n),
							// cardName(n + 1) and cardName(n + 2), with "A" when the third is
							// empty; deleteCharAt then drops the trailing space of the pass.
							String tag1 = LotteryUtil.cardName(Integer
									.parseInt(diwei));
							String tag2 = LotteryUtil.cardName(Integer
									.parseInt(diwei) + 1);
							String tag3 = LotteryUtil.cardName(Integer
									.parseInt(diwei) + 2);
							if (tag3.equals(""))
								tag3 = "A";
							betBuilder.append(tag1).append(tag2).append(tag3)
									.append(" ");
						} else {
							betBuilder.append(
									LotteryUtil.cardName(Integer.parseInt(diwei)))
									.append(" ");
						}
					}
					betBuilder.deleteCharAt(betBuilder.length() - 1);
				}
				betBuilder.append("</font>");
			}
				break;
			case 3: {
				betBuilder.append("<font color='red'>");
				for (int j = 0; j < betNumbers.size(); j++) {
					for (String diwei : betNumbers.get(0)) {
						if (!diwei.equals("00")) {
							// Play type 3 shows cardName three times and play type 4 twice; "00"
							// parses to 0 and shows cardName(0) once.
							String dup = LotteryUtil.cardName(Integer
									.parseInt(diwei));
							betBuilder.append(dup).append(dup).append(dup)
									.append(" ");
						} else {
							betBuilder.append(
									LotteryUtil.cardName(Integer.parseInt(diwei)))
									.append(" ");
						}
					}
					betBuilder.deleteCharAt(betBuilder.length() - 1);
				}
				betBuilder.append("</font>");
			}
				break;
			case 4: {
				betBuilder.append("<font color='red'>");
				for (int j = 0; j < betNumbers.size(); j++) {
					for (String diwei : betNumbers.get(0)) {
						if (!diwei.equals("00")) {
							String dup = LotteryUtil.cardName(Integer
									.parseInt(diwei));
							betBuilder.append(dup).append(dup).append(" ");
						} else {
							betBuilder.append(
									LotteryUtil.cardName(Integer.parseInt(diwei)))
									.append(" ");
						}
					}
					betBuilder.deleteCharAt(betBuilder.length() - 1);
				}
				betBuilder.append("</font>");
			}
				break;
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10: {
				betBuilder.append("<font color='red'>");
				for (int j = 0; j < betNumbers.size(); j++) {
					for (String diwei : betNumbers.get(0)) {
						betBuilder.append(
								LotteryUtil.cardName(Integer.parseInt(diwei)))
								.append(" ");
					}
				}
				betBuilder.append("</font>");
			}
				break;
			default:
				break;
			}
		}

		return betBuilder.toString();
	}

	/**
	 * Counterpart of generateNumbersByTypeD that reads playType and playSubType, set by
	 * createTicket's "006" branch. It draws playSubType values within playType, the draw method
	 * chosen by play type, plus playSubType position keys out of 5; a failed draw leaves the
	 * arrays null and the sort below throws NullPointerException.
	 */
	private static HashMap<Integer, Vector<String>> generateLotteryNumbers(
			byte playMethodType) {
		int[] il_reds = null;
		int[] il_blues = null;
		try {
			if (playMethodType == 0) {
				il_reds = RandomNumbers.randomUniqueIndices(playSubType,
						playType);
			} else if (playMethodType == 3) {
				il_reds = RandomNumbers.randomUniqueNumbers(playSubType,
						playType);
			} else {
				il_reds = RandomNumbers.randomNumbers(playSubType, playType);
			}
			il_blues = RandomNumbers.randomUniqueIndices(playSubType, 5);
		} catch (RandomException e) {
			e.printStackTrace();
		}
		Arrays.sort(il_reds);
		Arrays.sort(il_blues);

		HashMap<Integer, Vector<String>> betNumbers = new HashMap<Integer, Vector<String>>();

		if (playMethodType == 9 || playMethodType == 10 || playMethodType == 11) {

			// Only the drawn keys exist; the i-th smallest key gets the i-th smallest value.
			for (int i = 0; i < il_blues.length; i++) {
				betNumbers.put(il_blues[i], new Vector<String>());
				betNumbers.get(il_blues[i]).add(StringUtils.formatDigit(il_reds[i]));
			}
		} else {
			// All five keys exist and values fill them from key 0 upward.
			betNumbers.put(0, new Vector<String>());
			betNumbers.put(1, new Vector<String>());
			betNumbers.put(2, new Vector<String>());
			betNumbers.put(3, new Vector<String>());
			betNumbers.put(4, new Vector<String>());
			for (int i = 0; i < il_reds.length; i++) {
				betNumbers.get(i).add(StringUtils.formatDigit(il_reds[i]));
			}
		}

		return betNumbers;
	}

	/**
	 * Id 2 uses the first switch and every other id the second; in both, play types without a case
	 * count as 1 bet.
	 */
	private static int countPositionsByType(
			HashMap<Integer, Vector<String>> numbers, byte playLotteryId,
			byte playMethodType) {
		int betCount = 0;
		if (playLotteryId == 2) {
			switch (playMethodType) {
			case 0:
			case 1:
				betCount = 1;
				// Product of position sizes over keys 0 to size - 1, since C(size, 1) is the size.
				for (int i = 0; i < numbers.size(); i++) {
					Vector ve = numbers.get(i);
					FileLogger.logDebug("ALG", "ve.size==" + ve.size());
					betCount = combinationCount(ve.size(), 1) * betCount;
				}
				break;
			case 2:
				// Exactly three entries at key 0 count as one bet; any other count gives 0.
				if (numbers.get(0).size() == 3) {
					betCount = 1;
				}
				break;
			case 3:
				// C(n, 2) * 2: 4 numbers give 12.
				betCount = combinationCount(numbers.get(0).size(), 2) * 2;
				break;
			case 4:
			case 5: {
				Vector ve = numbers.get(0);
				FileLogger.logDebug("ALG", "ve.size==" + ve.size());
				// C(n, 3): 5 numbers give 10.
				betCount = combinationCount(ve.size(), 3);
				break;
			}
			case 6: {
				Vector<String> ve = numbers.get(0);
				betCount = 0;
				for (int i = 0; i < ve.size(); i++) {
					// Adds sumWeight of every chosen value: values 0 and 1 give 1 + 3 = 4.
					betCount = sumWeight(Integer.valueOf(ve.get(i))) + betCount;
				}
				break;
			}
			case 7: {
				Vector<String> ve = numbers.get(0);
				betCount = 0;
				for (int i = 0; i < ve.size(); i++) {
					betCount += spanWeight(Integer.valueOf(ve.get(i)));
				}
				break;
			}
			case 8: {
				Vector<String> ve = numbers.get(0);
				betCount = 0;
				for (int i = 0; i < ve.size(); i++) {
					betCount += sumGroupWeight(Integer.valueOf(ve.get(i)));
				}
				break;
			}
			case 9:
				// countDanBets with 2 places and the 2! factor, doubled again: 1 fixed and 3
				// optional give C(3, 1) * 2 * 2 = 12.
				betCount = countDanBets(numbers, 2, true) * 2;
				break;
			case 10:
				// 3 places with the 3! factor: 1 fixed and 4 optional give C(4, 2) * 6 = 36.
				betCount = countDanBets(numbers, 3, true);
				break;
			default:
				betCount = 1;
				break;
			}
		} else {
			switch (playMethodType) {
			case 0:
			case 1:
			case 2:
				betCount = 1;
				for (int i = 0; i < numbers.size(); i++) {
					Vector ve = numbers.get(i);
					FileLogger.logDebug("ALG", "ve.size==" + ve.size());
					betCount = combinationCount(ve.size(), 1) * betCount;
				}
				break;
			case 3: {
				int size = numbers.get(0).size();
				// Ordered picks of 3 as size! / (size - 3)!: 4 numbers give 24 / 1 = 24; fewer
				// than 3 give 0.
				if (size >= 3) {
					int all = factorial(size);
					size -= 3;
					betCount = all / factorial(size);
				}
				break;
			}
			case 5:
				// Only a map with exactly two positions counts, as the product of their sizes.
				if (numbers.size() == 2) {
					betCount = combinationCount(numbers.get(0).size(), 1)
							* combinationCount(numbers.get(1).size(), 1);
				}
				break;
			case 6:
				betCount = combinationCount(numbers.get(0).size(), 2) * 2;
				break;
			case 7:
				// countDanBets without the factorial: C(optional, 2 - fixed).
				betCount = countDanBets(numbers, 2, false);
				break;
			case 8:
				betCount = combinationCount(numbers.get(0).size(), 3);
				break;
			case 9: {
				Vector<String> ve = numbers.get(0);
				// Exactly three numbers give 0, any other count C(n, 3), which is 0 below three; 4
				// numbers give 4.
				if (ve.size() != 3) {
					betCount = combinationCount(ve.size(), 3);
				}
				break;
			}
			case 10:
				betCount = countDanBets(numbers, 3, false);
				break;
			case 11: {
				Vector<String> ve = numbers.get(0);
				betCount = 0;
				// Play types 11, 12 and 13 sum sumWeight, spanWeight and sumGroupWeight over the
				// chosen values, as play types 6, 7 and 8 do for id 2.
				for (int i = 0; i < ve.size(); i++) {
					betCount = sumWeight(Integer.valueOf(ve.get(i))) + betCount;
				}
				break;
			}
			case 12: {
				Vector<String> ve = numbers.get(0);
				betCount = 0;
				for (int i = 0; i < ve.size(); i++) {
					betCount += spanWeight(Integer.valueOf(ve.get(i)));
				}
				break;
			}
			case 13: {
				Vector<String> ve = numbers.get(0);
				betCount = 0;
				for (int i = 0; i < ve.size(); i++) {
					betCount += sumGroupWeight(Integer.valueOf(ve.get(i)));
				}
				break;
			}
			default:
				betCount = 1;
				break;
			}
		}
		return betCount;
	}
}
