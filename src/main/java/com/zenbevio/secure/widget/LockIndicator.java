/*
 * Draws a small 3x3 preview of a gesture. setPattern stores the cells and lights them all.
 * setDisplayMode(Animate) restarts from zero, and the step runnable lights one more cell on each
 * tick. The mode must be set after the pattern, because setPattern cancels any animation and shows
 * the full gesture.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势缩略图：3x3 小点，已设置的手势点亮。Animate 方式下按顺序每 300ms 多点亮一个。
 */
public class LockIndicator extends View {
	private static final long STEP_MILLIS = 300L;

	private final List<LockPatternView.Cell> pattern = new ArrayList<LockPatternView.Cell>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Number of leading pattern cells drawn lit; it stays between 0 and pattern.size().
	 */
	private int shown;

	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			// The chain stops by itself once every cell is lit, so no callback stays posted.
			if (shown < pattern.size()) {
				shown++;
				invalidate();
				postDelayed(this, STEP_MILLIS);
			}
		}
	};

	public LockIndicator(Context context) {
		super(context);
	}

	public LockIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPattern(List cells) {
		// Cancelling first keeps two step chains from running at the same time.
		removeCallbacks(step);
		pattern.clear();
		for (int i = 0; cells != null && i < cells.size(); i++) {
			pattern.add((LockPatternView.Cell) cells.get(i));
		}
		shown = pattern.size();
		invalidate();
	}

	public void setDisplayMode(DisplayMode mode) {
		removeCallbacks(step);
		if (mode == DisplayMode.Animate) {
			shown = 0;
			post(step);
		} else {
			shown = pattern.size();
		}
		invalidate();
	}

	public void clear() {
		setPattern(null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 48dp is the preferred size; resolveSize lets an exact or smaller parent limit override
		// it.
		int size = (int) (48 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = Math.min(getWidth(), getHeight()) / 3f;
		float left = (getWidth() - cell * 3) / 2;
		float top = (getHeight() - cell * 3) / 2;
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				// Cell.of returns shared instances and Cell does not override equals, so contains
				// works by identity.
				boolean on = pattern.subList(0, shown).contains(LockPatternView.Cell.of(r, c));
				paint.setColor(on ? 0xFF5AA5E9 : 0xFFDDDDDD);
				canvas.drawCircle(left + cell * c + cell / 2, top + cell * r + cell / 2, cell / 4, paint);
			}
		}
	}
}
