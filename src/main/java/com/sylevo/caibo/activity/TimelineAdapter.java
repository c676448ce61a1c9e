/*
 * Binds a list of TopicPost entries to timeline rows. Each row shows the author name, a time with
 * a floor number, and the content, prefixed with the reply target when the post replies to
 * another; the logged-in account's own name is shown as "我". Rows reuse a BlogViewHolder kept in
 * the view's tag, and links in the main text all go to one shared RichTextLinkListener. Four
 * question buttons, shown only under non-empty administrator posts, open the question screens, the
 * FAQ handler or the service call dialog.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.TopicPost;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.RichTextView;
import com.zentarex.widget.ValueSelectListener;

import java.util.ArrayList;

public final class TimelineAdapter extends BaseAdapter {
    LayoutInflater inflater;
    android.content.Context context;
    /**
     * Held by reference and read on every getCount and getView, so changes the caller makes to
     * this list show up on the next redraw.
     */
    private ArrayList<TopicPost> items;
    /**
     * A single instance serves every row, since it only uses the adapter's context.
     */
    ValueSelectListener linkListener = new RichTextLinkListener(this);

    public TimelineAdapter(android.content.Context context, ArrayList<TopicPost> items) {
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference; the list redraws after notifyDataSetChanged is called.
     */
    public final void setList(ArrayList<TopicPost> items) {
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
        return (long)position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BlogViewHolder holder;
        // Views are looked up only for new rows; recycled rows reuse the holder stored in their
        // tag.
        if(convertView == null) {
          holder = new BlogViewHolder();
            // Inflating against parent without attaching keeps the layout's root layout
            // parameters.
            convertView = this.inflater.inflate(R.layout.timeline_item, parent, false);
            holder.linearLayout4 = (LinearLayout)convertView.findViewById(R.id.timeline_item_layout);
            holder.imageView1 = (ImageView)convertView.findViewById(R.id.newsimgview);
            holder.imageView2 = (ImageView)convertView.findViewById(R.id.headImgView);
            holder.imageView3 = (ImageView)convertView.findViewById(R.id.headImgView_V);
            holder.imageView8 = (ImageView)convertView.findViewById(R.id.wall_img);
            holder.textView1 = (TextView)convertView.findViewById(R.id.usernameView);
            holder.imageView4 = (ImageView)convertView.findViewById(R.id.locationImgView);
            holder.imageView5 = (ImageView)convertView.findViewById(R.id.isImgView);
            holder.textView2 = (TextView)convertView.findViewById(R.id.time);
            holder.richText1 = (RichTextView)convertView.findViewById(R.id.tweetcontext);
            holder.imageView6 = (ImageView)convertView.findViewById(R.id.preimage_statues);
            holder.linearLayout1 = (LinearLayout)convertView.findViewById(R.id.root_layout);
            holder.richText2 = (RichTextView)convertView.findViewById(R.id.root_blogContextView);
            holder.imageView7 = (ImageView)convertView.findViewById(R.id.root_preimage_view);
            holder.relativeLayout1 = (RelativeLayout)convertView.findViewById(R.id.source_layout);
            holder.linearLayout2 = (LinearLayout)convertView.findViewById(R.id.number_layout);
            holder.textView3 = (TextView)convertView.findViewById(R.id.txt_source);
            holder.textView4 = (TextView)convertView.findViewById(R.id.comment);
            holder.textView5 = (TextView)convertView.findViewById(R.id.retweet);
            holder.linearLayout3 = (LinearLayout)convertView.findViewById(R.id.tweet_layout);
            holder.richText3 = (RichTextView)convertView.findViewById(R.id.pushtweetcontext);
            holder.textView6 = (TextView)convertView.findViewById(R.id.replyDivider);
            convertView.setTag(holder);
        } else {
          holder = (BlogViewHolder)convertView.getTag();
        }

        TopicPost post;
        post = this.items.get(position);
        holder.linearLayout5 = (LinearLayout)convertView.findViewById(R.id.weibo_question);
        holder.button1 = (Button)convertView.findViewById(R.id.weibo_question_bt1);
        holder.button2 = (Button)convertView.findViewById(R.id.weibo_question_bt2);
        holder.button3 = (Button)convertView.findViewById(R.id.weibo_question_bt3);
        holder.bottomButton = (Button)convertView.findViewById(R.id.weibo_question_bt4);
        // The question panel is only shown under non-empty posts of the event administrator
        if("活动管理员".equals(post.nickName) && post.content != null && !"".equals(post.content)) {
            holder.linearLayout5.setVisibility(View.VISIBLE);
        } else {
            holder.linearLayout5.setVisibility(View.GONE);
        }

        // Background and link state are reset on every bind because a recycled row may still carry
        // another post's settings.
        holder.linearLayout4.setBackgroundColor(this.context.getResources().getColor(R.color.trans));
        holder.richText1.setLinkEnabled(false);
        holder.richText2.setLinkEnabled(false);
        LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
        // vip "2" shows the name in red and any other value in black; vip must not be null.
        holder.textView1.setTextColor(post.vip.equals("2")?Color.RED:Color.BLACK);
        // With no logged-in account, every nickname is shown as it is.
        if(account != null && post.nickName.equals(account.nickName)) {
            holder.textView1.setText("我");
        } else {
            holder.textView1.setText(post.nickName);
        }

        // Example: time "10:30" and rowNum 5 give "10:30 (5楼)", with the floor part in red.
        holder.textView2.setText(Html.fromHtml(post.time + "&nbsp;(<font color=\'red\'>" + post.rowNum + "楼</font>)"));
        String content = post.content;
        // Only a replyId other than null or "0" marks a reply; a reply with no nickNameRef is
        // shown without a prefix.
        if(post.replyId != null && !post.replyId.equals("0")) {
            if(post.nickNameRef == null) {
                holder.richText1.setText(content);
            } else if(account != null && post.nickNameRef.equals(account.nickName)) {
                holder.richText1.setText("回复 我:" + content);
            } else {
                // Example: a reply to nickNameRef "fan1" with content "hi" shows "回复 fan1:hi".
                holder.richText1.setText("回复 " + post.nickNameRef + ":" + content);
            }
        } else {
            holder.richText1.setText(content);
        }

        // The header images, root post, source and count views are hidden and the wall image shown
        // for every row, so none of these depend on the post.
        holder.imageView2.setVisibility(View.GONE);
        holder.imageView3.setVisibility(View.GONE);
        holder.linearLayout1.setVisibility(View.GONE);
        holder.textView3.setVisibility(View.GONE);
        holder.linearLayout2.setVisibility(View.GONE);
        holder.imageView8.setVisibility(View.VISIBLE);
        // Links are turned on only for the main text; richText2 stays disabled from the reset
        // above.
        holder.richText1.setLinkEnabled(true);
        holder.richText1.valueSelectListener = this.linkListener;
        // New listeners are made on each bind; none depends on the row, since each only uses the
        // adapter's context.
        holder.button1.setOnClickListener(new WeiboQuestionClickListener2(this));
        holder.button2.setOnClickListener(new WeiboQuestionFlagClickListener2(this));
        holder.button3.setOnClickListener(new ServerFaqClickListener(this));
        holder.bottomButton.setOnClickListener(new ServiceCallDialogClickListener(this));
        return convertView;
    }
}
