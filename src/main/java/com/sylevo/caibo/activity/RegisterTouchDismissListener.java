package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

final class RegisterTouchDismissListener implements View.OnTouchListener {
	
	final RegisterAcitivity activity;
	
	RegisterTouchDismissListener(RegisterAcitivity acitivity){
		this.activity = acitivity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.nickNamePopup != null && activity.nickNamePopup.isShowing()) {
			activity.nickNamePopup.dismiss();
			RegisterAcitivity.access$1900(activity);
		}
		return false;
	}

}
