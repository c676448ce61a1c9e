/*
 * View holder for a match card with clickable rows and a "more" view. Each row is matched by
 * position with entries in the text, rise, win and logo view lists. Every getter returns the list
 * object itself, so entries added to it stay in the holder. setRowListener gives one click
 * listener to the first BetTicket.mapPlayType(2) rows. Two static helpers convert between play
 * type codes and row positions.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class ScoreRowsHolder extends MatchCardHolder {
    /**
     * Parallel lists indexed by row position, so entry i of each list belongs to row i.
     */
    ArrayList<RelativeLayout>         rowLayouts;
    ArrayList<TextView>               textViews;
    ArrayList<ImageView>              riseViews;
    ArrayList<ImageView>              winViews;
    ArrayList<TextView>               logoViews;
    TextView                          moreView;

    final JingcaiZuQiuNewAcitivity    activity;

    public ScoreRowsHolder(JingcaiZuQiuNewAcitivity activity,
            EventCallback eventCallback) {
        super(activity, eventCallback);

        this.activity = activity;
    }

    /**
     * Maps play type codes 0, 13, 18, 2 and 14 to positions 0 to 4, e.g. 18 gives 2. Any other
     * code gives -1.
     */
    public static int codeToIndex(int playType) {
        switch (playType) {
        case 0:
            return 0;
        case 13:
            return 1;
        case 18:
            return 2;
        case 2:
            return 3;
        case 14:
            return 4;
        }
        return -1;
    }

    /**
     * Inverse of codeToIndex over positions 0 to 4, so indexToCode(codeToIndex(14)) is 14.
     * Positions outside that range, including -1, give -1.
     */
    public static int indexToCode(int index) {
        switch (index) {
        case 0:
            return 0;
        case 1:
            return 13;
        case 2:
            return 18;
        case 3:
            return 2;
        case 4:
            return 14;
        }
        return -1;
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
        // The loop is bounded by mapPlayType(2), not by the list size, so the row list needs at
        // least that many entries. Null entries are skipped.
        for (int index = 0, count = BetTicket.mapPlayType(2); index < count; ++index) {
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
