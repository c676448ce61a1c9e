/*
 * Static page showing the points explanation layout under the title "积分说明", with a back button and
 * no right button; it sends no requests, so its three result callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.zgzcw.R;

public class ShuoMing_Jifen extends BaseActivity
{
	@Override
	public final void onResult(int type, Message msg)
	{
		
	}

	@Override
	public final void onResultSkipped(int type, Message msg, boolean dbCache)
	{
		
	}

	@Override
	public final void onResponse(int type, Message msg)
	{
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shuoming_jifen);
		setCenterTitle("积分说明");
		setBackButton(titleLeftClick);
		setRightVisible(false);
	}
}
