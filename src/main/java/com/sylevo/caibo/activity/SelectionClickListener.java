package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Opens the option chooser and shows the chosen options in the given text view.
 */
final class SelectionClickListener implements View.OnClickListener {
	final ForcastActivity activity;
	final TextView view;
	final LinearLayout layout;

	SelectionClickListener(ForcastActivity activity, TextView view, LinearLayout layout) {
		this.activity = activity;
		this.view = view;
		this.layout = layout;
	}

	/**
	 * The callback reads view and layout back from this listener, so the chosen options land on
	 * the row that was clicked.
	 */
	@Override
	public void onClick(View v) {
		ForcastActivity.showMatchPassDialog(activity, new SelectionTextCallback(this), activity.betTicket);
	}
}
