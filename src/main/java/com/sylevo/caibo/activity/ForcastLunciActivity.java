/*
 * Shows a league's schedule as an expandable list with one group per round. onCreate reads the
 * league id, season, season type and name from the extras that createIntent writes. It then calls
 * loadData with an empty round value. Each reply in onResult puts one round's matches into
 * groupData and expands that group. The adapter and LunciGroupClickListener are created on the
 * first reply only.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.SparseArray;
import android.widget.ExpandableListView;

import com.sylevo.caibo.match.ScheduleResult;
import com.sylevo.caibo.model.LunMatch;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

/// 分轮次查询
public class ForcastLunciActivity extends BaseActivity {

	String leagueId;
	String season;
	String seasonType;
	String leagueName;

	ExpandableListView expandableList;
	SparseArray<ArrayList<LunMatch>> groupData;
	LunciExpandableAdapter adapter;

	/**
	 * onCreate passes this to loadData, so the first request carries an empty round value.
	 */
	String initialGroup = "";

	public static Intent createIntent(Context ctx, String leagueId,
			String season, String seasonType, String leagueName) {
		Intent intent = new Intent(ctx, ForcastLunciActivity.class);
		Bundle data = new Bundle();
		data.putString("leagueid", leagueId);
		data.putString("season", season);
		data.putString("seasontype", seasonType);
		data.putString("leaguename", leagueName);
		intent.putExtras(data);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.forcast_lunci_layout);

		Bundle arg = this.getIntent().getExtras();
		leagueId = arg.getString("leagueid");
		season = arg.getString("season");
		seasonType = arg.getString("seasontype");
		leagueName = arg.getString("leaguename");

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setCenterTitle(leagueName);

		expandableList = (ExpandableListView) findViewById(R.id.forcastlunci_expandable);

		loadData(initialGroup);

		initLogoWait(true);

	}

	@Override
	public final void onResult(int nTransId, Message result) {
		this.hideLogoWait();
		if (result.obj != null) {
			ScheduleResult data = (ScheduleResult) result.obj;

			// The group array is sized only from the first reply's lunSize. Later replies reuse
			// it, so rounds loaded earlier stay in place. With lunSize 38 and lunIndex 5, 38 empty
			// groups are made and group 5 then gets its matches.
			if (groupData == null) {
				groupData = new SparseArray<ArrayList<LunMatch>>(data.lunSize);
				for (int i = 0; i < data.lunSize; i++)
					groupData.put(i, new ArrayList<LunMatch>());
			}

			// With lunIndex -1, no group is replaced and none is expanded; only the empty groups
			// and the adapter are set up.
			if (data.lunIndex != -1) {
				groupData.delete(data.lunIndex);
				groupData.put(data.lunIndex, data.lunMatches);
			}

			if (adapter == null) {
				adapter = new LunciExpandableAdapter(this, groupData);
				expandableList.setAdapter(adapter);
				expandableList.setOnGroupClickListener(new LunciGroupClickListener(this));
			} else {
				// Later replies give the same groupData to the existing adapter and refresh it
				// instead of building a new adapter.
				adapter.groups = groupData;
				adapter.notifyDataSetChanged();
			}

			if (data.lunIndex != -1) {
				expandableList.expandGroup(data.lunIndex);
				expandableList.setSelectedGroup(data.lunIndex);
			}
		}
	}

	@Override
	public final void onResultSkipped(int nTransId, Message result,
			boolean canDiretlyShowFailMsg) {
		// Only the wait indicator is cleared. groupData and the list keep their last state.
		this.hideLogoWait();
	}

	@Override
	public final void onResponse(int nTransId, Message result) {

	}

	/**
	 * Shows the wait indicator and sends the schedule request with this activity's league, season
	 * and season type plus the given round value.
	 */
	public final void loadData(String lunciIndex) {
		showLogoWait();

		RequestSender.getInstance().sendLeagueSchedule(getDataCallback(), leagueId,
				season, seasonType, lunciIndex);
	}
}
