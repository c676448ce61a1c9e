/*
 * Dialog that lets the user pick one secrecy option from a list and reports the outcome through a
 * BetCallback. A touch outside the dialog does not close it. The constructor inflates the layout,
 * wires OK and Cancel to onClick, and fills the single-choice view with the choices, the
 * preselected index and the same callback. show sets the title after the base show.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.control.SingleChoiceView;

import java.util.ArrayList;

public final class SecrecyDialog extends BaseDialog implements View.OnClickListener {

    public BetCallback listener;
    private int currentLevel = 1;
    private int selectedIndex;
    private int maxVisibleItems;
    private ArrayList<String> choices;
    private String title;
    SingleChoiceView choiceView;
    Button okButton;
    Button cancelButton;
    TextView titleView;
    String selectedSecrecy;
    String selectedSecrecyId;

    public SecrecyDialog(Context context, final BetCallback listener, ArrayList<String> choices,
            String title, int selected) {
        super(context);
        this.listener = listener;
        this.choices = choices;
        this.title = title;
        // At most 8 rows are passed to the choice view as its visible limit.
        this.maxVisibleItems = 8;
        this.selectedIndex = selected;
        setCanceledOnTouchOutside(false);
        inflateContent(R.layout.control_secrecydialog);
        setContentView(getContentView());
        choiceView = (SingleChoiceView) this.findViewById(R.id.secrecy_singlechoice);
        cancelButton = (Button) findViewById(R.id.control_secrecydialog_cancel);
        okButton = (Button) findViewById(R.id.control_secrecydialog_ok);
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.control_secrecydialog_title);
        cancelButton.setVisibility(View.VISIBLE);
        // The choice view gets the same listener, so selection events reach the same callback as
        // OK and Cancel.
        choiceView.setItemsWithLimit(context, this.choices, this.selectedIndex, this.listener,
                this.maxVisibleItems);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(okButton)) {
            // OK reports event 14 with the current selectedSecrecyId and selectedSecrecy values,
            // then closes the dialog.
            this.listener.onEvent(14, 0,
                    selectedSecrecyId, selectedSecrecy, "");
            this.dismiss();
        } else if (v.equals(cancelButton)) {
            // Cancel reports event 7. In both branches the dialog is dismissed only after the
            // callback returns.
            this.listener.onEvent(7, 0);
            this.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // The title is applied again on every show, after the base class has shown the dialog.
        titleView.setText(title);
    }
}
