package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views for one ProgramListAdapter child row.
 */
final class ProgramViewHolder {
	LinearLayout container;
	TextView liveText;
	TextView contentText;
	TextView timeText;
	final Cp365BiSaiZhiBo activity;

	ProgramViewHolder(Cp365BiSaiZhiBo cp365bisaizhibo) {
		this.activity = cp365bisaizhibo;
	}
}
