/*
 * Applies the choice confirmed in the option dialog that KaijiangItemClickListener opens. It finds
 * the checked option in the first screening group and copies the entry at the same index into the
 * match item and the row title. It then recolours the tabs.
 */
package com.sylevo.caibo.activity;

import java.util.ArrayList;

import com.sylevo.app.ticket.MatchItem;
import com.sylevo.app.ticket.NameValuePair;
import com.sylevo.app.ticket.ViewHolder2;
import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

final class BetConfirmCallback implements BetCallback {
    final JingcaiBasketBallKaijiangActivity activity;
    final ArrayList list;
    final MatchItem betData;
    final ViewHolder2   viewHolder;

    BetConfirmCallback(JingcaiBasketBallKaijiangActivity activity,
            ArrayList list, final MatchItem betData,
            final ViewHolder2 viewHolder) {
        this.activity = activity;
        this.list = list;
        this.betData = betData;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onAction(int type, Object... args) {
        ScreeningGroup group = (ScreeningGroup) this.list.get(0);
        // Option i maps to entry i because the dialog's options were built from getEntries in
        // order. Only options of type 2 count, and if several are checked the last one wins.
        for (int i = 0; i < group.getItems().size(); ++i) {
            OptionItem option = group.getItems().get(i);
            if (option.isChecked() && option.getType() == 2) {
                NameValuePair nv = this.betData.getEntries().get(i);
                this.betData.setOptionName(nv.name);
                this.betData.setOptionValue(nv.value);
                this.viewHolder.title.setText(nv.name);
            }
        }
        this.activity.refreshTabColors();
        return false;
    }
}
