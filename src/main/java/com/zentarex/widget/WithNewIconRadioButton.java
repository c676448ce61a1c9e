/*
 * A radio button that draws the NewIconPainter badge after its content. It shows a small dot by
 * default and the number after enableBadge, and it is hidden when the count is zero or less or
 * after resetNewIcon.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 带新消息提示图标的单选按钮
 */
public class WithNewIconRadioButton extends RadioButton {

	private final NewIconPainter painter = new NewIconPainter();

	public WithNewIconRadioButton(Context context) {
		super(context);
	}

	public WithNewIconRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The badge shows the count instead of a plain dot. */
	public final void enableBadge() {
		painter.showCount = true;
		invalidate();
	}

	public final void setNewCount(int count) {
		painter.newCount = count;
		invalidate();
	}

	/** Hides the icon. */
	public final void resetNewIcon() {
		// The count is kept, so setupNewIcon brings back the same badge.
		painter.visible = false;
		invalidate();
	}

	/** Shows the icon again for the current count. */
	public final void setupNewIcon() {
		painter.visible = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		painter.draw(this, canvas);
	}
}
