/*
 * Handles digit-pad input for one TextView. Every Button under the panel is wired to onClick,
 * which applies digit and delete keys through press and treats any other key as confirm, reporting
 * to the callback. prepare, reset and stop all set opened, and the next key press clears it.
 */
package com.zentarex.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

/**
 * 数字键盘输入帮助类：把面板中的数字键输入到 target 中（不超过 max，max <= 0 不限），
 * 删除键去掉最后一位，其他键为确定键，回调 onEvent(0, 当前文字, position)。
 * 面板刚打开（opened）时第一次按数字键替换原有数字。
 */
public class CountDownHelper implements View.OnClickListener {

	/** Text of the key that removes the last digit. */
	static final String KEY_DELETE = "删除";

	final TextView target;
	final int max;
	final EventCallback callback;
	final int position;
	public boolean opened;

	public CountDownHelper(TextView target, ViewGroup panel, int max, EventCallback callback) {
		this(target, panel, max, callback, -1);
	}

	public CountDownHelper(TextView target, ViewGroup panel, int max, EventCallback callback, int position) {
		this.target = target;
		this.max = max;
		this.callback = callback;
		this.position = position;
		bindKeys(panel);
	}

	private void bindKeys(ViewGroup group) {
		// Recurses so that buttons in nested layouts are wired too; views that are neither buttons
		// nor groups are skipped.
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof Button) {
				child.setOnClickListener(this);
			} else if (child instanceof ViewGroup) {
				bindKeys((ViewGroup) child);
			}
		}
	}

	/** The next digit replaces the number shown. */
	public final void prepare() {
		opened = true;
	}

	public final void reset() {
		opened = true;
	}

	public final void stop() {
		opened = true;
	}

	@Override
	public void onClick(View v) {
		String key = ((Button) v).getText().toString();
		String text = target.getText().toString();
		if (isDigit(key) || KEY_DELETE.equals(key)) {
			String next = press(text, key, opened, max);
			opened = false;
			// The view is only set when the text changed, so a key that changes nothing leaves it
			// alone.
			if (!next.equals(text)) {
				target.setText(next);
			}
		} else if (callback != null) {
			// Confirm reports the text as it stands, with code 0 and the boxed position; with no
			// callback, a confirm key does nothing and opened is left as it was.
			opened = false;
			callback.onEvent(0, text, Integer.valueOf(position));
		}
	}

	static boolean isDigit(String key) {
		return key.length() == 1 && Character.isDigit(key.charAt(0));
	}

	/**
	 * The text after one key: a digit is appended (or replaces the text when replace is set),
	 * leading zeros are dropped, and a number over max becomes max; the delete key removes the
	 * last digit.
	 */
	static String press(String text, String key, boolean replace, int max) {
		if (KEY_DELETE.equals(key)) {
			// Delete ignores replace and max, and on empty text it changes nothing.
			return text.length() > 0 ? text.substring(0, text.length() - 1) : text;
		}
		String next = replace ? key : text + key;
		// Leading zeros are dropped but one digit always stays: "0" plus "5" gives "5", while "0"
		// stays "0".
		while (next.length() > 1 && next.charAt(0) == '0') {
			next = next.substring(1);
		}
		// Checking the length first keeps parseLong from overflowing, and an int max has at most
		// 10 digits anyway; for example, "12" plus "3" with max 100 gives "100".
		if (max > 0 && (next.length() > 10 || Long.parseLong(next) > max)) {
			next = String.valueOf(max);
		}
		return next;
	}
}
