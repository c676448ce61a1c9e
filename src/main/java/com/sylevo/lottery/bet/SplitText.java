package com.sylevo.lottery.bet;

/**
 * 分割的文本类
 *
 */
public final class SplitText {
	/** 文本 */
	String text;
	/** 标签 */
	String label;
	int kind;
	String[] parts;
	public SplitText(String text, String label, int kind) {
		super();
		this.text = text;
		this.label = label;
		this.kind = kind;
	}
	/** @return the text */
	public final String getText() {
		return text;
	}
	/** @param kind the kind to set */
	public final void setKind(int kind) {
		this.kind = kind;
	}
	/** @param text the text to set */
	public final void setText(String text) {
		this.text = text;
	}
	/** @return the label */
	public final String getLabel() {
		return label;
	}
	/** @param label the label to set */
	public final void setLabel(String label) {
		this.label = label;
	}
	/** @return the kind */
	public final int getKind() {
		return kind;
	}
	/** @return the parts */
	public final String[] getParts() {
		if (this.parts == null) {
			if (this.kind == 3) {
				// 按第一个"-"分成两段
				this.parts = this.text.split("-", 2);
			} else if (this.kind == 4
					|| this.kind == 5) {
				// 每个字符一段
				char[] buffer = this.text.toCharArray();
				this.parts = new String[buffer.length];
				for (int i = 0; i < buffer.length; i++) {
					this.parts[i] = String.valueOf(buffer[i]);
				}
			}
		}
		return this.parts;
	}
}
