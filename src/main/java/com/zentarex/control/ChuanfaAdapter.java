/*
 * Lays the dialog's ChoiceItem list out as grid rows of three boxes when the first item has type
 * 3, and otherwise as rows of two. getView recycles rows through ChuanfaViewHolder and binds each
 * box's label, checked and visible state from the shared list. It also attaches new click
 * listeners that carry the row's first item index, so the Select…Listener classes edit the
 * dialog's items and trigger a redraw. A row whose first item has count 1 shows a title instead of
 * check boxes.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

final class ChuanfaAdapter extends BaseAdapter {
	final ChuanfaDialog dialog;
	LayoutInflater inflater;

	public ChuanfaAdapter(ChuanfaDialog dialog, Context context) {
		super();
		this.dialog = dialog;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		int size = this.dialog.getItems().size();
		// Rows are the item count divided by the column width, rounded up: 7 items of type 3 give
		// 2 + 1 = 3 rows, and 5 items of another type give 2 + 1 = 3 rows. The first item is
		// always read, so the list must not be empty.
		return (this.dialog.getItems().get(0)).type == 3 ? (size % 3 == 0 ? size / 3 : size / 3 + 1) : (size % 2 == 0 ? size / 2 : size / 2 + 1);
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0L;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ChuanfaViewHolder holder;
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.control_chuanfaitem_3d, (ViewGroup) null);
			holder = new ChuanfaViewHolder(this.dialog);
			holder.checkBox1 = (CheckBox) convertView.findViewById(R.id.control_chuanfacheckbo1);
			holder.checkBox2 = (CheckBox) convertView.findViewById(R.id.control_chuanfacheckbox2);
			// The column mode is fixed when a row view is first inflated. Only three-column rows
			// look up the third box and show its container.
			if ((this.dialog.getItems().get(0)).type == 3) {
				holder.threeLayout = (LinearLayout) convertView.findViewById(R.id.control_chuanfathree);
				holder.threeLayout.setVisibility(View.VISIBLE);
				holder.checkBox3 = (CheckBox) convertView.findViewById(R.id.control_chuanfacheckbox3);
			} else {
				holder.threeLayout = (LinearLayout) convertView.findViewById(R.id.control_chuanfathree);
				holder.threeLayout.setVisibility(View.GONE);
			}

			holder.normalLayout = (LinearLayout) convertView.findViewById(R.id.control_chuanfa_lin_normal);
			holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.control_chuanfa_lin_title);
			holder.titleView = (TextView) convertView.findViewById(R.id.control_chuanfa_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ChuanfaViewHolder) convertView.getTag();
		}

		ChoiceItem first;
		ChoiceItem second;
		ChoiceItem third;
		ChoiceItem pairSecond;
		if ((this.dialog.getItems().get(0)).type == 3) {
			// Three-column rows read start, start + 1 and start + 2 with no bound check, so the
			// list must supply a full triple for every row.
			int start = position * 3;
			first = this.dialog.getItems().get(start);
			second = this.dialog.getItems().get(start + 1);
			third = this.dialog.getItems().get(start + 2);
			// Listeners are rebuilt on every bind so that a recycled view always targets the row
			// it now shows.
			holder.checkBox1.setOnClickListener(new SelectFirstInRow3Listener(this, start));
			holder.checkBox2.setOnClickListener(new SelectSecondInRow3Listener(this, start));
			holder.checkBox3.setOnClickListener(new SelectThirdInRow3Listener(this, start));
			if (first.count == 0) {
				holder.normalLayout.setVisibility(View.VISIBLE);
				holder.titleLayout.setVisibility(View.GONE);
				holder.checkBox1.setText(first.label);
				holder.checkBox1.setChecked(first.checked);
				holder.checkBox2.setText(second.label);
				holder.checkBox2.setChecked(second.checked);
				holder.checkBox3.setText(third.label);
				holder.checkBox3.setChecked(third.checked);
				// Hidden items use INVISIBLE rather than GONE so the remaining boxes keep their
				// column positions.
				holder.checkBox1.setVisibility(first.visible ? View.VISIBLE : View.INVISIBLE);
				holder.checkBox2.setVisibility(second.visible ? View.VISIBLE : View.INVISIBLE);
				holder.checkBox3.setVisibility(third.visible ? View.VISIBLE : View.INVISIBLE);
			} else if (first.count == 1) {
				holder.normalLayout.setVisibility(View.GONE);
				holder.titleLayout.setVisibility(View.VISIBLE);
				holder.titleView.setText(first.label);
			}
		} else {
			int start = position * 2;
			first = this.dialog.getItems().get(start);
			pairSecond = null;
			// With an odd item count the last row has no partner, so a placeholder ChoiceItem is
			// bound to the second box instead of reading past the end.
			if (start + 1 < this.dialog.getItems().size()) {
				pairSecond = this.dialog.getItems().get(start + 1);
			} else {
				pairSecond = new ChoiceItem("", false, false, null, false);
			}

			holder.checkBox1.setOnClickListener(new SelectFirstInRow2Listener(this, start));
			holder.checkBox2.setOnClickListener(new SelectSecondInRow2Listener(this, start));
			if (first.count == 0) {
				holder.normalLayout.setVisibility(View.VISIBLE);
				holder.titleLayout.setVisibility(View.GONE);
				holder.checkBox1.setText(first.label);
				holder.checkBox1.setChecked(first.checked);
				holder.checkBox2.setText(pairSecond.label);
				holder.checkBox2.setChecked(pairSecond.checked);
				holder.checkBox1.setVisibility(first.visible ? View.VISIBLE : View.INVISIBLE);
				holder.checkBox2.setVisibility(pairSecond.visible ? View.VISIBLE : View.INVISIBLE);
			} else if (first.count == 1) {
				holder.normalLayout.setVisibility(View.GONE);
				holder.titleLayout.setVisibility(View.VISIBLE);
				holder.titleView.setText(first.label);
			}
		}

		return convertView;
	}
}
