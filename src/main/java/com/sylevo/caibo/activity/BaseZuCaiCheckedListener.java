/*
 * Forwards every check-state change of a compound button to the activity's setBetButtonText,
 * passing the new checked flag so the bet button text follows it.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

/**
 * 单选选择事件
 * 
 *
 */

final class BaseZuCaiCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final BaseZuCaiActivity activity;

	BaseZuCaiCheckedListener(BaseZuCaiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		this.activity.setBetButtonText(isChecked);
	}
}
