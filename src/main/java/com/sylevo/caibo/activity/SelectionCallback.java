/*
 * Bet callback that ignores its action and arguments and reads the activity's first time screening
 * group. For each selected option, it loads data for that option's value as a string, then returns
 * false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

final class SelectionCallback implements BetCallback {
    final JingcaiZuqiuKaijiangActivity activity;
    
    SelectionCallback(final JingcaiZuqiuKaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAction(int action, Object... args) {
        // timeGroups must hold at least one group. If no option is selected, nothing is loaded.
        final ScreeningGroup group = this.activity.timeGroups.get(0);
        
        for (int index = 0; index < group.getItems().size(); ++index) {
            final OptionItem item = group.getItems().get(index);
            if (item.isSelected()) {
                this.activity.loadDataByDate(item.getValue().toString());
            }
        }
        
        return false;
    }
}
