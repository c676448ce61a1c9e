/*
 * Toggles one BetOption's selection on click and repaints its row in place, without refreshing the
 * adapter. The row gets either the selected background or the style's outline, and white or black
 * text. It always uses the enabled colours, since getView disables rows that are not enabled or
 * whose note is "-", so clicks on those rows do not arrive here.
 */
package com.zentarex.widget;

import android.graphics.Color;
import android.view.View;

import com.sylevo.app.ticket.BetOption;
import com.sylevo.zgzcw.R;

final class MatchOptionClickListener implements View.OnClickListener {
    final MatchOptionAdapter owner;

    final BetOption item;

    final MatchOptionHolder holder;

    MatchOptionClickListener(MatchOptionAdapter matchOptionAdapter,
            final BetOption betOption, final MatchOptionHolder matchOptionHolder) {
        owner = matchOptionAdapter;
        item = betOption;
        holder = matchOptionHolder;
    }

    @Override
    public final void onClick(View v) {
        // The flag is stored on the option itself, so joinSelected sees the change at once.
        item.setSelected(!item.isSelected());
        if (owner.greenStyle) {
            holder.row.setBackgroundResource(item.isSelected() ? owner.selectedBackground
                    : R.drawable.jcbetbtn_lightgreenstroke);
        } else {
            holder.row.setBackgroundResource(item.isSelected() ? owner.selectedBackground
                    : R.drawable.jcbetbtn_bluestroke);
        }
        holder.titleText.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);
        holder.scoreText.setTextColor(item.isSelected() ? Color.WHITE : Color.BLACK);

    }

}
