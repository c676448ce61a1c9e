/*
 * Shows a fixed layout under a title and hides the back button that the base setup had just
 * configured. All three request callbacks are empty, so this screen ignores request results.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.sylevo.zgzcw.R;

public class SelfService_kaijiangtime extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selfservice_kaijiangtime);
		setCenterTitle("开奖派奖时间");
		setBackButton(titleLeftClick);
		layout.backButton.setVisibility(View.GONE);

	}

	@Override
	public final void onResult(int requestType, Message info) {

	}

	@Override
	public final void onResultSkipped(int requestType, Message info, boolean cached) {
	};

	@Override
	public final void onResponse(int requestType, Message info) {

	};
}
