/*
 * View holder for an item with three clickable LinearLayout rows and seven labels, built on
 * BeiDanBaseHolder. setAllClickListeners gives one shared listener to each of the three rows and
 * skips any row that is still null.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentarex.transaction.EventCallback;

import java.util.ArrayList;

final class BeiDanRowHolderA extends BeiDanBaseHolder {
    LinearLayout rowOne;

    LinearLayout rowTwo;

    LinearLayout rowThree;

    TextView labelOne;

    TextView labelTwo;

    TextView labelThree;

    TextView labelFour;

    TextView labelFive;

    TextView labelSix;

    TextView labelSeven;

    ArrayList<View> views;

    final BeiDanActivity activity4;

    public BeiDanRowHolderA(BeiDanActivity activity, EventCallback callback) {
        super(activity, callback);
        activity4 = activity;
    }

    /**
     * Builds the list once, on the first call, from the row fields as they are at that moment.
     * Rows assigned later are not picked up, and a row that was null then stays null in the list.
     */
    private ArrayList<View> getViewList() {
        if (views == null) {
            views = new ArrayList<View>();
            views.add(rowOne);
            views.add(rowTwo);
            views.add(rowThree);
        }
        return views;
    }

    /**
     * Per setOnClickListener, passing null clears the listener on each row that is not null.
     */
    public final void setAllClickListeners(View.OnClickListener listener) {
        int size = getViewList().size();
        for (int i = 0; i < size; i++) {
            if (getViewList().get(i) != null) {
                getViewList().get(i).setOnClickListener(listener);
            }
        }
    }
}
