/*
 * Item click listener for a list on the login screen whose handler takes no action, so a tap on an
 * item changes nothing.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 列表项点击响应
 */
final class LoginItemClickListener implements AdapterView.OnItemClickListener
{
	final LoginActivity activity;
	
	LoginItemClickListener(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{}
}
