/*
 * Holds one callback, fixed at construction, for subclasses to report through; nothing here checks
 * it for null.
 */
package com.sylevo.lottery.bet;

import com.zentarex.transaction.EventCallback;

/**
 * Base of the match row holders: keeps the callback that the row's choices are reported to
 * (null for rows that report nothing).
 */
public class ChoiceListener {

	protected final EventCallback callback;

	public ChoiceListener(EventCallback callback) {
		this.callback = callback;
	}
}
