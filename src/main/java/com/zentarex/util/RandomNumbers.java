/*
 * Static helpers that fill int arrays with pseudo-random values, either allowing repeats or
 * keeping them distinct by scanning the entries already placed. Each generator marks empty slots
 * with a sentinel: -1, or the default 0 where values start at 1. It keeps drawing until the last
 * slot holds a real value, and throws RandomException when the range is judged too small for
 * count.
 */
package com.zentarex.util;

import java.util.Random;

public final class RandomNumbers {
	// Checks whether num occurs among the first destSize entries of dest.
	private static boolean contains(int num, int[] dest, int destSize) {
		// Only the prefix [0, destSize) is scanned, so unfilled sentinel slots never match, and a
		// destSize of 0 always returns false.
		boolean result = false;
		for (int i = 0; i < destSize; i++) {
			if (num == dest[i]) {
				result = true;
				break;
			}
		}
		return result;
	}

	// Digits 0-9, repeats allowed.
	public static int[] randomDigits(int count) throws RandomException {
		int[] nums = new int[count];
		for (int i = 0; i < nums.length; i++) {
			nums[i] = -1;
		}
		Random r = new Random();
		if (10 < count) {
			throw new RandomException("随机数取值范围不可以小于生成随机数个数");
		}
		boolean b = true;
		int numIndex = 0;
		// Each pass fills the next slot until the last slot no longer holds -1, and one more draw
		// then ends the loop. For count 3, passes one to three fill slots 0 to 2, and the fourth
		// pass sees nums[2] set and stops.
		while (b) {
			int temp = r.nextInt(10);
			if (nums[nums.length - 1] == -1) {
				nums[numIndex++] = temp;
			} else {
				b = false;
			}
		}
		return nums;
	}

	// Distinct numbers in 1..maxRandom.
	public static int[] randomUniqueNumbers(int count, int maxRandom)
			throws RandomException {
		int numArray[] = new int[count];
		if (maxRandom < count) {
			throw new RandomException("随机数取值范围不可以小于生成随机数个数");
		}
		boolean b = true;
		int index = 0;
		while (b) {
			int k = new Random().nextInt(maxRandom) + 1;
			if (numArray[numArray.length - 1] == 0) {
				// A duplicate is dropped and drawn again, so with count equal to maxRandom the
				// final slots can take many draws.
				if (!contains(k, numArray, index)) {
					numArray[index++] = k;
				}
			} else {
				b = false;
			}
		}
		return numArray;
	}

	// Distinct numbers in 0..maxRandom-1, skipping the given values.
	public static int[] randomExcluding(int count, int maxRandom,
			int... excludes) throws RandomException {
		int numArray[] = new int[count];
		for (int i = 0; i < numArray.length; i++) {
			numArray[i] = -1;
		}
		int excluded = 0;
		// Only distinct in-range exclusions are counted. For maxRandom 5 and excludes {1, 1, 7},
		// the second 1 already appears earlier in excludes and 7 is out of range, so excluded is 1
		// and up to 4 numbers may be requested.
		for (int i = 0; i < excludes.length; i++) {
			if (excludes[i] >= 0 && excludes[i] < maxRandom
					&& !contains(excludes[i], excludes, i)) {
				excluded++;
			}
		}
		if (maxRandom - excluded < count) {
			throw new RandomException("随机数取值范围不可以小于生成随机数个数");
		}
		boolean b = true;
		int index = 0;
		while (b) {
			int k = new Random().nextInt(maxRandom);
			if (numArray[numArray.length - 1] == -1) {
				if (!contains(k, numArray, index)) {
					boolean below = false;
					for (int s : excludes) {
						if (k == s) {
							below = true;
							break;
						}
					}
					if (!below) {
						numArray[index++] = k;
					}
				}
			} else {
				b = false;
			}
		}
		return numArray;
	}

	// Distinct numbers in 0..maxRandom-1.
	public static int[] randomUniqueIndices(int count, int maxRandom)
			throws RandomException {
		int[] numArray = new int[count];
		for (int i = 0; i < numArray.length; i++) {
			numArray[i] = -1;
		}
		if (maxRandom < count) {
			throw new RandomException("随机数取值范围不可以小于生成随机数个数");
		}
		boolean b = true;
		int index = 0;
		while (b) {
			int k = new Random().nextInt(maxRandom);
			if (numArray[numArray.length - 1] == -1) {
				if (!contains(k, numArray, index)) {
					numArray[index++] = k;
				}
			} else {
				b = false;
			}
		}
		return numArray;
	}

	// Numbers in 1..maxRandom, repeats allowed.
	public static int[] randomNumbers(int count, int maxRandom)
			throws RandomException {
		int numArray[] = new int[count];
		Random r = new Random();
		if (maxRandom < count) {
			throw new RandomException("随机数取值范围不可以小于生成随机数个数");
		}
		boolean b = true;
		int index = 0;
		while (b) {
			int k = r.nextInt(maxRandom) + 1;
			// Zero works as the empty marker here because drawn values start at 1.
			if (numArray[numArray.length - 1] == 0) {
				numArray[index++] = k;
			} else {
				b = false;
			}
		}
		return numArray;
	}
}
