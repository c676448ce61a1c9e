/*
 * Caches the views found once per inflated chat row: the user's block with its text, time and
 * picture views, and the server block with its text and time.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ServerFAQViewHolder
{
	final ServerFAQActivity activity;

	LinearLayout mineLayout;
	LinearLayout serverLayout;
    TextView serverTime;
    TextView mineTime;
    TextView mineContent;
    TextView serverContent;
    
    LinearLayout picLayout;
    ImageView picImage;
    TextView minePicTime;

	ServerFAQViewHolder(ServerFAQActivity a)
	{
		activity = a;
	}
}
