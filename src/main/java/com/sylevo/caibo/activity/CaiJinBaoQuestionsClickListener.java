/*
 * Any click starts CaiJinBaoQuestions from the held CaiJinBaoBuyedActivity with a plain explicit
 * intent and no extras.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class CaiJinBaoQuestionsClickListener implements View.OnClickListener {
    final CaiJinBaoBuyedActivity activity;
    CaiJinBaoQuestionsClickListener(final CaiJinBaoBuyedActivity activity) {
        this.activity=activity;
    }
	@Override
	public final void onClick(View v) {
		Intent intent= new Intent();
		intent.setClass(activity, CaiJinBaoQuestions.class);
		activity.startActivity(intent);
	}
    
}
