/*
 * List adapter that shows news items as rows with an image, a title, a comment count and an intro.
 * It reuses row views through a holder stored in each row's tag.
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

public final class TweetNewsListAdapter extends BaseAdapter
{
    Context context;
    LayoutInflater inflater;
    /**
     * The adapter keeps the list passed to the constructor, not a copy. Changes made to that list
     * elsewhere show up once notifyDataSetChanged is called.
     */
    public ArrayList<Tweet> newsItems;

    public TweetNewsListAdapter(Context context2, ArrayList<Tweet>  news) {
        context = context2;
        newsItems = news;
        inflater = LayoutInflater.from(context2);
    }

    @Override
    public final int getCount() {
        return newsItems.size();
    }

    @Override
    public final Object getItem(int it) {
        return newsItems.get(it);
    }

    @Override
    public final long getItemId(int position) {
        // Item ids are row positions, so an id moves to a different item whenever the list order
        // changes.
        return position;
    }

    @Override
    public final View getView(int it, View convertView, ViewGroup parent) {
        ContactViewHolder holder;

        // A row is inflated and its views looked up only when no recycled view is given. A
        // recycled row returns its holder from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            // Inflating with a null parent ignores the layout parameters on the row layout's root.
            convertView = inflater.inflate(R.layout.tweetnews_listitem_layout, null);
            holder = new ContactViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.tweetnews_listitem_img);
            holder.timeView = (TextView) convertView.findViewById(R.id.tweetnews_listitem_abstract);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.tweetnews_listitem_comment);
            holder.titleView = (TextView) convertView.findViewById(R.id.tweetnews_listitem_title);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }
        Tweet news = newsItems.get(it);
        AppStorage.loadImage(context, news.imageS, holder.iconView, R.drawable.tweetnews_preview);
        holder.titleView.setText(news.newsTitle);
        // A count of zero or less clears the text, so a recycled row never keeps a previous item's
        // count; for example, 7 shows "7".
        if (news.countPl > 0) {
            holder.subtitleView.setText(news.countPl + "");
        } else {
            holder.subtitleView.setText("");
        }
        // The intro goes into the view found by the abstract id, which is held in timeView.
        holder.timeView.setText(news.intro);
        return convertView;
    }
}
