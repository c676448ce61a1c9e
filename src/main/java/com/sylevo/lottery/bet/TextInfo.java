package com.sylevo.lottery.bet;

/**
 *  文本信息类
 * 
 *
 */
public final class TextInfo {
	/** 标题 */
	private String title;
	/** 小标题 */
	private String subtitle;
	/** 备注 */
	private String remark;
	/** 扩展 */
	private String extra;
	/** @return the title */
	public final String getTitle() {
		return title;
	}
	/** @param title the title to set */
	public final void setTitle(String title) {
		this.title = title;
	}
	/** @return the subtitle */
	public final String getSubtitle() {
		return subtitle;
	}
	/** @param subtitle the subtitle to set */
	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	/** @return the remark */
	public final String getRemark() {
		return remark;
	}

	/** @param remark the remark to set */
	public final void setRemark(String remark) {
		this.remark = remark;
	}
	/** @return the extra */
	public final String getExtra() {
		return extra;
	}

	/** @param remark the extra to set */
	public final void setExtra(String remark) {
		this.extra = remark;
	}
}
