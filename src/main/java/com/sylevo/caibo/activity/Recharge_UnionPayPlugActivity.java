/*
 * Runs a recharge screen in three steps. On every resume it asks the server for the account
 * balance and swaps the refresh button for a spinner until the reply arrives. The right title
 * button sends the typed amount as a recharge request. A reply with code 0 is turned into a
 * payment XML document and passed, together with the pay type, to the payment plugin's loading
 * activity. onResponse sends the cached request objects again for the balance and recharge
 * response types, and onResult handles the replies.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.response.AccountRequest2;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.response.AccountSkimInfo2;
import com.sylevo.zgzcw.R;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

//充值
public class Recharge_UnionPayPlugActivity extends BaseActivity implements
		View.OnClickListener {

	TextView usernameView;
	//接口，获得账户余额
	ImageButton freshbutton;
	ProgressBar freshbar;
	TextView balanceView;
	EditText edJine;
	double balance;
	/**
	 * Reassigned on every quest2 call, so it only ever holds the most recently built XML.
	 */
	StringWriter writer;

	String loginUsername;
	String payType; // 0:银行卡充值 1:信用卡充值
	//提醒文字
	TextView tvTiXing;

	//刷新余额
	private void quest() {
		// Hides the refresh button and shows the spinner; the balance branch of onResult switches
		// them back.
		freshbutton.setVisibility(android.view.View.GONE);
		freshbar.setVisibility(android.view.View.VISIBLE);
		// The recharge branch of onClick reuses this field, and onResume calls quest, so the field
		// is set before the screen takes clicks.
		loginUsername = SharedPrefsUtil.getString2(this, "loginUsername");
		requestSender.send(getClass().getName(), RequestBuilder
				.createAccountSkimRequest(getDataCallback(), ClientConfig.getInstance(),
						loginUsername));
		showProgressDialog(this, null);
	}

	@Override
	public void onClick(View view) {
		// The right title button is set up in onCreate with the text '完成' and submits the
		// recharge; the refresh button runs quest again.
		if (view.equals(layout.rightButton)) {
			//添加充值金额
			if(edJine.getText()!=null){
				// The text is sent as typed; range checks are left to the server, whose reply code
				// onResult turns into messages.
				requestSender.send(getClass().getName(), RequestBuilder
						.createRechargeRequest(getDataCallback(), ClientConfig.getInstance(),
								edJine.getText().toString(),loginUsername));
				showProgressDialog(this, null);
			}else{
				showLongToast("请输入充值金额");
			}
			
		} else if (view.equals(freshbutton)) {
			quest();
		}

	}

	/**
	 * Builds the payment request from a successful recharge reply. The root element carries an
	 * application attribute and has children for merchant id, order id, order time, an empty
	 * result URL and the signature, taken from field0, field2, field7 and field13. Any exception
	 * is swallowed, so the method then returns null.
	 */
	private String quest2(AccountSkimInfo2 info) {

		XmlSerializer serializer = android.util.Xml.newSerializer();
		String x = null;

		writer = new StringWriter();
		try {

			serializer.setOutput(writer);
			// Writes an XML declaration with UTF-8 encoding and standalone set to yes.
			serializer.startDocument("UTF-8", true);

			serializer.startTag("", "upomp");
			serializer.attribute("", "application", "LanchPay.Req");

			serializer.startTag("", "merchantId");
			serializer.text(info.field0);
			serializer.endTag("", "merchantId");

			serializer.startTag("", "merchantOrderId");
			serializer.text(info.field2);
			serializer.endTag("", "merchantOrderId");

			serializer.startTag("", "merchantOrderTime");
			serializer.text(info.field7);
			serializer.endTag("", "merchantOrderTime");

			serializer.startTag("", "payResultUrl");
			serializer.text("");
			serializer.endTag("", "payResultUrl");

			serializer.startTag("", "sign");
			serializer.text(info.field13);
			serializer.endTag("", "sign");
			
			serializer.endTag("", "upomp");
				
			serializer.endDocument();
			
			x = writer.toString();				
		} catch (Exception e) {
		}
		return x;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_unionpayplug);
		// Read from the launching intent; it is compared below and later forwarded as the
		// isCreditCard extra.
		payType = getIntent().getStringExtra("tag_yinlian");

		tvTiXing = (TextView) findViewById(R.id.tv_tixing);

		edJine = (EditText) findViewById(R.id.recharge_unionpayplug_jine);
		usernameView = (TextView) findViewById(R.id.recharge_username);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		freshbutton = (ImageButton) findViewById(R.id.reflesh);
		freshbar = (ProgressBar) findViewById(R.id.refleshbar);

		freshbutton.setOnClickListener(this);
		// Only '1' changes the screen: it shows the reminder text and sets the credit card title.
		if (payType.equals("1")) {
			tvTiXing.setVisibility(android.view.View.VISIBLE);
			setCenterTitle("银联信用卡充值");
		}
		setBackButton(titleLeftClick);
		// Registers this activity for the right title button, which onClick treats as submit.
		setRightText("完成", this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the balance each time the screen comes back to the foreground, including when
		// the payment plugin closes.
		quest();
	}

	@Override
	public void onResponse(int responseType, Message message) {
		// Looks up the cached request for this response type and sends it again; only the two
		// types below are handled.
		BaseResponse dataobject = getCacheFor(responseType);
		//刷新余额
		if (dataobject != null) {
			if (responseType == 1567) {
				ValueRequest request = (ValueRequest) dataobject;
				requestSender.send(getClass().getName(), request);
			} else if (responseType == 1557) {
				//添加充值
				AccountRequest2 request1 = (AccountRequest2) dataobject;
				requestSender.send(getClass().getName(), request1);
			}
		}

	}

	@Override
	public void onResult(int responseType, Message message) {
		switch (responseType) {
		case 1567://刷新
			// For example, the balance string '12.50' parses to 12.5 and is shown as '12.5'.
			balance = Double.parseDouble(((AccountSkimInfo) message.obj).accountBalance);
			balanceView.setText(String.valueOf(balance));
			usernameView.setText(CaiboApp.getInstance().getCurrentAccount().userName);
			freshbutton.setVisibility(android.view.View.VISIBLE);
			freshbar.setVisibility(android.view.View.GONE);
			break;
		case 1557: //添加充值金额
			// Code 0 builds the XML and starts the plugin. Codes 1, 2, 3 and 100 show their
			// messages, and any other code shows nothing.
			if (((AccountSkimInfo2) message.obj).code == 0) {

				String x = quest2((AccountSkimInfo2) message.obj);

				Intent intent = new Intent(Recharge_UnionPayPlugActivity.this,
						com.ralsadex.hyt.unionpay.plugin.activity.LoadingActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("xml", x);
				// Concatenating with an empty string turns a null payType into the text 'null'
				// rather than a null extra.
				bundle.putString("isCreditCard", "" + payType);
				intent.putExtras(bundle);

				Recharge_UnionPayPlugActivity.this.startActivity(intent);
			} else if (((AccountSkimInfo2) message.obj).code == 1) {
				showLongToast("充值金额不能小于1元");
			} else if (((AccountSkimInfo2) message.obj).code == 2) {
				showLongToast("用户名不能为空");
			} else if (((AccountSkimInfo2) message.obj).code == 3) {
				showLongToast("渠道不能为空");
			} else if (((AccountSkimInfo2) message.obj).code == 100) {
				showLongToast("充值信息提交失败");
			}
			break;

		}

	}
	
	@Override
	public void onResultSkipped(int responseType, Message message,
			boolean fromCache) {
	}

}
