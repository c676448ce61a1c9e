/*
 * A button that draws the NewIconPainter badge after its own content, while setNewCount stores the
 * count and redraws.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 带新消息数提示图标的按钮
 */
public class WithNewIconButton extends Button {

	private final NewIconPainter painter = new NewIconPainter();

	public WithNewIconButton(Context context) {
		super(context);
	}

	public WithNewIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only this constructor turns on the count, so a button made with the one-argument
		// constructor shows the plain dot.
		painter.showCount = true;
	}

	public final void setNewCount(int count) {
		painter.newCount = count;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		painter.draw(this, canvas);
	}
}
