/*
 * A button that shows a drawable above its text, centred horizontally, through its compound
 * drawables.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 标题栏按钮：显示文字或居中的图标
 */
public class WithIconButton extends Button {

	/** The resource of the icon shown, kept by the caller. */
	public int iconResId;

	public WithIconButton(Context context) {
		super(context);
	}

	public WithIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** null removes the icon. */
	public final void setIcon(Drawable drawable) {
		// Intrinsic bounds size the icon by its own width and height, and setIcon does not change
		// iconResId.
		setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
	}
}
