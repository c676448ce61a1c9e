/*
 * Checks PatternEncoder on a lock pattern, where each cell becomes one digit: its first coordinate
 * times three, plus its second, plus one. So (0,0), (0,2), (2,2) and (1,1) become 1, 3, 9 and 5,
 * and decoding that string gives equal cells back in the same order.
 */
package com.zenbevio.secure.widget;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PatternEncoderTest {

	@Test
	public void cellsAreDigitsOneToNineAndRoundTrip() {
		List pattern = Arrays.asList(LockPatternView.Cell.of(0, 0), LockPatternView.Cell.of(0, 2),
				LockPatternView.Cell.of(2, 2), LockPatternView.Cell.of(1, 1));
		assertEquals("1395", PatternEncoder.patternToString(pattern));
		assertEquals(pattern, PatternEncoder.stringToPattern("1395"));
	}
}
