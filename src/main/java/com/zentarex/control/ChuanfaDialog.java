/*
 * Shows a grid of ChoiceItems, drawn by ChuanfaAdapter, for picking one entry, with confirm and
 * cancel buttons. Each item keeps checked as the pending choice and locked as the committed one.
 * Row listeners edit checked. Confirm copies checked into locked and reports each checked item,
 * while cancel or revertSelections copies locked back into checked.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class ChuanfaDialog extends BaseDialog implements View.OnClickListener {
	private BetCallback listener;
	private Button okButton;
	private Button cancelButton;
	private String title;
	private ArrayList<ChoiceItem> items;
	private TextView titleView;
	private GridView gridView;
	ChuanfaAdapter adapter;
	private int mode = 1;
	private boolean dirty = false;

	public ChuanfaDialog(Context context, BetCallback listener, String title, ArrayList<ChoiceItem> items) {
		super(context);
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.wanfadialog);
		this.setContentView(this.getContentView());
		this.listener = listener;
		this.title = title;
		this.items = items;
		this.okButton = (Button) this.findViewById(R.id.control_chuanfadialog_ok);
		this.cancelButton = (Button) this.findViewById(R.id.control_chuanfadialog_cancel);
		this.gridView = (GridView) this.findViewById(R.id.control_chuanfadialog_gv);
		// mode still holds its initial 1 at this point, so the cancel button is shown.
		if (this.mode == 1) {
			this.cancelButton.setVisibility(View.VISIBLE);
		} else {
			this.cancelButton.setVisibility(View.GONE);
			this.okButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);
		}

		this.adapter = new ChuanfaAdapter(this, this.context);
		this.gridView.setAdapter(this.adapter);
		this.okButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) this.findViewById(R.id.control_chuanfadialog_title);
	}

	public final void clearSelections() {
		for (int i = 0; i < this.getItems().size(); ++i) {
			this.getItems().get(i).checked = false;
		}

	}

	/**
	 * Marks every item whose label matches as both chosen and committed, so a later cancel keeps
	 * it selected.
	 */
	public final void selectByName(String name) {
		for (int i = 0; i < this.getItems().size(); ++i) {
			if (name.equals(this.getItems().get(i).label)) {
				this.getItems().get(i).checked = true;
				this.getItems().get(i).locked = true;
			}
		}

	}

	public final void revertSelections() {
		for (int i = 0; i < this.getItems().size(); ++i) {
			this.getItems().get(i).checked = this.getItems().get(i).locked;
		}

		if (this.adapter != null) {
			this.adapter.notifyDataSetChanged();
		}

	}

	/**
	 * Creates an empty list on first use when none was passed. The adapter and the row listeners
	 * read the items only through this method.
	 */
	public final ArrayList<ChoiceItem> getItems() {
		if (this.items == null) {
			this.items = new ArrayList<>();
		}

		return this.items;
	}

	@Override
	public final void onClick(View view) {
		if (view.equals(this.okButton)) {
			// Each checked item is reported with code 0. The callback's return value does not
			// affect closing, because the dialog dismisses after the loop in every case.
			for (int i = 0; i < this.getItems().size(); ++i) {
				if (this.getItems().get(i).checked) {
					this.getItems().get(i).locked = true;
					if (this.listener.onAction(0, this.getItems().get(i))) {
						;
					}
				} else {
					this.getItems().get(i).locked = false;
				}
			}

			this.dismiss();
		} else if (view.equals(this.cancelButton)) {
			// Undoes uncommitted clicks before the callback is asked. The dialog closes only if
			// onAction(-1) returns true, but the reverted state stays either way.
			for (int i = 0; i < this.getItems().size(); ++i) {
				this.getItems().get(i).checked = this.getItems().get(i).locked;
			}

			if (this.listener.onAction(-1)) {
				this.dismiss();
			}
		}

	}

	@Override
	public final void show() {
		super.show();
		this.titleView.setText(this.title);
	}
}
