/*
 * A CheckBox that shows its state through its background: checked and unchecked each use their own
 * drawable, and disabling turns the text grey. Only the constructor that takes attributes centres
 * the text.
 */
package com.zentarex.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;

import com.sylevo.zgzcw.R;

/**
 * 自定义带图标的checkbox样式
 * 
 *
 */

public class MyCheckBox extends CheckBox {

	public MyCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setGravity(Gravity.CENTER);// 设置文字居中
	}

	public MyCheckBox(Context context) {
		super(context);
	}

	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		// A click toggles through setChecked, so user clicks and calls from code both update the
		// background.
		if (checked) {
			this.setBackgroundResource(R.drawable.control_mycheckbox_pressed);
		} else {
			this.setBackgroundResource(R.drawable.control_mycheckbox_normal);
		}

	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Only disabling changes the text colour; enabling the box again leaves the grey in place.
		if (!enabled) {
			this.setTextColor(getResources().getColor(R.color.BBBhuise));
		}
	}
}
