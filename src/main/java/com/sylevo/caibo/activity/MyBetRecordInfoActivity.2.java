package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import com.sylevo.lottery.bet.BetLineParser;
import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.BetTicket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * 投注记录详情
 *
 */
public class MyBetRecordInfoActivity extends NeedIdentityActivity implements View.OnClickListener {


	String copyBuyLabel = "";
	String planSettingLabel = "";
	String createTime = "";
	public static byte mode;



	BetRecordInfo betRecord;
	boolean isExpanded = false;


	/**
	 * 跳转到重新投注界面
	 */
	final void goToConfirmActivity() {
		// play type code handed on to the confirm screen
		int bt = 12;
		if (betRecord.lotteryId.equals("113") && betRecord.betWay
				.equals("")) {
			showLongToast("暂不支持胆拖抄单");
			return;
		}
		else if (betRecord.lotteryId.equals("108")) {
			if (betRecord.playWayId.equals("03")) {
				if (!betRecord.betWay.equals("")) {
					if (betRecord.betWay.equals("")) {
						showLongToast("");
						return;
					}
					bt = 6;
				}
			} else if (betRecord.playWayId.equals("04")) {
				if (betRecord.betWay.equals("")) {
					bt = 13;
				} else {
					if (betRecord.betWay.equals("")) {
						showLongToast("");
						return;
					}
					bt = 9;
				}
			} else if (betRecord.playWayId.equals("01")) {
				if (betRecord.betWay.equals("")) {
					bt = 11;
				} else {
					bt = 1;
				}
			} else if (betRecord.playWayId.equals("02")) {
				bt = 2;
			} else {
				showLongToast("");
				return;
			}
			ArrayList<String> betNumbers = betRecord.betContents;
			String playtype = betRecord.playWayId;
			ArrayList<ScoreLine> scores = new ArrayList<>();
			for (int i = 0; i < betNumbers.size(); i++) {
				ArrayList<String> matchItems = new ArrayList<>();
				ArrayList<String> redTicketsMap = new ArrayList<>();
				ArrayList<String> blueTicketsMap = new ArrayList<>();
				String line = betNumbers.get(i);
				int index = line.indexOf("-");
				int multiple = 0;
				if (index != -1) {
					multiple = Integer.parseInt(line.substring(index + 1));
					line = line.substring(0, index);
				}
				HashMap<Integer, Vector<String>> plainTickets =
						new HashMap<Integer, Vector<String>>();

				if (line.contains("*")) {//多选
					if (playtype.equals("01") || playtype.equals("02")) {
						String[] ticketValues = line.split("\\*");
						for (int m = 0; m < ticketValues.length; m++) {
							String ticketStr = ticketValues[m];
							Vector<String> ticketVector = new Vector<String>();
							BetLineParser.fillTickets(ticketVector, ticketStr, 1);
							plainTickets.put(m, ticketVector);
						}
					} else if (playtype.equals("03") || playtype.equals("04")) {
						String[] ticketValues = line.split("\\*");
						Vector<String> ticketVector = new Vector<String>();
						ticketVector.addAll(Arrays.asList(ticketValues));
						plainTickets.put(0, ticketVector);
					}
					if (plainTickets.size() > 0) {
						line = "";
						if (multiple > 1) {
							line += "";
						}
						scores.add(new
								ScoreLine(plainTickets,
								multiple > 1 ? "02" : "01", line,
								(byte) 9,
								(byte) bt));
					}
				} else {//单选
					Vector<String> ticketVector = new Vector<String>();
					ticketVector.add(line);
					plainTickets.put(0, ticketVector);
					if (plainTickets.size() > 0) {
						line = "";
						if (multiple > 1) {
							line += "";
						}
						scores.add(new ScoreLine(plainTickets,
								multiple > 1 ? "02" : "01", line,
								(byte) 9,
								(byte) bt));
					}
				}
			}
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this,
					scores, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay,
					""));
		} else if (betRecord.lotteryId.equals("003")) {
			ArrayList<ScoreLine> scoreLines = BetLineParser.parseUnderscoreBets(
					betRecord.betContents, betRecord.betWay);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, scoreLines, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("110")) {
			ArrayList<ScoreLine> sclist = BetLineParser.parseDashedBets(betRecord.betContents);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, sclist, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("109")) {
			ArrayList<ScoreLine> sclist = BetLineParser.parseStarBets(betRecord.betContents);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, sclist, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("111")) {
			ArrayList<ScoreLine> scoreLines = BetLineParser
					.parsePlainBets(betRecord.betContents);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this,
					scoreLines, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("113")) {
			ArrayList<ScoreLine> scoreLines = BetLineParser.parseColonBets(betRecord.betContents,
					betRecord.betWay);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, scoreLines, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("001")) {
			if (betRecord.betWay.equals("")) {
				showLongToast("");
				return;
			}
			ArrayList<ScoreLine> scoreLines = BetLineParser.parsePlusBets(betRecord.betContents);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, scoreLines, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("119") || betRecord.lotteryId.equals("121")) {
			if (betRecord.betWay.equals("")) {
				showLongToast("");
				return;
			}
			if (betRecord.lotteryId.equals("119")) {
				if (betRecord.playWayId.equals("02")) {
					bt = 17;
				} else if (betRecord.playWayId.equals("03")) {
					bt = 18;
				} else if (betRecord.playWayId.equals("04")) {
					bt = 19;
				} else if (betRecord.playWayId.equals("05")) {
					bt = 20;
				} else if (betRecord.playWayId.equals("06")) {
					bt = 21;
				} else if (betRecord.playWayId.equals("07")) {
					bt = 22;
				} else if (betRecord.playWayId.equals("08")) {
					bt = 23;
				} else if (betRecord.playWayId.equals("09")) {
					// keeps the default play type
				} else if (betRecord.playWayId.equals("10")) {
					bt = 13;
				} else if (betRecord.playWayId.equals("11")) {
					bt = 15;
				} else if (betRecord.playWayId.equals("12")) {
					bt = 14;
				} else if (betRecord.playWayId.equals("13")) {
					bt = 16;
				} else {
					showLongToast("");
					return;
				}
			} else if (betRecord.lotteryId.equals("121")) {
				if (betRecord.playWayId.equals("02")) {
					bt = 17;
				} else if (betRecord.playWayId.equals("03")) {
					bt = 18;
				} else if (betRecord.playWayId.equals("04")) {
					bt = 19;
				} else if (betRecord.playWayId.equals("05")) {
					bt = 20;
				} else if (betRecord.playWayId.equals("06")) {
					bt = 21;
				} else if (betRecord.playWayId.equals("07")) {
					bt = 22;
				} else if (betRecord.playWayId.equals("08")) {
					bt = 23;
				} else if (betRecord.playWayId.equals("01")) {
					// keeps the default play type
				} else if (betRecord.playWayId.equals("09")) {
					bt = 13;
				} else if (betRecord.playWayId.equals("10")) {
					bt = 15;
				} else if (betRecord.playWayId.equals("11")) {
					bt = 14;
				} else if (betRecord.playWayId.equals("12")) {
					bt = 16;
				} else {
					showLongToast("");
					return;
				}
			}
			ArrayList<ScoreLine> sclist = BetLineParser.parseTypedBets(betRecord.betContents, (byte) bt, "");
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, sclist, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("002")) {
			if (betRecord.playWayId.equals("04")) {
				showLongToast("");
				return;
			}

			ArrayList<ScoreLine> scoreLines = BetLineParser
					.parseOptionBets(betRecord.betContents,
							betRecord.playWayId, betRecord.betWay);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, scoreLines, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("300") || betRecord.lotteryId.equals("301")) {
			MatrixReply mr = new MatrixReply();
			mr.items = BetLineParser.toSpecialTickets(betRecord.betContents);
			int lid = 0;
			if (betRecord.lotteryId.equals("301")) {
				lid = 9;
			} else {
				lid = 14;
			}
			Intent intent = ShiSiChangQRActivity.buildIntent(MyBetRecordInfoActivity.this, mr,
					betRecord
							.issue, lid,
					Integer.parseInt(betRecord.betNumber), true, false);
			startActivity(intent);
		} else if (betRecord.lotteryId.equals("400")) {//北单
			Map<String, String> BDPlayType = new HashMap<String, String>();
			BDPlayType.put("01", "");
			BDPlayType.put("02", "");
			BDPlayType.put("03", "");
			BDPlayType.put("04", "");
			BDPlayType.put("05", "");
			if (BDPlayType.containsKey(betRecord.playWayId)) {
				//////////////////////////抄单////////////////////////
				ArrayList<BetTicket> items = BetLineParser.toSimpleTickets(betRecord.betContents);
				ArrayList<String> playTypes = new ArrayList<String>();
				String mtd = betRecord.creationMethod;
				if (mtd.contains(",")) {
					String[] playTypeTemp = mtd.split(",");
					for (int i = 0; i < playTypeTemp.length; i++) {
						playTypes.add(playTypeTemp[i]);
					}
				} else {
					playTypes.add(mtd);
				}

				if (betRecord.playWayId.equals("01")) {
					startActivity(BeiDanQRActivity.createIntent(MyBetRecordInfoActivity.this, Integer.parseInt(betRecord.betNumber), items,
							playTypes, betRecord.issue, (byte) 5, true, false));
				} else {
					showLongToast("对不起，暂不支持" + BDPlayType.get(betRecord.playWayId)
							+ "");
				}
				/////////////////////////抄单///////////////////////

			} else {
				showLongToast("对不起，暂不支持该玩法抄单");
			}
		} else if (betRecord.lotteryId.equals("201")) {//竞彩足球
			Map<String, String> BDPlayType = new HashMap<String, String>();
			BDPlayType.put("01", "");
			BDPlayType.put("05", "");
			BDPlayType.put("03", "");
			BDPlayType.put("04", "");
			BDPlayType.put("06", "");
			BDPlayType.put("07", "");
			BDPlayType.put("08", "竞彩一场决胜");
			BDPlayType.put("10", "");
			if (BDPlayType.containsKey(betRecord.playWayId)) {
				///////////////////抄单/////////////////////
				ArrayList<BetTicket> items = BetLineParser.toOutcomeTickets(
						betRecord.betContents, betRecord.playWayId);
				String cm = betRecord.creationMethod.replace("", "");
				ArrayList<String> playTypes = new ArrayList<String>();
				if (cm.contains(",")) {
					String[] playTypeTemp = cm.split(",");
					for (int i = 0; i < playTypeTemp.length; i++) {
						playTypes.add(playTypeTemp[i]);
					}
				} else {
					playTypes.add(cm);
				}

				if (betRecord.playWayId.equals("01")
						|| betRecord.playWayId.equals("10")) {
					if (betRecord.creationMethod.equals("")) {
						showLongToast("对不起，暂不支持单关抄单");
					} else {
						startActivity(JingcaiQRActivity.createIntent(
								MyBetRecordInfoActivity.this,
								Integer.parseInt(betRecord.betNumber), items,
								playTypes, createTime,
								betRecord.playWayId.equals("01") ? (byte) 1
										: (byte) 15, true, false));
					}
				} else if (betRecord.playWayId.equals("05")) {
					if (betRecord.creationMethod.equals("")) {
						showLongToast("对不起，暂不支持单关抄单");
					} else {
						startActivity(JingcaiQRActivity.createIntent(
								MyBetRecordInfoActivity.this,
								Integer.parseInt(betRecord.betNumber), items,
								playTypes, createTime,
								(byte) 2, true, false));
					}
				} else {
					showLongToast("对不起，暂不支持" + BDPlayType.get(betRecord.playWayId)
							+ "");
				}
				//////////////抄单//////////////
			} else {
				showLongToast("对不起，暂不支持该玩法抄单");
			}
		} else if (betRecord.lotteryId.equals("200")) {//竞彩篮球

			Map<String, String> BDPlayType = new HashMap<String, String>();
			BDPlayType.put("06", "");
			BDPlayType.put("07", "");
			BDPlayType.put("08", "");
			BDPlayType.put("09", "");
			String cm = betRecord.creationMethod.replace("", "");
			ArrayList<String> playTypes = new ArrayList<String>();
			if (cm.contains(",")) {
				String[] playTypeTemp = cm.split(",");
				for (int i = 0; i < playTypeTemp.length; i++) {
					playTypes.add(playTypeTemp[i]);
				}
			} else {
				playTypes.add(cm);
			}

			if (betRecord.creationMethod.equals("")) {
				playTypes.clear();
			}
			ArrayList<BetTicket> items = BetLineParser.toMatchTickets(
					betRecord.betContents, betRecord.playWayId);
			int spType = 0;
			if (betRecord.playWayId.equals("06")) {
				spType = 11;
			} else if (betRecord.playWayId.equals("07")) {
				spType = 12;
			} else if (betRecord.playWayId.equals("08")) {
				spType = 13;
			} else if (betRecord.playWayId.equals("09")) {
				spType = 14;
			}
			if (spType != 0) {
				startActivity(JingCaiBasketBallQRActivity.createIntent(MyBetRecordInfoActivity.this, Integer.parseInt(betRecord.betNumber), items, playTypes, createTime, (byte) spType, true, false));
			} else {
				showLongToast("对不起，暂不支持该玩法抄单");
			}

		} else {
			showLongToast("对不起，暂不支持该彩种抄单");
		}
	}


	private boolean hasUploadedUrl() {
		return !betRecord.buyDeadline.equals("");
	}

	private boolean isFirstItemNotUrl() {
		if (betRecord.betContents.size() > 0) {
			return !betRecord.betContents.get(0).startsWith("http");// 判断不是url

		}
		return false;
	}


	private static boolean isModeThirtyThree() {
		return mode == 33;
	}

	private static boolean isModeThirtyTwo() {
		return mode == 32;
	}

	public static Intent createIntent(Context context, String prjNumber,
									  double curWinMoney, String usAward,
									  String fanganLabel,
									  String fanganLabelForCopy, String lotteryId) {
		Intent intent = new Intent(context, MyBetRecordInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("projectnumber", prjNumber);
		bundle.putDouble("curwinmoney", curWinMoney);
		bundle.putString("usaward", usAward);
		bundle.putString("", fanganLabel);
		bundle.putString("fanganbelong", fanganLabelForCopy);
		bundle.putInt("isfromsucdess", 0);
		bundle.putString("lotteryid", lotteryId);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent createIntent(Context context, String prjNumber,
									  Boolean isChaodan) {
		Intent intent = new Intent(context, MyBetRecordInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("projectnumber", prjNumber);
		bundle.putBoolean("isChaodan", isChaodan);
		bundle.putInt("isfromsucdess", 1);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent createIntent(Context context, String prjNumber,
									  Boolean isChaodan, String fanganLabel) {
		Intent intent = new Intent(context, MyBetRecordInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("projectnumber", prjNumber);
		bundle.putBoolean("isChaodan", isChaodan);
		bundle.putString("", fanganLabel);
		bundle.putInt("isfromsucdess", 1);
		intent.putExtras(bundle);
		return intent;
	}

	public static Intent createIntent(Context context, String prjNumber,
									  boolean isChaodan, String voiceFileName,
									  int voiceDuration) {
		Intent intent = new Intent(context, MyBetRecordInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("projectnumber", prjNumber);
		bundle.putBoolean("isChaodan", isChaodan);
		bundle.putBoolean("isfromhemai", true);
		bundle.putString("voicefilename", voiceFileName);
		bundle.putInt("voiceduration", voiceDuration);
		bundle.putInt("isfromsucdess", 1);
		intent.putExtras(bundle);
		return intent;
	}
}
