/*
 * A row of checkboxes with one-pixel separators for choosing among string options. The attribute
 * constructor fixes the row width at 200 dp, converted to pixels with the screen density. setItems
 * splits that width evenly, adds one checkbox per option with separators between neighbours, and
 * registers each box with a CheckBoxGroup that gets the callback and limit. setItems depends on
 * the inflater, density and totalWidth set by that constructor; the one-argument constructor
 * leaves them unset.
 */
package com.zentarex.control;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public class SingleChoiceView extends LinearLayout {

	private ArrayList<String> items;
	private CheckBoxGroup selectionManager;
	private LayoutInflater inflater;
	private BetCallback callback;
	Context context;
	private CheckBox currentCheckBox;
	private int selectedIndex;
	private float density;
	private float totalWidth;
	private int baseWidthDp = 200;
	String tag = "SingleChoiceView";

	public final void setItems(Context context, ArrayList<String> items,
			int selectedIndex, BetCallback listener) {
		// Passes the current baseWidthDp value, 200 unless changed, as the limit.
		setItemsWithLimit(context, items, selectedIndex, listener,
				baseWidthDp);
	}

	public final void setItemsWithLimit(Context context,
			ArrayList<String> items, int selectedIndex, BetCallback listener,
			int limit) {
		int style = baseWidthDp;
		int bkColor = getResources().getColor(R.color.grey);

		this.items = items;
		this.callback = listener;
		this.context = context;
		this.selectedIndex = selectedIndex;
		this.baseWidthDp = style;
		selectionManager = new CheckBoxGroup(listener, limit);

		// The cast binds before the division. At density 2, totalWidth is 400.5, so four items get
		// 100 pixels each; an empty list would divide by zero and throw ArithmeticException.
		int itemWidth = (int) totalWidth / items.size();
		// One params object is shared by all boxes, and the weight of 1 splits any leftover width
		// equally among them.
		LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(
				itemWidth, LayoutParams.FILL_PARENT, 1.0f);
		// Existing children are not removed, so a second call appends a second full set after the
		// first.
		for (int i = 0; i < items.size(); i++) {
			currentCheckBox = (CheckBox) inflater.inflate(
					R.layout.control_singlechoice_checkbox, null);
			TextView separator = new TextView(context);
			// Converts 1 dp to whole pixels: 1 at density 1.5, 3 at density 3.
			final LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
					(int) (1.0f * density), LayoutParams.FILL_PARENT);
			separator.setBackgroundColor(getResources().getColor(
					R.color.privacy_blue));

			currentCheckBox.setText(items.get(i));
			currentCheckBox.setTextSize(14);
			currentCheckBox.setGravity(Gravity.CENTER);
			separator.setGravity(Gravity.CENTER);
			this.addView(currentCheckBox, checkBoxParams);
			// Separators go only between boxes, so n items get n - 1 separators.
			if (i < items.size() - 1)
				this.addView(separator, separatorParams);
			// Boxes are registered in display order, so index i in the group matches items.get(i).
			selectionManager.addBox(currentCheckBox);
		}
		// The selection is applied only after every box has been registered with the group.
		selectionManager.selectBox(selectedIndex, bkColor);
	}

	public SingleChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final Resources resources = context.getResources();
		final DisplayMetrics metrics = resources.getDisplayMetrics();
		density = metrics.density;
		// The 0.5 rounds to the nearest pixel once the value is cast to int; 200 dp at density 1.5
		// gives 300.5, used as 300.
		totalWidth = baseWidthDp * density + 0.5f;
		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
				(int) totalWidth, LayoutParams.FILL_PARENT);
		this.setLayoutParams(rootParams);
		this.setBackgroundResource(R.drawable.privacybord);
	}

	public SingleChoiceView(Context context) {
		super(context);
	}
}
