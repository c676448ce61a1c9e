/*
 * A view holder for one row of the strategy voice list; it caches the row's layout, texts, avatar
 * and badge images and reply button so recycled rows skip view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

 final class StrategyVoiceViewHolder {
	 StrategyVoiceViewHolder(final StrategyVoiceListActivity activity) {
		 this.activity = activity;
	}
	final StrategyVoiceListActivity activity;
	 RelativeLayout rootLayout;
	 TextView nameView;
	 ImageView crownView;
	 TextView contentView;
	 TextView timeView;
	 ImageView avatarView;
	 ImageView gradeView;
	 ImageView flagView;
	 Button replyButton;
}
