/*
 * Adapter that fills rows of a news list from an ArrayList of Tweets. It reuses each row's view
 * holder and loads the small attachment image with a placeholder.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.model.Tweet;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

import java.util.ArrayList;

public final class TweetNewsYuceAdapter extends BaseAdapter {
    Context context;
    /**
     * The list is held by reference. setItems swaps it without calling notifyDataSetChanged, so
     * callers have to do that for the list to redraw.
     */
    private ArrayList<Tweet> items;
    LayoutInflater inflater;

    public TweetNewsYuceAdapter(Context context, ArrayList<Tweet> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setItems(ArrayList<Tweet> items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NumberViewHolder holder;
        // A new row is inflated only when there is no recycled view. Its four child views are
        // looked up once and kept in the tag for later reuse.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.tweetnews_yuce_item_layout, null);
            holder = new NumberViewHolder();
            holder.icon = (ImageView)convertView.findViewById(R.id.tweetnews_listitem_img);
            holder.noteText = (TextView)convertView.findViewById(R.id.tweetnews_listitem_abstract);
            holder.valueText = (TextView)convertView.findViewById(R.id.tweetnews_listitem_comment);
            holder.nameText = (TextView)convertView.findViewById(R.id.tweetnews_listitem_title);
            convertView.setTag(holder);
        } else {
            holder = (NumberViewHolder)convertView.getTag();
        }

        Tweet tweet = this.items.get(position);
        // The preview drawable is the placeholder passed to loadImage for attachSmall.
        AppStorage.loadImage(this.context, tweet.attachSmall, holder.icon, R.drawable.tweetnews_preview, null);
        holder.nameText.setText(tweet.title);
        holder.noteText.setText(tweet.content);
        // The comment count is shown only when it is positive. A count of zero or less leaves the
        // text empty, so a recycled row does not keep an old number.
        if(tweet.countPl > 0) {
            holder.valueText.setText(String.valueOf(tweet.countPl + ""));
        } else {
            holder.valueText.setText(String.valueOf(""));
        }

        return convertView;
    }
}
