/*
 * Reports height changes of the layout to a RangeListener as the old and new height, for example
 * 1200 then 700 when something shrinks it.
 */
package com.zentarex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 高度变化（如软键盘弹出、收起）时通知 onRangeChanged(原高度, 新高度) 的布局。
 */
public class ResizeLayout extends LinearLayout {

	private RangeListener resizeListener;

	public ResizeLayout(Context context) {
		super(context);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setOnResizeListener(RangeListener listener) {
		resizeListener = listener;
	}

	/** The first layout (old height 0) is not reported. */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Width-only changes, where oldh equals h, are skipped, as is any change while no listener
		// is set.
		if (resizeListener != null && oldh != 0 && oldh != h) {
			resizeListener.onRangeChanged(oldh, h);
		}
	}
}
