/*
 * Handles a confirmation from the filter popup. It forces the first two items of tab 2 selected
 * and enabled when their labels are 单关 and 串关, and resets remainingRetries to 3. It then finds the
 * first selected item in group 0 (n) and in group 1 (m) of the passed ScreeningGroup list. If
 * either is missing it returns early; otherwise it may submit the filtered matches, then switches
 * the play type from a table keyed on m, n and hasLoggedIn. Every path returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

import java.util.ArrayList;

final class SingleMultiModeCallback implements BetCallback {
	final JingcaiZuQiuNewAcitivity activity;
	
	SingleMultiModeCallback(JingcaiZuQiuNewAcitivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onAction(int eventId, Object... args) {
		if ("单关".equals(activity.tabItems.get(2).getItems().get(0).getLabel())) {
			activity.tabItems.get(2).getItems().get(0).setSelected(Boolean.valueOf(true));
			activity.tabItems.get(2).getItems().get(0).setEnabled(Boolean.valueOf(true));
		}
		if ("串关".equals(activity.tabItems.get(2).getItems().get(1).getLabel())) {
			activity.tabItems.get(2).getItems().get(1).setSelected(Boolean.valueOf(true));
			activity.tabItems.get(2).getItems().get(1).setEnabled(Boolean.valueOf(true));
		}
		
		// This reset happens before the early return, so it applies even when no play type
		// switches.
		activity.remainingRetries = 3;
		
		ArrayList<ScreeningGroup> groups = (ArrayList<ScreeningGroup>)args[0];
		int n = -1, m = -1;
		// first selected item of the first two groups
		for (int i = 0; i < groups.size(); i++) {
			for (int j = 0; j < groups.get(i).getItems().size(); j++) {
				OptionItem opt = groups.get(i).getItems().get(j);
				// The break leaves only the inner loop, so groups beyond index 1 are still walked
				// but never set n or m.
				if ((i == 0) && opt.isSelected()) {
					n = j;
					break;
				}
				if ((i == 1) && opt.isSelected()) {
					m = j;
					break;
				}
			}
		}
		if (n == -1 || m == -1) return false;
		
		// The "201" submit runs only when pendingSaved is false, and before the switch, so it uses
		// the current playType.
		if (! activity.pendingSaved) {
			activity.submitWithOrder("201", activity.playType, activity.getFilteredMatches(), true);
		}

		// With m 1 the types are positive, e.g. n 4 gives 2 when logged out and n 3 gives 2 when
		// logged in. The logged-out table has an extra 16 at n 0, which shifts the shared 1, 3, 4,
		// 2 up one place, and adds 17 and 19 at n 5 and 6.
		if (m == 1) {
			if (! activity.hasLoggedIn) {
				switch(n) {
				case 0:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 16);
					break;
				case 1:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 1);
					break;
				case 2:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 3);
					break;
				case 3:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 4);
					break;
				case 4:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 2);
					break;
				case 5:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 17);
					break;
				case 6:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 19);
					break;
				default:
					break;
				}
			} else {
				switch(n) {
				case 0:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 1);
					break;
				case 1:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 3);
					break;
				case 2:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 4);
					break;
				case 3:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) 2);
					break;
				default:
					break;
				}
			}
		} else if (m == 0) {
			if (! activity.hasLoggedIn) {
				switch(n) {
				case 1:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -1);
					break;
				case 2:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -3);
					break;
				case 3:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -4);
					break;
				case 4:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -2);
					break;
				default:
					break;
				}
			} else {
				switch(n) {
				case 0:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -1);
					break;
				case 1:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -3);
					break;
				case 2:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -4);
					break;
				case 3:
					JingcaiZuQiuNewAcitivity.switchPlayType(activity, (byte) -2);
					break;
				default:
					break;
				}
			}
		}
		return false;
	}

}
