/*
 * Click listener for bet buttons. It looks up the option tied to the clicked view's id. When that
 * option has a note, it flips the option's selected state and restyles the button using the
 * button's own text.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.Button;

import com.sylevo.app.ticket.BetOption;
import com.zentarex.util.text.StringUtils;

final class BasketBallToggleClickListener
    implements android.view.View.OnClickListener
{

    final JingcaiBasketBallActivity activity;

    BasketBallToggleClickListener(JingcaiBasketBallActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        BetOption betoption = JingcaiBasketBallActivity.optionForButton(activity, view.getId());
        // Options with an empty note ignore the click, so their buttons keep both their state and
        // their style.
        if(StringUtils.isNotEmpty(betoption.getNote()))
        {
            betoption.setSelected(betoption.isSelected() ^ true);
            JingcaiBasketBallActivity.styleEnabledBetButton(activity, (Button)view, ((Button)view).getText().toString());
        }
    }
}
