/*
 * Runs a bank-card withdrawal screen. onCreate sends several account requests, and their answers
 * come back through onResult by event code, which fills the balance views and builds up to five
 * selectable card rows. Each row carries an "&"-joined tag. parseTag splits that tag into shared
 * fields (bankCode, accountType, accountId, animImageOne, animImageThree and, when not bound,
 * bindingId), and those fields feed both the confirm dialog and the submitWithdraw request.
 * isBound switches between one fixed card built from a WithdrawInfo answer and a selectable list,
 * and canWithdraw decides whether the branch-name input must be filled before submitting.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.response.BankCardAddResult;
import com.sylevo.response.BankCardItem;
import com.sylevo.response.BankCardListResponse;
import com.sylevo.response.SetDefaultBankCardResult;
import com.sylevo.response.WithdrawInfo;
import com.sylevo.response.WithdrawStatus;
import com.sylevo.lottery.response.ChangePasswordRequest;
import com.sylevo.lottery.response.PayRequest;
import com.sylevo.lottery.response.RegionRequest;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.caibo.model.BindVerifyResult;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;
import com.zentarex.control.TixianConfirmDialog;

import java.util.ArrayList;

/**
 * Also receives every click on the screen through one onClick, which tells sources apart by
 * comparing the view with the stored button and row fields.
 */
public class InternetBankDrawActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView row1Rows;
	private TextView balanceView;
	private TextView availableView;
	String username = "";
	/**
	 * Read from SharedPrefsUtil in onCreate and used as the argument of the user-info query.
	 */
	String loginUsername;
	private TextView freeMoneyView;
	private TextView alertView;
	private Button addCardButton;
	private Button commitButton;
	private LinearLayout drawMoneyLayout;
	private LinearLayout cardListLayout;
	private LinearLayout freeMoneyLayout;
	private LinearLayout bankListLayout;
	private LinearLayout bankFullNameLayout;

	private RelativeLayout helperHeadSix;

	public static String BOUND_KEY = "bound";
	/**
	 * Bundle key under which createIntent stores its binding string.
	 */
	public static String BINDING_KEY = "isbangding";

	EditText drawMoneyInput;
	EditText bankFullNameInput; // 开户行全称输入框

	ScrollView lastDrawNumText;
	Button backButton;
	LinearLayout containerLayout;

	String pendingText = "";
	/**
	 * Holds the "&"-joined tag of the selected card row; parseTag reads its parts back into the
	 * shared fields below.
	 */
	String pendingKey;

	/**
	 * Up to five card rows, one per list index 0-4. They stay null until addBankItems inflates
	 * them, and every null check in onClick depends on that.
	 */
	LinearLayout cardItem0;
	LinearLayout cardItem1;
	LinearLayout cardItem2;
	LinearLayout cardItem3;
	LinearLayout cardItem4;

	TextView bankNameView0;
	TextView bankNumView0;
	TextView bankNameView1;
	TextView bankNumView1;
	TextView bankNameView2;
	TextView bankNumView2;
	TextView bankNameView3;
	TextView bankNumView3;
	TextView bankNameView4;
	TextView bankNumView4;

	/**
	 * Branch name of the card in each row, despite the name. onClick checks it with isEmptyOrDash
	 * to decide whether the branch-name input must be shown.
	 */
	String cardNo0;
	String cardNo1;
	String cardNo2;
	String cardNo3;
	String cardNo4;

	/**
	 * bankCode, accountType, accountId, animImageOne and animImageThree are filled positionally
	 * from tag parts 0-4 by parseTag and passed unchanged to submitWithdraw.
	 */
	String accountType;
	String accountId;

	String bankCode;
	String animImageOne;
	
	/**
	 * Set from the realName of the event-1457 result. It is shown in the confirm dialog and sent
	 * with submitWithdraw.
	 */
	String animImageTwo;
	String animImageThree;
	
	/**
	 * Set from tag part 5, or from the first card in unbound mode, and sent as the province of the
	 * RegionRequest.
	 */
	String bindingId;
	ArrayList<BankCardItem> cardList;
	WithdrawInfo cardInfo;
	/**
	 * Becomes true only in the event-1409 branch that finds complete card data, and it is never
	 * reset. Once true, card rows ignore clicks and the commit button goes to the confirm dialog.
	 */
	boolean isBound = false;
	/**
	 * Cleared only by the event-1409 bound branch when the returned branch value is empty or "-".
	 * While it is false, both the amount and the branch-name input are required.
	 */
	boolean canWithdraw = true;
	String extraText = "";

	/**
	 * Builds the launch intent and puts the binding string under BINDING_KEY in its extras.
	 */
	public static Intent createIntent(Context context, String binding) {
		Intent intent = new Intent(context, InternetBankDrawActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(BINDING_KEY, binding);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Sends the PayRequest that this screen uses to reload its card list. It is called after a
	 * card is added and when an add result has a non-zero code.
	 */
	private void sendBankListRequest() {
		PayRequest request = new PayRequest(getDataCallback(), ClientConfig.getInstance());
		request.setOrderNo("1");
		request.setPayType("");
		requestSender.send(getClass().getName(), request);
	}

	/**
	 * Clears a row's highlight; null rows are skipped because fewer than five cards may exist.
	 */
	private void resetItemBackground(View thisOne) {
		if (thisOne != null)
			thisOne.setBackgroundColor(getResources().getColor(
					R.color.white));
	}

	View.OnLongClickListener longClickListener = new InternetBankLongClickListener(this);

	/**
	 * Shows the confirmation dialog with holder name, bank name, card value and amount; the
	 * listener decides what happens on confirm.
	 */
	private void showConfirmDialog(final BetCallback listener,
			String name, String type, String number, String money) {
		TixianConfirmDialog dialog = new TixianConfirmDialog(this, listener, name, type,
				number, money);
		dialog.show();
	}

	/**
	 * A branch name of "-" counts as missing, the same as null or empty.
	 */
	private static boolean isEmptyOrDash(String string) {
		// 开户行全称为空或为“-”
		return StringUtils.isEmpty(string) || string.equals("-");
	}

	/**
	 * Keeps the first 8 and last 4 characters around "****", so "1234567890123456" becomes
	 * "12345678****3456". For 8 to 11 characters the two parts overlap, for example "12345678"
	 * becomes "12345678****5678". Shorter strings are returned as they are, and a null number
	 * throws.
	 */
	private static String maskCardNumber(String number) {
		if (number.length() >= 8) {
			return number.substring(0, 8) + "****"
					+ number.substring(number.length() - 4);
		}
		return number;
	}

	/**
	 * Maps a bank code to its display name with a chain of ternaries. Any code not listed gives
	 * null, which the list rows show as empty text.
	 */
	private static CharSequence bankNameOf(String bankCode) {
		return bankCode.equals("102") ? "中国工商银行"
				: bankCode.equals("103") ? "中国农业银行"
				: bankCode.equals("104") ? "中国银行"
				: bankCode.equals("105") ? "中国建设银行"
				: bankCode.equals("201") ? "国家开发银行"
				: bankCode.equals("202") ? "中国进出口银行"
				: bankCode.equals("203") ? "中国农业发展银行"
				: bankCode.equals("301") ? "交通银行"
				: bankCode.equals("302") ? "中信银行"
				: bankCode.equals("303") ? "中国光大银行"
				: bankCode.equals("304") ? "华夏银行"
				: bankCode.equals("305") ? "中国民生银行"
				: bankCode.equals("306") ? "广东发展银行"
				: bankCode.equals("307") ? "平安银行"
				: bankCode.equals("308") ? "招商银行"
				: bankCode.equals("309") ? "兴业银行"
				: bankCode.equals("310") ? "上海浦东发展银行"
				: bankCode.equals("313") ? "城市商业银行"
				: bankCode.equals("403") ? "中国邮政储蓄银行" : null;
	}

	/**
	 * Splits on "&" and assigns by position, so the tag must keep the order code, province, city,
	 * branch, card number[, bindingId]. Bound-mode tags have only five parts, which is why index 5
	 * is read only when isBound is false.
	 */
	private void parseTag(String tag) {
		String[] info = tag.split("&");
		bankCode = info[0];
		accountType = info[1];
		accountId = info[2];
		animImageOne = info[3];
		animImageThree = info[4];
		if(!isBound)
		bindingId = info[5];
	}

	/**
	 * Inflates one row per list entry but handles only indices 0-4, so any further entries are
	 * skipped. Row 0 is treated as the default selection. It is parsed into the shared fields at
	 * once and highlighted, so a withdrawal can be submitted without tapping a row.
	 */
	private void addBankItems(ArrayList<BankCardItem> cardList) {
		for (int i = 0; i < cardList.size(); i++) {
			if (i == 0) {
				cardItem0 = (LinearLayout) getLayoutInflater().inflate(
						R.layout.internettikuan_abclistitem, null);
				cardItem0.setOnClickListener(this);
				cardItem0.setOnLongClickListener(longClickListener);
				bankNameView0 = (TextView) cardItem0
						.findViewById(R.id.mtixian_itembackname);
				bankNumView0 = (TextView) cardItem0
						.findViewById(R.id.mtixian_itembacknum);

				bankNameView0.setText(bankNameOf(cardList.get(i).bankCode));
				bankNumView0
						.setText(maskCardNumber(cardList.get(i).cardNumber));

				// In unbound mode the first card's bindingId, branch name and six-part tag become
				// the current selection. An empty or "-" branch name immediately reveals the
				// branch-name input.
				if(!isBound){
					bindingId = cardList.get(i).bindingId;
					cardNo0 = cardList.get(i).branchName;
					if (cardNo0.equals("-") || StringUtils.isEmpty(cardNo0)) {
						bankFullNameLayout.setVisibility(View.VISIBLE);
					}
					
					pendingKey = cardList.get(i).bankCode + "&" + cardList.get(i).province + "&"
							+ cardList.get(i).city + "&" + cardList.get(i).branchName + "&"
							+ cardList.get(i).cardNumber + "&" + cardList.get(i).bindingId;
					
				}else{
					// Bound mode builds a five-part tag without bindingId, matching the guard in
					// parseTag.
					pendingKey = cardList.get(i).bankCode + "&" + cardList.get(i).province + "&"
							+ cardList.get(i).city + "&" + cardList.get(i).branchName + "&"
							+ cardList.get(i).cardNumber;
				}
				
				parseTag(pendingKey);
				cardItem0.setTag(pendingKey);
				cardItem0.setBackgroundColor(getResources().getColor(R.color.orange_tixian));
				bankNameView0.setTextColor(getResources().getColor(R.color.white));
				bankNumView0.setTextColor(getResources().getColor(R.color.white));
				bankListLayout.addView(cardItem0);
				
				// setOnClickListener makes a view clickable, so this has to come after it to lock
				// the single bound card.
				if(isBound)cardItem0.setClickable(false);

			} else if (i == 1) {
				cardItem1 = (LinearLayout) getLayoutInflater().inflate(
						R.layout.internettikuan_abclistitem, null);
				cardItem1.setOnClickListener(this);
				cardItem1.setOnLongClickListener(longClickListener);
				bankNameView1 = (TextView) cardItem1
						.findViewById(R.id.mtixian_itembackname);
				bankNumView1 = (TextView) cardItem1
						.findViewById(R.id.mtixian_itembacknum);

				bankNameView1.setText(bankNameOf(cardList.get(i).bankCode));
				bankNumView1
						.setText(maskCardNumber(cardList.get(i).cardNumber));

				// Rows 1-4 always get six-part tags including bindingId. Unlike row 0, they are
				// not parsed until the user taps them.
				cardItem1.setTag(cardList.get(i).bankCode + "&" + cardList.get(i).province + "&"
						+ cardList.get(i).city + "&" + cardList.get(i).branchName + "&"
						+ cardList.get(i).cardNumber + "&" + cardList.get(i).bindingId);
				cardNo1 = cardList.get(i).branchName;
				bankListLayout.addView(cardItem1);
			} else if (i == 2) {
				cardItem2 = (LinearLayout) getLayoutInflater().inflate(
						R.layout.internettikuan_abclistitem, null);
				cardItem2.setOnClickListener(this);
				cardItem2.setOnLongClickListener(longClickListener);
				bankNameView2 = (TextView) cardItem2
						.findViewById(R.id.mtixian_itembackname);
				bankNumView2 = (TextView) cardItem2
						.findViewById(R.id.mtixian_itembacknum);

				bankNameView2.setText(bankNameOf(cardList.get(i).bankCode));
				bankNumView2
						.setText(maskCardNumber(cardList.get(i).cardNumber));

				cardItem2.setTag(cardList.get(i).bankCode + "&" + cardList.get(i).province + "&"
						+ cardList.get(i).city + "&" + cardList.get(i).branchName + "&"
						+ cardList.get(i).cardNumber + "&" + cardList.get(i).bindingId);
				cardNo2 = cardList.get(i).branchName;
				bankListLayout.addView(cardItem2);
			} else if (i == 3) {
				cardItem3 = (LinearLayout) getLayoutInflater().inflate(
						R.layout.internettikuan_abclistitem, null);
				cardItem3.setOnClickListener(this);
				cardItem3.setOnLongClickListener(longClickListener);
				bankNameView3 = (TextView) cardItem3
						.findViewById(R.id.mtixian_itembackname);
				bankNumView3 = (TextView) cardItem3
						.findViewById(R.id.mtixian_itembacknum);

				bankNameView3.setText(bankNameOf(cardList.get(i).bankCode));
				bankNumView3
						.setText(maskCardNumber(cardList.get(i).cardNumber));

				cardItem3.setTag(cardList.get(i).bankCode + "&" + cardList.get(i).province + "&"
						+ cardList.get(i).city + "&" + cardList.get(i).branchName + "&"
						+ cardList.get(i).cardNumber + "&" + cardList.get(i).bindingId);
				cardNo3 = cardList.get(i).branchName;
				bankListLayout.addView(cardItem3);
			} else if (i == 4) {
				cardItem4 = (LinearLayout) getLayoutInflater().inflate(
						R.layout.internettikuan_abclistitem, null);
				cardItem4.setOnClickListener(this);
				cardItem4.setOnLongClickListener(longClickListener);
				bankNameView4 = (TextView) cardItem4
						.findViewById(R.id.mtixian_itembackname);
				bankNumView4 = (TextView) cardItem4
						.findViewById(R.id.mtixian_itembacknum);

				bankNameView4.setText(bankNameOf(cardList.get(i).bankCode));
				bankNumView4
						.setText(maskCardNumber(cardList.get(i).cardNumber));

				cardItem4.setTag(cardList.get(i).bankCode + "&" + cardList.get(i).province + "&"
						+ cardList.get(i).city + "&" + cardList.get(i).branchName + "&"
						+ cardList.get(i).cardNumber + "&" + cardList.get(i).bindingId);
				cardNo4 = cardList.get(i).branchName;
				bankListLayout.addView(cardItem4);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.internettikuan_addbankcard);
		setTitle(R.string.wangshangyinhangrecharge);
		// The base class supplies titleLeftClick and titleRightClick for the title bar.
		setBackButton(this.titleLeftClick);
		setRightText("首页", this.titleRightClick);
		layout.rightButton.setBackgroundDrawable(null);

		row1Rows = (TextView) findViewById(R.id.username);
		balanceView = (TextView) findViewById(R.id.userbalance);
		availableView = (TextView) findViewById(R.id.canbalance);
		freeMoneyView = (TextView) findViewById(R.id.getfreemoney);
		drawMoneyInput = (EditText) findViewById(R.id.mtixian_inputdrawmoney);
		bankFullNameInput = (EditText) findViewById(R.id.mtixian_inputbankfullname);
		alertView = (TextView) findViewById(R.id.mtixian_addcardnum_alertinfo); // 提示信息
		drawMoneyLayout = (LinearLayout) findViewById(R.id.displaycandrawmoney);// 可提款金额框
		bankFullNameLayout = (LinearLayout) findViewById(R.id.displaycandrawmoney_bankfullname);// 开户行全称框
		cardListLayout = (LinearLayout) findViewById(R.id.displaycardlist);// 银行卡列表框
		addCardButton = (Button) findViewById(R.id.mtixian_addbankcard_btn);// 添加银行卡按钮
		freeMoneyLayout = (LinearLayout) findViewById(R.id.freemoney_ll); // 免手续费框
		bankListLayout = (LinearLayout) findViewById(R.id.banklist_ll);
		commitButton = (Button) findViewById(R.id.mtixian_commit);
		helperHeadSix = (RelativeLayout) findViewById(R.id.tishi_relative);
		lastDrawNumText = (ScrollView) findViewById(R.id.mtixian_scrollview);
		containerLayout = (LinearLayout) findViewById(R.id.tixian_all_lin);

		helperHeadSix.setOnClickListener(this);
		addCardButton.setOnClickListener(this);
		commitButton.setOnClickListener(this);

		username = CaiboApp.getInstance().getCurrentAccount().userName;
		row1Rows.setText(username);

		// The three requests below all use getDataCallback, so their answers arrive in onResult,
		// which fills the views. The progress dialog opened at the end is dismissed only in the
		// event-1409 handler.
		ChangePasswordRequest passwordRequest = new ChangePasswordRequest(
				getDataCallback(), ClientConfig.getInstance());
		passwordRequest.setOldPassword("1");
		passwordRequest.setNewPassword("");
		requestSender.send(getClass().getName(), passwordRequest);

		requestSender.send(getClass().getName(),
				RequestBuilder.queryAccountInfo(getDataCallback(), ClientConfig.getInstance(), "1",
						"", ""));

		loginUsername = SharedPrefsUtil.getString2(InternetBankDrawActivity.this,
				"loginUsername");

		requestSender.send(getClass().getName(), RequestBuilder
				.queryUserInfo(getDataCallback(), ClientConfig.getInstance(), loginUsername));
		showProgressDialog(this, null);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1111 matches the request code used when opening AddDrawmoneyCardActivity. Only a
		// successful return reloads the list.
		if (resultCode == RESULT_OK && requestCode == 1111) {
			// Old rows are removed first because addBankItems appends and does not replace.
			bankListLayout.removeAllViews();
			sendBankListRequest();
		}
	}

	@Override
	public void onClick(View view) {

		// The click checks below are separate ifs rather than else-ifs, but each compares against
		// a different view, so a click runs at most one block.
		if (view.equals(addCardButton)) {

			Intent intent = new Intent(this, AddDrawmoneyCardActivity.class);
			this.startActivityForResult(intent, 1111);

		}

		if (view.equals(cardItem0) || view.equals(cardItem1)
				|| view.equals(cardItem2) || view.equals(cardItem3) || view.equals(cardItem4)) {
			// A bound card cannot be changed, so taps on rows do nothing.
			if(isBound){
				return;
			}
			// The branch-name input is hidden first and shown again only if the chosen card lacks
			// a branch name.
			bankFullNameLayout.setVisibility(View.GONE);
			resetItemBackground(cardItem0);
			resetItemBackground(cardItem1);
			resetItemBackground(cardItem2);
			resetItemBackground(cardItem3);
			resetItemBackground(cardItem4);
			view.setBackgroundColor(getResources()
					.getColor(R.color.orange_tixian));
			// Every existing row goes back to default text colours before the tapped row is turned
			// white.
			if (bankNameView0 != null) {
				bankNameView0.setTextColor(getResources().getColor(
						R.color.hemai_textleft));
				bankNumView0.setTextColor(getResources().getColor(
						R.color.text));
			}
			if (bankNameView1 != null) {
				bankNameView1.setTextColor(getResources().getColor(
						R.color.hemai_textleft));
				bankNumView1.setTextColor(getResources().getColor(
						R.color.text));
			}
			if (bankNameView2 != null) {
				bankNameView2.setTextColor(getResources().getColor(
						R.color.hemai_textleft));
				bankNumView2.setTextColor(getResources().getColor(
						R.color.text));
			}
			if (bankNameView3 != null) {
				bankNameView3.setTextColor(getResources().getColor(
						R.color.hemai_textleft));
				bankNumView3.setTextColor(getResources().getColor(
						R.color.text));
			}
			if (bankNameView4 != null) {
				bankNameView4.setTextColor(getResources().getColor(
						R.color.hemai_textleft));
				bankNumView4.setTextColor(getResources().getColor(
						R.color.text));
			}

			if (view.equals(cardItem0)) {
				bankNameView0.setTextColor(getResources().getColor(
						R.color.white));
				bankNumView0.setTextColor(getResources().getColor(
						R.color.white));
				if (isEmptyOrDash(cardNo0)) {
					bankFullNameLayout.setVisibility(View.VISIBLE);
				}
			} else if (view.equals(cardItem1)) {
				bankNameView1.setTextColor(getResources().getColor(
						R.color.white));
				bankNumView1.setTextColor(getResources().getColor(
						R.color.white));
				if (isEmptyOrDash(cardNo1)) {
					bankFullNameLayout.setVisibility(View.VISIBLE);
				}
			} else if (view.equals(cardItem2)) {
				bankNameView2.setTextColor(getResources().getColor(
						R.color.white));
				bankNumView2.setTextColor(getResources().getColor(
						R.color.white));
				if (isEmptyOrDash(cardNo2)) {
					bankFullNameLayout.setVisibility(View.VISIBLE);
				}
			} else if (view.equals(cardItem3)) {
				bankNameView3.setTextColor(getResources().getColor(
						R.color.white));
				bankNumView3.setTextColor(getResources().getColor(
						R.color.white));
				if (isEmptyOrDash(cardNo3)) {
					bankFullNameLayout.setVisibility(View.VISIBLE);
				}
			} else if (view.equals(cardItem4)) {
				bankNameView4.setTextColor(getResources().getColor(
						R.color.white));
				bankNumView4.setTextColor(getResources().getColor(
						R.color.white));
				if (isEmptyOrDash(cardNo4)) {
					bankFullNameLayout.setVisibility(View.VISIBLE);
				}
			}

			// The tapped row's tag becomes the current selection. In unbound mode this also
			// replaces bindingId with tag part 5.
			pendingKey = view.getTag().toString();
			parseTag(pendingKey);

		}

		if (view.equals(commitButton)) {
			// With canWithdraw true, an empty amount shows a prompt. A bound card goes straight to
			// confirmation, and an unbound card needs a branch name only when that input is
			// visible.
			if(canWithdraw){
				if (!StringUtils.isEmpty(drawMoneyInput.getText().toString())) {
					if (isBound) {
						showConfirmDialog(new InternetBankSubmitListener(this), animImageTwo,
								bankNameOf(bankCode).toString(), animImageThree, drawMoneyInput
										.getText().toString());
					} else {
						if (bankFullNameLayout.getVisibility() == View.VISIBLE 
								&& StringUtils.isEmpty(bankFullNameInput.getText().toString())) {
							new AlarmDialog2(context, 2,
									new InternetBankBranchPromptListener(this), "提示",
									"请输入提款金额和开户行全称").show();
						} else {
							if (bankFullNameLayout.getVisibility() == View.VISIBLE) {
								// The typed branch name replaces tag part 3 (animImageOne), which
								// is the value later sent with submitWithdraw.
								animImageOne = bankFullNameInput.getText().toString();
							}
							// Sends the selected bindingId to the server. The withdrawal itself is
							// sent only when the event-1622 handler gets a result with type 0.
							RegionRequest regionRequest = new RegionRequest(getDataCallback(),
									ClientConfig.getInstance());
							regionRequest.setProvince(bindingId);
							regionRequest.setCity("1");
							regionRequest.setDistrict("");
							requestSender.send(getClass().getName(), regionRequest);

						}
					}
				} else {
					new AlarmDialog2(context, 2,
							new InternetBankPromptListener(this), "提示", "请输入提款金额")
							.show();
				}
			} else {
				// With canWithdraw false, both the amount and the branch name must be filled. Even
				// then, the confirm dialog opens only for a bound card.
				if (!StringUtils.isEmpty(drawMoneyInput.getText().toString()) 
						&& !StringUtils.isEmpty(bankFullNameInput.getText().toString())) {
					if (isBound) {
						showConfirmDialog(new InternetBankBranchSubmitListener(this), animImageTwo, bankNameOf(bankCode).toString(), 
								animImageThree, drawMoneyInput.getText().toString());
					}
				}else{
					new AlarmDialog2(context, 2,
							new InternetBankBranchNoticeListener(this), "提示", "请输入提款金额和开户行全称").show();
				}
			}
		}

		// The help header shows a fixed notice about withdrawal rules in an alert dialog.
		if (view.equals(helperHeadSix)) {
			new AlarmDialog2(
					context,
					2,
					new InternetBankNoticeListener(this),
					"提示",
					"为了防止少数用户利用示例平台进行套现和洗钱行为，办理提款时涉嫌洗钱行为(充值预付款购彩不到30%)，"
							+ "我们将拒绝办理，针对此类用户提款将加收10%的异常提款处理费用，同时，提款到帐日自提出申请之日起，不少于15天，充值资金"
							+ "(扣除充值手续费后)将原路退回").show();
		}
		// backButton is null until a successful withdrawal inflates the success layout, so before
		// that this check never matches.
		if (view.equals(backButton)) {
			finish();
		}
	}

	@Override
	public final void onResult(int event, Message message) {
		switch (event) {
		case 1457: {
			// The real name stored here fills the name slot of the confirm dialog and of
			// submitWithdraw.
			BindVerifyResult bindVerifyResult = (BindVerifyResult) message.obj;
			animImageTwo = bindVerifyResult.realName;
			break;
		}
		case 1423: {
			AccountBalanceInfo balanceInfo = (AccountBalanceInfo) message.obj;
			balanceView.setText(balanceInfo.accountBalance);
			break;
		}
		case 1619: {

			BankCardAddResult addResult = (BankCardAddResult) message.obj;
			// A code of 0 hides the add button and queries bank info. The progress dialog shown
			// here is closed by the event-1409 handler; any other code reloads the card list.
			if (addResult.code == 0) {

				requestSender.send(getClass().getName(), RequestBuilder
						.queryBankInfo(getDataCallback(), ClientConfig.getInstance()));
				addCardButton.setVisibility(View.GONE);// 隐藏添加银行卡按钮
				alertView.setText(R.string.addcard_yinlianalertinfo);// 修改提示信息
				showProgressDialog(this, null);
			} else {
				sendBankListRequest();
			}
			break;
		}
		case 1622: {
			SetDefaultBankCardResult defaultBankCardResult = (SetDefaultBankCardResult) message.obj;
			// Only a result with type 0 leads to the withdrawal, which uses the fields parsed from
			// the selected tag and the amount typed at that moment.
			if (defaultBankCardResult.type == 0) {

				requestSender.send(
						getClass().getName(),
						RequestBuilder.submitWithdraw(getDataCallback(), ClientConfig
								.getInstance(), bankCode, accountType, accountId, animImageOne,
								 animImageThree, animImageTwo, drawMoneyInput.getText().toString()));
			}
			break;
		}
		case 1620: {
			BankCardListResponse cardListResponse = (BankCardListResponse) message.obj;
			balanceView.setText(cardListResponse.balance);
			availableView.setText(cardListResponse.withdrawableMoney);
			// Bonus money is hidden when empty, "0.0" or "0.00"; other spellings of zero such as
			// "0" are still shown.
			if (StringUtils.isEmpty(cardListResponse.bonusMoney)
					|| cardListResponse.bonusMoney.trim().equals("0.0")
					|| cardListResponse.bonusMoney.trim().equals("0.00")) {
				freeMoneyLayout.setVisibility(View.GONE);
			} else {
				freeMoneyLayout.setVisibility(View.VISIBLE);
				freeMoneyView.setText(cardListResponse.bonusMoney);
			}

			// The card count picks the layout. With 0 cards the input, list and commit button are
			// hidden. With 1-4 they are shown and the add button stays. With exactly 5 the add
			// button is hidden too, and with more than 5 no branch matches, so no rows are built.
			if (cardListResponse.cards.size() == 0) {
				drawMoneyLayout.setVisibility(View.GONE);
				cardListLayout.setVisibility(View.GONE);
				commitButton.setVisibility(View.GONE);
				alertView.setText(R.string.addcardnuminfo);// 修改提示信息
			} else if ((cardListResponse.cards.size() > 0)
					&& (cardListResponse.cards.size() < 5)) {
				drawMoneyLayout.setVisibility(View.VISIBLE);
				drawMoneyInput.setEnabled(true);
				cardListLayout.setVisibility(View.VISIBLE);
				commitButton.setVisibility(View.VISIBLE);
				alertView.setText(R.string.addcardhavemaxnuminfo);// 修改提示信息
				addBankItems(cardListResponse.cards);
			} else if ((cardListResponse.cards.size() == 5)) {
				drawMoneyLayout.setVisibility(View.VISIBLE);
				drawMoneyInput.setEnabled(true);
				cardListLayout.setVisibility(View.VISIBLE);
				commitButton.setVisibility(View.VISIBLE);
				alertView.setText(R.string.addcardhavemaxnuminfo);// 修改提示信息
				addCardButton.setVisibility(View.GONE);
				addBankItems(cardListResponse.cards);
			}

			break;
		}

		case 1409: {
			cardInfo = (WithdrawInfo) message.obj;
			// Card data counts as unbound if any of province, bankName, city or branchName is
			// empty, or if province is "-". In that case the withdrawal controls stay hidden.
			if (StringUtils.isEmpty(cardInfo.province)||StringUtils.isEmpty(cardInfo.bankName)||StringUtils.isEmpty(cardInfo.city)||StringUtils.isEmpty(cardInfo.branchName)||cardInfo.province.equals("-")) { // 未绑定
				drawMoneyLayout.setVisibility(View.GONE);
				cardListLayout.setVisibility(View.GONE);
				commitButton.setVisibility(View.GONE);
				alertView.setText(R.string.addcard_yinlianalertinfo);// 修改提示信息
			} else { // 已绑定
				isBound = true;
				availableView.setText(cardInfo.bankCardNo);
				if (StringUtils.isEmpty(cardInfo.remark)
						|| cardInfo.remark.trim().equals("0.0")
						|| cardInfo.remark.trim().equals("0.00")) { // 免手续费金额
					freeMoneyLayout.setVisibility(View.GONE);
				} else {
					freeMoneyLayout.setVisibility(View.VISIBLE);
					freeMoneyView.setText(cardInfo.remark);
				}

				// Builds a one-item list from the answer by shifting fields: province becomes
				// cardNumber, city becomes province, branchName becomes city, and amount becomes
				// branchName. The tag parts therefore line up with parseTag.
				cardList = new ArrayList<BankCardItem>();
				BankCardItem bankCardItem = new BankCardItem();

				bankCardItem.cardNumber = cardInfo.province;
				String bn = cardInfo.bankName;
				// Reverse of bankNameOf. A bank name that is not listed falls back to code "102".
				bankCardItem.bankCode = bn.equals("中国工商银行") ? "102"
						: bn.equals("中国农业银行") ? "103"
						: bn.equals("中国银行") ? "104"
						: bn.equals("中国建设银行") ? "105"
						: bn.equals("国家开发银行") ? "201"
						: bn.equals("中国进出口银行") ? "202"
						: bn.equals("中国农业发展银行") ? "203"
						: bn.equals("交通银行") ? "301"
						: bn.equals("中信银行") ? "302"
						: bn.equals("中国光大银行") ? "303"
						: bn.equals("华夏银行") ? "304"
						: bn.equals("中国民生银行") ? "305"
						: bn.equals("广东发展银行") ? "306"
						: bn.equals("平安银行") ? "307"
						: bn.equals("招商银行") ? "308"
						: bn.equals("兴业银行") ? "309"
						: bn.equals("上海浦东发展银行") ? "310"
						: bn.equals("城市商业银行") ? "313"
						: bn.equals("中国邮政储蓄银行") ? "403"
						: "102";

				bankCardItem.province = cardInfo.city;
				bankCardItem.city = cardInfo.branchName;

				// An empty or "-" amount means no branch name is known, so the branch-name input
				// becomes required and canWithdraw is cleared. The row then takes whatever the
				// input holds at this moment.
				if(StringUtils.isEmpty(cardInfo.amount) || cardInfo.amount.trim().equals("-")){
					canWithdraw = false;
					bankFullNameLayout.setVisibility(View.VISIBLE);
					cardInfo.amount = bankFullNameInput.getText().toString();
					bankCardItem.branchName = cardInfo.amount;
				}else{
					canWithdraw = true;
					bankFullNameLayout.setVisibility(View.GONE);
					bankCardItem.branchName = cardInfo.amount;
				}

				cardList.add(bankCardItem);
				cardListLayout.setVisibility(View.VISIBLE);
				// isBound is already true at this point, so addBankItems gives the row a five-part
				// tag and makes it unclickable.
				addBankItems(cardList);
			}
			// Closes the progress dialog whether or not a card is bound.
			dismissProgress();
			break;
		}

		
		case 1410: {
			WithdrawStatus drawStatus = (WithdrawStatus) message.obj;
			showLongToast(drawStatus.message);

			// Code 1 replaces the form's scroll view with the success layout and wires its back
			// button, which onClick handles by finishing. The message is toasted for any code.
			if (drawStatus.code == 1) {
				lastDrawNumText.setVisibility(View.GONE);
				View tixianSucceedView = inflater.inflate(
						R.layout.tixian_succeed, null);
				containerLayout.addView(tixianSucceedView);
				backButton = (Button) findViewById(R.id.rechare_back_btn);
				backButton.setOnClickListener(this);
			}
		}

		}
	}

	/**
	 * No work is done for skipped results.
	 */
	@Override
	public final void onResultSkipped(int what, Message message, boolean isFlash) {
	}

	/**
	 * Raw responses are not handled here; all handling happens in onResult.
	 */
	@Override
	public final void onResponse(int what, Message message) {
	}
}
