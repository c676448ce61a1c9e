/*
 * Supplies one standings row per team to a list owned by a StandingsDialog. Each row is filled
 * from a TeamItem, and the host and guest teams of the owner's match get their own tint. Row views
 * are recycled through a RowHolder kept as the view's tag.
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

public final class LeagueRankAdapter extends BaseAdapter
{
    /**
     * Gives access to the dialog's context, its colour parser, and the match whose host and guest
     * ids are highlighted.
     */
    final StandingsDialog owner;
    
    /**
     * getCount reads this public list on every call, so editing or replacing it and then calling
     * notifyDataSetChanged changes the rows shown.
     */
    public ArrayList<TeamItem> items;
    
    public LeagueRankAdapter(StandingsDialog owner, ArrayList<TeamItem> items)
    {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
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
        // On first use a row inflates the layout and caches its seven text views in the holder.
        // Recycled rows reuse those cached views, so every id looked up here must exist in that
        // layout.
        if (convertView == null) 
        {  
            holder = new RowHolder(owner);
            convertView = LayoutInflater.from(owner.context).inflate(R.layout.forcast_jifengbang_liansai_item_layout, null); 
            
            holder.num = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogitem_tv_num); 
            holder.teamName = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogitem_tv_teamname); 
            holder.sai = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogitem_tv_sai); 
            holder.win = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogitem_tv_win); 
            holder.same = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogitem_tv_same); 
            holder.lost = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogitem_tv_lost); 
            holder.score = (TextView) convertView.findViewById(R.id.forcast_jifengbangdialogitem_tv_score); 
            
            convertView.setTag(holder); 
        } 
        else 
        {            
            holder = (RowHolder) convertView.getTag(); 
        }
        
        TeamItem item = items.get(position);
        holder.num.setText(item.num);
        // If parseColor returns -1, the number cell falls back to the transparent colour resource.
        // Otherwise the parsed value itself is used as the background.
        if(owner.parseColor(item.color) != -1)
            holder.num.setBackgroundColor(owner.parseColor(item.color));
        else
            holder.num.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        holder.teamName.setText(item.teamName);
        holder.sai.setText(item.saiRank);
        holder.same.setText(item.same);
        holder.win.setText(item.win);
        holder.lost.setText(item.lost);
        holder.score.setText(item.score);
        
        // Every branch sets a background, so a recycled row never keeps the tint of a team it
        // showed before. equals is called on teamId, so teamId must not be null.
        if(item.teamId.equals(owner.match.hostId))
        {
            holder.teamName.setBackgroundColor(owner.context.getResources().getColor(R.color.forcast_jifengbang_hostbg));
        }
        else if(item.teamId.equals(owner.match.guestId))
        {
            holder.teamName.setBackgroundColor(owner.context.getResources().getColor(R.color.forcast_jifengbang_guestbg));
        }
        else
        {
            holder.teamName.setBackgroundColor(owner.context.getResources().getColor(R.color.trans));
        }
        
        return convertView;
    }
}
