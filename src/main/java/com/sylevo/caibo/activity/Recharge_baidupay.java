/*
 * Shows a recharge screen that reloads the user's balance each time it resumes, lets the user pick
 * or type a whole amount, and pays it through the BaiduPay SDK. Tapping submit sends a type 1617
 * request. Its result carries an order number, a creation time and an amount joined by "&".
 * onResult turns these into a signed parameter string with buildPayParams and hands it to
 * BaiduPay.doPay. Balance results arrive as type 1423 and fill the name and money views. BaiduPay
 * is initialised in onCreate before any doPay call can happen, and showPayResult maps the SDK's
 * reply text to a toast.
 */
package com.sylevo.caibo.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.android.pay.BaiduPay;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.security.ApiConfig;
import com.sylevo.caibo.security.Md5Hasher;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ArticleRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.response.BaiduRechargeResponse;
import com.sylevo.zgzcw.R;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class Recharge_baidupay extends BaseActivity implements
		android.view.View.OnClickListener {
	ImageView avatarImage;
	EditText amountInput;
	TextView userNameView;
	TextView userMoneyView;
	TextView tipText;
	Button submitButton;
	RelativeLayout explainLayout;
	/**
	 * Last account balance parsed from a type 1423 result and shown in userMoneyView.
	 */
	double balance;
	/**
	 * Parsed from the freezeCash field of the same type 1423 result.
	 */
	double bonusBalance;
	String userName;
	Button amountButton30;
	Button amountButton50;
	Button amountButton100;
	Button amountButton150;
	Button amountButton200;
	Button amountButton300;
	Button amountButton5;
	Button amountButton10;
	Button amountButton15;
	Button amountButton20;
	/**
	 * The same value goes to BaiduPay.init under key "sp" and into every order string as sp_no, so
	 * the SDK and the signed order see one merchant number.
	 */
	String spNumber = "YOUR_BAIDU_SP_NO";

	/**
	 * Reads the saved login name, sends a user-info request built from it, and shows a progress
	 * dialog. The answer arrives in onResult as type 1423. Runs on every resume and on a click
	 * with the reflesh id.
	 */
	private void startIdleTimer() {
		userName = SharedPrefsUtil.getString2(this, "loginUsername");

		requestSender.send(getClass().getName(), RequestBuilder
				.buildUserInfo(getDataCallback(), ClientConfig.getInstance(), userName));
		super.showProgressDialog(this, null);
	}

	// 解析支付结果中的 statecode 并提示
	static void showPayResult(Recharge_baidupay activity, String msg) {
		// Cuts the code from between "statecode={" and "};order_no=". For
		// "statecode={2};order_no=..." the start is the index of "statecode=" plus 11, which gives
		// "2" and the cancel toast. If either marker is missing, substring throws and the catch
		// shows the failure toast. Codes outside 0–4 show nothing.
		try {
			Log.d("Recharge_baidupay", "msg:" + msg);
			int index = msg.indexOf("statecode=");
			String stateCode = msg.substring("statecode={".length() + index,
					msg.indexOf("};order_no="));
			if ("0".equals(stateCode)) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
			} else if ("1".equals(stateCode)) {
				Toast.makeText(activity, "支付处理中", Toast.LENGTH_SHORT).show();
			} else if ("2".equals(stateCode)) {
				Toast.makeText(activity, "取消", Toast.LENGTH_SHORT).show();
			} else if ("3".equals(stateCode)) {
				Toast.makeText(activity, "不支持该种支付方式", Toast.LENGTH_SHORT).show();
			} else if ("4".equals(stateCode)) {
				Toast.makeText(activity, "无效的登陆状态", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.d("Recharge_baidupay", "Exception", e);
			Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Sets up the title bar, initialises BaiduPay with the sp number, fixes the SDK to portrait,
	 * then binds the views and routes the preset buttons, the submit button and the explanation
	 * area to onClick.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recharge_baidupay);

		super.setCenterTitle("百度钱包充值");
		super.setBackButton(titleLeftClick);
		super.setRightVisible(false);
		super.initLogoWait(true);

		// The SDK reads its merchant identity from this map under key "sp".
		Map<String, Object> componentProperty = new HashMap<String, Object>();

		componentProperty.put("sp", spNumber);

		BaiduPay.getInstance().init(this, componentProperty,
				new RechargeBaiduInitCallback(this));
		// 竖屏
		BaiduPay.getInstance().setOrientation(this, Configuration.ORIENTATION_PORTRAIT);

		avatarImage = (ImageView) findViewById(R.id.user_header_image);
		amountInput = (EditText) findViewById(R.id.recharge_unionpayplug_jine);
		tipText = (TextView)findViewById(R.id.bd_tixing_tv);
		// Html.fromHtml renders the font tag, so only "30%" appears in red.
		tipText.setText(Html.fromHtml("充值后，消费充值金额的<font color='red'>30%</font>可提现"));
		userNameView = (TextView) findViewById(R.id.recharge_username);
		userMoneyView = (TextView) findViewById(R.id.recharge_usermoney);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		amountButton5 = (Button)findViewById(R.id.btn_5);
		amountButton10 = (Button)findViewById(R.id.btn_10);
		amountButton15 = (Button)findViewById(R.id.btn_15);
		amountButton20 = (Button)findViewById(R.id.btn_20);
		amountButton30 = (Button)findViewById(R.id.btn_30);
		amountButton50 = (Button)findViewById(R.id.btn_50);
		amountButton100 = (Button)findViewById(R.id.btn_100);
		amountButton150 = (Button)findViewById(R.id.btn_150);
		amountButton200 = (Button)findViewById(R.id.btn_200);
		amountButton300 = (Button)findViewById(R.id.btn_300);
		explainLayout = (RelativeLayout)findViewById(R.id.shuoming_imgbtn_rl);
		
		explainLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		amountButton5.setOnClickListener(this);
		amountButton10.setOnClickListener(this);
		amountButton15.setOnClickListener(this);
		amountButton20.setOnClickListener(this);
		amountButton30.setOnClickListener(this);
		amountButton50.setOnClickListener(this);
		amountButton100.setOnClickListener(this);
		amountButton150.setOnClickListener(this);
		amountButton200.setOnClickListener(this);
		amountButton300.setOnClickListener(this);
	}

	/**
	 * Reloading here refreshes the balance whenever the activity returns to the foreground, not
	 * just on first start.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		startIdleTimer();
	}

	/**
	 * Hides the wait logo first, then dispatches on request type: 1423 fills the balance views and
	 * 1617 starts a payment. Other types are ignored.
	 */
	@Override
	public final void onResult(final int type, final Message msg) {
		super.hideLogoWait();

		switch (type) {
		case 1423: {
			AccountBalanceInfo balanceInfo = (AccountBalanceInfo) msg.obj;
			String accountBalance = balanceInfo.accountBalance;
			String bonusBalance = balanceInfo.freezeCash;

			// Double.parseDouble throws on a null or non-numeric field, so both balance strings
			// must be numeric.
			balance = Double.parseDouble(accountBalance);
			this.bonusBalance = Double.parseDouble(bonusBalance);
			// Concatenation prints the double in Java's format: 12.5 shows as "12.5" and 10 as
			// "10.0".
			this.userMoneyView.setText(balance + "");
			this.userNameView.setText(CaiboApp.getInstance().getCurrentAccount().userName);

			break;
		}
		case 1617: {
			BaiduRechargeResponse response = (BaiduRechargeResponse) msg.obj;
			// Code 0 means an order was created. Any other code ends with a failure toast and no
			// SDK call.
			if (response.code == 0) {

				// The callback must split into exactly three parts, order_no&create_time&amount,
				// as in "A1&T1&30". Any other count stops with a toast before doPay.
				String callback = response.callback;
				// 判断返回的订单格式是否满足要求
				if (callback.split("&").length != 3) {
					super.showLongToast("支付失败!");
					return;
				}
				// 获取订单号
				String order_no = callback.split("&")[0].trim();
				// 获取生成订单的时间
				String order_create_time = callback.split("&")[1].trim();
				// 获取充值金额
				String chongzhi_money = callback.split("&")[2].trim();

				String orderInfo = buildPayParams(chongzhi_money, order_no,
						order_create_time);

				// Left empty, so no extra options reach doPay.
				Map<String, String> bfpOpation = new HashMap<String, String>();

				// The SDK reports back through RechargeBaiduPayCallback, which holds this
				// activity.
				BaiduPay.getInstance().doPay(this, orderInfo,
						new RechargeBaiduPayCallback(this), bfpOpation);
			} else {
				super.showLongToast("充值订单提交失败！");
			}
			break;
		}
		default:
			break;
		}
	}

	// 构造支付需要的orderInfo
	private String buildPayParams(String total_amount, String order_no,
			String order_create_time) {

		// Builds the same fields twice in the same alphabetical key order. The first pass writes
		// the descriptions as bytes from encodeUtf8 and is hashed with the partner key by
		// Md5Hasher.md5Gbk. The second pass URL-encodes the descriptions in GBK and is returned
		// with &sign= appended. An amount of "30" gives total_amount=30, unit_amount=30 and
		// unit_count=1.
		BigDecimal total_amount_bd = new BigDecimal(total_amount);

		// Multiplying by 1 keeps both the value and its scale, so "30.00" stays "30.00" in
		// total_amount.
		BigDecimal multiplicator = new BigDecimal("1");
		total_amount_bd = total_amount_bd.multiply(multiplicator);
		// 原始金额
		BigDecimal unit_amount = new BigDecimal(total_amount);
		// 商品数量(固定为1)
		BigDecimal unit_count = multiplicator;
		// 总金额
		BigDecimal total_amount_bd2 = total_amount_bd;

		StringBuffer sb = new StringBuffer();
		// extra is appended empty, giving "...&extra=&goods_desc=...".
		sb.append("currency=").append("1").append("&extra=").append("");
		sb.append("&goods_desc=")
				.append(new String(encodeUtf8("使用百度支付SDK支付的订单")))
				.append("&goods_name=").append(new String(encodeUtf8("示例商品")))
				.append("&input_charset=").append("1")
				.append("&order_create_time=").append(order_create_time)
				.append("&order_no=").append(order_no).append("&pay_type=")
				.append("2");
		sb.append("&return_url=").append(
				"http://notify.shop.example/baiduNotify.action");
		sb.append("&service_code=").append("1").append("&sign_method=")
				.append("1").append("&sp_no=").append(spNumber)
				.append("&total_amount=").append(total_amount_bd2)
				.append("&transport_amount=").append("0")
				.append("&unit_amount=").append(unit_amount)
				.append("&unit_count=").append(unit_count).append("&version=")
				.append("2");

		// 对原始参数加密钥进行签名
		String md5String = Md5Hasher.md5Gbk(sb.toString() + "&key="
				+ ApiConfig.partnerKey);

		// Only this second string leaves the method. It differs from the hashed one only in how
		// goods_desc and goods_name are encoded, and keeping the field order the same keeps the
		// two aligned field by field.
		StringBuffer sb2 = new StringBuffer();
		sb2.append("currency=").append("1").append("&extra=").append("");
		// URLEncoder.encode declares UnsupportedEncodingException for the charset name. If it is
		// thrown, sb2 keeps what was appended before the failure and still receives the signature.
		try {
			sb2.append("&goods_desc=")
					.append(URLEncoder.encode("使用百度支付SDK支付的订单", "GBK"))
					.append("&goods_name=")
					.append(URLEncoder.encode("示例商品", "GBK"))
					.append("&input_charset=").append("1")
					.append("&order_create_time=").append(order_create_time)
					.append("&order_no=").append(order_no).append("&pay_type=")
					.append("2");
			sb2.append("&return_url=").append(
					"http://notify.shop.example/baiduNotify.action");
			sb2.append("&service_code=").append("1").append("&sign_method=")
					.append("1").append("&sp_no=").append(spNumber)
					.append("&total_amount=").append(total_amount_bd2)
					.append("&transport_amount=").append("0")
					.append("&unit_amount=").append(unit_amount)
					.append("&unit_count=").append(unit_count)
					.append("&version=").append("2");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 添加签名
		sb2.append("&sign=").append(md5String);
		return sb2.toString();
	}

	// 按 UTF-8 规则手动编码（非 ASCII 字符按三字节处理）
	private static byte[] encodeUtf8(String s) {
		// Allocates 3 bytes per char, the most the loop writes for one char. Chars below 0x80 take
		// one byte. Every other char takes three, built from its top 4, middle 6 and low 6 bits.
		// For "a中" (0x61, 0x4E2D) the output is 61 E4 B8 AD.
		int length = s.length();
		byte[] buf = new byte[length * 3];
		int offset = 0;
		for (int i = 0; i < length; i++) {
			char c = s.charAt(i);
			if (c < 0x80 && c >= 0) {
				buf[offset++] = (byte) c;
			} else {
				buf[offset++] = (byte) (0xe0 | (c >> 12));
				buf[offset++] = (byte) (0x80 | ((c >> 6) & 0x3f));
				buf[offset++] = (byte) (0x80 | (c & 0x3f));
			}
		}
		// Trims the buffer when ASCII chars left slots unused. An all-non-ASCII string fills it
		// exactly and is returned as is. Empty input returns an empty array.
		if (offset < buf.length) {
			byte[] r = new byte[offset];
			System.arraycopy(buf, 0, r, 0, offset);
			return r;
		}
		return buf;
	}

	/**
	 * Clears the wait logo and does nothing else with the skipped result.
	 */
	@Override
	public final void onResultSkipped(final int i, final Message msg,
			final boolean isCache) {
		super.hideLogoWait();
	}

	/**
	 * Looks up a cached request for this type and, if one exists, sends it again: type 1423 as a
	 * TitleRequest and type 1617 as an ArticleRequest. With no cache entry nothing is sent.
	 */
	@Override
	public final void onResponse(int type, final Message msg) {
		final BaseResponse taskRes = getCacheFor(type);

		if (taskRes != null) {
			if (type == 1423) {
				TitleRequest titleRequest = (TitleRequest) taskRes;
				requestSender.send(getClass().getName(), titleRequest);
			} else if (type == 1617) {
				ArticleRequest aVRequest = (ArticleRequest) taskRes;
				requestSender.send(getClass().getName(), aVRequest);
			}
		}
	}

	/**
	 * Preset buttons copy their own label into amountInput and move the cursor to its end. Submit
	 * validates the amount and sends the order request. The reflesh id reloads the balance.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tijiao_btn: {
			String rechargeAmount = this.amountInput.getText().toString();

			// Only text that parses to an int above 0 passes. "", "0", "-5" and "1.5" all get the
			// toast.
			if (!rechargeAmount.equals("") && isPositiveInt(rechargeAmount)) {

				String loginName = SharedPrefsUtil.getString2(context, "loginUsername");

				// Type 1617 is the request whose result onResult turns into a payment. The amount
				// goes in the title, the saved login name in the body, "1" in the url, and the tag
				// is empty.
				ArticleRequest articleRequest = new ArticleRequest(
						getDataCallback(), ClientConfig.getInstance(), (short) 1617);
				articleRequest.setTitle(rechargeAmount);
				articleRequest.setBody(loginName);
				articleRequest.setUrl("1");
				articleRequest.setTag("");
				requestSender.send(getClass().getName(), articleRequest);
				// The wait logo is cleared again in onResult or onResultSkipped.
				super.showLogoWait();
			} else {
				super.showLongToast("限整数,最少充1元");
			}
			break;
		}
		case R.id.btn_5: {
			// The label text is used as is, so the amount field matches what the button shows.
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_10: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_15: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_20: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_30: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_50: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_100: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_150: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_200: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.btn_300: {
			String amount = ((Button)v).getText().toString();
			this.amountInput.setText(amount);
			this.amountInput.setSelection(amount.length());
			break;
		}
		case R.id.reflesh: {
			startIdleTimer();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * parseInt throws on blanks, decimals and values beyond int range such as "3000000000". Each
	 * of these maps to false.
	 */
	private static boolean isPositiveInt(String s) {
		try {
			return Integer.parseInt(s) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
