/*
 * Runs a recharge screen with preset amount buttons, local checks on the amount and a dialog that
 * appears after payment. Preset buttons copy their label into the amount field. Submit sends the
 * amount only if it is a positive whole number. A successful recharge reply is turned into payment
 * XML, the plugin's loading activity is started, and the static paySubmitted flag is set. On the
 * next onResume that flag opens a result dialog whose buttons continue, finish with RESULT_OK, or
 * open help. The balance reply fills the balance and frozen cash fields, and helper listener
 * classes take this activity to close the help dialog, open the phone dialog and place the call.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.lottery.response.AccountRequest2;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.response.AccountSkimInfo2;
import com.sylevo.zgzcw.R;

import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

//充值
public class Recharge_UnionPay_NewActivity extends BaseActivity implements
		View.OnClickListener {

	TextView usernameView;
	TextView balanceView;
	//提醒文字
	TextView tipView;
	
	
	EditText amountEdit;
	double balance;
	double freezeCash;
	/**
	 * Reassigned on every buildPayXml call, so it only ever holds the most recently built XML.
	 */
	StringWriter writer;

	String loginUsername;
	String payType; // 0:银行卡充值 1:信用卡充值
	
	RelativeLayout helpLayout;
	Button submitButton;
	ImageButton infoButton;
	LinearLayout tipLayout;
	
	
	Button continueButton;
	Button successButton;
	ImageButton problemButton;
	AlertDialog resultDialog;
	/**
	 * Static, so one value is shared by every instance of this screen. It is set after the plugin
	 * is launched and cleared by the next onResume, which shows the result dialog just once.
	 */
	public static boolean paySubmitted=false;
	Button amount5Button;
	Button amount10Button;
	Button amount15Button;
	Button amount20Button;
	Button amount30Button;
	Button amount50Button;
	Button amount100Button;
	Button amount150Button;
	Button amount200Button;
	Button amount300Button;
	Button closeButton;
	RelativeLayout phoneLayout;
	// 客服电话, the number listed in showServicePhoneDialog
	String phoneNumber = "4005550100";
	String serviceNumber="4005550100";
	AlertDialog infoDialog;
	

	//刷新余额
	final void refreshBalance() {
		// onClick's submit branch reuses loginUsername, and onResume calls this method, so the
		// field is set before clicks arrive.
		loginUsername = SharedPrefsUtil.getString2(this, "loginUsername");
		requestSender.send(getClass().getName(), RequestBuilder
				.createAccountBalanceRequest(getDataCallback(), ClientConfig.getInstance(),
						loginUsername));
		showProgressDialog(this, null);
	}

	@Override
	public void onClick(View view) {
		// Goes home; the id switch below is still evaluated for this view.
		if (view.equals(layout.rightButton)) {
			goHome();
		}
			
			
		switch (view.getId()) {
		case R.id.shuoming_imgbtn_rl:
			showHelpDialog(this);
			break;
		// 提交充值金额
		case R.id.tijiao_btn:
			String money=amountEdit.getText().toString();
			// Only whole numbers above zero pass. For example, '5' is sent, while '0', '-3', '1.5'
			// or an empty field show the toast. '2147483648' overflows int, so parsing throws and
			// it is rejected as well.
			if(money.equals("")||!isPositiveInt(money)){
				showLongToast("限整数,最少充1元");
		    }else{
		    	requestSender.send(getClass().getName(), RequestBuilder
						.createRechargeRequest(getDataCallback(), ClientConfig.getInstance(),
								amountEdit.getText().toString(),loginUsername));
						showProgressDialog(this, null);	
		      }
		    break;	
		
		case R.id.btn_5:
		case R.id.btn_10:
		case R.id.btn_15:
		case R.id.btn_20:
		case R.id.btn_30:
		case R.id.btn_50:
		case R.id.btn_100:
		case R.id.btn_150:
		case R.id.btn_200:
		case R.id.btn_300:
			// Copies the tapped preset button's label into the amount field and puts the cursor at
			// its end; for example, the '50' button leaves '50' with the cursor after the 0.
			Button button=(Button)view;
         	String text=button.getText().toString();
         	amountEdit.setText(text);
         	amountEdit.setSelection(text.length());
         	break;
         	
         	//刷新余额
		case R.id.reflesh:
			refreshBalance();
			break;
			
		// The problem button in the result dialog opens the same help dialog as the info row.
		case R.id.chongzhiproblem_imgbtn:
			showHelpDialog(this);
			break;	
		case R.id.jixuchongzhi_btn:
			// Sends message 0 to the handler bound to this activity, whose reply is defined in
			// RechargeUnionPayNewHandler, then closes the result dialog.
			handler.sendEmptyMessage(0);
			resultDialog.dismiss();
			break;	
			
		case R.id.succhongzhi_btn:
			// Gives the calling activity RESULT_OK before finishing; finish only schedules the
			// close, so dismissing the dialog afterwards still runs.
			setResult(android.app.Activity.RESULT_OK);
			finish();
			resultDialog.dismiss();
			break;
		}
		
	}

	/**
	 * Bound to this activity; the continue button sends it message 0.
	 */
	Handler handler=new RechargeUnionPayNewHandler(this);
	
	/**
	 * Builds the payment request from a successful recharge reply. The root element carries an
	 * application attribute and has children for merchant id, order id, order time, an empty
	 * result URL and the signature, taken from field0, field2, field7 and field13. Any exception
	 * is swallowed, so the method then returns null.
	 */
	private String buildPayXml(AccountSkimInfo2 info) {


		XmlSerializer serializer = android.util.Xml.newSerializer();
		String x = null;
		writer = new StringWriter();
		try {

			serializer.setOutput(writer);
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
		setContentView(R.layout.recharge_unionpay_new);
		// Read from the launching intent; it chooses the tip text below, decides whether the
		// result dialog shows the tip row, and is forwarded as the isCreditCard extra.
		payType = getIntent().getStringExtra("tag_yinlian");
		tipView = (TextView) findViewById(R.id.tv_tixing);
		amountEdit = (EditText) findViewById(R.id.recharge_unionpayplug_jine);
		usernameView = (TextView) findViewById(R.id.recharge_username);
		balanceView = (TextView) findViewById(R.id.recharge_usermoney);
		
		submitButton=(Button)findViewById(R.id.tijiao_btn);
		amount5Button=(Button)findViewById(R.id.btn_5);
		amount10Button=(Button)findViewById(R.id.btn_10);
		amount15Button=(Button)findViewById(R.id.btn_15);
		amount20Button=(Button)findViewById(R.id.btn_20);
		amount30Button=(Button)findViewById(R.id.btn_30);
		amount50Button=(Button)findViewById(R.id.btn_50);
		amount100Button=(Button)findViewById(R.id.btn_100);
		amount150Button=(Button)findViewById(R.id.btn_150);
		amount200Button=(Button)findViewById(R.id.btn_200);
		amount300Button=(Button)findViewById(R.id.btn_300);
		infoButton=(ImageButton)findViewById(R.id.shuoming_imgbtn);
		helpLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);
		
		helpLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		amount5Button.setOnClickListener(this);
		amount10Button.setOnClickListener(this);
		amount15Button.setOnClickListener(this);
		amount20Button.setOnClickListener(this);
		amount30Button.setOnClickListener(this);
		amount50Button.setOnClickListener(this);
		amount100Button.setOnClickListener(this);
		amount150Button.setOnClickListener(this);
		amount200Button.setOnClickListener(this);
		amount300Button.setOnClickListener(this);
		
	
		// '0' shows the withdrawal rule, with 30% in red through Html.fromHtml. '1' shows a red
		// credit card notice and hides the info button. Any other value keeps the layout's
		// defaults and title.
		if (payType.equals("0")) {
			tipView.setVisibility(android.view.View.VISIBLE);
			tipView.setText(Html.fromHtml("充值后，消费充值金额的<font color='red'>30%</font>可提现"));
			setCenterTitle("银联卡充值");
		}else if(payType.equals("1")){
			tipView.setVisibility(android.view.View.VISIBLE);
			tipView.setTextColor(Color.RED);
			tipView.setText("信用卡充值金额必须全部消费,不能提取现金 ");
			infoButton.setVisibility(android.view.View.GONE);
			setCenterTitle("银联信用卡充值");
		}
		setBackButton(titleLeftClick);
		setRightText("首页",this);
		layout.backButton.setBackgroundDrawable(null);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared first, so later resumes skip the dialog until another submit
		// succeeds.
		if(paySubmitted){
			paySubmitted=false;
		    // show() creates the dialog window before setContentView replaces its content with the
		    // custom layout, which lets the findViewById calls below find the layout's buttons.
		    resultDialog=new AlertDialog.Builder(this).show();
			resultDialog.getWindow().setContentView(R.layout.response_dialog);
			problemButton=(ImageButton)resultDialog.findViewById(R.id.chongzhiproblem_imgbtn);
			tipLayout=(LinearLayout)resultDialog.findViewById(R.id.chongzhipro_ll);
			// The problem tip row appears only for bank card payType '0'.
			if(payType.equals("0")){
				tipLayout.setVisibility(android.view.View.VISIBLE);
			}else{
				tipLayout.setVisibility(android.view.View.GONE);
			}
			
			continueButton=(Button)resultDialog.findViewById(R.id.jixuchongzhi_btn);
			successButton=(Button)resultDialog.findViewById(R.id.succhongzhi_btn);
			problemButton.setOnClickListener(this);
			continueButton.setOnClickListener(this);
			successButton.setOnClickListener(this);
			
			
		}
			
		// The balance is refreshed on every resume, whether or not the result dialog was shown.
		refreshBalance();
	
	}
	
	/**
	 * Each call opens a new dialog with the recharge explanation layout and overwrites infoDialog.
	 * The close button gets a dismiss listener and the phone row gets a
	 * RechargeUnionPayNewRefreshListener, and both hold this activity.
	 */
	private void showHelpDialog(Context context) {
	
			infoDialog=new AlertDialog.Builder(context).show();
			infoDialog.getWindow().setContentView(R.layout.shuoming_recharge_yinlian);
			closeButton=(Button)infoDialog.getWindow().findViewById(R.id.shuoming_close_btn);
			phoneLayout=(RelativeLayout)infoDialog.getWindow().findViewById(R.id.relativeLayout_phone);
			closeButton.setOnClickListener(new RechargeUnionPayNewDismissListener(this));
			
			phoneLayout.setOnClickListener(new RechargeUnionPayNewRefreshListener(this));
	}

	//拨打客服电话
	static void showServicePhoneDialog(Recharge_UnionPay_NewActivity activity) {
		String[] items={"400-555-0100","取消"};
		AlertDialog.Builder builder=new AlertDialog.Builder(activity.context);
		builder.setTitle("是否要拨打示例平台客服电话：");
		builder.setItems(items, new RechargeUnionPayNewCallListener(activity));
		builder.show();
	}


	@Override
	public void onResponse(int responseType, Message message) {
		// Looks up the cached request for this response type and sends it again; only the balance
		// and recharge types are handled.
		BaseResponse dataobject = getCacheFor(responseType);
		if (dataobject != null) {
			if (responseType == 1423) {
				TitleRequest request = (TitleRequest) dataobject;
				requestSender.send(getClass().getName(), request);
			} else if (responseType == 1557) {
				AccountRequest2 request1 = (AccountRequest2) dataobject;
				requestSender.send(getClass().getName(), request1);
			}
		}
	}

	@Override
	public void onResult(int responseType, Message message) {
		switch (responseType) {
		case 1423://刷新
			// Both strings are parsed as doubles; for example, '8.00' becomes 8.0 and is shown as
			// '8.0'.
			AccountBalanceInfo accountInfo=(AccountBalanceInfo) message.obj;
			String accountBalanceStr=accountInfo.accountBalance;
			String freezeAmountStr=accountInfo.freezeCash;
			balance = Double.parseDouble(accountBalanceStr);
			freezeCash = Double.parseDouble(freezeAmountStr);
			balanceView.setText("" + balance);
			usernameView.setText(CaiboApp.getInstance().getCurrentAccount().userName);
			break;
		case 1557: //添加充值金额
			// Code 0 builds the XML and starts the plugin. Codes 1, 2, 3 and 100 show their
			// messages, and any other code shows nothing.
			if (((AccountSkimInfo2) message.obj).code == 0) {
				String x = buildPayXml((AccountSkimInfo2) message.obj);
 				Intent intent = new Intent(Recharge_UnionPay_NewActivity.this,
 						com.ralsadex.hyt.unionpay.plugin.activity.LoadingActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("xml", x);
				bundle.putString("isCreditCard", "" + payType);
				intent.putExtras(bundle);
				
				Recharge_UnionPay_NewActivity.this.startActivity(intent);
				// Set only after the plugin is started, so the result dialog appears when this
				// screen resumes after it.
				paySubmitted=true;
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


	/**
	 * Returns true only for text that Integer.parseInt accepts with a value above zero; text that
	 * is not a number or is out of int range is caught and yields false.
	 */
	private static boolean isPositiveInt(String s) {
		try {
			return Integer.parseInt(s) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
