/*
 * For any result code, reads the first screening group in the activity's dateGroups and calls
 * loadKaijiangByDate with the string value of each checked option.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

final class KaijiangSelectionCallback implements BetCallback {
    final BeidanKaijiangActivity activity;

    KaijiangSelectionCallback(BeidanKaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int resultCode, Object... args) {
        ScreeningGroup optionGroup = this.activity.dateGroups.get(0);
        // If several options are checked, one load starts for each, in list order. If none is
        // checked, nothing loads. dateGroups must hold at least one group.
        for (int idx = 0; idx < optionGroup.getItems().size(); idx++) {
            OptionItem item = optionGroup.getItems().get(idx);
            if (item.isChecked()) {
                this.activity.loadKaijiangByDate(item.getValue().toString());
            }
        }
        return false;
    }
}
