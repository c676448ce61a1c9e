/*
 * Shows the bought state of the 365 wealth product. onCreate binds the text views and the two help
 * icons, and reads the saved login username from preferences. It sends a ChatSessionRequest with
 * that username as the session key and then shows a waiting logo. onResult handles what 1606: it
 * copies the response strings into fields and views, parses the chart entries into the label and
 * value arrays, and adds a CaiJinBaoChartView sized from the screen dimensions captured in
 * onCreate. The two help icons open tip dialogs through onClick.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.ChatSessionRequest;
import com.sylevo.lottery.response.CaiJinBaoBuyedResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;

import java.util.List;

/**
 * @category 365理财
 * 已购买界面
 */
public class CaiJinBaoBuyedActivity extends BaseActivity implements
		OnClickListener {
	ImageView helpButton;
	ImageView yesterdayHelpButton;

	TextView totalMoneyView;
	TextView yesterdayProfitView;
	TextView historyProfitView;
	TextView preProfitView;
	TextView totalProfitView;

	String historyProfit;
	String preProfit;
	String totalMoney;
	String totalProfit;
	String yesterdayProfit;
	/**
	 * Seven slots, one per chart point: the chart view lays out seven columns and uses index 6 for
	 * the tooltip.
	 */
	String[] chartLabels = new String[7];
	float[] chartValues = new float[7];

	List<String> chartData;

	/**
	 * Captured once in onCreate and later passed to the chart's setData, which derives its layout
	 * from them.
	 */
	float screenWidth;
	float screenHeight;
	String username;
	/**
	 * Shared by both help dialogs built in onClick.
	 */
	BetCallback dialogListener = new CaiJinBaoNoOpCallback(this);

	@Override
	public final void onResult(int what, Message msg) {
		switch (what) {
		case 1606:
			CaiJinBaoBuyedResponse analysisResp = (CaiJinBaoBuyedResponse) msg.obj;

			if (analysisResp != null) {
				historyProfit = analysisResp
						.getHistoryProfit();
				preProfit = analysisResp.getPreProfit();
				totalMoney = analysisResp.getTotalMoney();
				totalProfit = analysisResp.getTotalProfit();
				// Chart entries come from a static getter on the response class, not from
				// analysisResp.
				chartData = CaiJinBaoBuyedResponse.getChartData();
				yesterdayProfit = analysisResp
						.getYesterdayProfit();

				totalMoneyView.setText(totalMoney);
				preProfitView.setText(preProfit);
				yesterdayProfitView.setText(yesterdayProfit);
				historyProfitView.setText(historyProfit);
				totalProfitView.setText(totalProfit);
				// each entry is "label|value"
				if(chartData!=null){
					// Entry i fills slot i, so at most seven entries fit the arrays. For example,
					// the entry "A|3.25" gives the label A and the value 3.25.
					for (int i = 0; i < chartData.size(); i++) {
						String[] tmp = chartData.get(i).split("\\|");
						chartLabels[i] = tmp[0];
						chartValues[i] = Float.valueOf(tmp[1]).floatValue();
					}
				}
				

				// Scale strings are derived from the spread of the values. With values from 2.0 to
				// 2.6, gap is 0.6 and the strings are about 1.4, 1.4, 2.6, 3.2, 3.8, 4.4 and 5.0.
				// The seventh value becomes the tooltip text.
				float minV = CaiJinBaoChartView.findMin(chartValues);
				float maxV = CaiJinBaoChartView.findMax(chartValues);
				float gap = (maxV - minV);
				CaiJinBaoChartView mView = new CaiJinBaoChartView(context);
				mView.setData(chartLabels, new String[] {
						String.valueOf(minV - gap),
						String.valueOf(minV - gap),
						String.valueOf(minV + gap),
						String.valueOf(minV + 2 * gap),
						String.valueOf(minV + 3 * gap),
						String.valueOf(minV + 4 * gap),
						String.valueOf(minV + 5 * gap) }, chartValues,
						"" + chartValues[6], screenWidth, screenHeight);
				((LinearLayout) findViewById(R.id.chart_ll)).addView(mView);
			}
			break;
		}
		// Runs for every what code, so the waiting logo started in onCreate is cleared even for
		// codes not handled above.
		hideLogoWait();
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean flag) {
		hideLogoWait();
	}

	@Override
	public final void onResponse(int what, Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caijinbao_no_buyed_layout);
		// The username stored under loginUsername becomes the request's session key below.
		username = SharedPrefsUtil.getString2(context, "loginUsername");
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setCenterTitle("365理财");
		this.setTitleImageButton(R.drawable.icon_caijinbao_problem,
				new CaiJinBaoQuestionsClickListener(this));
		helpButton = (ImageView) findViewById(R.id.caijinbao_help);
		yesterdayHelpButton = (ImageView) findViewById(R.id.caijinbao_yestday_help);
		totalMoneyView = (TextView) findViewById(R.id.total_money);
		preProfitView = (TextView) findViewById(R.id.pre_profit);
		yesterdayProfitView = (TextView) findViewById(R.id.yestday_profit);
		historyProfitView = (TextView) findViewById(R.id.history_profit);
		totalProfitView = (TextView) findViewById(R.id.total_profit);
		helpButton.setOnClickListener(this);
		yesterdayHelpButton.setOnClickListener(this);

		// The request is built with the data callback and the shared ClientConfig instance, then
		// sent keyed by this class's name. The waiting logo shown after sending is hidden in
		// onResult or onResultSkipped.
		ChatSessionRequest request = new ChatSessionRequest(
				getDataCallback(), ClientConfig.getInstance());
		request.setSessionKey(username);
		request.resetChatType();
		requestSender.send(getClass().getName(), request);
		initLogoWait(true);
	}

	@Override
	public void onClick(View v) {
		AlarmDialog2 ad;
		// Both icons build the same AlarmDialog2 with type 2 and dialogListener. They differ only
		// in the message text.
		if (v.equals(helpButton)) {
			ad = new AlarmDialog2(CaiJinBaoBuyedActivity.this, 2,
					dialogListener, "", "");
			ad.setAlarmTitle("提示");
			ad.setAlarmMessage("总资产不包括彩金奖励");
			ad.enableSetting();
			ad.show();
		} else if (v.equals(yesterdayHelpButton)) {
			ad = new AlarmDialog2(CaiJinBaoBuyedActivity.this, 2,
					dialogListener, "", "");
			ad.setAlarmTitle("提示");
			ad.setAlarmMessage("法定节假日不显示收益和收益率\n收益金额会在节假日过后的\n第一个工作日一并发放");
			ad.enableSetting();
			ad.show();

		}

	}
}
