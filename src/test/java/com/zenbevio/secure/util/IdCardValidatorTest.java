/*
 * Checks IdCardValidator on 18-character numbers, where the last character is a check digit (X in
 * either case) and the embedded birth date must exist, and on 15-digit numbers with a yyMMdd birth
 * date; other lengths and null are rejected.
 */
package com.zenbevio.secure.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardValidatorTest {

	@Test
	public void checksDigitAndBirthDate() {
		assertTrue(IdCardValidator.isValid("11010519491231002X"));
		assertTrue(IdCardValidator.isValid("11010519491231002x"));
		assertTrue(IdCardValidator.isValid("440304199001011233"));
		// wrong check digit
		assertFalse(IdCardValidator.isValid("440304199001011234"));
		// 1985-02-29 does not exist, even with a matching check digit
		assertFalse(IdCardValidator.isValid("320106198502291237"));
		// 15-digit number with a valid yyMMdd birth date
		assertTrue(IdCardValidator.isValid("110105491231002"));
		// Month 13 in the yyMMdd part makes the 15-digit number invalid.
		assertFalse(IdCardValidator.isValid("110105491331002"));
		// Sixteen digits matches neither accepted length.
		assertFalse(IdCardValidator.isValid("4403041990010112"));
		assertFalse(IdCardValidator.isValid(null));
	}
}
