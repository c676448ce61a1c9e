/*
 * Screen for binding a withdrawal bank card. On start it sends a query request and shows a
 * progress dialog. The 1409 result fills the form: each field whose value is not "-" is shown and
 * locked, by swapping its spinner for a disabled EditText. The same result sets the bank hotline
 * and code from the bank name's position in bankNames. Tapping a locked field swaps the spinner
 * back and opens it. The submit button validates the inputs, takes province and city from
 * whichever view is visible and sends a DeviceInfoRequest carrying the card data; result 1621
 * finishes with RESULT_OK on type 0 or toasts the failure.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.DeviceInfoRequest;
import com.sylevo.response.AddBankcardResponse;
import com.sylevo.response.WithdrawInfo;
import com.sylevo.response.WithdrawStatus;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ServiceHotline;
import com.sylevo.caibo.model.BindVerifyResult;
import com.sylevo.caibo.model.RegionData;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;

// 添加银行卡
public class AddDrawmoneyCardActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Order matters: the same array backs the bank spinner and supplies the index that toBankCode
	 * maps to a code, so inserting or reordering entries changes the code sent for a bank.
	 */
	String[] bankNames = new String[] { "中国工商银行", "中国农业银行", "中国银行",
			"中国建设银行", "国家开发银行", "中国进出口银行", "交通银行", "中信银行", "中国光大银行",
			"华夏银行", "中国民生银行", "广东发展银行", "平安银行", "招商银行", "兴业银行", "上海浦东发展银行",
			"中国邮政储蓄银行" };

	static String KEY_USERNAME = "username";
	static String KEY_USER_IDS = "userids";
	/**
	 * Filled from the 1457 result and sent in the submit request as token and device id; null
	 * until that result arrives.
	 */
	String identityName, identityId; // 持卡人信息
	/**
	 * Set only when the 1409 bank name matches an entry in bankNames; otherwise it keeps its
	 * earlier value, which starts as null.
	 */
	String bankCode;
	/**
	 * Recomputed on each submit from either the locked EditText or the spinner, whichever is
	 * visible.
	 */
	String provincesp, citysp;
	Button subbtn, backbutton; // 下一步按钮
	Spinner wherebanksheng, wherebankshi, recharge_textview_bankname; // 省市地区
	TextView cardownerid, identitycardid, internetbankphoneid,
			cantikuan_money;
	ImageView bankarrow, bankarrowsheng, bankarrowshi;
	WithdrawStatus withdrawResult;
	EditText recharge_edittext_bankname,
			recharge_edittext_wherebanksheng, recharge_edittext_wherebankshi,
			recharge_textview_bankid, recharge_textview_bankallname,
			recharge_textview_bankid_two;
	RegionData bankDataHelper;
	String[] provinceTest, cityTest;
	ArrayAdapter<String> bankNameAdapter, provinceAdapter, cityAdapter;

	int provinceIndex;

	WithdrawInfo bankCardInfo;

	/**
	 * Captured in onCreate and used by the 1410 branch to inflate the success layout into
	 * tixian_all_lin.
	 */
	LayoutInflater inflater2;
	LinearLayout tixian_all_lin;
	ScrollView tixian_scrollview;

	@Override
	public final void onResultSkipped(int what, Message msg, boolean isFail) {

	}

	@Override
	public final void onResult(int what, Message msg) {
		// Form data from the query sent in onStart. startIdleTimer runs again first, so views and
		// adapters are rebound before filling. A "-" value leaves that field editable; any other
		// value is shown and locked.
		if (what == 1409) {
			startIdleTimer();
			bankCardInfo = (WithdrawInfo) msg.obj;
			String bankNo = bankCardInfo.bankCardNo;
			String bankName = bankCardInfo.bankName;
			String bankCity = bankCardInfo.city;
			String bankBranchName = bankCardInfo.branchName;
			String bankOwnName = bankCardInfo.amount;
			String bankProvince = bankCardInfo.province;
			String bankPhoneNo = bankCardInfo.remark;
			cantikuan_money.setText(bankNo + "元");
			// The spinner is hidden and a disabled EditText with no background is shown in its
			// place; a tap on that EditText later reverses the swap in onClick.
			if (!bankName.equals("-")) {
				recharge_textview_bankname.setVisibility(View.GONE);
				recharge_edittext_bankname.setVisibility(View.VISIBLE);
				bankarrow.setVisibility(View.VISIBLE);
				bankarrowsheng.setVisibility(View.VISIBLE);
				bankarrowshi.setVisibility(View.VISIBLE);
				recharge_edittext_bankname.setBackgroundDrawable(null);
				recharge_edittext_bankname.setEnabled(false);
				recharge_edittext_bankname.setText(Html
						.fromHtml("<font color='black'>" + bankName
								+ "</font>"));
			}
			if (!bankCity.equals("-")) {
				wherebanksheng.setVisibility(View.GONE);
				recharge_edittext_wherebanksheng.setVisibility(View.VISIBLE);
				bankarrow.setVisibility(View.VISIBLE);
				bankarrowsheng.setVisibility(View.VISIBLE);
				bankarrowshi.setVisibility(View.VISIBLE);
				recharge_edittext_wherebanksheng.setText(bankCity);
				recharge_edittext_wherebanksheng.setBackgroundDrawable(null);
				recharge_edittext_wherebanksheng.setEnabled(false);
			}
			if (!bankBranchName.equals("-")) {
				wherebankshi.setVisibility(View.GONE);
				recharge_edittext_wherebankshi.setVisibility(View.VISIBLE);
				bankarrow.setVisibility(View.VISIBLE);
				bankarrowsheng.setVisibility(View.VISIBLE);
				bankarrowshi.setVisibility(View.VISIBLE);
				recharge_edittext_wherebankshi.setText(bankBranchName);
				recharge_edittext_wherebankshi.setBackgroundDrawable(null);
				recharge_edittext_wherebankshi.setEnabled(false);
			}
			// Unlike the bank and region fields, these two EditTexts have no spinner to swap; they
			// are only filled and disabled.
			if (!bankOwnName.equals("-")) {
				recharge_textview_bankallname.setText(Html
						.fromHtml("<font color='black'>" + bankOwnName
								+ "</font>"));
				recharge_textview_bankallname.setEnabled(false);
				recharge_textview_bankallname.setBackgroundDrawable(null);
			}
			if (!bankProvince.equals("-")) {
				recharge_textview_bankid.setText(Html
						.fromHtml("<font color='black'>" + bankProvince
								+ "</font>"));
				recharge_textview_bankid.setEnabled(false);
				recharge_textview_bankid.setBackgroundDrawable(null);
			}
			FileLogger.logDebug("bankname:", bankName);
			// There is no break, so every matching entry is processed; with unique names at most
			// one matches. Example: 交通银行 at index 6 gives 301, used both for the hotline lookup
			// and as bankCode.
			for (int i = 0; i < bankNames.length; i++) {
				if (bankName.equals(bankNames[i])) {
					FileLogger.logDebug("i:", String.valueOf(i));
					FileLogger.logDebug("bn[i]:", bankNames[i]);
					internetbankphoneid.setText(ServiceHotline
							.getHotline(toBankCode(i)));
					bankCode = String.valueOf(toBankCode(i));
				}
			}

			// Closes the progress dialog opened in onStart.
			dismissProgress();
		}
		// On code 1 the form's scroll view is hidden and the success layout is appended; its back
		// button is looked up only after inflation because it exists only in that layout.
		if (what == 1410) {
			withdrawResult = (WithdrawStatus) msg.obj;
			dismissProgress();
			showLongToast(withdrawResult.message);
			if (withdrawResult.code == 1) {
				tixian_scrollview.setVisibility(View.GONE);
				View view = inflater2.inflate(R.layout.tixian_succeed, null);
				tixian_all_lin.addView(view);
				backbutton = (Button) findViewById(R.id.rechare_back_btn);
				backbutton.setOnClickListener(this);
			}
		}
		// 持卡人信息
		if (what == 1457) {
			// Holder name and ID number are kept in fields as well as shown, because the submit
			// request reads them from the fields.
			BindVerifyResult res = ((BindVerifyResult) (msg.obj));
			cardownerid.setText(res.realName);
			identitycardid.setText(res.idNumber);
			identityName = res.realName;
			identityId = res.idNumber;
		}
		// 添加银行卡接口
		if (what == 1621) {
			AddBankcardResponse res = ((AddBankcardResponse) (msg.obj));
			// Type 0 is success and returns RESULT_OK to the caller; any other type shows the
			// server's callbackInfo, or a fixed message when it is empty.
			if (res.type == 0) {
				Toast.makeText(context, "添加银行卡成功", 3000).show();
				setResult(RESULT_OK);
				finish();
			} else {
				if (!StringUtils.isEmpty((Object) res.callbackInfo)) {
					showShortToast(res.callbackInfo);
				} else
					showShortToast("添加银行卡失败");

			}
		}
	}

	@Override
	public final void onResponse(int what, Message msg) {

	}

	// 银行卡编号
	static int toBankCode(int bankName) {
		// The argument is an index into bankNames, not a name. Indexes 0–16 map to codes, and any
		// other index returns -1.
		switch (bankName) {
		case 0:
			return 102;
		case 1:
			return 103;
		case 2:
			return 104;
		case 3:
			return 105;
		case 4:
			return 201;
		case 5:
			return 202;
		case 6:
			return 301;
		case 7:
			return 302;
		case 8:
			return 303;
		case 9:
			return 304;
		case 10:
			return 305;
		case 11:
			return 306;
		case 12:
			return 307;
		case 13:
			return 308;
		case 14:
			return 309;
		case 15:
			return 310;
		case 16:
			return 403;
		}
		return -1;
	}

	/**
	 * 下一步点击
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(subbtn)) {
			// All three text fields must be non-blank after trimming, or a dialog asks for
			// complete information and nothing is sent.
			if (recharge_textview_bankallname.getText().toString().trim()
					.equals("")
					|| recharge_textview_bankid.getText().toString().trim()
							.equals("")
					|| recharge_textview_bankid_two.getText().toString().trim()
							.equals("")) {
				AlarmDialog2 dialog = new AlarmDialog2(context,
						2, new AddDrawmoneyCardListener(this),
						"提示", "请填写完整的信息");
				dialog.show();

			} else {

				// A GONE spinner means the value was locked from the 1409 result, so the EditText
				// text is used; otherwise the spinner's selection is used.
				if (wherebanksheng.getVisibility() == View.GONE) {
					provincesp = recharge_edittext_wherebanksheng.getText()
							.toString();
				} else {
					provincesp = wherebanksheng.getSelectedItem().toString();
				}

				if (wherebankshi.getVisibility() == View.GONE) {
					citysp = recharge_edittext_wherebankshi.getText()
							.toString();
				} else {
					citysp = wherebankshi.getSelectedItem().toString();
				}

				// Compares the two card number entries as exact, untrimmed strings, so a trailing
				// space in only one counts as a mismatch.
				if (!recharge_textview_bankid.getText().toString()
						.equals(recharge_textview_bankid_two.getText().toString())) {
					AlarmDialog2 dialog = new AlarmDialog2(context,
							2,
							new AddDrawmoneyCardCallback(this), "提示",
							"两次银行卡号输入不一致");
					dialog.show();

				} else {
					// The card data travels in the request's general fields: holder name as token,
					// ID number as device id, card number as app version, province as OS version,
					// city as channel, bankCode as IMEI and the bankallname field as model.
					DeviceInfoRequest request = new DeviceInfoRequest(
							getDataCallback(), ClientConfig.getInstance());
					request.setUserId("1");
					request.setToken(identityName);
					request.setDeviceId(identityId);
					request.setAppVersion(recharge_textview_bankid.getText()
							.toString());
					request.setOsVersion(provincesp);
					request.setChannel(citysp);
					request.setImei(bankCode);
					request.setModel(recharge_textview_bankallname
							.getText().toString());
					request.setNetwork("");
					requestSender.send(getClass().getName(), request);
				}

			}
		} else if (v.equals(internetbankphoneid)) {
			// The hotline text is the bank's number from ServiceHotline. ACTION_CALL dials at once
			// rather than opening the dialer.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ internetbankphoneid.getText()));
			this.startActivity(intent);
		} else if (v.equals(backbutton)) {
			AddDrawmoneyCardActivity.this.finish();
		} else if (v.equals(recharge_edittext_bankname)) {
			// performClick opens the spinner's dropdown, and then the locked EditText is swapped
			// out, so the spinner becomes the value source for submit.
			recharge_textview_bankname.performClick();
			recharge_textview_bankname.setVisibility(View.VISIBLE);
			recharge_edittext_bankname.setVisibility(View.GONE);
			bankarrow.setVisibility(View.GONE);
		} else if (v.equals(recharge_edittext_wherebanksheng)) {
			wherebanksheng.performClick();
			wherebanksheng.setVisibility(View.VISIBLE);
			recharge_edittext_wherebanksheng.setVisibility(View.GONE);
			bankarrowsheng.setVisibility(View.GONE);
		} else if (v.equals(recharge_edittext_wherebankshi)) {
			wherebankshi.performClick();
			wherebankshi.setVisibility(View.VISIBLE);
			recharge_edittext_wherebankshi.setVisibility(View.GONE);
			bankarrowshi.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始化页面
	 */
	private void startIdleTimer() {

		// Binds the views, registers click listeners and builds the bank and province adapters. It
		// is called from onCreate and again on each 1409 result, which rebinds the same views and
		// gives the spinners fresh adapters.
		cantikuan_money = (TextView) this.findViewById(R.id.cantikuan_money);
		recharge_textview_bankname = (Spinner) this
				.findViewById(R.id.recharge_textview_bankname);
		wherebanksheng = (Spinner) this
				.findViewById(R.id.recharge_spinner_wherebanksheng);
		wherebankshi = (Spinner) this
				.findViewById(R.id.recharge_spinner_wherebankshi);
		recharge_edittext_bankname = (EditText) this
				.findViewById(R.id.recharge_edittext_bankname);
		recharge_edittext_wherebanksheng = (EditText) this
				.findViewById(R.id.recharge_edittext_wherebanksheng);
		recharge_edittext_wherebankshi = (EditText) this
				.findViewById(R.id.recharge_edittext_wherebankshi);
		recharge_edittext_bankname.setOnClickListener(this);
		recharge_edittext_wherebanksheng.setOnClickListener(this);
		recharge_edittext_wherebankshi.setOnClickListener(this);
		recharge_textview_bankid = (EditText) this
				.findViewById(R.id.recharge_textview_bankid);
		recharge_textview_bankallname = (EditText) this
				.findViewById(R.id.recharge_textview_bankallname);
		recharge_textview_bankid_two = (EditText) this
				.findViewById(R.id.recharge_textview_bankid_two);
		internetbankphoneid = (TextView) this
				.findViewById(R.id.internet_textview_bankiphone);
		tixian_scrollview = (ScrollView) this
				.findViewById(R.id.tixian_scrollview);
		tixian_all_lin = (LinearLayout) this.findViewById(R.id.tixian_all_lin);
		cardownerid = (TextView) this.findViewById(R.id.cardowner);
		identitycardid = (TextView) this.findViewById(R.id.identity_card_number);
		internetbankphoneid.setOnClickListener(this);
		subbtn = (Button) this.findViewById(R.id.submit_bound);
		subbtn.setOnClickListener(this);
		bankarrow = (ImageView) this.findViewById(R.id.bankarrow);
		bankarrowsheng = (ImageView) this.findViewById(R.id.bankarrowsheng);
		bankarrowshi = (ImageView) this.findViewById(R.id.bankarrowshi);

		bankNameAdapter = new ArrayAdapter<String>(
				AddDrawmoneyCardActivity.this,
				android.R.layout.simple_spinner_item, bankNames); // 设置适配器(银行列表)

		/* 为条目设置风格,(这里这种风格) */
		bankNameAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The province list comes from RegionData; no adapter is set here for the city spinner.
		bankDataHelper = new RegionData();
		provinceTest = bankDataHelper
				.getProvinces();
		provinceAdapter = new ArrayAdapter<String>(
				AddDrawmoneyCardActivity.this,
				android.R.layout.simple_spinner_item, provinceTest); // 设置适配器(省份列表)

		provinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		recharge_textview_bankname.setAdapter(bankNameAdapter);
		wherebanksheng.setAdapter(provinceAdapter);
		recharge_textview_bankname
				.setOnItemSelectedListener(new AddDrawmoneyCardSpinnerListener2(
						AddDrawmoneyCardActivity.this));
		wherebanksheng
				.setOnItemSelectedListener(new AddDrawmoneyCardSpinnerListener(
						AddDrawmoneyCardActivity.this));
	}

	@Override
	protected void onStart() {
		// Runs on every start, not only on creation, so returning to this screen refetches and
		// refills the form; the 1409 branch dismisses the dialog shown next.
		requestSender.send(getClass().getName(), RequestBuilder
				.buildQueryRequest(getDataCallback(), ClientConfig.getInstance(), "1", "-", "-"));
		showProgressDialog(AddDrawmoneyCardActivity.this, null);
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before startIdleTimer looks up views, or every findViewById
		// returns null.
		setContentView(R.layout.addbankcard_index);
		inflater2 = getLayoutInflater();
		setTitle(R.string.addcardtitle);
		setBackButton(titleLeftClick);
		startIdleTimer();
	}

}
