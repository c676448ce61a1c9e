/*
 * Plays a voice clip in a dialog and shows its length, progress and up count. getView returns a
 * small tape view whose taps go to tapeClickListener. show opens the dialog and starts playback
 * when the clip's cached file exists, and calls upload otherwise. The paused, stopped and
 * uploading flags are shared with PlayPauseListener, DialogCancelListener and the helpers built in
 * the instance initializer. The dialog's CountTimer reports through dialogListener.
 */
package com.zentarex.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.lottery.response.BankCardRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

import java.io.File;

public final class VoicePlayDialog {
	Context context;
	LayoutInflater inflater;
	VoiceRecorder recorder;
	CountTimer timer;
	Dialog dialog;
	View dialogView;
	Button playButton;
	ImageButton upButton;
	ProgressBar progressBar;
	TextView upCountText, secondsText;
	View tapeView;
	RelativeLayout tapeLayout;
	/**
	 * Holds -1 only until the constructor assigns the caller's length.
	 */
	int duration = -1;
	int progress = 0;
	int uploadCount = 0;
	boolean paused = false;
	boolean stopped = true;
	boolean uploading = false;
	boolean uploaded = false;
	boolean anonymous = false;
	EventCallback callback;
	RequestDispatcher requestManager;

	public VoicePlayDialog(Context context, String messageId, String fileName,
			int uploadCount, int duration, String nickName,
			EventCallback callback) {
		// Convenience form: the up button starts unselected.
		this(context, messageId, fileName, uploadCount, duration, false,
				nickName, callback);
	}

	public VoicePlayDialog(Context context, String messageId, String fileName,
			int uploadCount, int duration, boolean upSelected, String nickName,
			EventCallback callback) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.messageId = messageId;
		this.nickName = nickName;
		this.fileName = fileName;
		// With no file name, the message id names the cached clip, so the file is "/" + messageId
		// + ".amr" in the cache.
		if (this.fileName == null) {
			this.fileName = this.messageId;
		}
		// getRecorder passes playbackCallback, which is already set because the instance
		// initializer runs before this constructor body.
		this.getRecorder().fileName = this.fileName;
		this.duration = duration;
		requestManager = new RequestDispatcher(this.context);
		this.uploadCount = uploadCount;
		this.callback = callback;
		this.dialog = new Dialog(this.context, R.style.noTitleDialog);
		// dialogListener comes from the instance initializer too, so the timer never receives a
		// null listener here.
		this.timer = new CountTimer(1000, 10, this.dialogListener);
		this.dialogView = this.inflater.inflate(R.layout.voicedialog, null);
		this.playButton = (Button) this.dialogView
				.findViewById(R.id.btnmidialog_play);
		this.upButton = (ImageButton) this.dialogView
				.findViewById(R.id.btnmidialog_up);
		this.progressBar = (ProgressBar) this.dialogView
				.findViewById(R.id.midialog_progress);
		this.upCountText = (TextView) this.dialogView
				.findViewById(R.id.midialog_tv_upcount);
		this.tapeView = this.inflater.inflate(R.layout.tapeplayview, null);
		this.tapeLayout = (RelativeLayout) this.tapeView
				.findViewById(R.id.tapeplay_rela);
		this.secondsText = (TextView) this.tapeView
				.findViewById(R.id.tapeplay_tv);
		this.tapeLayout.setOnClickListener(this.tapeClickListener);
		this.playButton.setOnClickListener(this.playClickListener);
		this.setUpSelected(upSelected);
		this.upCountText.setText("" + this.uploadCount);
		this.dialog.setContentView(this.dialogView);
		this.dialog.setCanceledOnTouchOutside(true);
		// A duration of 0 is displayed as 1''.
		this.secondsText.setText(((this.duration == 0) ? 1 : this.duration) + "''");
		// Together with setCanceledOnTouchOutside, this makes a touch outside the dialog stop
		// playback and reset progress.
		this.dialog.setOnCancelListener(new DialogCancelListener(this));
		this.upButton.setOnClickListener(new UploadClickListener(this));
	}

	final void setPlayIcon(boolean ispaused) {
		if (ispaused) {
			this.playButton.setBackgroundResource(R.drawable.goodvoicedialogplay);
		} else {
			this.playButton
					.setBackgroundResource(R.drawable.goodvoicedialogpause);
		}
	}

	final VoiceRecorder getRecorder() {
		if (this.recorder == null) {
			this.recorder = new VoiceRecorder(this.playbackCallback,
					this.context);
		}
		return this.recorder;
	}

	public final View getView() {
		return this.tapeView;
	}

	public final void setUpSelected(boolean selected) {
		// With either view missing, the call leaves the view unchanged.
		if (this.upCountText != null && this.upButton != null) {
			if (selected) {
				this.upCountText.setTextColor(Color.RED);
				this.upButton.setBackgroundResource(R.drawable.goodvoiceupselected);
			} else {
				this.upCountText.setTextColor(Color.GRAY);
				this.upButton.setBackgroundResource(R.drawable.goodvoiceupnormal);
			}
		}
	}

	public final void resetUpCount() {
		if (this.upCountText != null) {
			this.uploadCount = 0;
			this.upCountText.setText("" + this.uploadCount);
		}
	}

	/** Whether the dialog is on screen. */
	public final boolean isShowing() {
		return this.dialog.isShowing();
	}

	public final void show() {
		if (!this.dialog.isShowing()) {
			// When the file is missing, the dialog is not shown. upload runs only when fileName is
			// non-null, which fails only if both fileName and messageId were null.
			if (!this.hasRecording()) {
				if (this.fileName != null) {
					this.upload();
				}
			} else {
				this.dialog.show();
				this.startPlayback();
			}
		}
	}

	public final boolean hasRecording() {
		File file = this.getRecorder().getRecordFile();
		return file != null && file.exists();
	}

	public final void startPlayback() {
		// Clearing stopped and paused makes canPlay return false while the clip plays, and makes
		// PlayPauseListener treat the next tap as pause.
		this.timer.start();
		this.getRecorder().startPlayback();
		this.stopped = false;
		this.paused = false;
		this.setPlayIcon(this.paused);
	}

	public final void stopPlayback() {
		this.getRecorder().stopPlayback();
		this.timer.stop();
		// Progress is reset so the next start begins at zero.
		this.progress = 0;
		this.progressBar.setProgress(0);
		this.stopped = true;
		this.paused = false;
	}

	public final void markUploaded() {
		this.uploaded = true;
	}

	public final void upload() {
		// While the flag is set, a second call sends nothing, so repeated show calls don't send
		// duplicate requests.
		if (!this.uploading) {
			this.uploading = true;
			this.uploaded = false;
			RequestDispatcher dispatcher = this.requestManager;
			String clz = this.getClass().getName();
			BaseMessageCallback callback = this.uploadHandler;
			ClientConfig config = ClientConfig.getInstance();
			String uid = this.messageId;
			String name = this.fileName;
			BankCardRequest req = new BankCardRequest(callback, config);
			req.setCardNo(uid);
			req.setBankCode(name);
			req.setCardHolder("");
			dispatcher.send(clz, req);
		}
	}

	public final boolean canPlay() {
		// True only when playback is stopped, not paused, and no request is pending.
		return !this.paused && this.stopped && !this.uploading;
	}

	String messageId;
	String fileName;
	EventCallback playbackCallback;
	boolean cancelled = false;
	int startCount = 0;
	int endCount = 0;
	BaseMessageCallback uploadHandler;
	EventCallback dialogListener;
	View.OnClickListener playClickListener;
	View.OnClickListener tapeClickListener;
	{
		this.playClickListener = new PlayPauseListener(this);
		this.tapeClickListener = new ClickDelegate(this);
		this.playbackCallback = new NoopCallback(this);
		this.cancelled = false;
		this.startCount = 0;
		this.endCount = 0;
		this.dialogListener = new ProgressUpdater(this);
		this.uploadHandler = new ResponseHandler(this);
	}

	String nickName;
}
