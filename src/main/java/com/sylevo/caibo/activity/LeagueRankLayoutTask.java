/*
 * Splits the tab group's width evenly among its children; 480 px over 2 tabs gives 240. It then
 * queues LeagueRankRefreshTask on the cursor image to center the cursor.
 */
package com.sylevo.caibo.activity;

/**
 * 排名页面标签宽度计算任务
 */
final class LeagueRankLayoutTask implements Runnable
{
	final LeagueRankActivity activity;
	
	LeagueRankLayoutTask(LeagueRankActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void run()
	{
		activity.tabWidth = activity.tabGroup.getWidth() / activity.tabGroup.getChildCount();
		activity.cursorImage.post(new LeagueRankRefreshTask(LeagueRankLayoutTask.this));
	}
}
