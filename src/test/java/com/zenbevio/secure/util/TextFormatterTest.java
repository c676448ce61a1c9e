/*
 * Checks TextFormatter's in-place regrouping of a FormattedText, whose text and cursor are
 * rewritten together: card numbers in fours, phone numbers as 3-4-4, and ID numbers as 6-8-4 with
 * a lower-case x.
 */
package com.zenbevio.secure.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextFormatterTest {

	@Test
	public void cardNumberInGroupsOfFourKeepsCursorAfterSameDigit() {
		// typed "9" in the middle of "6222 0212 345": cursor was after the 9 (index 6)
		FormattedText ft = new FormattedText("6222 09212 345", 7);
		TextFormatter.formatCardNumber(ft);
		assertEquals("6222 0921 2345", ft.text);
		assertEquals(7, ft.cursor);
		// The dash is dropped and digits beyond nineteen are cut off; the cursor is not checked in
		// this case.
		ft = new FormattedText("62220212-3456789012345", 22);
		TextFormatter.formatCardNumber(ft);
		assertEquals("6222 0212 3456 7890 123", ft.text); // 19 digits at most
	}

	@Test
	public void phoneAsThreeFourFour() {
		FormattedText ft = new FormattedText("13812345678", 11);
		TextFormatter.formatPhone(ft);
		assertEquals("138 1234 5678", ft.text);
		// Two spaces are added before a cursor at the end, so 11 becomes 13.
		assertEquals(13, ft.cursor);
	}

	@Test
	public void idCardAsSixEightFourWithLowerX() {
		FormattedText ft = new FormattedText("11010519491231002X", 18);
		TextFormatter.formatIdCard(ft);
		assertEquals("110105 19491231 002x", ft.text);
		assertEquals(20, ft.cursor);
		// the masked number shown for a bound user keeps its stars
		ft = new FormattedText(StringUtils.maskIdNo("11010519491231002X"), 0);
		TextFormatter.formatIdCard(ft);
		assertEquals("1101** ******** 002X".toLowerCase(), ft.text);
	}
}
