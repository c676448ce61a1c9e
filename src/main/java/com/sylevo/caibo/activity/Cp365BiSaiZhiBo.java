/*
 * Runs a live-match screen: onCreate sends a view-info query whose reply goes to a BiSaiHandler
 * bound to this activity, and shows a waiting indicator while the query runs. The video button
 * opens LiveVedioActivity with the url and content fields. The list and map fields hold program
 * data and are released in onDestroy.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sylevo.caibo.model.TextEntry;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Cp365BiSaiZhiBo extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Holds the id returned by sendViewInfoQuery; it stays -1 until that call returns.
	 */
	short requestId = -1;
	public ActionListener requestCallback = new BiSaiHandler(this);
	ExpandableListView scheduleList;
	
	
	TextView titleView;//视频标题
	        
	Button textButton;// 图文直播
	Button liveButton;// 视频直播
	
	String url;
	String content;
	
	Map<String, List<TextEntry>> groupedPrograms;
	ArrayList<TextEntry> liveList;

	Context context6;

	@Override
	public final void onResult(int taskId, Message result) {

	}

	@Override
	public final void onResultSkipped(int taskId, Message result, boolean flag) {
	}

	@Override
	public final void onResponse(int resultCode, Message result) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context6 keeps a reference to this activity.
		context6 = this;
		setContentView(R.layout.bafangyuceshouye);
		requestId = RequestSender.getInstance().sendViewInfoQuery(requestCallback);
		
		setCenterTitle(getString(R.string.livevideo));
		setBackButton(titleRightClick);
		setTitleRightButton((byte) 2, -1, null);

		scheduleList = (ExpandableListView) findViewById(R.id.zhibojiemujiebiao);
		titleView = (TextView)findViewById(R.id.zhibotitle);
		textButton = (Button) findViewById(R.id.zhibotextid);
		liveButton = (Button) findViewById(R.id.zhibobtn);
		liveButton.setOnClickListener(this);
		initLogoWait(true);
	}

	@Override
	public void onClick(View v) {
		// Only the video-live button gets a listener here; url and content are passed as they
		// stand, so they are null if nothing has set them before the tap.
		if (v.getId() == R.id.zhibobtn) {
			Intent t = new Intent(this, LiveVedioActivity.class);// 播放视屏界面
			FileLogger.logDebug("url","url"+url);
			t.putExtra("url", url);
			t.putExtra("content", content);
			startActivity(t);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The list is cleared before its reference is dropped, and each field is null-checked, so
		// onDestroy works even if no data arrived.
		if (liveList != null) {
			liveList.clear();
			liveList = null;
		}
		if (groupedPrograms != null) {
			groupedPrograms = null;
		}
	}

}
