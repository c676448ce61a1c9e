/*
 * Shows an about screen from its layout, sets up the title bar, and turns one text view into a
 * tappable link.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public class AboutCaiboActivity extends BaseActivity implements View.OnClickListener {

	@Override
	public final void onResult(int voCode, Message message) {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public final void onResultSkipped(int voCode, Message message, boolean result) {

	}

	@Override
	public final void onResponse(int voCode, Message message) {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setTitle(R.string.about_theme);

		TextView textView = (TextView) findViewById(R.id.about_tv_seecontent);

		String url = "<a href='http://m.platform.example/wap/site/active/EventRecord.jsp'>查看图文</a>";
		// Html.fromHtml turns the anchor tag into a link span; without the LinkMovementMethod set
		// on the next line, taps on that span would do nothing.
		textView.setText(Html.fromHtml(url));
		textView.setMovementMethod(LinkMovementMethod.getInstance());

	}
}
