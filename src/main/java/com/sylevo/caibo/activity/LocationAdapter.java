/*
 * Lists TitledTextLines as location_row views, each showing only the item's title. A new row gets
 * a LocationViewHolder stored as its tag, and a recycled row reads that holder back, so
 * findViewById runs once per row. The adapter reads the list it was given directly for its count
 * and items.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.TitledTextLines;
import com.sylevo.zgzcw.R;

import java.util.List;

public final class LocationAdapter extends BaseAdapter {
    /**
     * inflater
     */
    private LayoutInflater inflater;
    /**
     * items
     */
    private List<TitledTextLines> items;

    /**
     * @param context
     * @param list
     *            list
     */
    public LocationAdapter(Context context, List<TitledTextLines> list) {
        this.inflater = LayoutInflater.from(context);
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        LocationViewHolder viewHandler;
        if (contentView == null) {
            // Inflated with a null parent, so layout params from the row's root XML element are
            // not applied.
            contentView = this.inflater.inflate(R.layout.location_row, null);
            viewHandler = new LocationViewHolder(this);
            viewHandler.title = (TextView) contentView.findViewById(R.id.text);
            contentView.setTag(viewHandler);
        } else {
            // A recycled view must carry a LocationViewHolder tag; only rows created in the branch
            // above have one.
            viewHandler = (LocationViewHolder) contentView.getTag();
        }

        TitledTextLines item = this.items.get(position);
        viewHandler.title.setText(item.getTitle());

        return contentView;
    }

}
