/*
 * Applies the results of score-list requests to the live score screen. msg.arg1 names the request,
 * and msg.what is 0 on success or an error code otherwise. Each message first dismisses the
 * progress UI and picks a MatchListHelper from hall.listViews by the current lottery filter. It
 * then fills or updates that list for the request and finally stops the pull-to-refresh or
 * load-more indicator. Several branches split matches by lotteryId into three sections, and the
 * sync branches compare reply data with the items already shown so that changes can be marked.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sylevo.caibo.model.MatchGroup;
import com.sylevo.caibo.model.MatchInfo2;
import com.sylevo.caibo.model.TabLists;
import com.sylevo.caibo.model.TextHolder;
import com.sylevo.lottery.bet.MatchListReply;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.widget.MatchAdapter;
import com.zentarex.widget.MatchListHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class ScoreLiveHallHandler extends BaseMessageCallback {
	ScoreLiveHallHandler(ScoreLiveHallActivity activity) {
		hall = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message msg) {
		try {
			FileLogger.logDebug("ScoreLiveHallActivity", "handleMessage");

			// Messages that arrive before the activity sets created are dropped, so they also skip
			// the progress dismissal and the indicator reset below.
			if (!hall.created) {
				return;
			}

			int what = msg.what;
			int tag = msg.arg1;
			// Both progress indicators are cleared for every message, success or error, before any
			// branch runs.
			if (hall.progressDialog7 != null && hall.progressDialog7.isShowing()) {
				hall.progressDialog7.dismiss();
			}
			hall.dismissProgress();
			// the list that receives the result follows the current lottery filter
			byte listIndex = -1;
			// Only these tags choose a list. For any other tag, or a filter other than null,
			// "300", "201", "400" or "200", listIndex stays -1 and helper is looked up with key
			// -1. Example: tag 310 with filter "201" selects list 3.
			switch (tag) {
			case 304:
			case 310:
			case 311:
			case 321:
			case 322:
			case 324:
			case 325:
			case 327:
			case 337:
				if (hall.currentFilter == null) {
					listIndex = 1;
				} else if (hall.currentFilter.equals("300")) {
					listIndex = 2;
				} else if (hall.currentFilter.equals("201")) {
					listIndex = 3;
				} else if (hall.currentFilter.equals("400")) {
					listIndex = 4;
				} else if (hall.currentFilter.equals("200")) {
					listIndex = 5;
				}
				break;
			}

			MatchListHelper helper = hall.listViews.get(Byte
					.valueOf(listIndex));

			// A what of 0 means success; any other value is treated as an error code in the
			// default branch.
			switch (what) {
			case 0:
				switch (tag) {

				case 304: {
					View rootView = helper.getRootView();
					hall.infoView = (TextView) rootView
							.findViewById(R.id.textView_noAttention_info);
					Vector<MatchInfo2> attentionMatches = (Vector<MatchInfo2>) msg.obj;
					if (attentionMatches != null) {
						int count = attentionMatches.size();
						FileLogger.logDebug("ScoreLiveHallActivity",
								"myattention count:" + count);

						// An empty reply on the first load only starts the idle timer and leaves
						// the sections untouched. Later empty replies remove all three sections,
						// hide the list and show the message in both the info view and a toast.
						if (count == 0) {
							hall.infoView.setVisibility(View.VISIBLE);
							if (hall.firstLoad) {
								hall.startIdleTimer();
								hall.firstLoad = false;
								break;
							}
							hall.sectionAdapter.removeSection("足彩");
							hall.sectionAdapter.removeSection("竞彩");
							hall.sectionAdapter.removeSection("北单");
							hall.sectionAdapter.notifyDataSetChanged();
							helper.getListView().setVisibility(View.GONE);
							hall.infoView.setVisibility(View.VISIBLE);
							hall.infoView.setText("\u60a8\u76ee\u524d\u6ca1\u6709\u5173\u6ce8\u7684\u6bd4\u8d5b\uff0c\u8bf7\u5207\u6362\u81f3\u201d\u8db3\u5f69\u3001\u7ade\u5f69\u3001\u5317\u5355\u201c\u6807\u7b7e\u70b9\u51fb\u201c\u7f16\u8f91\u201d\u6dfb\u52a0\u6bd4\u8d5b\u3002");
							hall.showToast("\u60a8\u76ee\u524d\u6ca1\u6709\u5173\u6ce8\u7684\u6bd4\u8d5b\uff0c\u8bf7\u5207\u6362\u81f3\u201d\u8db3\u5f69\u3001\u7ade\u5f69\u3001\u5317\u5355\u201c\u6807\u7b7e\u70b9\u51fb\u201c\u7f16\u8f91\u201d\u6dfb\u52a0\u6bd4\u8d5b\u3002");
							break;
						}

						// Clearing firstLoad here means a later empty reply takes the full
						// clearing path instead of only starting the idle timer.
						hall.firstLoad = false;
						hall.infoView.setVisibility(View.GONE);
						helper.getListView().setVisibility(View.VISIBLE);
						Vector<MatchInfo2> footballs = new Vector<MatchInfo2>();
						Vector<MatchInfo2> bds = new Vector<MatchInfo2>();
						Vector<MatchInfo2> lanqius = new Vector<MatchInfo2>();
						// lotteryId "300", "302" and "303" go to the first section, "201" to the
						// second and "400" to the third; a match with any other id is dropped from
						// the view.
						for (int i = 0; i < attentionMatches.size(); i++) {
							MatchInfo2 match = attentionMatches.elementAt(i);
							if (match.lotteryId.equals("300")
									|| match.lotteryId.equals("302")
									|| match.lotteryId.equals("303")) {
								footballs.add(match);
							} else if (match.lotteryId.equals("201")) {
								lanqius.add(match);
							} else if (match.lotteryId.equals("400")) {
								bds.add(match);
							}
						}

						// Each section is removed before it is re-added, so a category with no
						// matches in this reply disappears instead of keeping stale rows.
						hall.sectionAdapter.removeSection("足彩");
						if (footballs.size() > 0) {
							// The adapter form depends on the button text stored for this list. If
							// it equals attentionText, addAttentionText or loginText, the
							// three-argument constructor is used; otherwise the one with the extra
							// argument 1 is used.
							MatchAdapter adapter = hall.buttonTexts
									.get(Byte.valueOf(listIndex)).equals(
											hall.attentionText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.addAttentionText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.loginText) ? new MatchAdapter(
									hall, footballs, (byte) 0)
									: new MatchAdapter(hall, footballs,
											(byte) 0, 1);
							hall.sectionAdapter.addSection("足彩", adapter);
						}
						hall.sectionAdapter.removeSection("竞彩");
						if (lanqius.size() > 0) {
							MatchAdapter adapter = hall.buttonTexts
									.get(Byte.valueOf(listIndex)).equals(
											hall.attentionText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.addAttentionText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.loginText) ? new MatchAdapter(
									hall, lanqius, (byte) 0)
									: new MatchAdapter(hall, lanqius,
											(byte) 0, 1);
							hall.sectionAdapter.addSection("竞彩", adapter);
						}
						hall.sectionAdapter.removeSection("北单");
						if (bds.size() > 0) {
							MatchAdapter adapter = hall.buttonTexts
									.get(Byte.valueOf(listIndex)).equals(
											hall.attentionText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.addAttentionText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.loginText) ? new MatchAdapter(
									hall, bds, (byte) 0)
									: new MatchAdapter(hall, bds, (byte) 0, 1);
							hall.sectionAdapter.addSection("北单", adapter);
						}
						// The section adapter is handed to the list only after all three sections
						// are settled, and the footer is always hidden for this tab.
						helper.setSectionAdapter(hall.sectionAdapter);
						helper.setFooterVisible(false);
					}
					break;
				}

				case 310: {
					// The group title is the issue the server returned. It replaces any issue
					// stored for the current type and is shown on the issue button, and
					// SynMatchTask later reads it from selectedIssues.
					MatchGroup matchGroup = (MatchGroup) msg.obj;
					String issue = matchGroup.groupTitle;

					FileLogger.logDebug("ScoreLiveHallActivity",
							"GETMATCHLISTBYLOTTERYTYPE issue:" + issue);
					if (hall.selectedIssues.containsKey(hall.currentType)) {
						hall.selectedIssues.remove(Byte
								.valueOf(hall.currentType));
					}
					hall.selectedIssues.put(hall.currentType, issue);

					Button issueBtn = (Button) helper.getRootView()
							.findViewById(R.id.issuelist_button);
					issueBtn.setText(issue);

					Vector<MatchInfo2> matchlistByLottery = matchGroup.matches;
					if (matchlistByLottery != null) {
						int newSize = matchlistByLottery.size();
						FileLogger.logDebug("ScoreLiveHallActivity",
								"matchlistByLottery count:" + newSize);

						// An empty result only shows a toast; the previous adapter and footer stay
						// as they were.
						if (newSize == 0) {
							hall.showLongToast("\u6682\u65e0\u8be5\u5f69\u671f\u7684\u6bd4\u8d5b\u5217\u8868\uff01");
						} else {
							// A reply of 20 or more items counts as a full page, so the load-more
							// footer is shown; 19 or fewer hides it.
							boolean hasMore = newSize >= 20;
							// The adapter choice matches the followed tab, except that removeText
							// is tested in place of addAttentionText.
							MatchAdapter adapter = hall.buttonTexts
									.get(Byte.valueOf(listIndex)).equals(
											hall.attentionText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.removeText)
									|| hall.buttonTexts.get(
											Byte.valueOf(listIndex)).equals(
											hall.loginText) ? new MatchAdapter(
									hall, matchlistByLottery, (byte) 0)
									: new MatchAdapter(hall,
											matchlistByLottery, (byte) 0, 1);

							helper.setItemAdapter(adapter);

							helper.setFooterVisible(hasMore);

						}
					}
					break;
				}
				case 311: {
					// The issue texts are collected and stored for the current type, replacing any
					// earlier list, and only then is the context menu opened on the issue button.
					List<String> issueList = new ArrayList<String>();

					ArrayList<TextHolder> texts = (ArrayList<TextHolder>) msg.obj;

					for (int i = 0; i < texts.size(); i++) {
						issueList.add(texts.get(i).getText());
					}

					if (hall.issueLists.containsKey(hall.currentType)) {
						hall.issueLists.remove(Byte.valueOf(hall.currentType));
					}
					hall.issueLists.put(hall.currentType, issueList);

					Button b = (Button) helper.getRootView().findViewById(
							R.id.issuelist_button);
					hall.openContextMenu(b);
					break;
				}
				case 321: {

					// Syncs the followed tab. secondaryList goes through markChangedAndRemove and
					// primaryList through mergeLiveScores, each split into the same three sections
					// as the initial load and compared with what that section already shows.
					TabLists tabMatches = (TabLists) msg.obj;

					if (tabMatches != null) {
						FileLogger.logDebug("ScoreLiveHallActivity",
								"synMatch2 is not null");
						Vector<MatchInfo2> lastMatches = helper
								.getSectionItems("足彩");
						Vector<MatchInfo2> lastMatches2 = helper
								.getSectionItems("竞彩");
						Vector<MatchInfo2> lastMatches3 = helper
								.getSectionItems("北单");
						Vector<MatchInfo2> footballs = new Vector<MatchInfo2>();
						Vector<MatchInfo2> lanqius = new Vector<MatchInfo2>();
						Vector<MatchInfo2> bds = new Vector<MatchInfo2>();
						if (tabMatches.secondaryList != null) {
							FileLogger.logDebug("ScoreLiveHallActivity",
									"synMatch2 newList is not null");
							Vector<MatchInfo2> newMatches = tabMatches.secondaryList;
							for (int i = 0; i < newMatches.size(); i++) {
								MatchInfo2 match = newMatches.elementAt(i);
								if (match.lotteryId.equals("300")
										|| match.lotteryId.equals("302")
										|| match.lotteryId.equals("303")) {
									footballs.add(match);
								} else if (match.lotteryId.equals("201")) {
									lanqius.add(match);
								} else if (match.lotteryId.equals("400")) {
									bds.add(match);
								}

							}
							// Change flags on a section's current items are reset before the
							// comparison, so only differences from this reply stay marked. A
							// section that is not currently shown is skipped.
							if (lastMatches != null) {
								ScoreLiveHallActivity.resetChangeFlags(lastMatches);
								ScoreLiveHallActivity.markChangedAndRemove(footballs,
										lastMatches);
							}
							if (lastMatches2 != null) {
								ScoreLiveHallActivity.resetChangeFlags(lastMatches2);
								ScoreLiveHallActivity.markChangedAndRemove(lanqius,
										lastMatches2);
							}

							if (lastMatches3 != null) {
								ScoreLiveHallActivity.resetChangeFlags(lastMatches3);
								ScoreLiveHallActivity.markChangedAndRemove(bds,
										lastMatches3);
							}

						}
						Vector<MatchInfo2> updateMatches = null;
						Vector<MatchInfo2> updateMatches2 = null;
						Vector<MatchInfo2> updateMatches3 = null;
						Vector<MatchInfo2> footballos = null;
						Vector<MatchInfo2> lanqiuos = null;
						Vector<MatchInfo2> bdos = null;
						// Without primaryList, the update vectors and the split old lists stay
						// null, and those nulls are what reach countMatches and setSectionAdapter.
						if (tabMatches.primaryList != null) {

							FileLogger.logDebug("ScoreLiveHallActivity",
									"synMatch2 oldList is not null");
							Vector<MatchInfo2> oldMatches = tabMatches.primaryList;
							FileLogger.logDebug("ScoreLiveHallActivity",
									"oldMatchs size:" + oldMatches.size());
							footballos = new Vector<MatchInfo2>();
							lanqiuos = new Vector<MatchInfo2>();
							bdos = new Vector<MatchInfo2>();
							for (int i = 0; i < oldMatches.size(); i++) {
								MatchInfo2 match = oldMatches.elementAt(i);
								if (match.lotteryId.equals("300")
										|| match.lotteryId.equals("302")
										|| match.lotteryId.equals("303")) {
									footballos.add(match);
								} else if (match.lotteryId.equals("201")) {
									lanqiuos.add(match);
								} else if (match.lotteryId.equals("400")) {
									bdos.add(match);
								}
							}

							if (lastMatches != null) {
								updateMatches = hall.mergeLiveScores(footballos,
										lastMatches);
							}

							if (lastMatches2 != null) {
								updateMatches2 = hall.mergeLiveScores(lanqiuos,
										lastMatches2);
							}

							if (lastMatches3 != null) {
								updateMatches3 = hall.mergeLiveScores(bdos,
										lastMatches3);
							}
						}

						// Each section's start index comes from countMatches over its new and old
						// matches. Each section is then rebuilt from its new items, its merged
						// updates and that index.
						int startIndex = ScoreLiveHallActivity.countMatches(
								footballs, footballos);
						int startIndex2 = ScoreLiveHallActivity
								.countMatches(lanqius, lanqiuos);
						int startIndex3 = ScoreLiveHallActivity
								.countMatches(bds, bdos);

						helper.setSectionAdapter(footballs, updateMatches,
								startIndex, "足彩");
						helper.setSectionAdapter(lanqius, updateMatches2,
								startIndex2, "竞彩");
						helper.setSectionAdapter(bds, updateMatches3,
								startIndex3, "北单");
					}

					break;
				}
				case 322: {
					TabLists synMatches = (TabLists) msg.obj;
					// Syncs a single list. Nothing happens unless both the reply and the shown
					// items exist, and flags are reset first so that only this reply's changes are
					// marked.
					Vector<MatchInfo2> lastMatches = helper.getItems();

					if (synMatches != null && lastMatches != null) {
						ScoreLiveHallActivity.resetChangeFlags(lastMatches);
						FileLogger.logDebug("ScoreLiveHallActivity",
								"synMatch is not null");
						Vector<MatchInfo2> addMatches = null;
						// Each part of the reply is optional; a missing part leaves its result
						// null when it is passed to setItemAdapter.
						if (synMatches.secondaryList != null) {
							FileLogger.logDebug("ScoreLiveHallActivity",
									"synMatch newList is not null");
							Vector<MatchInfo2> newMatches = synMatches.secondaryList;
							addMatches = ScoreLiveHallActivity.markChangedAndRemove(
									newMatches, lastMatches);
						}
						Vector<MatchInfo2> updateMatches = null;
						Vector<MatchInfo2> oldMatches = null;
						if (synMatches.primaryList != null) {
							FileLogger.logDebug("ScoreLiveHallActivity",
									"synMatch oldList is not null");
							oldMatches = synMatches.primaryList;
							updateMatches = hall.mergeLiveScores(oldMatches,
									lastMatches);
						}
						Vector<MatchInfo2> noStartMatches = null;
						if (synMatches.tertiaryList != null) {
							FileLogger.logDebug("ScoreLiveHallActivity",
									"synMatch noStartList is not null");
							Vector<MatchInfo2> noStartList = synMatches.tertiaryList;
							// tertiaryList is checked against the shown items with
							// collectFinishedMatches.
							noStartMatches = ScoreLiveHallActivity
									.collectFinishedMatches(noStartList, lastMatches);
						}

						// The position argument is countMatches over the added matches and the raw
						// primaryList, either of which may be null.
						helper.setItemAdapter(addMatches, updateMatches,
								noStartMatches, ScoreLiveHallActivity
										.countMatches(addMatches,
												oldMatches));
					}
					break;
				}
				case 324: {
					// Uses the same issue bookkeeping as tag 310, but the adapter always uses mode
					// 3 whatever the button text is.
					MatchGroup matchGroup3 = (MatchGroup) msg.obj;
					String issue3 = matchGroup3.groupTitle;

					FileLogger.logDebug("ScoreLiveHallActivity",
							"TSK_GET_LANQIULIVEMATCHLIST issue:" + issue3);
					if (hall.selectedIssues.containsKey(hall.currentType)) {
						hall.selectedIssues.remove(Byte
								.valueOf(hall.currentType));
					}
					hall.selectedIssues.put(hall.currentType, issue3);

					View view = helper.getRootView();

					Button issueBtn2 = (Button) view
							.findViewById(R.id.issuelist_button);
					issueBtn2.setText(issue3);

					Vector<MatchInfo2> matchlistByLottery2 = matchGroup3.matches;
					if (matchlistByLottery2 != null) {
						int newSize = matchlistByLottery2.size();
						FileLogger.logDebug("ScoreLiveHallActivity",
								"matchlistByLottery count:" + newSize);

						TextView textView_no_info = (TextView) view
								.findViewById(R.id.scorelive_nomatch_icon);
						MatchAdapter adapter2 = new MatchAdapter(hall,
								matchlistByLottery2, (byte) 3);

						// On an empty result the adapter is still replaced so old rows do not
						// linger, while the list is hidden and the no-match view is shown.
						if (newSize == 0) {
							hall.showLongToast("\u6682\u65e0\u8be5\u5f69\u671f\u7684\u6bd4\u8d5b\u5217\u8868\uff01");
							textView_no_info.setVisibility(View.VISIBLE);
							helper.getListView().setVisibility(View.GONE);
							helper.setItemAdapter(adapter2);
						} else {

							textView_no_info.setVisibility(View.GONE);

							helper.getListView().setVisibility(View.VISIBLE);

							boolean hasMore = newSize >= 20;

							helper.setItemAdapter(adapter2);

							helper.setFooterVisible(hasMore);
						}
					}
					break;
				}

				case 325:
				case 337: {
					// Tags 325 and 337 append a further page. An empty page hides the footer and
					// shows a toast; otherwise the items go in at the position stored for the
					// current type in loadMorePositions.
					Vector<MatchInfo2> pageCache3 = ((MatchGroup) msg.obj).matches;
					if (pageCache3 != null) {
						int newSize = pageCache3.size();
						FileLogger.logDebug("ScoreLiveHallActivity",
								"matchlistByLottery more count:" + newSize);

						if (newSize == 0) {
							hall.showLongToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e\uff01");
							helper.setFooterVisible(false);
						} else {
							// loadMorePositions needs an entry for currentType. A missing entry
							// makes intValue() throw, and the outer catch swallows the exception.
							int loadMorePageIndex = hall.loadMorePositions.get(
									hall.currentType).intValue();
							boolean hasMore = newSize >= 20;
							helper.setPageItems(pageCache3, loadMorePageIndex);
							helper.setFooterVisible(hasMore);
						}
					}
					break;
				}
				case 327:
					if (msg.obj != null) {
						MatchListReply newList = (MatchListReply) msg.obj;

						// A positive refreshTime that differs from the current interval replaces
						// it and restarts the refresh timer for the current filter. A value of 0,
						// or an unchanged value, keeps the running timer.
						if (newList.refreshTime > 0 && hall.refreshIntervalSeconds != newList.refreshTime) {
							hall.refreshIntervalSeconds = newList.refreshTime;
							hall.startRefreshTimer(hall.currentFilter);
						}

						Vector<MatchInfo2> matches = helper.getItems();
						// 匹配刷新数据与界面原有数据
						for (int i = 0; i < newList.matches.size(); ++i) {
							MatchInfo2 newMatch = newList.matches.get(i);

							for (int j = 0; j < matches.size(); ++j) {
								MatchInfo2 oldMatch = matches.elementAt(j);

								if (oldMatch.playId
										.equals(newMatch.playId)) { // 找到比赛id匹配的已有比赛
									// A shown match that moves from state "0" to "1" triggers a
									// full reload of list 5 and returns at once. Later matches in
									// this reply are left unapplied, and the redraw below is
									// skipped.
									if (oldMatch.state.equals("0")
											&& newMatch.state.equals("1")) {
										hall.refreshData((byte) 5);
										return;
									}
									oldMatch.scoreText = newMatch.scoreText;
									oldMatch.state = newMatch.state;
									oldMatch.status = newMatch.status;

									// awayScoreDisplay records which score changed: "2" for the
									// guest score, "1" for the host score and "3" for both.
									// Example: guest 0 to 1 and host 1 to 2 in one reply first set
									// "2", then "3".
									if(!oldMatch.guestScore.equals(newMatch.guestScore)) {
										oldMatch.awayScoreDisplay = "2";
										oldMatch.guestScore = newMatch.guestScore;
									}

									// The host check runs after the guest check, so it can raise a
									// "2" to "3". That "2" may have just been set, or left by an
									// earlier reply whose mark has not yet been cleared.
									if(!oldMatch.hostScore.equals(newMatch.hostScore)) {
										if(oldMatch.awayScoreDisplay.equals("2"))
											oldMatch.awayScoreDisplay = "3";
										else
											oldMatch.awayScoreDisplay = "1";
										oldMatch.hostScore = newMatch.hostScore;
									}
								}
							}
						}

						// After the redraw, message 1 is posted to hall.handler two seconds later.
						// IssueRefreshHandler handles that code by resetting every mark to "0", so
						// changes stay highlighted for about two seconds.
						if(helper.getItemAdapter() != null) {
							helper.getItemAdapter().notifyDataSetChanged();
							hall.handler.sendEmptyMessageDelayed(1, 2000);
						}
					}
					break;
				}
				break;

			default:
				// Any non-zero what is mapped to a string resource; a mapping of 0 shows no toast.
				int msgId = ErrorMessageMapper.getErrorMessageRes(msg.what);
				if (0 != msgId) {
					Toast.makeText(hall, msgId, Toast.LENGTH_LONG).show();
				}
			}
			// Indicators are stopped after both success and error, keyed by tag: 304, 310 and 324
			// end pull-to-refresh, while 325 and 337 end load-more. The early returns above, and
			// any exception, skip this step.
			switch (tag) {
			case 304:
			case 310:
			case 324:
				helper.setRefreshing(false);
				break;
			case 325:
			case 337:
				helper.setLoading(false);
				break;
			}
		} catch (Exception e) {
			// Any exception, such as an unexpected msg.obj type, is printed and swallowed so that
			// handling returns normally.
			e.printStackTrace();
		}
	}

	/**
	 * The activity whose lists, dialogs and per-type maps this callback reads and writes.
	 */
	final ScoreLiveHallActivity hall;
}
