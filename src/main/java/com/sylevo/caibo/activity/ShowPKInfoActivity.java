/*
 * Shows the pk info layout with a single button wired to PKSkillClickListener. The "showbtn"
 * extra, which defaults to true, decides whether that button stays visible. The page sends no
 * requests, so its three result callbacks do nothing.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.sylevo.zgzcw.R;

/**
 * pk说明
 * 
 */
public class ShowPKInfoActivity extends BaseActivity {

	Button pkButton;
	boolean showButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkinfo);
		// A missing extra keeps the button visible; only an explicit false hides it.
		showButton = getIntent().getBooleanExtra("showbtn", true);
		pkButton = (Button) findViewById(R.id.pkinfo_btn);
		pkButton.setOnClickListener(new PKSkillClickListener(this));
		setTitle(R.string.pkinfoname);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		if (!showButton) {
			pkButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onResult(int type, Message msg) {

	}

	@Override
	public final void onResultSkipped(int type, Message msg, boolean dbCache) {

	}

	@Override
	public final void onResponse(int type, Message msg) {

	}
}
