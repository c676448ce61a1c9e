/*
 * Builds the whole dialog in its constructor and hands the item list, the starting index and the
 * same callback to the choice view. OK and Cancel share one click handler. Only OK reports to the
 * callback, and both paths then dismiss.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.control.SingleChoiceView;

import java.util.ArrayList;

/**
 * Privacy setting of a plan: a single-choice row of items. Picking an item reaches listener
 * through the choice view; OK sends onOption(14, 0, schemeId, userName) and closes, Cancel only
 * closes. The caller sets schemeId and userName before show().
 */
public final class PlanSettingDialog extends BaseDialog implements View.OnClickListener {
	final BetCallback listener;
	String userName;
	String schemeId;
	SingleChoiceView choiceView;
	Button okButton;
	Button cancelButton;
	TextView titleView;

	public PlanSettingDialog(Context ctx, BetCallback listener, ArrayList<String> items, String title, int selectedIndex) {
		super(ctx);
		this.listener = listener;
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.control_secrecydialog);
		// The content view must be set before the lookups below, or findViewById finds no buttons
		// or title.
		this.setContentView(this.getContentView());
		this.choiceView = (SingleChoiceView) this.findViewById(R.id.secrecy_singlechoice);
		this.okButton = (Button) this.findViewById(R.id.control_secrecydialog_ok);
		this.cancelButton = (Button) this.findViewById(R.id.control_secrecydialog_cancel);
		this.titleView = (TextView) this.findViewById(R.id.control_secrecydialog_title);
		this.titleView.setText(title);
		this.okButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.choiceView.setItems(ctx, items, selectedIndex, listener);
	}

	@Override
	public final void onClick(View v) {
		if (v.equals(this.okButton)) {
			// schemeId and userName are read at click time; if they were never set, they are
			// passed as null.
			this.listener.onOption(14, 0, this.schemeId, this.userName);
		}
		dismiss();
	}
}
