/*
 * Feeds a list of TeamRecord rows to a standings list, one row per team in list order. getView
 * reuses a recycled row through the LeagueRankHolder kept in its tag. It numbers rows from 1 and
 * reads LeagueRankActivity's inflater, leagueId and leagueName to build and highlight each row.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.model.TeamRecord;
import com.sylevo.zgzcw.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 积分榜数据列表适配器
 */
public final class LeagueRankAdapter extends BaseAdapter
{
	ArrayList<TeamRecord> items;
	final LeagueRankActivity activity;
	
	public LeagueRankAdapter(LeagueRankActivity activity, ArrayList items)
	{
		super();
		this.activity = activity;
		// Stores a reference to the caller's list, not a copy.
		this.items = items;
	}
	
	/**
	 * 取指定位置的条目
	 * 
	 * @param position
	 *            数据索引位置
	 * @return TeamRecord对象
	 */
	private TeamRecord getItemAt(int position)
	{
		return items.get(position);
	}
	
	@Override
	public final int getCount()
	{
		return items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return getItemAt(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		return position;
	}
	
	@Override
	public final View getView(int position, View old, ViewGroup parent)
	{
		LeagueRankHolder holder;
		// A new row is inflated and its six text views are looked up once, then cached in the tag
		// for later reuse.
		if (old == null)
		{
			holder = new LeagueRankHolder(activity);
			old = activity.inflater.inflate(R.layout.leaguerank_item_layout, null);
			holder.lostCount = (TextView) old.findViewById(R.id.leaguerank_item_tv_lostcount);
			holder.order = (TextView) old.findViewById(R.id.leaguerank_item_tv_order);
			holder.teamName = (TextView) old.findViewById(R.id.leaguerank_item_tv_teamname);
			holder.winCount = (TextView) old.findViewById(R.id.leaguerank_item_tv_wincount);
			holder.winPoor = (TextView) old.findViewById(R.id.leaguerank_item_tv_winpoor);
			holder.winRate = (TextView) old.findViewById(R.id.leaguerank_item_tv_winrate);
			old.setTag(holder);
		}
		else
		{
			holder = (LeagueRankHolder) old.getTag();
		}
		TeamRecord item = getItemAt(position);
		holder.order.setText("" + (position + 1));
		// Positions 0 to 2, shown as ranks 1 to 3, get red. Every other row must set its color as
		// well, because a recycled row keeps its last one.
		if (position < 3)
		{
			holder.order.setTextColor(activity.getResources().getColor(R.color.red));
		}
		else
		{
			holder.order.setTextColor(activity.getResources().getColor(R.color.text_time));
		}
		holder.teamName.setText(item.teamName);
		holder.winCount.setText(item.winCount);
		holder.lostCount.setText(item.lostCount);
		holder.winPoor.setText(item.winPoor);
		String winRate = item.winRate;
		// Only a value with a decimal point is scaled. "0.625" becomes 62.5 and shows as "62.5%",
		// and "0.6" shows as "60.0%". "60" is shown as "60%", and a value that fails to parse
		// keeps its raw text.
		if (winRate.contains("."))
		{
			try
			{
				float tempRate = Float.parseFloat(winRate);
				winRate = new DecimalFormat("##0.0").format(tempRate * 100);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		holder.winRate.setText(winRate + "%");
		// The team that matches either leagueId or leagueName gets the selected background. The
		// else branch resets rows that were recycled from a highlighted one.
		if (item.teamId.equals(activity.leagueId) || item.teamId.equals(activity.leagueName))
		{
			old.setBackgroundResource(R.drawable.leaguerank_selected_itembg);
		}
		else
		{
			old.setBackgroundResource(R.drawable.leaguerank_normal_itembg);
		}
		return old;
	}
}
