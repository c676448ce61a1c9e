/*
 * Selects one score option in BeidanKaijiangActivity. It stores the clicked position as the
 * owner's selectedIndex, redraws the list so the option backgrounds follow the new index, and
 * recolours the TextViews in titleLayout.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

final class KaijiangBifenClickListener implements View.OnClickListener {
    final KaijiangChildAdapter adapter;

    final int position;

    KaijiangBifenClickListener(KaijiangChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        this.adapter.owner.selectedIndex = position;
        BeidanKaijiangActivity owner = this.adapter.owner;
        owner.kaijiangAdapter.notifyDataSetChanged();

        // Counts only TextView children, so the n-th TextView is highlighted when n equals
        // selectedIndex. Example: with children TextView, ImageView, TextView and selectedIndex 1,
        // the third child turns white1 and the first turns wanfa_type1.
        int wantIndex = 0;
        for (int idx = 0; idx < owner.titleLayout.getChildCount(); idx++) {
            if (owner.titleLayout.getChildAt(idx) instanceof TextView) {
                TextView tv = (TextView) owner.titleLayout.getChildAt(idx);
                if (wantIndex == owner.selectedIndex)
                    tv.setTextColor(owner.getResources().getColor(R.color.white1));
                else
                    tv.setTextColor(owner.getResources().getColor(R.color.wanfa_type1));
                wantIndex++;
            }
        }
    }
}
