/*
 * Builds a dialog from the opendialog layout with a SingleChoiceView and two text buttons, and
 * touches outside it do not close it. Both buttons report through the supplied BetCallback and
 * then dismiss: OK sends event 14 with selectedIndex, secondValue and firstValue, and Cancel sends
 * event 7 with 0.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.control.SingleChoiceView;

import java.util.ArrayList;

public final class BaomiOpenDialog extends BaseDialog implements
View.OnClickListener {
	private int startIndex = 1;
	public BetCallback callback;
	private int initialChoice;
	SingleChoiceView choiceView;
	TextView okButton;
	TextView cancelButton;
	int selectedIndex = 0;
	private ArrayList<String> items;
	private String title;
	private int hiddenVisibility;
	Context context14;
	String secondValue;
	String firstValue;

	public BaomiOpenDialog(Context context, BetCallback act,
			ArrayList<String> list,String title,int i) {
		super(context, (byte) 0);
		context14 = context;
		callback = act;
		items = list;
		this.title=title;
		// 8 is the value of View.GONE.
		this.hiddenVisibility = 8;
		this.initialChoice=i;

		this.setCanceledOnTouchOutside(false);

		this.inflateContent(R.layout.opendialog);
		// Dialog.findViewById only finds views after setContentView, so the lookups must follow
		// this call.
		setContentView(getContentView());
		choiceView = (SingleChoiceView)this.findViewById(R.id.open_baomi);
		okButton=(TextView)this.findViewById(R.id.open_ok);
		cancelButton=(TextView)this.findViewById(R.id.open_cancel);
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
		ArrayList<String> list1 = new ArrayList<String>();
		list1.add("");
		list1.add("");
		list1.add("");
		list1.add("");
		// Fills the choice view with a four-entry list and the caller's initial index, and passes
		// it the dialog's own callback.
		choiceView.setItemsWithLimit(context14, list1, this.initialChoice, callback, 8);
	}

	/**
	 * Compares the clicked view with the two stored buttons; a click from any other view does
	 * nothing.
	 */
	public void onClick(View view) {
		if (view.equals(this.okButton)) {
	    	this.callback.onEvent(14,selectedIndex,secondValue,firstValue,"");
	    	dismiss();
		}else if(view.equals(this.cancelButton)){
			this.callback.onEvent(7,0);
			dismiss();
		}
	}

	public void show() {
		super.show();
	}

}
