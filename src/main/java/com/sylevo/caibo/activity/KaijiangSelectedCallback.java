/*
 * Loads results for each checked option in the activity's first date group, passing the option's
 * value as a string. With none checked, nothing loads; with several checked, each loads in turn.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

final class KaijiangSelectedCallback implements BetCallback {
    final JingcaiBasketBallKaijiangActivity activity;

    KaijiangSelectedCallback(JingcaiBasketBallKaijiangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int type, Object... args) {
        ScreeningGroup group = this.activity.dateGroups.get(0);
        for (int i = 0; i < group.getItems().size(); ++i) {
            OptionItem option = group.getItems().get(i);
            if (option.isChecked()) {
                this.activity.loadResultsByDate(option.getValue().toString());
            }
        }
        return false;
    }
}
