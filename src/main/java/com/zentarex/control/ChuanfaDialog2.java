/*
 * Shows a titled grid of selectable items with OK and cancel buttons. ChuanfaAdapter2 draws the
 * shared item list and ChuanfaCheckListener edits it in place. All taps go to one BetCallback:
 * item taps send action 3, OK sends 1 and cancel sends 2. The buttons close the dialog only when
 * the callback returns true. The list passed in is the one that gets edited, so the caller sees
 * selections directly.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public final class ChuanfaDialog2 extends BaseDialog implements View.OnClickListener {

    BetCallback callback;
    private GridView gridView;
    private Button okButton;
    private Button cancelButton;
    ArrayList<SelectableItem> items;
    ChuanfaAdapter2 adapter;
    private TextView titleView;
    private int mode;
    private String title;
    private boolean multiSelect;

    public ChuanfaDialog2(Context context, BetCallback callback, String title,
            ArrayList<SelectableItem> items) {
        super(context);
        mode = 1;
        // Unlike the other dialogs here, a touch outside closes this one without going through the
        // callback.
        setCanceledOnTouchOutside(true);
        inflateContent(R.layout.control_chuanfadialog);
        getContentView().setBackgroundResource(R.drawable.yuanjiao_bg_jc);
        setContentView(getContentView());
        this.callback = callback;
        this.title = title;
        this.items = items;
        initViews(mode);
    }

    /**
     * Same as the first constructor but with multi-select on, which turns on the 单关 rule in
     * ChuanfaCheckListener.
     */
    public ChuanfaDialog2(Context context, BetCallback callback, String title,
            ArrayList<SelectableItem> items,byte flag) {
        super(context);
        mode = 1;
        setCanceledOnTouchOutside(true);
        inflateContent(R.layout.control_chuanfadialog);
        getContentView().setBackgroundResource(R.drawable.yuanjiao_bg_jc);
        setContentView(getContentView());
        this.callback = callback;
        this.title = title;
        multiSelect = true;
        this.items = items;
        initViews(mode);
    }

    private void initViews(int mode) {

        okButton = (Button)findViewById(R.id.control_chuanfadialog_ok);
        cancelButton = (Button)findViewById(R.id.control_chuanfadialog_cancel);
        gridView = (GridView)findViewById(R.id.control_chuanfadialog_gv);
        // Both constructors pass mode 1, so the cancel button is shown.
        if (mode == 1) {
            cancelButton.setVisibility(View.VISIBLE);
        }else {
            cancelButton.setVisibility(View.GONE);
        }
        adapter = new ChuanfaAdapter2(this,context);
        gridView.setAdapter(adapter);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.control_chuanfadialog_title);
    }

    public final boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * A null list is replaced by an empty one, so the adapter reports zero rows instead of
     * failing.
     */
    public final ArrayList<SelectableItem> getItems() {
        if (items == null) {
            items = new ArrayList<SelectableItem>();
        }
        return items;
    }

    public final void onClick(View v) {
        if (v.equals(okButton)) {
            if (callback.onAction(1)) {
                dismiss();
            }
        } else if (v.equals(cancelButton)) {
            if (callback.onAction(2)) {
                dismiss();
            }
        }
    }

    public final void show() {
        super.show();
        // Rebuilds the grid rows from the current list, picking up any changes made since
        // construction.
        adapter.notifyDataSetInvalidated();
        titleView.setText(title);
    }
}
