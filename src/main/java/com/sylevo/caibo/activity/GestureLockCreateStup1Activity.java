/*
 * First step of creating a gesture lock. Drawn points are joined into a digit string; patterns
 * shorter than four characters are refused with a toast, and longer ones go to the second step
 * under request code 1000. onResume clears the view's selection, so coming back shows an empty
 * grid.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.zgzcw.R;
import com.zentarex.widget.GestureLockView;
import com.zentarex.widget.MessageQueueChecker;

import java.util.Queue;

public class GestureLockCreateStup1Activity extends BaseActivity implements MessageQueueChecker {

	private GestureLockView gestureView;
	
	@Override
	public final boolean accept(Queue<Integer> queue) {
		boolean
			handled = true;
		StringBuffer
			contentBuilder = new StringBuffer();
		
		for(Integer v : queue) {
			contentBuilder.append(v);
		}
		
		// Counts characters of the joined values rather than entries; for example, points 1, 2 and
		// 3 give "123", length 3, which is refused.
		if(contentBuilder.length() < 4) {
			showLongToast("至少连接4个点,请重新输入");
			handled = false;
		} else {
			startActivityForResult(GestureLockCreateStup2Activity.buildIntent(this, contentBuilder.toString()), 1000);
		}
		
		return handled;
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturelock_create_stup1);
		
		gestureView = (GestureLockView) findViewById(R.id.gesture_create_stup1_gestureview);
		gestureView.setListener(GestureLockCreateStup1Activity.this);
		gestureView.enableFillGaps();
		gestureView.invalidate();
		
		setCenterTitle("手势密码");
		setRightVisible(false);
		setBackButton(titleLeftClick);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		gestureView.refreshHighlight();
		gestureView.invalidate();
		gestureView.clearSelection();
	}
}
