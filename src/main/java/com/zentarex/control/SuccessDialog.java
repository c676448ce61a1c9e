/*
 * Shows a fixed layout in a dialog styled with selfservice_sucessdialog. It wires no buttons or
 * listeners, and no code here closes it.
 */
package com.zentarex.control;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.zgzcw.R;

public final class SuccessDialog extends Dialog {
	private LayoutInflater inflater;
	private View contentView;

	public SuccessDialog(Context context) {
		super(context, R.style.selfservice_sucessdialog);
		this.inflater = this.getLayoutInflater();
		this.contentView = this.inflater.inflate(R.layout.selfservice_sucessdialog, (ViewGroup) null);
		this.setContentView(this.contentView);
	}
}
