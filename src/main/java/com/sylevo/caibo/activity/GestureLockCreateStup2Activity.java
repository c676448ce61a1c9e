/*
 * Second step of creating a gesture lock. The pattern drawn here must equal the string from step
 * one, passed in the key_gesturelockey extra. On a match the pattern is saved, and the step-one
 * and tip screens are finished through ActivityStack with a result before this one closes. On a
 * mismatch only a toast is shown, so the user can draw again. The give-up text closes the same two
 * screens and this one without saving.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.widget.GestureLockView;
import com.zentarex.widget.MessageQueueChecker;

import java.util.Queue;

public class GestureLockCreateStup2Activity extends BaseActivity implements View.OnClickListener, MessageQueueChecker {

	GestureLockView gestureView;
	TextView giveUpText;
	String gesturePassword;
	
	public static Intent buildIntent(Context ctx, String stup1Input)
    {
    	Intent intent = new Intent(ctx, GestureLockCreateStup2Activity.class);
    	Bundle args = new Bundle();
    	args.putString("key_gesturelockey", stup1Input);
    	intent.putExtras(args);
    	return intent;
    }
	
	@Override
	public final boolean accept(Queue<Integer> queue) {
		boolean
			resetGesture = false;
		StringBuffer
			contentBuilder = new StringBuffer();
		
		for(Integer v : queue) {
			contentBuilder.append(v);
		}
		
		// When the activity was started without extras, gesturePassword stays null, equals returns
		// false and every attempt counts as a mismatch.
		if(!contentBuilder.toString().equals(gesturePassword)) {
			showLongToast("与上次输入不一致,请重新输入");
		} else {
			showLongToast("设置成功");
			saveGesturePassword(contentBuilder.toString());
			// Step one and the tip screen are finished with a result here, but the give-up path
			// finishes them without one.
			ActivityStack.getInstance().finishActivityWithResult(GestureLockCreateStup1Activity.class.getName());
			ActivityStack.getInstance().finishActivityWithResult(GestureLockCreateTipActivity.class.getName());
			finish();
		}
		
		// Both branches return false.
		return resetGesture;
	}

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
		if(v.equals(giveUpText)) {
			ActivityStack.getInstance().finishActivity(GestureLockCreateStup1Activity.class.getName());
			ActivityStack.getInstance().finishActivity(GestureLockCreateTipActivity.class.getName());
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelock_create_stup2);
		
		setCenterTitle("重复手势密码");
		setRightVisible(false);
		setBackButton(titleLeftClick);
		
		gestureView = (GestureLockView) findViewById(R.id.gesture_create_stup2_gestureview);
		giveUpText = (TextView) findViewById(R.id.gesture_create_stup2_tv_giveup);
		gestureView.setListener(this);
		gestureView.enableFillGaps();
		gestureView.invalidate();
		giveUpText.setOnClickListener(this);
		
		Bundle args = getIntent().getExtras();
    	if(args != null){
    		gesturePassword =  args.getString("key_gesturelockey");
    	}
	}
}
