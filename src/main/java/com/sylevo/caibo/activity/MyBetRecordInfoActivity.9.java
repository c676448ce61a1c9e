package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sylevo.app.base.BaseResponse;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.lottery.response.AddressRequest;
import com.sylevo.lottery.response.PingRequest2;
import com.sylevo.lottery.response.SearchPageRequest;
import com.sylevo.lottery.response.SizeRequest;
import com.sylevo.lottery.response.TopicRequest2;
import com.sylevo.lottery.response.ValueRequest;
import com.sylevo.response.AccountSkimInfo;
import com.sylevo.response.AntiAddictionResponse;
import com.sylevo.app.response.CancelOrderResult;
import com.sylevo.response.ChaseOrderResponse;
import com.sylevo.response.ModifyPasswordResponse;
import com.sylevo.response.ReturnResult;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.MatchInfo;
import com.sylevo.app.ticket.MatchList;
import com.sylevo.app.ticket.ReplyMessage;
import com.sylevo.betting.PeriodicTimer;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.match.SimpleResult;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.AntiAddictionDialog;
import com.zentarex.util.text.StringUtils;
import java.util.ArrayList;

/**
 * Screen for one bet record. Each server answer reaches handleSuccess tagged with its request id,
 * and the branches there update the matching part of the layout.
 */
public class MyBetRecordInfoActivity extends NeedIdentityActivity implements View.OnClickListener {

	@Override
	public final void handleSuccess(int id, Message msg) {
		super.handleSuccess(id, msg);
		// Account balance answer. If the money string does not parse, the previous balance stays
		// and is shown again.
		if (id == 1567) {
			recordKey = -1;
			AccountSkimInfo response = (AccountSkimInfo) msg.obj;
			if (response != null) {
				String b = response.money;
				try {
					balance = Double.valueOf(b);
				} catch (Exception e) {
					e.printStackTrace();
				}
				accountMoney.setText(balance + "");
			}
		} else if (id == 1575) {
			ModifyPasswordResponse s = (ModifyPasswordResponse) msg.obj;
			// Applies the amount and rebate kept in the fields to the record only once the server
			// has answered.
			betRecord.guaranteeAmount = String.valueOf(defaultAmount);
			betRecord.rebate = currentText;
			hemaiRebate.setText(betRecord.rebate);
			showLongToast(s.message);
		} else if (id == 1571) {
			// isChanged is set while a pull-to-refresh is running, so only then must the refresh
			// animation be closed.
			if (isChanged) {
				pullRefreshScrollView.onRefreshComplete();
				isChanged = false;
			}
			try {
				showBetDetail(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The scroll is posted rather than run directly, so it happens after the layout pass
			// caused by the click.
			if (isGuarantee) {
				hemaiAboveLayout.performClick();
				betContentListLayout.post(new ScrollToInputRunnable(this));
			}
			hideLogoWait();
		} else if (id == 1241) {
			ReplyMessage response = (ReplyMessage) msg.obj;
			// Code 0 means the purchase succeeded, 6 means the balance is too low, and 10 means
			// this plan was already bought once. Any other code just shows the server message.
			if (response.code == 0) {
				Toast.makeText(context9, "恭喜您，您已成功认购方案", 3000).show();
				setResult(-1);
				finish();
			} else if (response.code == 6) {
				getDataCallback();
				showRechargeDialog();
			} else if (response.code == 10) {
				AlarmDialog2 dialog = new AlarmDialog2(this, new BetRecordOrderListener(this));
				dialog.setTitleText("提示");
				dialog.setMessageText("您已成功投注过此方案，是否需要再次投注?");
				dialog.show();
			} else {
				showLongToast(response.message);
			}
		} else if (id == 1579) {
			ReturnResult response = (ReturnResult) msg.obj;
			if (response.getCode().equals("1")) {
				containerLayout.setVisibility(View.GONE);
			}
			showLongToast(response.getMessage());
		} else if (id == 1584) {
			hideLogoWait();
			CancelOrderResult query = (CancelOrderResult) msg.obj;
			if (query != null) {
				showLongToast(query.message);
				if (query.code.equals("1")) {
					basicBottomTicketState.setText("撤单");
					layout.rightButton.setEnabled(false);
					layout.rightButton.setAlpha(50);
				}
			}
		} else if (id == 790) {
			if (isChanged) {
				pullRefreshScrollView.onRefreshComplete();
				isChanged = false;
			}
			hideLogoWait();
			if (msg.obj != null) {
				MatchList response = (MatchList) msg.obj;
				for (int j = 0; j < betContentListLayout.getChildCount(); j++) {
					View child = betContentListLayout.getChildAt(j);
					String betcontent_child = "";
					if (child.getTag() == null) {
						betcontent_child = "";
					} else {
						betcontent_child = (String) child.getTag();
					}
					for (int i = 0; i < response.matches.size(); i++) {
						if (lastMatchList == null) {
							lastMatchList = new ArrayList<MatchInfo>();
						}
						if (betcontent_child.equals(response.matches.get(i).matchId)) {
							// startState "0" leaves the row as it is. "1" shows the
							// not-yet-started text, and otherwise liveState picks between live and
							// finished.
							if (response.matches.get(i).startState.equals("0")) {
								continue;
							}
							LinearLayout ll_scorecaiguo = (LinearLayout) child.findViewById(R.id.mybetrecordinfo_zucaiitem_ll_scorecaiguo);
							TextView mybetrecordinfo_zucaiitem_tv_score = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_score);
							TextView mybetrecordinfo_zucaiitem_tv_caiguo = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_caiguo);
							TextView mybetrecordinfo_zucaiitem_tv_hostname = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname);
							TextView mybetrecordinfo_zucaiitem_tv_guestname = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname);
							if (response.matches.get(i).startState.equals("1")) {
								mybetrecordinfo_zucaiitem_tv_score.setText("即将\n开赛");
								mybetrecordinfo_zucaiitem_tv_score.setTextColor(getResources().getColor(R.color.text_time));
								mybetrecordinfo_zucaiitem_tv_score.setVisibility(View.VISIBLE);
								mybetrecordinfo_zucaiitem_tv_caiguo.setVisibility(View.GONE);
							} else if (response.matches.get(i).liveState.equals("1")) {
								// 进行中
								mybetrecordinfo_zucaiitem_tv_score.setVisibility(View.VISIBLE);
								mybetrecordinfo_zucaiitem_tv_caiguo.setVisibility(View.VISIBLE);

								mybetrecordinfo_zucaiitem_tv_score.setText(response.matches.get(i).hostScore + ":" + response.matches.get(i).guestScore);
								int midi = R.color.red;
								if (response.matches.get(i).timeText.equals("中")) {
									midi = R.color.betinfoscorelive_middle_color;
								}
								mybetrecordinfo_zucaiitem_tv_score.setTextColor(getResources().getColor(midi));
								mybetrecordinfo_zucaiitem_tv_caiguo.setText(response.matches.get(i).timeText.equals("中") ? "中场" : response.matches.get(i).timeText);
								int midi2 = R.color.titletextcolor;
								if (!response.matches.get(i).timeText.equals("中")) {
									midi2 = R.color.red;
								}
								mybetrecordinfo_zucaiitem_tv_caiguo.setTextColor(getResources().getColor(midi2));
							} else if (response.matches.get(i).liveState.equals("2")) {
								// 完成
								mybetrecordinfo_zucaiitem_tv_score.setVisibility(View.VISIBLE);
								mybetrecordinfo_zucaiitem_tv_caiguo.setVisibility(View.VISIBLE);

								mybetrecordinfo_zucaiitem_tv_score.setText(response.matches.get(i).hostScore + ":" + response.matches.get(i).guestScore);
								mybetrecordinfo_zucaiitem_tv_score.setTextColor(getResources().getColor(R.color.betinfoscorelive_finish_color));
								mybetrecordinfo_zucaiitem_tv_caiguo.setText("完");

								// Compares with the entry at the same index in the previous
								// answer, so this relies on the server keeping the match order
								// between refreshes. On the first refresh the previous list is
								// empty, so nothing is highlighted.
								if (lastMatchList.size() > i) {
									if (!lastMatchList.get(i).liveState.equals("2")) {
										// 上一次刷新数据时，不是完场状态，则高亮显示
										ll_scorecaiguo.setBackgroundResource(R.color.betinfoscorelive_bg_color);
										// Message 2 carries the score block and message 1 carries
										// a team name view. Both are handed to liveScoreHandler
										// after 10 seconds.
										Message msg2 = liveScoreHandler.obtainMessage(2, ll_scorecaiguo);
										liveScoreHandler.sendMessageDelayed(msg2, 10000L);
									}
								}
							}
							if (lastMatchList.size() > i) {
								MatchInfo lastMatchInfo = lastMatchList.get(i);
								// A score that is not a number, such as an empty string, makes
								// parseInt throw. The goal highlight is then skipped for that row
								// only.
								try {
									if (Integer.parseInt(response.matches.get(i).hostScore) > Integer.parseInt(lastMatchInfo.hostScore)) {
										// 主队进球高亮
										mybetrecordinfo_zucaiitem_tv_hostname.setTextColor(getResources().getColor(R.color.red));
										ll_scorecaiguo.setBackgroundResource(R.color.betinfoscorelive_bg_color);
										Message msg2 = liveScoreHandler.obtainMessage(1, mybetrecordinfo_zucaiitem_tv_hostname);
										liveScoreHandler.sendMessageDelayed(msg2, 10000L);
										msg2 = liveScoreHandler.obtainMessage(2, ll_scorecaiguo);
										liveScoreHandler.sendMessageDelayed(msg2, 10000L);
									}

									if (Integer.parseInt(response.matches.get(i).guestScore) > Integer.parseInt(lastMatchInfo.guestScore)) {
										// 客队进球高亮
										mybetrecordinfo_zucaiitem_tv_guestname.setTextColor(getResources().getColor(R.color.red));
										ll_scorecaiguo.setBackgroundResource(R.color.betinfoscorelive_bg_color);
										Message msg2 = liveScoreHandler.obtainMessage(1, mybetrecordinfo_zucaiitem_tv_guestname);
										liveScoreHandler.sendMessageDelayed(msg2, 10000L);
										msg2 = liveScoreHandler.obtainMessage(2, ll_scorecaiguo);
										liveScoreHandler.sendMessageDelayed(msg2, 10000L);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}

							ll_scorecaiguo.setOnClickListener(new MatchDetailsClickListener(this, betcontent_child, response.matches.get(i)));
							// A match id belongs to only one row, so the search stops at the first
							// hit.
							break;
						}
					}
				}

				// Kept as the baseline for the next refresh. It is replaced only when the answer
				// is not null.
				lastMatchList = response.matches;
			}
		} else if (id == 792) {
			SimpleResult response = (SimpleResult) msg.obj;
			if (!StringUtils.isEmpty((Object) response.message)) {
				showLongToast(response.message);
			}
		} else if (id == 1596) {
			hideLogoWait();
			ChaseOrderResponse response = (ChaseOrderResponse) msg.obj;
			showLongToast(response.getMessage());
			if (response.getCode() == 1) {
				basicBottomTicketState.setText("撤单");
				cancelled = true;
				layout.rightButton.setEnabled(false);
				layout.rightButton.setAlpha(50);
				if (cancelled) {
					Intent intent = new Intent();
					intent.putExtra("chedanok", true);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
		} else if (id == 1623) {
			AntiAddictionResponse response = (AntiAddictionResponse) msg.obj;
			String b = response.message;
			byte c = response.type;
			if (response.code.equals("1")) {
				new AntiAddictionDialog(context9, b, c).show();
			}
		}
	}

	/**
	 * Any failed request only hides the loading indicator. No message is shown and nothing is
	 * retried here.
	 */
	@Override
	public final void handleFailure(int id, Message msg, boolean isConnectFailed) {
		hideLogoWait();
	}

	@Override
	protected final void onIdentityChecked(int identityCode, Object... objects) {
		super.onIdentityChecked(identityCode, objects);

		if (Integer.parseInt(objects[0].toString()) == 1 && identityCode == 60) {
			// 验证身份成功
			resetIdle();
			showJoinConfirmDialog();
		}
	}

	@Override
	public final void resendRequest(int id, Message msg) {
		BaseResponse response = getCachedRequest(id);
		if (response != null) {
			if (id == 1567) {
				ValueRequest request = (ValueRequest) response;
				requestSender.sendValueRequest(this.getClass().getName(), request);
			} else if (id == 1571) {
				SearchPageRequest request = (SearchPageRequest) response;
				requestSender.sendSearchPageRequest(this.getClass().getName(), request);
			} else if (id == 1534) {
				PingRequest2 request = (PingRequest2) response;
				requestSender.sendPingRequest(this.getClass().getName(), request);
			} else if (id == 1241) {
				SizeRequest request = (SizeRequest) response;
				requestSender.sendSizeRequest(this.getClass().getName(), request);
			} else if (id == 1575) {
				TopicRequest2 request = (TopicRequest2) response;
				requestSender.sendTopicRequest(this.getClass().getName(), request);
			}
		}
	}

	/**
	 * Sends the join request. resendRequest treats id 1241 as this SizeRequest. projectId must
	 * parse as an int, or this throws before anything is sent.
	 */
	public final void showLoginPrompt(String betcode) {
		RequestDispatcher sender = requestSender;
		String name = this.getClass().getName();
		BaseMessageCallback dataCallback = getDataCallback();
		// The name is the lottery id followed by the bet code. For example, "201" and "abc" give
		// "201abc".
		String str2 = betRecord.lotteryId + betcode;
		int i = Integer.valueOf(betRecord.projectId).intValue();
		int i2 = betCount;
		int i3 = betCount;
		ClientConfig config = ClientConfig.getInstance();
		SizeRequest request = new SizeRequest(dataCallback, config);
		request.setName(str2);
		request.setWidth(i);
		// Depth and height both carry the number of shares.
		request.setDepth(i3);
		request.setHeight(i2);
		sender.sendSizeRequest(name, request);
		showProgressDialog(this, "正在参与合买中");
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.equals(confirmButton2)) {
			// The button text holds the on/off state, so both string resources must stay
			// different.
			if (confirmButton2.getText().toString().equals(getString(R.string.startscorelive))) {
				isPaused = true;
				confirmButton2.setText(getString(R.string.closescorelive));
				liveScoreTimer = new PeriodicTimer(0, 60000, new BetRecordDataCallback(this));
				liveScoreTimer.start();
			} else {
				isPaused = false;
				confirmButton2.setText(getString(R.string.startscorelive));
				if (liveScoreTimer != null) {
					liveScoreTimer.stop();
				}
				// Clearing the previous list means that after a restart the first refresh cannot
				// trigger goal or finish highlights.
				if (lastMatchList != null) {
					lastMatchList.clear();
				}
				for (int j = 0; j < betContentListLayout.getChildCount(); j++) {
					View child = betContentListLayout.getChildAt(j);
					String currentMatchId = child.getTag() == null ? "" : (String) child.getTag();
					for (int i = 0; i < betItems2.size(); i++) {
						if (!currentMatchId.equals(betItems2.get(i).matchId)) {
							continue;
						}
						BetItem matchInfo = betItems2.get(i);
						LinearLayout ll_scorecaiguo = (LinearLayout) child.findViewById(R.id.mybetrecordinfo_zucaiitem_ll_scorecaiguo);
						TextView mybetrecordinfo_zucaiitem_tv_score = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_score);
						TextView mybetrecordinfo_zucaiitem_tv_caiguo = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_caiguo);
						TextView mybetrecordinfo_zucaiitem_tv_hostname = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname);
						TextView mybetrecordinfo_zucaiitem_tv_guestname = (TextView) child.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname);

						mybetrecordinfo_zucaiitem_tv_hostname.setTextColor(getResources().getColor(R.color.titletextcolor));
						mybetrecordinfo_zucaiitem_tv_guestname.setTextColor(getResources().getColor(R.color.titletextcolor));
						ll_scorecaiguo.setBackgroundResource(R.color.trans);
						ll_scorecaiguo.setOnClickListener(null);

						mybetrecordinfo_zucaiitem_tv_score.setText(matchInfo.score);
						mybetrecordinfo_zucaiitem_tv_score.setTextColor(getResources().getColor(R.color.titletextcolor));
						mybetrecordinfo_zucaiitem_tv_score.setTextSize(12);
						mybetrecordinfo_zucaiitem_tv_score.setVisibility(View.VISIBLE);

						// An empty result is shown as "-". Each "/" becomes a line break, so "3/1"
						// is shown on two lines.
						if (matchInfo.result == null || matchInfo.result.equals("")) {
							matchInfo.result = "-";
						}
						mybetrecordinfo_zucaiitem_tv_caiguo.setText(matchInfo.result.replaceAll("\\/", "\n"));
						mybetrecordinfo_zucaiitem_tv_caiguo.setTextColor(getResources().getColor(R.color.text_time));
						mybetrecordinfo_zucaiitem_tv_caiguo.setTextSize(9);
						mybetrecordinfo_zucaiitem_tv_caiguo.setVisibility(View.VISIBLE);
						break;
					}
				}
			}
		} else if (arg0.equals(bonusNotWonFaqLayout)) {
			Intent intent = FAQHelpActivity.createIntent(context9, 8);
			startActivity(intent);
		} else if (arg0.equals(sumRowLayout)) {
			String lotteryId = betRecord.lotteryId;
			int index = 0;
			// Picks the tab of the play guide screen for this lottery. Any id not listed falls
			// back to index 0.
			if (lotteryId.equals("107") || betRecord.lotteryId.equals("119") || betRecord.lotteryId.equals("121")) {
				index = 4;
			} else if (lotteryId.equals("201") || lotteryId.equals("202")) {
				index = 0;
			} else if (lotteryId.equals("301") || lotteryId.equals("300")) {
				index = 1;
			} else if (lotteryId.equals("200") || lotteryId.equals("203")) {
				index = 2;
			} else if (lotteryId.equals("400")) {
				index = 3;
			} else if (lotteryId.equals("006") || lotteryId.equals("014")) {
				index = 5;
			} else if (lotteryId.equals("011")) {
				index = 6;
			} else if (lotteryId.equals("001")) {
				index = 7;
			} else if (lotteryId.equals("113")) {
				index = 8;
			} else if (lotteryId.equals("002")) {
				index = 9;
			} else if (lotteryId.equals("108")) {
				index = 10;
			} else if (lotteryId.equals("109")) {
				index = 11;
			} else if (lotteryId.equals("110")) {
				index = 12;
			} else if (lotteryId.equals("003")) {
				index = 13;
			} else if (lotteryId.equals("012") || lotteryId.equals("013") || lotteryId.equals("019")) {
				index = 14;
			} else if (lotteryId.equals("014")) {
				index = 15;
			}
			Intent intent = WanFaJiQiaoNewActivity.createIntent(this, index);
			startActivity(intent);
		} else if (arg0.equals(faqButton)) {
			Intent intent = FAQHelpActivity.createIntent(context9, 9);
			startActivity(intent);
		} else if (arg0.equals(addButton)) {
			String currentcount = betCountText.getText().toString();
			// An empty field counts as 0, so one tap gives 1. The count never goes above
			// currentPage, the number of shares still available.
			if (currentcount.equals("")) {
				betCountText.setText("1");
			} else {
				int count = Integer.valueOf(currentcount);
				count++;
				if (count > currentPage) {
					count--;
					showLongToast("认购份数不能大于可认购份数...");
				}
				betCountText.setText(String.valueOf(count));
			}

		} else if (arg0.equals(cancelButton)) {
			String currentcount = betCountText.getText().toString();
			if (currentcount.equals("")) {
				betCountText.setText("0");
			} else {
				int count = Integer.valueOf(currentcount) - 1;
				// The count never goes below 0.
				if (count < 0) {
					count = 0;
				}
				betCountText.setText(String.valueOf(count));
			}
		} else if (arg0.equals(backButton)) {
			startActivityForResult(HelpActivity.newIntent(this, HelpActivity.buyTogether), -1);
		} else if (arg0.equals(confirmButton)) {
			// While the share panel is open, the confirm button only refreshes and buys nothing.
			if (animatedPanel.getVisibility() == View.VISIBLE) {
				refreshIfPanelIdle();
			} else {
				String currentcount = betCountText.getText().toString();
				if (currentcount.equals("")) {
					showLongToast("请输入认购份数...");
				} else if (currentcount.equals("0")) {
					showLongToast("认购份数必须大于0...");
				} else {
					int count = Integer.valueOf(currentcount);
					// The balance is compared with the share count directly, so one share costs
					// one unit. For example, a balance of 5.0 and 6 shares opens the recharge
					// dialog. This check runs before the limit check.
					if (balance - count < 0) { // 余额不足
						getDataCallback();
						showRechargeDialog();
					} else if (count > currentPage) {
						showLongToast("认购份数不能大于可认购份数...");
					} else {
						betCount = count;
						// After an idle timeout, login type "0" has to pass an identity check
						// first. The answer comes back in onIdentityChecked, which opens the same
						// dialog.
						if (timedOut) {
							String type = SharedPrefsUtil.getString2(this, "logintype");
							if (type.equals("0")) {
								checkIdentity((byte) 60, (byte) 1);
							} else {
								resetIdle();
								showJoinConfirmDialog();
							}
						} else {
							showJoinConfirmDialog();
						}
					}
				}
			}
		} else if (arg0.equals(buyerCountText)) {
			startActivity(GenDanUserListActivity.createIntent(this, followUserId));
		} else if (arg0.equals(basicAboveLayout)) {

		} else if (arg0.equals(detailLayout)) {

		} else if (arg0.equals(hemaiAboveLayout)) {

		} else if (arg0.equals(buyNumLayout)) {
			togglePanel(animatedPanel.getVisibility() == View.VISIBLE ? false : true);
		} else if (arg0.equals(awardDetailButton)) {
			String username = CaiboApp.getInstance().getCurrentAccount().userName;
			RequestDispatcher sender = requestSender;
			String name = this.getClass().getName();
			BaseMessageCallback dataCallback = getDataCallback();
			ClientConfig config = ClientConfig.getInstance();
			String projectNumber = betRecord.longProjectNumber;
			AddressRequest request = new AddressRequest(dataCallback, config);
			request.setProjectNumber(projectNumber);
			request.setRemark("");
			request.setUserName(username);
			sender.sendAddressRequest(name, request);
		} else if (arg0.equals(continueBuyButton)) {
			goToConfirmActivity();
		}
	}

	String copyBuyLabel = "抄单购买";
	String liveScoreLabel = "比分直播";
	String inviteLabel = "邀请他人购买";

	RelativeLayout containerLayout;
	LinearLayout detailLayout;

	TextView basicBottomTicketState;
	RelativeLayout basicAboveLayout;
	RelativeLayout hemaiAboveLayout;
	Button continueBuyButton;

	TextView buyerCountText;

	Button awardDetailButton;
	TextView hemaiRebate;

	PullToRefreshScrollView pullRefreshScrollView;

	LinearLayout betContentListLayout;

	LinearLayout animatedPanel;
	LinearLayout buyNumLayout;
	TextView betCountText;
	Button addButton;
	Button cancelButton;

	Button confirmButton2;

	TextView accountMoney;
	Button confirmButton;

	Context context9;

	boolean fromHemai = false;

	/**
	 * Shared by every instance of this screen.
	 */
	public static byte flag;

	double balance;
	int betCount;
	ArrayList<BetItem> betItems2;
	PeriodicTimer liveScoreTimer;
	Handler liveScoreHandler = new BetRecordColorHandler(this);
	boolean isPaused = false;
	ArrayList<MatchInfo> lastMatchList;

	boolean isGuarantee = false;

	boolean cancelled = false;

	/**
	 * Upper limit for the share count in the add and confirm checks.
	 */
	int currentPage;

	String currentText = "";

	String defaultAmount = "0";

	String followUserId;
	boolean isChanged = false;

	LinearLayout sumRowLayout;

	LinearLayout bonusNotWonFaqLayout;

	ImageButton backButton;

	BetRecordInfo betRecord;

	ImageButton faqButton;

	/**
	 * Reset to -1 whenever the balance answer arrives.
	 */
	short recordKey = -1;
	ArrayList<String> itemNames;

}
