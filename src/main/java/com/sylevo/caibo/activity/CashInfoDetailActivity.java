/*
 * Shows the details of one cash record of any of the four kinds. A caller builds the intent with
 * the buildIntent overload that matches the record's class, which stores the record under
 * allcashinfo together with a type byte of 17, 18, 19 or 20. onCreate reads that byte to choose
 * the cast and which fields fill the text views. The amount is split at its decimal point, so the
 * fraction and the 元 sign are drawn in smaller gray text.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.response.CashInfo;
import com.sylevo.response.FreezeDetail;
import com.sylevo.response.RechargeRecord;
import com.sylevo.response.WithdrawRecord;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

public class CashInfoDetailActivity extends BaseActivity {
	
	// 类型：17 全部，18 冻结款，19 充值，20 提款
	byte type;
	/**
	 * Only the field that matches type is set in onCreate; the others stay null.
	 */
	CashInfo cashInfo;
	WithdrawRecord withdrawRecord;
	FreezeDetail freezeDetail;
	RechargeRecord rechargeRecord;
	TextView moneyText;
	TextView noteText;
	TextView orderNoText;
	TextView stateText;
	TextView timeText;
	TextView typeText;
	LinearLayout stateLayout;
	
	/**
	 * Each overload fixes the type code for its record class, so the allcashinfo extra always
	 * pairs with the matching cast in onCreate.
	 */
	public static Intent buildIntent(Context context, CashInfo info) {
		Intent intent = new Intent(context, CashInfoDetailActivity.class);
		Bundle extra = new Bundle();
		extra.putSerializable("allcashinfo", info);
		extra.putByte("type", (byte) 17);
		intent.putExtras(extra);
		return intent;
	}
	
	public static Intent buildIntent(Context context, WithdrawRecord info) {
		Intent intent = new Intent(context, CashInfoDetailActivity.class);
		Bundle extra = new Bundle();
		extra.putSerializable("allcashinfo", info);
		extra.putByte("type", (byte) 20);
		intent.putExtras(extra);
		return intent;
	}
	
	public static Intent buildIntent(Context context, FreezeDetail info) {
		Intent intent = new Intent(context, CashInfoDetailActivity.class);
		Bundle extra = new Bundle();
		extra.putSerializable("allcashinfo", info);
		extra.putByte("type", (byte) 18);
		intent.putExtras(extra);
		return intent;
	}
	
	public static Intent buildIntent(Context context, RechargeRecord info) {
		Intent intent = new Intent(context, CashInfoDetailActivity.class);
		Bundle extra = new Bundle();
		extra.putSerializable("allcashinfo", info);
		extra.putByte("type", (byte) 19);
		intent.putExtras(extra);
		return intent;
	}

	/**
	 * These three callbacks are empty because nothing in this activity schedules a request.
	 */
	@Override
	public final void onResultSkipped(int id, Message message, boolean networkFailure) {

	}

	@Override
	public final void onResult(int id, Message message) {

	}

	@Override
	public final void onResponse(int id, Message message) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cashinfodetail_layout);
		Bundle extras = getIntent().getExtras();
		// A missing type extra reads as 0. That matches no case below, so the views keep their
		// layout defaults.
		type = extras.getByte("type");

		setCenterTitle("详情");
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);

		moneyText = (TextView) findViewById(R.id.cashinfodetail_tv_money);
		noteText = (TextView) findViewById(R.id.cashinfodetail_tv_note);
		orderNoText = (TextView) findViewById(R.id.cashinfodetail_tv_orderno);
		stateText = (TextView) findViewById(R.id.cashinfodetail_tv_state);
		timeText = (TextView) findViewById(R.id.cashinfodetail_tv_time);
		typeText = (TextView) findViewById(R.id.cashinfodetail_tv_type);
		stateLayout = (LinearLayout) findViewById(R.id.ll_state);
		
		switch (type) {
			case 17:
				cashInfo = (CashInfo) extras.get("allcashinfo");
				// Kind "20" shows altMoney instead of money; either value is turned into text with
				// +"" before formatting.
				String money = StringUtils.formatMoney(cashInfo.kind.equals("20") ? cashInfo.altMoney+"" : cashInfo.money + "");
				if (cashInfo.state.equals("奖金派送")) {
					timeText.setText(cashInfo.time+"");
					// Relies on the formatted amount containing a '.'. If formatMoney gave
					// "12.50", "12" is drawn plain, ".50" in gray at size 16, and then 元 in gray
					// at size 14.
					moneyText.setText(textFormatter.format(money.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				} else if (cashInfo.state.equals("提现成功")) {
					timeText.setText(cashInfo.time+"");
					moneyText.setText(textFormatter.format(money.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				} else if (cashInfo.state.equals("账户充值")) {
					timeText.setText(cashInfo.time+"");
					moneyText.setText(textFormatter.format(money.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				} else if (cashInfo.state.equals("奖励账户加款")) {
					timeText.setText(cashInfo.time+"");
					moneyText.setText(textFormatter.format(money.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				} else if (cashInfo.type.equals("2")) {
					timeText.setText(cashInfo.time+"");
					moneyText.setText(textFormatter.format(money.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				} else {
					timeText.setText(cashInfo.time+"");
					moneyText.setText(textFormatter.format(money.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				}
				// +"" turns each value into a String, so a null field shows as the text null.
				typeText.setText(cashInfo.state+"");
				orderNoText.setText(cashInfo.orderNumber+"");
				noteText.setText(cashInfo.note+"");
				break;
			case 18:
				// Freeze, withdraw and recharge records show the extra state row and hide the
				// note, which only the all-cash record fills.
				stateLayout.setVisibility(View.VISIBLE);
				noteText.setVisibility(View.GONE);
				freezeDetail = (FreezeDetail) extras.get("allcashinfo");
				String money2 = StringUtils.formatMoney(freezeDetail.money);
				moneyText.setText(textFormatter.format(money2.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money2.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				timeText.setText(freezeDetail.time+"");
				typeText.setText(freezeDetail.state+"");
				stateText.setText(freezeDetail.status+"");
				orderNoText.setText(freezeDetail.orderNo+"");
				break;
			case 20:
				stateLayout.setVisibility(View.VISIBLE);
				noteText.setVisibility(View.GONE);
				withdrawRecord = (WithdrawRecord) extras.get("allcashinfo");
				String money3 = StringUtils.formatMoney(withdrawRecord.withdrawMoney);
				moneyText.setText(textFormatter.format(money3.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money3.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				timeText.setText(withdrawRecord.dealTime+"");
				typeText.setText(withdrawRecord.withdrawType+"");
				stateText.setText(withdrawRecord.withdrawState+"");
				orderNoText.setText(withdrawRecord.orderNumber+"");
				break;
			case 19:
				stateLayout.setVisibility(View.VISIBLE);
				noteText.setVisibility(View.GONE);
				rechargeRecord = (RechargeRecord) extras.get("allcashinfo");
				String money4 = StringUtils.formatMoney(rechargeRecord.rechargeMoney);
				moneyText.setText(textFormatter.format(money4.split("\\.")[0]+textFormatter.formatColored("#6c6c6c",16,"."+money4.split("\\.")[1])+textFormatter.formatColored("#6c6c6c",14,"元")));
				timeText.setText(rechargeRecord.rechargeTime+"");
				typeText.setText(rechargeRecord.rechargeWay+"");
				stateText.setText(rechargeRecord.rechargeStateInfo+"");
				orderNoText.setText(rechargeRecord.orderNumber+"");
				break;
		}
		
	}
	
	/**
	 * Drops the record references after the base class has torn down.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cashInfo != null){
			cashInfo = null;
		}

		if (withdrawRecord != null) {
			withdrawRecord = null;
		}
		
		if (freezeDetail != null) {
			freezeDetail = null;
		}
		
		if (rechargeRecord != null) {
			rechargeRecord = null;
		}
	}
}
