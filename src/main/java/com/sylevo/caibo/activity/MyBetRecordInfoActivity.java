/*
 * Shows one bet record and lets the user act on it. onCreate binds the views, reads the intent
 * extras and queues the record request. Replies arrive by id in onResult; id 1571 passes the
 * BetRecordInfo to showBetDetail. That method builds the popup menu entries, the prize,
 * joint-purchase and draw sections, then renders the bet content, through showBetDetails and
 * fillBetDisplay for number draws or buildBetItems and the match renderers for matches. Draw
 * numbers parsed by splitBetNumbers into betItems and blueBalls drive all highlighting, so they
 * must be filled before rendering. onDestroy cancels pending tasks and stops the live-score timer.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sylevo.app.account.AccountInfo;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.MatchInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.wxshare.WeixinShareHelper;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.CountDownHelper;
import com.zentarex.widget.PopupListView;
import com.zentarex.widget.VoicePlayDialog;
import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import com.sylevo.lottery.bet.BetLineParser;
import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.app.ticket.BetTicket;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import android.os.Message;
import android.view.Gravity;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.wxshare.WeixinShareHelper;
import com.zentarex.control.MessageContent;
import com.sylevo.strutil.StringUtil;
import com.sylevo.app.ticket.StringListPair;
import android.text.Html;
import com.sylevo.caibo.model.CommonSettings;
import com.sylevo.app.ticket.ProjectSummary;
import com.zentarex.control.AlarmDialog2;
import android.view.animation.TranslateAnimation;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import com.zentarex.widget.BetNumberView;
import com.zentarex.widget.ComboBetWidget;
import com.zentarex.widget.HappyTenItemView;
import com.zentarex.widget.PokerBetView;
import android.widget.Toast;
import com.sylevo.lottery.base.BaseResponse;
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
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.MatchList;
import com.sylevo.app.ticket.ReplyMessage;
import com.sylevo.betting.PeriodicTimer;
import com.sylevo.caibo.match.SimpleResult;
import com.zentarex.control.AntiAddictionDialog;
import android.content.IntentFilter;
import android.view.KeyEvent;
import com.sylevo.app.request.RequestBuilder;
import com.zentarex.logging.FileLogger;

/**
 * 投注记录详情
 *
 */
public class MyBetRecordInfoActivity extends NeedIdentityActivity implements
        View.OnClickListener {
    public static byte flag;
    static int sessionCounter = 1;
    RelativeLayout basicAboveLayout;
    LinearLayout basicBottomLayout;
    TextView titleText;
    TextView statusText;
    Button addButton;
    TextView basicPlayWay;
    TextView basicAboveBetWay;
    TextView basicBetCount;
    TextView basicAboveMultiple;
    TextView basicBottomTicketState;
    TextView basicBottomWinState;
    TextView basicMoney;
    TextView basicTime;
    TextView basicShortNo;
    TextView basicLongNo;
    TextView basicLongNoTitle;
    TextView basicShortNoTitle;
    TextView basicChase;
    TextView basicChaseTitle;
    TextView followerText;
    TextView bettorText;
    RelativeLayout basicLayout;
    RelativeLayout hemaiAboveLayout;
    LinearLayout detailsContainer;
    TextView bonusCalcTips;
    RelativeLayout guaranteeLayout;
    RelativeLayout bottomRelativeLayout;
    LinearLayout betListContainer;
    LinearLayout bottomBarLayout;
    TextView dateText;
    TextView buyerCountText;
    TextView channelText;
    TextView hemaiRebate;
    TextView hemaiRebateTitle;
    TextView hemaiInitiatorTitle;
    TextView balanceText;
    TextView commissionText;
    TextView availableBuyNum;
    TextView betCountText;
    TextView accountMoney;
    ImageButton faqButton;
    Button addMoneyButton;
    Button copyButton;
    Button getHiddenButton;
    LinearLayout progressBox;
    LinearLayout followPanel;
    LinearLayout betPanel;
    RelativeLayout deadlineLayout;
    LinearLayout buyNumLayout;
    LinearLayout digitLotteryResultLayout;
    Button cpDetailButton;
    /**
     * Upper limit for the share count in the buy panel, taken from availableBetMoney in
     * showBetDetail. Both the add button and the confirm check refuse counts above it. It stays 0
     * unless a joint purchase is still open, so tapping add before then only shows the limit
     * toast.
     */
    int currentPage;
    /**
     * Account balance filled from the AccountSkimInfo reply in onResult. It stays 0.0 until that
     * reply arrives, and also when the reply's text is not a number. In that state the confirm
     * button treats any count of one or more as exceeding it and opens the recharge dialog.
     */
    double balance;
    /**
     * Set only in showBetDetail. Almost every other method reads it without a null check, so menu,
     * click and render paths depend on a record having arrived first.
     */
    BetRecordInfo betRecord;
    /**
     * Share count accepted by the confirm button after its checks. showLoginPrompt sends it as
     * both the height and the depth of the SizeRequest.
     */
    int betCount;
    ScrollView contentScrollView;
    LinearLayout drawLayout;
    TextView winDetailText;
    TextView noticeText;
    TextView hemaiDeadlineTitle;
    TextView hemaiDeadline;
    TextView progressText;
    ImageView logoImage;
    TextView detailText;
    TextView betCodeText;
    FrameLayout ballSlot0;
    FrameLayout ballSlot1;
    FrameLayout ballSlot2;
    FrameLayout ballSlot3;
    FrameLayout ballSlot4;
    FrameLayout ballSlot5;
    TextView ballText0;
    TextView ballText1;
    TextView ballText2;
    TextView ballText3;
    TextView ballText4;
    TextView ballText5;
    LinearLayout bonusNotWonFaqLayout;
    LinearLayout bonusOptTitleLayout;
    LinearLayout bonusOptListLayout;
    LinearLayout animatedPanel;
    LinearLayout winAwardLayout;
    TextView countdownText;
    LinearLayout followInfoLayout;
    LinearLayout prizeLayout;
    /**
     * Front-area draw numbers from splitBetNumbers, or all draw numbers for lotteries without a
     * back area. It is created in onCreate so that splitBetNumbers can clear it. fillBetDisplay
     * and the predicate methods read it, and its size (3, 5 or 8 entries) picks which highlighting
     * rule applies.
     */
    ArrayList<String> betItems;
    /**
     * Both lists are rebuilt on each plan-setting tap. publicOptions feeds the joint-purchase
     * dialog and gains a fifth entry for privacy kind "4". itemNames feeds the single-buyer dialog
     * and always holds four entries.
     */
    ArrayList<String> publicOptions, itemNames;
    /**
     * Popup menu built in showBetDetail from detailItems. The plan-setting branch of
     * onMenuItemSelected dismisses it without a null check, so that branch relies on the popup
     * having been built.
     */
    PopupListView numberPicker;
    CountDownHelper countDownHelper;
    String copyItem;
    int curAccount;
    int buyNum;
    ArrayList<String> menuItems;
    /**
     * Voice player created in showBetDetail for joint purchases that carry a voice entry. It is
     * handed to the joint-purchase setting dialog and is null for every other record.
     */
    VoicePlayDialog pageHelper;
    private com.tencent.mm.sdk.f.a_2 wxApi;
    ImageButton bonusNotWonFaqButton;
    ImageButton moreButton;
    LinearLayout liveScoreLayout;
    TextView statusLabel;
    /**
     * True while confirmButton2 has live-score refreshing switched on; the button's stop branch
     * sets it back to false.
     */
    boolean isPaused;
    /**
     * Share chooser built on the first share tap and reused afterwards. Its items therefore
     * reflect isMainPackage as it was at that first tap; only the first button's text is updated
     * on later taps.
     */
    MessageBoxDialog dialogHelper;
    WeixinShareHelper shareHelper;
    AccountInfo accountInfo;
    ArrayList<BetItem> betItemList;
    ArrayList<MatchInfo> matchList;
    /**
     * Registered in onCreate for the share broadcast action and unregistered in onDestroy when
     * non-null, so the two calls must stay paired.
     */
    BroadcastReceiver refreshReceiver;
    PullToRefreshScrollView pullRefreshScrollView;
    Button continueBuyButton;
    LinearLayout continueBuyLayout;
    ArrayList<String> codeList;
    ArrayList<String> nameList;
    String number;
    String shortNumber;
    String winCode;
    Context context;
    /**
     * Menu labels. onMenuItemSelected picks its branch by comparing the tapped text against these
     * fields with equals, and isCopyBuy searches detailItems for copyBuyLabel. Changing one of
     * these strings therefore changes the menu entry and the branch it selects together.
     */
    String copyBuyLabel = "\u6284\u5355\u8d2d\u4e70";
    String liveScoreLabel = "\u6bd4\u5206\u76f4\u64ad";
    String inviteLabel = "\u9080\u8bf7\u4ed6\u4eba\u8d2d\u4e70";
    String shareLabel = "\u5206\u4eab";
    String planSettingLabel = "\u65b9\u6848\u8bbe\u7f6e";
    String refreshLabel = "\u5237\u65b0";
    String cancelLabel = "\u64a4\u5355";
    /**
     * Lottery name from LotteryUtil, set in showBetDetail. It becomes the screen title, except for
     * the two names that are shortened there, and is passed to the invite screen.
     */
    String channelCode = "";
    /**
     * Chase text from the "zhuihaoinfo" extra; onCreate turns a missing value into "", so it is
     * never null. It is shown only when the record's own chaseInfo lacks a "|", with each "|"
     * turned into "/".
     */
    String chaseInfo = "";
    /**
     * Holds the "projectnumber" extra. It keys the record request, with "jjyh" appended, and is
     * passed to the follower-list screen when the buyer count is tapped.
     */
    String followUserId = "";
    int retryCount = 0;
    String winState = "0";
    /**
     * Winning amount from the "curwinmoney" extra, 0 when absent. A positive value switches a won
     * joint purchase to the per-order prize text in showBetDetail.
     */
    double amount = 0.0;
    /**
     * Handle of the record request from TaskManager.addTask, with -1 meaning nothing pending.
     * showBetDetail resets it to -1 once the reply arrives. onDestroy cancels the task only while
     * the handle is not -1.
     */
    short resultCode = -1;
    /**
     * Handle of the balance request sent by requestRecordInfo. The 1567 branch of onResult resets
     * it to -1, and onDestroy cancels the request only while it is not -1.
     */
    short recordKey = -1;
    boolean cancelled = false;
    /**
     * When true, the next record reply or live-score reply ends the pull-to-refresh animation and
     * then clears the flag.
     */
    boolean isChanged = false;
    boolean isTimerRunning = false;
    /**
     * Menu entries appended by showBetDetail and cleared by resetContent. showBetDetail only
     * appends, so a reload has to pass through resetContent first or the entries would appear
     * twice.
     */
    ArrayList<CodeItem> detailItems = new ArrayList<>();
    String sessionTag = "@1";
    /**
     * Holds the "usaward" extra, or "" when it is absent. onCreate replaces it with "huntou" for
     * lottery ids 202 and 203. It is sent as one field of the record request.
     */
    String lastSession = "";
    /**
     * From the "zhuihaoid" extra, turned into "" when absent, and sent as the last field of the
     * record request.
     */
    String chaseId = "";
    String issue = "";
    String lastRewardNumber = "";
    boolean freebuy = false;
    boolean isUpdateRule = false;
    boolean isLoaded = false;
    int fromSuccess = 0;
    boolean isDetailShown = false;
    /**
     * Callback handed to both plan-setting dialogs that onMenuItemSelected creates.
     */
    BetCallback menuListener = new BetRecordEventListener(this);
    Handler handler = new BetRecordColorHandler(this);
    int refreshCount = 0;
    boolean isShareShown = false;
    EventCallback eventCallback = new BetRecordRefreshCallback(this);
    String[] lotteryCodes = {"001", "113", "111", "003", "108", "002", "107", "119", "121", "013", "019", "011"};

    /** Returns a new session tag of the form "@n", counting up on each call. */
    static String nextSessionTag() {
        sessionCounter++;
        return "@" + sessionCounter;
    }

    /**
     * Asks the server for the account summary of the login name stored in shared preferences. The
     * reply is read as AccountSkimInfo in onResult, which fills balance and the account-money
     * text. The task handle is kept in recordKey so that onDestroy can cancel a request that is
     * still running. showBetDetail calls this for open joint purchases, and onStart calls it when
     * pendingFlag is set.
     */
    private void requestRecordInfo() {
        String loginUsername = SharedPrefsUtil.getString2(this, "loginUsername");
        recordKey = ((CaiboApp) getApplicationContext()).getRequestManager()
                .send(getClass().getName(),
                        RequestBuilder.createAccountSkimRequest(getDataCallback(), ClientConfig.getInstance(), loginUsername));
    }

    /** Closes the popup panel unless its animation is still running. */
    final void hidePopupPanel() {
        // An animation that has started but not ended means togglePanel's slide is still running.
        // Closing at that moment would start a second slide from the current offset, so the tap is
        // ignored until the first one finishes.
        Animation animation = animatedPanel.getAnimation();
        if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
            togglePanel(false);
        }
    }


	/**
	 * Server time of the loaded record (systemTime), copied in showBetDetail and passed to the
	 * football and basketball confirm screens on copy-buy.
	 */
	String createTime = "";
	/**
	 * Set by showBetDetail to 32 or 33 and read through isModeThirtyTwo and isModeThirtyThree. It
	 * is static, so a record loaded by another instance changes it for this one as well.
	 */
	public static byte mode;
	/**
	 * True when the record's creator nickname differs from the logged-in user's nickname. It hides
	 * the long series number and affects whether the plan-setting entry is offered.
	 */
	boolean isExpanded = false;


	/**
	 * 跳转到重新投注界面
	 */
	final void goToConfirmActivity() {
		// play type code handed on to the confirm screen
		int bt = 12;
		// Lottery 113 with an empty betWay is refused here, before the 113 branch further down is
		// reached.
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
			// Every betContents entry becomes exactly one ScoreLine. The same bt is used for all
			// of them, because bt depends only on the record and not on the entry.
			ArrayList<String> betNumbers = betRecord.betContents;
			String playtype = betRecord.playWayId;
			ArrayList<ScoreLine> scores = new ArrayList<>();
			for (int i = 0; i < betNumbers.size(); i++) {
				ArrayList<String> matchItems = new ArrayList<>();
				ArrayList<String> redTicketsMap = new ArrayList<>();
				ArrayList<String> blueTicketsMap = new ArrayList<>();
				String line = betNumbers.get(i);
				// Text after the first "-" is read as the multiple. For example "1*2*3-5" gives
				// line "1*2*3" and multiple 5. An entry without "-" keeps multiple 0, and a
				// non-numeric suffix makes parseInt throw.
				int index = line.indexOf("-");
				int multiple = 0;
				if (index != -1) {
					multiple = Integer.parseInt(line.substring(index + 1));
					line = line.substring(0, index);
				}
				HashMap<Integer, Vector<String>> plainTickets =
						new HashMap<Integer, Vector<String>>();

				// For play ways 01 and 02, each "*"-separated part is chunked by BetLineParser and
				// stored under its position: "1*2*3" gives keys 0, 1 and 2. For 03 and 04, all
				// parts go into one vector under key 0. The earlier play-way check leaves no other
				// case, so the map is never empty here.
				if (line.contains("*")) {//多选
					if (playtype.equals("01") || playtype.equals("02")) {
						String[] ticketValues = line.split("\\*");
						for (int m = 0; m < ticketValues.length; m++) {
							String ticketStr = ticketValues[m];
							Vector<String> ticketVector = new Vector<String>();
							BetLineParser.splitChunks(ticketVector, ticketStr, 1);
							plainTickets.put(m, ticketVector);
						}
					} else if (playtype.equals("03") || playtype.equals("04")) {
						String[] ticketValues = line.split("\\*");
						Vector<String> ticketVector = new Vector<String>();
						ticketVector.addAll(Arrays.asList(ticketValues));
						plainTickets.put(0, ticketVector);
					}
					// The ScoreLine mode is "02" only when the multiple is above 1. A multiple of
					// 0 (no "-") or 1 gives "01". Both ScoreLine calls pass the cleared line as
					// the text, so that argument is "".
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
					// An entry without "*" is stored whole as the only element under key 0, for
					// example "123-2" becomes ["123"] with mode "02".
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
			// The whole list goes to the shared number-lottery confirm screen together with
			// lottery id, play way and betWay, which that screen uses to rebuild its own
			// selection.
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this,
					scores, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay,
					""));
		} else if (betRecord.lotteryId.equals("003")) {
			// The remaining number lotteries differ only in how their bet text is separated, so
			// each picks a different BetLineParser method and then opens the same confirm screen
			// as lottery 108.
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
			// Lottery 001 with an empty betWay is refused before parsing.
			if (betRecord.betWay.equals("")) {
				showLongToast("");
				return;
			}
			ArrayList<ScoreLine> scoreLines = BetLineParser.parsePlusBets(betRecord.betContents);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, scoreLines, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("119") || betRecord.lotteryId.equals("121")) {
			// Lotteries 119 and 121 share one code table with play ways shifted by one. For 119,
			// 02 to 08 give 17 to 23, 09 keeps 12, and 10, 11, 12, 13 give 13, 15, 14, 16. For
			// 121, 01 keeps 12 and 09 to 12 give the same four codes. So 119 play way "11" and 121
			// play way "10" both yield 15.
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
			// parseTypedBets receives bt because the bet text layout of these lotteries depends on
			// the play type, unlike the other number lotteries.
			ArrayList<ScoreLine> sclist = BetLineParser.parseTypedBets(betRecord.betContents, (byte) bt, "");
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, sclist, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("002")) {
			// Lottery 002 play way 04 is refused; all other play ways are parsed with both play
			// way and betWay.
			if (betRecord.playWayId.equals("04")) {
				showLongToast("");
				return;
			}

			ArrayList<ScoreLine> scoreLines = BetLineParser
					.parseOptionBets(betRecord.betContents,
							betRecord.playWayId, betRecord.betWay);
			startActivity(ShuzicaiConfirmActivity.createIntent(MyBetRecordInfoActivity.this, scoreLines, betRecord.lotteryId, betRecord.playWayId, betRecord.betWay, ""));
		} else if (betRecord.lotteryId.equals("300") || betRecord.lotteryId.equals("301")) {
			// Lottery 301 opens the shared screen with type 9 and 300 with type 14.
			// betRecord.betNumber must be a decimal integer, or parseInt throws before the screen
			// starts.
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
			// Only the keys of this map count as known play ways. Of them, only 01 is copied. The
			// others get a "not supported" toast built from the map value, and unknown play ways
			// get the generic toast.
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
				// creationMethod holds the pass types separated by commas: "2x1,3x1" becomes
				// ["2x1","3x1"], and a value without a comma becomes a single entry.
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
			// For lottery 201, play ways 01 and 10 open the football confirm screen with type 1
			// and 15, and 05 with type 2. Each of them needs a non-empty creationMethod. The other
			// listed play ways get a toast built from the map value.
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
			// Unlike 400 and 201, basketball parses the pass types before checking the play way,
			// and the list is cleared when creationMethod is empty.
			ArrayList<String> playTypes = new ArrayList<String>();
			if (cm.contains(",")) {
				String[] playTypeTemp = cm.split(",");
				for (int i = 0; i < playTypeTemp.length; i++) {
					playTypes.add(playTypeTemp[i]);
				}
			} else {
				playTypes.add(cm);
			}

			// Without this clear, an empty creationMethod would leave one "" entry in playTypes,
			// since the split above only runs when a comma is present.
			if (betRecord.creationMethod.equals("")) {
				playTypes.clear();
			}
			ArrayList<BetTicket> items = BetLineParser.toMatchTickets(
					betRecord.betContents, betRecord.playWayId);
			// Play ways 06 to 09 map to screen types 11 to 14. Any other play way leaves spType at
			// 0 and ends with the toast below.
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


	/**
	 * True when buyDeadline is non-empty. showBetDetail uses it to blank the issue label. A null
	 * buyDeadline makes equals throw here.
	 */
	private boolean hasUploadedUrl() {
		return !betRecord.buyDeadline.equals("");
	}

	/**
	 * True only when the list has a first entry and that entry does not start with "http"; an
	 * empty list gives false. This gates the copy, live-score, invite, cancel and joint-purchase
	 * panels for records whose content is stored as a link.
	 */
	private boolean isFirstItemNotUrl() {
		if (betRecord.betContents.size() > 0) {
			return !betRecord.betContents.get(0).startsWith("http");// 判断不是url

		}
		return false;
	}


	/**
	 * Both tests read the static mode written by the most recent showBetDetail call, possibly from
	 * another instance.
	 */
	private static boolean isModeThirtyThree() {
		return mode == 33;
	}

	private static boolean isModeThirtyTwo() {
		return mode == 32;
	}

	/**
	 * Entry point from the record list: it carries the winning amount and award flag read in
	 * onCreate, and sets "isfromsucdess" to 0 so the anti-addiction check is skipped.
	 */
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

	/**
	 * Copy-bill entry: "isChaodan" makes onCreate show a home button instead of back, makes
	 * onKeyDown keep the back key from the superclass, and stops showBetDetail from attaching the
	 * menu popup. "isfromsucdess" is 1, so the anti-addiction check may run.
	 */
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

	/**
	 * Joint-purchase entry with a voice clip. onCreate copies the file name and duration into
	 * progressInfo and maxStep. showBetDetail then skips overwriting them from the record because
	 * "isfromhemai" is true.
	 */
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


    /**
     * Shows the award-detail button for records whose usAward is "1"; its click sends an
     * AddressRequest with the long project number and the user name.
     */
    Button awardDetailButton;
    RelativeLayout containerLayout;
    LinearLayout detailLayout;
    /**
     * Match rows built by buildBetItems in showBetDetail. requestItemInfo joins their match ids,
     * and stopping live score restores each row's score and result from them.
     */
    ArrayList<BetItem> betItems2;
    /**
     * Created only in the open joint-purchase branch of showBetDetail. togglePanel(true) calls
     * prepare on it, so opening the buy panel for any other record would fail on a null reference.
     */
    CountDownHelper followProgress;
    TextView guaranteeText;

    Button confirmButton2;
    TextView basicMultipleText;
    LinearLayout betContentListLayout;
    /**
     * maxStep, currentStep and progressInfo describe the voice entry (duration, like count and
     * file reference) passed to VoicePlayDialog and the joint-purchase setting dialog.
     */
    int maxStep;
    int currentStep;
    String progressInfo;

    LinearLayout loadingLayout;

    LinearLayout betContentTitleLayout;
    TextView emptyText;
    LinearLayout bdTipLayout;
    TextView bdRangqiuTipText;
    TextView bdGuoguanTipText;
    TextView bdDianqiuTipText;
    TextView bdCancelTipText;
    BetRecordListener listener;

    /**
     * Set in showBetDetail when a joint purchase is below 100 percent and not cancelled. It then
     * shows the available share count and the draw layout, and the 1571 branch of onResult scrolls
     * to the input area.
     */
    boolean isGuarantee = false;
    String currentText = "";
    /**
     * True only when buildBetItems found a result on every match, or when a number draw has been
     * drawn. It gates the prize-FAQ and play-tips rows shown to the creator.
     */
    boolean allItemsValid = false;
    /**
     * From the "isfromhemai" extra. When set, the voice fields passed in the intent take priority
     * over those of the record.
     */
    boolean fromHemai = false;
    boolean chaodanFlag;

    EventCallback requestListener = new BetRecordRefreshCallback(this);

    // Fills the detail screen from a loaded bet record.
    private void showBetDetail(Message msg) {
        // The request that delivered this record is finished, so clearing the handle keeps
        // onDestroy from cancelling a task that has already run.
        resultCode = -1;
        betRecord = (BetRecordInfo) msg.obj;
        // mode is static, so the value set here is shared by every instance. It is 32 for
        // lotteries in numberLotteries and 33 for all others.
        mode = numberLotteries.contains(betRecord.lotteryId) ? (byte) 32 : (byte) 33;
        channelCode = LotteryUtil.getLotteryName(betRecord.lotteryId);
        // Compared against getUserNickname, while later tests use the current account's nickname
        // through isSameOrderCode. Both describe the viewer, from two sources.
        isExpanded = !betRecord.creatorNickName.equals(getUserNickname());
        if (channelCode.equals("排列三")) {
            setCenterTitle("排列3");
        } else if (channelCode.equals("排列五")) {
            setCenterTitle("排列5");
        } else {
            setCenterTitle(channelCode);
        }
        // Issue text rules: "我的过关" is shown as is. A non-empty buyDeadline, an issue starting with
        // "-", or an empty issue gives an empty label. Anything else gets the suffix, e.g. "123"
        // becomes "123期".
        if (betRecord.issue.equals("我的过关")) {
            layout.issueText.setText(betRecord.issue);
        } else {
            if (hasUploadedUrl() || betRecord.issue.startsWith("-")||betRecord.issue.equals("")){
                layout.issueText.setText("");
            }else{
                layout.issueText.setText(betRecord.issue + "期");
            }

        }
        createTime = betRecord.systemTime;

        String seller = CaiboApp.getInstance().getCurrentAccount().nickName;

        // Copy-buy entry: mode 32, or mode 33 with non-link content; viewer is the creator or a
        // copy entry already exists; not lottery 301 with 胆拖; not a single uploaded link; not a
        // bonus-optimised plan. On a fresh load detailItems is still empty here, so isCopyBuy is
        // false and the creator test decides. The later isCopyBuy calls see the entry added here.
        if ((isModeThirtyTwo() || (isModeThirtyThree() && isFirstItemNotUrl()))
                && (isSameOrderCode(seller) || isCopyBuy())
                && (!betRecord.lotteryId.equals("301") || !betRecord.betWay.equals("胆拖"))
                && !hasSingleUrl()&& !betRecord.awardOptimize.equals("jjyh")) {
            detailItems.add(new CodeItem(R.drawable.icon_chaodan, copyBuyLabel));
        }

        // The live-score entry needs mode 33, non-link content and the viewer being the creator;
        // it is not offered to people who only copy the plan.
        if (isModeThirtyThree() && isSameOrderCode(seller)
                && isFirstItemNotUrl()) {
            detailItems.add(new CodeItem(R.drawable.icon_live, liveScoreLabel));
        }

        // Plan setting is offered to the viewer who created a single purchase, and to the creator
        // of a joint purchase. The first half guards against a null buyWay; the second half and
        // every later buyWay test do not.
        if ((!isExpanded && (betRecord.buyWay != null && !betRecord.buyWay.contains("合买")))
                || (isSameOrderCode(seller) && betRecord.buyWay.contains("合买"))) {
            detailItems.add(new CodeItem(R.drawable.icon_randomset, planSettingLabel));
        }

        if (isModeThirtyThree() && isFirstItemNotUrl()
                && betRecord.buyWay.contains("合买")
                && (isSameOrderCode(seller) || isCopyBuy())) {
            detailItems.add(new CodeItem(R.drawable.icon_invite, inviteLabel));
        }

        // For a creator's joint purchase that is not cancelled, cancel is offered only while the
        // sold share is below 70 percent: "65%" parses to 65.0 and offers it, "70%" does not.
        // rebateSchedule must contain "%", or substring throws. Otherwise showAtButton "2" offers
        // cancel.
        if (betRecord.buyWay.contains("合买") && isFirstItemNotUrl() && isSameOrderCode(seller)
                && !betRecord.ticketState.equals("撤单")) {

            double percent = Double.valueOf(betRecord.rebateSchedule
                    .substring(0, betRecord.rebateSchedule.lastIndexOf("%")));
            if (percent < 70) {
                detailItems.add(new CodeItem(R.drawable.icon_chedan, cancelLabel));
            }
        } else if (betRecord.showAtButton.equals("2")) {
            detailItems.add(new CodeItem(R.drawable.icon_chedan, cancelLabel));
        }
        // Share is always appended last, so the popup list has at least this one entry.
        detailItems.add(new CodeItem(R.drawable.icon_share, shareLabel));


        if (detailItems.size() == 0) {
            layout.menuButton.setAlpha(50);
        } else {
            // Popup width of 150 density-independent pixels converted to pixels, e.g. 300 px at
            // density 2.0.
            int width = (int) (150 * displayMetrics.density);
            numberPicker = new PopupListView(this, detailItems, width, new BetRecordUrlCallback(this));

            // In copy-bill mode the title's right button was set up in onCreate with its own
            // listener, so the popup is built but not attached.
            if (!chaodanFlag) {
                layout.menuButton.setOnClickListener(numberPicker.anchorClickListener);
            }
        }


        String s = "";
        // Won records: a blank winning amount is replaced by a space for the creator, and a blank
        // or "null" after-tax amount by a space. The styled text then still renders, and the space
        // marks the after-tax value as unknown in the comparisons below.
        if (betRecord.winState.equals("中奖")) {

            bettorText.setTextColor(getResources().getColor(R.color.hemai_textleft));

            containerLayout.setVisibility(View.VISIBLE);

            if (isSameOrderCode(getUserNickname())) {
                if (betRecord.winMoney == null || betRecord.winMoney.equals("")) {
                    betRecord.winMoney = " ";
                }
            }
            if ((betRecord.afterTaxMoney == null || betRecord.afterTaxMoney.equals(""))||betRecord.afterTaxMoney.equals("null")) {
                betRecord.afterTaxMoney = " ";
            }

            String s3 = TextFormatter.styled("#454545", scaleSize(16), "中奖 ")
                    + TextFormatter.styled("#ff0000", scaleSize(18), betRecord.winMoney)
                    + TextFormatter.styled("#454545", scaleSize(16), " 元");
            String str = "";
            // The pre-tax tag and the after-tax line appear only when the after-tax amount is
            // known and differs from the winning amount.
            if (!betRecord.winMoney.equals(betRecord.afterTaxMoney)&&!betRecord.afterTaxMoney.equals(" ")) {
                s3 = TextFormatter.styled("#454545", scaleSize(16), "中奖 ")
                        + TextFormatter.styled("#ff0000", scaleSize(18), betRecord.winMoney)
                        + TextFormatter.styled("#454545", scaleSize(16), " 元")
                        + TextFormatter.styled("#b6b6b6", scaleSize(12), "(税前)");
                str = TextFormatter.styled("#b6b6b6", scaleSize(13), "税后奖金为  ")
                        + TextFormatter.styled("#ff0000", scaleSize(14), betRecord.afterTaxMoney)
                        + TextFormatter.styled("#b6b6b6", scaleSize(13), " 元");
            }

            // For a joint purchase opened with a positive amount, the share of this order is shown
            // against the total.
            if (betRecord.buyWay.contains("合买") && amount > 0) {
                if (!betRecord.winMoney.equals(betRecord.afterTaxMoney)&&!betRecord.afterTaxMoney.equals(" ")) {
                    double winMoney = Double.parseDouble(betRecord.winMoney.trim());
                    double afterTaxMoney = Double.parseDouble(betRecord.afterTaxMoney);
                    // The after-tax share scales the order's prize by the plan's tax ratio and
                    // rounds to cents. amount 33.33, after-tax 800 and prize 1000 give 26.664, and
                    // Math.round(2666.4)/100 gives 26.66.
                    double part = amount * afterTaxMoney / winMoney;

                    part = ((double) Math.round(part * 100)) / 100;//本单税后

                    s3 = TextFormatter.styled("#454545", scaleSize(14), "本单中奖 ")
                            + TextFormatter.styled("#ff0000", scaleSize(16), String.valueOf(amount))
                            + TextFormatter.styled("#454545", scaleSize(14), " 元")
                            + TextFormatter.styled("#454545", scaleSize(14), "   总奖金 ")
                            + TextFormatter.styled("#ff0000", scaleSize(16), String.valueOf(betRecord.winMoney))
                            + TextFormatter.styled("#454545", scaleSize(14), " 元");

                    str = TextFormatter.styled("#b6b6b6", scaleSize(13), "税后本单 ")
                            + TextFormatter.styled("#ff0000", scaleSize(14), String.valueOf(part))
                            + TextFormatter.styled("#b6b6b6", scaleSize(13), " 元")
                            + TextFormatter.styled("#b6b6b6", scaleSize(13), "   税后总奖金 ")
                            +TextFormatter.styled("#ff0000", scaleSize(14), String.valueOf(afterTaxMoney))
                            +TextFormatter.styled("#b6b6b6", scaleSize(13), " 元");


                } else {
                    s3 = TextFormatter.styled("#454545", scaleSize(16), "本单中奖 ")
                            + TextFormatter.styled("#ff0000", scaleSize(18), String.valueOf(amount))
                            + TextFormatter.styled("#454545", scaleSize(16), " 元");
                    str = TextFormatter.styled("#b6b6b6", scaleSize(13), "总奖金 ")
                            + TextFormatter.styled("#ff0000", scaleSize(14), String.valueOf(betRecord.winMoney))
                            + TextFormatter.styled("#b6b6b6", scaleSize(13), " 元");
                }
            }
            s = s3;
            titleText.setText(textFormatter.render(s));
            statusText.setText(textFormatter.render(str));
            statusText.setVisibility(View.VISIBLE);

            detailLayout.setOnClickListener(this);

        } else if (betRecord.usAward.equals("1")) {
            containerLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            awardDetailButton.setVisibility(View.VISIBLE);
            awardDetailButton.setOnClickListener(this);

            titleText.setText(getString(R.string.usaward_detail));
        } else if (betRecord.forecastAward != null && !betRecord.forecastAward.equals("")) {
            containerLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
            s = TextFormatter.styled("#454545", scaleSize(16), "预计奖金 ") + TextFormatter
                    .styled("#ff0000", scaleSize(18), betRecord.forecastAward)
                    + TextFormatter.styled("#454545", scaleSize(16), " 元");
            titleText.setText(textFormatter.render(s));
        }

        // The expected payout time is appended to whatever prize line was built above; s stays
        // empty when no prize line was built, so no leading newline is added. If either time fails
        // to parse, its Date stays null and the plain payout-time text is kept.
        if (!StringUtils.isEmpty((Object) betRecord.bonusTime) && betRecord.betContentCount != 0) {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date d1 = null;
            try {
                d1 = fmt.parse(betRecord.bonusTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Date d2 = null;
            try {
                d2 = fmt.parse(betRecord.systemTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String timeText = s + (StringUtils.isEmpty((Object) s) ? "" : "\n")
                    + TextFormatter.styled("#454545", scaleSize(14), "预计派奖时间")
                    + TextFormatter.styled("#ff0000", scaleSize(15), betRecord.bonusTime);

            // The expected payout time is already past the server time
            if (d1 != null && d2 != null && d1.getTime() < d2.getTime()) {
                timeText = s + (StringUtils.isEmpty((Object) s) ? "" : "\n")
                        + TextFormatter.styled("#ff0000", scaleSize(14), "等待官方派奖");
            }
            titleText.setText(textFormatter.render(timeText));
            containerLayout.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.GONE);
        }

        if (betRecord.buyWay.contains("合买")) {
            // A joint purchase counts as still open when its content is not a link, the sold
            // percentage is below 100 and it is not cancelled. Lottery 113 with play way other
            // than 00 or 01 hides the buy panels.
            if (isFirstItemNotUrl()
                    && Double.valueOf(betRecord.rebateSchedule
                    .substring(0, betRecord.rebateSchedule.lastIndexOf("%"))) < 100
                    && !betRecord.ticketState.equals("撤单")) {
                isGuarantee = true;
                if (betRecord.lotteryId.equals("113")
                        && !betRecord.playWayId.equals("00")
                        && !betRecord.playWayId.equals("01")) {
                    betPanel.setVisibility(View.GONE);
                    followPanel.setVisibility(View.GONE);
                } else {
                    // availableBetMoney must be a decimal integer. It becomes the share limit that
                    // the add and confirm buttons check, and followProgress is bound to the same
                    // limit.
                    currentPage = Integer.valueOf(betRecord.availableBetMoney);

                    requestRecordInfo();

                    betPanel.setVisibility(View.VISIBLE);
                    followPanel.setVisibility(View.VISIBLE);
                    // Posting runs after the current layout pass, so the panel is measured before
                    // HideHeaderRunnable acts on it.
                    animatedPanel.post(new HideHeaderRunnable(this));
                    followProgress = new CountDownHelper(betCountText, animatedPanel, currentPage,
                            new BetRecordReloadCallback(this));
                }
            }
            guaranteeLayout.setVisibility(View.VISIBLE);
            guaranteeText.setText(textFormatter.render(
                    TextFormatter.styled("#505050", scaleSize(12), "保底 ") + TextFormatter
                            .styled("#13a3ff", scaleSize(12), betRecord.guaranteeMoney) + TextFormatter
                            .styled("#505050", scaleSize(12), " 元")));

            // A buyer count of "-" is shown bare; any other value gets the subscriber suffix.
            if (betRecord.buyerCount.equals("-")) {
                buyerCountText.setText(betRecord.buyerCount);
            } else {
                buyerCountText.setText(betRecord.buyerCount + " 人认购");
            }
            // Drops the last character, the percent sign: "65%" is shown as "65".
            dateText.setText(
                    betRecord.rebateSchedule.subSequence(0, betRecord.rebateSchedule.length() - 1));

            // Skips the first character and parses the rest, which also drops leading zeros: "+08"
            // is shown as "8". A non-numeric rest throws NumberFormatException.
            String _s = (Integer.parseInt(betRecord.commissionRatio.substring(1))) + "";
            commissionText.setText(textFormatter.render(
                    TextFormatter.styled("#505050", scaleSize(12), "提成 ") + TextFormatter
                            .styled("#ff0000", scaleSize(12), _s) + TextFormatter
                            .styled("#505050", scaleSize(12), " %")));
            // Whole amounts lose their cents: "100.00" is shown as "100".
            channelText.setText(textFormatter.render(TextFormatter.styled("#505050", scaleSize(12),
                    "自购    ") + TextFormatter
                    .styled("#13a3ff", scaleSize(12), "" + betRecord.creatorBetMoney.replace(".00", "")) + TextFormatter
                    .styled("#505050", scaleSize(12), " 元")));
            // Voice fields come from the record unless they were passed in through the
            // joint-purchase intent. zanCount must be numeric here.
            if (!fromHemai){
                progressInfo = betRecord.longProjectNumber + betRecord.voidLastEditTime;
                maxStep = betRecord.voiceDuration;
                currentStep = Integer.parseInt(betRecord.zanCount);
            }

            boolean isZan = betRecord.isZan != null && betRecord.isZan.equals("1") ? true : false;
            // A voice clip is shown when the intent brought a positive duration or the record has
            // one. A missing voiceId falls back to the long project number. Otherwise the plan
            // slogan is shown, and is kept in currentText for the setting dialog.
            if ((fromHemai && maxStep > 0)|| betRecord.voiceDuration>0) {
                if (betRecord.voiceId == null || betRecord.voiceId.trim().equals("")){
                    betRecord.voiceId=betRecord.longProjectNumber;
                }
                logoImage.setVisibility(View.VISIBLE);
                pageHelper = new VoicePlayDialog(this, betRecord.longProjectNumber, progressInfo, currentStep, maxStep, isZan,betRecord.voiceId, requestListener);
                betListContainer.addView(pageHelper.getView());

            } else {
                hemaiRebate.setVisibility(View.VISIBLE);
                currentText = betRecord.planSlogan;
                hemaiRebate.setText(betRecord.planSlogan);
            }

            balanceText.setText(betRecord.creatorNickName);
            hemaiDeadline.setText(
                    betRecord.buyDeadline.equals("已截期") ? "截期" : betRecord.buyDeadline);

            detailsContainer.setVisibility(View.VISIBLE);

            hemaiAboveLayout.setOnClickListener(this);

            // creatorRecord holds up to six "#"-separated counts, one per level badge. With fewer
            // than six parts all six badges are hidden first. With two parts or fewer the loop
            // below never runs, so they stay hidden.
            String[] str = betRecord.creatorRecord.split("#");
            if (str.length < 6) {
                ballSlot0.setVisibility(View.GONE);
                ballSlot1.setVisibility(View.GONE);
                ballSlot2.setVisibility(View.GONE);
                ballSlot3.setVisibility(View.GONE);
                ballSlot4.setVisibility(View.GONE);
                ballSlot5.setVisibility(View.GONE);

            }
            // Each positive count shows its badge with the number, and zero or negative hides it.
            // "0#3#0#1#0#2" shows badges 1, 3 and 5 with 3, 1 and 2. Parts after the sixth have no
            // case and are ignored, and a non-numeric part throws.
            for (int a = 0; str.length > 2 && a < str.length; a++) {
                String record = str[a];
                switch (a) {
                    case 0:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot0.setVisibility(View.VISIBLE);
                            ballText0.setText(record);
                            break;
                        } else {
                            ballSlot0.setVisibility(View.GONE);
                            break;
                        }
                    case 1:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot1.setVisibility(View.VISIBLE);
                            ballText1.setText(record);
                            break;
                        } else {
                            ballSlot1.setVisibility(View.GONE);
                            break;
                        }
                    case 2:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot2.setVisibility(View.VISIBLE);
                            ballText2.setText(record);
                            break;
                        } else {
                            ballSlot2.setVisibility(View.GONE);
                            break;
                        }
                    case 3:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot3.setVisibility(View.VISIBLE);
                            ballText3.setText(record);
                            break;
                        } else {
                            ballSlot3.setVisibility(View.GONE);
                            break;
                        }
                    case 4:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot4.setVisibility(View.VISIBLE);
                            ballText4.setText(record);
                            break;
                        } else {
                            ballSlot4.setVisibility(View.GONE);
                            break;
                        }
                    case 5:
                        if (Integer.valueOf(record) > 0) {
                            ballSlot5.setVisibility(View.VISIBLE);
                            ballText5.setText(record);
                            break;
                        } else {
                            ballSlot5.setVisibility(View.GONE);
                            break;
                        }
                }
            }

        }

        if (isGuarantee) {
            availableBuyNum.setText(betRecord.availableBetMoney);
        }

        // Tips for match bets in mode 33. Lotteries 201 and 202 show the tip block without the
        // spot-kick line. 400 shows the handicap and pass tips, and the cancellation tip if any
        // counted entry contains "取消". betContentCount must not exceed the list size.
        if (isModeThirtyThree()) {
            if (betRecord.lotteryId.equals("201") || betRecord.lotteryId.equals("202")) {
                bdTipLayout.setVisibility(View.VISIBLE);
                bdDianqiuTipText.setVisibility(View.GONE);
            } else if (betRecord.lotteryId.equals("400")) {
                bdTipLayout.setVisibility(View.VISIBLE);
                bdRangqiuTipText.setVisibility(View.VISIBLE);
                bdGuoguanTipText.setVisibility(View.VISIBLE);
                for (int i = 0; i < betRecord.betContentCount; i++) {
                    if (betRecord.betContents.get(i).contains("取消")) {
                        bdCancelTipText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        // The single-game bonus note is shown only for won, single-game (单关) match bets that are
        // not basketball (200/203).
        if (!isModeThirtyTwo() && !isSimpleType() && betRecord.creationMethod.equals("单关")) {

            if (betRecord.winState.equals("中奖")) {
                bonusCalcTips.setVisibility(View.VISIBLE);
            } else {
                bonusCalcTips.setVisibility(View.GONE);
            }
        } else {
            bonusCalcTips.setVisibility(View.GONE);
        }

        followerText.setText(betRecord.betMoney);
        basicMultipleText.setText(betRecord.betMultiple);
        basicBetCount.setText(betRecord.betNumber);

        basicAboveBetWay.setText(betRecord.betWay);

        if (betRecord.outOrderId.contains("2x1")){
            basicAboveMultiple.setText("竞彩混投二选一");
        }else{
            basicAboveMultiple.setText(LotteryUtil.getPlayWayName(betRecord.playWayId,betRecord.lotteryId));
        }
        basicBottomTicketState.setText(betRecord.ticketState);
        basicBottomWinState.setText(betRecord.winState);
        basicTime.setText(betRecord.betTime);
        basicShortNo.setText(betRecord.projectNumber);

        // The record's own chase text wins. The intent's chase text is used only when the record
        // has none containing "|", and in both cases "|" is shown as "/".
        if (betRecord.chaseInfo != null && betRecord.chaseInfo.contains("|")) {
            basicChaseTitle.setVisibility(View.VISIBLE);
            basicChase.setText(betRecord.chaseInfo.replace("|", "/"));
        } else {
            if (chaseInfo.contains("|")) {
                basicChaseTitle.setVisibility(View.VISIBLE);
                basicChase.setText(chaseInfo.replace("|", "/"));
            }
        }
        // At most three series numbers are listed, one per line. "a,b,c,d" becomes
        // "a\nb\nc\n......", while "a,b" becomes "a\nb".
        StringBuilder sb = new StringBuilder();
        if (betRecord.seriesNumber != null) {
            String[] split = betRecord.seriesNumber.split(",");
            if (split.length > 3) {
                for (int i = 0; i < 3; i++) {
                    sb.append(split[i]);
                    sb.append("\n");
                }
                sb.append("......");
            } else {
                sb.append(betRecord.seriesNumber.replaceAll(",", "\n"));
            }
        }
        basicLongNo.setText(sb.toString());

        // Normalised so that later equals and trim calls on creationMethod don't fail on null.
        if (betRecord.creationMethod == null) {
            betRecord.creationMethod = "";
        }
        // Pass types are shown in words: "2x1,3x1" becomes "2串1 3串1".
        String s6 = betRecord.creationMethod.replaceAll("x", "串").replaceAll(",", " ");
        if (!betRecord.creationMethod.trim().equals("")) {
            basicMoney.setText(s6);
        } else {
            basicMoney.setVisibility(View.GONE);
        }
        if (isExpanded || (betRecord.seriesNumber == null || betRecord.seriesNumber.equals(""))) {
            basicLongNo.setVisibility(View.GONE);
            basicLongNoTitle.setVisibility(View.GONE);
        }

        basicBottomLayout.setVisibility(View.VISIBLE);

        basicAboveLayout.setOnClickListener(this);

        // The ticket FAQ button appears only to the creator while the ticket is waiting to be
        // issued or being issued.
        if (isSameOrderCode(getUserNickname()) &&
                (betRecord.ticketState.equals("待出票")
                        || betRecord.ticketState.equals("出票中"))) {
            faqButton.setVisibility(View.VISIBLE);
        } else {
            faqButton.setVisibility(View.GONE);
        }

        String lotteryId = betRecord.lotteryId;
        ArrayList<String> contents = betRecord.betContents;
        String seller2 = CaiboApp.getInstance().getCurrentAccount().nickName;
        // Number draws already drawn show the draw balls and, through splitBetNumbers, fill
        // betItems and blueBalls. This has to run before showBetDetails further down, because
        // fillBetDisplay highlights against those lists. Undrawn records show the countdown or a
        // waiting label instead and leave allItemsValid false.
        if (isModeThirtyTwo()) {
            if (betRecord.drawNumber != null && betRecord.isDrawn.equals("1")) {
                drawLayout.setVisibility(View.VISIBLE);
                List<String> balls = LotteryUtil.splitDrawNumber(betRecord.drawNumber);
                View drawResultView = inflater.inflate(R.layout.ll_shuzicai_kaijiangballs, null);
                LinearLayout ball11 = (LinearLayout) drawResultView
                        .findViewById(R.id.shuzicai_ball_left);
                LinearLayout ball22 = (LinearLayout) drawResultView
                        .findViewById(R.id.shuzicai_ball_right);
                if (betRecord.lotteryId.equals("122")) {
                    LinearLayout lin_pocker = (LinearLayout) drawResultView.findViewById(R.id.shuzicaikaijiangball_pocker);
                    lin_pocker.setVisibility(View.VISIBLE);

                    TextView tv_pockerType = (TextView) drawResultView.findViewById(R.id.shuzicaikaijiangball_pocker_tv_type);
                    LotteryUtils.hidePokerResult(betRecord.drawNumber, lin_pocker, tv_pockerType);
                } else if (betRecord.lotteryId.equals("001") || betRecord.lotteryId.equals("113")) {
                    LotteryUtils.fillBallsWithSplit(betRecord.drawNumber, betRecord.lotteryId, ball11, ball22);
                }else{
                    LotteryUtils.fillBallsWithSplit(betRecord.drawNumber, betRecord.lotteryId, ball11, ball22);
                }
                // splitBetNumbers removes the count entry from the end of balls for lotteries with
                // a back area, so balls is changed after this call.
                splitBetNumbers(lotteryId, balls);
                bottomBarLayout.addView(drawResultView);

                allItemsValid = true;

                continueBuyLayout.setVisibility(View.VISIBLE);
                // The creator sees a buy-again button and a viewer with the copy entry sees a copy
                // button. Everyone else gets no button.
                if (isSameOrderCode(getUserNickname())) {
                    continueBuyButton.setText("再次购买");
                } else if (isCopyBuy()) {
                    continueBuyButton.setText("抄单购买");
                } else {
                    continueBuyLayout.setVisibility(View.GONE);
                }
            } else {
                allItemsValid = false;
                bottomBarLayout.setGravity(Gravity.CENTER_HORIZONTAL);

                if (!betRecord.drawTime.trim().equals("")) {
                    drawLayout.setVisibility(View.VISIBLE);
                    bottomBarLayout
                            .addView(createTimeLabel("距离开奖还有：" + betRecord.drawTime));
                } else {
                    if (betRecord.drawNumber.equals("等待开奖")) {
                        drawLayout.setVisibility(View.VISIBLE);
                        bottomBarLayout
                                .addView(createTimeLabel("等待开奖"));
                    }
                }
            }
        }

        // Privacy rules run in order and the first match replaces the content with a label.
        // Unexpired plans ("未截期") are hidden from others; kind "2" stays hidden until the purchase
        // deadline has passed; kind "4" is hidden from all but the creator; kind "1" is secret;
        // kind "3" is hidden from others when no content came back. Only after all five tests fail
        // is the content drawn.
        if (betRecord.creatorNickName != null && !betRecord.creatorNickName.equals(seller2)
                && betRecord.drawNumber != null && betRecord.drawNumber
                .startsWith("未截期")) {
            betContentListLayout.addView(createTimeLabel("未截期，暂不公开！"));
        } else {
            if (betRecord.creatorNickName != null && !betRecord.creatorNickName
                    .equals(seller2) && betRecord.privacyKind.equals("2")
                    && betRecord.buyDeadline != null && !betRecord.buyDeadline
                    .startsWith("已截期")) {
                betContentListLayout.addView(createTimeLabel("截止后公开！"));
            } else {
                if (betRecord.creatorNickName != null && !isSameOrderCode(seller2) && betRecord.privacyKind
                        .equals("4")) {
                    betContentListLayout.addView(createTimeLabel("方案隐身！"));
                } else {
                    if (betRecord.creatorNickName != null && !betRecord.creatorNickName
                            .equals(seller2) && betRecord.privacyKind
                            .equals("1")) {
                        if (isModeThirtyTwo()) {
                            betContentTitleLayout.setVisibility(View.VISIBLE);
                        }
                        betContentListLayout.addView(createTimeLabel("方案保密！"));
                    } else {
                        if (betRecord.creatorNickName != null && !betRecord.creatorNickName
                                .equals(seller2) && betRecord.privacyKind
                                .equals("3") && contents.size() == 0) {
                            if (isModeThirtyTwo()) {
                                betContentTitleLayout.setVisibility(View.VISIBLE);
                            }
                            betContentListLayout.addView(createTimeLabel("方案仅对跟单者公开！"));
                        } else {
                            if (betRecord.awardOptimize.equals("jjyh")){
                                bonusOptTitleLayout.setVisibility(View.VISIBLE);
                                bonusOptListLayout.setVisibility(View.VISIBLE);


                                // This local list shadows the detailItems menu field; the menu
                                // entries are left untouched.
                                ArrayList<BetDetailItem> detailItems = new ArrayList<BetDetailItem>();

                                parseDetailItems(detailItems);

                                showBonusOptions(detailItems);
                            }
                            // A single uploaded link is not rendered; a label stands in for the
                            // content.
                            if (hasSingleUrl()) {
                                if (isModeThirtyTwo()) {
                                    betContentTitleLayout.setVisibility(View.VISIBLE);
                                }
                                betContentListLayout.addView(createTimeLabel("单式上传"));

                            } else {
                                if (isModeThirtyTwo()) {
                                    // Lottery 113 with play way other than 00 or 01 cannot be
                                    // shown. The menu listener is removed and the method returns
                                    // early, which also skips the tips and FAQ logic below.
                                    if (betRecord.lotteryId.equals("113") &&
                                            !betRecord.playWayId.equals("00") &&
                                            !betRecord.playWayId.equals("01")) {
                                        showLongToast("暂不支持此彩种");
                                        layout.menuButton.setOnClickListener(null);
                                        return;
                                    }
                                    betContentTitleLayout.setVisibility(View.VISIBLE);
                                    showBetDetails(betRecord.betContents);
                                    // A list of exactly 50 entries shows the extra-content tip.
                                    if (contents.size() == 50) {
                                        emptyText.setVisibility(View.VISIBLE);
                                    }
                                    if (isGuarantee) {
                                        drawLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Match bets: showAtButton "1" enables the live-score button.
                                    // buildBetItems parses the content. Lottery 303 uses goal
                                    // rows, 302 half/full rows and every other lottery the general
                                    // match rows.
                                    if (betRecord.showAtButton.equals("1")) {
                                        confirmButton2.setVisibility(View.VISIBLE);
                                        confirmButton2.setOnClickListener(this);

                                    } else {
                                        confirmButton2.setVisibility(View.GONE);
                                        confirmButton2.setOnClickListener(null);
                                    }
                                    betItems2 = new ArrayList<BetItem>();
                                    buildBetItems(betItems2, betRecord.betContents,
                                            betRecord.lotteryId);


                                    if (betRecord.lotteryId.equals("303")) {
                                        addGoalItems(betItems2);
                                    } else if (betRecord.lotteryId.equals("302")) {
                                        addHalfFullItems(betItems2);
                                    } else {
                                        showMatchItems(betItems2);
                                    }
                                }
                                // For the creator, once every match result is known, the rows
                                // below depend on the win state. A lost bet shows the play-tips
                                // row, except for lottery 111, and lottery 122 hides it again. A
                                // won bet hides both rows. Any other state shows the prize FAQ,
                                // unless the ticket failed (流标) or was cancelled. Viewers who are
                                // not the creator see neither row.
                                if (isSameOrderCode(getUserNickname())) {
                                    if (allItemsValid) {
                                        if (betRecord.winState.equals("中奖") || betRecord.winState
                                                .equals("未中奖")) {
                                            if (betRecord.winState.equals("未中奖") && !betRecord.lotteryId.equals("111")) {
                                                bonusNotWonFaqLayout.setVisibility(View.GONE);
                                                if (!betRecord.lotteryId.equals("122")) {
                                                    loadingLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    loadingLayout.setVisibility(View.GONE);
                                                }
                                            } else {
                                                bonusNotWonFaqLayout.setVisibility(View.GONE);
                                                loadingLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            bonusNotWonFaqLayout.setVisibility(View.VISIBLE);

                                            if (betRecord.ticketState.equals("流标")
                                                    || betRecord.ticketState.equals("撤单")) {
                                                bonusNotWonFaqLayout.setVisibility(View.GONE);
                                                loadingLayout.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    bonusNotWonFaqLayout.setVisibility(View.GONE);
                                    loadingLayout.setVisibility(View.GONE);
                                }
                                if (!StringUtils.isEmpty((Object) betRecord.tips)){
                                    showLongToast(betRecord.tips);
                                }
                            }
                        }
                    }
                }
            }

        }
    }


	SchemeSetDialog bettingAdapter;
	Context context9;

	/**
	 * Joins the match ids of betItems2 with commas, e.g. ids 11 and 12 give "11,12"; a null list
	 * gives "". It asks for updates on those matches. The reply is read as MatchList in the 790
	 * branch of onResult.
	 */
	static void requestItemInfo(MyBetRecordInfoActivity activity) {
		StringBuilder builder = new StringBuilder();
		if (activity.betItems2 != null) {
			for (int i = 0; i < activity.betItems2.size(); i++) {
				builder.append(activity.betItems2.get(i).matchId);
				if (i != activity.betItems2.size() - 1) {
					builder.append(",");
				}
			}
		}
		String issue = activity.betRecord.issue;
		// lottery "201" sends the part of dateTime before its last space instead of the issue
		String requestIssue = activity.betRecord.lotteryId.equals("201")
				? activity.betRecord.betTime.substring(0, activity.betRecord.betTime.lastIndexOf(" "))
				: issue;
		RequestSender.getInstance().sendUpdate(activity.getDataCallback(), builder.toString(),
				activity.betRecord.lotteryId, requestIssue);
	}

	static void onMenuItemSelected(MyBetRecordInfoActivity activity, String label) {
		// Checked option for the setting dialogs. Privacy kind "1" keeps this default of 1, "0"
		// and unknown kinds give 0, and "2", "3" and "4" give their own number.
		int checkedIndex = 1;
		if (label.equals(activity.copyBuyLabel)) {
			activity.goToConfirmActivity();
		} else if (label.equals(activity.liveScoreLabel)) {
			Intent intent = new Intent(activity.context9, ScoreLiveHallActivity.class);
			if (activity.isSimpleType()) {
				intent.putExtra("jumptolanqiu", true);
			}
			activity.startActivity(intent);
		} else if (label.equals(activity.inviteLabel)) {
			activity.startActivity(SendblogActivity.createInviteIntent(activity, activity.betRecord.longProjectNumber,
					activity.betRecord.lotteryId, LotteryUtil.getLotteryName(activity.betRecord.lotteryId), activity.channelCode));
		} else if (label.equals(activity.planSettingLabel)) {
			activity.publicOptions = new ArrayList<>();
			activity.publicOptions.add("公开");
			activity.publicOptions.add("保密");
			activity.publicOptions.add("截止后公开");
			activity.publicOptions.add("跟单公开");
			activity.itemNames = new ArrayList<>();
			activity.itemNames.add("公开");
			activity.itemNames.add("保密");
			activity.itemNames.add("截止后公开");
			activity.itemNames.add("隐藏");
			if (activity.betRecord.privacyKind != null) {
				String openType = activity.betRecord.privacyKind;
				if (!openType.equals("0")) {
					if (!openType.equals("1")) {
						if (openType.equals("2")) {
							checkedIndex = 2;
						} else if (openType.equals("3")) {
							checkedIndex = 3;
						} else if (openType.equals("4")) {
							activity.publicOptions.add("隐藏");
							checkedIndex = 4;
						} else {
							checkedIndex = 0;
						}
					}
				} else {
					checkedIndex = 0;
				}
				// joint purchases get the extended setting dialog
				if (activity.betRecord.buyWay.contains("合买")) {
					activity.bettingAdapter = new SchemeSetDialog(activity.context9, activity.menuListener,
							activity.publicOptions, "方案设置", checkedIndex, activity.pageHelper,
							activity.progressInfo, activity.maxStep, activity.requestSender, activity.currentText);
					activity.bettingAdapter.setOptionText(activity.progressInfo);
					activity.bettingAdapter.setOptionIndex(activity.maxStep);
					activity.bettingAdapter.setSchemeId(activity.betRecord.longProjectNumber);
					activity.bettingAdapter.setSchemeContent(SharedPrefsUtil.getString2(activity.context9, "loginUsername"));
					activity.bettingAdapter.show();
				} else {
					// The single-buyer list has only four entries, with the hidden option at
					// position 3, so kind "4" is mapped from 4 to 3.
					int singleIndex = checkedIndex == 4 ? 3 : checkedIndex;
					PlanSettingDialog settingDialog = new PlanSettingDialog(activity.context9, activity.menuListener,
							activity.itemNames, "方案设置", singleIndex);
					settingDialog.userName = SharedPrefsUtil.getString2(activity.context9, "loginUsername");
					settingDialog.schemeId = activity.betRecord.longProjectNumber;
					settingDialog.show();
				}
			}
			activity.numberPicker.dismiss();
		} else if (label.equals(activity.shareLabel)) {
			// The chooser is built once. Later taps only refresh the first button's text when
			// WeChat is missing, so installing WeChat after the first tap does not restore the
			// label.
			boolean weixinInstalled = WeixinShareHelper.isWeixinInstalled(activity.context9);
			if (activity.dialogHelper == null) {
				MessageContent shareItems = new MessageContent();
				if (activity.isMainPackage()) {
					shareItems.addTextItem("微信朋友圈");
				}
				shareItems.addTextItem("新浪微博");
				shareItems.addTextItem("腾讯微博");
				shareItems.addTextItem("彩民微博");
				activity.dialogHelper = new MessageBoxDialog(activity.context9, shareItems, new MoreActionListener(activity));
			}
			if (!weixinInstalled) {
				activity.dialogHelper.setFirstButtonText("微信朋友圈(未安装)");
			}
			activity.dialogHelper.show();
		} else if (label.equals(activity.cancelLabel)) {
			// Cancellation goes through a confirmation dialog; OrderSubmitListener handles the
			// confirm.
			AlarmDialog2 confirmDialog = new AlarmDialog2(activity, new OrderSubmitListener(activity));
			confirmDialog.setAlarmTitle("提示");
			confirmDialog.setAlarmMessage("确认撤销订单?");
			confirmDialog.show();
		}
	}


    ArrayList<String> blueBalls;
    /**
     * Reset to defaultPlayCodes on every fillBetDisplay call. Only lotteries in it get draw
     * highlights in the generic and front/back branches, so 010 and 016, which are not listed,
     * show no highlights there.
     */
    ArrayList<String> playCodeList;
    String[] defaultPlayCodes = {"001", "113", "111", "003", "108", "002", "107", "119", "121", "013", "019", "011"};

    // Splits the bet content and fills the display lists, marking the entries that match the draw result.
    private void fillBetDisplay(String playTypeCode, StringListPair betNumberList, String playTypeName) {
        List<String> betNumberArray = null;
        if (playCodeList == null) {
            playCodeList = new ArrayList<String>();
            playCodeList.addAll(Arrays.asList(defaultPlayCodes));
        } else {
            playCodeList.clear();
            playCodeList.addAll(Arrays.asList(defaultPlayCodes));
        }

        // Lotteries 006 and 014 play 23 are parsed with a fixed code in place of betWay.
        if ((betRecord.lotteryId.equals("006") || betRecord.lotteryId.equals("014")) && betRecord.playWayId.equals("23")) {
            betNumberArray = LotteryUtil.parseBetNumbers(playTypeName, betRecord.lotteryId, "大小单双");
        } else {
            if (betRecord.lotteryId.equals("108") && !betRecord.playWayId.equals("01")) {
                playTypeName = playTypeName.replaceAll("\\*", "");
            }
            // Lotteries 012, 013 and 019 drop the "-multiple" suffix and split manually, keeping
            // "|" as its own token. "1,2|3,4-2" becomes ["1","2","|","3","4"]. Only the first two
            // "|" groups are used.
            if (betRecord.lotteryId.equals("012") || betRecord.lotteryId.equals("013") || betRecord.lotteryId.equals("019")) {
                String playWayId = betRecord.playWayId;
                betNumberArray = new ArrayList<String>();
                if (playTypeName.contains("-")) {
                    playTypeName = playTypeName.substring(0, playTypeName.indexOf("-"));
                }
                if (playTypeName.contains("|")) {
                    String[] sTmp = playTypeName.split("\\|");
                    betNumberArray.addAll(Arrays.asList(sTmp[0].split("\\,")));
                    betNumberArray.add("|");
                    betNumberArray.addAll(Arrays.asList(sTmp[1].split("\\,")));
                } else {
                    betNumberArray.addAll(Arrays.asList(playTypeName.split("\\,")));
                }
            } else {
                // Lottery 108 sum bets keep the whole value as one token: "15-3" becomes ["15"].
                if (betRecord.lotteryId.equals("108") && betRecord.betWay.equals("和值")) {
                    betNumberArray = new ArrayList<String>();
                    if (playTypeName.contains("-")) {
                        playTypeName = playTypeName.substring(0, playTypeName.indexOf("-"));
                    }
                    betNumberArray.add(playTypeName);
                } else if (betRecord.lotteryId.equals("011") && (betRecord.playWayId.equals("11") || betRecord.playWayId.equals("12") || betRecord.playWayId.equals("13"))) {
                    betNumberArray = StringUtil.parseLeadingNumber(playTypeName);
                } else {
                    betNumberArray = LotteryUtil.parseBetNumbers(playTypeName, betRecord.lotteryId, playTypeCode);

                }
            }
        }

        // For these lotteries the parser's last element gives the number of front-area tokens.
        // With ["01","05","09","12","3"], the "3" is removed, 01, 05 and 09 are compared with
        // betItems into values, and "12" is compared with blueBalls into labels. labels starts
        // with an empty entry before the back-area tokens.
        if (betRecord.lotteryId.equals("001") || betRecord.lotteryId.equals("010") || betRecord.lotteryId.equals("016") || betRecord.lotteryId.equals("113")) {
            // The last entry holds the index where the blue part of the bet starts
            int betsEndIndex = betNumberArray.size();
            int schoolMessage = Integer.parseInt(betNumberArray.get(betsEndIndex - 1));
            betNumberArray.remove(betsEndIndex - 1);
            for (int i = 0; i < schoolMessage; i++) {
                if (betItems.contains(betNumberArray.get(i)) && playCodeList.contains(betRecord.lotteryId)) {
                    betNumberList.values.add(betNumberArray.get(i) + "red");
                } else {
                    betNumberList.values.add(betNumberArray.get(i));
                }
            }
            betNumberList.labels.add("");
            for (int j = schoolMessage; j < betNumberArray.size(); j++) {
                if (blueBalls.contains(betNumberArray.get(j)) && playCodeList.contains(betRecord.lotteryId)) {

                    betNumberList.labels.add(betNumberArray.get(j) + "blue");
                } else {
                    betNumberList.labels.add(betNumberArray.get(j));
                }
            }
        } else {
            // Lottery 003 checks each token against both lists, and a front match takes priority
            // over a back match.
            if (betRecord.lotteryId.equals("003")) {
                for (int i = 0; i < betNumberArray.size(); i++) {
                    if (betItems.contains(betNumberArray.get(i))) {
                        betNumberList.values.add(betNumberArray.get(i) + "red");
                    } else if (blueBalls.contains(betNumberArray.get(i))) {
                        betNumberList.values.add(betNumberArray.get(i) + "blue");
                    } else {
                        betNumberList.values.add(betNumberArray.get(i));
                    }
                }
            } else if ((betRecord.lotteryId.equals("110") && betItems.size() == 7) || (betRecord.lotteryId.equals("109") && betItems.size() == 5)
                    || (isPlay108Selection()) || (isPlay002Selection() && !isPlay002SumValue()) || isPlay119Group11()) {
                int digit = 0;
                for (int i = 0; i < betNumberArray.size(); i++) {

                    if (betNumberArray.get(i).trim().equals("|")) {
                        digit = digit + 1;
                    } else if (betRecord.lotteryId.equals("002") && !betNumberArray.contains("|")) {
                        digit = i;
                    }
                    if (betItems.size() > digit && betNumberArray.get(i).trim().equals(betItems.get(digit))) {
                        betNumberList.values.add(betNumberArray.get(i) + "red");
                    } else {
                        betNumberList.values.add(betNumberArray.get(i));
                    }
                }
            } else if (isPlay119Group12()) {
                // Play ways 12 and 13 compare with the first two or three draw numbers in any
                // order. betItems has five entries here, so the gets are in range.
                ArrayList betsList = new ArrayList();
                if (betRecord.playWayId.equals("12")) {
                    betsList.add(betItems.get(0));
                    betsList.add(betItems.get(1));
                } else if (betRecord.playWayId.equals("13")) {
                    betsList.add(betItems.get(0));
                    betsList.add(betItems.get(1));
                    betsList.add(betItems.get(2));
                }

                for (String nums : betNumberArray) {
                    if (betsList.contains(nums)) {
                        betNumberList.values.add(nums + "red");
                    } else {
                        betNumberList.values.add(nums);
                    }

                }

            } else if (isPlay002SumValue() || isPlay012To019Selection()) {
                // The sum of the draw numbers is highlighted: draw 3, 5, 7 marks token "15". Every
                // draw number and every token must be numeric, or parseInt throws.
                int allSum = 0;
                for (int i = 0; i < betItems.size(); i++) {
                    allSum = allSum + Integer.parseInt(betItems.get(i));
                }
                for (String str : betNumberArray) {
                    if (Integer.parseInt(str) == allSum) {
                        betNumberList.values.add(str + "red");
                    } else {
                        betNumberList.values.add(str);
                    }
                }
            } else if (isPlay23Selection()) {
                    // Size and parity of the fourth and fifth draw numbers. 7 gives 大 and 单, 4
                    // gives 小 and 双. Tokens before the first "|" are checked against the fourth
                    // number and later tokens against the fifth.
                    int digintNumber = Integer.parseInt(betItems.get(3));
                    int digintNumber2 = Integer.parseInt(betItems.get(4));
                    String str1 = (digintNumber > 4) ? "大" : "小";
                    String str2 = ((digintNumber) % 2 == 0) ? "双" : "单";
                    String str11 = (digintNumber2 > 4) ? "大" : "小";
                    String str22 = ((digintNumber2) % 2 == 0) ? "双" : "单";
                    int mark = 0;
                    for (String nums : betNumberArray) {
                        if (nums.trim().equals("|")) {
                            mark = mark + 1;
                        }
                        if (mark == 0) {
                            if (nums.equals(str1) || nums.equals(str2)) {
                                betNumberList.values.add(nums + "red");
                            } else {
                                betNumberList.values.add(nums);
                            }
                        } else {
                            if (nums.equals(str11) || nums.equals(str22)) {
                                betNumberList.values.add(nums + "red");
                            } else {
                                betNumberList.values.add(nums);
                            }
                        }

                    }
                } else if (isSixMatchSelection() || isSixMatchPlay20To22()) {
                    // Play ways 01 to 04 use the last one to four draw numbers; others use all
                    // five. The position advances at each "|", and only numeric tokens are
                    // compared. For 02 with draw 1,2,3,4,5, the first group is checked against 4
                    // and the second against 5.
                    ArrayList betsList = new ArrayList();
                    if (betRecord.playWayId.equals("01")) {
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("02")) {
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("03")) {
                        betsList.add(betItems.get(2));
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("04")) {
                        betsList.add(betItems.get(1));
                        betsList.add(betItems.get(2));
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else {
                        betsList = betItems;
                    }
                    int isCurrectDigit = 0;
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betNumberArray.get(i).trim().equals("|")) {
                            isCurrectDigit = isCurrectDigit + 1;
                            betNumberList.values.add(betNumberArray.get(i));
                        } else {
                            if (StringUtils.isNumeric(betNumberArray.get(i))) {
                                int betNumer = Integer.parseInt(betNumberArray.get(i));
                                if (betNumer == Integer.parseInt((String) betsList.get(isCurrectDigit))) {
                                    betNumberList.values.add(betNumberArray.get(i) + "red");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            } else {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        }
                    }
                } else if (isFourteenMatchSelection()) {
                    // Same positional rule for lottery 014, whose play ways 01 to 03 use the last
                    // one to three draw numbers.
                    ArrayList betsList = new ArrayList();
                    if (betRecord.playWayId.equals("01")) {
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("02")) {
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else if (betRecord.playWayId.equals("03")) {
                        betsList.add(betItems.get(2));
                        betsList.add(betItems.get(3));
                        betsList.add(betItems.get(4));
                    } else {
                        betsList = betItems;
                    }
                    int isCurrectDigit = 0;
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betNumberArray.get(i).trim().equals("|")) {
                            isCurrectDigit = isCurrectDigit + 1;
                            betNumberList.values.add(betNumberArray.get(i));
                        } else {
                            if (StringUtils.isNumeric(betNumberArray.get(i))) {
                                int betNumer = Integer.parseInt(betNumberArray.get(i));
                                if (betNumer == Integer.parseInt((String) betsList.get(isCurrectDigit))) {
                                    betNumberList.values.add(betNumberArray.get(i) + "red");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            } else {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        }
                    }
                } else if (isSixMatchPlay06()) {
                    // The fourth and fifth draw numbers are parsed and turned back into text,
                    // which drops leading zeros ("07" becomes "7"), then compared by text with
                    // each token in any order.
                    ArrayList betsList = new ArrayList();
                    betsList.add(Integer.parseInt(betItems.get(3)) + "");
                    betsList.add(Integer.parseInt(betItems.get(4)) + "");
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betsList.contains(betNumberArray.get(i))) {
                            betNumberList.values.add(betNumberArray.get(i) + "red");
                        } else {
                            betNumberList.values.add(betNumberArray.get(i));
                        }
                    }
                } else if (isTypeOneTwo()) {
                    for (String nums : betNumberArray) {
                        if (nums.equals(betItems.get(0))) {
                            betNumberList.values.add(nums + "red");
                        } else {
                            betNumberList.values.add(nums);
                        }
                    }
                } else if (isTypeElevenThirteen()) {
                    // The happy-ten rule needs all eight draw numbers; with any other count the
                    // tokens are shown unmarked. Values from LotteryUtil are marked with font
                    // tags, and play way 13 marks all tokens or none.
                    if (betItems.size() != 8) {
                        for (String nums : betNumberArray) {
                            betNumberList.values.add(nums);
                        }
                    } else {
                        String[] strings = betRecord.drawNumber.split(",");
                        String value1 = LotteryUtil.getFirstValue(strings);
                        String value2 = LotteryUtil.getSecondValue(strings);
                        boolean isSpecial = LotteryUtil.isSpecialPattern(strings);
                        if (betRecord.playWayId.equals("11")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                if (value2.equals(betNumberArray.get(i))) {
                                    betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            }
                        }
                        if (betRecord.playWayId.equals("12")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                if (value1.equals(betNumberArray.get(i))) {
                                    betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            }
                        }
                        if (betRecord.playWayId.equals("13")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                if (isSpecial) {
                                    betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                                } else {
                                    betNumberList.values.add(betNumberArray.get(i));
                                }
                            }
                        }

                    }
                } else if (isTypeFiveSix()) {
                    // Play way 05 matches the first three draw numbers in any order; 06 matches
                    // them by position, advancing at each "|".
                    ArrayList betsList = new ArrayList();
                    betsList.add(betItems.get(0));
                    betsList.add(betItems.get(1));
                    betsList.add(betItems.get(2));
                    if (betRecord.playWayId.equals("05")) {
                        for (String nums : betNumberArray) {
                            if (betsList.contains(nums)) {
                                betNumberList.values.add(nums + "red");
                            } else {
                                betNumberList.values.add(nums);
                            }
                        }
                    } else {
                        int isCurrectDigit = 0;
                        for (int i = 0; i < betNumberArray.size(); i++) {
                            if (betNumberArray.get(i).trim().equals("|")) {
                                isCurrectDigit = isCurrectDigit + 1;
                            }
                            if (betItems.size() > isCurrectDigit && betNumberArray.get(i).equals(betItems.get(isCurrectDigit))) {
                                betNumberList.values.add(betNumberArray.get(i) + "red");
                            } else {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        }
                    }
                } else if (betRecord.lotteryId.equals("122") && betItems.size() == 3) {
                    // Each poker draw entry is split at ":". The first part serves as the rank in
                    // the straight, triple, pair and plain cases, and the second part is the value
                    // compared in play ways 01 and 02. Marked tokens get "_red", and a "00" token
                    // is marked whenever the pattern matches. Play way 03 uses the lowest rank
                    // through minOfThree, and 05 uses the rank that repeats.
                    String[] type5betlist = {betItems.get(0), betItems.get(1), betItems.get(2)};
                    String[] tmpItem1 = betItems.get(0).split(":");
                    String[] tmpItem2 = betItems.get(1).split(":");
                    String[] tmpItem3 = betItems.get(2).split(":");
                    if (betRecord.playWayId.equals("01")) {
                        for (String numb : betNumberArray) {
                            if (LotteryUtil.getPatternType(type5betlist).equals("同花") || LotteryUtil.getPatternType(type5betlist).equals("同花顺")) {
                                if (Integer.parseInt(numb.trim()) == Integer.parseInt(tmpItem1[1].trim()) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("02")) {
                        for (String numb : betNumberArray) {
                            if (LotteryUtil.getPatternType(type5betlist).equals("同花顺")) {
                                if (Integer.parseInt(numb.trim()) == (Integer.parseInt(tmpItem1[1].trim())) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("03")) {
                        for (String numb : betNumberArray) {
                            if (LotteryUtil.getPatternType(type5betlist).equals("顺子") || LotteryUtil.getPatternType(type5betlist).equals("同花顺")) {
                                int minNum = minOfThree(tmpItem1[0], tmpItem2[0], tmpItem3[0]);
                                if (Integer.parseInt(numb.trim()) == minNum || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("04")) {
                        for (String numb : betNumberArray) {
                            if (LotteryUtil.getPatternType(type5betlist).equals("豹子")) {
                                if (Integer.parseInt(numb.trim()) == Integer.parseInt(tmpItem1[0].trim()) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else if (betRecord.playWayId.equals("05")) {
                        String betNumstr = "0";
                        if (tmpItem1[0].trim().equals(tmpItem2[0].trim()) || tmpItem1[0].trim().equals(tmpItem3[0].trim())) {
                            betNumstr = tmpItem1[0].trim();
                        } else if (tmpItem2[0].trim().equals(tmpItem3[0].trim())) {
                            betNumstr = tmpItem2[0].trim();
                        }
                        for (String numb : betNumberArray) {
                            if (LotteryUtil.getPatternType(type5betlist).equals("对子")) {

                                if (Integer.parseInt(numb.trim()) == Integer.parseInt(betNumstr) || numb.equals("00")) {
                                    betNumberList.values.add(numb + "_red");
                                } else {
                                    betNumberList.values.add(numb);
                                }
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    } else {
                        for (String numb : betNumberArray) {
                            if (tmpItem1[0].trim().equals(numb.trim()) || tmpItem2[0].trim().equals(numb.trim()) || tmpItem3[0].trim().equals(numb.trim())) {
                                betNumberList.values.add(numb + "_red");
                            } else {
                                betNumberList.values.add(numb);
                            }
                        }
                    }
                } else if (betRecord.lotteryId.equals("012") || betRecord.lotteryId.equals("013") || betRecord.lotteryId.equals("019")) {
                    // With three draw numbers: 05 and 08 match numbers in any order; 02 needs the
                    // concatenated tokens to equal the draw, so draw 1, 2, 3 matches "123"; 04
                    // marks the fixed text when all three are equal; 03 when the sorted draw is
                    // consecutive; 06 and 07 handle paired tokens.
                    if (betItems.size() == 3) {
                        ArrayList betsList = new ArrayList();
                        for (String str : betItems) {
                            betsList.add(Integer.valueOf(Integer.parseInt(str.trim())));
                        }
                        if (betRecord.playWayId.equals("05") || betRecord.playWayId.equals("08")) {
                            for (String nums : betNumberArray) {
                                if (StringUtils.isNumeric(nums)) {
                                    if (betsList.contains(Integer.parseInt(nums))) {
                                        betNumberList.values.add(nums + "red");
                                    } else {
                                        betNumberList.values.add(nums);
                                    }
                                } else {
                                    betNumberList.values.add(nums);
                                }
                            }
                        } else if (betRecord.playWayId.equals("02")) {
                            String betsStr = "";
                            for (String str : betNumberArray) {
                                betsStr = betsStr + str;
                            }
                            String correctStr = "" + betsList.get(0) + betsList.get(1) + betsList.get(2);
                            if (betsStr.trim().equals(correctStr)) {
                                betNumberList.values.add(betsStr.substring(0, 1) + "red");
                                betNumberList.values.add(betsStr.substring(1, 2) + "red");
                                betNumberList.values.add(betsStr.substring(2, 3) + "red");
                            } else {
                                betNumberList.values.add(betsStr.substring(0, 1));
                                betNumberList.values.add(betsStr.substring(1, 2));
                                betNumberList.values.add(betsStr.substring(2, 3));
                            }
                        } else if (betRecord.playWayId.equals("04")) {
                            String betsStr = "" + betsList.get(0) + betsList.get(1) + betsList.get(2);
                            boolean isSanTong111 = "111".equals(betsStr);
                            boolean isSanTong222 = "222".equals(betsStr);
                            boolean isSanTong333 = "333".equals(betsStr);
                            boolean isSanTong444 = "444".equals(betsStr);
                            boolean isSanTong555 = "555".equals(betsStr);
                            boolean isSanTong666 = "666".equals(betsStr);
                            if (isSanTong111 || isSanTong222 || isSanTong333 || isSanTong444 || isSanTong555 || isSanTong666) {
                                betNumberList.values.add("三red");
                                betNumberList.values.add("同red");
                                betNumberList.values.add("号red");
                                betNumberList.values.add("通red");
                                betNumberList.values.add("选red");
                            } else {
                                betNumberList.values.add("三");
                                betNumberList.values.add("同");
                                betNumberList.values.add("号");
                                betNumberList.values.add("通");
                                betNumberList.values.add("选");
                            }
                        } else if (betRecord.playWayId.equals("03")) {
                            Integer[] intstr = new Integer[betsList.size()];
                            for (int i = 0; i < betsList.size(); i++) {
                                intstr[i] = (Integer) betsList.get(i);
                            }
                            Arrays.sort(intstr);
                            String betsStr = "" + intstr[0] + intstr[1] + intstr[2];
                            boolean isSanLian123 = "123".equals(betsStr);
                            boolean isSanLian234 = "234".equals(betsStr);
                            boolean isSanLian345 = "345".equals(betsStr);
                            boolean isSanLian456 = "456".equals(betsStr);
                            if (isSanLian123 || isSanLian234 || isSanLian345 || isSanLian456) {
                                betNumberList.values.add("三red");
                                betNumberList.values.add("连red");
                                betNumberList.values.add("号red");
                                betNumberList.values.add("通red");
                                betNumberList.values.add("选red");
                            } else {
                                betNumberList.values.add("三");
                                betNumberList.values.add("连");
                                betNumberList.values.add("号");
                                betNumberList.values.add("通");
                                betNumberList.values.add("选");
                            }
                        } else if (betRecord.playWayId.equals("06") || betRecord.playWayId.equals("07")) {
                            for (String nums : betNumberArray) {
                                // A two-digit token such as "11" is shown as the digit twice,
                                // marked when the draw holds that digit exactly twice (06) or at
                                // least twice (07). A "" spacer follows unless eight values
                                // already exist. The spacer is removed before a "|" and at the
                                // end.
                                if (nums.length() == 2) {
                                    int number = Integer.parseInt(nums.substring(0, 1));
                                    int isRight = 0;
                                    for (Integer i : (ArrayList<Integer>) betsList) {
                                        if (number == i) {
                                            isRight = isRight + 1;
                                        }
                                    }
                                    boolean tmp1 = betRecord.playWayId.equals("06") && isRight == 2;
                                    boolean tmp2 = betRecord.playWayId.equals("07") && isRight >= 2;
                                    if (tmp1 || tmp2) {
                                        betNumberList.values.add(number + "red");
                                        betNumberList.values.add(number + "red");
                                        if (betNumberList.values.size() != 8) {
                                            betNumberList.values.add("");
                                        }
                                    } else {
                                        betNumberList.values.add("" + number);
                                        betNumberList.values.add("" + number);
                                        if (betNumberList.values.size() != 8) {
                                            betNumberList.values.add("");
                                        }
                                    }
                                } else {
                                    if (nums.equals("|")) {
                                        if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                            betNumberList.values.remove(betNumberList.values.size() - 1);
                                        }
                                        betNumberList.values.add(nums);
                                    } else {
                                        int number = Integer.parseInt(nums);
                                        int isRight = 0;
                                        for (Integer i : (ArrayList<Integer>) betsList) {
                                            if (number == i) {
                                                isRight = isRight + 1;
                                            }
                                        }
                                        if (isRight == 1) {
                                            betNumberList.values.add(nums + "red");
                                        } else {
                                            betNumberList.values.add(nums);
                                        }
                                    }
                                }
                            }

                            if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                betNumberList.values.remove(betNumberList.values.size() - 1);
                            }
                        }
                    } else {
                        if (betRecord.playWayId.equals("05") || betRecord.playWayId.equals("08")) {
                            for (String nums : betNumberArray) {
                                betNumberList.values.add(nums);
                            }
                        } else if (betRecord.playWayId.equals("02") || betRecord.playWayId.equals("01")) {
                            for (int i = 0; i < betNumberArray.size(); i++) {
                                betNumberList.values.add(betNumberArray.get(i));
                            }
                        } else if (betRecord.playWayId.equals("04")) {
                            betNumberList.values.add("三");
                            betNumberList.values.add("同");
                            betNumberList.values.add("号");
                            betNumberList.values.add("通");
                            betNumberList.values.add("选");
                        } else if (betRecord.playWayId.equals("03")) {
                            betNumberList.values.add("三");
                            betNumberList.values.add("连");
                            betNumberList.values.add("号");
                            betNumberList.values.add("通");
                            betNumberList.values.add("选");
                        } else if (betRecord.playWayId.equals("06") || betRecord.playWayId.equals("07")) {
                            for (String nums : betNumberArray) {
                                if (nums.length() == 2) {
                                    int number = Integer.parseInt(nums.substring(0, 1));
                                    betNumberList.values.add(number + "");
                                    betNumberList.values.add(number + "");
                                    if (betNumberList.values.size() != 8) {
                                        betNumberList.values.add("");
                                    }
                                } else {
                                    if ("|".equals(nums)) {
                                        if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                            betNumberList.values.remove(betNumberList.values.size() - 1);
                                        }
                                    }
                                    betNumberList.values.add(nums);
                                }
                            }
                            if ("".equals(betNumberList.values.get(betNumberList.values.size() - 1))) {
                                betNumberList.values.remove(betNumberList.values.size() - 1);
                            }
                        }
                    }
                } else {
                    // The default branch marks tokens found in betItems with a font tag, but only
                    // for lotteries in playCodeList.
                    for (int i = 0; i < betNumberArray.size(); i++) {
                        if (betItems.contains(betNumberArray.get(i)) && playCodeList.contains(betRecord.lotteryId)) {
                            betNumberList.values.add("<font color='red'>" + betNumberArray.get(i) + "</font>");
                        } else {
                            betNumberList.values.add(betNumberArray.get(i));
                        }
                    }
                }
            }
        }



    LinearLayout rowTwoItems;
    String extraText = "";

    /**
     * Lottery ids 200 and 203 get the compact match row and the basketball jump on the live-score
     * menu entry.
     */
    final boolean isSimpleType()
    {
        return betRecord.lotteryId.equals("200")
                || betRecord.lotteryId.equals("203");
    }

    /**
     * Lottery 201 play ways 06 and 07 are rebuilt by buildBetItems from the first content entry
     * and drawn with the single-team row layout.
     */
    private boolean isNumberSplitType()
    {
        return (betRecord.lotteryId.equals("201")
                && (betRecord.playWayId.equals("06") || betRecord.playWayId
                        .equals("07")));
    }

    /**
     * The three lottery 011 predicates need an eight-number draw, except isTypeElevenThirteen,
     * which checks the count itself in fillBetDisplay.
     */
    private boolean isTypeFiveSix()
    {
        return (betRecord.lotteryId.equals("011") && (betRecord.playWayId
                .equals("05") || betRecord.playWayId.equals("06")) && betItems
                .size() == 8);
    }

    private boolean isTypeOneTwo()
    {
        return (betRecord.lotteryId.equals("011") && (betRecord.playWayId
                .equals("01") || betRecord.playWayId.equals("02")) && betItems
                .size() == 8);
    }

    private boolean isTypeElevenThirteen()
    {
        return betRecord.lotteryId.equals("011")
                && (betRecord.playWayId.equals("11")
                        || betRecord.playWayId.equals("12") || betRecord.playWayId
                            .equals("13"));
    }

    // 拆分数据表示号
    private void splitBetNumbers(String lotteryId, List<String> betNumbers)
    {
        betItems.clear();
        blueBalls.clear();
        StringBuilder betNumbersString = new StringBuilder();
        StringBuilder redDanString = new StringBuilder();
        CommonSettings settings = new CommonSettings();
        if (lotteryId.equals("001") || lotteryId.equals("010")
                || lotteryId.equals("016") || lotteryId.equals("001")
                || lotteryId.equals("113") || lotteryId.equals("003"))
        {
            // 最后一项为前区号码个数
            int betRedNumsCount = betNumbers.size();
            int redDanCount = Integer.parseInt(betNumbers
                    .get(betRedNumsCount - 1));

            betNumbers.remove(betRedNumsCount - 1);
            for (int i = 0; i < redDanCount; i++)
            {
                betNumbersString.append(betNumbers.get(i));
                if (i != redDanCount - 1)
                {
                    betNumbersString.append(",");
                }
            }
            for (int j = redDanCount; j < betNumbers.size(); j++)
            {
                redDanString.append(betNumbers.get(j));
                if (j != betNumbers.size() - 1)
                {
                    redDanString.append(",");
                }
            }
            settings.setValue(redDanString.toString());
        }
        else
        {
            for (int i = 0; i < betNumbers.size(); i++)
            {
                betNumbersString.append(betNumbers.get(i));
                if (i != betNumbers.size() - 1)
                {
                    betNumbersString.append(",");
                }
            }
            settings.setValue(null);
        }
        // CommonSettings is used only as a holder here: the front text goes in as the name and is
        // split back into betItems.
        settings.setName(betNumbersString.toString());
        betItems.addAll(Arrays.asList(settings.getName().split(",")));
        if (settings.getValue() != null)
        {
            blueBalls.addAll(Arrays.asList(settings.getValue().split(",")));
        }
    }

    // 奖金优化方案
    private void showBonusOptions(ArrayList<BetDetailItem> bonusOptionsList)
    {
        rowTwoItems.removeAllViews();
        for (int i = 0; i < bonusOptionsList.size(); i++)
        {
            View item = inflater.inflate(
                    R.layout.mybetrecordinfo_bonusopt_optitem_layout, null);
            BetDetailItem betDetailItem = bonusOptionsList.get(i);

            TextView itemIndex = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_no);
            TextView itemCaption = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_betcount);
            TextView itemSubCaption = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_betmoney);
            TextView itemDescription = (TextView) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_tv_wininfo);
            LinearLayout itemTeamInfo = (LinearLayout) item
                    .findViewById(R.id.mybetrecordinfo_bonusopt_optitem_ll_teaminfo);
            itemIndex.setText(betDetailItem.sequence + ".");
            itemCaption.setText(betDetailItem.count + "注");
            itemSubCaption.setText("投注" + betDetailItem.money + "元");
            String[] optCodes;
            if (betDetailItem.codes.contains("x"))
            {
                optCodes = betDetailItem.codes.split("x");
            }
            else
            {
                optCodes = betDetailItem.codes.split("X");
            }

            for (int j = 0; j < optCodes.length; j++)
            {
                View itemtem = inflater
                        .inflate(R.layout.bonusopt_optitem_teaminfo_layout,
                                 null);
                TextView tv = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_no);
                TextView tv1 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_host);
                TextView tv2 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_guest);
                TextView tv3 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_betresult);
                TextView tv4 = (TextView) itemtem
                        .findViewById(R.id.bonusopt_optitem_teaminfo_tv_vs);
                ProjectSummary summary = new ProjectSummary(optCodes[j]);
                tv.setText(summary.title + ".");
                tv1.setText(Html.fromHtml(summary.content));
                tv2.setText(summary.main);
                tv3.setText(summary.extra);

                if (betDetailItem.state.equals("1"))
                {
                    tv.setTextColor(getResources().getColor(R.color.text_time));
                    tv1.setTextColor(getResources().getColor(R.color.text_time));
                    tv2.setTextColor(getResources().getColor(R.color.text_time));
                    tv4.setTextColor(getResources().getColor(R.color.text_time));
                }
                else
                {
                    tv.setTextColor(getResources().getColor(R.color.black));
                    tv1.setTextColor(getResources().getColor(R.color.black));
                    tv2.setTextColor(getResources().getColor(R.color.black));

                }

                itemTeamInfo.addView(itemtem);
            }

            if (betDetailItem.state.equals("0"))
            {
                itemDescription.setText("等待开奖");
            }
            else if (betDetailItem.state.equals("1"))
            {
                itemDescription.setText("未中奖");
                itemDescription.setTextColor(getResources().getColor(
                                                                     R.color.text_time));
                itemIndex
                        .setTextColor(getResources().getColor(R.color.text_time));
                itemCaption
                        .setTextColor(getResources().getColor(R.color.text_time));
                itemSubCaption
                        .setTextColor(getResources().getColor(R.color.text_time));
            }
            else
            {
                String redBonusString = "奖金 "
                        + TextFormatter.colorText("#FF0000",
                                                  scaleSize(14),
                                                  betDetailItem.bonus)
                        + " 元";
                itemDescription.setText(textFormatter
                        .formatHtml(redBonusString));

                itemIndex.setTextColor(getResources()
                        .getColor(R.color.red));
            }

            rowTwoItems.addView(item);
        }

        // 方案过多时提示到网页版查看
        if (bonusOptionsList.size() >= 108)
        {
            rowTwoItems.addView(createTimeLabel("更多方案请到网页版查看"));
        }
    }

    /**
     * Parses each ";"-separated content entry into a BetItem. The field positions differ by
     * lottery id and by the 2x1 marker in outOrderId. A null list is replaced only inside this
     * method, so callers must pass a list to receive the items. The loop at the end recomputes
     * allItemsValid.
     */
    private void buildBetItems(ArrayList<BetItem> availableItems,
            ArrayList<String> resultList, String lotteryId)
    {
        if (null == availableItems)
        {
            availableItems = new ArrayList<BetItem>();
        }

        for (int i = 0; i < resultList.size(); i++)
        {
            BetItem betItem = new BetItem();

            String[] GoQuery = resultList.get(i).split(";");

            if (GoQuery == null)
            {
                continue;
            }

            // Lotteries 300 to 303: [0] match number, [2] play, [3] odds ("-" when empty or
            // "null"), [4] result, [5] start time, [6] banker when "1", [7] league, [8] option,
            // [9] detail, [12] remark. Team names are cleared. Lottery 303 takes its option from
            // [1], and 302 clears the option when [1] contains "全场".
            if (lotteryId.equals("300") || lotteryId.equals("301")
                    || lotteryId.equals("302") || lotteryId.equals("303"))
            {
                if (GoQuery.length > 0)
                {
                    betItem.matchNo = GoQuery[0];
                }
                if (GoQuery.length > 2)
                {
                    betItem.playName = GoQuery[2];
                }
                if (GoQuery.length > 3)
                {
                    if (GoQuery[3] == null || GoQuery[3].equals("")
                            || GoQuery[3].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[3];
                    }
                }
                if (GoQuery.length > 4)
                {
                    betItem.result = GoQuery[4];
                }
                if (GoQuery.length > 5)
                {
                    betItem.startTime = GoQuery[5];
                }
                if (GoQuery.length > 6)
                {
                    betItem.isBanker = (GoQuery[6].equals("1"));
                }
                if (GoQuery.length > 7)
                {
                    betItem.league = GoQuery[7];
                }
                if (GoQuery.length > 8)
                {
                    betItem.betOption = GoQuery[8];
                }
                if (GoQuery.length > 9)
                {
                    betItem.optionDetail = GoQuery[9];

                }
                if (GoQuery.length > 12)
                {
                    betItem.remark = GoQuery[12];
                }

                betItem.hostTeam = "";
                betItem.handicap = "";
                betItem.guestTeam = "";

                if (lotteryId.equals("303") && GoQuery.length > 1)
                {
                    betItem.betOption = GoQuery[1];
                }
                if (lotteryId.equals("302") && GoQuery.length > 1
                        && GoQuery[1].contains("全场"))
                {
                    betItem.betOption = "";
                    betItem.optionDetail = "";
                }
            }
            else if ((lotteryId.equals("201") && !betRecord.playWayId
                    .equals("06")
                    && !betRecord.playWayId.equals("07"))
                    || (lotteryId.equals("202") && betRecord.outOrderId
                            .contains("2x1")))
            {
                if (GoQuery.length > 0)
                {
                    betItem.matchNo = GoQuery[0];
                }

                if (GoQuery.length > 1)
                {
                    betItem.betOption = GoQuery[1];
                }
                if (GoQuery.length > 2)
                {
                    betItem.matchId = GoQuery[2];
                    if (betItem.matchId.equals("0"))
                    {
                        betItem.matchId = "-";
                    }
                }
                if (GoQuery.length > 3)
                {
                    betItem.isBanker = (GoQuery[3].equals("1"));
                }
                if (GoQuery.length > 4)
                {
                    if (null == GoQuery[4] || GoQuery[4].equals("")
                            || GoQuery[4].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[4];
                    }
                }
                if (GoQuery.length > 6)
                {
                    betItem.playType = GoQuery[6];
                }

                if (GoQuery.length > 12)
                {
                    betItem.league = GoQuery[12];
                }
                if (GoQuery.length > 5)
                {
                    betItem.result = GoQuery[5];
                }
                if (GoQuery.length > 7)
                {
                    betItem.halfScore = GoQuery[7];
                }

                if (GoQuery.length > 8)
                {
                    betItem.playName = GoQuery[8];
                    if (betItem.playType != null && !betItem.playType.equals("")
                            && betItem.playName != null && !betItem.playName.equals(""))
                    {
                        betRecord.playWayId.equals("05");
                    }
                }

                if (GoQuery.length > 10)
                {
                    betItem.startTime = GoQuery[10];
                }

                if (betRecord.playWayId.equals("01")
                        || betRecord.playWayId.equals("10"))
                {

                    if (GoQuery.length > 11)
                    {
                        String[] temp = GoQuery[11].split(" ");
                        if (temp.length > 2)
                        {
                            betItem.hostTeam = temp[0];
                            betItem.handicap = temp[1];
                            betItem.guestTeam = temp[2];
                        }
                        // Host names such as "(3)Team" become "Team(3)" through swapBracketParts.
                        betItem.hostTeam = swapBracketParts(betItem.hostTeam);
                    }
                }
                else
                {
                    betItem.hostTeam = "";
                    betItem.handicap = "";
                    betItem.guestTeam = "";
                }
                if (GoQuery.length > 13)
                {
                    betItem.optionDetail = GoQuery[13];
                }

                if (GoQuery.length > 15)
                {
                    betItem.remark = GoQuery[15];
                }
            }
            else if (lotteryId.equals("400"))
            {

                if (GoQuery.length > 1)
                {
                    betItem.matchNo = GoQuery[1];
                }
                if (GoQuery.length > 2)
                {
                    betItem.matchId = GoQuery[2];

                }
                if (GoQuery.length > 3)
                {
                    betItem.isBanker = (GoQuery[3].equals("1"));
                }

                if (GoQuery.length > 4)
                {
                    if (null == GoQuery[4] || GoQuery[4].equals("")
                            || GoQuery[4].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[4];
                    }

                }
                if (GoQuery.length > 5)
                {
                    betItem.result = GoQuery[5];
                }
                if (GoQuery.length > 6)
                {
                    betItem.playWayName = GoQuery[6];
                }

                if (GoQuery.length > 7)
                {
                    betItem.playName = GoQuery[7];
                }

                if (GoQuery.length > 8)
                {
                    betItem.league = GoQuery[8];
                }

                if (GoQuery.length > 9)
                {
                    betItem.betOption = GoQuery[9];
                }

                if (GoQuery.length > 10)
                {
                    betItem.optionDetail = GoQuery[10];
                }
                if (GoQuery.length > 11)
                {
                    betItem.startTime = GoQuery[11];
                }

                if (betRecord.playWayId.equals("01"))
                {
                    if (GoQuery.length > 12)
                    {
                        String[] temp = GoQuery[12].split(" ");
                        if (temp.length > 2)
                        {
                            betItem.hostTeam = temp[0];
                            betItem.hostTeam = swapBracketParts(betItem.hostTeam);
                            betItem.handicap = temp[1];
                            betItem.guestTeam = temp[2];
                        }
                    }
                }
                else
                {
                    betItem.hostTeam = "";
                    betItem.handicap = "";
                    betItem.guestTeam = "";
                }

                if (GoQuery.length > 13)
                {
                    if (GoQuery[13].contains("|"))
                    {
                        betItem.mixedPlay = GoQuery[13].split("\\|")[1];
                    }
                }
                if (GoQuery.length > 14)
                {
                    betItem.remark = GoQuery[14];
                }
            }
            else if (lotteryId.equals("200") || lotteryId.equals("203"))
            {
                if (GoQuery.length > 0)
                {
                    betItem.matchNo = GoQuery[0];
                }

                if (GoQuery.length > 2)
                {
                    if (GoQuery[2] == null || GoQuery[2].equals("")
                            || GoQuery[2].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[2];
                    }
                }
                if (GoQuery.length > 3)
                {
                    betItem.result = GoQuery[3];
                }
                if (GoQuery.length > 4)
                {
                    betItem.playName = GoQuery[4];
                }
                if (GoQuery.length > 5)
                {
                    betItem.isBanker = (GoQuery[5].equals("1"));
                }
                if (GoQuery.length > 6)
                {
                    betItem.playType = GoQuery[6];
                }

                if (GoQuery.length > 7)
                {
                    betItem.halfScore = GoQuery[7];
                }
                if (GoQuery.length > 8)
                {
                    betItem.matchId = GoQuery[8];
                }
                if (GoQuery.length > 9)
                {
                    betItem.league = GoQuery[9];
                }

                if (GoQuery.length > 10)
                {
                    betItem.optionDetail = GoQuery[10];
                }
                if (GoQuery.length > 11)
                {
                    betItem.betOption = GoQuery[11];
                }
                if (GoQuery.length > 12)
                {
                    betItem.startTime = GoQuery[12];
                }

                if (GoQuery.length > 13)
                {
                    String[] temp = GoQuery[13].split(" ");
                    if (temp.length > 2)
                    {
                        betItem.hostTeam = temp[0];
                        betItem.handicap = temp[1];
                        betItem.guestTeam = temp[2];
                    }
                    else if (temp.length == 2)
                    {
                        betItem.hostTeam = temp[0];
                        betItem.guestTeam = temp[1];
                    }
                    else
                    {

                        betItem.hostTeam = "";
                        betItem.handicap = "";
                        betItem.guestTeam = "";
                    }
                }

            }
            else if (lotteryId.equals("202")
                    && !betRecord.outOrderId.contains("2x1"))
            {

                if(GoQuery.length>0){
                    betItem.matchNo=GoQuery[0];
                }
                if(GoQuery.length>1){
                    betItem.issue=GoQuery[1];
                }
                if(GoQuery.length>3){
                    if (GoQuery[3] == null || GoQuery[3].equals("")
                            || GoQuery[3].equals("null"))
                    {
                        betItem.odds = "-";
                    }
                    else
                    {
                        betItem.odds = GoQuery[3];
                    }
                }

                if(GoQuery.length>4){
                    betItem.isBanker=(GoQuery[4].equals("1"));
                }
                if(GoQuery.length>5){
                    betItem.halfScore=GoQuery[5];
                }
                if(GoQuery.length>6){
                    betItem.matchId=GoQuery[6];
                }
                if(GoQuery.length>7){
                    betItem.betOption=GoQuery[7];
                }

                if(GoQuery.length>8){
                    betItem.optionDetail=GoQuery[8];
                }
                if(GoQuery.length>9){
                    betItem.startTime=GoQuery[9];
                }
                if(GoQuery.length>10){
                    // 含"*"时为两行对阵信息
                    if(GoQuery[10].contains("*"))
                    {
                        // Two team lines separated by "*". The part after "*" forms the first line
                        // and the part before it the second: "A -1 B*C +1 D" gives host "C\nA",
                        // handicap "+1\n-1" and guest "D\nB".
                        String[] temp = GoQuery[10].split("\\*");
                        String[] temp2=temp[1].split(" ");
                        String[] temp3=temp[0].split(" ");
                        if(temp2.length>2){
                            betItem.hostTeam=swapBracketParts(temp2[0])+"\n";
                            betItem.handicap=temp2[1]+"\n";
                            betItem.guestTeam=temp2[2]+"\n";
                        }
                        else if(temp2.length==2){
                            betItem.hostTeam=swapBracketParts(temp2[0])+"\n";
                            betItem.handicap="\n";
                            betItem.guestTeam=temp2[1]+"\n";
                        }
                        else{
                            betItem.hostTeam="\n";
                            betItem.handicap="\n";
                            betItem.guestTeam="\n";
                        }

                        if(temp3.length>2){
                            betItem.hostTeam+=temp3[0];
                            betItem.handicap+=temp3[1];
                            betItem.guestTeam+=temp3[2];
                        }
                        else if(temp3.length==2){
                            betItem.hostTeam+=temp3[0];
                            betItem.handicap+="";
                            betItem.guestTeam+=temp3[1];
                        }
                        else{
                            betItem.hostTeam+="";
                            betItem.handicap+="";
                            betItem.guestTeam+="";
                        }
                    }
                    else{
                        String[] temp=GoQuery[10].split(" ");
                        if(temp.length>2){
                            betItem.hostTeam=temp[0];
                            betItem.handicap=temp[1];
                            betItem.guestTeam=temp[2];
                        }
                        else if(temp.length==2){
                            betItem.hostTeam=temp[0];
                            betItem.guestTeam=temp[1];
                        }
                        else{
                            betItem.hostTeam="";
                            betItem.handicap="";
                            betItem.guestTeam="";
                        }
                        betItem.hostTeam=swapBracketParts(betItem.hostTeam);
                    }
                }

                if (GoQuery.length > 11)
                {
                    betItem.remark = GoQuery[11];
                }
                if(GoQuery.length>12){
                    betItem.comment=GoQuery[12];
                }
                if(GoQuery.length>13){
                    betItem.playName=GoQuery[13];
                }
            }
            availableItems.add(betItem);
        }

        // For the single-team play ways the parsed items are replaced. Field [8] of the first
        // entry lists picks such as "3_X W", giving match number 3, option X and play way name W;
        // field [5] becomes every item's result. resultList must not be empty here.
        if (isNumberSplitType())
        {
            availableItems.clear();
            String[] temp = resultList.get(0).split(";");

            String issueNo = "";
            if (temp.length > 5)
            {
                issueNo = temp[5];
            }

            if (temp.length > 8)
            {
                String[] betNumbers = temp[8].split(",");
                for (int i = 0; i < betNumbers.length; i++)
                {
                    BetItem betItem = new BetItem();
                    String[] gener = betNumbers[i].split(" ");

                    String betNumber = betNumbers[i];
                    if (gener.length == 2)
                    {
                        betItem.playWayName = gener[1];
                        betNumber = gener[0];
                    }

                    gener = betNumber.split("_");
                    if (gener.length == 2)
                    {
                        betItem.matchNo = gener[0];
                        betItem.betOption = gener[1];
                    }
                    if (betRecord.playWayId.equals("07"))
                    {
                        betItem.playName = "冠亚军";
                    }
                    else
                    {
                        betItem.playName = "冠军";
                    }

                    betItem.result = issueNo;
                    availableItems.add(betItem);
                }
            }

            if (temp.length > 14)
            {
                setCenterTitle(temp[14]);
            }
        }

        // Any item without a usable result makes allItemsValid false. An empty list leaves the
        // previous value unchanged.
        for (int i = 0; i < availableItems.size(); i++)
        {
            BetItem betItem = availableItems.get(i);
            if (betItem.result == null || betItem.result.length() <= 0
                    || betItem.result.equals("-"))
            {
                allItemsValid = false;
                break;
            }
            else
            {
                allItemsValid = true;
            }

        }
    }

    private void showJoinConfirmDialog()
    {
        // BetRecordRefreshListener handles the confirm of the joint-purchase dialog.
        AlarmDialog2 dialog = new AlarmDialog2(this, new BetRecordRefreshListener(this));
        dialog.setAlarmTitle("提示");
        dialog.setAlarmMessage("确认参与合买吗?");
        dialog.show();
    }

    /**
     * True only for exactly one content entry that is a link. Such records are shown as a single
     * upload and are not offered for copy.
     */
    private boolean hasSingleUrl()
    {
        if (null != betRecord
                && betRecord.betContents.size() == 1
                && betRecord.betContents.get(0).startsWith("http"))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Searches the menu entries for the copy label. It becomes true only after showBetDetail has
     * added that entry, so results differ before and after that step.
     */
    private boolean isCopyBuy()
    {
        if (null != detailItems)
        {
            for (CodeItem codeItem : detailItems)
            {
                if (codeItem.text.equals(copyBuyLabel))
                {
                    return true;
                }
            }
            return false;
        }
        else
        {
            return false;
        }
    }


	LinearLayout noticeLayout;
	LinearLayout reasonLayout;
	/**
	 * Distance in pixels for the buy-panel slide in togglePanel. At its initial 0 the panels
	 * animate without moving.
	 */
	int loadCount = 0;

	/**
	 * These predicates require the five-number draw, the size betItems has after splitBetNumbers
	 * for these lotteries. With any other size they are false and fillBetDisplay falls through to
	 * a later branch.
	 */
	private boolean isSixMatchSelection() {
		return betRecord.lotteryId.equals("006")
				&& (betRecord.playWayId.equals("01")
						|| betRecord.playWayId.equals("02")
						|| betRecord.playWayId.equals("03")
						|| betRecord.playWayId.equals("04")
						|| betRecord.playWayId.equals("05") || betRecord.playWayId
							.equals("14")) && betItems.size() == 5;
	}

	private boolean isFourteenMatchSelection() {
		return betRecord.lotteryId.equals("014")
				&& (betRecord.playWayId.equals("01")
						|| betRecord.playWayId.equals("02")
						|| betRecord.playWayId.equals("03")
						|| betRecord.playWayId.equals("05") || betRecord.playWayId
							.equals("14")) && betItems.size() == 5;
	}

	private boolean isSixMatchPlay06() {
		return betRecord.lotteryId.equals("006")
				&& betRecord.playWayId.equals("06") && betItems.size() == 5;
	}

	private boolean isSixMatchPlay20To22() {
		return betRecord.lotteryId.equals("006")
				&& (betRecord.playWayId.equals("20")
						|| betRecord.playWayId.equals("21") || betRecord.playWayId
							.equals("22")) && betItems.size() == 5;
	}

	private boolean isPlay23Selection() {
		return (betRecord.lotteryId.equals("006") || betRecord.lotteryId
				.equals("014"))
				&& betRecord.playWayId.equals("23") && betItems.size() == 5;
	}

	private boolean isPlay108Selection() {
		return betRecord.lotteryId.equals("108")
				&& betRecord.playWayId.equals("01") && betItems.size() == 3;
	}

	private boolean isPlay002Selection() {
		return betRecord.lotteryId.equals("002")
				&& betRecord.playWayId.equals("01") && betItems.size() == 3;
	}

	/**
	 * Sum bets of lottery 002 also satisfy isPlay002Selection, so fillBetDisplay excludes them
	 * there explicitly to reach the sum branch.
	 */
	private boolean isPlay002SumValue() {
		return betRecord.lotteryId.equals("002")
				&& betRecord.playWayId.equals("01")
				&& betRecord.betWay.equals("和值") && betItems.size() == 3;
	}

	private boolean isPlay012To019Selection() {
		return (betRecord.lotteryId.equals("012")
				|| betRecord.lotteryId.equals("013") || betRecord.lotteryId
					.equals("019"))
				&& betRecord.playWayId.equals("01") && betItems.size() == 3;
	}

	private boolean isPlay119Group11() {

		return (betRecord.lotteryId.equals("119")
				|| betRecord.lotteryId.equals("121")
				|| betRecord.lotteryId
						.equals("107"))
				&& (betRecord.playWayId.equals("11")
						|| betRecord.playWayId.equals("09") || betRecord.playWayId
							.equals("10")) && betItems.size() == 5;
	}

	private boolean isPlay119Group12() {
		return (betRecord.lotteryId.equals("119")
				|| betRecord.lotteryId.equals("121") || betRecord.lotteryId
					.equals("107"))
				&& (betRecord.playWayId.equals("12") || betRecord.playWayId
						.equals("13")) && betItems.size() == 5;
	}

	// Hides and clears all bet content views of the given activity
	static void resetContent(MyBetRecordInfoActivity activity) {
		activity.betPanel.setVisibility(View.GONE);
		activity.followPanel.setVisibility(View.GONE);
		activity.bonusOptTitleLayout.setVisibility(View.GONE);
		activity.bonusOptListLayout.removeAllViews();
		activity.betContentTitleLayout.setVisibility(View.GONE);
		activity.betContentListLayout.removeAllViews();
		activity.animatedPanel.setVisibility(View.GONE);
		activity.drawLayout.setVisibility(View.GONE);
		activity.bonusNotWonFaqBox.setVisibility(View.GONE);
		activity.digitLotteryResultLayout.removeAllViews();
		activity.betCountText.setText("1");
		activity.detailItems.clear();
	}

	private void parseDetailItems(ArrayList<BetDetailItem> betDetailItems) {
		// Records are separated by "&" and fields within a record by "||"; an empty bonusOptionContent
		// still yields one item, with sequence set to "".
		String[] details = betRecord.bonusOptionContent.split("\\&");
		// "1||2||4||A x B||2||9.5" gives sequence 1, count 2, money 4, codes "A x B", state 2 and
		// bonus 9.5. Missing trailing fields keep the item's defaults.
		for (int i = 0; i < details.length; i++) {
			BetDetailItem item = new BetDetailItem(this);
			String[] detail = details[i].split("\\|\\|");
			if (detail.length > 0) {
				item.sequence = detail[0];
			}
			if (detail.length > 1) {
				item.count = detail[1];
			}
			if (detail.length > 2) {
				item.money = detail[2];
			}
			if (detail.length > 3) {
				item.codes = detail[3];
			}
			if (detail.length > 4) {
				item.state = detail[4];
			}
			if (detail.length > 5) {
				item.bonus = detail[5];
			}
			if (detail.length > 6) {
				item.seventh = detail[6];
			}

			betDetailItems.add(item);
		}
	}

	/**
	 * Returns the smallest of three trimmed integers: "5", "3", "8" give 3. Non-numeric text
	 * throws NumberFormatException.
	 */
	private static int minOfThree(String a, String b, String c) {

		int a1 = Integer.parseInt(a.trim());
		int b1 = Integer.parseInt(b.trim());
		int c1 = Integer.parseInt(c.trim());

		return a1 > b1 ? (b1 > c1 ? c1 : b1) : (c1 > a1 ? a1 : c1);
	}

	/**
	 * Minimal entry with only the project number; "isfromsucdess" 0 skips the anti-addiction
	 * check.
	 */
	public static Intent createIntent(Context context,
			String projectNumberMonney) {
		Intent intentRecord = new Intent(context, MyBetRecordInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("projectnumber", projectNumberMonney);
		bundle.putInt("isfromsucdess", 0);
		intentRecord.putExtras(bundle);
		return intentRecord;
	}

	/**
	 * Pairs items two at a time into one row, the first item for the half and the second for the
	 * full match; an odd last item is not shown. Team names are cut to four characters. A win flag
	 * of "true" gets the win background, other flags get the lose background unless the result is
	 * "-", and a cancelled match ("取消") forces the win background.
	 */
	private void addHalfFullItems(ArrayList<BetItem> betItems) {
		if (betItems == null) {
			return;
		}

		for (int i = 0; i < betItems.size() / 2; i++) {
			BetItem item1 = betItems.get(i * 2);
			BetItem item2 = betItems.get(i * 2 + 1);

			View v = inflater.inflate(
					R.layout.mybetrecordinfo_banquanchang_item_layout, null);

			TextView xbphafchangitemChangci = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_ban_changci);
			TextView xbphafchangitemTime = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_ban_time);
			TextView xbphafchangitemHostName = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_ban_hostname);
			TextView xbphafchangitemGuestName = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_ban_guestname);
			TextView xbphafchangitemTvCaiGuo = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_ban_caiguo);
			TextView xbphafchangitemTvTouzhu = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_ban_touzhu);
			TextView xbphafchangitemTvDan = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_ban_dan);
			TextView xbpfullchangitemChangci = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_quan_changci);
			TextView xbpfullchangitemTime = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_quan_time);
			TextView xbpfullchangitemHostName = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_quan_hostname);
			TextView xbpfullchangitemGuestName = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_quan_guestname);
			TextView xbpfullchangitemTvCaiGuo = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_quan_caiguo);
			TextView xbpfullchangitemTvTouzhu = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_quan_touzhu);
			TextView xbpfullchangitemTvDan = (TextView) v
					.findViewById(R.id.mybetrecordinfo_banquanchangitem_tv_quan_dan);

			xbphafchangitemChangci.setText(item1.matchNo);
			
			// matchTime must be non-null here; spaces become line breaks so date and time stack.
			xbphafchangitemTime.setText(item1.matchTime.replaceAll(" ",
					"\n"));
			xbphafchangitemTvCaiGuo.setText(item1.result);
			if (item1.isBanker) {
				xbphafchangitemTvDan.setVisibility(View.VISIBLE);
			}
			String hostname = item1.hostTeam;
			if (hostname.length() > 4) {
				hostname = hostname.substring(0, 4);
			}
			xbphafchangitemHostName.setText(hostname);
			String guestname = item1.guestTeam;
			if (guestname.length() > 4) {
				guestname = guestname.substring(0, 4);
			}
			xbphafchangitemGuestName.setText(guestname);
			xbphafchangitemTvTouzhu.setText(item1.betContent);

			if (!StringUtils.isEmpty((Object) item1.winFlag)) {
				if (item1.winFlag.equals("true")) {
					xbphafchangitemTvTouzhu
							.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
					xbphafchangitemTvTouzhu.setTextColor(getResources()
							.getColor(R.color.black));

				} else {
					if (!item1.result.equals("-")) {
						xbphafchangitemTvTouzhu
								.setBackgroundResource(R.drawable.xbp_fanandetail_lose_bg);
						xbphafchangitemTvTouzhu.setTextColor(getResources()
								.getColor(R.color.black));
					}
				}
			}
			if (item1.result.equals("取消")) {
				xbphafchangitemTvTouzhu
						.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
				xbphafchangitemTvTouzhu.setTextColor(getResources().getColor(
						R.color.black));
			}

			xbpfullchangitemChangci.setText(item2.matchNo);
			xbpfullchangitemTime.setText(item2.matchTime.replaceAll(" ",
					"\n"));
			xbpfullchangitemTvCaiGuo.setText(item2.result);

			if (item2.isBanker) {
				xbpfullchangitemTvDan.setVisibility(View.VISIBLE);
			}
			String fullhostname = item2.hostTeam;
			if (fullhostname.length() > 4) {
				fullhostname = fullhostname.substring(0, 4);
			}
			xbpfullchangitemHostName.setText(fullhostname);
			String fullguestname = item2.guestTeam;
			if (fullguestname.length() > 4) {
				fullguestname = fullguestname.substring(0, 4);
			}
			xbpfullchangitemGuestName.setText(fullguestname);
			xbpfullchangitemTvTouzhu.setText(item2.betContent);

			if (!StringUtils.isEmpty((Object) item2.winFlag)) {
				if (item2.winFlag.equals("true")) {
					xbpfullchangitemTvTouzhu
							.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
					xbpfullchangitemTvTouzhu.setTextColor(getResources()
							.getColor(R.color.black));

				} else {
					if (!item2.result.equals("-")) {
						xbpfullchangitemTvTouzhu
								.setBackgroundResource(R.drawable.xbp_fanandetail_lose_bg);
						xbpfullchangitemTvTouzhu.setTextColor(getResources()
								.getColor(R.color.black));
					}
				}
			}

			if (item2.result.equals("取消")) {
				xbpfullchangitemTvTouzhu
						.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
				xbpfullchangitemTvTouzhu.setTextColor(getResources().getColor(
						R.color.black));
			}

			betContentListLayout.addView(v);
		}

	}

	/**
	 * Opening calls followProgress.prepare, so followProgress must already exist, and slides both
	 * panels up from loadCount to 0. Closing slides them down by the same distance. Both
	 * animations last 200 ms and keep their end position. VisibilityAnimationListener receives the
	 * open flag and ClearAnimationListener is attached to the follow panel.
	 */
	private void togglePanel(boolean open) {
		animatedPanel.setVisibility(View.VISIBLE);
		TranslateAnimation ma = null;
		TranslateAnimation fa = null;
		if (open) {
			followProgress.prepare();
			ma = new TranslateAnimation(0, 0, loadCount, 0);
			fa = new TranslateAnimation(0, 0, loadCount, 0);
		} else {
			ma = new TranslateAnimation(0, 0, 0, loadCount);
			fa = new TranslateAnimation(0, 0, 0, loadCount);

		}
		fa.setDuration(200);
		ma.setDuration(200);
		ma.setFillAfter(true);
		fa.setFillAfter(true);
		fa.setAnimationListener(new ClearAnimationListener(
				MyBetRecordInfoActivity.this));
		ma.setAnimationListener(new VisibilityAnimationListener(this, open));
		animatedPanel.startAnimation(ma);
		followPanel.startAnimation(fa);
	}

	/**
	 * One row per item. Match numbers containing "周" are split into a number and a spaced
	 * two-character label with the time on the next line. Other numbers show the time with spaces
	 * turned into line breaks. An empty result becomes "-" and "/" in results becomes a line
	 * break.
	 */
	private void addGoalItems(ArrayList<BetItem> betItems) {
		if (betItems == null) {
			return;
		}

		for (int i = 0; i < betItems.size(); i++) {
			BetItem item = betItems.get(i);

			View v = inflater.inflate(
					R.layout.mybetrecordinfo_jinqiucai_item_layout, null);
			TextView xbpfirstitemChangci = (TextView) v
					.findViewById(R.id.mybetrecordinfo_jinqiucaiitem_tv_changci);
			TextView xbpfirstitemTime = (TextView) v
					.findViewById(R.id.mybetrecordinfo_jinqiucaiitem_tv_time);
			TextView xbpfirstitemHostName = (TextView) v
					.findViewById(R.id.mybetrecordinfo_jinqiucaiitem_tv_hostname);
			TextView xbpfirstitemTvCaiGuo = (TextView) v
					.findViewById(R.id.mybetrecordinfo_jinqiucaiitem_tv_caiguo);
			TextView xbpfirstitemTvTouzhu = (TextView) v
					.findViewById(R.id.mybetrecordinfo_jinqiucaiitem_tv_touzhu);
			TextView xbpfirstitemTvDan = (TextView) v
					.findViewById(R.id.mybetrecordinfo_jinqiucaiitem_tv_dan);

			String week = "";
			if (item.matchNo.contains("周")) {

				xbpfirstitemChangci.setText(item.matchNo.substring(2));
				week = item.matchNo.substring(0, 1) + "  " + item.matchNo.substring(1, 2);

				if (item.matchTime != null && item.matchTime.trim().contains(" ")) {
					item.matchTime = item.matchTime
							.substring(item.matchTime.indexOf(" ") + 1);
				}

			} else {
				xbpfirstitemChangci.setText(item.matchNo);
				if (item.matchTime != null) {
					item.matchTime = item.matchTime.replaceAll(
							" ", "\n");
				}
			}

			if (!week.trim().equals("")) {
				if (item.matchTime != null && !item.matchTime.trim().equals("")
						&& !item.matchTime.equals("null")) {
					week += "\n" + item.matchTime;
				}
			} else {
				if (item.matchTime != null) {
					week = item.matchTime;
				}
			}

			if (week.trim().equals("") || week.equals("null")) {
				xbpfirstitemTime.setVisibility(View.GONE);
			} else {
				xbpfirstitemTime.setText(week);
			}

			xbpfirstitemHostName.setText(item.hostTeam);
			if (item.isBanker) {
				xbpfirstitemTvDan.setVisibility(View.VISIBLE);
			}
			xbpfirstitemTvTouzhu.setText(item.betContent);
			if (item.result == null || item.result.equals("")) {
				item.result = "-";
			}
			xbpfirstitemTvCaiGuo.setText(item.result.replaceAll(
					"\\/", "\n"));

			if (!StringUtils.isEmpty((Object) item.winFlag)) {
				if (item.winFlag.equals("true")) {
					xbpfirstitemTvTouzhu
							.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
					xbpfirstitemTvTouzhu.setTextColor(getResources().getColor(
							R.color.black));
				} else {
					if (!item.result.equals("-")) {
						xbpfirstitemTvTouzhu
								.setBackgroundResource(R.drawable.xbp_fanandetail_lose_bg);
						xbpfirstitemTvTouzhu.setTextColor(getResources()
								.getColor(R.color.black));
					}
				}
			}
			if (item.result.equals("取消")) {
				xbpfirstitemTvTouzhu
						.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
				xbpfirstitemTvTouzhu.setTextColor(getResources().getColor(
						R.color.black));
			}

			betContentListLayout.addView(v);
		}
	}



    LinearLayout hintLayout;

    /**
     * Clears the list, adds a header for basketball or padding and a hint for most football, then
     * draws one row per item. Each row is tagged with its match id; the live-score branch of
     * onResult and the stop branch of onClick find rows by that tag.
     */
    private void showMatchItems(ArrayList<BetItem> betItems) {
        if (betItems != null) {
            {
                betContentListLayout.removeAllViews();

                {
                    if (isSimpleType()) {
                        View headerView = inflater.inflate(R.layout.mybetrecordinfo_zucai_header_layout, null);
                        betContentListLayout.addView(headerView);
                    } else if (!isNumberSplitType() && !betRecord.lotteryId.equals("300")
                            && !betRecord.lotteryId.equals("301")) {
                        betContentListLayout.setPadding(0, 0, 0, 10);
                        hintLayout.setVisibility(View.VISIBLE);
                    }
                }

                // The single-team rows mark the pick as won when the home team text contains the
                // result, and otherwise with the score background.
                if (isNumberSplitType()) {
                    for (BetItem betItem : betItems) {
                        View itemView = inflater.inflate(R.layout.mybetrecordinfo_zucai_worldcup_item_layout,
                                null);

                        TextView changciTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_changci);
                        TextView hostNameTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_hostname);
                        TextView winPeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_winpeilv);
                        TextView caiguoTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_caiguo);
                        TextView touzhuTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_worldcupitem_tv_touzhu);

                        changciTextView.setText(betItem.matchNo);
                        hostNameTextView.setText(betItem.homeTeam);
                        if (StringUtils.isEmpty(betItem.sp)) {
                            winPeiLvTextView.setVisibility(View.GONE);
                        } else {
                            winPeiLvTextView.setText(betItem.sp);
                        }
                        caiguoTextView.setText(betItem.matchResult);
                        touzhuTextView.setText(betItem.betContent);

                        if (!StringUtils.isEmpty(betItem.matchResult) && !betItem.matchResult.equals("-")) {
                            if (betItem.homeTeam.contains(betItem.matchResult)) {
                                touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                touzhuTextView.setTextColor(getResources().getColor(R.color.black));
                            } else {
                                touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_getscore_bg);
                                touzhuTextView.setTextColor(getResources().getColor(R.color.black));
                            }
                        }
                        betContentListLayout.addView(itemView);
                    }
                } else {
                    for (int i = 0; i < betItems.size(); i++) {
                        BetItem betItem = betItems.get(i);

                        View itemView;
                        TextView weekView = null;// 周播
                        LinearLayout hunheLayout = null; // 混合的容器

                        if (!isSimpleType()) {
                            itemView = inflater.inflate(R.layout.mybetrecordinfo_zucai_bigitem_layout, null);
                            // The separate week label is used only for lists of three items or
                            // fewer; otherwise the week goes into the time view.
                            if (betItems.size() <= 3) {
                                weekView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_week);
                            }
                            if (betRecord.lotteryId.equals("202") && !betRecord.outOrderId.contains("2x1")) {
                                hunheLayout = (LinearLayout) itemView.findViewById(R.id.mybet_touzhu_ll);
                            }
                        } else {
                            itemView = inflater.inflate(R.layout.mybetrecordinfo_zucai_item_layout, null);
                        }
                        TextView changciTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_changci);
                        TextView timeTextView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_time);
                        TextView homeTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_hostname);
                        TextView guestTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_guestname);
                        TextView winPeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_winpeilv);
                        TextView drawPeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_drawpeilv);
                        TextView matchTypeTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_matchtype);
                        LinearLayout matchTypeLayout = (LinearLayout) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_matchtype_ll);
                        TextView losePeiLvTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_losepeilv);
                        TextView rangqiuTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_rangqiu);
                        TextView danTextView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_dan);
                        TextView touzhuTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_touzhu);
                        TextView caiGuoTextView = (TextView) itemView
                                .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_caiguo);
                        TextView scoreTextView = (TextView) itemView.findViewById(R.id.mybetrecordinfo_zucaiitem_tv_score);

                        if (betItem.matchNo.contains("周")) {
                            changciTextView.setText(betItem.matchNo.substring(2));
                            if (weekView != null) {
                                weekView.setText(betItem.matchNo.subSequence(0, 2));
                            }
                        } else {
                            changciTextView.setText(betItem.matchNo);
                        }
                        if (betItem.matchTime != null && betItem.matchTime.contains(" ")) {
                        }

                        String time = betItem.matchTime;
                        // An empty or "null" time shows the week label in the time view when there
                        // is no separate week view, and hides the time otherwise. Any time
                        // containing "截期" collapses to that word.
                        if (time.trim().equals("") || time.equals("null")) {
                            if (betItem.matchNo.contains("周")) {
                                if (weekView == null) {
                                    timeTextView.setText(betItem.matchNo.subSequence(0, 2));
                                }

                            } else {
                                timeTextView.setVisibility(View.GONE);
                            }
                        } else {
                            if (time.contains("截期")) {
                                time = "截期";
                            }
                            if (weekView != null) {
                                weekView.setVisibility(View.GONE);
                            }
                            timeTextView.setText(time);
                        }
                        if (betItem.score.contains("半") && betItem.score.contains("全")) {
                            scoreTextView.setText(betItem.score.replace(",", "\n"));
                        } else {
                            scoreTextView.setText(betItem.score);
                        }

                        {
                            if (betItem.handicap.equals("-")) {
                                rangqiuTextView.setText("VS");
                            } else {
                                rangqiuTextView.setText(betItem.handicap);
                            }

                            if (betItem.isBanker) {
                                danTextView.setVisibility(View.VISIBLE);
                            }
                        }

                        // Mixed 202 bets list their picks separated by "^", each as
                        // "text|result|flag". A flag of "true" gets the win background; otherwise
                        // the lose background is used unless the result is "-". The result view
                        // shows the result only when it is one of the two-character half/full
                        // codes, and the last pick decides.
                        if (betRecord.lotteryId.equals("202") && !betRecord.outOrderId.contains("2x1")) {
                            touzhuTextView.setVisibility(View.GONE);
                            LayoutInflater inflater = LayoutInflater.from(this);
                            String[] array = betItem.betContent.split("\\^");
                            for (int i2 = 0; i2 < array.length; i2++) {
                                View h = inflater.inflate(R.layout.mybetrecordinfo_touzhu_hunhe, null);
                                String[] hh = array[i2].split("\\|");
                                if (hh.length >= 3) {
                                    String a = hh[0];
                                    if (a.contains(")")) {
                                        a = a.replace(")", ")\n");
                                    }
                                    String b = hh[1];
                                    String c = hh[2];
                                    TextView tv = (TextView) h
                                            .findViewById(R.id.mybetrecordinfo_zucaiitem_tv_touzhu_hunhe);
                                    tv.setText(a);
                                    if (!StringUtils.isEmpty(c)) {
                                        if (c.equals("true")) {
                                            h.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                            tv.setTextColor(getResources().getColor(R.color.white));
                                        } else {
                                            if (!b.equals("-")) {
                                                h.setBackgroundResource(R.drawable.xbp_fanandetail_lose_bg);
                                                tv.setTextColor(getResources().getColor(R.color.black));
                                            }
                                        }
                                    }

                                    hunheLayout.addView(h);
                                    String d = "胜胜,胜负,胜平,负负,负胜,负平,平平,平胜,平负";
                                    if (d.contains(b) && b.length() == 2) {
                                        caiGuoTextView.setText(b);
                                    } else {
                                        caiGuoTextView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } else {
                            {
                                touzhuTextView.setText(betItem.betContent.replaceAll(",", "\n").replace(")", ")\n"));
                                // An empty result is normalised to "-" and its view hidden. A
                                // result equal to the score becomes a space so the same text is
                                // not shown twice.
                                if (betItem.matchResult == null || betItem.matchResult.equals("")
                                        || betItem.matchResult.equals("-")) {
                                    caiGuoTextView.setVisibility(View.GONE);
                                    betItem.matchResult = "-";
                                } else {
                                    caiGuoTextView.setVisibility(View.VISIBLE);
                                }
                                if (betItem.matchResult.equals(betItem.score) && !betItem.matchResult.equals("-")) {
                                    betItem.matchResult = " ";
                                }
                                // Odds and bonus values are cut to two decimals: "1.2345" becomes
                                // "1.23", while "1.5" is kept.
                                if (betRecord.lotteryId.equals("400") && !betItem.sp.equals("-")) {
                                    if (!StringUtils.isEmpty(betItem.sp) && betItem.sp.contains(".")) {
                                        if (betItem.sp.split("\\.")[1].length() >= 2) {
                                            betItem.sp = betItem.sp.split("\\.")[0] + "."
                                                    + betItem.sp.split("\\.")[1].substring(0, 2);
                                        } else {
                                            betItem.sp = betItem.sp.split("\\.")[0] + "."
                                                    + betItem.sp.split("\\.")[1];
                                        }
                                    }
                                    caiGuoTextView.setText(betItem.matchResult.replaceAll("\\/", "\n") + "\nSP "
                                            + betItem.sp);
                                } else if (betRecord.lotteryId.equals("201") && !StringUtils.isEmpty(betItem.bonusText)
                                        && !betItem.bonusText.equals("-")
                                        && betRecord.creationMethod.trim().equals("单关") && !betRecord.playWayId.equals("05")) {
                                    if (!StringUtils.isEmpty(betItem.bonusText) && betItem.bonusText.contains(".")) {
                                        if (betItem.bonusText.split("\\.")[1].length() >= 2) {
                                            betItem.bonusText = betItem.bonusText.split("\\.")[0] + "."
                                                    + betItem.bonusText.split("\\.")[1].substring(0, 2);
                                        } else {
                                            betItem.bonusText = betItem.bonusText.split("\\.")[0] + "."
                                                    + betItem.bonusText.split("\\.")[1];
                                        }
                                    }
                                    caiGuoTextView.setText(betItem.matchResult.replaceAll("\\/", "\n") + "\n奖金 "
                                            + betItem.bonusText);
                                } else {
                                    caiGuoTextView.setText(betItem.matchResult.replaceAll("\\/", "\n"));
                                }
                            }
                        }

                        winPeiLvTextView.setText(betItem.winOdds);
                        drawPeiLvTextView.setText(betItem.drawOdds);
                        losePeiLvTextView.setText(betItem.loseOdds);

                        if (StringUtils.isEmpty(betItem.winOdds) && StringUtils.isEmpty(betItem.drawOdds)
                                && StringUtils.isEmpty(betItem.loseOdds)) {
                            winPeiLvTextView.setVisibility(View.GONE);
                            drawPeiLvTextView.setVisibility(View.GONE);
                            losePeiLvTextView.setVisibility(View.GONE);
                        }

                        {
                            // Lottery 400 play way 06 shows the sport icon, with a transparent
                            // background for unknown sports.
                            boolean isBdsfType = betRecord.lotteryId.equals("400") && betRecord.playWayId.equals("06");
                            if (isBdsfType) {
                                matchTypeLayout.setVisibility(View.VISIBLE);
                                if (getSportIconRes(betItem.matchType) != -1) {
                                    matchTypeTextView.setBackgroundResource(getSportIconRes(betItem.matchType));
                                } else {
                                    matchTypeTextView.setBackgroundColor(getResources().getColor(R.color.trans));
                                }
                            }
                        }

                        if ((!betRecord.lotteryId.equals("202") || betRecord.outOrderId.contains("2x1"))
                                && !StringUtils.isEmpty(betItem.betFlag)) {
                            if (betItem.betFlag.equals("true")) {
                                touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                                touzhuTextView.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                if (betRecord.lotteryId.equals("301") && betItem.betContent != null
                                        && betItem.betContent.equals("4")) {
                                    touzhuTextView.setText("-");
                                } else {
                                    if (!betItem.matchResult.equals("-")) {
                                        touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_getscore_bg);
                                        touzhuTextView.setTextColor(getResources().getColor(R.color.black));
                                    }
                                }
                            }
                        }

                        if (betItem.homeTeam.length() > 4) {
                            homeTextView.setText(betItem.homeTeam.substring(0, 4));
                        } else {
                            homeTextView.setText(betItem.homeTeam);
                        }
                        if (betItem.guestTeam.length() > 4) {
                            guestTextView.setText(betItem.guestTeam.substring(0, 4));
                        } else {
                            guestTextView.setText(betItem.guestTeam);
                        }
                        // Cancelled matches show dashes for score and odds and get the win
                        // background.
                        if (betItem.matchResult.equals("取消")) {
                            scoreTextView.setText("-");
                            winPeiLvTextView.setText("-");
                            drawPeiLvTextView.setText("-");
                            losePeiLvTextView.setText("-");
                            touzhuTextView.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
                            touzhuTextView.setTextColor(getResources().getColor(R.color.white));
                        }
                        itemView.setTag(betItem.matchId);
                        betContentListLayout.addView(itemView);

                    }
                }
            }
        }
    }

    /**
     * Turns each content line into a token pair through fillBetDisplay and adds one view per line.
     * In effect a separator precedes every line but the first. Poker, three-dice, happy-ten and
     * plain number lotteries each get their own view class.
     */
    private void showBetDetails(ArrayList<String> contentList) {
        {

            String betWay = betRecord.betWay;

            ArrayList<StringListPair> lines = new ArrayList<StringListPair>();

            for (int i = 0; i < contentList.size(); i++) {
                StringListPair stringListPair = new StringListPair();
                String line = contentList.get(i);
                fillBetDisplay(betWay, stringListPair, line);
                lines.add(stringListPair);

            }

            for (int j = 0; j < lines.size(); j++) {
                StringListPair stringListPair = lines.get(j);
                if (j != 0) {
                    if ((j == 1 && lines.size() == 2) || lines.size() != 2) {
                        View lineTv = getLayoutInflater().inflate(R.layout.xbp_fanan_line_tv, null);
                        betContentListLayout.addView(lineTv);
                    }
                }
                if (betRecord.lotteryId.equals("122")) {
                    PokerBetView v = new PokerBetView(this, stringListPair.values, betRecord.playWayId);
                    betContentListLayout.addView(v.getRootView());
                } else if (betRecord.lotteryId.equals("012") || betRecord.lotteryId.equals("013")
                        || betRecord.lotteryId.equals("019")) {

                    if (betRecord.playWayId.trim().equals("01")) {
                        BetNumberView betNumberView = new BetNumberView(this, stringListPair);
                        betContentListLayout.addView(betNumberView.getView());
                    } else {
                        ComboBetWidget comboBetWidget = new ComboBetWidget(this, stringListPair);
                        betContentListLayout.addView(comboBetWidget.getView());
                    }

                } else if (isTypeElevenThirteen()) {
                    HappyTenItemView happyTenItemView = new HappyTenItemView(this,stringListPair);
                    betContentListLayout.addView(happyTenItemView.getView());
                } else {
                    BetNumberView betNumberView = new BetNumberView(this, stringListPair);
                    betContentListLayout.addView(betNumberView.getView());
                }
            }

        }
    }

    /**
     * False when the record has no creator nickname; otherwise an exact, case-sensitive match with
     * the given name.
     */
    private boolean isSameOrderCode(String createCode) {
        if (betRecord.creatorNickName != null && betRecord.creatorNickName.equals(createCode)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns -1 for a null or unlisted sport, which showMatchItems treats as no icon.
     */
    private static int getSportIconRes(String matchType) {
        int id = -1;
        if (matchType != null) {
            if (matchType.equals("足球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_football;
            } else if (matchType.equals("篮球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_basketball;
            } else if (matchType.equals("冰球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_iceball;
            } else if (matchType.equals("橄榄球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_afootball;
            } else if (matchType.equals("乒乓球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_pingpong;
            } else if (matchType.equals("曲棍球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_hockey;
            } else if (matchType.equals("沙滩排球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_beachvolley;
            } else if (matchType.equals("排球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_volleyball;
            } else if (matchType.equals("手球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_handball;
            } else if (matchType.equals("羽毛球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_badminton;
            } else if (matchType.equals("网球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_tennis;
            } else if (matchType.equals("水球")) {
                id = R.drawable.betrecordinfo_bdsfguoguan_waterpolo;
            }
        }
        return id;
    }

    // 把第一个右括号及之前的部分移到末尾
    private static String swapBracketParts(String content) {
        String result = content;
        if (content.contains("(")) {
            String args1;
            String args2;
            args1 = content.substring(content.indexOf(")") + 1);
            args2 = content.substring(0, content.indexOf(")") + 1);
            result = args1 + args2;
        }
        return result;
    }

    /**
     * Builds the centred label used for countdowns and privacy notes. Texts about plans, deadlines
     * or uploads get one colour, others another, and only draw-related texts get the arrow icon.
     * Margins are 40 px above and 80 px below.
     */
    private TextView createTimeLabel(String time) {
        Drawable drawable = context9.getResources().getDrawable(R.drawable.xbp_mybet_time);//剪头的数据
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//设定显示区域
        TextView tv = new TextView(this);
        tv.setText(time);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        if (time.contains("方案") || time.contains("截") || time.contains("单式")) {//属于 方案  单式
            tv.setTextColor(getResources().getColor(R.color.wanfa_type1));
        } else {
            tv.setTextColor(getResources().getColor(R.color.mybetkaijiang_new));
        }
        if (time.contains("开奖") || time.contains("开奖")) {
            tv.setCompoundDrawables(null, null, drawable, null);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 40, 0, 80);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setLayoutParams(lp);
        return tv;
    }



	@Override
	public final void onResult(int id, Message msg) {
		super.onResult(id, msg);
		// A reply that is not a number keeps the previous balance, which is shown either way.
		if (id == 1567) {
			recordKey = -1;
			AccountSkimInfo response = (AccountSkimInfo) msg.obj;
			if (response != null) {
				String b = response.accountBalance;
				try {
					balance = Double.valueOf(b);
				} catch (Exception e) {
					e.printStackTrace();
				}
				accountMoney.setText(balance + "");
			}
		} else if (id == 1575) {
			ModifyPasswordResponse s = (ModifyPasswordResponse) msg.obj;
			betRecord.guaranteeMoney = String.valueOf(defaultAmount);
			betRecord.commissionRatio = currentText;
			hemaiRebate.setText(betRecord.commissionRatio);
			showLongToast(s.message);
		} else if (id == 1571) {
			// The record reply ends a pull refresh, fills the screen, then for an open joint
			// purchase clicks the purchase header and scrolls to the input once layout has run.
			if (isChanged) {
				pullRefreshScrollView.onRefreshComplete();
				isChanged = false;
			}
			try {
				showBetDetail(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (isGuarantee) {
				hemaiAboveLayout.performClick();
				betContentListLayout.post(new ScrollToInputRunnable(this));
			}
			hideLogoWait();
		} else if (id == 1241) {
			// Joint-purchase reply: 0 closes with RESULT_OK, 6 opens the recharge dialog, 10 asks
			// whether to buy again, and any other code shows the server's text.
			ReplyMessage response = (ReplyMessage) msg.obj;
			if (response.betResult == 0) {
				Toast.makeText(context9, "恭喜您，您已成功认购方案", 3000).show();
				setResult(Activity.RESULT_OK);
				finish();
			} else if (response.betResult == 6) {
				getDataCallback();
				showRechargeDialog();
			} else if (response.betResult == 10) {
				AlarmDialog2 dialog = new AlarmDialog2(this, new BetRecordOrderListener(this));
				dialog.setAlarmTitle("提示");
				dialog.setAlarmMessage("您已成功投注过此方案，是否需要再次投注?");
				dialog.show();
			} else {
				showLongToast(response.betDetail);
			}
		} else if (id == 1579) {
			ReturnResult response = (ReturnResult) msg.obj;
			if (response.getReturnCode().equals("1")) {
				containerLayout.setVisibility(View.GONE);
			}
			showLongToast(response.getReturnContent());
		} else if (id == 1584) {
			hideLogoWait();
			CancelOrderResult query = (CancelOrderResult) msg.obj;
			if (query != null) {
				showLongToast(query.message);
				// A successful cancellation marks the ticket state and dims the right title button
				// so it cannot be used again.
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
			// Live-score reply. Each row is matched to a match by its tag. Not-started matches
			// ("0") are skipped, starting ones ("1") say they are about to start, live ones ("1")
			// show score and minute, and finished ones ("2") show the final score.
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

								// Scores are compared with lastMatchList at the same index, not by
								// id. A goal turns the team name red and tints the score box, and
								// both are queued on liveScoreHandler to be undone 10000 ms later,
								// what 1 for the name and 2 for the box.
								if (lastMatchList.size() > i) {
									if (!lastMatchList.get(i).liveState.equals("2")) {
										// 上一次刷新数据时，不是完场状态，则高亮显示
										ll_scorecaiguo.setBackgroundResource(R.color.betinfoscorelive_bg_color);
										Message msg2 = liveScoreHandler.obtainMessage(2, ll_scorecaiguo);
										liveScoreHandler.sendMessageDelayed(msg2, 10000L);
									}
								}
							}
							if (lastMatchList.size() > i) {
								MatchInfo lastMatchInfo = lastMatchList.get(i);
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
							break;
						}
					}
				}

				// Kept as the baseline for the next refresh; the first reply after a start has no
				// baseline and highlights nothing.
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
			// Status 1 marks the order as cancelled and returns "chedanok" to the caller before
			// closing the screen.
			if (response.getStatus() == 1) {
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
			String b = response.callbackInfo;
			byte c = response.count;
			// Only code "1" opens the anti-addiction dialog, with the callback text and count from
			// the reply.
			if (response.code.equals("1")) {
				new AntiAddictionDialog(context9, b, c).show();
			}
		}
	}

	@Override
	public final void onResultSkipped(int id, Message msg, boolean isConnectFailed) {
		hideLogoWait();
	}

	@Override
	protected final void onExtraResult(int identityCode, Object... objects) {
		super.onExtraResult(identityCode, objects);

		// Identity code 60 comes from the checkIdentity call in onClick; success goes straight on
		// to the join confirmation.
		if (Integer.parseInt(objects[0].toString()) == 1 && identityCode == 60) {
			// 验证身份成功
			resetIdle();
			showJoinConfirmDialog();
		}
	}

	@Override
	public final void onResponse(int id, Message msg) {
		BaseResponse response = getCacheFor(id);
		if (response != null) {
			if (id == 1567) {
				ValueRequest request = (ValueRequest) response;
				requestSender.send(this.getClass().getName(), request);
			} else if (id == 1571) {
				SearchPageRequest request = (SearchPageRequest) response;
				requestSender.send(this.getClass().getName(), request);
			} else if (id == 1534) {
				PingRequest2 request = (PingRequest2) response;
				requestSender.send(this.getClass().getName(), request);
			} else if (id == 1241) {
				SizeRequest request = (SizeRequest) response;
				requestSender.send(this.getClass().getName(), request);
			} else if (id == 1575) {
				TopicRequest2 request = (TopicRequest2) response;
				requestSender.send(this.getClass().getName(), request);
			}
		}
	}

	/**
	 * Sends the joint-purchase order: lottery id plus the given code as name, the numeric project
	 * number as width, and betCount as height and depth. projectNumber must be a decimal integer.
	 * The progress dialog stays until the reply arrives.
	 */
	public final void showLoginPrompt(String betcode) {
		RequestDispatcher sender = requestSender;
		String name = this.getClass().getName();
		BaseMessageCallback dataCallback = getDataCallback();
		String str2 = betRecord.lotteryId + betcode;
		int i = Integer.valueOf(betRecord.projectNumber).intValue();
		int i2 = betCount;
		int i3 = betCount;
		ClientConfig config = ClientConfig.getInstance();
		SizeRequest request = new SizeRequest(dataCallback, config);
		request.setName(str2);
		request.setWidth(i);
		request.setDepth(i3);
		request.setHeight(i2);
		sender.send(name, request);
		showProgressDialog(this, "正在参与合买中");
	}

	@Override
	public void onClick(View arg0) {
		// Starting live score creates a new PeriodicTimer. Stopping restores every tagged row from
		// betItems2 and clears lastMatchList, so a later start does not compare against stale
		// scores.
		if (arg0.equals(confirmButton2)) {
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
			// Opens the play-tips page at a per-lottery index. Unlisted lotteries use 0, like 201
			// and 202.
			String lotteryId = betRecord.lotteryId;
			int index = 0;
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
			// Counts only rise up to currentPage: with a limit of 3 and "3" shown, the count stays
			// 3 and a toast explains why.
			String currentcount = betCountText.getText().toString();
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
				// Counts never go below 0.
				int count = Integer.valueOf(currentcount) - 1;
				if (count < 0) {
					count = 0;
				}
				betCountText.setText(String.valueOf(count));
			}
		} else if (arg0.equals(backButton)) {
			startActivityForResult(HelpActivity.newIntent(this, HelpActivity.buyTogether), -1);
		} else if (arg0.equals(confirmButton)) {
			// While the number panel is open, confirm only closes it. Otherwise it checks empty,
			// zero, balance and limit in that order before any purchase dialog. The share count is
			// compared directly with the balance.
			if (animatedPanel.getVisibility() == View.VISIBLE) {
				hidePopupPanel();
			} else {
				String currentcount = betCountText.getText().toString();
				if (currentcount.equals("")) {
					showLongToast("请输入认购份数...");
				} else if (currentcount.equals("0")) {
					showLongToast("认购份数必须大于0...");
				} else {
					int count = Integer.valueOf(currentcount);
					if (balance - count < 0) { // 余额不足
						getDataCallback();
						showRechargeDialog();
					} else if (count > currentPage) {
						showLongToast("认购份数不能大于可认购份数...");
					} else {
						betCount = count;
						// After an idle timeout, login type "0" must re-verify identity through
						// checkIdentity, whose result returns through onExtraResult; other login
						// types just reset the idle timer.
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
			startActivity(GenDanUserListActivity.buildIntent(this, followUserId));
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
			request.setStreet(projectNumber);
			request.setCity("");
			request.setZip(username);
			sender.send(name, request);
		} else if (arg0.equals(continueBuyButton)) {
			goToConfirmActivity();
		}
	}
	Button cancelButton;
	Button confirmButton;
	PeriodicTimer liveScoreTimer;
	/**
	 * Receives the delayed messages from the live-score branch of onResult that undo goal and
	 * finish highlights.
	 */
	Handler liveScoreHandler = new BetRecordColorHandler(this);
	ArrayList<MatchInfo> lastMatchList;

	/**
	 * Written into guaranteeMoney by the 1575 reply.
	 */
	String defaultAmount = "0";

	LinearLayout sumRowLayout;

	ImageButton backButton;


    
    LinearLayout noticeContainer;
    LinearLayout bonusNotWonFaqBox;
    
    WeixinShareHelper dataLoader;
    Context activityContext;
    String betCode = "";
    String betNumber = "";
    int fromSucdess = 0;
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;
        context9 = this; // the menu code (onMenuItemSelected) reads the screen under this name
        betItems = new ArrayList<String>();
        blueBalls = new ArrayList<String>();
        setContentView(R.layout.mybetrecordinfo_layout);
        
        Bundle dataBundle = getIntent().getExtras();
        chaodanFlag = dataBundle.getBoolean("isChaodan",false);
        chaseId = dataBundle.getString("zhuihaoid");
        chaseId = chaseId == null ? "" : chaseId;
        chaseInfo = dataBundle.getString("zhuihaoinfo");
        chaseInfo = chaseInfo == null ? "" : chaseInfo; 
        betNumber = dataBundle.getString("lotteryid");
        betNumber = betNumber == null ? "" : betNumber;
        followUserId = dataBundle.getString("projectnumber");
        fromHemai = dataBundle.getBoolean("isfromhemai");
        if(fromHemai){
        	progressInfo=dataBundle.getString("voicefilename");
        	maxStep = dataBundle.getInt("voiceduration");
        }
        lastSession = dataBundle.getString("usaward");
        lastSession = lastSession == null ? "" : lastSession;
        amount = dataBundle.getDouble("curwinmoney", 0d);
        betCode = dataBundle.getString("fanganbelong");
        fromSucdess = dataBundle.getInt("isfromsucdess");
        
        FileLogger.logDebug("MyBetRecordInfoActivity", "--projectnumber:"+followUserId);
        
        // Copy-bill mode replaces the back button with a home button that uses titleRightClick;
        // the normal mode keeps back and a right button with no listener.
        if(chaodanFlag){
            hideLeftButton();
	    	setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
	    }else{
	    	setBackButton(titleLeftClick);
	    	setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn, (View.OnClickListener) null);
	    }
        contentScrollView = (ScrollView) findViewById(R.id.mybetrecordinfo_scroll);
        
        bdTipLayout=(LinearLayout) findViewById(R.id.mybet_shuoming_ll);
        bdRangqiuTipText=(TextView) findViewById(R.id.mybet_bd_rangqiu_tixing_tv);
        bdGuoguanTipText=(TextView) findViewById(R.id.mybet_bd_guoguan_tixing_tv);
        bdDianqiuTipText=(TextView) findViewById(R.id.mybet_bd_dianqiu_tixing_tv);
        bdCancelTipText=(TextView) findViewById(R.id.mybet_bd_quxiao_tixing_tv);
        
        pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.mylottery_scrollview);
        pullRefreshScrollView.setOnRefreshListener(new PullDownRefreshListener(this));
        
        followerText = (TextView) findViewById(R.id.win_tongzhi_tv);
        containerLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_win);
        titleText = (TextView) findViewById(R.id.mybetrecordinfo_tv_win_above);
        statusText = (TextView) findViewById(R.id.mybetrecordinfo_tv_win_bottom);
        detailLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_win_above);
        awardDetailButton = (Button) findViewById(R.id.mybetrecordinfo_btn_usaward);
        basicLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_basic);
        basicMoney = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_money);
        basicMultipleText = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_aboveMultiple);
        basicBetCount = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_betcount);
        basicAboveBetWay = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_abovebetway);
        basicAboveMultiple = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_playway);
        basicBottomTicketState = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_bottom_chupiaostate);
        basicBottomWinState = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_bottom_zhongjiangstate);
        basicTime = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_time);
        basicShortNo = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_shortno);
        basicLongNo = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_longno);
        basicShortNoTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_shortno_title);
        basicLongNoTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_longno_title);
        bettorText = (TextView) findViewById(R.id.mybetrecordinfo_tv_chuangfa);
        basicChaseTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_zhuihao_title);
        basicChase = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_zhuihao);
        
        hemaiDeadlineTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_deadline_title);
        hemaiDeadline = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_deadline);
        basicChaseTitle.setVisibility(View.GONE);
        
        basicAboveLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_basic_above);
        basicBottomLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_basic_bottom);
        bonusCalcTips = (TextView) findViewById(R.id.mybetrecordinfo_jiangjinjisuan_tips);
        
        guaranteeLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_hemai);
        guaranteeText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_bottom_baodi);
        buyerCountText = (TextView) findViewById(R.id.mybetrecordinfo_btn_hemai_buypersonNum);
        buyerCountText.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_schedual);
        commissionText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_bottom_ticheng);
        channelText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_bottom_zigou);
        hemaiRebateTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_fananxuanyan_title);
        hemaiRebate = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_fananxuanyan);
        hemaiInitiatorTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_faqiren_title);
        balanceText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_faqiren);
        
        hemaiAboveLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_hemai_above);
        detailsContainer = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_hemai_bottom);
        
        animatedPanel = (LinearLayout) findViewById(R.id.include_ll_inputnum);
        bottomRelativeLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_bottom);
        betListContainer = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_fanganxuanyan);
        
        logoImage = (ImageView) findViewById(R.id.mybetrecordinfo_img_voiceicon);
        
        ballSlot0 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel1);
        ballSlot1 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel2);
        ballSlot2 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel3);
        ballSlot3 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel4);
        ballSlot4 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel5);
        ballSlot5 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel6);
        
        ballText0 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level1);
        ballText1 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level2);
        ballText2 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level3);
        ballText3 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level4);
        ballText4 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level5);
        ballText5 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level6); 
        
        betContentTitleLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_betcontent_title);
        betContentListLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_betcontentlist);
        hintLayout = (LinearLayout) findViewById(R.id.zucai_header_view);
        bottomBarLayout = digitLotteryResultLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_shuzicai_kaijiang);
        drawLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_kaijiang_content);
        
        emptyText = (TextView) findViewById(R.id.tv_morebetcontenttips);
        findViewById(R.id.mybetrecordinfo_ll_betcontent).setOnClickListener(null);
        
        availableBuyNum = (TextView) findViewById(R.id.mybetrecordinfo_tv_availablebuynum);
        betCountText = (TextView) findViewById(R.id.mybetrecordinfo_tv_buynum);
        accountMoney = (TextView) findViewById(R.id.mybetrecordinfo_tv_accountmoney);
        addButton = (Button) findViewById(R.id.mybetrecordinfo_Button_add);
        cancelButton = (Button) findViewById(R.id.mybetrecordinfo_Button_subtract);
        backButton = (ImageButton) findViewById(R.id.mybetrcordinfo_imageButton_help);
        confirmButton = (Button) findViewById(R.id.mybetrcordinfo_btn_joinhemai);
        buyNumLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_buynum);
        betPanel = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_bottombar);
        followPanel = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_hemaioperation);
        bonusNotWonFaqLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_lin_jiangjinweidaozhangfaq);
        sumRowLayout = loadingLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_lin_wanfajiqiao);
        loadingLayout.setOnClickListener(this);
        bonusNotWonFaqLayout.setOnClickListener(this);
        countdownText = (TextView) findViewById(R.id.mybetrecordinfo_tv_faq);
        bonusNotWonFaqButton = (ImageButton) findViewById(R.id.mybetrecordinfo_imgbtn_jiangjinweidaozhangfaq);
        faqButton = (ImageButton) findViewById(R.id.mybetrecordinfo_imgbtn_weichupiaofaq);
        
        bonusNotWonFaqBox= (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_jiangjinweidaozhangfaq);
        bonusOptTitleLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_bonusopt_title);
        rowTwoItems = bonusOptListLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_bonusoptlist);
        
        continueBuyButton = (Button) findViewById(R.id.mybetrecordinfo_btn_continuebuy);
        continueBuyLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_btn_continuebuy_ll);
        continueBuyButton.setOnClickListener(this);
        
        confirmButton2 = (Button) findViewById(R.id.mybetrecordinfo_btn_scorelive);
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        buyNumLayout.setOnClickListener(this);
        bonusNotWonFaqButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        
        // 202、203 按混投查询
        if(betNumber.equals("202") || betNumber.equals("203")){
        	lastSession = "huntou";
        }

		// The request key is the project number with "jjyh" appended; its reply arrives in the
		// 1571 branch of onResult and its handle is kept in resultCode.
		resultCode = TaskManager.addTask(this.getClass().getName(),
				RequestBuilder.userAwardRequest(
						getDataCallback(),
						ClientConfig.getInstance(), followUserId+"jjyh", "", lastSession, chaseId));	


        // The wait indicator stays until a record or skip reply hides it.
        initLogoWait(true);
        
        wxApi = com.tencent.mm.sdk.f.c_2.a(this, "YOUR_WEIXIN_APP_ID");
        // The share helper wraps the WeChat API object. The receiver below listens for the app's
        // share broadcast and must be unregistered in onDestroy.
        dataLoader = new WeixinShareHelper(this, wxApi);
        
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");            
        refreshReceiver = new WeixinShareReceiver(this);
        activityContext.registerReceiver(refreshReceiver, intentFilter);
        
        // 从投注成功页进入时，按开关发送防沉迷请求
        if(fromSucdess == 1){
        	// Only screens opened with "isfromsucdess" 1 and a stored switch of "1" ask for the
        	// anti-addiction status; the reply is read as AntiAddictionResponse in onResult.
        	String zucaiAddictSwitch = SharedPrefsUtil.getString2(activityContext, "addictSwitch");
	        if(zucaiAddictSwitch != null && zucaiAddictSwitch.equals("1")){
	           String  loginNamea = SharedPrefsUtil.getString2(this, "loginUsername");
	           TaskManager.addTask(this.getClass().getName(),
	                RequestBuilder.addictionCheckRequest(getDataCallback(), ClientConfig.getInstance(), 
	                        loginNamea));   
	        }
        }
    }
    
    @Override
	protected void onDestroy() {
        super.onDestroy();
        // Cancels only tasks whose handles are still set, since both handles are reset to -1 when
        // their replies arrive.
        if (resultCode != -1) {
            TaskManager.getInstance().cancelTask(resultCode);
            resultCode = -1;
        }
        if (recordKey != -1) {
            TaskManager.getInstance().cancelTask(recordKey);
            recordKey = -1;
        }
        if (liveScoreTimer != null)
        	liveScoreTimer.stop();
        if (refreshReceiver != null)
        	activityContext.unregisterReceiver(refreshReceiver);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In copy-bill mode the back key is not passed to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && chaodanFlag) {                          
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onStart() {
    	super.onStart();
    	// pendingFlag is cleared after use, so the balance is refetched at most once per set.
    	if(pendingFlag){
        	requestRecordInfo();
        }
        pendingFlag = false;
    }
}
