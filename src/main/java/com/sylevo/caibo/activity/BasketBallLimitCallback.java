/*
 * Callback for the pass-type selector. Action 1 selects every pass option. Action 3 counts the
 * selected options and, if there are more than MAX_SELECT_PER_GROUP, refuses with a toast. Every
 * other action returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.SelectableItem;
import com.zentarex.control.BetCallback;

final class BasketBallLimitCallback
    implements BetCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallLimitCallback(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        if(i == 1)
            JingcaiBasketBallActivity.applyChuanSelection(activity, JingcaiBasketBallActivity.MODE_SELECT_ALL);
        else
        if(i == 3)
        {
            JingcaiBasketBallActivity jingcaibasketballactivity = activity;
            int k = 0;
            // The count covers every selected pass option in the list. If the limit were 3, a
            // fourth selected option would trigger the toast.
            for(int l = 0; l < jingcaibasketballactivity.getChuanOptions().size(); l++)
            {
                if(jingcaibasketballactivity.getChuanOptions().get(l).isSelected())
                    k++;
            }

            if(k > JingcaiBasketBallActivity.MAX_SELECT_PER_GROUP)
            {
                activity.showToast((new StringBuilder("\u6700\u591a\u53ea\u80fd\u9009\u62e9")).append(JingcaiBasketBallActivity.MAX_SELECT_PER_GROUP).append("").toString());
                // This is the only path that returns false.
                return false;
            }
        }
        return true;
    }
}
