package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

/**
 * Holder whose row view lists are created lazily, so the getters never return null.
 */
final class FourTreeHolder extends MatchCardHolder {
    ArrayList<RelativeLayout>         rowLayouts;
    ArrayList<TextView>               textViews;
    ArrayList<ImageView>              imageViews;
    ArrayList<ImageView>              secondImageViews;
    ArrayList<TextView>               secondTextViews;

    final JingcaiZuQiuNewAcitivity    activity;

    public FourTreeHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }

    /**
     * The list starts empty on first call. Row views must be added before setRowClickListener
     * runs.
     */
    public ArrayList<RelativeLayout> getRowLayouts() {
        if (this.rowLayouts == null) {
            this.rowLayouts = new ArrayList<RelativeLayout>();
        }

        return this.rowLayouts;
    }

    public void setRowClickListener(View.OnClickListener listener) {
        // The count comes from BetTicket.mapPlayType(8), not the list size. The list must hold at
        // least that many entries or get() throws; null entries are skipped.
        for (int index = 0, count = BetTicket.mapPlayType(8); index < count; ++index) {
            if (getRowLayouts().get(index) != null) {
                getRowLayouts().get(index).setOnClickListener(listener);
            }
        }
    }
    
    public ArrayList<TextView> getTextViews() {
        if (this.textViews == null) {
            this.textViews = new ArrayList<TextView>();
        }

        return this.textViews;
    }

    public ArrayList<ImageView> getImageViews() {
        if (this.imageViews == null) {
            this.imageViews = new ArrayList<ImageView>();
        }

        return this.imageViews;
    }

    public ArrayList<ImageView> getSecondImageViews() {
        if (this.secondImageViews == null) {
            this.secondImageViews = new ArrayList<ImageView>();
        }

        return this.secondImageViews;
    }

    public ArrayList<TextView> getSecondTextViews() {
        if (this.secondTextViews == null) {
            this.secondTextViews = new ArrayList<TextView>();
        }

        return this.secondTextViews;
    }
}
