/*
 * Shows the not-bought state of the 365 wealth product: a GuideLayout pager with one indicator
 * image per page, plus a profit panel filled from a SuggestRequest reply. onCreate pairs each
 * pager child with the indicator at the same index and marks page 0 as current by disabling its
 * indicator. It then binds the views and sends the request with the saved login username as the
 * prefix. onResult hides the waiting logo first. For what 1605 it shows the profit panel only when
 * the status is "2", and otherwise shows the state text.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.SuggestRequest;
import com.sylevo.lottery.response.CaiJinBaoNotBuyResponse;
import com.sylevo.zgzcw.R;

public class CaiJinBaoNotBuyActivity extends BaseActivity {

	String yearRate;
	String activityText;
	String yearProfit;
	String status;

	GuideLayout switchLayout;
	LinearLayout indicatorLayout;
	LinearLayout profitLayout;

	int pageCount;
	int currentIndex;
	ImageView[] indicators;

	TextView yearProfitView;
	TextView yearRateView;
	TextView activityView;
	TextView descView;
	TextView stateView;

	// moves the disabled (current) page indicator to the given page
	void setCurrentIndicator(int index) {
		// Negative indices and repeats of the current page are ignored. The old indicator is
		// re-enabled before the new one is disabled, so only one stays disabled.
		if (index >= 0 && index <= pageCount && currentIndex != index) {
			indicators[currentIndex].setEnabled(true);
			indicators[index].setEnabled(false);
			currentIndex = index;
		}
	}

	@Override
	public final void onResult(int what, Message msg) {
		hideLogoWait();
		switch (what) {
		case 1605:
			CaiJinBaoNotBuyResponse caijinbaochecksuggest = (CaiJinBaoNotBuyResponse) msg.obj;
			if(caijinbaochecksuggest != null){
				status = caijinbaochecksuggest.getStatus();
				// Only status "2" shows the profit numbers; any other value shows stateView
				// instead.
				if(status.equals("2")){
					profitLayout.setVisibility(View.VISIBLE);
					stateView.setVisibility(View.GONE);
					yearProfit = caijinbaochecksuggest.getYearProfit();
					yearRate = caijinbaochecksuggest.getYearRate();
					activityText = caijinbaochecksuggest
							.getActivityText();
					yearProfitView.setText(yearProfit);
				
					// yearRate is inserted into the caijinbao_nianhuashouyi format string.
					yearRateView.setText(String.format(getString(R.string.caijinbao_nianhuashouyi), yearRate));
					// The activity text and its description line are shown only when yearProfit is
					// not empty.
					if (!yearProfit.equals("")) {
						activityView.setVisibility(View.VISIBLE);
						descView.setVisibility(View.VISIBLE);
						activityView.setText(activityText);

					} else {
						activityView.setVisibility(View.GONE);
						descView.setVisibility(View.GONE);
					}
				}else{
					stateView.setVisibility(View.VISIBLE);
					profitLayout.setVisibility(View.GONE);
				}
			}
			break;
		}
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean flag) {
		hideLogoWait();
	}

	@Override
	public final void onResponse(int what, Message msg) {

	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caijinbao_buyed_layout);

		setBackButton(titleLeftClick);
		this.setTitleImageButton(R.drawable.icon_caijinbao_problem,
				new CaiJinBaoNotBuyQuestionsListener(this));

		setCenterTitle("365理财");

		switchLayout = (GuideLayout) findViewById(R.id.switchLayoutID);
		indicatorLayout = (LinearLayout) findViewById(R.id.linerLayoutID);
		// The indicator layout needs at least as many ImageView children as the pager has pages.
		// Each indicator is tagged with its page index.
		pageCount = switchLayout.getChildCount();

		indicators = new ImageView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(i);
		}
		// Page 0 starts as current, so the pager must have at least one page.
		currentIndex = 0;
		indicators[currentIndex].setEnabled(false);
		switchLayout.setPageListener(new CaiJinBaoPageListener(this));

		profitLayout = (LinearLayout) findViewById(R.id.profit_ll);
		yearProfitView = (TextView) findViewById(R.id.year_profit);
		yearRateView = (TextView) findViewById(R.id.data);
		activityView = (TextView) findViewById(R.id.activity);
		descView = (TextView)findViewById(R.id.text);
		stateView=(TextView)findViewById(R.id.ycaijinbao_state);

		String username = SharedPrefsUtil.getString2(context, "loginUsername");
		SuggestRequest request = new SuggestRequest(
				getDataCallback(), ClientConfig.getInstance());
		request.setPrefix(username);
		// Sent keyed by this class's name. The waiting logo shown next is hidden in onResult or
		// onResultSkipped.
		requestSender.send(getClass().getName(), request);
		initLogoWait(true);
	}

}
