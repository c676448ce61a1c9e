/*
 * Inserts the string kept as the clicked item view's tag into the letter through insertPhiz; each
 * item's tag must be a String for the cast to succeed.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

final class LetterTagItemClickListener implements AdapterView.OnItemClickListener {
	final SendLetterActivity activity;

	LetterTagItemClickListener(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String tag = (String) view.getTag();
		activity.insertPhiz(tag);
	}
}
