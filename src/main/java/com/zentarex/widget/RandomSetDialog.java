/*
 * Shows a dialog with a red grid and a blue grid of numbered checkboxes, where the user picks at
 * most one number from each and confirms. The constructor builds SelectableItem lists for both
 * ranges, wraps each in an ItemAdapter and attaches an ItemClickListener that keeps a single
 * selection per grid. The confirm button sends the chosen red and blue values to the BetCallback
 * and closes the dialog; cancel only closes it.
 */
package com.zentarex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.BetCallback;

import java.util.ArrayList;

public final class RandomSetDialog extends BaseDialog implements View.OnClickListener {

    BetCallback        callback;

    GridView           blueGrid;
    GridView           redGrid;
    TextView           okButton;
    TextView           cancelButton;

    ArrayList<SelectableItem> redItems;
    ArrayList<SelectableItem> blueItems;

    ItemAdapter        redAdapter;
    ItemAdapter        blueAdapter;
    /**
     * Shared with ItemAdapter, which inflates every grid cell with it.
     */
    LayoutInflater     inflater9;

    int                redMin;
    int                redMax;
    int                blueMin;
    int                blueMax;
    int                selectedRed;
    int                selectedBlue;

    /**
     * Red numbers run from redMin to a fixed 16 and blue numbers from blueMin to blueMax, both
     * inclusive. A number equal to selectedRed or selectedBlue starts selected: redMin 1 with
     * selectedRed 5 gives sixteen red items with only 5 checked. A min above its max leaves that
     * grid empty.
     */
    public RandomSetDialog(Context context, BetCallback callback, int redMin, int blueMin, int blueMax, int selectedRed,
            int selectedBlue) {
        super(context, (byte) 0);
        this.callback = callback;
        this.redMin = redMin;
        this.redMax = 16;
        this.blueMin = blueMin;
        this.blueMax = blueMax;
        this.selectedRed = selectedRed;
        this.selectedBlue = selectedBlue;
        inflater9 = LayoutInflater.from(context);
        setCanceledOnTouchOutside(false);
        // Views are looked up only after the layout is inflated and set as the content.
        inflateContent(R.layout.control_randomset_dialoglayout);
        setContentView(getContentView());
        blueGrid = (GridView) findViewById(R.id.control_randomset_gv_blue);
        redGrid = (GridView) findViewById(R.id.control_randomset_gv_red);
        okButton = (TextView) findViewById(R.id.control_secrecydialog_ok);
        cancelButton = (TextView) findViewById(R.id.control_secrecydialog_cancel);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        redItems = new ArrayList<SelectableItem>();
        blueItems = new ArrayList<SelectableItem>();
        for (int i = this.redMin; i <= this.redMax; i++) {
            if (i == this.selectedRed) {
                redItems.add(new SelectableItem(this, true, String.valueOf(i), true));
            } else {
                redItems.add(new SelectableItem(this, false, String.valueOf(i), true));
            }
        }
        for (int i = this.blueMin; i <= this.blueMax; i++) {
            if (i == this.selectedBlue) {
                blueItems.add(new SelectableItem(this, true, String.valueOf(i), false));
            } else {
                blueItems.add(new SelectableItem(this, false, String.valueOf(i), false));
            }
        }
        redAdapter = new ItemAdapter(this, redItems);
        blueAdapter = new ItemAdapter(this, blueItems);
        redGrid.setAdapter(redAdapter);
        blueGrid.setAdapter(blueAdapter);
        redGrid.setOnItemClickListener(new ItemClickListener(this, redItems, redAdapter));
        blueGrid.setOnItemClickListener(new ItemClickListener(this, blueItems, blueAdapter));
    }

    /**
     * Unselects every item in place; callers must notify the adapter themselves, as
     * ItemClickListener does.
     */
    public static void clearSelection(ArrayList<SelectableItem> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = false;
        }
    }

    /**
     * Returns the value of the first selected item, or an empty string when no item is selected.
     */
    private static String getSelectedValue(ArrayList<SelectableItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                return items.get(i).value;
            }
        }
        return "";
    }

    /**
     * The button is identified by equals against the stored views; the code 11 is passed
     * unchanged, with the red value first and the blue value second.
     */
    @Override
    public final void onClick(View view) {
        if (view.equals(okButton)) {
            callback.onCallback(11, getSelectedValue(redItems), getSelectedValue(blueItems));
            dismiss();
        } else if (view.equals(cancelButton)) {
            dismiss();
        }
    }

}
