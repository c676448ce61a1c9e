/*
 * An image view that draws the red count badge from NewIconPainter over its image, in counting
 * mode for both constructors.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 浮动按钮：图片右上角显示提示数（新消息数）。tipsContent 是要提示的文字，没有时为 null。
 */
public class ShowTipsCenterImgView extends ImageView {

	String tipsContent;
	private final NewIconPainter painter = new NewIconPainter();

	public ShowTipsCenterImgView(Context context) {
		// Delegates so that counting mode is set for views built in code too.
		this(context, null);
	}

	public ShowTipsCenterImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		painter.showCount = true;
	}

	/** Zero or less hides the count. */
	public final void setTipCount(int count) {
		painter.newCount = count;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		painter.draw(this, canvas);
	}
}
