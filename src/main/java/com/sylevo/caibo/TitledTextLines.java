/*
 * Holds a title and a text block that splitLines turns into trimmed lines.
 */
package com.sylevo.caibo;

/**
 * 带标题的多行文本：城市列表中一个省份（标题）及其城市（每行一个）
 */
public final class TitledTextLines {
	private String title = "";
	private String text = "";

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setText(String text) {
		this.text = text;
	}

	/**
	 * 按行拆分文本，每行去掉首尾空白
	 */
	public final String[] splitLines() {
		// Example: " A \n  B \n" gives ["A", "B"]; an empty text gives one empty string.
		return text.trim().split("\\s*\n\\s*");
	}
}
