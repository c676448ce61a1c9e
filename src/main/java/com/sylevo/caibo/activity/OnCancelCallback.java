/*
 * Single-method callback; implementers run their confirm action in onRightBtnClick.
 */
package com.sylevo.caibo.activity;

/**
 * Told when the right (confirm) button of a LoginPromptDialog is pressed.
 */
public interface OnCancelCallback {
	void onRightBtnClick();
}
