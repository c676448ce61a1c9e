/*
 * Records where MissionRightTextView will draw a marked cell's text and which content supplies it.
 */
package com.sylevo.widget.mission;

import android.graphics.PointF;

final class MissionRightLabel {

	final MissionRightTextView owner;

	PointF position;
	MissionCellContent content;

	public MissionRightLabel(MissionRightTextView owner, PointF position, MissionCellContent content){
		this.owner = owner;
		this.position = position;
		this.content = content;
	}
}
