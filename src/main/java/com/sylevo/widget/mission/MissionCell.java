/*
 * Data for one cell of the right-hand grid: its text content, plus the marker settings
 * MissionRightTextView reads when marked is true.
 */
package com.sylevo.widget.mission;

import com.sylevo.zgzcw.R;

public final class MissionCell {

	public MissionCellContent content; // 内容文本属性-样式

	public boolean marked = false; // 是否标记
	public int markerColor = R.color.red; // 路数颜色类型
	public int markerShape = 1; // 标识符类型：1-圆点，其他-方块
	public boolean connected = true; // 标识符是否连接
	public boolean enabled = true;
}
