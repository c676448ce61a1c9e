/*
 * Turns touches on a 3x3 grid into an ordered list of cells. onTouchEvent hit-tests each touch
 * point, and addCell appends new cells to pattern and marks them in drawn. onDraw paints the dots,
 * the lines between cells and, while a stroke is in progress, a line to the finger. On lift the
 * listener gets a copy of the gesture, and the drawing stays until the next touch or clearPattern.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 3x3 手势密码盘。按下开始、滑过的点依次连上（跳过中间点时中间点一并连上），抬手时把手势交给
 * {@link PatternListener}。
 */
public class LockPatternView extends View {

	/** 盘上的一个点 */
	public static final class Cell {
		/**
		 * There are nine shared instances, so Cell.of always returns the same object for a
		 * position; values outside 0 to 2 throw ArrayIndexOutOfBoundsException.
		 */
		private static final Cell[][] CELLS = new Cell[3][3];
		static {
			for (int r = 0; r < 3; r++) {
				for (int c = 0; c < 3; c++) {
					CELLS[r][c] = new Cell(r, c);
				}
			}
		}
		public final int row;
		public final int column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public static Cell of(int row, int column) {
			return CELLS[row][column];
		}

		@Override
		public String toString() {
			return "(" + row + "," + column + ")";
		}
	}

	private final List<Cell> pattern = new ArrayList<Cell>();
	/**
	 * Mirrors pattern by position, so checking whether a cell was visited is a single array
	 * lookup; clearPattern resets both together.
	 */
	private final boolean[][] drawn = new boolean[3][3];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PatternListener listener;
	private boolean inProgress;
	/**
	 * Last touch point, kept for the line to the finger that onDraw draws while inProgress.
	 */
	private float touchX, touchY;

	public LockPatternView(Context context) {
		super(context);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(PatternListener listener) {
		this.listener = listener;
	}

	public void clearPattern() {
		pattern.clear();
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				drawn[r][c] = false;
			}
		}
		inProgress = false;
		invalidate();
	}

	public void reset() {
		clearPattern();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Height is forced to equal the measured width, which keeps the grid square.
		setMeasuredDimension(width, width);
	}

	private float cellSize() {
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + cellSize() * column + cellSize() / 2;
	}

	private float centerY(int row) {
		return getPaddingTop() + cellSize() * row + cellSize() / 2;
	}

	/** 落在某点的圆（半径为格宽的1/3）内时返回该点 */
	private Cell hit(float x, float y) {
		// The hit circle's radius is a third of a cell, so touches near cell edges select nothing.
		float radius = cellSize() / 3;
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				float dx = x - centerX(c), dy = y - centerY(r);
				if (dx * dx + dy * dy <= radius * radius) {
					return Cell.of(r, c);
				}
			}
		}
		return null;
	}

	private void addCell(Cell cell) {
		if (!pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			int dr = cell.row - last.row, dc = cell.column - last.column;
			// 跳过中间点时中间点也算经过
			if (Math.abs(dr) != 1 && Math.abs(dc) != 1 && (dr % 2 == 0) && (dc % 2 == 0)) {
				Cell middle = Cell.of(last.row + dr / 2, last.column + dc / 2);
				// A middle cell already in the gesture is not added again, so each cell appears at
				// most once.
				if (!drawn[middle.row][middle.column]) {
					drawn[middle.row][middle.column] = true;
					pattern.add(middle);
				}
			}
		}
		drawn[cell.row][cell.column] = true;
		pattern.add(cell);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch discards the previous gesture, then falls into the move case so the
			// first cell touched is recorded at once.
			clearPattern();
			inProgress = true;
			// fall through
		case MotionEvent.ACTION_MOVE:
			Cell cell = hit(touchX, touchY);
			if (cell != null && !drawn[cell.row][cell.column]) {
				addCell(cell);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			inProgress = false;
			invalidate();
			if (!pattern.isEmpty() && listener != null) {
				// A copy is passed so the listener's list does not change when the next touch
				// clears pattern; an empty gesture produces no callback.
				listener.onPatternDetected(new ArrayList<Cell>(pattern));
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled stroke is cleared without notifying the listener.
			clearPattern();
			return true;
		}
		// Other actions are not consumed.
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float radius = cellSize() / 3;
		paint.setStrokeWidth(radius / 6);
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 3; c++) {
				paint.setStyle(drawn[r][c] ? Paint.Style.FILL : Paint.Style.STROKE);
				paint.setColor(drawn[r][c] ? 0xFF5AA5E9 : 0xFFBBBBBB);
				// Visited cells are filled dots a third of the ring radius across; all other cells
				// are outlined rings.
				canvas.drawCircle(centerX(c), centerY(r), drawn[r][c] ? radius / 3 : radius, paint);
			}
		}
		paint.setColor(0xFF5AA5E9);
		for (int i = 1; i < pattern.size(); i++) {
			Cell a = pattern.get(i - 1), b = pattern.get(i);
			canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
		}
		if (inProgress && !pattern.isEmpty()) {
			Cell last = pattern.get(pattern.size() - 1);
			canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
		}
	}
}
