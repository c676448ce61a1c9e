/*
 * Clears selections that conflict with a change in one of the activity's tabs, then re-enables a
 * bottom popup adapter. The first argument is parsed as a child index and the second as a boolean
 * flag.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.OptionItem;
import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class ChildSelectionCallback implements EventCallback {
	final JingcaiZuQiuNewAcitivity activity;
	
	ChildSelectionCallback(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEvent(int eventId, Object... args) {
		ArrayList<OptionItem> items;
		int childIdx = Integer.parseInt(args[0].toString());
		boolean flag = Boolean.parseBoolean(args[1].toString());
		// Event 7 with child index 4 and the flag set deselects every item of tab 0 and enables
		// adapter 0. With the flag clear, nothing happens at all.
		if (eventId == 7) {
			if (childIdx == 4) {
				if (flag) {
					items = activity.tabItems.get(0).getItems();
					for (int i = 0; i < items.size(); i++) {
						items.get(i).setSelected(Boolean.valueOf(false));
					}
					activity.bottomPopup.enableAdapter(0);
				}
			} else {
				// Every other case deselects only the tab-1 items whose type is 7 and index is 4,
				// and only when the flag is set.
				if (flag) {
					items = activity.tabItems.get(1).getItems();
					OptionItem opt;
					for (int i = 0; i < items.size(); i++) {

						opt = items.get(i);

						if (opt.getType() == 7 && opt.getIndex() == 4) {
							items.get(i).setSelected(Boolean.valueOf(false));
						}
					}
				}
				activity.bottomPopup.enableAdapter(1);
			}
		} else {
			if (flag) {
				items = activity.tabItems.get(1).getItems();
				OptionItem opt;
				for (int i = 0; i < items.size(); i++) {

					opt = items.get(i);

					if (opt.getType() == 7 && opt.getIndex() == 4) {
						items.get(i).setSelected(Boolean.valueOf(false));
					}
				}
			}
			// Adapter 1 is enabled whether or not the flag was set.
			activity.bottomPopup.enableAdapter(1);
		}
	}

}
