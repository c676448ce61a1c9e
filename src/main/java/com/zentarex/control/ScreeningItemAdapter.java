/*
 * Shows each option of one group as a button whose text colour follows its checked state and the
 * enabled flag. Every bind attaches a new ItemClickListener, so taps apply the selection rules to
 * this group. While the adapter is disabled, each bind also rewrites checked state: items with
 * index 3 are checked and all others are cleared.
 */
package com.zentarex.control;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

public final class ScreeningItemAdapter extends BaseAdapter
{
	ScreeningGroup group;
	Context context;
	LayoutInflater inflater;
	
	BetCallback listener;
	/**
	 * ItemClickListener reads this on every tap; setEnabled redraws at once so the new state
	 * shows.
	 */
	boolean enabled = true;
	/**
	 * Passed to StringUtils.formatLabel for every label.
	 */
	int columnCount = 7;
	
	public ScreeningItemAdapter(Context context, ScreeningGroup group)
	{
		inflater = LayoutInflater.from(context);
		this.group = group;
		this.context = context;
	}
	
	public ScreeningItemAdapter(Context context, ScreeningGroup group, int columnCount, BetCallback listener)
	{
		inflater = LayoutInflater.from(context);
		this.group = group;
		this.context = context;
		this.listener = listener;
		this.columnCount = columnCount;
	}
	
	public final void setEnabled(boolean enabled)
	{
	    this.enabled = enabled;
	    notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return group.getItems().size();
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
        final OptionItem item = group.getItems().get(position);
        
        Button button;

		if (convertView == null)
		{
			// The button is stored as the view's tag, so recycled views skip findViewById.
			convertView = inflater.inflate(R.layout.control_gridview_normal_item, null);
			button = (Button) convertView.findViewById(R.id.control_gridview_normal_checkbox);
			convertView.setTag(button);
		}
		else
		{
			button = (Button) convertView.getTag();
		}
		
		// This changes the model during drawing. Each bind of a disabled grid sets index 3 items
		// checked and clears all the others, whatever was chosen before.
		if (!this.enabled)
		{
		    if (item.getIndex() == 3)
		    {
		        item.setChecked(true);
		    }
		    else
		    {
		        item.setChecked(false);
		    }
		}
		
		// Checked items get white text in both states. Unchecked items get gray text when disabled
		// and black text when enabled.
		if (!enabled)
		{
		    if (item.isChecked())
		    {
		        button.setTextColor(Color.WHITE);
		    }
		    else
		    {
		        button.setTextColor(Color.GRAY);
		    }
		}
		else
		{
		    if (item.isChecked())
	        {
	            button.setTextColor(Color.WHITE);
	        }
	        else
	        {
	            button.setTextColor(Color.BLACK);
	        }
		}

		// Whatever the type, a checked item gets the blue drawable and an unchecked item gets the
		// gray one.
		if (item.isChecked())
		{
		    if(item.getType() == 1 || item.getType() == 4)
		    {
		        button.setBackgroundResource(R.drawable.touzhu_zhuihao_blue_normal);
		    }
		    else if(item.getType() != 4)
			{
				button.setBackgroundResource(R.drawable.touzhu_zhuihao_blue_normal);
			}
			else
			{
				button.setBackgroundResource(R.drawable.touzhu_zhuihao_blue_normal);
			}
		}
		else
		{
		    if(item.getType() == 1 || item.getType() == 4)
		    {
		        button.setBackgroundResource(R.drawable.jcbetbtn_btn_gray);
		    }
		    else
		    {
		        button.setBackgroundResource(R.drawable.jcbetbtn_btn_gray);
		    }
		}
		
		// For the group whose title equals this literal, the label is followed by the item's
		// matchCount in parentheses.
		if(group.title.equals("类型选择"))
		{
		    button.setText(StringUtils.formatLabel(item.getLabel(), columnCount) + "(" + item.matchCount + "场)");
		}
		else
		    button.setText(StringUtils.formatLabel(item.getLabel(), columnCount));
		
		// A new listener on each bind ties the recycled button to the item currently at this
		// position.
		button.setOnClickListener(new ItemClickListener(ScreeningItemAdapter.this, item));

		return convertView;
	}
}
