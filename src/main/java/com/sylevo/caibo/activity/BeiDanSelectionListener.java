/*
 * Vets changes to the activity's options. Action 1 restarts the idle timer; action 3 counts the
 * selected options and rejects the change with a toast when more than 5 are selected; every other
 * action is accepted.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.SelectableItem;
import com.zentarex.control.BetCallback;

final class BeiDanSelectionListener
    implements BetCallback
{

    BeiDanSelectionListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final boolean onAction(int i, Object aobj[])
    {
        boolean flag = true;
        if(i == 1)
        {
            activity.startIdleTimer();
        } else
        {
            if(i == 3)
            {
                int j = 0;
                for(int k = 0; k < activity.getOptions().size(); k++)
                    if(activity.getOptions().get(k).isSelected())
                        j++;

                // With six or more selected, false is returned; the selection itself is not
                // reverted in this method.
                if(j > 5)
                {
                    activity.showLongToast("\u6700\u591A\u53EA\u80FD\u9009\u62E95\u4E2A\u4E32\u6CD5");
                    flag = false;
                }
            }
            return flag;
        }
        return true;
    }

    final BeiDanActivity activity;
}
