/*
 * Lets the user pick outcomes for each match of a PK round and submit the bet. onCreate reads the
 * PK id, builds the title popup menu and attaches PKBetListAdapter. It then requests the PK info
 * through RequestSender with requestCallback, leaving items empty and confirm disabled.
 * startIdleTimer recomputes the match count and the bet count. The bet count is the product of the
 * options chosen per match, kept only when exactly 14 matches have a choice. Confirm then warns
 * about too few matches or more than 512 bets, or sends the selected codes and the amount.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.caibo.model.SortOptions;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.widget.PopupListView;

import java.util.ArrayList;

public class PKBetActivity extends BaseActivity implements View.OnClickListener {
	Button clearButton;
	ListView listView;
	Button confirmButton;
	PKBetListAdapter adapter;
	TextView moneyText, moneyLabelText;
	TextView countText;

	ArrayList<CodeItem> menuItems = new ArrayList<CodeItem>();
	PopupListView popupMenu;

	String playInfoKey = "";
	String pkInfoKey = "";

	/**
	 * Cached by startIdleTimer and read by the confirm branch of onClick.
	 */
	int totalMoney = 0;
	int matchCount = 0;

	String pkId;
	public ArrayList<SortOptions> items;

	/**
	 * Shared by the PK info request in onCreate and the bet request sent on confirm.
	 */
	BaseMessageCallback requestCallback = new PKBetMessageHandler(this) ;

	@Override
	public final void onResult(int code, Message message){
	}
	
	@Override
	public final void onResultSkipped(int code, Message message,boolean netError){	
	}
	
	@Override
	public final void onResponse(int code, Message message){
	}


	private String buildSelectedCodes() {
		// Per match, appends a token for each selected option in the order optionThree, optionTwo,
		// optionOne, then one token after the match. The last character of the whole result is
		// dropped.
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < items.size(); i++) {
			SortOptions item = items.get(i);
			if (item.optionThree.selected) {
				buffer.append("");
			}
			if (item.optionTwo.selected) {
				buffer.append("");
			}
			if (item.optionOne.selected) {
				buffer.append("");
			}
			buffer.append("");
		}
		return buffer.substring(0, buffer.length() - 1);
	}

	// 按选中状态刷新一行的选项颜色和提示
	static void refreshOptionViews(PKBetActivity activity, ListItemViewHolder holder, SortOptions item) {
		// All three texts are reset to black first, so options that are no longer selected lose
		// their highlight. optionThree lights actionTextOne and optionOne lights actionTextThree.
		activity.setTextColorByCode(holder.actionTextOne, Color.BLACK);
		activity.setTextColorByCode(holder.actionTextTwo, Color.BLACK);
		activity.setTextColorByCode(holder.actionTextThree, Color.BLACK);
		if (item.optionThree.selected) {
			activity.setTextColorByCode(holder.actionTextOne, Color.WHITE);
		}
		if (item.optionTwo.selected) {
			activity.setTextColorByCode(holder.actionTextTwo, Color.WHITE);
		}
		if (item.optionOne.selected) {
			activity.setTextColorByCode(holder.actionTextThree, Color.WHITE);
		}
		// Exactly one of arrowView and priceView ends up visible: the price when optionTwo is
		// selected, the arrow otherwise.
		holder.priceView.setText("");
		holder.priceView.setVisibility(View.GONE);
		holder.arrowView.setVisibility(View.GONE);
		if (!item.optionTwo.selected) {
			holder.arrowView.setVisibility(View.VISIBLE);
		} else {
			holder.priceView.setVisibility(View.VISIBLE);
		}
	}

	// 右上角菜单项的跳转
	static void openMenuItem(PKBetActivity activity, String key) {
		// Compared against the same keys given to the menu items in onCreate. A key matching
		// neither does nothing.
		if (key.equals(activity.playInfoKey)) {
			activity.startActivity(new Intent(activity, PkPlayInfoActivity.class));
		} else if (key.equals(activity.pkInfoKey)) {
			Intent intent = new Intent();
			intent.setClass(activity, ShowPKInfoActivity.class);
			intent.putExtra("", false);
			activity.startActivity(intent);
		}
	}

	private void setConfirmEnabled(boolean enable) {
		// A disabled button is drawn grey, rgb(64,64,64), and an enabled one blue,
		// rgb(11,107,172).
		confirmButton.setEnabled(enable);
		if (!enable) {
			confirmButton.setTextColor(Color.rgb(64, 64, 64));
		} else {
			confirmButton.setTextColor(Color.rgb(11, 107, 172));
		}
	}

	public final void startIdleTimer() {
		// Starts at 1 and multiplies by the number of options chosen per match. A match with none
		// chosen zeroes the product. Example: 14 matches with two picking 2 options and the rest 1
		// give 1×2×2 = 4 bets.
		int money = 1;
		int matchCount = 0;
		for (int j = 0; j < items.size(); j++) {
			SortOptions item = items.get(j);

			if (item.optionThree.selected || item.optionTwo.selected
					|| item.optionOne.selected) {
				matchCount++;
			}

			int c = 0;
			if (item.optionThree.selected) {
				c++;
			}
			if (item.optionTwo.selected) {
				c++;
			}
			if (item.optionOne.selected) {
				c++;
			}
			money *= c;
		}

		// The product is kept only when exactly 14 matches have a choice. An empty list, which
		// would otherwise leave money at 1, becomes 0, and so does a list of any other length.
		money *= (matchCount == 14) ? 1 : 0;

		// moneyText receives the match count and countText receives the bet count.
		moneyText.setText(String.valueOf(matchCount));
		countText.setText("" + money);
		this.totalMoney = money;
		this.matchCount = matchCount;
		// Confirm is enabled only for a positive bet count, which requires all 14 matches to have
		// a choice.
		setConfirmEnabled(money > 0);
	}

	public final void setTextColorByCode(TextView textView, int code) {
		// Maps a colour code to the colour applied. GRAY and DKGRAY use app colour resources, and
		// any other code leaves the colour unchanged.
		if (code == Color.BLACK) {
			textView.setTextColor(Color.BLACK);
		} else if (code == Color.GRAY) {
			textView.setTextColor(getResources()
					.getColor(R.color.text_time));
		} else if (code == Color.RED) {
			textView.setTextColor(Color.RED);
		} else if (code == Color.WHITE) {
			textView.setTextColor(Color.WHITE);
		} else if (code == Color.DKGRAY) {
			textView.setTextColor(getResources()
					.getColor(R.color.dk_gray));
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(layout.backButton)) {
			Intent i = new Intent();
			i.putExtra("", false);
			i.setClass(this, ShowPKInfoActivity.class);
			startActivity(i);
		}
		// 确认
		else if (v.equals(confirmButton)) {
			if (matchCount < 14) {
				new AlarmDialog2(PKBetActivity.this, 2,
						new PKBetTrueCallback(PKBetActivity.this), "", getString(R.string.pkbet_matchless_noti)).show();
			} else if (this.totalMoney > 512) {
				new AlarmDialog2(PKBetActivity.this, 2,
						new PKBetTrueCallbackAlt(PKBetActivity.this), "", getString(R.string.pkbet_betmore_noti)).show();
			} else {
				// Sends the PK id, the current account's user id, the selected codes and the bet
				// count as the amount, then shows the wait indicator until requestCallback
				// answers.
				String userId = CaiboApp.getInstance().getCurrentAccount().userId;
				RequestSender.getInstance().sendPkBet(requestCallback,
						pkId, userId, buildSelectedCodes(), String.valueOf(totalMoney));
				showLogoWait();
			}
		} else if (v.equals(clearButton)) {
			// After every selection is cleared, the list is redrawn and the totals recomputed,
			// which sets both to 0 and disables confirm.
			for (int i = 0; i < items.size(); i++) {
				items.get(i).optionTwo.selected = false;
				items.get(i).optionThree.selected = false;
				items.get(i).optionOne.selected = false;
			}
			adapter.notifyDataSetChanged();

			startIdleTimer();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		pkId = getIntent().getStringExtra("");

		setTitle(R.string.pkbet);
		setBackButton(titleLeftClick);
		setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn,
				(android.view.View.OnClickListener) null);

		menuItems.clear();
		menuItems.add(new CodeItem(R.drawable.icon_playwayinfo, playInfoKey));
		menuItems.add(new CodeItem(R.drawable.icon_pk_activityinfo, pkInfoKey));
		// Popup width of 150 dp converted to pixels. For example, at density 2.0 it is 300 px.
		int width=(int) (150 * displayMetrics.density);
		popupMenu = new PopupListView(PKBetActivity.this, menuItems, width,new PKBetTextCallback(this));
		layout.cardInfo.setOnClickListener(popupMenu.anchorClickListener);

		setContentView(R.layout.pkbetlayout);

		listView = (ListView) findViewById(R.id.pkbattle_pkbet_listview);		
		clearButton = (Button) findViewById(R.id.jclottery_clear);
		moneyText = (TextView) findViewById(R.id.jclottery_tv_money);
		moneyLabelText = (TextView) findViewById(R.id.jclottery_tv_moneylable);
		moneyLabelText.setText("");
		countText = (TextView) findViewById(R.id.jclottery_tv_zhu);
		confirmButton = (Button) findViewById(R.id.jclottery_selOK);
		// 本页不使用串法选择
		findViewById(R.id.jclottery_chuanfa).setVisibility(View.GONE);

		confirmButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		
		// Starts empty. requestCallback fills it once the PK info request sent below returns.
		items = new ArrayList<SortOptions>();
		adapter = new PKBetListAdapter(this, (byte) 0);
		listView.setAdapter(adapter);

		RequestSender.getInstance().sendPkInfo(requestCallback, pkId);
		initLogoWait(true);
		// Confirm stays disabled until startIdleTimer finds a positive bet count.
		setConfirmEnabled(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Empties and drops the option list when the activity is destroyed.
		if (items != null) {
			items.clear();
			items = null;
		}
	}
}
