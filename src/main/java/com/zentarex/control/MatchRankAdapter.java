/*
 * Shows the host team's list and the guest team's list side by side for the owning
 * StandingsDialog, one row per position. The row count is the length of the longer list. On the
 * extra rows the shorter side is blanked, text and backgrounds alike. Each name cell is tinted by
 * whether that team is the host or the guest of the owner's match.
 */
package com.zentarex.control;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.match.TeamItem;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class MatchRankAdapter extends BaseAdapter 
{
    final StandingsDialog owner;
    
	public ArrayList<TeamItem> hostItems;
	public ArrayList<TeamItem> guestItems;

	/**
	 * These are taken once in the constructor. getCount and the bounds checks in getView follow
	 * the sizes at that moment, not later edits to the public lists.
	 */
	int hostCount, guestCount;
	int maxCount;
	
	public MatchRankAdapter(StandingsDialog owner, ArrayList<TeamItem> hostItems, ArrayList<TeamItem> guestItems) 
	{
		this.owner = owner;
		this.hostItems = hostItems;
		this.guestItems = guestItems;
		hostCount = this.hostItems.size();
		guestCount = this.guestItems.size();
		// For example, 18 host teams and 12 guest teams give 18 rows, with the guest columns empty
		// at positions 12 through 17.
		maxCount = Math.max(hostCount, guestCount);
	}

	@Override
	public int getCount() 
	{
		return maxCount;
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		RowHolder holder;  
        // Only the four views this layout has are cached; the holder's other fields stay unset for
        // this adapter.
        if (convertView == null) 
        {  
            holder = new RowHolder(owner);
            convertView = LayoutInflater.from(owner.context).inflate(R.layout.forcast_jifengbang_beisai_item_layout, null); 
            holder.hostNum = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_hostnum); 
            holder.hostName = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_hostname); 
            holder.guestNum = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_guestnum); 
            holder.guestName = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogbeisaiitem_tv_guestname); 
            convertView.setTag(holder); 
        } 
        else 
        {            
            holder = (RowHolder) convertView.getTag(); 
        }
        
        // When the position is past the end of the host list, the else branch clears text and
        // colour, so a recycled view shows no old team.
        if (hostCount > position)//还有可用的数据显示在控件上      
        {
        	TeamItem item = hostItems.get(position);
        	holder.hostNum.setText(item.num);
        	holder.hostName.setText(item.teamName);
        	
        	// The tint depends on which side of the owner's match the team is on, not on which
        	// column it sits in. A guest-side team listed in the host column therefore still gets
        	// the guest colour.
        	if(item.teamId.equals(owner.match.hostId))
        	{
        	    holder.hostName.setBackgroundColor(owner.context.getResources().getColor(R.color.forcast_jifengbang_hostbg));
        	}
        	else if(item.teamId.equals(owner.match.guestId))
        	{
        	    holder.hostName.setBackgroundColor(owner.context.getResources().getColor(R.color.forcast_jifengbang_guestbg));
        	}
        	else
        	{
        	    holder.hostName.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        	}
        	
        	// If parseColor returns -1, the number cell falls back to the transparent colour
        	// resource.
        	if(owner.parseColor(item.color) != -1)
        	    holder.hostNum.setBackgroundColor(owner.parseColor(item.color));
        	else
        	    holder.hostNum.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        } 
        else 
        {            
            holder.hostNum.setText("");
            holder.hostName.setText(""); 
            
            holder.hostName.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
            holder.hostNum.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        } 
        
        // The guest list and guest columns follow the same rules as the host side.
        if (guestCount > position)
        {
        	TeamItem item = guestItems.get(position);
        	holder.guestNum.setText(item.num);
        	holder.guestName.setText(item.teamName);
        	
        	if(item.teamId.equals(owner.match.hostId))
        	{
        	    holder.guestName.setBackgroundColor(owner.context.getResources().getColor(R.color.forcast_jifengbang_hostbg));
        	}
        	else if(item.teamId.equals(owner.match.guestId))
        	{
        	    holder.guestName.setBackgroundColor(owner.context.getResources().getColor(R.color.forcast_jifengbang_guestbg));
        	}
        	else
        	{
        	    holder.guestName.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        	}
        	
        	if(owner.parseColor(item.color) != -1)
        	    holder.guestNum.setBackgroundColor(owner.parseColor(item.color));
        	else
        	    holder.guestNum.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        }
        else 
        {
            // Text and backgrounds both have to be cleared, because this view may be recycled from
            // a row that showed a guest team.
            holder.guestNum.setText("");
            holder.guestName.setText(""); 
            
            holder.guestName.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
            holder.guestNum.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        }
		return convertView;
	} 
}
