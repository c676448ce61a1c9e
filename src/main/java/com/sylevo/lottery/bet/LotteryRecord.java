/*
 * Mutable value holder: the constructor stores the three texts as given, and the public fields
 * allow later changes.
 */
package com.sylevo.lottery.bet;

/** One draw of the recent draw list: issue, drawn numbers and draw time. */
public final class LotteryRecord {
	public String issue;
	public String numbers;
	public String time;

	public LotteryRecord(String issue, String numbers, String time) {
		this.issue = issue;
		this.numbers = numbers;
		this.time = time;
	}
}
