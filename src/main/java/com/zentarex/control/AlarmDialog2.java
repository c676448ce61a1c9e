/*
 * Builds a confirm dialog with a title, a message, an optional small message and OK and cancel
 * buttons, and passes each button tap to a BetCallback that decides whether the dialog closes. The
 * setters for title, message, small message and button labels only store strings. show() copies
 * them into the views, so the setters must be called before show() to have any effect.
 * setCustomView swaps the scrollable message area for the caller's view. If enableSetting was
 * called first, it also wires a settings checkbox found in that view.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

public final class AlarmDialog2 extends BaseDialog implements View.OnClickListener {

    private String cancelText;
    private BetCallback callback;
    private Button cancelButton;
    private TextView divider;
    private String message;
    private int mode;
    private Button okButton;
    private String okText;
    private ScrollView scrollView;
    private boolean settingEnabled;
    private TextView settingText;
    private String smallMessage;
	private String title;
	private TextView titleView;
	private TextView messageView;
	private TextView smallMessageView;
	private LinearLayout contentLayout;
    private CheckBox settingCheckBox;
    

    /**
     * Mode 1 shows the cancel button and any other mode hides it. Title and message are only
     * stored here and reach their views in show().
     */
    public AlarmDialog2(Context context, int mode, BetCallback callback, String title, String message) {
        super(context);
        this.mode = 1;
        settingEnabled = false;
        setCanceledOnTouchOutside(false);
        inflateContent(R.layout.control_alarmdialog);
        setContentView(getContentView());
        this.callback = callback;
        this.title = title;
        this.message = message;
        this.mode = mode;
        okButton = (Button)findViewById(R.id.control_alarmdialog_ok);
        cancelButton = (Button)findViewById(R.id.control_alarmdialog_cancel);
        divider = (TextView)findViewById(R.id.xbp_view_line);
        scrollView = (ScrollView)findViewById(R.id.control_alarmdialog_scrollview);
        // Without cancel, the divider is hidden too and OK
        // gets its own background drawable.
        if (this.mode == 1) {
            cancelButton.setVisibility(View.VISIBLE);
        }else {
            cancelButton.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            okButton.setBackgroundResource(R.drawable.newdialog_bottombtn_bg);         
        }
        okButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.control_alarmdialog_title);
        messageView = (TextView)findViewById(R.id.control_alarmdialog_message);
        contentLayout = (LinearLayout)findViewById(R.id.control_alarmdialog_lin);
        smallMessageView = (TextView)findViewById(R.id.control_alarmdialog_smallmessage);
    }

    /**
     * Two-button form with an empty title and message, which the setters are expected to fill
     * before show().
     */
    public AlarmDialog2(Context context, BetCallback callback) {
        this(context, 1, callback, "", "");
    }

    /**
     * Must run before setCustomView, which reads this flag once, when the view is added.
     */
    public final void enableSetting() {
        settingEnabled = true;
    }

    /**
     * Hides the scroll view that holds the standard message and appends view to the content
     * layout. With settings on, the checkbox starts in the state read for key_is_showmission, with
     * true passed as the default. Only the checkbox is null-checked, so a view that has the
     * checkbox must also have the label.
     */
    public final void setCustomView(View view) {
    	if(settingEnabled){
    		boolean isShow = SharedPrefsUtil.getBooleanWithDefault(context, "key_is_showmission", true);
    		settingCheckBox = (CheckBox) view.findViewById(R.id.pop_mission_setting_checkbox);
    		settingText = (TextView) view.findViewById(R.id.pop_mission_setting_tv);
    		if(settingCheckBox!=null){
    			settingCheckBox.setOnClickListener(this);
    			settingText.setOnClickListener(this);
    			settingCheckBox.setChecked(isShow);
    		}
    	}
        scrollView.setVisibility(View.GONE);
        contentLayout.addView(view);
    }

    public final void setSmallMessage(String msg) {
        smallMessage = msg;
    }

    public final void setAlarmTitle(String alarmTitle) {
        title = alarmTitle;
    }

    public final void setAlarmMessage(String alarmMsg) {
        message = alarmMsg;
    }

    public final void setOkText(String okTxt) {
        okText = okTxt;
    }

    public final void setCancelText(String cancelTxt) {
        cancelText = cancelTxt;
    }

    /**
     * Each branch dismisses only when the callback returns true, so the callback can keep the
     * dialog open. OK sends action 0, plus the checkbox state as a second argument when a settings
     * checkbox was bound; cancel sends -1. Taps on the checkbox and its label also arrive here but
     * match neither button, so they change nothing.
     */
    public final void onClick(View v) {
        if (v.equals(okButton)) {
        	if(settingCheckBox == null && callback.onAction(0)){
        		dismiss();
        	}else if(callback.onAction(0, settingCheckBox==null?false:(settingCheckBox.isChecked()?true:false))){
        		dismiss();
        	}
        } else if (v.equals(cancelButton) && callback.onAction(-1)) {
            dismiss();
        }
    }

    public final void show() {
        super.show();
        // Titles longer than three characters drop to text size 10 instead of 16. A two-character
        // title stays at 16 and a seven-character title drops to 10. A null title counts as short.
        if (title != null && title.length() > 3) {
            titleView.setTextSize(10f);
        }else {
            titleView.setTextSize(16f);
        }
        titleView.setText(title);
        messageView.setText(message);
        // An empty or null small message hides its view instead of leaving a blank line.
        if (!StringUtils.isEmpty(smallMessage)) {
            smallMessageView.setText(smallMessage);
        }else {
            smallMessageView.setVisibility(View.GONE);
        }
        // An empty label keeps the button text that the layout provides.
        if (!StringUtils.isEmpty(okText)) {
            okButton.setText(okText);
        }
        if (!StringUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }       
    }
}
