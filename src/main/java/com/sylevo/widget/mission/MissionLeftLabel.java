/*
 * Holds a text label for a MissionView: where to draw it, plus its color and text size.
 */
package com.sylevo.widget.mission;

import android.graphics.PointF;

final class MissionLeftLabel {

	final MissionView owner;

	PointF position;
	String text;
	int color;
	float textSize;

	public MissionLeftLabel(MissionView owner, PointF position, String text, int color, float textSize){
		this.owner = owner;
		this.position = position;
		this.text = text;
		this.color = color;
		this.textSize = textSize;
	}
}
