/*
 * Bank remittance screen. onCreate sets the layout and title, binds three bank text views and a
 * phone row, and hooks the right title text to RechargeHuiKuanShowListener. Tapping the phone row
 * builds a two-item dialog whose choice goes to RechargeHuiKuanCallListener.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public class Rechange_HuiKuan extends BaseActivity implements View.OnClickListener {

	@Override
	public final void onResult(int requestId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int requestId, Message msg, boolean fromCache) {
	}

	@Override
	public final void onResponse(int requestId, Message msg) {
	}

	TextView gongshangTv;
	TextView jianhangTv;
	TextView zhaoshangTv;
	RelativeLayout phoneOutLayout;

	String servicePhone = "4001234567";
	Button firstButton;
	Button secondButton;
	AlertDialog phoneDialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This is the only case, because the phone row is the only view registered with this
		// listener in onCreate.
		case R.id.relativeLayout_phone_out:
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("是否要拨打星河客服电话：");
			// Item index 0 is the displayed number and index 1 is the cancel entry. The listener
			// receives the tapped index, so reordering the array changes what each choice does.
			final String[] sms = new String[] { "400-123-4567", "取消" };
			builder.setItems(sms, new RechargeHuiKuanCallListener(this)); 
			builder.show();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rechange_huikuan);
		setCenterTitle("银行汇款");
		setBackButton(titleLeftClick);
		// The right title text is handled by its own listener, not by onClick.
		setRightText("汇款说明", new RechargeHuiKuanShowListener(this));
		gongshangTv = (TextView) findViewById(R.id.gongshang_tv);
		jianhangTv = (TextView) findViewById(R.id.jianhang_tv);
		zhaoshangTv = (TextView) findViewById(R.id.zhaoshang_tv);
		phoneOutLayout = (RelativeLayout) findViewById(R.id.relativeLayout_phone_out);
		phoneOutLayout.setOnClickListener(this);
	}

}
