/*
 * A view holder that caches every widget of one timeline tweet row, so recycled rows bind without
 * repeated lookups. The fields are grouped by region: the author and meta line, the body, the
 * quoted post, the reply, the images, the footer buttons, a progress image, a grid and an action
 * bar.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.widget.RichTextView;

final class TimeLineViewHolder {
	final TweetListAdapter adapter;
	TimeLineViewHolder(final TweetListAdapter adapter ) {
		this.adapter = adapter;
	}
    public ImageView avatarView;
    TextView nameText;
    public ImageView vipView;
    public ImageView levelView;
    public ImageView genderView;
    ImageView signView;
    ImageView roleView;
    TextView sourceText;
    TextView dateText;
    TextView countText;
    ImageView iconView;
    RichTextView contentBody;
    ImageView frameView;
    
    LinearLayout quoteLayout;
    TextView quoteName;
    RichTextView quoteBody;
    
    LinearLayout replyLayout;
    RichTextView replyBody;
    
    LinearLayout imagesLayout;
    ImageView thumbView;
    ImageView tagView;
    ImageView photoView;
    RelativeLayout contentLayout;
    
    RelativeLayout footLayout;
    Button commentButton;
    Button shareButton;
    Button likeButton;
    Button deleteButton;
    
    /**
     * PicassoCallback makes this visible once an image load succeeds.
     */
    ImageView progressView;
    
    LinearLayout gridLayout;
    
    LinearLayout actionLayout;
    TextView timeText;
    ImageView mediaView;
    ImageView moreView;
}
