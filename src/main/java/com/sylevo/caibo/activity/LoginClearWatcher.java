/*
 * Clears the password field when the watched text changes.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 监听用户输入，清理密码框
 */
final class LoginClearWatcher implements TextWatcher
{
	final LoginActivity activity;
	
	LoginClearWatcher(LoginActivity activity)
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
		String.valueOf(s);
		// count is the number of characters just inserted. A deletion (0) or one typed character
		// (1) clears the password, while pasting "abc" (3) keeps it.
		if (count == 0 || count == 1)
		{
			activity.passwordEdit.setText("");
		}
	}
}
