/*
 * Style settings for one item; getTitleColor replaces the -1 sentinel with a default color
 * resource on its first call and stores the result.
 */
package com.sylevo.widget.mission;

import com.sylevo.zgzcw.R;

public final class MissionItemStyle {

	public String text;
	public boolean showBall = false;
	public int ballColor = 2;
	public int ballShape = 1;
	public boolean connected = true;
	public float textSize = -1f;
	public int titleColor = -1;
	public int width = 30;

	public final int getTitleColor(){
		if(titleColor == -1){
			titleColor = R.color.mission_itemtitle_textcolor_issue;
		}
		return titleColor;
	}
}
