/*
 * Edits a personal introduction. The caller passes the current text under the extra "introduce",
 * and onCreate puts it in the EditText with all of it selected. The left title button cancels; the
 * right one returns the edited text under the same key with RESULT_OK.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.sylevo.zgzcw.R;

/**
 * 资料修改用的Activity
 */
public class InformationEditActivity extends BaseActivity implements View.OnClickListener {

	/** 带入进来的个人介绍 */
	public String	introduce;

	private EditText introEdit;

	@Override
	public final void onResult(int requestCode, Message msg) {

	}

	@Override
	public final void onResultSkipped(int requestCode, Message httpResponseMessage, boolean tag) {

	}

	@Override
	public final void onResponse(int requestCode, Message msg) {

	}

	@Override
	public void onClick(View v) {
		// Cancel finishes without setResult, so the caller receives RESULT_CANCELED. rightButton is
		// the save action here.
		if (v.equals(layout.leftButton)) {
			finish();
		} else if (v.equals(layout.rightButton)) {
			// 保存：把编辑后的介绍带回上一页
			String introStr = introEdit.getText().toString();
			Intent resultIntent = new Intent();
			resultIntent.putExtra("introduce", introStr);
			
			setResult(Activity.RESULT_OK, resultIntent);
			finish();
		}
	}

	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduce);

		// 设置数据
		Intent intent = getIntent();
		Bundle extra = intent.getExtras();
		// The same "introduce" key is used for the result extra in onClick.
		introduce = extra.getString("introduce");

		// 设置顶部
		setTitleLeftButton((byte) 0, R.string.cancel, this);
		setTitleRightButton((byte) 0, R.string.save, this);
		setTitle(R.string.editinfo);

		// 设置数据
		introEdit = (EditText) findViewById(R.id.introEdits);
		// With no incoming text the field keeps the layout's content. Saving then returns whatever
		// was typed, which may be an empty string.
		if (null != introduce) {
			introEdit.setText(introduce);
			// Selecting everything lets the first keystroke replace the old introduction.
			introEdit.selectAll();
		}

	}
}
