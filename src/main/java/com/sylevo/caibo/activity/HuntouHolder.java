package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

/**
 * Holder with six tappable layouts, all wired to one listener through setLayoutClickListener.
 */
final class HuntouHolder extends MatchCardHolder {
    TextView                         titleText;
    RelativeLayout                   layout1;
    TextView                         text1;
    TextView                         text2;
    RelativeLayout                   layout2;
    TextView                         text3;
    TextView                         text4;
    RelativeLayout                   layout3;
    TextView                         text5;
    TextView                         text6;
    RelativeLayout                   layout4;
    ImageView                        icon1;
    TextView                         text7;
    RelativeLayout                   layout5;
    ImageView                        icon2;
    TextView                         text8;
    RelativeLayout                   layout6;
    ImageView                        icon3;
    TextView                         text9;
    ImageView                        icon4;
    TextView                         text10;
    ImageView                        icon5;
    ImageView                        icon6;
    ArrayList<RelativeLayout>        layouts;

    final JingcaiZuQiuNewAcitivity   activity;

    public HuntouHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }

    /**
     * The list is built once, on first call, from layout1 through layout6. If this runs before
     * those fields are set, the list keeps the nulls and later assignments are not picked up.
     */
    private ArrayList<RelativeLayout> getLayouts() {
        if (this.layouts == null) {
            this.layouts = new ArrayList<RelativeLayout>();
            this.layouts.add(layout1);
            this.layouts.add(layout2);
            this.layouts.add(layout3);
            this.layouts.add(layout4);
            this.layouts.add(layout5);
            this.layouts.add(layout6);
        }

        return this.layouts;
    }

    public void setLayoutClickListener(View.OnClickListener listener) {
        // Null entries are skipped, so unset layouts get no listener. Every layout shares the same
        // listener instance.
        for (int index = 0, count = getLayouts().size(); index < count; ++index) {
            if (getLayouts().get(index) != null) {
                getLayouts().get(index).setOnClickListener(listener);
            }
        }
    }
}
