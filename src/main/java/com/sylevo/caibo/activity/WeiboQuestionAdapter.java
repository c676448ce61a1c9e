/*
 * Adapter for the question list. It shows each NewsItem's title and content and loads its image
 * with Picasso. A null or empty list is reported as zero rows.
 */
package com.sylevo.caibo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.sylevo.caibo.model.NewsItem;
import com.sylevo.zgzcw.R;

import java.util.List;

final class WeiboQuestionAdapter extends BaseAdapter {
    private List<NewsItem> questions;
    final WeiboQuestionActivity activity;

    WeiboQuestionAdapter(WeiboQuestionActivity activity) {
        this.activity = activity;
    }

    public final void setQuestions(List<NewsItem> questions) {
        this.questions = questions;
    }

    @Override
    public final int getCount() {
        // A null or empty list reports zero rows, so getView is not asked for positions in that
        // case.
        return this.questions != null && this.questions.size() > 0?this.questions.size():0;
    }

    @Override
    public final Object getItem(int position) {
        // getItem returns null when the list is null or empty.
        return this.questions != null && this.questions.size() > 0?this.questions.get(position):null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // The activity's inflater6 field is reassigned on every call.
        this.activity.inflater6 = LayoutInflater.from(this.activity.context);
        // An empty NewsItem stands in when there is no list, so the code below always has an
        // object to read.
        NewsItem question = new NewsItem();
        if(this.questions != null && this.questions.size() > 0) {
            question = this.questions.get(position);
        }

        WeiboQuestionViewHolder holder;
        if(convertView == null) {
            convertView = this.activity.inflater6.inflate(R.layout.weibo_question_item, null);
            holder = new WeiboQuestionViewHolder(this.activity);
            holder.titleView = (TextView)convertView.findViewById(R.id.weibo_question_item_tv1);
            holder.subtitleView = (TextView)convertView.findViewById(R.id.weibo_question_item_tv2);
            holder.imageView = (ImageView)convertView.findViewById(R.id.weibo_question_item_img);
            convertView.setTag(holder);
        } else {
            holder = (WeiboQuestionViewHolder)convertView.getTag();
        }

        holder.titleView.setText(question.title);
        holder.subtitleView.setText(question.content);
        WeiboQuestionActivity questionActivity = this.activity;
        String image = question.image;
        ImageView imageView = holder.imageView;
        if(questionActivity != null) {
            // image must be non-null, or startsWith throws. Picasso loads into the view
            // asynchronously and replaces any earlier request for that recycled ImageView.
            String imageUrl = !image.startsWith("http://")?"" + image:image;
            Picasso.with(questionActivity).load(imageUrl).into(imageView);
        }
        return convertView;
    }
}
