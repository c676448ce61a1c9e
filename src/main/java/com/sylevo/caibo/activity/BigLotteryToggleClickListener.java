/*
 * Handles a ball toggle. The option's checked state follows the button, and the text turns white
 * when checked or the title color when not. When playType is 2, a ball that fails validation is
 * unchecked again and the click ends without a money update. A ball that passes validation causes
 * the plain and dantuo lists to be resynced with each other. In every other case the bet money and
 * mission display are refreshed.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class BigLotteryToggleClickListener
    implements android.view.View.OnClickListener
{
    final GCBigLotteryActivity activity;

    BigLotteryToggleClickListener(GCBigLotteryActivity gcbiglotteryactivity)
    {
        activity = gcbiglotteryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        ToggleButton togglebutton = (ToggleButton)view;
        BonusOption bonusoption = (BonusOption)view.getTag();
        bonusoption.setChecked(togglebutton.isChecked());
        int i;
        if (togglebutton.isChecked())
            i = 0xffffffff;
        else
            i = activity.context.getResources().getColor(R.color.titletextcolor);
        togglebutton.setTextColor(i);
        if (activity.playType == 2)
        {
            // A failing ball returns early in every branch, so the bet money and mission views are
            // not updated for it.
            if (!activity.validateBall(bonusoption))
            {
                // Undo the same number in the list the option belongs to
                int j = 0;
                // Types 13 to 16 select the red, blue, dantuo red and dantuo blue lists; any other
                // type just returns.
                if (bonusoption.getType() == 13)
                {
                    // The loop scans the whole list, so every ball with the matching number is
                    // unchecked, not only the first one found.
                    for (; j < activity.getRedBalls().size(); j++)
                        if (activity.getRedBalls().get(j).getNumber() == bonusoption.getNumber())
                            activity.getRedBalls().get(j).setChecked(false);

                    activity.redAdapter.notifyDataSetChanged();
                    return;
                }
                if (bonusoption.getType() == 14)
                {
                    for (; j < activity.getBlueBalls().size(); j++)
                        if (activity.getBlueBalls().get(j).getNumber() == bonusoption.getNumber())
                            activity.getBlueBalls().get(j).setChecked(false);

                    activity.blueAdapter.notifyDataSetChanged();
                    return;
                }
                if (bonusoption.getType() == 15)
                {
                    for (; j < activity.getDantuoRedBalls().size(); j++)
                        if (activity.getDantuoRedBalls().get(j).getNumber() == bonusoption.getNumber())
                            activity.getDantuoRedBalls().get(j).setChecked(false);

                    activity.dantuoRedAdapter.notifyDataSetChanged();
                    return;
                }
                if (bonusoption.getType() == 16)
                {
                    for (; j < activity.getDantuoBlueBalls().size(); j++)
                        if (activity.getDantuoBlueBalls().get(j).getNumber() == bonusoption.getNumber())
                            activity.getDantuoBlueBalls().get(j).setChecked(false);

                    activity.dantuoBlueAdapter.notifyDataSetChanged();
                }
                return;
            } else
            {
                // The lists are rebuilt in pairs, red with dantuo red and blue with dantuo blue,
                // so each grid matches its counterpart after the change.
                activity.redAdapter.items = activity.syncRedFromDanRed();
                activity.dantuoRedAdapter.items = activity.syncDanRedFromRed();
                activity.blueAdapter.items = activity.syncBlueFromDanBlue();
                activity.dantuoBlueAdapter.items = activity.syncDanBlueFromBlue();
            }
        }
        activity.refreshBetMoney(activity.getBetMoney());
        activity.onMissionChanged();
    }
}
