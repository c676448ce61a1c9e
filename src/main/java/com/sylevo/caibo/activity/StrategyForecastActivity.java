/*
 * Lists lotteries for prediction and opens the matching prediction screen when a row is tapped.
 * onCreate requests issue info, and a result of type 385 replaces forecastItems and refreshes the
 * adapter. A tap routes on the row's score code: codes in numberLotteries open the forecast post
 * screen, "201" the jingcai screen, "300" the buy-together screen for type 14. A row with an empty
 * home team only gets a toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sylevo.caibo.model.MatchInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;

import java.util.ArrayList;

/**
 * 攻略－预测页
 * 
 */
public class StrategyForecastActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	ListView listView;
	ForecastAdapter adapter;
	short selectedPosition = -1;
	ArrayList<MatchInfo> forecastItems = new ArrayList<MatchInfo>();

	@Override
	public final void onResult(int type, Message msg) {
		hideLogoWait();
		switch (type) {
		case 385: {
			if (msg.obj != null) {
				// The list is replaced, not filled, so onItemClick indexes the new data; a null
				// result keeps the old list.
				forecastItems = (ArrayList<MatchInfo>) msg.obj;
				adapter.notifyDataSetChanged();
			}
			// selectedPosition holds the value returned by sendIssueInfo and goes back to -1 on
			// any 385 result or skipped result.
			selectedPosition = -1;
			break;
		}
		}
	}

	@Override
	public final void onResultSkipped(int type, Message msg, boolean dbCache) {
		hideLogoWait();
		selectedPosition = -1;
	}

	@Override
	public final void onResponse(int type, Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.strategy_forecast_layout);
		initLogoWait(true);
		setCenterTitle("攻略");
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);

		listView = (ListView) findViewById(R.id.strategy_forecast_listView);
		// Rows fade in over 100 ms while sliding down from one row height above over 150 ms, and
		// each row starts half an animation length after the one before.
		AnimationSet set = new AnimationSet(true);
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(100);
		set.addAnimation(animation);

		animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(150);
		set.addAnimation(animation);
		LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
		listView.setLayoutAnimation(controller);

		adapter = new ForecastAdapter(this, this.context);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		selectedPosition = RequestSender.getInstance().sendIssueInfo(getDataCallback());

	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View v, final int position, final long id) {
		MatchInfo lastedInfo = forecastItems.get(position);
		// Records an event chosen by code 19 and the row's score code before any checks, so the
		// event is logged even for rows that then only get a toast.
		com.umeng.a.a_2.a(this, EventNameMapper.getEventByTypeAndCode((byte) 19, lastedInfo.score));
		if (lastedInfo.homeTeam == null || lastedInfo.homeTeam.equals("")) {
			showLongToast("对不起，暂不能预测该彩种");
			return;
		}
		// Score codes that match none of these branches do nothing.
		if (numberLotteries.contains(lastedInfo.score)) {
			Intent intent = SendblogActivity.createForecastIntent(this, lastedInfo.homeTeam, lastedInfo.matchId, lastedInfo.score);
			startActivity(intent);
		} else if (lastedInfo.score.equals("201")) {
			Intent intent=JingcaiZuQiuNewAcitivity.createIntent(this, true, lastedInfo.homeTeam, false);
			startActivity(intent);
		} else if (lastedInfo.score.equals("300")) {
			Intent intent=ShengfuRenJiuActivity.createHemaiIntent(this, true, 14, lastedInfo.homeTeam, lastedInfo.guestTeam, false);
			startActivity(intent);
		}
	}
}
