/*
 * Ignores type and params and rebuilds the summary from the ticket's options for the current play
 * type, so it shows whatever was written into those options before the event fired.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

/**
 * Writes the labels of the selected options into the selection view.
 */
final class SelectionTextCallback implements EventCallback {
	final SelectionClickListener parent;

	/**
	 * @param parent
	 */
	SelectionTextCallback(SelectionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onEvent(int type, Object... params) {
		final ArrayList<BetOption> options = parent.activity.betTicket.loadOptions(parent.activity.playType);
		final StringBuilder builder = new StringBuilder();
		for (final BetOption option : options) {
			if (option.isSelected()) {
				builder.append(option.getLabel()).append(",");
			}
		}
		String string = builder.toString();
		// Drops the trailing comma, e.g. selected labels A and B give "A,B".
		if (string.length() > 0) {
			string = string.substring(0, string.length() - 1);
		}
		// With nothing selected, the view falls back to the prompt in orange on a transparent
		// background; otherwise it shows white text on the forcast_touzhu_singleorgane background.
		if (string.length() > 0) {
			parent.view.setText(string);
			parent.view.setTextColor(parent.activity.getColorById(R.color.white));
			parent.layout.setBackgroundResource(R.drawable.forcast_touzhu_singleorgane);
		} else {
			parent.view.setText("点击选择投注选项");
			parent.view.setTextColor(parent.activity.getColorById(R.color.forcast_orange));
			parent.layout.setBackgroundColor(parent.activity.getColorById(R.color.trans));
		}
	}
}
