package com.sylevo.caibo.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.sylevo.zgzcw.R;
import com.zentarex.control.ChoiceItem;

import java.util.ArrayList;

/**
 * The Number Adapter
 *
 */
public final class BounsCalNumberAdapter extends BaseAdapter {
	LayoutInflater inflater;
	ArrayList<ChoiceItem> items;
	Context context;
	
	final BounsCalActivity activity;
	
	/**
	 * The list is raw, and every element must be a ChoiceItem or getView fails with a cast error.
	 * A null list is replaced lazily by an empty one.
	 */
	public BounsCalNumberAdapter(BounsCalActivity tactivity,Context context,ArrayList items){
		activity = tactivity;
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.items = items;
	}
	
	/**
	 * Creates an empty list on first access so getCount returns 0 instead of throwing.
	 */
	private ArrayList<ChoiceItem> getItems(){
		if(items==null) 
			items = new ArrayList<ChoiceItem>();
		return items;
	}
	
	@Override
	public int getCount() {
		return getItems().size();
	}

	/**
	 * Returns null for every position, so callers must read items directly.
	 */
	@Override
	public Object getItem(int arg0) {
		return null;
	}


	/**
	 * Every row reports id 0.
	 */
	@Override
	public long getItemId(int arg0) {
		return 0;
	}


	/**
	 * Rows are recycled, so every bound property must be reset here, the text colour included.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/*
		 * A ViewHolder keeps references to children views to avoid unneccessary
		 * calls to findViewById() on each row.
		 */
		BounsCalNumberViewHolder holder = null;

		/*
		 * When convertView is not null, we can reuse it directly, there is no
		 * need to reinflate it. We only inflate a new View when the
		 * convertView supplied by ListView is null.
		 */
		if (null == convertView) {
			// Inflated with no parent, so the row's layout parameters come from the list.
			convertView = inflater.inflate(R.layout.choose_num_dltred,null);

			/* Creates a ViewHolder and stores a reference to the check box we want 
			 * to bind data to.*/
			holder = new BounsCalNumberViewHolder(BounsCalNumberAdapter.this);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.numcheckbox);
			convertView.setTag(holder);

		} else {
			/* Get the ViewHolder back to get fast access to the check box. */
			holder = (BounsCalNumberViewHolder) convertView.getTag();
		}

		ChoiceItem item = getItems().get(position);
		/* Bind the data efficiently with the holder. */
		holder.checkBox.setText(item.getLabel());
		holder.checkBox.setChecked(item.checked);
		// Both branches are needed because a recycled row may carry the other colour.
		if(item.checked) holder.checkBox.setTextColor(Color.WHITE);
			else holder.checkBox.setTextColor(Color.BLACK);
		return convertView;
	}

}
