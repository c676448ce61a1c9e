/*
 * Public slots for one row's two TextViews, one ImageView and one LinearLayout. Nothing here
 * assigns them.
 */
package com.sylevo.app.ticket;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewHolder2 {
	// TextView properties
	public TextView title;
	public TextView subtitle;

	// ImageView properties
	public ImageView icon;

	// LinearLayout properties
	public LinearLayout container;
}
