package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

/**
 * The clicked view must be a ToggleButton tagged with its BonusOption. The option is updated
 * first, so the bet money and mission view refreshed afterwards see the new state.
 */
final class LotteryRankFiveToggleClickListener implements View.OnClickListener {
    final LotteryRankFiveActivity activity;

    LotteryRankFiveToggleClickListener(LotteryRankFiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ToggleButton button = (ToggleButton) view;
        BonusOption option = (BonusOption) view.getTag();
        option.setChecked(button.isChecked());

        button.setTextColor(button.isChecked() ? Color.WHITE : activity.getResources().getColor(R.color.titletextcolor));

        activity.refreshBetMoney(activity.getBetMoney());
        activity.onMissionChanged();
    }
}
