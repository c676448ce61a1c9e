/*
 * Runs LeagueRankActivity.centerCursor for the layout task's activity, after that task has set
 * tabWidth.
 */
package com.sylevo.caibo.activity;

/**
 * 刷新排名页面的游标位置
 */
final class LeagueRankRefreshTask implements Runnable
{
	final LeagueRankLayoutTask task;
	
	LeagueRankRefreshTask(LeagueRankLayoutTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		LeagueRankActivity.centerCursor(task.activity);
	}
}
