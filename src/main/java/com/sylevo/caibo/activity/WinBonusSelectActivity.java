/*
 * Sets up the base screen and wires the back button to titleLeftClick. The three result callbacks
 * are empty, so any response delivered to this screen is ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Message;

/**
 * 领奖方式选择：MyIdentityInfoActivity 在绑定手机后（tm 流程）打开此界面，返回类型先记在
 * CaiboApp.setBackType 里。The first commit holds no content for this screen, so it shows only the
 * title bar with its back button.
 */
public class WinBonusSelectActivity extends BaseActivity {

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setBackButton(titleLeftClick);
	}

	@Override
	public void onResult(int what, Message msg) {
	}

	@Override
	public void onResultSkipped(int what, Message msg, boolean flag) {
	}

	@Override
	public void onResponse(int what, Message msg) {
	}
}
