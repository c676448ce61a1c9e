/*
 * Feeds a list of PeilvChangeItem entries to a list view, one row per item showing its name, its
 * peilv text rendered as HTML and a shortened time.
 */
package com.sylevo.caibo.activity;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class PeilvChangeAdapter extends BaseAdapter
{

    public PeilvChangeAdapter(BaseActivity peilvchange, ArrayList arraylist)
    {
        super();
        change = peilvchange;
        items = arraylist;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View v, ViewGroup vg) {
    	PeilvChangeViewHolder holder;
    	View view = v;
    	// New rows are inflated and their three text views cached in a holder stored as the tag;
    	// recycled rows reuse that holder, so each recycled view must come from this adapter's
    	// layout.
    	if (view == null) {
    		holder = new PeilvChangeViewHolder(change);
    		view = change.inflater.inflate(R.layout.basketballforcast_peilvchangeitem_layout, null);
    		holder.nameView = (TextView) view.findViewById(R.id.basketballforcast_peilvchangeitem_name);
    		holder.peilvView = (TextView) view.findViewById(R.id.basketballforcast_peilvchangeitem_peilv);
    		holder.timeView = (TextView) view.findViewById(R.id.basketballforcast_peilvchangeitem_time);
    		view.setTag(holder);
    	} else {
    		holder = (PeilvChangeViewHolder)view.getTag();
    	}
    	
    	PeilvChangeItem item = items.get(i);
    	holder.nameView.setText(item.name);
    	holder.peilvView.setText(Html.fromHtml(item.peilv));
    	String sheshi = item.time;
    	// Only times holding both "-" and ":" are cut, from after the first "-" to before the last
    	// ":", so "1-2 3:4:5" becomes "2 3:4". Other times show whole; a null time throws.
    	if ((sheshi.contains("-")) && (sheshi.contains(":"))) {
    		sheshi = sheshi.substring(sheshi.indexOf("-") + 1, sheshi.lastIndexOf(":"));
    	}
    	holder.timeView.setText(sheshi);
    	return view;
    }

    final BaseActivity change;
    ArrayList<PeilvChangeItem> items;
}
