/*
 * Caches one table row's layout and its five text views for KuaiSanGridAdapter, kept as owner, so
 * a recycled row need not be searched again.
 */
package com.sylevo.caibo.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表格行控件缓存
 */
final class ScoreRowHolder
{
	public LinearLayout layout;
	public TextView firstText;
	public TextView secondText;
	public TextView thirdText;
	public TextView fourthText;
	public TextView fifthText;
	final KuaiSanGridAdapter owner;
	
	ScoreRowHolder(KuaiSanGridAdapter adapter)
	{
		owner = adapter;
	}
}
