/*
 * Text, color and size for one drawn grid cell.
 */
package com.sylevo.widget.mission;

public final class MissionCellContent {

	String text;
	String[] texts;
	int[] colors;
	int color;
	float textSize;
}
