/*
 * A CheckBox styled as a toggle button: setChecked swaps between a pressed and a normal background
 * drawable. Clicks toggle through setChecked, so user input and calls from code both keep the
 * background in step. The public constructors pass straight through to CheckBox.
 */
package com.zentarex.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.sylevo.zgzcw.R;

public class NormalButton extends CheckBox{
	
	
	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		if(checked)
		{
			this.setBackgroundResource(R.drawable.control_pressed_button);
		}
		else
		{
			this.setBackgroundResource(R.drawable.control_normal_button);
		}
		
	}

	protected NormalButton() {
		super(null);
	}

	public NormalButton(Context context) {
		super(context);
	}

	public NormalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
