/*
 * Produces arrays of random numbers: two methods delegate to RandomNumbers, and randomDigits draws
 * directly from java.util.Random.
 */
package com.zentarex.common;

import com.zentarex.util.RandomException;
import com.zentarex.util.RandomNumbers;

import java.util.Random;

/**
 * 机选号码：交给 RandomNumbers 生成。
 */
public final class RandomUtil {

	/** count 个 1..range 的号码，可重复 */
	public static int[] randomNumbers(int count, int range) throws RandomException {
		return RandomNumbers.randomNumbers(count, range);
	}

	/** count 个 0..range-1 的号码，互不相同 */
	public static int[] randomDistinctNumbers(int count, int range) throws RandomException {
		return RandomNumbers.randomUniqueIndices(count, range);
	}

	/** count 个 0..range-1 的号码，可重复 */
	public static int[] randomDigits(int count, int range) throws RandomException {
		// range must be positive, because nextInt rejects zero and below; a negative count fails
		// when the array is created, and a count of zero gives an empty array.
		if (range <= 0) {
			throw new RandomException("随机数取值范围不可以小于生成随机数个数");
		}
		int[] nums = new int[count];
		Random r = new Random();
		for (int i = 0; i < count; i++) {
			nums[i] = r.nextInt(range);
		}
		return nums;
	}
}
