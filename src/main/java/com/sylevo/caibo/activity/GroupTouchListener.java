/*
 * Touch handler for group headers in the activity's expandable list. On finger-up it expands or
 * collapses the group whose position is stored in the view's tag. Opening an empty, unchecked
 * group can also request that league's matches. It reads and writes state held on the activity:
 * the list, the adapter's groups, selectedIndex and selectedIndices.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.zgzcw.R;

final class GroupTouchListener implements View.OnTouchListener {
	final JingcaiZuQiuAdapter holder;

	GroupTouchListener(JingcaiZuQiuAdapter holder) {
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The tag holds the group position as text; with no tag, position stays -1 and no group is
		// touched.
		Object tag = v.getTag(R.id.tag_getview_parentid);
		int position = -1;
		if (tag != null) {
			position = Integer.parseInt(tag.toString());
		}

		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if ((position != -1)) {
					if (holder.activity.expandableList.isGroupExpanded(position) == false) {
						TicketGroup group = holder.activity.adapter.groups.get(position);
						// A collapsed group with tickets always opens, while an empty one opens
						// only when the activity has no selection data.
						if ((group.getTicketCount() != 0) || !holder.activity.hasSelectionData()) {
							holder.activity.expandableList.expandGroup(position);
							holder.activity.expandableList.setSelectedGroup(position);
							
							if(group.getTicketCount() == 0 && !group.checked){
								holder.activity.selectedIndex = position;
								if(!holder.activity.selectedIndices.contains(position)){
									// The league name is the group key's text before the first
									// underscore, e.g. key "A_1" gives "A"; no request is made for
									// positions already in selectedIndices.
									String leagueName = holder.activity.adapter.groups.get(position).groupKey.split("_")[0];
									JingcaiZuQiuNewAcitivity.requestMatches(holder.activity, holder.activity.playType, leagueName);
								}
							}
							
						}
	                }
					else {
						holder.activity.expandableList.collapseGroup(position);
	                }
	            }
	        }
		}
		
		// Every event is consumed, ACTION_DOWN included, so the view's own onTouchEvent and click
		// handling are not invoked.
		return true;
	}
}
