/*
 * Paints a red badge in a view's top-right corner, inside its padding, after the view's own
 * drawing. Owner views set the count, the count-or-dot mode and visibility, then call draw from
 * onDraw. With counts on, the dot is larger and holds the number in white.
 */
package com.zentarex.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Draws the "new" badge of WithNewIconButton and WithNewIconRadioButton: a red dot at the top
 * right, holding the count when counts are shown (over 99 shows "99+").
 */
final class NewIconPainter {

	int newCount;
	boolean showCount;
	boolean visible = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Example: 100 becomes "99+", while 99 stays "99".
	 */
	static String label(int count) {
		return count > 99 ? "99+" : String.valueOf(count);
	}

	void draw(View view, Canvas canvas) {
		// Nothing is drawn for a count of zero or less, or while visible is false.
		if (!visible || newCount <= 0) {
			return;
		}
		float density = view.getResources().getDisplayMetrics().density;
		// Example at density 2: the count badge has a radius of 16 pixels and the plain dot 8.
		float radius = (showCount ? 8 : 4) * density;
		float cx = view.getWidth() - view.getPaddingRight() - radius;
		float cy = view.getPaddingTop() + radius;
		paint.setColor(Color.RED);
		canvas.drawCircle(cx, cy, radius, paint);
		if (showCount) {
			paint.setColor(Color.WHITE);
			paint.setTextSize(10 * density);
			paint.setTextAlign(Paint.Align.CENTER);
			// ascent is negative, so subtracting half of ascent plus descent moves the baseline
			// down until the text is centred on cy.
			canvas.drawText(label(newCount), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}
}
