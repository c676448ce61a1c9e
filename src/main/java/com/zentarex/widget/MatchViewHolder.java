/*
 * Plain holder of one row's child views, five text views and the check box, filled in once and
 * then reached through the row's tag.
 */
package com.zentarex.widget;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 比分直播列表一行的视图: 赛事与时间、主队、比分、客队、状态, and the attention check box that
 * the list shows in check mode. The row view carries it as its tag.
 */
public final class MatchViewHolder {
	public TextView leagueText;
	public TextView hostText;
	public TextView scoreText;
	public TextView guestText;
	public TextView statusText;
	public CheckBox attentionCheckBox;
}
