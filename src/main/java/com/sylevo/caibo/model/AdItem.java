/*
 * A plain Serializable bean with public fields and no logic, so a whole item can be put into an
 * Intent or Bundle as one extra. Every String field starts null, and isEffect starts false, until
 * the parser fills them.
 */
package com.sylevo.caibo.model;

import java.io.Serializable;

/**
 * 一条广告（AdList 从应答中解析）：是否有效、标题、文字、链接目标 topicId、权重、名称、起止日期、
 * 图片地址、链接类型 type（1 帖子，2 投注记录，3 网页）、类别、标记。tag 由界面自己使用。
 */
public class AdItem implements Serializable {
	public boolean isEffect;
	public String title;
	public String text;
	public String topicId;
	public String weight;
	public String name;
	public String stopDate;
	public String picUrl;
	public String type;
	public String startDate;
	public String typeId;
	public String flag;
	public String tag;
}
