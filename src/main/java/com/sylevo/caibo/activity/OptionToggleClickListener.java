/*
 * Toggles the BetOption stored as the clicked view's tag and restyles the view, but only when that
 * option's note is not empty. The view must be a FrameLayout whose first two children are
 * TextViews, or the casts fail.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetOption;
import com.zentarex.util.text.StringUtils;

final class OptionToggleClickListener implements View.OnClickListener {
	final JingcaiZuQiuNewAcitivity activity;
	
	OptionToggleClickListener(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		BetOption option = (BetOption)v.getTag();
		String note = option.getNote();
		// An option with an empty note ignores clicks and keeps both its state and its style.
		if (StringUtils.isNotEmpty(note)) {
			option.setSelected(! option.isSelected());
			TextView view = (TextView)((FrameLayout)v).getChildAt(0);
			view.getText().toString();
			// The state is flipped first, so both style calls see the new selected value.
			activity.updateLayoutStyle((FrameLayout)v, true, option);
			view = (TextView)((FrameLayout)v).getChildAt(1);
			activity.updateTextStyle(view, true, option);
		}
	}
}
