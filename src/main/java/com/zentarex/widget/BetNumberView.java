/*
 * Renders a bet's numbers as a grid of ball buttons, eight to a row. The constructor treats the
 * pair's values list as the red list and its labels list as the blue list. buildButtons then
 * creates enough slots for both lists, and bindNumbers styles them in one pass: red entries first,
 * then blue entries in the slots that follow. Callers attach the result through getView, and each
 * constructor call builds a new view tree.
 */
package com.zentarex.widget;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.sylevo.app.ticket.StringListPair;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

public final class BetNumberView {
	View rootView;
	LayoutInflater inflater;
	ArrayList<String> redNumbers;
	ArrayList<String> blueNumbers;
	Button[] buttons;
	TableLayout table;

	public BetNumberView(Context context, StringListPair numbers) {
		this.inflater = LayoutInflater.from(context);
		this.redNumbers = numbers.values;
		this.blueNumbers = numbers.labels;
		// buildButtons must run first, because bindNumbers indexes into the buttons array that it
		// creates.
		this.buildButtons();
		this.bindNumbers();
	}

	private void bindNumbers() {
		for (int i = 0; i < this.redNumbers.size(); ++i) {
			String number = this.redNumbers.get(i);
			// A "|" entry is drawn as a red separator line instead of a ball. The entry is trimmed
			// only for this test, so " | " matches too.
			if (number.trim().equals("|")) {
				this.buttons[i].setVisibility(View.VISIBLE);
				this.buttons[i]
						.setBackgroundResource(R.drawable.xbp_mybet_ballline_red);
			} else if (StringUtils.isEmpty((Object) number)) {
				this.buttons[i]
						.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
				this.buttons[i].setVisibility(View.INVISIBLE);
			} else {
				// A "red" marker selects the solid red ball, and the marker is stripped before
				// display, so "07red" shows as 07 in white.
				if (number.contains("red")) {
					number = number.replace("red", "");
					this.buttons[i]
							.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_red);
					this.buttons[i].setText(Html.fromHtml("<font color='white'>"
							+ number + "</font>"));
				} else if (number.contains("blue")) {
					number = number.replace("blue", "");
					this.buttons[i]
							.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
					this.buttons[i].setText(Html
							.fromHtml("<font color='white'>" + number
									+ "</font>"));
				} else {
					this.buttons[i]
							.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
					// An unmarked red-side number on a grey ball is tinted red only when the bet
					// also has blue numbers; otherwise it keeps the default text color.
					if (this.blueNumbers.size() > 0) {
						this.buttons[i].setText(Html
								.fromHtml("<font color='#ff3d2f'>" + number
										+ "</font>"));
					} else {
						this.buttons[i].setText(number);
					}
				}
				this.buttons[i].setVisibility(View.VISIBLE);
			}
		}
		for (int i = 0; i < this.blueNumbers.size(); ++i) {
			String number = this.blueNumbers.get(i);
			if (number.trim().equals("|")) {
				// Blue entries go in the slots after all red entries, so with 6 red numbers, blue
				// entry 0 goes to button 6.
				this.buttons[this.redNumbers.size() + i].setVisibility(View.VISIBLE);
				this.buttons[this.redNumbers.size() + i]
						.setBackgroundResource(R.drawable.xbp_mybet_ballline_blue);
			} else if (StringUtils.isEmpty((Object) number)) {
				this.buttons[this.redNumbers.size() + i]
						.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
				this.buttons[this.redNumbers.size() + i].setVisibility(View.INVISIBLE);
			} else {
				if (number.contains("blue")) {
					number = number.replace("blue", "");
					this.buttons[this.redNumbers.size() + i]
							.setBackgroundResource(R.drawable.xbp_fanandetail_touzhu_blue);
					this.buttons[this.redNumbers.size() + i].setText(Html
							.fromHtml("<font color='white'>" + number
									+ "</font>"));
				} else {
					// An unmarked blue entry gets the grey ball with blue text, the mirror of the
					// red-side case.
					this.buttons[this.redNumbers.size() + i]
							.setBackgroundResource(R.drawable.xbp_mybet_huise_touzhu);
					this.buttons[this.redNumbers.size() + i]
							.setText(Html.fromHtml("<font color='#13a3ff'>"
									+ number + "</font>"));
				}
				this.buttons[this.redNumbers.size() + i].setVisibility(View.VISIBLE);
			}
		}
	}

	private void buildButtons() {
		this.rootView = this.inflater.inflate(
				R.layout.mybetrecordinfo_shuzicai_item_layout, null);
		this.table = (TableLayout) this.rootView
				.findViewById(R.id.mybetrecordinfo_shuzicai_item_tablelayout);
		int count = this.redNumbers.size() + this.blueNumbers.size();
		this.buttons = new Button[count];
		// The row count is count divided by 8, rounded up. For example, 13 numbers give 1 + 1 = 2
		// rows.
		int rowNum = count / 8
				+ ((count % 8 > 0) ? 1 : 0);
		for (int i = 0; i < rowNum; ++i) {
			TableRow row = (TableRow) this.inflater.inflate(
					R.layout.mybetrecordinfo_shuzicai_item_tablerow, null);
			this.table.addView(row);
			// The inner loop stops at the row's child count or at count. With 13 numbers, row 1
			// maps children 0 to 4 to buttons 8 to 12, and its remaining children stay out of the
			// array.
			for (int j = 0; j < row.getChildCount()
					&& i * 8 + j < count; ++j) {
				this.buttons[i * 8 + j] = (Button) row.getChildAt(j);
			}
		}
	}

	public final View getView() {
		return this.rootView;
	}
}
