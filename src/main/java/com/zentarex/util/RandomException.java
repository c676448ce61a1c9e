/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.zentarex.util;

/**
 * Thrown by RandomNumbers when it is asked for more numbers than its range holds.
 */
public class RandomException extends Exception {

	public RandomException(String message) {
		super(message);
	}
}
