/*
 * On each show, it fills a single red, centred TextView with the pressed view's text and then
 * passes the trigger to prepare; the TextView is built once and reused.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 按下号码球时在球的上方弹出放大的号码，松开即消失。
 */
public class DropdownPopup extends PopupHelper {

	public View.OnTouchListener touchListener = new PopupTouchListener(this);

	/** The popup shows the pressed ball's text twice as large. */
	@Override
	protected final void onShow(View trigger, Object data) {
		if (contentView == null) {
			TextView text = new TextView(trigger.getContext());
			text.setGravity(Gravity.CENTER);
			text.setTextColor(Color.RED);
			contentView = text;
		}
		// The text is copied at double size. getTextSize is in pixels, so COMPLEX_UNIT_PX keeps
		// the size from being scaled again. A trigger that is not a TextView leaves the last text
		// shown.
		if (trigger instanceof TextView) {
			TextView ball = (TextView) trigger;
			((TextView) contentView).setText(ball.getText());
			((TextView) contentView).setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, ball.getTextSize() * 2);
		}
		prepare(trigger);
	}
}
