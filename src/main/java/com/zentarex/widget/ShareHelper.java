/*
 * Links a set of MyCheckBox views to ids and reacts to their clicks in one of two modes fixed by
 * the constructor. With an EventCallback, a click checks every box with the clicked id, unchecks
 * the rest and reports the id. With a CheckChangeListener, each box keeps its own toggled state,
 * and its id and new state are reported.
 */
package com.zentarex.widget;

import android.view.View;

import com.zentarex.control.MyCheckBox;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.event.CheckChangeListener;

import java.util.ArrayList;

/**
 * 一组选项框，每个框带一个 id。用 EventCallback 时像单选：点中的框选中、其他取消，
 * 回调 onEvent(id)；用 CheckChangeListener 时各框独立切换，回调 onCheckChanged(id, 选中)。
 */
public class ShareHelper implements View.OnClickListener {

	/**
	 * These are parallel lists: the box at index i has the id at index i, and addItem keeps them
	 * aligned.
	 */
	private final ArrayList<MyCheckBox> boxes = new ArrayList<MyCheckBox>();
	private final ArrayList<Integer> ids = new ArrayList<Integer>();
	private EventCallback selectCallback;
	private CheckChangeListener checkListener;

	public ShareHelper(EventCallback callback) {
		selectCallback = callback;
	}

	/** The byte argument is ignored. */
	public ShareHelper(CheckChangeListener listener, byte unused) {
		checkListener = listener;
	}

	public final void addItem(MyCheckBox box, int id) {
		boxes.add(box);
		ids.add(Integer.valueOf(id));
		box.setOnClickListener(this);
	}

	public final void addCheckBox(MyCheckBox box, int id) {
		addItem(box, id);
	}

	public final void bindCheckBox(MyCheckBox box, int id) {
		addItem(box, id);
	}

	/** Checks the box with this id only, without a callback. */
	public final void select(int id) {
		for (int i = 0; i < boxes.size(); i++) {
			// Every box whose id matches is checked, so two boxes sharing an id are checked
			// together.
			boxes.get(i).setChecked(ids.get(i).intValue() == id);
		}
	}

	/** Unchecks every box. */
	public final void refresh() {
		// This relies on no box being added with Integer.MIN_VALUE as its id.
		select(Integer.MIN_VALUE);
	}

	@Override
	public void onClick(View v) {
		// indexOf compares by equals, so clicks from views not added here are ignored.
		int index = boxes.indexOf(v);
		if (index < 0) {
			return;
		}
		int id = ids.get(index).intValue();
		if (checkListener != null) {
			// the box has already toggled itself
			checkListener.onCheckChanged(id, boxes.get(index).isChecked());
		} else {
			select(id);
			if (selectCallback != null) {
				selectCallback.onEvent(id);
			}
		}
	}
}
