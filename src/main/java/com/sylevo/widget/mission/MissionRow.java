/*
 * One grid row: cells read by the right-hand view and text items read by the left-hand view;
 * getCells creates its list on first access.
 */
package com.sylevo.widget.mission;

import java.util.ArrayList;

public final class MissionRow {

	ArrayList<MissionCell> cells;
	ArrayList<MissionCellContent> textItems;

	public final ArrayList<MissionCell> getCells(){
		if(cells == null){
			cells = new ArrayList<MissionCell>();
		}
		return cells;
	}

}
