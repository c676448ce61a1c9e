/*
 * Builds the voice-or-text editor and holds the mode, recording flag and length that the listener
 * classes read and write. createView inflates the layout and wires RecordTouchListener,
 * PlayClickListener and TypeClickListener; these change the mode and call updateButtons. That
 * method shows the record button for modes 1 and 2, the play area for 3 and 4, and the text box
 * for 5. The VoiceRecorder is created lazily with RecordStateCallback as its listener, and
 * uploadRecord sends the clip with replies going to UploadHandler.
 */
package com.zentarex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.lottery.response.UploadRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

import java.io.File;

public final class TapeEditView {
	Context context;
	EventCallback callback;
	LayoutInflater inflater;
	View rootView;
	AlertDialog.Builder dialogBuilder;
	VoiceRecorder recorder;
	Button startButton;
	ImageButton typeButton;
	RelativeLayout playLayout;
	EditText editText;
	TextView secondsText;
	/**
	 * Starts in mode 1, which shows the record button.
	 */
	int mode = 1;
	int seconds = 0;
	boolean hasRecording = false;
	/**
	 * Set from a touch-down on the start button until the release, or until the -101 event clears
	 * it.
	 */
	boolean uploading = false;
	EventCallback recordCallback;
	private View.OnTouchListener touchListener;
	private BaseMessageCallback uploadHandler;

	public TapeEditView(Context context, EventCallback callback) {
		// These listeners only keep this reference, so they can be built before createView finds
		// the views they touch.
		this.recordCallback = new RecordStateCallback(this);
		this.touchListener = new RecordTouchListener(this);
		this.uploadHandler = new UploadHandler(this);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.dialogBuilder = new AlertDialog.Builder(this.context);
		this.callback = callback;
	}

	private void showSeconds(int seconds) {
		this.secondsText.setText(seconds + "''");
	}

	/**
	 * All three views are hidden first, so exactly one of the record button, play area or text box
	 * ends up visible; an unknown mode leaves all three hidden.
	 */
	final void updateButtons() {
		this.playLayout.setVisibility(View.GONE);
		this.startButton.setVisibility(View.GONE);
		this.editText.setVisibility(View.GONE);
		if (this.mode == 1 || this.mode == 2) {
			this.typeButton.setImageResource(R.drawable.goodvoice_textedit);
			this.startButton.setVisibility(View.VISIBLE);
		} else if (this.mode == 3 || this.mode == 4) {
			this.typeButton.setImageResource(R.drawable.goodvoice_delete);
			this.playLayout.setVisibility(View.VISIBLE);
		} else if (this.mode == 5) {
			this.typeButton.setImageResource(R.drawable.goodvoice_record);
			this.editText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Created on first use, so even getFileName or setFileName builds the recorder and its file
	 * store.
	 */
	final VoiceRecorder getRecorder() {
		if (this.recorder == null) {
			this.recorder = new VoiceRecorder(this.recordCallback, this.context);
		}
		return this.recorder;
	}

	/**
	 * Must run before updateButtons, setContent, getContent or any listener fires, since they all
	 * use the views found here. Calling it again inflates a new tree and rebinds the fields.
	 */
	public final View createView() {
		this.rootView = this.inflater.inflate(R.layout.tapeeditview, null);
		this.startButton = (Button) this.rootView
				.findViewById(R.id.tapeedit_btn_startrecord);
		this.playLayout = (RelativeLayout) this.rootView
				.findViewById(R.id.tapeedit_rela_play);
		this.typeButton = (ImageButton) this.rootView
				.findViewById(R.id.tapeedit_btn_type);
		this.editText = (EditText) this.rootView
				.findViewById(R.id.tapeedit_edit_text);
		this.secondsText = (TextView) this.rootView
				.findViewById(R.id.tapeedit_tv_second);
		this.startButton.setOnTouchListener(this.touchListener);
		this.playLayout.setOnClickListener(new PlayClickListener(this));
		this.typeButton.setOnClickListener(new TypeClickListener(this));
		this.showSeconds(this.seconds);
		this.updateButtons();
		return rootView;
	}

	/**
	 * Only stores the value, so set it before createView, or the screen won't change until
	 * updateButtons runs again.
	 */
	public final void setMode(int mode) {
		this.mode = mode;
	}

	public final void renameRecord(String newName) {
		VoiceRecorder rcdr = this.getRecorder();
		VoiceCacheFiles store = rcdr.fileStore;
		String oldName = VoiceRecorder.buildFileName(rcdr.fileName);
		String nn = VoiceRecorder.buildFileName(newName);
		File oldFile = store.getCacheFile(oldName);
		// The new path is the old file's parent plus "/" + newName + ".amr", for example parent +
		// "/abc.amr".
		File newFile = new File(oldFile.getParent() + nn);
		oldFile.renameTo(newFile);
		rcdr.fileName = newName;
	}

	public final boolean uploadRecord(RequestDispatcher reqMgr, String userName,
			byte userId, String issueno, String nickName) {
		boolean start = false;
		File file = this.getRecorder().getRecordFile();
		if (file == null) {
			Toast.makeText(this.context, "您所上传的文件不存在", Toast.LENGTH_SHORT).show();
		} else {
			String name = this.getClass().getName();
			BaseMessageCallback handler = this.uploadHandler;
			ClientConfig config = ClientConfig.getInstance();
			// The length is narrowed to a byte. Lengths from stopRecording are clamped to 60 at
			// most, which fits.
			byte duration = (byte) this.seconds;
			UploadRequest request = new UploadRequest(handler, config);
			request.setName(userName);
			request.setType(userId);
			request.setFile(file);
			request.setLevel(duration);
			request.setDescription(issueno);
			request.setUrl(nickName);
			// The request is tagged with this class's name, which UploadHandler uses to remove the
			// matching cache entry.
			reqMgr.send(name, request);
			// true only means the request was dispatched; the outcome arrives later in
			// UploadHandler.
			start = true;
		}
		return start;
	}

	public final void stopPlayback() {
		if (this.getRecorder().getPlayer().isPlaying()) {
			this.getRecorder().stopPlayback();
		}
	}

	public final void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public final void setContent(String content) {
		this.editText.setText(content);
	}

	public final String getContent() {
		String content = this.editText.getText().toString().trim();
		if (content.equals("")) {
			// An empty or whitespace-only box yields a fixed default text.
			content = "我出方案你收益,跟的多赚得多";
		}
		return content;
	}

	public final void setFileName(String fileName) {
		this.getRecorder().fileName = fileName;
	}

	public final int getMode() {
		return this.mode;
	}

	public final boolean hasRecording() {
		return this.hasRecording;
	}

	public final int getSeconds() {
		return this.seconds;
	}

	public final String getFileName() {
		return this.getRecorder().fileName;
	}
}
