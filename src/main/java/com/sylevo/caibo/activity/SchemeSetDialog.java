/*
 * Builds a dialog that pairs a single-choice list with a tape view for a scheme and reports the
 * user's choice through a BetCallback. The constructor picks one of three tape-view setups from
 * the VoicePlayDialog argument. If it is null, the text in info is shown. If it has a recording,
 * that recording is shown at once. Otherwise an upload starts and the spinner stays until
 * showSchemeView is called. Text typed into the tape view reaches userInput through a
 * SchemeSetCallback. The scheme id and content setters must be called before OK is pressed, since
 * both go out with the uploads and callbacks.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BaseDialog;
import com.zentarex.control.BetCallback;
import com.zentarex.control.SingleChoiceView;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.TapeEditView;
import com.zentarex.widget.VoicePlayDialog;

import java.util.ArrayList;

public final class SchemeSetDialog extends BaseDialog implements View.OnClickListener {
	public BetCallback listener;
	LayoutInflater inflater;
	SingleChoiceView choiceView;
	TapeEditView schemeView;
	ProgressBar progressBar;
	Button cancelButton;
	Button okButton;
	TextView titleView;
	LinearLayout schemeContainer;
	private int stateType;
	private ArrayList<String> items;
	private String title;
	private int choiceMode;
	private int selectedIndex;
	private String extraInfo;
	private VoicePlayDialog schemeOption;
	private String optionText;
	private int optionIndex;
	private String schemeId;
	private String schemeContent;
	private RequestDispatcher dispatcher;
	String userInput;
	private EventCallback callback;

	public SchemeSetDialog(final Context ctx, final BetCallback c,
			final ArrayList<String> i, final String t, final int s,
			final VoicePlayDialog po, final String oText, final int oIndex,
			final RequestDispatcher dispatcher, final String info) {
		super(ctx);
		this.stateType = 0x1;
		// Starts empty so the OK path hands the listener a non-null string even if event 105 never
		// arrived.
		this.userInput = "";
		this.schemeOption = null;
		this.callback = new SchemeSetCallback(this);
		this.listener = c;
		this.items = i;
		this.title = t;
		// The choice mode is fixed here; no constructor argument changes what is passed to
		// setItemsWithLimit.
		this.choiceMode = 0x8;
		this.selectedIndex = s;
		this.schemeOption = po;
		this.optionText = oText;
		this.optionIndex = oIndex;
		this.dispatcher = dispatcher;
		this.extraInfo = info;
		this.inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.schemesetdialog);
		// The layout must be the content before the findViewById calls below, or they would return
		// null.
		this.setContentView(this.getContentView());
		this.choiceView = (SingleChoiceView) this
				.findViewById(R.id.secrecy_singlechoice);
		this.progressBar = (ProgressBar) this.findViewById(R.id.goodvoicewait);
		this.cancelButton = (Button) this
				.findViewById(R.id.control_secrecydialog_cancel);
		this.okButton = (Button) this
				.findViewById(R.id.control_secrecydialog_ok);
		this.schemeContainer = (LinearLayout) this
				.findViewById(R.id.schemeset_lin_xuanyan);
		// Created before the branch because every path below uses it; its edits come back through
		// this.callback into userInput.
		this.schemeView = new TapeEditView(this.context, this.callback);
		if (po != null) {
			if (po.hasRecording()) {
				// The spinner is hidden once the tape view has content.
				this.progressBar.setVisibility(View.GONE);
				this.schemeView.setMode(0x3);
				this.schemeView.setFileName(oText);
				this.schemeView.setSeconds(oIndex);
				this.schemeContainer.addView(this.schemeView.createView());
			} else if (!po.hasRecording()) {
				// the view is added later through showSchemeView()
				po.upload();
				po.markUploaded();
			}
		} else {
			// With no VoicePlayDialog the tape view runs in mode 0x5 and is filled with info as
			// its content.
			this.progressBar.setVisibility(View.GONE);
			this.schemeView.setMode(0x5);
			final View v = this.schemeView.createView();
			this.schemeView.setContent(info);
			this.schemeContainer.addView(v);
		}
		this.okButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);
		this.titleView = (TextView) this
				.findViewById(R.id.control_secrecydialog_title);
		this.cancelButton.setVisibility(View.VISIBLE);
		this.choiceView.setItemsWithLimit(this.context, this.items, this.selectedIndex,
				this.listener, this.choiceMode);
	}

	/**
	 * Completes the setup the constructor defers when the VoicePlayDialog has no recording, using
	 * whatever optionText and optionIndex hold at call time.
	 */
	public final void showSchemeView() {
		this.progressBar.setVisibility(View.GONE);
		this.schemeView.setMode(0x3);
		this.schemeView.setFileName(this.optionText);
		this.schemeView.setSeconds(this.optionIndex);
		this.schemeContainer.addView(this.schemeView.createView());
	}

	/**
	 * Set this and setOptionText before showSchemeView, which reads them once; later changes do
	 * not reach a view already shown.
	 */
	public final void setOptionIndex(final int t) {
		this.optionIndex = t;
	}

	public final void setOptionText(final String t) {
		this.optionText = t;
	}

	public final void setSchemeContent(final String t) {
		this.schemeContent = t;
	}

	/**
	 * schemeId and schemeContent stay null until set; the OK path passes both to onOption(6, ...)
	 * and to every uploadRecord call.
	 */
	public final void setSchemeId(final String t) {
		this.schemeId = t;
	}

	@Override
	public final void onClick(final View v) {
		String opt = "";
		// Every OK press first reports code 6 with id, content, the tape view's content and
		// userInput; one of three branches below then uploads and reports again.
		if (v.equals(this.okButton)) {
			this.listener.onOption(6, 0, this.schemeId, this.schemeContent,
					this.schemeView.getContent(), this.userInput);
			// With a recording, upload tag 2 is sent only for a nonzero length, then code 13
			// passes file name and seconds. For example, 0 seconds skips the upload but still
			// reports 13 with 0.
			if (this.schemeOption != null) {
				if (this.schemeOption.hasRecording()) {
					if (this.schemeView.getSeconds() != 0) {
						this.schemeView.uploadRecord(this.dispatcher, this.schemeId,
								(byte) 2, this.schemeContent,
								"");
					}
					this.listener.onOption(13,
							this.schemeView.getFileName(),
							this.schemeView.getSeconds());
					this.dismiss();
				} else {
					// Without a recording, upload tag 3 is always sent and code 12 is reported
					// with no values.
					this.schemeView.uploadRecord(this.dispatcher, this.schemeId, (byte) 3,
							this.schemeContent, "");
					this.listener.onOption(12);
					this.dismiss();
				}
				this.schemeView.stopPlayback();
			} else {
				// No VoicePlayDialog: a tag 1 upload with an empty last argument is sent only when
				// seconds are nonzero, then code 11 reports file name and seconds.
				if (this.schemeView.getSeconds() != 0) {
					this.schemeView.uploadRecord(this.dispatcher, this.schemeId,
							(byte) 1, this.schemeContent, opt);
				}
				this.listener.onOption(11,
						this.schemeView.getFileName(),
						this.schemeView.getSeconds());
				this.schemeView.stopPlayback();
				this.dismiss();
			}
		} else if (v.equals(this.cancelButton)) {
			// Cancel reports code 7 with 0, stops playback and closes; clicks from any other view
			// do nothing.
			this.listener.onOption(7, 0);
			this.schemeView.stopPlayback();
			this.dismiss();
		}
	}

	@Override
	public final void show() {
		super.show();
		// The title is written each time the dialog is shown, after the base class's show.
		this.titleView.setText(this.title);
	}
}
