/*
 * Holds one filter option's label, value, type, index, enabled flag and two check states, plus an
 * optional public SelectCallback for the dialog to call. setChecked changes only the displayed
 * state. setConfirmed and setSelected do the same thing and change only the remembered one, so a
 * dialog updates each state through its own call.
 */
package com.zentarex.control;

/**
 * 筛选对话框中的一个选项。type 决定点击规则（见 ItemClickListener），index 是选项的序号或级别。
 * checked 是对话框里正在显示的状态，selected 是按确定后记下的状态（对话框关闭时 checked 还原为它）。
 */
public final class OptionItem {

	/** Told of every click with the option's type, index and new checked state. */
	public interface SelectCallback {
		void onSelect(int type, int index, boolean checked);
	}

	String label;
	boolean checked;
	boolean selected;
	boolean enabled = true;
	int type;
	int index;
	Object value;
	/**
	 * Set only by the byte-index constructor; 0 for the others.
	 */
	int matchCount;
	public SelectCallback callback;

	public OptionItem(String label, boolean checked, int type, int index) {
		this(label, checked, type, index, null);
	}

	/** The value defaults to the label. An option starts confirmed in its checked state. */
	public OptionItem(String label, boolean checked, int type, int index, Object value) {
		this.label = label;
		this.checked = checked;
		this.selected = checked;
		this.type = type;
		this.index = index;
		// A null label with a null value leaves value null, and getValue then returns "null".
		this.value = value != null ? value : label;
	}

	/** Pass-type options carry the number of matches they cover, shown beside the label. */
	public OptionItem(String label, boolean checked, int type, int matchCount, byte index) {
		// Here the fourth argument is the match count and the fifth the index, the reverse of the
		// other constructors. Only the byte type of the last argument selects this overload, so an
		// int in that place picks the Object-valued constructor instead.
		this(label, checked, type, index, null);
		this.matchCount = matchCount;
	}

	public final String getLabel() {
		return label;
	}

	public final String getName() {
		return label;
	}

	public final String getTitle() {
		return label;
	}

	public final String getText() {
		return label;
	}

	public final String getValue() {
		return String.valueOf(value);
	}

	public final int getType() {
		return type;
	}

	public final int getGroupType() {
		return type;
	}

	public final int getIndex() {
		return index;
	}

	public final int getLevel() {
		return index;
	}

	public final int getState() {
		return index;
	}

	public final int getStatus() {
		return index;
	}

	public final boolean isChecked() {
		return checked;
	}

	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	/** The state the option returns to when the dialog closes without OK. */
	public final boolean getOriginal() {
		return selected;
	}

	public final void setConfirmed(boolean confirmed) {
		this.selected = confirmed;
	}

	public final boolean isSelected() {
		return selected;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
