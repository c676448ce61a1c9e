/*
 * Unlock screen that compares the drawn pattern with getGesturePassword. A match sets RESULT_OK
 * and closes the screen. Each mismatch lowers remainingTries and shows a toast with the count; at
 * zero the screen hands over to checkIdentityAndLock with command 4, and the forget text does the
 * same with command 3. onExtraResult reads the outcome as an integer flag. Flag 1 with command 3
 * starts pattern creation, flag 1 with command 4 offers a reset dialog, flag 2 with command 3
 * closes, and flag 3 runs the check again.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.widget.GestureLockView;
import com.zentarex.widget.MessageQueueChecker;

import java.util.Queue;

public class GestureLockScreenActivity extends NeedIdentityActivity implements View.OnClickListener, MessageQueueChecker {

	GestureLockView gestureView;
	TextView forgetText;
	/**
	 * Starting from 4, the first three wrong patterns show 3, 2 and 1 tries left, and the fourth
	 * calls checkIdentityAndLock.
	 */
	int remainingTries = 4;
	
	@Override
	public final boolean accept(Queue<Integer> queue) {
		boolean
			resetGesture = false;
		StringBuffer
			contentBuilder = new StringBuffer();
		
		for(Integer v : queue) {
			contentBuilder.append(v);
		}
		
		if(!contentBuilder.toString().equals(getGesturePassword())) {
			remainingTries--;
			if(remainingTries <= 0) {
				checkIdentityAndLock((byte) 4, (byte) 2, true);
			} else {
				showLongToast("密码错误,还可以输入" + remainingTries + "次");
			}
		} else {
			setResult(Activity.RESULT_OK);
			finish();
		}
		
		return resetGesture;
	}

	@Override
	public final void onResult(int msgWhat, Message msg) {
		super.onResult(msgWhat, msg);
	}

	@Override
	public final void onResponse(int msgWhat, Message msg) {
		
		
	}

	@Override
	public final void onResultSkipped(int msgWhat, Message msg, boolean success) {
		
		
	}
	
	@Override
	protected final void onExtraResult(int command, Object... args) {
		super.onExtraResult(command, args);
		
		int
			flagged = Integer.parseInt(args[0].toString());
		
		if(flagged == 1) {
			if(command == 3) {
				Intent
					intent = new Intent(this, GestureLockCreateStup1Activity.class);
				// Step one is started before this screen closes with RESULT_OK.
				startActivityForResult(intent, 1000);
				setResult(Activity.RESULT_OK);
				finish();
			} else if(command == 4) {
				AlarmDialog2
					dialog = new AlarmDialog2(
							context, 
							1,
							new GestureLockCallback(this),
							"提示",
							"重设手势密码?");
				dialog.setOkText("马上重置");
				dialog.setCancelText("以后再说");
				dialog.show();
			}
		} else if(flagged == 2) {
			if(command == 3) {
				finish();
			}
		} else if(flagged == 3) {
			if(command == 4 || command == 3) {
				checkIdentityAndLock((byte)command, (byte) 2, true);
			}
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Set after super.finish so these animations replace the default transition; onBackPressed
		// uses the same pair.
		overridePendingTransition(R.anim.gesturelock_show, R.anim.gesturelock_gone);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.gesturelock_show, R.anim.gesturelock_gone);
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(forgetText)) {
			checkIdentityAndLock((byte) 3, (byte) 2, true);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelock_unlockscreen);
		
		layout.bankNameView0.setVisibility(View.GONE);
		setCenterTitle("手势密码");
		setRightVisible(false);
		setBackButton(titleLeftClick);
		
		gestureView = (GestureLockView) findViewById(R.id.gestureunlock_glv);
		forgetText = (TextView) findViewById(R.id.gestureunlock_tv_forgetit);
		gestureView.setListener(GestureLockScreenActivity.this);
		gestureView.enableFillGaps();
		gestureView.invalidate();
		forgetText.setOnClickListener(this);
	}
}
