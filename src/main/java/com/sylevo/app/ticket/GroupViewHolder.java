/*
 * Holds the views of one match group row so they are looked up once; childHolders keeps one holder
 * per option row placed in childContainer.
 */
package com.sylevo.app.ticket;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one match group row: its head texts and the holders of its option rows. */
public final class GroupViewHolder {
	public ViewHolder2[] childHolders;
	public LinearLayout childContainer;
	public TextView weekText;
	public TextView seqText;
	public TextView leagueText;
	public TextView deadlineText;
	public TextView homeText;
	public TextView handicapText;
	public TextView awayText;
	public TextView scoreText;
}
