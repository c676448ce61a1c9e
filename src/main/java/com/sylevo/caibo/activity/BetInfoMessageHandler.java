/*
 * Turns the result message of a bet-info request into the dialog's content. handleMessage hides
 * the progress bar, then branches on msg.what. Code 0 carries a map with the lottery id, issue,
 * bet lines and play data; from it the handler adds a header, sets a lottery-specific adapter on
 * the dialog's list and, for some lotteries, builds copy data and wires the dialog's
 * chaodanButton. Code 99856 fills the dialog's own header and message views, and any other code
 * dismisses the dialog with a toast. bindDetailButton and splitOptions serve the 0 case, and all
 * UI goes through fields of the shared ShowBetInfoDialog.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SfcBean;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.BetInfoItem;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

import java.util.ArrayList;
import java.util.Map;

/**
 * Handles message responses for the bet info dialog and populates the UI.
 */
final class BetInfoMessageHandler extends BaseMessageCallback {
	/**
	 * Dialog whose views, inflater, context, codeNames map and state field this handler reads and
	 * writes.
	 */
	final ShowBetInfoDialog dialog;

	BetInfoMessageHandler(final ShowBetInfoDialog dialog) {
		super();
		this.dialog = dialog;
	}

	/**
	 * Shows the bottom bar, and attaches listener to chaodanButton only when an account is logged
	 * in. Otherwise the button is greyed and keeps any listener it already had. A later call
	 * replaces the listener set by an earlier one.
	 */
	private void bindDetailButton(View.OnClickListener listener) {
		dialog.bottomBar.setVisibility(View.VISIBLE);
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			dialog.chaodanButton.setOnClickListener(listener);
		} else {
			dialog.chaodanButton.setBackgroundResource(R.drawable.showbetinfo_chaodanbtn_gray);
		}
	}

	/**
	 * Appends the play options in chuanfa to options after turning each x into 串. For example
	 * "2x1,3x1" adds "2串1" and "3串1", while "2x3" adds the single entry "2串3". Null adds nothing,
	 * so the caller's list stays empty.
	 */
	private static void splitOptions(String chuanfa, ArrayList<String> options) {
		if (chuanfa == null) {
			return;
		}
		// 转换“2x3”成“2串3”
		chuanfa = chuanfa.replace("x", "串");
		if (chuanfa.contains(",")) {
			String[] items = chuanfa.split(",");
			for (int i = 0; i < items.length; i++) {
				options.add(items[i]);
			}
		} else {
			options.add(chuanfa);
		}
	}

	/**
	 * Every branch touches views, so this must run on the UI thread. The casts in the 0 branch
	 * assume the map holds Strings and an ArrayList of BetInfoItem under the keys read below.
	 */
	@Override
	public final void handleMessage(final Message msg) {
		// Hidden first so the progress bar is gone whatever the outcome, including the paths that
		// dismiss the dialog.
		dialog.progressBar.setVisibility(View.GONE);

		if (msg.what == 0) {
			final Map data = (Map) msg.obj;

			// Trimmed because it is compared by exact string below and used as the codeNames key.
			String lotteryId = ((String) data.get("lotteryId")).trim();
			String issue = (String) data.get("issue");
			ArrayList<BetInfoItem> betInfos = (ArrayList<BetInfoItem>) data.get("betInfos");
			String orderId = (String) data.get("orderId");
			String betCount = (String) data.get("betCount");
			String chuanfa = (String) data.get("chuanfa");
			String iscanCaoD = (String) data.get("iscanCaoD");
			// Ids absent from codeNames stop here with a toast and a dismiss, so every later
			// branch can take the lottery name from codeNames.
			if (!dialog.codeNames.containsKey(lotteryId)) {
				Toast.makeText(dialog.getContext(), "暂不能显示该方案", Toast.LENGTH_SHORT).show();

				dialog.dismiss();
				return;
			}

			// A non-empty orderId links the button to the bet record. The copy listeners below are
			// bound only when orderId is null, so an empty string binds neither.
			if (orderId != null && !orderId.equals("")) {
				bindDetailButton(new MyBetRecordClickListener(dialog, issue, lotteryId, orderId));
			}

			/** *************************十四场表格布局******************************* */

			if ("13".equals(lotteryId) || "14".equals(lotteryId)) {
				// Each branch follows one pattern: inflate a header, show the issue with 期
				// appended only when it has non-blank text, set the name from codeNames, then call
				// addHeaderView before setAdapter, as older ListView versions require.
				View header = dialog.inflater.inflate(R.layout.betinfo_zcsfclayout_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_zcsf_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_zcsf_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BetInfoZcSfcAdapter adpter = new BetInfoZcSfcAdapter(dialog, dialog.context, betInfos);
				dialog.betList.setAdapter(adpter);
				// With no orderId, the lines are turned into copy data: one SfcBean per line, in
				// list order.
				if (orderId == null) {
					MatrixReply reply = new MatrixReply();
					for (int i = 0; i < betInfos.size(); i++) {
						BetInfoItem item = betInfos.get(i);
						SfcBean bean = new SfcBean();
						// matchup is split on "VS": the part before it becomes homeTeam and the
						// part after it startTime, so each matchup must contain VS.
						String[] infoItems = item.matchup.split("VS");
						bean.homeTeam = infoItems[0];
						bean.startTime = infoItems[1];
						bean.matchCode = item.matchCode;
						String bet = item.bet;
						// Each of 3, 1 and 0 found in bet sets its own flag; for example bet "31"
						// marks win and draw but not lose.
						if (bet.contains("3")) {
							bean.winSelected = true;
						}
						if (bet.contains("1")) {
							bean.drawSelected = true;
						}
						if (bet.contains("0")) {
							bean.loseSelected = true;
						}
						bean.leagueName = item.leagueName;
						reply.items.add(bean);
					}
					// Without betCount the method returns before dialog.state is set to -1, and no
					// copy listener is bound.
					if (betCount == null) {
						return;
					}
					int betNum = Integer.parseInt(betCount);
					// "14" maps to play type 9 and "13" to 14; the value goes with the parsed bet
					// count to the copy listener.
					int playType = "14".equals(lotteryId) ? 9 : 14;
					if ("14".equals(lotteryId)) {
						FileLogger.logDebug("BetInfoDialog", "shengfucaibetNum:" + betNum);
					}
					bindDetailButton(new ShiSiChangCopyClickListener(dialog, reply, betNum, issue, playType));
				}
				/** *************************6场半全场表格布局******************************* */

			} else if ("15".equals(lotteryId)) {
				View header = dialog.inflater.inflate(R.layout.betinfo_sixhalflayout_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_sixhalf_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_sixhalf_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BetInfoSixHalfAdapter adpter = new BetInfoSixHalfAdapter(dialog, dialog.context, betInfos);
				dialog.betList.setAdapter(adpter);

				/** *************************4场进球表格布局******************************* */
			} else if ("16".equals(lotteryId)) {
				View header = dialog.inflater.inflate(R.layout.betinfo_4clayout_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_4c_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_4c_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BetInfo4cAdapter adpter = new BetInfo4cAdapter(dialog, dialog.context, betInfos);
				dialog.betList.setAdapter(adpter);

				/** *************************篮彩表格布局******************************* */
			} else if ("27".equals(lotteryId)) {// 篮彩让分
				View header = dialog.inflater.inflate(R.layout.betinfo_basketballrangfen_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.betinfo_basketballrangfen_header_issue);
				TextView lotteryNameView = (TextView) header
						.findViewById(R.id.betinfo_basketballrangfen_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BasketballBetAdapter adapter = new BasketballBetAdapter(dialog, lotteryId, betInfos);
				dialog.betList.setAdapter(adapter);
			} else if ("28".equals(lotteryId)) {// 篮彩胜负
				View header = dialog.inflater.inflate(R.layout.betinfo_basketballshengfen_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.betinfo_basketballshengfen_header_issue);
				TextView lotteryNameView = (TextView) header
						.findViewById(R.id.betinfo_basketballshengfen_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BasketballBetAdapter adapter = new BasketballBetAdapter(dialog, lotteryId, betInfos);
				dialog.betList.setAdapter(adapter);
			} else if ("29".equals(lotteryId)) {// 篮彩大小
				View header = dialog.inflater.inflate(R.layout.betinfo_basketballbigandsmall_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.betinfo_basketballbigandsmall_header_issue);
				TextView lotteryNameView = (TextView) header
						.findViewById(R.id.betinfo_basketballbigandsmall_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BasketballBetAdapter adapter = new BasketballBetAdapter(dialog, lotteryId, betInfos);
				dialog.betList.setAdapter(adapter);
			} else if ("200".equals(lotteryId) || "22".equals(lotteryId) || "49".equals(lotteryId)) {
				View header = dialog.inflater.inflate(R.layout.betinfo_footballwithlet_header, null);
				TextView issueView = (TextView) header.findViewById(R.id.beitinfo_footballwithlet_header_issue);
				TextView lotteryNameView = (TextView) header.findViewById(R.id.beitinfo_footballwithlet_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BetInfoFootballWithLetAdapter adpter = new BetInfoFootballWithLetAdapter(dialog, betInfos, dialog.context);
				dialog.betList.setAdapter(adpter);

				// 我是竞彩足球让球复制
				if (orderId == null) {
					// Only 200 reaches this inner branch; 22 and 49 take the else path below.
					if (!"22".equals(lotteryId) && !"49".equals(lotteryId)) {
						// 竞彩足球让球复制
						if ("200".equals(lotteryId)) {
							ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
							for (int i = 0; i < betInfos.size(); i++) {
								BetInfoItem item = betInfos.get(i);
								final BetTicket bt = new BetTicket();
								// dan "1" marks the ticket valid; bets are split on commas and
								// matched exactly against 胜, 平 and 负.
								bt.valid = item.dan.equals("1") ? true : false;
								bt.selection = item.handicap;
								String[] matchups = item.matchup.split("VS");
								bt.label = matchups[0];
								bt.tag = matchups[1];
								bt.extra = item.serialNo;
								String[] bets = item.bet.split(",");
								for (int j = 0; j < bets.length; j++) {
									String bet = bets[j];
									if (bet.equals("胜")) {
										bt.betSingle = true;
									}
									if (bet.equals("平")) {
										bt.betDouble = true;
									}
									if (bet.equals("负")) {
										bt.betTriple = true;
									}

								}
								bt.sequence = item.leagueName;
								tickets.add(bt);
							}
						}
					} else {
						// For 22 and 49, one BetTicket is filled per line in list order; here bets
						// are matched with contains, so "胜,平" sets both betSingle and betDouble.
						ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
						for (int i = 0; i < betInfos.size(); i++) {
							final BetTicket bt = new BetTicket();
							BetInfoItem item = betInfos.get(i);
							bt.league = item.serialNo;
							bt.extra = item.status;
							// An empty handicap is stored as "0".
							bt.selection = (item.handicap.equals("") ? "0" : item.handicap);
							bt.valid = item.dan.equals("1") ? true : false;
							String[] matchups = item.matchup.split("VS");
							bt.label = matchups[0];
							bt.tag = matchups[1];
							String itemBet = item.bet;
							if (itemBet.contains("胜")) {
								bt.betSingle = true;
							}
							if (itemBet.contains("平")) {
								bt.betDouble = true;
							}
							if (itemBet.contains("负")) {
								bt.betTriple = true;
							}
							bt.sequence = item.leagueName;
							tickets.add(bt);
						}
						ArrayList<String> caseList = new ArrayList<String>();
						splitOptions(chuanfa, caseList);
						// Bound only when there is an issue and the play mode is not 单关. The byte
						// is 1 for 22 and 15 for 49, and iscanCaoD counts as true only when it
						// equals "1", with null treated as false.
						if (issue != null && !chuanfa.equals("单关")) {
							bindDetailButton(new JingcaiCopyClickListener(dialog, betCount, tickets, caseList, issue,
									"22".equals(lotteryId) ? (byte) 1 : (byte) 15,
									iscanCaoD == null ? false : (iscanCaoD.equals("1") ? true : false)));
						}
					}
				}
			} else if ("26".equals(lotteryId)) {// 竞彩足球非让球
				View header = dialog.inflater.inflate(R.layout.betinfo_footballwithoutlet_header, null);
				TextView issueView = (TextView) header
						.findViewById(R.id.beitinfo_footballwithoutlet_header_issue);
				TextView lotteryNameView = (TextView) header
						.findViewById(R.id.beitinfo_footballwithoutlet_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BetInfoFootballWithoutLetAdapter adpter = new BetInfoFootballWithoutLetAdapter(
						dialog, betInfos, dialog.context);
				dialog.betList.setAdapter(adpter);
			} else if ("23".equals(lotteryId)) {// 我是竞彩足球复制
				View header = dialog.inflater.inflate(R.layout.betinfo_footballwithoutlet_header, null);
				TextView issueView = (TextView) header
						.findViewById(R.id.beitinfo_footballwithoutlet_header_issue);
				TextView lotteryNameView = (TextView) header
						.findViewById(R.id.beitinfo_footballwithoutlet_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BetInfoFootballWithoutLetAdapter adpter = new BetInfoFootballWithoutLetAdapter(
						dialog, betInfos, dialog.context);
				dialog.betList.setAdapter(adpter);
				// For 23 without an orderId, tickets are built as on the 22 path, but the filtered
				// bet text is stored in issue instead of setting the three bet flags.
				if (orderId == null) {

					ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
					for (int i = 0; i < betInfos.size(); i++) {
						final BetTicket bt = new BetTicket();
						BetInfoItem item = betInfos.get(i);
						bt.league = item.serialNo;
						bt.extra = item.status;
						bt.selection = (item.handicap.equals("") ? "0" : item.handicap);
						bt.valid = item.dan.equals("1") ? true : false;
						String[] matchups = item.matchup.split("VS");
						bt.label = matchups[0];
						bt.tag = matchups[1];
						String itemBet = item.bet;
						StringBuilder sb = new StringBuilder();
						if (itemBet.contains(",")) {
							String[] bs = itemBet.split(",");
							for (int j = 0; j < bs.length; j++) {
								// Entries containing 其他 are dropped and the rest rejoined with
								// commas; for example "A,其他,B" becomes "A,B". A value without
								// commas is kept whole, even if it contains 其他.
								if (!bs[j].contains("其他")) {
									sb.append(bs[j]);
									if (j != bs.length - 1) {
										sb.append(",");
									}
								}
							}
						} else {
							sb.append(itemBet);
						}
						bt.issue = sb.toString();
						bt.sequence = item.leagueName;
						tickets.add(bt);
					}

					// 如果是我是竞彩足球
					if ("23".equals(lotteryId)) {
						ArrayList<String> caseList = new ArrayList<String>();
						splitOptions(chuanfa, caseList);
						// Bound under the same issue and 单关 conditions as the 22 and 49 path, with
						// byte 2.
						if (issue != null && !chuanfa.equals("单关")) {
							bindDetailButton(new JingcaiCopyClickListener(dialog, betCount, tickets, caseList, issue,
									(byte) 2,iscanCaoD==null? false : (iscanCaoD.equals("1") ? true : false)));
						}
					}
				}
			} else {
				// Any other id present in codeNames falls back to the without-let header and
				// adapter, with no copy button.
				View header = dialog.inflater.inflate(R.layout.betinfo_footballwithoutlet_header, null);
				TextView issueView = (TextView) header
						.findViewById(R.id.beitinfo_footballwithoutlet_header_issue);
				TextView lotteryNameView = (TextView) header
						.findViewById(R.id.beitinfo_footballwithoutlet_header_lotteryname);
				if (issue != null && issue.trim().length() > 0) {
					issueView.setText(issue + "期");
				}
				lotteryNameView.setText(dialog.codeNames.get(lotteryId));
				dialog.betList.addHeaderView(header);
				BetInfoFootballWithoutLetAdapter adpter = new BetInfoFootballWithoutLetAdapter(
						dialog, betInfos, dialog.context);
				dialog.betList.setAdapter(adpter);
			}

			// Set only once a 0 message has been fully rendered; the early returns above leave
			// state unchanged.
			dialog.state = -1;
		} else if (msg.what == 99856) {
			//orderId msg issue lotteryId
			final Map data = (Map) msg.obj;
			String orderId = (String) data.get("orderId");
			String message=(String) data.get("msg");
			String issue=(String) data.get("issue");
			String lotteryId=(String) data.get("lotteryId");
			
			// Code 99856 puts the message into the dialog's fixed header views instead of a list;
			// the login rule for the button is the same as in bindDetailButton, written inline.
			dialog.header.setVisibility(View.VISIBLE);
			
			dialog.bottomBar.setVisibility(View.VISIBLE);
			dialog.lotteryNameView.setText(dialog.codeNames.get(lotteryId));
			if (issue != null && issue.trim().length() > 0) {
				dialog.issueView.setText(issue + "期");
			}
			dialog.msgView.setText(message);
			if (CaiboApp.getInstance().getCurrentAccount() != null) {
				dialog.chaodanButton
						.setOnClickListener(new MyBetRecordClickListener(dialog, issue, lotteryId, orderId));
			} else {
				dialog.chaodanButton.setBackgroundResource(R.drawable.showbetinfo_chaodanbtn_gray);
			}
		} else {
			// Every other code closes the dialog before its toast is shown.
			dialog.dismiss();
			// For code 99845, msg.obj holds the error text, which is shown as it is.
			if (msg.what == 99845) {
				String error = (String) msg.obj;
				Toast.makeText(dialog.context, error, Toast.LENGTH_SHORT).show();
			} else {
				// Other codes are mapped to a string resource; a result of 0 means there is no
				// mapping, and then no toast is shown.
				int res = ErrorMessageMapper.getErrorMessageRes(msg.what);
				if (res != 0) {
					Toast.makeText(dialog.context, res, Toast.LENGTH_LONG).show();
				}
			}
		}
	}
}
