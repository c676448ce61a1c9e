/*
 * Caches the child views of one result row so KaijiangListAdapter.getView can rebind a recycled
 * row without repeating findViewById.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class KaijiangViewHolder2 {
	ImageView iconImage;
	TextView nameText;
	TextView pushText;
	TextView issueText;
	TextView issueText1;
	ImageView pushImage;
	ImageView guangfangImage;
	ImageView guangfangLanqiuImage;
	TextView timeText;
	LinearLayout ballLeft;
	LinearLayout ballRight;
	LinearLayout pockerLayout;
	LinearLayout jingcaiGuangfangLayout;
	LinearLayout fucaiShijihaoLayout;
	LinearLayout hezhiLayout;
	LinearLayout daxiaodanshuangLayout;
	TextView fucaiShijihaoText;
	TextView hezhiText;
	TextView daxiaodanshuangLeftText;
	TextView daxiaodanshuangRightText;
	TextView pockerTypeText;
	
	/**
	 * Adapter that created this holder; it is set once in the constructor and not read in this
	 * class.
	 */
	final KaijiangListAdapter adapter;

	public KaijiangViewHolder2(final KaijiangListAdapter adapter2) {
		adapter = adapter2;
	}

}
