/*
 * Shows a PopupWindow beside a trigger view and inflates its content layout lazily. prepare needs
 * popupWindow to be set and contentView to be inflated through ensureContent or ensureLayout. It
 * measures the content and the trigger and installs the content. show then places the popup using
 * the sizes prepare stored. dismiss hides the popup and clears the showing flag.
 */
package com.zentarex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class PopupHelper {
	
    public PopupWindow popupWindow;
	int layoutId;
	int anchorWidth;
	int anchorHeight;
	int xOffset;
	Drawable background = null;
	View contentView = null;

	/**
	 * Measures with unspecified specs so the view reports its natural height without any parent
	 * constraint.
	 */
	private static int measureHeight(View view) {
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		return view.getMeasuredHeight();
	}
	private void inflateContent(Context context, int layout) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(layout, null);
	}
	private boolean showing;
	public final void dismiss() {
		this.popupWindow.dismiss();
		this.showing = false;
	}
	/**
	 * Inflates only once, and later calls reuse the same content view.
	 */
	protected final void ensureContent(Context context) {
		if (contentView == null)
			inflateContent(context, this.layoutId);
	}
	
	protected final void show(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		// Shifts the popup left by 8/20 of the trigger width using integer division: a 250 px
		// trigger gives 250/20*8 = 12*8 = 96.
		int x = anchorWidth / 20 * 8;
		// Raises the popup above the anchor by the content height, then lowers it by the trigger
		// height stored in xOffset.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] - x, location[1] - anchorHeight + xOffset);
		showing = true;
	}
	protected void onShow(View trigger, Object customData) {
	}
	protected final void ensureLayout(View trigger) {
		if (contentView == null)
			inflateContent(trigger.getContext(), layoutId);
	}
	/**
	 * anchorHeight receives the content height and xOffset receives the trigger height; show uses
	 * both.
	 */
	protected final void prepare(View trigger) {
		anchorHeight = measureHeight(contentView);
		xOffset = measureHeight(trigger);
		trigger.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		anchorWidth = trigger.getMeasuredWidth();
		popupWindow.setWidth(LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);
	}
}
