/*
 * View holder for a match card with clickable rows. Each row is matched by position with entries
 * in the text, rise, win and logo view lists. Every getter returns the list object itself, so
 * entries added to it stay in the holder. setRowListener gives one shared click listener to the
 * first BetTicket.mapPlayType(8) rows.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class FourTreeHolder extends MatchCardHolder {
    /**
     * Parallel lists indexed by row position, so entry i of each list belongs to row i.
     */
    ArrayList<RelativeLayout>         rowLayouts;
    ArrayList<TextView>               textViews;
    ArrayList<ImageView>              riseViews;
    ArrayList<ImageView>              winViews;
    ArrayList<TextView>               logoViews;

    final JingcaiZuQiuNewAcitivity    activity;

    public FourTreeHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }

    /**
     * The list starts empty on first call. Row views must be added before setRowListener
     * runs.
     */
    public ArrayList<RelativeLayout> getRowLayouts() {
        if (this.rowLayouts == null) {
            this.rowLayouts = new ArrayList<RelativeLayout>();
        }

        return this.rowLayouts;
    }

    public void setRowListener(View.OnClickListener listener) {
        // The loop is bounded by mapPlayType(8), not by rowLayouts.size(). The row list therefore
        // needs at least that many entries, or get(index) throws IndexOutOfBoundsException. Null
        // entries are allowed and are skipped.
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

    public ArrayList<ImageView> getRiseViews() {
        if (this.riseViews == null) {
            this.riseViews = new ArrayList<ImageView>();
        }

        return this.riseViews;
    }

    public ArrayList<ImageView> getWinViews() {
        if (this.winViews == null) {
            this.winViews = new ArrayList<ImageView>();
        }

        return this.winViews;
    }

    public ArrayList<TextView> getLogoViews() {
        if (this.logoViews == null) {
            this.logoViews = new ArrayList<TextView>();
        }

        return this.logoViews;
    }
}
