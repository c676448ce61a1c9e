/*
 * Holds one selectable bonus option: its number, label, group and play type, plus UI state
 * (checked flag, color resource, selected index and tag). The constructor builds a two-digit code
 * and a display text only for play types 31 through 35. For every other type, both stay null. The
 * other methods are plain accessors.
 */
package com.sylevo.app.ticket;

import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

final public class BonusOption {

	// String properties
	public String code;
	public String displayText;
	String label;

	// int properties
	int tag = -1;
	int selectedIndex = -1;
	/**
	 * Starts as the gray color resource until setColor replaces it.
	 */
	int colorRes = R.color.bonusopt_gray;
	boolean checked;
	int number, group, type;

	public BonusOption(final int number, final String label, final int type) {
		// The three-argument form puts the option in group 0.
		this(number, label, 0, type);
	}

	public BonusOption(final int number, final String label, final int group, final int type) {
		this.number = number;
		this.label = label;
		checked = false;
		this.group = group;
		this.type = type;
		this.tag = -1;
		// only these play types get a display text and a two-digit code
		if (type == 32
				|| type == 34
				|| type == 35
				|| type == 33
				|| type == 31) {
			// For types 33 and 35, an empty s gives code "00" and leaves the display text as s.
			final String s = LotteryUtil.formatNumber(this.number);
			if (this.type == 33) {
				if (StringUtils.isEmpty((Object) s)) {
					this.displayText = s;
					this.code = "00";
				} else {
					// Type 33 shows s twice, separated by two spaces. Codes below 10 get a leading
					// zero, so number 7 gives "07" and 12 gives "12".
					this.displayText = s + "  " + s;
					this.code = (this.number < 10 ? "0" + this.number : ("" + this.number));
				}
			}
			else if (this.type == 35) {
				if (StringUtils.isEmpty((Object) s)) {
					this.displayText = s;
					this.code = "00";
				} else {
					// Type 35 shows s three times, separated by single spaces.
					this.displayText = s + " " + s + " " + s;
					this.code = (this.number < 10 ? "0" + this.number : ("" + this.number));
				}
			}
			else if (this.type == 34) {
				// Type 34 shows three numbers in a row. Only the third wraps: when number + 2 is
				// over 13 it becomes 1, so number 12 shows 12, 13, then 1, each passed through
				// formatNumber.
				this.displayText = s + " " 
									+ LotteryUtil.formatNumber(this.number + 1) + " "
									+ LotteryUtil.formatNumber(this.number + 2 > 13 ? 1 : this.number + 2);
				this.code = (this.number < 10 ? "0" + this.number : ("" + this.number));
			}
			else if (this.type == 32) {
				// Type 32 has an empty display text but still gets a code.
				this.displayText = "";
				this.code = (this.number < 10 ? "0" + this.number : ("" + this.number));
			}
			else {
				// Only type 31 reaches this branch, and its display text is s alone.
				this.displayText = s;
				this.code = (this.number < 10 ? "0" + this.number : ("" + this.number));
			}
		}
	}

	public final int getColor() {
		return colorRes;
	}

	public final void setChecked(final boolean checked) {
		this.checked = checked;
	}
	
	public final void setColor(final int colorRes) {
		this.colorRes = colorRes;
	}

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public final void setSelectedIndex(final int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public final int getTag() {
		return tag;
	}

	public final void setTag(final int tag) {
		this.tag = tag;
	}

	public final int getNumber() {
		return number;
	}

	public final String getLabel() {
		return label;
	}

	public final boolean isChecked() {
		return checked;
	}

	public final int getGroup() {
		return group;
	}

	public final int getType() {
		return type;
	}
}
