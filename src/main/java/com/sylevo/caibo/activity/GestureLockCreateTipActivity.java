/*
 * Entry screen for setting up a gesture lock: its one button starts step one with request code
 * 1000, and step two later finishes this screen through ActivityStack.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.sylevo.zgzcw.R;

public class GestureLockCreateTipActivity extends BaseActivity implements View.OnClickListener {

	Button createButton;
	
	@Override
	public final void onResult(int msgWhat, Message msg) {
		
		
	}

	@Override
	public final void onResponse(int msgWhat, Message msg) {
		
		
	}

	@Override
	public final void onResultSkipped(int msgWhat, Message msg, boolean success) {
		
		
	}

	@Override
	public void onClick(View v) {
		if(v.equals(createButton)) {
			startActivityForResult(new Intent(this, GestureLockCreateStup1Activity.class), 1000);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelock_create_tip);
		
		createButton = (Button) findViewById(R.id.gesturelocktip_btn_create);
		createButton.setOnClickListener(this);
		
		setCenterTitle("手势密码");
		setRightVisible(false);
		setBackButton(titleLeftClick);
	}
}
