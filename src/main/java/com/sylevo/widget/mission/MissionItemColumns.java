/*
 * Holds two lists of item styles. Each getter creates its list empty on first access, so the
 * getters never return null.
 */
package com.sylevo.widget.mission;

import java.util.ArrayList;

public final class MissionItemColumns {

	ArrayList<MissionItemStyle> firstItems;
	ArrayList<MissionItemStyle> secondItems;

	public final ArrayList<MissionItemStyle> getFirstItems(){
		if(firstItems == null){
			firstItems = new ArrayList<MissionItemStyle>();
		}
		return firstItems;
	}

	public final ArrayList<MissionItemStyle> getSecondItems(){
		if(secondItems == null){
			secondItems = new ArrayList<MissionItemStyle>();
		}
		return secondItems;
	}

}
