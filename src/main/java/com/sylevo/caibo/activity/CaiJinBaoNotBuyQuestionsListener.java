/*
 * Any click opens the CaiJinBaoQuestions screen through an explicit intent started from the held
 * activity, with no extras.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class CaiJinBaoNotBuyQuestionsListener implements View.OnClickListener {
    final CaiJinBaoNotBuyActivity activity;
    CaiJinBaoNotBuyQuestionsListener(final CaiJinBaoNotBuyActivity activity) {
        this.activity=activity;
    }
	@Override
	public final void onClick(View v) {
		 Intent intent= new Intent();
		 intent.setClass(activity, CaiJinBaoQuestions.class);
		 activity.startActivity(intent);
		
	}
    
}
