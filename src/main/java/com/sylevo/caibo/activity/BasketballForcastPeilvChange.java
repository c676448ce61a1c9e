/*
 * Shows how one company's odds moved over time for a match, with the match header passed in by the
 * caller. createIntent packs the company name, the change list as a JSON string, the odds kind and
 * the team and league details into extras. onCreate unpacks them, turns each JSON row into a
 * PeilvChangeItem with HTML-formatted odds and a time, sets the title from the odds kind and fills
 * the list and header. No request is sent, so the three result callbacks are empty.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;

import java.util.ArrayList;

public class BasketballForcastPeilvChange extends BaseActivity {
	ListView listView;
	String changeOdds = "";
	String companyName = "";
	String hostFlag = "";
	String guestFlag = "";
	String hostName = "";
	String guestName = "";
	String leagueName = "";
	String matchTime = "";
	byte oddsType = 1;
	ImageView hostLogo;
	ImageView guestLogo;
	TextView leagueNameView;
	TextView guestNameView;
	TextView hostNameView;
	TextView gameTimeView;
	ArrayList<PeilvChangeItem> peilvItems;

	public static Intent createIntent(Context context,String companyName, String changeOdds, byte oddsType, String leagueName, String matchTime, String guestName, String hostName, String guestFlag, String hostFlag) {
		Intent intent = new Intent(context, BasketballForcastPeilvChange.class);
		Bundle bundle = new Bundle();
		// These keys must match the ones read in onCreate exactly, including "conpanyname".
		bundle.putString("conpanyname", companyName);
		bundle.putString("changepeilv", changeOdds);
		bundle.putString("guestflag", guestFlag);
		bundle.putString("guestname", guestName);
		bundle.putString("hostflag", hostFlag);
		bundle.putString("hostname", hostName);
		bundle.putString("leaguename", leagueName);
		bundle.putString("matchtime", matchTime);
		bundle.putByte("type", oddsType);
		intent.putExtras(bundle);
		return intent;
	}


	@Override
	public final void onResult(int what, Message msg) {

	}

	@Override
	public final void onResultSkipped(int what, Message msg,
			boolean notEmpty) {

	}

	@Override
	public final void onResponse(int what, Message msg) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basketballforcast_peilvchange_layout);
		Bundle bundle = getIntent().getExtras();
		companyName = bundle.getString("conpanyname");
		changeOdds = bundle.getString("changepeilv");
		oddsType = bundle.getByte("type");
		leagueName = bundle.getString("leaguename");
		matchTime = bundle.getString("matchtime");
		guestFlag = bundle.getString("guestflag");
		guestName = bundle.getString("guestname");
		hostFlag = bundle.getString("hostflag");
		hostName = bundle.getString("hostname");
		peilvItems = new ArrayList<PeilvChangeItem>();
		try {
			JsonArray json = new JsonArray(changeOdds);
			for (int i = 0; i < json.length(); ++i) {
				
				PeilvChangeItem item = new PeilvChangeItem(this);
				// Only the first row carries the company name, so it appears once at the top of
				// the list.
				if (i == 0)
				{
					item.name = companyName;
				}
				JsonArray subArray = json.getJsonArray(i);
				// A 4-element row [a, b, c, t] becomes a, b in blue, then c, spaced by two
				// non-breaking spaces, with time t; a 3-element row [a, b, t] becomes a and b
				// split by eight spaces; rows of other lengths are still added with peilv and time
				// unset.
				if (subArray.length() == 4) {
					item.peilv = subArray.getString(0) + "&nbsp;&nbsp;<font color='blue'>" + subArray.getString(1) + "</font>&nbsp;&nbsp;"
							+ subArray.getString(2);
					item.time = subArray.getString(3);
				} else if (subArray.length() == 3) {
					item.peilv = subArray.getString(0) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
							+ subArray.getString(1);
					item.time = subArray.getString(2);
				}
				peilvItems.add(item);
			}
		} catch (JsonException e) {
			e.printStackTrace();
		}
		// An oddsType other than 1, 2 or 3 leaves the title unset.
		switch (oddsType) {
		case 1:
			setCenterTitle("欧赔-赔率变化");
			break;
		case 2:
			setCenterTitle("亚赔-赔率变化");
			break;
		case 3:
			setCenterTitle("大小-赔率变化");
			break;
		}
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		listView = (ListView) findViewById(R.id.basketballforcast_change_lv_peilv);
		guestLogo = (ImageView) findViewById(R.id.basketballforecast_guestimg);
		hostLogo = (ImageView) findViewById(R.id.basketballforecast_hostimg);
		guestNameView = (TextView) findViewById(R.id.basketballforecast_tv_guestname);
		hostNameView = (TextView) findViewById(R.id.basketballforecast_tv_hostname);
		leagueNameView = (TextView) findViewById(R.id.basketballforecast_tv_leaguename);
		gameTimeView = (TextView) findViewById(R.id.basketballforecast_tv_gametime);
		
		// The adapter is created after parsing has finished, so it receives every row at once.
		listView.setAdapter(new PeilvChangeAdapter(this, peilvItems));
		AppStorage.loadImage(context, guestFlag, guestLogo, -1, null);
        AppStorage.loadImage(context, hostFlag, hostLogo, -1, null);
        guestNameView.setText(textFormatter.parseHtml(guestName + TextFormatter.fontSized("", scaleSize(10), "(客)")));
        hostNameView.setText(textFormatter.parseHtml(hostName + TextFormatter.fontSized("", scaleSize(10), "(主)")));
        leagueNameView.setText(leagueName);
        gameTimeView.setText(matchTime);
	}
}
