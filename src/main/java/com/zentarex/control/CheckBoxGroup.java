/*
 * Makes a set of check boxes act as one single-choice group. addBox tags each box with its
 * insertion index and routes its clicks here. A new selection unchecks the rest and reports the
 * group id and that index to the callback.
 */
package com.zentarex.control;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;

public final class CheckBoxGroup implements View.OnClickListener {
	private BetCallback listener;
	private int groupId;
	private ArrayList<CheckBox> boxes;
	private int normalTextColor = Color.BLACK;
	private int selectedTextColor = -1;

	public CheckBoxGroup() {
	}

	public CheckBoxGroup(BetCallback listener, int groupId) {
		this.listener = listener;
		this.groupId = groupId;
	}

	private ArrayList<CheckBox> getBoxes() {
		if (this.boxes == null) {
			this.boxes = new ArrayList<>();
		}

		return this.boxes;
	}

	/**
	 * Needs at least one earlier addBox, since only getBoxes creates the list. The chosen box
	 * turns white (-1 is opaque white too), and textColor becomes the unselected color for later
	 * clicks.
	 */
	public final void selectBox(int index, int textColor) {
		this.boxes.get(index).setChecked(true);

		for (int i = 0; i < this.boxes.size(); ++i) {
			if (i == index) {
				this.boxes.get(i).setTextColor(Color.WHITE);
			} else {
				this.boxes.get(i).setTextColor(textColor);
			}
		}

		this.selectedTextColor = -1;
		this.normalTextColor = textColor;
	}

	public final void addBox(CheckBox box) {
		int index = this.getBoxes().size();
		this.getBoxes().add(box);
		box.setOnClickListener(this);
		box.setTag(index);
	}

	@Override
	public final void onClick(View view) {
		CheckBox box = (CheckBox) view;
		// A check box toggles before its click listener runs, so unchecked here means an already
		// checked box was clicked. It is checked again and nothing is reported.
		if (!box.isChecked()) {
			box.setChecked(true);
		} else {
			for (int i = 0; i < this.getBoxes().size(); ++i) {
				this.getBoxes().get(i).setChecked(false);
				this.getBoxes().get(i).setTextColor(this.normalTextColor);
			}

			box.setChecked(true);
			box.setTextColor(this.selectedTextColor);
			if (this.listener != null) {
				BetCallback callback = this.listener;
				int id = this.groupId;
				int index = Integer.parseInt(box.getTag().toString());
				callback.onAction(id, index);
			}

		}
	}
}
