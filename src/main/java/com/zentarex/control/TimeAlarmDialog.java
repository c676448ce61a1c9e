/*
 * Shows a title and message with a single OK text view. A tap reports code 0 with extra to the
 * BetCallback and dismisses only when the callback returns true. The public constructor is the
 * only caller of the private one, so extra is always empty. Title and message are written into the
 * views in show().
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public final class TimeAlarmDialog extends BaseDialog implements View.OnClickListener {
	private BetCallback listener;
	private TextView okView;
	private String title;
	private String message;
	private TextView titleView;
	private TextView messageView;
	private int mode = 1;
	private String extra = "";

	public TimeAlarmDialog(Context context, BetCallback listener, String title, String message) {
		this(context, listener, title, message, "");
	}

	private TimeAlarmDialog(Context context, BetCallback listener, String title, String message, String extra) {
		// Uses a different BaseDialog constructor from the other dialogs here, yet looks up the
		// same title and message ids as AlarmDialog.
		super(context, (byte) 0);
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.time_alarmdialog);
		this.setContentView(this.getContentView());
		this.listener = listener;
		this.title = title;
		this.extra = extra;
		this.message = message;
		this.okView = (TextView) this.findViewById(R.id.time_ok);
		this.okView.setOnClickListener(this);
		this.titleView = (TextView) this.findViewById(R.id.control_alarmdialog_title);
		this.messageView = (TextView) this.findViewById(R.id.control_alarmdialog_message);
	}

	@Override
	public final void onClick(View view) {
		if (view.equals(this.okView) && this.listener.onAction(0, this.extra)) {
			this.dismiss();
		}

	}

	@Override
	public final void show() {
		super.show();
		this.titleView.setText(this.title);
		this.messageView.setText(this.message);
	}
}
