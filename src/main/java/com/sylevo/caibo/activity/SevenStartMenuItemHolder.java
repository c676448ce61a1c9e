/*
 * Holds one menu row's split image, issue text and number text so getView finds them once per
 * inflated row.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class SevenStartMenuItemHolder 
{
	final SevenStartMenuAdapter adapter;

    SevenStartMenuItemHolder(SevenStartMenuAdapter qixinsha)
    {
        adapter = qixinsha;
    }

    public ImageView splitImage;
    public TextView issueText;//期数
	public TextView numberText;//开奖号码
}
