/*
 * Click listener for bonus-option toggle buttons. It copies the toggle state into the BonusOption
 * held in the view's tag and recolors the text. It then refreshes the bet money and notifies
 * onMissionChanged.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class SevenStartToggleClickListener implements android.view.View.OnClickListener {
    final LotterySevenStartActivity activity;

    SevenStartToggleClickListener( LotterySevenStartActivity lotterysevenstartactivity )
    {
        activity = lotterysevenstartactivity;
    }

    public final void onClick( View view )
    {
        // The view must be a ToggleButton tagged with a BonusOption, or these casts throw
        // ClassCastException.
        ToggleButton togglebutton = (ToggleButton)view;
        BonusOption bonusoption = (BonusOption)view.getTag();
        bonusoption.setChecked(togglebutton.isChecked());
        // Checked toggles get opaque white text, unchecked ones the titletextcolor resource.
        togglebutton.setTextColor( togglebutton.isChecked() ? 0xffffffff : activity.getResources().getColor( R.color.titletextcolor ) );
        activity.refreshBetMoney( activity.countBets() * 2 );
        activity.onMissionChanged();
    }
}
