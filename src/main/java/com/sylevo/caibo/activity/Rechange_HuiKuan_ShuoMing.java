/*
 * Remittance instructions screen, whose only action is the customer-service row, which opens
 * LotteryUtils.showCallDialog.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;

public class Rechange_HuiKuan_ShuoMing extends BaseActivity implements View.OnClickListener {

	@Override
	public final void onResult(int requestId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int requestId, Message msg, boolean fromCache) {
	}

	@Override
	public final void onResponse(int requestId, Message msg) {
	}

	LinearLayout kefuLayout;

	@Override
	public void onClick(View v) {
		// kefuLayout is the only view given this listener, so other clicks are ignored.
		if (v.equals(kefuLayout)) {
			LotteryUtils.showCallDialog(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rechange_huikuan_shuoming);
		setCenterTitle("汇款说明");
		setBackButton(titleLeftClick);
		// Passes -1 and null, so no text resource and no click handler are supplied for the right
		// button.
		setTitleRightButton((byte) 2, -1, null);
		kefuLayout = (LinearLayout) findViewById(R.id.lianxikefu);
		kefuLayout.setOnClickListener(this);
	}
}
