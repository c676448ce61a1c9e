/*
 * Hot-star ranking page with a daily tab, shown as an expandable list of groups, and an overall
 * tab, shown as a flat list. onCreate requests the daily data. A tab button sends its request only
 * while that tab's data is still null and switches the visible list and marker image at once.
 * Results of type 804 fill the overall list and type 805 the grouped daily list; each builds a
 * fresh adapter and also sets which list is visible.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.sylevo.caibo.model.HotStarItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 攻略－红人榜页
 * 
 */
public class StrategyHotStarActivity extends BaseActivity implements View.OnClickListener {

	ListView zongbangListView;
	ExpandableListView expandableListView;
	HotStarItemAdapter zongbangAdapter;

	ImageView ribangImage;
	ImageView zongbangImage;
	Button ribangButton;
	Button zongbangButton;

	Map<String, List<HotStarItem>> ribangGroups;

	ArrayList<HotStarItem> zongbangItems;

	@Override
	public void onClick(View v) {
		if (v.equals(ribangButton)) {
			// Data is fetched only while nothing has been stored; after that, switching tabs
			// reuses the stored result with no new request.
			if (ribangGroups == null) {
				showLogoWait();
				RequestSender.getInstance().sendHotStarRecentDaily(getDataCallback());
			}
			zongbangListView.setVisibility(View.GONE);
			zongbangImage.setVisibility(View.INVISIBLE);
			expandableListView.setVisibility(View.VISIBLE);
			ribangImage.setVisibility(View.VISIBLE);
		} else if (v.equals(zongbangButton)) {
			if (zongbangItems == null) {
				showLogoWait();
				RequestSender.getInstance().sendAllHotStars(getDataCallback());
			}
			zongbangListView.setVisibility(View.VISIBLE);
			zongbangImage.setVisibility(View.VISIBLE);
			expandableListView.setVisibility(View.GONE);
			ribangImage.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public final void onResult(int type, Message msg) {
		hideLogoWait();
		switch (type) {
		case 804: {
			if (msg.obj != null) {
				zongbangItems = (ArrayList<HotStarItem>) msg.obj;
				expandableListView.setVisibility(View.GONE);
				zongbangListView.setVisibility(View.VISIBLE);
				// A new adapter is built on each 804 result rather than the old one being updated.
				zongbangAdapter = new HotStarItemAdapter(this, context, zongbangItems);
				zongbangListView.setAdapter(zongbangAdapter);
				zongbangAdapter.notifyDataSetChanged();
				zongbangListView.setDivider(null);
				zongbangListView.setOnItemClickListener(new HotStarItemClickListener(this));
			}
			break;
		}
		case 805: {
			expandableListView.setVisibility(View.VISIBLE);
			zongbangListView.setVisibility(View.GONE);
			ribangGroups = (Map<String, List<HotStarItem>>) msg.obj;
			HotStarExpandableAdapter adapter = new HotStarExpandableAdapter(this, context, ribangGroups);
			expandableListView.setAdapter(adapter);
			// Opens the group at index 2, the third group of the map the adapter was built from.
			expandableListView.expandGroup(2);
			expandableListView.setOnChildClickListener(new HotStarChildClickListener(this));
			break;
		}
		}
	}

	@Override
	public final void onResultSkipped(int type, Message msg, boolean dbCache) {
		hideLogoWait();
	}

	@Override
	public final void onResponse(int type, Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_hotstar_layout);
		setCenterTitle("红人榜");
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);

		ribangButton = (Button) findViewById(R.id.ribang_btn);
		zongbangButton = (Button) findViewById(R.id.zongbang_btn);
		zongbangListView = (ListView) findViewById(R.id.zongbanglist);
		ribangImage = (ImageView) findViewById(R.id.ribang_img);
		zongbangImage = (ImageView) findViewById(R.id.zongbang_img);
		expandableListView = (ExpandableListView) findViewById(R.id.strategy_epdlistView_hotstar);
		ribangButton.setOnClickListener(this);
		zongbangButton.setOnClickListener(this);
		// The waiting logo is set up before the first request so onResult and onResultSkipped can
		// hide it.
		initLogoWait(true);
		RequestSender.getInstance().sendHotStarRecentDaily(getDataCallback());

	}
}
