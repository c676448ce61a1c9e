/*
 * Shows a static help layout under the play-method title, with a back button and a configured
 * right title button; all task callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;

import com.sylevo.zgzcw.R;

public class PkPlayInfoActivity extends BaseActivity {

	@Override
	public final void onResult(int arg0, Message arg1) {

	}

	@Override
	public final void onResultSkipped(int arg0, Message arg1, boolean arg2) {

	}

	@Override
	public final void onResponse(int arg0, Message arg1) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shuoming_pksai);
		setTitle(R.string.playmethod);

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
	}
}
