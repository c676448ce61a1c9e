/*
 * Checks CountDownHelper.press, which takes the current text, the key pressed, whether the panel
 * was just opened, and a maximum, and returns the new text.
 */
package com.zentarex.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CountDownHelperTest {

	@Test
	public void digitAppendsOrReplacesWhenPanelJustOpened() {
		assertEquals("12", CountDownHelper.press("1", "2", false, 99));
		// Just after opening, the first digit replaces the old value instead of being appended.
		assertEquals("7", CountDownHelper.press("15", "7", true, 99));
	}

	@Test
	public void numberOverMaxBecomesMaxAndNoMaxMeansNoLimit() {
		// 99 then 9 gives 999, above 120, so the result is capped at 120; a maximum of -1 leaves
		// 999 as it is.
		assertEquals("120", CountDownHelper.press("99", "9", false, 120));
		assertEquals("999", CountDownHelper.press("99", "9", false, -1));
	}

	@Test
	public void leadingZeroIsDroppedAndDeleteRemovesLastDigit() {
		assertEquals("5", CountDownHelper.press("0", "5", false, 99));
		assertEquals("1", CountDownHelper.press("12", CountDownHelper.KEY_DELETE, false, 99));
		// Delete on empty text returns empty text rather than failing.
		assertEquals("", CountDownHelper.press("", CountDownHelper.KEY_DELETE, false, 99));
	}
}
