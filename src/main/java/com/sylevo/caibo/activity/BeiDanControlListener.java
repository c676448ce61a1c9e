/*
 * Applies choices from the filter panel's screening groups to the activity. For any action but 5
 * it may save the current single-mode order, clears the selection, sets playType from the first
 * selected item in group 0, then sets pass state and issue from the first selected item in group
 * 1. Action 5 instead shows the options for play type 10 or 5, chosen by the first argument's
 * text. Returns false in every case.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

final class BeiDanControlListener
    implements BetCallback
{

    BeiDanControlListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final boolean onAction(int i, Object aobj[])
    {
        if(i != 5)
        {
            // The selection is saved under code "400" before it is cleared, and only in single
            // mode while pendingSaved is false.
            if(activity.singleMode && !activity.pendingSaved)
                activity.saveOrder("400", activity.issue, activity.playType, activity.getSelectedMatches(), true);
            activity.clearSelection();
            ScreeningGroup screeninggroup = activity.yuceGroups.get(0);
            int j = 0;
            do
            {
                if(j >= screeninggroup.getItems().size())
                    break;
                if(screeninggroup.getItems().get(j).isSelected())
                {
                    // Item index maps to play type as 0 to 5, 1 to 7, 2 to 6, 3 to 9, 4 to 8 and 5
                    // to 10; a selected index past 5, or no selection at all, leaves playType
                    // unchanged.
                    if(j == 0)
                        activity.playType = 5;
                    else
                    if(j == 1)
                        activity.playType = 7;
                    else
                    if(j == 2)
                        activity.playType = 6;
                    else
                    if(j == 3)
                        activity.playType = 9;
                    else
                    if(j == 4)
                        activity.playType = 8;
                    else
                    if(j == 5)
                        activity.playType = 10;
                    break;
                }
                j++;
            } while(true);
            // The first selected option in group 1 sets defaultPass and issue and reloads the
            // matches. With no selection, nothing is reloaded.
            ScreeningGroup screeninggroup1 = activity.yuceGroups.get(1);
            int k = 0;
            do
            {
                if(k >= screeninggroup1.getItems().size())
                    break;
                OptionItem optionitem = screeninggroup1.getItems().get(k);
                if(optionitem.isSelected())
                {
                    activity.defaultPass = optionitem.getStatus();
                    // Status 1 is the only case where confirm can be enabled, and then only with
                    // selected matches. Any other status shows a toast and disables confirm;
                    // status 0 still sets single mode, other values clear it.
                    if(optionitem.getStatus() != 1)
                    {
                        activity.showLongToast("\u975E\u5F53\u524D\u671F\u4E0D\u53EF\u8D2D\u5F69");
                        activity.confirmButton.setEnabled(false);
                        if(optionitem.getStatus() == 0)
                            activity.singleMode = true;
                        else
                            activity.singleMode = false;
                    } else
                    {
                        activity.singleMode = true;
                        if(activity.countSelectedMatches() > 0)
                            activity.confirmButton.setEnabled(true);
                        else
                            activity.confirmButton.setEnabled(false);
                    }
                    activity.issue = optionitem.getValue();
                    activity.setPlayTypeTitle(activity.playType, true);
                    break;
                }
                k++;
            } while(true);
        } else
        if(((String)aobj[0]).equals("\u80DC\u8D1F\u8FC7\u5173"))
            activity.showOptionsForType(10);
        else
            activity.showOptionsForType(5);
        return false;
    }

    final BeiDanActivity activity;
}
