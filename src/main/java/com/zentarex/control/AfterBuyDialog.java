/*
 * Shows a confirmation dialog after a purchase that touches outside cannot close. It has two
 * optional time lines, confirm and cancel buttons, and a help button. The constructor inflates the
 * layout through BaseDialog, looks up the views, fills in the texts and hides each time line whose
 * string is empty. Confirm and cancel clicks go to the BetCallback, whose return value decides
 * whether the dialog closes. The help button opens the FAQ screen instead.
 */
package com.zentarex.control;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylevo.caibo.activity.FAQHelpActivity;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

public final class AfterBuyDialog extends BaseDialog implements
		View.OnClickListener {
	private Button confirmButton, cancelButton;
	TextView openTimeView;
	TextView backTimeView;
	String openTime, backTime;
	ImageButton faqButton;
	private BetCallback listener;

	public AfterBuyDialog(Context cont, BetCallback listener, String openTime,
			String backTime) {
		super(cont);
		setCanceledOnTouchOutside(false);
		inflateContent(R.layout.control_afterbuylotterydialog);
		// The content view must be set before the findViewById calls below, or those lookups
		// return null.
		this.setContentView(getContentView());
		this.listener = listener;
		this.openTime = openTime;
		this.backTime = backTime;
		confirmButton = (Button) findViewById(R.id.control_alarmdialog_ok);
		cancelButton = (Button) findViewById(R.id.control_alarmdialog_cancel);
		openTimeView = (TextView) findViewById(R.id.afterbuylottery_tv_opentime);
		backTimeView = (TextView) findViewById(R.id.afterbuylottery_tv_backtime);
		faqButton = (ImageButton) findViewById(R.id.afterbuylottery_imgbtn_faq);
		backTimeView.setText(this.backTime);
		openTimeView.setText(this.openTime);
		// An empty time string hides its line with GONE, so the layout closes the gap instead of
		// leaving a blank row.
		openTimeView
				.setVisibility(StringUtils.isEmpty((Object) this.openTime) ? android.view.View.GONE
						: android.view.View.VISIBLE);
		backTimeView
				.setVisibility(StringUtils.isEmpty((Object) this.backTime) ? android.view.View.GONE
						: android.view.View.VISIBLE);
		faqButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		if (StringUtils.isEmpty((Object) openTime))
			openTimeView.setVisibility(android.view.View.GONE);
		else
			openTimeView.setVisibility(android.view.View.VISIBLE);
		if (StringUtils.isEmpty((Object) backTime))
			backTimeView.setVisibility(android.view.View.GONE);
		else
			backTimeView.setVisibility(android.view.View.VISIBLE);
	}

	public final void onClick(View clickedView) {
		// Confirm reports 0 and cancel reports -1. The dialog closes only when the callback
		// returns true, so the callback decides whether it stays open.
		if (clickedView.equals(confirmButton)) {
			if (this.listener.onButtonClick(0))
				this.dismiss();
		} else if (clickedView.equals(cancelButton)) {
			if (this.listener.onButtonClick(-1))
				this.dismiss();
		} else if (clickedView.equals(faqButton)) {
			// Opens the help screen without dismissing this dialog.
			Intent intent = FAQHelpActivity.createIntent(context, 6);
			context.startActivity(intent);
		}
	}

	public final void show() {
		super.show();
	}
}
