package com.sylevo.lottery.bet;

import java.util.HashMap;

/**配置条目类*/
public final class ConfigItem {
	public ConfigItem(String name, String value, boolean flag) {
		super();
		this.name = name;
		this.value = value;
		this.enabled = flag;
	}
	/** 名称 */
	String name;
	/** 名称值 */
	String value;
	/** 扩展附加属性 */
	HashMap<String, Object> attributes;
	/** 该记录项目是否有效 */
	boolean enabled = true;
	/** 该记录项目是否被选中 */
	boolean selected = false;

	/** @param name the name to set */
	public final void setName(String name) {
		this.name = name;
	}
	/** @param selected the selected flag to set */
	public final void setSelected(boolean selected) {
		this.selected = selected;
	}
	/**
	 * 返回项目是否被选中
	 */
	public final boolean isSelected() {
		return this.selected;
	}
	/** @return the value */
	public final String getValue() {
		return value;
	}

	/** 返回是否有效 */
	public final boolean isEnabled() {
		return enabled;
	}
	/** 返回名称 */
	public final String getName() {
		return name;
	}

	/** 获取默认值 */
	public final Object getDefaultValue() {
		return this.getAttributes().get("");
	}

	/** 附加属性 */
	public final HashMap<String, Object> getAttributes() {
		if (this.attributes == null) {
			this.attributes = new HashMap<String, Object>();
		}
		return this.attributes;
	}
}
