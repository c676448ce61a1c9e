/*
 * Caches the header layout and title text of one program-list group row, kept as the row view's
 * tag.
 */
package com.sylevo.caibo.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class ProgramGroupViewHolder {
	RelativeLayout headerLayout;
	TextView titleText;
	final Cp365BiSaiZhiBo activity;

	ProgramGroupViewHolder(Cp365BiSaiZhiBo cp365bisaizhibo) {
		this.activity = cp365bisaizhibo;
	}
}
