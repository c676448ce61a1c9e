/*
 * Declares one abstract method, onAction. Every default alias forwards to it with the same code
 * and arguments and returns its boolean unchanged. An implementer therefore overrides only
 * onAction, and every alias name the callers use reaches it.
 */
package com.zentarex.control;

/**
 * Answer from a dialog, list or view to the screen that opened it: what happened (a code the two
 * sides agree on) and its values. The other names are the ones the callers use for the same call.
 */
public interface BetCallback {

	boolean onAction(int what, Object... args);

	default boolean onEvent(int what, Object... args) {
		return onAction(what, args);
	}

	default boolean onOption(int what, Object... args) {
		return onAction(what, args);
	}

	default boolean onSelect(int what, Object... args) {
		return onAction(what, args);
	}

	default boolean onButtonClick(int what, Object... args) {
		return onAction(what, args);
	}

	default boolean onConfirm(int what, Object... args) {
		return onAction(what, args);
	}

	default boolean onCancel(int what, Object... args) {
		return onAction(what, args);
	}

	default boolean onCallback(int what, Object... args) {
		return onAction(what, args);
	}
}
