/*
 * Draws a grey full ring, then a red arc for the percentage running clockwise from the top, then
 * the number in the centre; setProgress clamps the value and redraws.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条（合买进度），进度 0-100，中间显示百分比。
 */
public class CircleProgressBar extends View {

	private int progress;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public CircleProgressBar(Context context) {
		super(context);
	}

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Values outside 0-100 are drawn as 0 or 100. */
	public final void setProgress(int progress) {
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a twelfth of the width, at least 2px, and the oval is inset by half a
		// stroke so the ring stays inside a square of side min(width, height); for example, width
		// 120 gives stroke 10 and an oval from 5 to 115.
		float stroke = Math.max(2f, getWidth() / 12f);
		float size = Math.min(getWidth(), getHeight());
		oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.LTGRAY);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(Color.RED);
		// -90 degrees is the top; progress 25 sweeps 25*360/100 = 90 degrees.
		canvas.drawArc(oval, -90, progress * 360 / 100f, false, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(size / 4);
		// The text stays red from the arc, and shifting the baseline by half of ascent plus
		// descent centres the digits vertically.
		canvas.drawText(progress + "%", size / 2, size / 2 - (paint.ascent() + paint.descent()) / 2, paint);
	}
}
