/*
 * On every change in a watched login field, asks LoginActivity to recompute whether login is
 * enabled and restarts its idle timer. The before and after callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 登录输入监控
 */
final class LoginInputWatcher implements TextWatcher
{
	final LoginActivity activity;
	
	LoginInputWatcher(LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void afterTextChanged(Editable editable)
	{}
	
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		activity.updateLoginEnabled();
		activity.startIdleTimer();
	}
}
