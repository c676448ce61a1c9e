/*
 * Dismisses the activity's help dialog when the attached view is tapped; the view itself is not
 * used.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class AlipayDismissListener implements
		android.view.View.OnClickListener {
	final AlipayActivity alipayActivity;

	AlipayDismissListener(AlipayActivity alipayactivity) {
		this.alipayActivity = alipayactivity;
	}

	@Override
	public final void onClick(View view) {
		alipayActivity.helpDialog.dismiss();
	}
}
