/*
 * Turns the activity's notices list of Tweet items into rows showing an image, title, comment
 * count and intro. The adapter keeps no copy of the data. Count and items are read from
 * activity.notices on each call, so changes to that list appear on the next refresh.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.model.Tweet;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;

public final class GongGaoAdapter extends BaseAdapter {

    final GongGaoActivity activity;

    public GongGaoAdapter(final GongGaoActivity context)
    {
        activity = context;
    }

    @Override
    public final int getCount() {
        return activity.notices.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.notices.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public final View getView(int position, View convertview, ViewGroup viewgroup) {
        GongGaoViewHolder holder;
        // The first use inflates the row and caches its four child views in a GongGaoViewHolder
        // kept as the view's tag. Recycled rows reuse that holder.
        if(convertview == null)
        {
            holder = new GongGaoViewHolder(activity);
            convertview = activity.inflater.inflate(R.layout.tweetnews_yuce_item_layout, null);
            holder.imageView = (ImageView)convertview.findViewById(R.id.tweetnews_listitem_img);
            holder.abstractText = (TextView)convertview.findViewById(R.id.tweetnews_listitem_abstract);
            holder.commentText = (TextView)convertview.findViewById(R.id.tweetnews_listitem_comment);
            holder.titleText = (TextView)convertview.findViewById(R.id.tweetnews_listitem_title);
            convertview.setTag(holder);
        } else
        {
            holder = (GongGaoViewHolder)convertview.getTag();
        }
        Tweet news = activity.notices.get(position);
        // Passes the item's imageS value, the row's image view and the tweetnews_preview drawable
        // to AppStorage.loadImage.
        AppStorage.loadImage(activity, news.imageS, holder.imageView, R.drawable.tweetnews_preview, null);
        holder.titleText.setText(news.newsTitle);
        // A positive count is shown as the number followed by a fixed suffix, so 12 becomes "12"
        // plus the suffix. Zero or a negative count clears the text, so a recycled row drops the
        // old count.
        if(news.countPl > 0)
            holder.commentText.setText((new StringBuilder()).append(news.countPl).append("\u8BC4\u8BBA").toString());
        else
            holder.commentText.setText("");
        holder.abstractText.setText(news.intro);
        return convertview;
    }
}
