package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.service.RequestSender;

final class TianTianRefreshClickListener implements View.OnClickListener {

	final TianTianJingCaiActivity activity;
	TianTianRefreshClickListener(final TianTianJingCaiActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		if(this.activity.choices.size()==0){
			RequestSender.getInstance().sendTtjcIssueQuery(activity.getDataCallback());
		}else{
			this.activity.showChoiceDialog();
		}
	}
	

}
