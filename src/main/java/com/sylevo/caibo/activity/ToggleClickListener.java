package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

/**
 * Handles a tap on a number toggle. The view's tag must be the BonusOption it shows, or the cast
 * fails.
 */
final class ToggleClickListener implements View.OnClickListener {
    final GCShuangseqiuActivity activity;

    ToggleClickListener(final GCShuangseqiuActivity app)
    {
        activity = app;
    }

    @Override
    public final void onClick(final View v) {
        ToggleButton toggle = (ToggleButton)v;
        BonusOption option = (BonusOption)v.getTag();
        // The option takes the toggle's new state first, so validateSelection sees the selection
        // including this tap.
        option.setChecked(toggle.isChecked());
        // Checked toggles are white; unchecked toggles use titletextcolor.
        toggle.setTextColor(toggle.isChecked() ? Color.WHITE : activity.context.getResources().getColor(R.color.titletextcolor));
        // In play type 2, when validateSelection returns false, every option with the same number in
        // the list for this type (10 red, 11 blue, 12 drag) is unchecked. Only that adapter is
        // refreshed, and the money text is not updated.
        if(activity.playMode == 2 && !activity.validateSelection(option))
        {
            if(option.getType() == 10)
            {
                for(int j = 0; j < activity.getRedOptions().size(); j++)
                    if(activity.getRedOptions().get(j).getNumber() == option.getNumber())
                        activity.getRedOptions().get(j).setChecked(false);

                activity.redAdapter.notifyDataSetChanged();
                return;
            }
            if(option.getType() == 11)
            {
                for(int k = 0; k < activity.getBlueOptions().size(); k++)
                    if(activity.getBlueOptions().get(k).getNumber() == option.getNumber())
                        activity.getBlueOptions().get(k).setChecked(false);

                activity.blueAdapter.notifyDataSetChanged();
                return;
            }
            if(option.getType() == 12)
            {
                for(int i = 0; i < activity.getDragOptions().size(); i++)
                    if(activity.getDragOptions().get(i).getNumber() == option.getNumber())
                        activity.getDragOptions().get(i).setChecked(false);

                activity.dragAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Summaries are rebuilt only for play type 2.
        if(activity.playMode == 2)
        {
            activity.redAdapter.items = activity.syncRedTags();
            activity.dragAdapter.items = activity.syncDragTags();
        }
        activity.refreshBetMoney(activity.computeBetMoney());
        activity.onMissionChanged();
    }
}
