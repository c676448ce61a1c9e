/*
 * Shows the frequently asked questions page. onCreate hides the right title button and sets the
 * back button and title. It then creates a WebView on the activity context, loads the fixed
 * questions URL, enables JavaScript and adds the view to the caijinbao_questions container. The
 * result callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sylevo.zgzcw.R;

/**
 * 理财宝常见问题
 */
public class CaiJinBaoQuestions extends BaseActivity {
	private final String questionsUrl = "HTTP://m.lottery.example/caijinintro.jsp";

	@Override
	public final void onResult(int what, Message msg) {
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean flag) {
	}

	@Override
	public final void onResponse(int what, Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caijinbao_questions_layout);

		setRightVisible(false);
		setBackButton(titleLeftClick);
		setCenterTitle("常见问题");

		LinearLayout questions = (LinearLayout) this
				.findViewById(R.id.caijinbao_questions);
		WebView webView = new WebView(context);
		webView.loadUrl(questionsUrl);
		// JavaScript is enabled after loadUrl has been called but before the view is attached.
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		questions.addView(webView);

	}

}
