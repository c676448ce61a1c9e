/*
 * Shows live scores in five tabs: the attention list (type 1) and types 2 to 5, whose button ids
 * equal these type bytes. Each tab's list is built by showType into a MatchListHelper cached in
 * listViews under its type. List requests go through the RequestSender singleton with the shared
 * callback, and their ids are kept so a tab switch can cancel them. A Timer runs SynMatchTask
 * every 10 s for filter "200" and every 60 s otherwise; it starts on resume and on tab change and
 * stops on stop and destroy. Static helpers merge the latest live data into the current list, flag
 * score changes and move finished matches out, while the title's right button toggles a check mode
 * whose text is kept per tab.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MatchInfo2;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import com.zentarex.util.text.json.JsonStringer;
import com.zentarex.transaction.RequestGroup;
import com.zentarex.widget.CompositeAdapter;
import com.zentarex.widget.FloatButtonController;
import com.zentarex.widget.MatchAdapter;
import com.zentarex.widget.MatchListHelper;
import com.zentarex.widget.MatchViewHolder;
import com.zentarex.widget.PullToRefreshListView;
import com.zentarex.widget.SoundPlayer;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.Vector;

public class ScoreLiveHallActivity extends BaseActivity implements OnClickListener {

	private Button myAttentionButton;
	private Button zucaiButton;
	private Button jingcaiButton;
	private Button beidanButton;
	private Button lanqiuButton;

	/**
	 * Order matters: highlightTab picks drawables by index, so index 0 takes the left-end shape,
	 * index 4 the right-end shape, and the rest the middle shape.
	 */
	private Vector<Button> tabButtons;
	String attentionText;
	private String completeText;
	String removeText;
	String addAttentionText;
	String loginText;
	/**
	 * Holds one list helper per tab type (1 to 5). A key is present once that tab's view was
	 * built; showType rebuilds type 1 on every visit but reuses the others.
	 */
	public Hashtable<Byte, MatchListHelper> listViews;
	/**
	 * Last size handed to loadMore for each type; showType seeds 1 for currentType when it first
	 * builds a tab.
	 */
	public Hashtable<Byte, Integer> loadMorePositions;
	/**
	 * Right-button text remembered per tab. Only types 1 to 4 are seeded, so type 5 has no entry
	 * and onClick hides the button there when logged in.
	 */
	public Hashtable<Byte, String> buttonTexts;
	/**
	 * Type of the selected tab, 1 to 5, equal to the id given to that tab's button in onCreate.
	 */
	public byte currentType = 1;
	SoundPlayer liveHelper;
	/**
	 * Issue strings per type, listed as the context menu items when the issue button is
	 * long-pressed.
	 */
	Hashtable<Byte, List<String>> issueLists;
	/**
	 * Issue sent with the list requests of each type; get returns null for a type with none, and
	 * the request then carries a null issue.
	 */
	Hashtable<Byte, String> selectedIssues;
	TextView infoView;
	ProgressDialog progressDialog7;
	/**
	 * Set true by buildMatchParams as soon as any attention section exists; scheduleSync resets
	 * it.
	 */
	boolean hasMatches = false;

	/**
	 * Filter string sent with list requests and given to the timer task. It is null for the
	 * attention tab, and refreshData overwrites it from the type.
	 */
	String currentFilter;
	boolean firstLoad = true;
	/**
	 * Type last passed to showType; a tab switch uses it to clear the loading flag on the list a
	 * cancelled load-more was filling.
	 */
	byte loadedType;
	/**
	 * onClick only rebuilds when currentType differs from this. Its start value of 0 matches no
	 * tab, so the first tap on any tab switches.
	 */
	byte lastType;
	/**
	 * For each of the three request ids, -1 means no request of that kind is pending.
	 */
	short requestId = -1;
	short refreshRequestId = -1;
	short loadMoreRequestId = -1;
	boolean jumpToLanqiu = false;

	/** A header above the hall's content; none is set here, so onCreate has nothing to hide. */
	View headerView;

	private Timer refreshTimer;
	/**
	 * Period in seconds for the "200" filter only; every other filter refreshes every 60 seconds.
	 */
	int refreshIntervalSeconds = 10;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		keepScreenOn();

		// A true "jumptolanqiu" extra makes a logged-in user start on tab 5 instead of the
		// attention list.
		jumpToLanqiu = getIntent().getBooleanExtra("jumptolanqiu", false);

		View contentView = LayoutInflater.from(this).inflate(
				R.layout.scorelive_titlecontent, null);

		if (headerView != null) {
			headerView.setVisibility(android.view.View.GONE);
		}

		if (contentView != null) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(contentView, layoutParams);
		}

		// Floating button panel, removed again in onDestroy.
		popupPanel = new FloatButtonController(this, this);
		popupPanel.addFloatButton();

		// Plays a sound whenever mergeLiveScores sees a changed score; released in onDestroy.
		liveHelper = new SoundPlayer(this);
		liveHelper.init();

		setBackButton(titleLeftClick);

		// When logged in, the right button shows the remove text, which onClick treats as a
		// request to enter check mode.
		if (isLoggedIn()) {
			setTitleRightButton((byte) 0, R.string.score_live_remove, this);
		} else {
			setTitleRightButton((byte) 0, R.string.loginandregister, this);
		}

		setTitle(R.string.livescore_scorelivehall);
		myAttentionButton = (Button) findViewById(R.id.button_myattention);
		myAttentionButton.setOnClickListener(this);
		myAttentionButton.setBackgroundResource(R.drawable.scorelive_lbtn_select);
		// Button ids are overwritten with 1 to 5 so onClick's switch maps a button straight to its
		// tab type. The lookup by R.id has to run before this.
		myAttentionButton.setId(1);
		
		zucaiButton = (Button) findViewById(R.id.button_zucai);
		zucaiButton.setOnClickListener(this);
		zucaiButton.setId(2);
		
		jingcaiButton = (Button) findViewById(R.id.button_jingcai);
		jingcaiButton.setOnClickListener(this);
		jingcaiButton.setId(3);
		
		beidanButton = (Button) findViewById(R.id.button_beidan);
		beidanButton.setOnClickListener(this);
		beidanButton.setId(4);
		
		lanqiuButton = (Button) findViewById(R.id.button_lanqiu);
		lanqiuButton.setOnClickListener(this);
		lanqiuButton.setId(5);

		tabButtons = new Vector<Button>();
		tabButtons.add(myAttentionButton);
		tabButtons.add(zucaiButton);
		tabButtons.add(jingcaiButton);
		tabButtons.add(beidanButton);
		tabButtons.add(lanqiuButton);

		LotteryUtils.clearCheckLatest(this, 18);

		listViews = new Hashtable<Byte, MatchListHelper>();
		buttonTexts = new Hashtable<Byte, String>();
		// When logged out, every tab shows the login text, so a tap on the right button opens the
		// login screen.
		if (isLoggedIn()) {
			buttonTexts.put((byte) 1, getResources().getString(
					R.string.score_live_remove));
			buttonTexts.put((byte) 2, getResources().getString(
					R.string.score_live_add_to_attention));
			buttonTexts.put((byte) 3, getResources().getString(
					R.string.livescore_atten));
			buttonTexts.put((byte) 4, getResources().getString(
					R.string.livescore_atten));
		} else {
			buttonTexts.put((byte) 1, getResources().getString(
					R.string.loginandregister));
			buttonTexts.put((byte) 2, getResources().getString(
					R.string.loginandregister));
			buttonTexts.put((byte) 3, getResources().getString(
					R.string.loginandregister));
			buttonTexts.put((byte) 4, getResources().getString(
					R.string.loginandregister));
		}
		issueLists = new Hashtable<Byte, List<String>>();
		loadMorePositions = new Hashtable<Byte, Integer>();
		selectedIssues = new Hashtable<Byte, String>();

		firstLoad = true;

		attentionText = getResources().getString(R.string.livescore_atten);
		completeText = getResources().getString(R.string.livescore_complete);
		addAttentionText = getResources().getString(
				R.string.score_live_add_to_attention);
		removeText = getResources().getString(R.string.score_live_remove);
		loginText = getResources().getString(R.string.loginandregister);

		// Picks the starting tab. Logged-in users get type 1, or type 5 with the jump flag.
		// Logged-out users get type 2, since the attention tab refuses them. The timer for these
		// starts in onResume, which runs after onCreate.
		if (isLoggedIn()) {
			
			if(jumpToLanqiu){
				if (requestId != -1) {
					RequestSender.getInstance().getTransport().cancelTransaction(requestId);
					requestId = -1;
				}
	
				highlightTab(lanqiuButton);
				currentType = 5;
				currentFilter = "200";
				lastType = currentType;

				showType(currentType);
				startRefreshTimer(currentFilter);
				// Type 5 has no buttonTexts entry, so the right button is hidden here.
				layout.rightButton.setVisibility(View.GONE);
				
			} else {
				showType((byte) 1);
			}
		} else {
			currentType = 2;
			highlightTab(zucaiButton);
			showType((byte) 2);
		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// A chosen issue replaces any stored one, and a pending list request is cancelled before
		// the new one goes out.
		if (selectedIssues.containsKey(currentType)) {
			selectedIssues.remove(currentType);
		}
		if (requestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(requestId);
			requestId = -1;
		}
		// The item's title is the issue string that onCreateContextMenu put there.
		String issue = (String) item.getTitle();

		MatchListHelper listView = listViews.get(currentType);
		listView.addFooter();
		// The request is only sent when the list's root view has an issue button. Type 5 sends
		// just the issue; the other types add the filter and the user id.
		Button button = (Button) listView.getRootView().findViewById(
				R.id.issuelist_button);
		if (button != null) {
			if (currentType == 5) {
				RequestSender.getInstance().sendAction(
						(RequestGroup) callback, issue);
			} else {
				RequestSender.getInstance().sendAction(
						(RequestGroup) callback, currentFilter, getUserId2(),
						issue);
			}
			progressDialog7 = ProgressDialog.show(
					ScoreLiveHallActivity.this, null, "正在获取比赛列表.....");
			progressDialog7.setCancelable(true);
			button.setText(issue);
		}
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		FileLogger.logDebug("ScoreLiveHallActivity", "onCreateContextMenu");
		// Item ids are the list indices. With no list for the current type, the menu stays empty.
		List<String> issuelist = issueLists.get(currentType);
		if (issuelist != null) {
			menu.setHeaderTitle("期次设置");
			// 填充菜单项
			for (int i = 0; i < issuelist.size(); i++) {
				menu.add(0, i, 0, issuelist.get(i));
			}
		}
	}

	// Builds the JSON parameter (issue and matchId per lottery) of the attention list's matches in status "1"
	final String buildMatchParams() {
		MatchListHelper listView = listViews.get((byte) 1);
		if (listView == null) {
			return "";
		} else {
			StringBuffer stringBuffer = new StringBuffer();

			// Each filter is paired with the attention section of the same position in the if
			// chain: "300" with 足彩, "201" with 竞彩, "400" with 北单.
			String[] filters = { "300", "201", "400" };
			List<Vector<MatchInfo2>> allItems = new ArrayList<Vector<MatchInfo2>>();
			List<String> lotteryIds = new ArrayList<String>();
			for (int i = 0; i < filters.length; i++) {
				String filter = filters[i];
				Vector<MatchInfo2> items = null;
				if (filter.equals("300")) {
					items = listView.getSectionItems("足彩");
				} else if (filter.equals("201")) {
					items = listView.getSectionItems("竞彩");
				}  else if (filter.equals("400")) {
					items = listView.getSectionItems("北单");
				}
				if (items != null) {
					// Set as soon as a section exists, even when none of its matches has status
					// "1".
					hasMatches = true;

					Vector<MatchInfo2> cacheItems = new Vector<MatchInfo2>();

					for (int j = 0; j < items.size(); j++) {
						MatchInfo2 info = items.elementAt(j);
						// Only matches whose startTime is "1" go into the parameter; a section
						// with none of them is left out entirely.
						if (info.startTime.equals("1")) {
							cacheItems.add(info);
						}
					}
					if (cacheItems.size() > 0) {
						allItems.add(cacheItems);
						lotteryIds.add(filter);
					}
				}
			}
			try {
				for (int i = 0; i < allItems.size(); i++) {
					Vector<MatchInfo2> cacheItems = allItems.get(i);
					String lotteryId = lotteryIds.get(i);
					if (cacheItems != null) {
						JsonArray issueArray = new JsonArray();
						for (int j = 0; j < cacheItems.size(); j++) {

							MatchInfo2 matchInfo = cacheItems.elementAt(j);

							JsonObject issueObject = new JsonObject();
							issueObject.put("issue", (Object) matchInfo.issue);
							issueObject.put("matchId", (Object) matchInfo.matchId);

							issueArray.put(issueObject);
						}

						// Each lottery first becomes its own object such as
						// {"300":[{"issue":..,"matchId":..}]}. With two lotteries, the first loses
						// its closing brace and gets a comma, and the second loses its opening
						// brace. The result is {"300":[..],"201":[..]}.
						if (issueArray.length() > 0) {
							String matchParam = new JsonStringer().object()
									.key(lotteryId).value(issueArray)
									.endObject().toString();

							// Joins the per-lottery objects into one object by trimming the braces between them
							if (allItems.size() == 1) {
								stringBuffer.append(matchParam);
							} else if (allItems.size() == 2) {
								if (i == 0) {
									stringBuffer.append(matchParam.substring(
											0, matchParam.length() - 1));
									stringBuffer.append(",");
								} else {
									stringBuffer
											.append(matchParam.substring(1,
													matchParam.length()));
								}
							} else if (allItems.size() == 3) {
								if (i == 0) {
									stringBuffer.append(matchParam.substring(
											0, matchParam.length() - 1));
									stringBuffer.append(",");
								} else if (i == 1) {
									stringBuffer
											.append(matchParam
													.substring(
															1,
															matchParam.length() - 1));
									stringBuffer.append(",");
								} else {
									stringBuffer
											.append(matchParam.substring(
													1,
													matchParam.length()));
								}
							}

						}
					}
				}
			} catch (JsonException e) {
				// On a JSON error the partly filled buffer is still returned. With no list or no
				// qualifying matches, the result is "".
				e.printStackTrace();
			}
			return stringBuffer.toString();
		}
	}

	private void highlightTab(Button selectedTabButton) {
		int[] normalIds = { R.drawable.scorelive_lbtn_normal,
				R.drawable.scorelive_mbtn_normal,
				R.drawable.scorelive_mbtn_normal,
				R.drawable.scorelive_mbtn_normal,
				R.drawable.scorelive_rbtn_normal };
		int[] selectedIds = { R.drawable.scorelive_lbtn_select,
				R.drawable.scorelive_mbtn_select,
				R.drawable.scorelive_mbtn_select,
				R.drawable.scorelive_mbtn_select,
				R.drawable.scorelive_rbtn_select };

		if (tabButtons != null) {
			for (int i = 0; i < tabButtons.size(); i++) {
				Button btn = tabButtons.elementAt(i);
				// If the given button is not in tabButtons, every tab is drawn unselected.
				if (btn.equals(selectedTabButton)) {
					btn.setBackgroundResource(selectedIds[i]);
				} else {
					btn.setBackgroundResource(normalIds[i]);
				}
			}
		}
	}

	// Falls back to a placeholder id when no account is logged in
	static String getUserId2() {
		LotteryInfo appUser = CaiboApp.getInstance().getCurrentAccount();
		return appUser != null ? appUser.userId : "99999999999999999";
	}

	// Comma-separated ids of the current list's matches whose status equals the given one
	final String getMatchIdsByStatus(String status) {
		MatchListHelper listView = listViews.get(currentType);
		if (listView != null) {
			FileLogger.logDebug("ScoreLiveHallActivity", "SynMatchTask matchList is not null");
			Vector<MatchInfo2> items = listView.getItems();
			if (items != null) {
				StringBuffer stringBuffer = new StringBuffer();
				FileLogger.logDebug("ScoreLiveHallActivity", "SynMatchTask matchs size:" + items.size());
				for (int i = 0; i < items.size(); i++) {
					MatchInfo2 info = items.elementAt(i);
					String matchId;
					String matchStatus;
					// Basketball items (type 5) are matched on state and identified by playId;
					// other types use startTime and matchId.
					if (currentType == 5) {
						matchStatus = info.state;
						matchId = info.playId;
					} else {
						matchStatus = info.startTime;
						matchId = info.matchId;
					}
					if (matchStatus.equals(status)) {
						stringBuffer.append(matchId);
						stringBuffer.append(",");
					}
				}
				String matchIds = stringBuffer.toString();
				// Drops the trailing comma, so ids 7 and 9 give "7,9". With no match the result is
				// "".
				if (matchIds.length() > 0) {
					matchIds = matchIds.substring(0, matchIds.length() - 1);
				}
				return matchIds;
			}
		}
		return "";
	}

	// Copies the latest live data into the current list; finished matches without a score change are moved out
	final Vector<MatchInfo2> mergeLiveScores(Vector<MatchInfo2> latestItems,
			Vector<MatchInfo2> currentItems) {
		Vector<MatchInfo2> finishedItems = new Vector<MatchInfo2>();
		for (int i = 0; i < latestItems.size(); i++) {
			MatchInfo2 latest = latestItems.elementAt(i);
			for (int j = 0; j < currentItems.size(); j++) {
				MatchInfo2 current = currentItems.elementAt(j);
				// Updates the current item in place; latest items with no matching matchId are
				// ignored.
				if (current.matchId.equals(latest.matchId)) {
					current.guessResult = latest.guessResult;
					current.status = latest.status;
					// Equal scores clear both flags. Example: current 1-0 and latest 1-1 give
					// homeScoreDisplay "1" and awayScoreDisplay "2", play the sound and store 1-1.
					if (latest.homeScore.equals(current.homeScore)
							&& latest.awayScore.equals(current.awayScore)) {
						current.homeScoreDisplay = "0";
						current.awayScoreDisplay = "0";
					} else {
						current.homeScoreDisplay = "1";
						// "3": both scores changed, "1": first score, "2": second score
						if (!latest.homeScore.equals(current.homeScore)
								&& !latest.awayScore.equals(current.awayScore)) {
							current.awayScoreDisplay = "3";
						} else if (!latest.homeScore.equals(current.homeScore)) {
							current.awayScoreDisplay = "1";
						} else {
							current.awayScoreDisplay = "2";
						}
						liveHelper.play();
						current.homeScore = latest.homeScore;
						current.awayScore = latest.awayScore;
					}
					// startTime is copied only after the score comparison. An item whose score did
					// not change is then either reset to "0" or, if it is finished ("2"), removed
					// from the current list and returned with flag "1". A changed item stays in
					// the list so its change shows.
					current.startTime = latest.startTime;
					if (!current.homeScoreDisplay.equals("1")) {
						if (current.startTime.equals("2")) {
							currentItems.removeElementAt(j);
							current.homeScoreDisplay = "1";
							finishedItems.add(current);
						} else {
							current.homeScoreDisplay = "0";
						}
					}
				}
			}
		}
		return finishedItems;
	}

	/**
	 * Flags every changed item with "1" and returns those same objects in their order. Items with
	 * equal matchId are removed from currentItems.
	 */
	static Vector<MatchInfo2> markChangedAndRemove(Vector<MatchInfo2> changedItems,
			Vector<MatchInfo2> currentItems) {
		Vector<MatchInfo2> result = new Vector<MatchInfo2>();
		for (int i = 0; i < changedItems.size(); i++) {
			MatchInfo2 info = changedItems.elementAt(i);
			info.homeScoreDisplay = "1";
			result.add(info);
			for (int j = 0; j < currentItems.size(); j++) {
				if (currentItems.elementAt(j).matchId.equals(info.matchId)) {
					currentItems.removeElementAt(j);
				}
			}
		}
		return result;
	}

	/**
	 * Sets both flags to "0", the value mergeLiveScores gives an item with no score change.
	 */
	static void resetChangeFlags(Vector<MatchInfo2> items) {
		for (int i = 0; i < items.size(); i++) {
			MatchInfo2 info = items.elementAt(i);
			info.homeScoreDisplay = "0";
			info.awayScoreDisplay = "0";
		}
	}

	// Moves the matches whose latest live status is "2" out of the current list
	static Vector<MatchInfo2> collectFinishedMatches(Vector<MatchInfo2> latestItems,
			Vector<MatchInfo2> currentItems) {
		Vector<MatchInfo2> finishedItems = new Vector<MatchInfo2>();
		for (int i = 0; i < latestItems.size(); i++) {
			MatchInfo2 latest = latestItems.elementAt(i);
			for (int j = 0; j < currentItems.size(); j++) {
				MatchInfo2 current = currentItems.elementAt(j);
				// Only a latest status of "2" counts. That is status, not the startTime that
				// mergeLiveScores tests. The current item takes the latest fields, is flagged "1"
				// and leaves the current list.
				if (current.matchId.equals(latest.matchId) && latest.status.equals("2")) {
					current.guessResult = latest.guessResult;
					current.status = latest.status;
					current.matchId = latest.matchId;
					current.homeScore = latest.homeScore;
					current.awayScore = latest.awayScore;
					current.startTime = latest.startTime;
					current.homeScoreDisplay = "1";
					finishedItems.add(current);
					currentItems.removeElementAt(j);
				}
			}
		}
		return finishedItems;
	}

	/**
	 * A null vector counts as empty, so 3 items and null give 3, and two nulls give 0.
	 */
	static int countMatches(Vector<MatchInfo2> firstItems, Vector<MatchInfo2> secondItems) {
		int count = 0;
		if (firstItems != null) {
			count = firstItems.size() + 0;
		}
		return secondItems != null ? count + secondItems.size() : count;
	}

	private void showType(byte mType) {
		loadedType = mType;
		// A cached type 1 is rebuilt with a fresh view and a new request every time. Other cached
		// types only get their stored root view back, with no new request.
		if (listViews.containsKey(mType)) {
			if (mType == 1) {
				View contentView = LayoutInflater.from(this).inflate(
						R.layout.scorelive_listcontent, null);

				RelativeLayout relativeLayout = (RelativeLayout) contentView
						.findViewById(R.id.relativeLayout_issue);
				relativeLayout.setVisibility(View.GONE);

				setContentView(contentView);

				MatchListHelper listView = new MatchListHelper(this,
						contentView, sectionAdapter);
				listView.setListener(new ScoreLiveHallListener(this,mType));
				if (listViews.containsKey(mType)) {
					listViews.remove(mType);
				}
				listViews.put(mType, listView);
				refreshData(mType);
			} else {
				setContentView(listViews.get(mType).getRootView());
			}
		} else {
			// First visit to a type: seeds the load-more position for currentType and inflates a
			// new list layout.
			loadMorePositions.put(currentType, 1);
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.scorelive_listcontent, null);
			RelativeLayout relativeLayout = (RelativeLayout) contentView
					.findViewById(R.id.relativeLayout_issue);

			LinearLayout lanqiu_title = (LinearLayout) contentView.findViewById(R.id.scorelive_lanqiu_ll_title);
					
			// The attention list uses the shared sectionAdapter and hides the issue bar.
			if (mType == 1) {
				relativeLayout.setVisibility(View.GONE);
				setContentView(contentView);

				MatchListHelper listView = new MatchListHelper(this,
						contentView, sectionAdapter);
				listView.setListener(new ScoreLiveHallListener(this,mType));
				listViews.put(mType, listView);
				refreshData(mType);

			} else {
				TextView textView_1 = (TextView) contentView
						.findViewById(R.id.textView_lotteryName);
				Button issueButton = (Button) contentView
						.findViewById(R.id.issuelist_button);
				// For types 2 to 5, long-pressing the issue button opens the issue context menu
				// built in onCreateContextMenu.
				registerForContextMenu(issueButton);
				issueButton.setOnClickListener(new ScoreHallClickListener(this));

				if (mType == 2) {
					textView_1.setText(R.string.livescore_zucai);
				} else if (mType == 3) {
					textView_1.setText(R.string.livescore_jingcai);
				} else if (mType == 4) {
					textView_1.setText(R.string.livescore_beidan);
				} else if (mType == 5) {
					textView_1.setText(R.string.livescore_basketball);
					
					// Type 5 also shows its title row, a transparent divider and its own
					// background.
					lanqiu_title.setVisibility(View.VISIBLE);
					
					PullToRefreshListView issue_list = (PullToRefreshListView) contentView.findViewById(R.id.listview_lotteryType_matchList);
					issue_list.setDivider(getResources().getDrawable(R.color.trans));
					
					contentView.setBackgroundResource(R.drawable.cp365_newbg);
					
				}

				setContentView(contentView);

				// Each non-attention tab gets its own MatchAdapter over an empty vector. The last
				// argument is 3 for type 5 and 0 otherwise.
				MatchListHelper listView = new MatchListHelper(this,
						contentView, new MatchAdapter(this, new Vector<MatchInfo2>(), 
								mType == 5 ? (byte) 3 : (byte) 0));
								listView.setListener(new ScoreLiveHallListener(this,mType));
				listViews.put(mType, listView);
				refreshData(mType);
			}
		}
	}

	@Override
	public void onClick(View v) {

		if (v.equals(myAttentionButton) || v.equals(zucaiButton)
				|| v.equals(jingcaiButton) || v.equals(beidanButton) || v.equals(lanqiuButton)) {
			// Tab buttons are first recognised by object, then told apart by the ids 1 to 5 set in
			// onCreate.
			switch (v.getId()) {
			case 1:
				// The attention tab needs a login; without one it returns before any state
				// changes.
				if (!isLoggedIn()) {
					showNotLoginToast();
					return;
				}
				// Logs an event whose name EventNameMapper derives from a type code; the type-5
				// tab logs none.
				com.umeng.a.a_2.a(ScoreLiveHallActivity.this, EventNameMapper
						.getEventByTypeAndCode((byte) 41,
								""));

				currentFilter = null;
				currentType = 1;
				highlightTab(myAttentionButton);
				break;
			case 2:

				com.umeng.a.a_2.a(ScoreLiveHallActivity.this, EventNameMapper
						.getEventByTypeAndCode((byte) 49, ""));

				currentFilter = "300";
				currentType = 2;
				highlightTab(zucaiButton);
				break;
			case 3:
				com.umeng.a.a_2.a(ScoreLiveHallActivity.this, EventNameMapper
						.getEventByTypeAndCode((byte) 50, ""));

				currentFilter = "201";
				currentType = 3;
				highlightTab(jingcaiButton);
				break;
			case 4:
				com.umeng.a.a_2.a(ScoreLiveHallActivity.this, EventNameMapper
								.getEventByTypeAndCode((byte) 48, ""));

				currentFilter = "400";
				currentType = 4;
				highlightTab(beidanButton);
				break;
			case 5:
				
				currentFilter = "200";
				currentType = 5;
				highlightTab(lanqiuButton);
			default:
				break;

			}

			// Tapping the current tab does nothing more. A switch cancels all three pending
			// requests. If a load-more was pending, the list it was filling, found through
			// loadedType, gets its loading flag cleared. That has to happen before showType
			// changes loadedType to the new tab.
			if (lastType != currentType) {
				lastType = currentType;

				if (requestId != -1) {
					RequestSender.getInstance().getTransport().cancelTransaction(requestId);
					requestId = -1;
				}
				if (refreshRequestId != -1) {
					RequestSender.getInstance().getTransport()
							.cancelTransaction(refreshRequestId);
					refreshRequestId = -1;
				}
				if (loadMoreRequestId != -1) {
					RequestSender.getInstance().getTransport()
							.cancelTransaction(loadMoreRequestId);
					loadMoreRequestId = -1;
					MatchListHelper listView = listViews.get(loadedType);
					if (listView != null) {
						listView.setLoading(false);
					}
				}

				showType(currentType);
				startRefreshTimer(currentFilter);

				// Restores the tab's right-button text. With no entry (type 5), the button is
				// hidden only when logged in; logged out, it keeps its current text.
				if (buttonTexts.containsKey(currentType)) {
					layout.rightButton.setVisibility(View.VISIBLE);
					layout.rightButton.setText(buttonTexts.get(currentType));
				} else if (isLoggedIn()) {
					layout.rightButton.setVisibility(View.GONE);
				}
			}
		} else if (v.equals(layout.rightButton)) {
			// The button's action depends on its text. The login text opens the login screen under
			// request code 49, handled in onActivityResult. The attention, add or remove text
			// enters check mode, and any other text, such as the complete text, leaves it.
			String buttonText = layout.rightButton.getText().toString();
			if (buttonText.equals(getString(R.string.loginandregister))) {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivityForResult(intent, 49);
			} else if (buttonText.equals(getText(R.string.livescore_atten))
					|| layout.rightButton.getText().equals(
							getText(R.string.score_live_add_to_attention))
					|| layout.rightButton.getText().equals(
							getText(R.string.score_live_remove))) {
				updateAttentionState(true);
			} else {
				updateAttentionState(false);
			}
		}
	}

	
	/**
	 * Does nothing when the current type has no cached list.
	 */
	private void updateAttentionState(boolean completed) {		
		if (listViews.containsKey(currentType)) {
			MatchListHelper listView = listViews.get(currentType);
			if (listView != null) {
				// The attention list sets checkMode on each of its three sections found by title:
				// 1 in check mode, 0 otherwise. The other tabs set it on their single item
				// adapter.
				if (currentType == 1) {
					int mode = completed ? 1 : 0;
					CompositeAdapter adapter = listView.getSectionAdapter();
					MatchAdapter subAdapter = listView
							.getSection("足彩");
					if (subAdapter != null) {
						subAdapter.checkMode = mode;
					}
					subAdapter = listView.getSection("竞彩");
					if (subAdapter != null) {
						subAdapter.checkMode = mode;
					}
					subAdapter = listView.getSection("北单");
					if (subAdapter != null) {
						subAdapter.checkMode = mode;
					}
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					}
				} else {
					MatchAdapter adapter = listView
							.getItemAdapter();
					if (adapter != null) {
						if (completed) {
							adapter.checkMode = 1;
						} else {
							adapter.checkMode = 0;
						}
						adapter.notifyDataSetChanged();
					}
				}
			}
			if (buttonTexts.containsKey(currentType)) {
				buttonTexts.remove(currentType);
			}
			// In check mode the button shows the complete text. Leaving it restores the type's
			// default: type 1 gets the remove text, type 2 the add-to-attention text, and the
			// others the attention text.
			if (completed) {
				layout.rightButton.setText(R.string.livescore_complete);
				buttonTexts.put(currentType, getResources().getString(
						R.string.livescore_complete));
			} else {
				if (currentType == 1) {
					layout.rightButton.setText(R.string.score_live_remove);
					buttonTexts
							.put(currentType, getResources().getString(
									R.string.score_live_remove));
				} else if (currentType == 2) {
					layout.rightButton
							.setText(R.string.score_live_add_to_attention);
					buttonTexts.put(currentType, getResources().getString(
							R.string.score_live_add_to_attention));
				} else {
					layout.rightButton.setText(R.string.livescore_atten);
					buttonTexts.put(currentType, getResources().getString(
							R.string.livescore_atten));
				}
			}
		}
	}
	/**
	 * Section adapter shared by every rebuilt attention list.
	 */
	CompositeAdapter sectionAdapter = new ScoreHallHeaderAdapter(this);

	final void startRefreshTimer(final String lotteryId) {
		// Cancels any previous timer first, so only one SynMatchTask schedule runs at a time.
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
			FileLogger.logDebug("ScoreLiveHallActivity", "timer cancel");
		}
		refreshTimer = new Timer();
		int period;
		// The first run is immediate. A "200" filter gives 10 × 1000 = 10000 ms; any other filter,
		// null included, gives 60000 ms.
		if (lotteryId != null && lotteryId.equals("200")) {
			period = refreshIntervalSeconds;
		} else {
			period = 60;
		}
		refreshTimer.schedule(new SynMatchTask(this, lotteryId), 0, period * 1000);
	}

	/**
	 * Switches straight to type 3 without going through onClick. Setting lastType here means a
	 * later tap on that tab changes nothing.
	 */
	protected final void startIdleTimer() {
		if (requestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(requestId);
			requestId = -1;
		}

		highlightTab(jingcaiButton);
		currentType = 3;
		currentFilter = "201";
		lastType = currentType;

		showType(currentType);
		startRefreshTimer(currentFilter);
		layout.rightButton.setText(buttonTexts.get(currentType));
	}

	@Override
	protected void onDestroy() {
		FileLogger.logDebug("ScoreLiveHallActivity", "onDestroy");
		// Stops the timer, the sound player and the float button before the per-type tables are
		// cleared and dropped.
		popupPanel.removeFloatButton();
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		if (liveHelper != null) {
			liveHelper.release();
		}
		if (tabButtons != null) {
			tabButtons = null;
		}
		if (listViews != null) {
			listViews.clear();
			listViews = null;
		}
		if (loadMorePositions != null) {
			loadMorePositions.clear();
			loadMorePositions = null;
		}
		if (buttonTexts != null) {
			buttonTexts.clear();
			buttonTexts = null;
		}
		if (issueLists != null) {
			issueLists.clear();
			issueLists = null;
		}
		if (selectedIssues != null) {
			selectedIssues.clear();
			selectedIssues = null;
		}
		super.onDestroy();
	}

	public final void refreshData(byte mType) {
		MatchListHelper listView = listViews.get(mType);
		FileLogger.logDebug("ScoreLiveHallActivity", "doRefreshData mType");
		RequestSender requestSender = RequestSender.getInstance();
		String issue = selectedIssues.get(mType);

		// The filter is rederived from the type, which overwrites currentFilter even when mType is
		// not the selected tab.
		switch (mType) {
		case 1:
			currentFilter = null;
			break;
		case 2:
			currentFilter = "300";
			break;
		case 3:
			currentFilter = "201";
			break;
		case 4:
			currentFilter = "400";
			break;
		case 5:
			currentFilter = "200";
			break;
		default:
			break;
		}
		// The attention tab (null filter) sends the user id and the null filter. Type 5 sends only
		// the issue, and the other types send filter, user id and issue.
		if (currentFilter == null) {
			refreshRequestId = requestSender.sendAction(
					(RequestGroup) callback, getUserId2(), currentFilter);
		} else if (mType == 5) {
			refreshRequestId = requestSender.sendAction(
					(RequestGroup) callback, issue);
		} else {
			refreshRequestId = requestSender.sendAction(
					(RequestGroup) callback, currentFilter, getUserId2(), issue);
		}
		// A negative id means nothing was sent, so the refreshing indicator is only shown for a
		// request that went out. listView must already be in listViews.
		if (refreshRequestId >= 0) {
			listView.setRefreshing(true);
		}
	}

	public final void loadMore(byte mType,int size) {
		FileLogger.logDebug("ScoreLiveHallActivity", "doLoadMore mType");
		// The loading flag is set before anything is sent; onClick clears it again if the request
		// gets cancelled.
		listViews.get(mType).setLoading(true);
		RequestSender requestSender = RequestSender.getInstance();
		String issue = selectedIssues.get(mType);

		switch (mType) {
		case 1:
			currentFilter = null;
			break;
		case 2:
			currentFilter = "300";
			break;
		case 3:
			currentFilter = "201";
			break;
		case 4:
			currentFilter = "400";
			break;
		case 5:
			break;
		}
		if (loadMorePositions.containsKey(mType)) {
			loadMorePositions.remove(mType);
		}
		// Replaces any earlier position for this type with the new size.
		loadMorePositions.put(mType, size);
		// No request is sent for type 1, because its filter is null.
		if(currentFilter != null){
			if (mType == 5) {
				refreshRequestId = requestSender.sendAction(callback, issue, size);
			} else {
				loadMoreRequestId = requestSender.sendAction(callback, currentFilter, 
						getUserId2(), issue,
						size);
			}
		}
	}

	public final void openMatchDetail(MatchListHelper listView, int position) {
		// List positions are one ahead of item indices, so position 1 opens item 0.
		int adjustedPosition = position - 1;

		MatchInfo2 info = null;
		try {
			info = listView.getItem(adjustedPosition);
		} catch (Exception e) {
			info = null;
			e.printStackTrace();
		}
		if (info != null) {
			
			// Basketball (type 5) opens its own detail screen with the selected issue, playId and
			// league name. The other types pass the user id, matchId, lotteryId, issue and
			// startTime.
			if(currentType != 5)
			{
				FileLogger.logDebug("ScoreLiveHallActivity matchId", info.matchId
						+ "");
				startActivity(MatchDetailsActivity.createIntent(
						ScoreLiveHallActivity.this, getUserId2(), info.matchId,
						info.lotteryId, info.issue, info.startTime));
			} else {
				startActivity(BasketBallMatchDetailsActivity.createIntent(
						this, selectedIssues.get(currentType),
						info.playId, info.leagueFullName));
			}
		} else {
			showLongToast("该比赛异常");
		}
	}

	public final void onAttentionClick(MatchListHelper listView, View tag,int position) {
		int adjustedPosition = position - 1;
		MatchInfo2 info = listView.getItem(adjustedPosition);

		if (info != null) {
			FileLogger.logDebug(
					"ScoreLiveHallActivity onEditItemClick matchId", info.matchId
							+ "");
			MatchViewHolder viewHolder = (MatchViewHolder) tag
					.getTag();

			// Flag "0" starts an add-attention request and flag "1" a cancel request. Each handler
			// gets the item, its view holder and the list. Any other flag value does nothing.
			if (info.attentionFlag.equals("0")) {
				// A match whose startTime is "2" cannot be added; only a toast is shown.
				if (!info.startTime.equals("2")) {
					String userId = getUserId2();
					RequestSender.getInstance().sendAttentionMatch(
							new AttentionAddHandler(this, info,
									viewHolder, listView), userId,
							info.matchId, info.lotteryId, info.issue);
					progressDialog7 = ProgressDialog.show(
							ScoreLiveHallActivity.this, null, "正在添加关注.....");
					progressDialog7.setCancelable(true);
				} else {
					showLongToast("已结束的比赛无法关注！");
				}
			} else if (info.attentionFlag.equals("1")) {
				String userId = getUserId2();
				RequestSender.getInstance().sendCancelAttentionMatch(
						new AttentionCancelHandler(this, info,
								viewHolder, listView), userId,
						info.matchId, info.lotteryId, info.issue);
				progressDialog7 = ProgressDialog.show(this, null, "正在取消关注.....");
				progressDialog7.setCancelable(true);
			}
		} else {
			showLongToast("该比赛异常");
		}
	}

	/** The attention list changed: drop its cached view, so the next visit builds and loads it anew. */
	final void resetCachedAttentionList() {
		listViews.remove((byte) 1);
	}

	/** The attention sync has been sent: its sections are looked at afresh on the next run. */
	final void scheduleSync() {
		hasMatches = false;
	}

	/**
	 * Shared callback for the list, issue and load-more requests; some sendAction calls cast it to
	 * RequestGroup.
	 */
	public BaseMessageCallback callback = new ScoreLiveHallHandler(this);

	@Override
	public final void onResult(int requestType, Message msg) {

	}

	@Override
	protected void onResume() {
		FileLogger.logDebug("ScoreLiveHallActivity", "onResume");
		// Restarts the timer with the current filter, balancing the cancel in onStop.
		startRefreshTimer(currentFilter);
		
		popupPanel.showTips();
		super.onResume();
	}

	@Override
	protected void onStop() {
		FileLogger.logDebug("ScoreLiveHallActivity", "onStop");
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
		super.onStop();
	}

	@Override
	protected void onPause() {
		super.onPause();
		popupPanel.cancelHideTimer();
	}

	Handler handler = new IssueRefreshHandler(this);


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request 49 comes from the login screen. On success the right button takes the
			// attention text, or is hidden on tab 5. The texts for types 1 to 4 are reset to the
			// logged-in set that onCreate uses.
			case 49:
				 if (currentType != 5) {
				layout.rightButton.setText(getString(R.string.livescore_atten));
				 } else {
					 layout.rightButton.setVisibility(View.GONE);
				 }
				buttonTexts.put((byte) 1, getResources().getString(
						R.string.score_live_remove));
				buttonTexts.put((byte) 2, getResources().getString(
						R.string.score_live_add_to_attention));
				buttonTexts.put((byte) 3, getResources().getString(
						R.string.livescore_atten));
				buttonTexts.put((byte) 4, getResources().getString(
						R.string.livescore_atten));
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onResponse(int messageId, Message msg) {
	}

	@Override
	public final void onResultSkipped(int messageId, Message msg, boolean i) {
	}
}
