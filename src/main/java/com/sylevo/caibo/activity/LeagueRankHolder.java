/*
 * Holds the six text views of one standings row, so a recycled row can be refilled without looking
 * them up again.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

/**
 * 积分榜列表项
 */
final class LeagueRankHolder
{
	TextView lostCount;
	TextView order;
	TextView teamName;
	TextView winCount;
	TextView winPoor;
	TextView winRate;
	final LeagueRankActivity activity;
	
	LeagueRankHolder(LeagueRankActivity activity)
	{
		this.activity = activity;
	}
}
