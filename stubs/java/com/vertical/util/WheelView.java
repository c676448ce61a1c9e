package com.vertical.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the wheel picker library's view: shows the current item with its neighbours above
 * and below; dragging up or down by one row moves to the next or previous item and tells the
 * select listeners.
 */
public class WheelView extends View {

	static final int VISIBLE_ROWS = 5;

	private WheelAdapter adapter;
	private int currentItem;
	private final ArrayList<WheelSelectListener> listeners = new ArrayList<WheelSelectListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float lastY;

	public WheelView(Context context) {
		super(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Sets up the text paint. */
	public void initWheel() {
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(18 * getResources().getDisplayMetrics().density);
	}

	/** Back to the first item, with no listeners. */
	public void resetWheel() {
		currentItem = 0;
		listeners.clear();
		invalidate();
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		invalidate();
	}

	public void setCurrentItem(int index) {
		if (adapter != null && index >= 0 && index < adapter.getCount()) {
			currentItem = index;
			invalidate();
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void addSelectListener(WheelSelectListener listener) {
		listeners.add(listener);
	}

	private float rowHeight() {
		return paint.getTextSize() * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (rowHeight() * VISIBLE_ROWS);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (adapter == null) {
			return;
		}
		float row = rowHeight();
		float centerY = getHeight() / 2f;
		for (int i = -VISIBLE_ROWS / 2; i <= VISIBLE_ROWS / 2; i++) {
			int index = currentItem + i;
			if (index < 0 || index >= adapter.getCount()) {
				continue;
			}
			paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItem(index), getWidth() / 2f,
					centerY + i * row - (paint.ascent() + paint.descent()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			float moved = lastY - event.getY();
			if (Math.abs(moved) >= rowHeight()) {
				int next = currentItem + (moved > 0 ? 1 : -1);
				lastY = event.getY();
				if (next >= 0 && next < adapter.getCount()) {
					currentItem = next;
					invalidate();
					for (WheelSelectListener l : listeners) {
						l.onSelected(currentItem);
					}
				}
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
