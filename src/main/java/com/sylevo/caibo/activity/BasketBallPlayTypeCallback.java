/*
 * Applies the choice from the two-group play-type dialog. It finds the checked item index in each
 * group and saves the current selection as a pending order if none is saved yet. It then maps the
 * index pair to a signed play-type code, which sets both the title and the activity's play type.
 * The callback always returns false.
 */
package com.sylevo.caibo.activity;

import java.util.ArrayList;

import com.zentarex.control.BetCallback;
import com.zentarex.control.OptionItem;
import com.zentarex.control.ScreeningGroup;

final class BasketBallPlayTypeCallback
    implements BetCallback
{

    final JingcaiBasketBallActivity activity;

    BasketBallPlayTypeCallback(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        // k ends as the checked index in group 0 and j as the checked index in group 1. A value of
        // -1 means no checked item was found in that group.
        int j = -1;
        int k = -1;
        ArrayList arraylist = (ArrayList)args[0];
        for(int l = 0; l < arraylist.size(); l++)
        {
            for(int i1 = 0; i1 < ((ScreeningGroup)arraylist.get(l)).getItems().size(); i1++)
            {
                OptionItem optionitem = ((ScreeningGroup)arraylist.get(l)).getItems().get(i1);
                if(l == 0 && optionitem.isChecked())
                {
                    k = i1;
                    // The break only leaves the inner loop, so the outer loop moves on to the next
                    // group after the first checked item.
                    break;
                }
                if(l == 1 && optionitem.isChecked())
                {
                    j = i1;
                    break;
                }
            }

        }

        // Nothing changes unless both groups have a checked item.
        if(k != -1 && j != -1)
        {
            // The selection is submitted under "200" with the current play type before the type
            // changes, and this only happens while pendingSaved is false.
            if(!activity.pendingSaved)
                activity.submitWithOrder("200", activity.playType, activity.getSelectedMatches(), true);
            // With group 1 index 1, k values 0 to 4 map to codes 11, 12, 13, 14 and 18; for
            // example, k 2 gives 13.
            if(j == 1)
            {
                switch(k)
                {
                // In every case setupPlayTitle runs before applyPlayType, with the same code.
                case 0:
                    activity.setupPlayTitle((byte)11);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)11);
                    break;

                case 1:
                    activity.setupPlayTitle((byte)12);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)12);
                    break;

                case 2:
                    activity.setupPlayTitle((byte)13);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)13);
                    break;

                case 3:
                    activity.setupPlayTitle((byte)14);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)14);
                    break;

                case 4:
                    activity.setupPlayTitle((byte)18);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)18);
                    break;
                }
            } else
            if(j == 0)
                switch(k)
                {
                // With group 1 index 0, k values 0 to 3 map to -11 to -14; for example, k 2 gives
                // -13. Other k values, or other j values, leave the play type as it was.
                case 0:
                    activity.setupPlayTitle((byte)-11);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)-11);
                    break;

                case 1:
                    activity.setupPlayTitle((byte)-12);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)-12);
                    break;

                case 2:
                    activity.setupPlayTitle((byte)-13);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)-13);
                    break;

                case 3:
                    activity.setupPlayTitle((byte)-14);
                    JingcaiBasketBallActivity.applyPlayType(activity, (byte)-14);
                    break;
                }
        }
        return false;
    }
}
