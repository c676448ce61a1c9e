/*
 * View holder for a match card with six selectable outcome cells: win, draw and lose, plus their
 * let versions. Each cell has text, tip or logo views. getLayouts gathers the six cell layouts
 * into one cached list. setRowListener walks that list so every non-null cell shares a single
 * click listener.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class HuntouHolder extends MatchCardHolder {
    TextView                         titleText;
    RelativeLayout                   winLayout;
    TextView                         winTextView;
    TextView                         winTipView;
    RelativeLayout                   drawLayout;
    TextView                         drawTextView;
    TextView                         drawTipView;
    RelativeLayout                   loseLayout;
    TextView                         loseTextView;
    TextView                         loseTipView;
    RelativeLayout                   letWinLayout;
    ImageView                        shengLogo;
    TextView                         letWinTextView;
    RelativeLayout                   letDrawLayout;
    ImageView                        pingLogo;
    TextView                         letDrawTextView;
    RelativeLayout                   letLoseLayout;
    ImageView                        fuLogo;
    TextView                         letLoseTextView;
    ImageView                        rangShengLogo;
    TextView                         rangCountView;
    TextView                         feiRangLogoView;
    TextView                         rangLogoView;
    ImageView                        rangPingLogo;
    ImageView                        rangFuLogo;
    /**
     * Cached by getLayouts in a fixed order: win, draw, lose, let win, let draw, let lose. For
     * example, index 3 is letWinLayout and index 5 is letLoseLayout.
     */
    ArrayList<RelativeLayout>        layouts;

    final JingcaiZuQiuNewAcitivity   activity;

    public HuntouHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }

    /**
     * The list is built once, on first call, from winLayout through letLoseLayout. If this runs before
     * those fields are set, the list keeps the nulls and later assignments are not picked up.
     */
    private ArrayList<RelativeLayout> getLayouts() {
        if (this.layouts == null) {
            this.layouts = new ArrayList<RelativeLayout>();
            this.layouts.add(winLayout);
            this.layouts.add(drawLayout);
            this.layouts.add(loseLayout);
            this.layouts.add(letWinLayout);
            this.layouts.add(letDrawLayout);
            this.layouts.add(letLoseLayout);
        }

        return this.layouts;
    }

    public void setRowListener(View.OnClickListener listener) {
        // The count is read from the list, and getLayouts always adds six entries. A cell that was
        // still null when the list was built is skipped instead of causing an exception.
        for (int index = 0, count = getLayouts().size(); index < count; ++index) {
            if (getLayouts().get(index) != null) {
                getLayouts().get(index).setOnClickListener(listener);
            }
        }
    }
}
