/*
 * Shows a match summary with team names, match label, id and deadline, a neutral-venue notice, and
 * a single OK button. OK reports action 0 to the callback and then closes the dialog. Touches
 * outside do not close it.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public final class NeutralVenueDialog extends BaseDialog implements View.OnClickListener {

    TextView deadlineView;
    TextView guestView;
    TextView hostView;
    TextView idAndMatchView;
    TextView matchView;
    TextView titleGuestNameView;
    TextView titleHostNameView;
    TextView neutralView;
    Button okButton;
    BetCallback callback;
    String matchId;
    String hostName;
    String guestName;
    String deadline;
    String match;
    String neutralFlag;

    /**
     * All strings are shown as given; only neutralFlag is inspected.
     */
    public NeutralVenueDialog(Context context, String hostName, String guestName,String deadline ,String matchId, String match, String neutralFlag, BetCallback callback) {
        super(context);
        this.callback = callback;
        this.hostName = hostName;
        this.guestName = guestName;
        this.matchId = matchId;
        this.deadline = deadline;
        this.match = match;
        this.neutralFlag = neutralFlag;
        setCanceledOnTouchOutside(false);
        inflateContent(R.layout.control_zhonglichangdialog);
        setContentView(getContentView());
        titleGuestNameView = (TextView)findViewById(R.id.zhonglichang_tv_titleguestname);
        titleHostNameView = (TextView)findViewById(R.id.zhonglichang_tv_titlehostname);
        hostView = (TextView)findViewById(R.id.zhonglichang_tv_host);
        guestView = (TextView)findViewById(R.id.zhonglichang_tv_guest);
        matchView = (TextView)findViewById(R.id.zhonglichang_tv_match);
        idAndMatchView = (TextView)findViewById(R.id.zhonglichang_tv_idandmatch);
        deadlineView = (TextView)findViewById(R.id.zhonglichang_tv_deadline);
        neutralView = (TextView)findViewById(R.id.zhonglichang_tv_zhonglichang);
        okButton = (Button)findViewById(R.id.zhonglichang_btn_ok);
        // neutralFlag must be non-null. The notice stays only when the flag contains the exact,
        // case-sensitive text True, so "true" hides it.
        if(!this.neutralFlag.contains("True")){
        	neutralView.setVisibility(View.GONE);
        }
        titleGuestNameView.setText(this.hostName);
        titleHostNameView.setText(this.guestName);
        hostView.setText(this.hostName);
        guestView.setText(this.guestName);
        matchView.setText(this.match);
        // Id and match name are joined by four spaces, so id 001 and match X show as "001    X".
        idAndMatchView.setText(this.matchId+"    "+match);
        deadlineView.setText(this.deadline);
       
        okButton.setOnClickListener(this);
    }

    public final void onClick(View v) {
        if (v.equals(okButton)) {
            // The callback's return value is ignored, so this dialog always closes, unlike the
            // dialogs that wait for a true result.
            callback.onAction(0);
            dismiss();
        }
    }
}
