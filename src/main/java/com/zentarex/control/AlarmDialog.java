/*
 * Shows a modal dialog with a title, a message and either a lone confirm button or confirm plus
 * cancel, and reports the pressed button to a BetCallback. Each constructor inflates the layout
 * and sets it as content before looking up any view, because findViewById on a dialog only finds
 * views after setContentView. Title and message are pushed into the views only in show(). A button
 * press dismisses the dialog only when the callback returns true, so the caller decides whether it
 * stays open.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.TextFormatter;

public final class AlarmDialog extends BaseDialog implements View.OnClickListener {
	private BetCallback listener;
	private Button okButton;
	private Button cancelButton;
	private String title;
	private String message;
	private TextView titleView;
	private TextView messageView;
	private int mode = 1;
	private String extra = "";

	/**
	 * Delegates with an empty extra, so the single-button form is used and a confirm press reports
	 * onAction(0, "").
	 */
	public AlarmDialog(Context context, BetCallback listener, String title, String message) {
		this(context, listener, title, message, "");
	}

	public AlarmDialog(Context context, BetCallback listener, String title, String message, String extra) {
		super(context);
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.control_alarmdialog);
		this.setContentView(this.getContentView());
		this.listener = listener;
		this.title = title;
		this.extra = extra;
		this.message = message;
		this.setupButtons(2);
	}

	public AlarmDialog(Context context, BetCallback listener, String title, String message, String extra, String okText, String cancelText) {
		super(context);
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.control_alarmdialog);
		this.setContentView(this.getContentView());
		this.listener = listener;
		this.title = title;
		this.extra = extra;
		this.message = message;
		// Mode 1 keeps the cancel button visible. This call must come before the setText calls
		// below because it is what assigns both button fields.
		this.setupButtons(1);
		this.okButton.setText(okText);
		this.cancelButton.setText(cancelText);
	}

	private void setupButtons(int buttonMode) {
		this.okButton = (Button) this.findViewById(R.id.control_alarmdialog_ok);
		this.cancelButton = (Button) this.findViewById(R.id.control_alarmdialog_cancel);
		if (buttonMode == 1) {
			this.cancelButton.setVisibility(View.VISIBLE);
		} else {
			// Any mode other than 1 hides cancel and gives the lone confirm button a different
			// background.
			this.cancelButton.setVisibility(View.GONE);
			this.okButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);
		}

		this.okButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) this.findViewById(R.id.control_alarmdialog_title);
		this.messageView = (TextView) this.findViewById(R.id.control_alarmdialog_message);
	}

	public final void alignMessageLeft() {
		this.messageView.setGravity(Gravity.LEFT);
	}

	@Override
	public final void onClick(View view) {
		if (view.equals(this.okButton)) {
			if (this.listener.onAction(0, this.extra)) {
				this.dismiss();
			}
		} else if (view.equals(this.cancelButton) && this.listener.onAction(-1)) {
			this.dismiss();
		}

	}

	@Override
	public final void show() {
		super.show();
		this.titleView.setText(this.title);
		// Only a title equal to this fixed string sends the message through TextFormatter. Every
		// other title shows the message unchanged.
		if (this.title.equals("\u622a\u671f\u63d0\u9192")) {
			TextFormatter formatter = new TextFormatter();
			this.messageView.setText(formatter.format(this.message));
		} else {
			this.messageView.setText(this.message);
		}

	}
}
