/*
 * Click handler that confirms a cancellation: it dismisses the activity's cancel dialog and, when
 * a PayContext exists, reports a fixed result with ret_code 1006 to it.
 */
package com.zenbevio.secure.activity;

import android.view.View;

import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.StringUtils;

final class CancelPayClickListener
	implements android.view.View.OnClickListener
{

	CancelPayClickListener(BaseActivity baseactivity, PayContext paycontext)
	{
        activity = baseactivity;
		callback = paycontext;
	}

	@Override
	public final void onClick(View v)
	{
		StringUtils.dismiss(activity.cancelDialog);
		// With a null PayContext the dialog still closes, but no result is reported.
		if (callback != null)
            callback.setResult(new PayResult("{'ret_code':'1006','ret_msg':'\u7528\u6237\u4E2D\u9014\u53D6\u6D88\u652F\u4ED8\u64CD\u4F5C'}"));
	}

	private final PayContext callback;
	final BaseActivity activity;
}
