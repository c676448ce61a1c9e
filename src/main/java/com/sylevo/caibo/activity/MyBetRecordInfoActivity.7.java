package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.CountDownHelper;
import java.util.ArrayList;

public class MyBetRecordInfoActivity extends NeedIdentityActivity
		implements View.OnClickListener {

	LinearLayout digitLotteryResultLayout;
	TextView betCountText;
	LinearLayout betPanel;
	LinearLayout followPanel;
	LinearLayout animatedPanel;
	LinearLayout noticeLayout;
	LinearLayout reasonLayout;
	BetRecordInfo betRecord;
	LinearLayout bonusOptTitleLayout;
	LinearLayout bonusOptListLayout;
	LinearLayout betContentTitleLayout;
	LinearLayout betContentListLayout;
	ArrayList<String> betItems;
	CountDownHelper followProgress;
	ArrayList<String> itemNames;

	String liveScoreLabel = "比分直播";
	String inviteLabel = "邀请他人购买";
	String shareLabel = "分享";

	ArrayList<CodeItem> detailItems = new ArrayList<CodeItem>();
	/**
	 * Vertical slide distance in pixels for togglePanel.
	 */
	int loadCount = 0;

	/**
	 * Like every check below, this requires betRecord's ids and betItems to be non-null, and also
	 * needs an exact betItems size, 5 here.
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

	/**
	 * Accepts play ways 01, 02, 03, 05 and 14 only.
	 */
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

	/**
	 * The only check shared by lotteries 006 and 014, for play way 23.
	 */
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
	 * Every record matching this also matches isPlay002Selection, so where both are tested in one
	 * chain this one must come first.
	 */
	private boolean isPlay002SumValue() {
		return betRecord.lotteryId.equals("002")
				&& betRecord.playWayId.equals("01")
				&& betRecord.betWay.equals("和值") && betItems.size() == 3;
	}

	/**
	 * Lotteries 012, 013 and 019 share this check, with three bet items.
	 */
	private boolean isPlay012To019Selection() {
		return (betRecord.lotteryId.equals("012")
				|| betRecord.lotteryId.equals("013") || betRecord.lotteryId
					.equals("019"))
				&& betRecord.playWayId.equals("01") && betItems.size() == 3;
	}

	/**
	 * Lotteries 119, 121 and 107 with play ways 09, 10 or 11.
	 */
	private boolean isPlay119Group11() {

		return (betRecord.lotteryId.equals("119")
				|| betRecord.lotteryId.equals("121")
				|| betRecord.lotteryId
						.equals("107"))
				&& (betRecord.playWayId.equals("11")
						|| betRecord.playWayId.equals("09") || betRecord.playWayId
							.equals("10")) && betItems.size() == 5;
	}

	/**
	 * Same lotteries as isPlay119Group11, but for play ways 12 and 13.
	 */
	private boolean isPlay119Group12() {
		return (betRecord.lotteryId.equals("119")
				|| betRecord.lotteryId.equals("121") || betRecord.lotteryId
					.equals("107"))
				&& (betRecord.playWayId.equals("12") || betRecord.playWayId
						.equals("13")) && betItems.size() == 5;
	}

	// Hides and clears all bet content views of the given activity
	static void resetContent(MyBetRecordInfoActivity activity) {
		// Static so it can be called with any instance; the count text goes back to "1" and
		// detailItems is emptied, so it must run before content for a new record is added.
		activity.betPanel.setVisibility(View.GONE);
		activity.followPanel.setVisibility(View.GONE);
		activity.bonusOptTitleLayout.setVisibility(View.GONE);
		activity.bonusOptListLayout.removeAllViews();
		activity.betContentTitleLayout.setVisibility(View.GONE);
		activity.betContentListLayout.removeAllViews();
		activity.animatedPanel.setVisibility(View.GONE);
		activity.noticeLayout.setVisibility(View.GONE);
		activity.reasonLayout.setVisibility(View.GONE);
		activity.digitLotteryResultLayout.removeAllViews();
		activity.betCountText.setText("1");
		activity.detailItems.clear();
	}

	private void parseDetailItems(ArrayList<BetDetailItem> betDetailItems) {
		// Records are separated by "&" and fields within a record by "||"; an empty matchDetail
		// still yields one item, with first set to "".
		String[] details = betRecord.matchDetail.split("\\&");
		for (int i = 0; i < details.length; i++) {
			BetDetailItem item = new BetDetailItem(this);
			String[] detail = details[i].split("\\|\\|");
			// This guard matters: a record of only separators such as "||" splits to zero fields,
			// and trailing empty fields are dropped, so "a||b||" gives two.
			if (detail.length > 0) {
				item.first = detail[0];
			}
			if (detail.length > 1) {
				item.second = detail[1];
			}
			if (detail.length > 2) {
				item.third = detail[2];
			}
			if (detail.length > 3) {
				item.fourth = detail[3];
			}
			if (detail.length > 4) {
				item.fifth = detail[4];
			}
			if (detail.length > 5) {
				item.sixth = detail[5];
			}
			// Fields past the seventh are ignored; missing fields stay at whatever BetDetailItem
			// defaults them to.
			if (detail.length > 6) {
				item.seventh = detail[6];
			}

			betDetailItems.add(item);
		}
	}

	private static int minOfThree(String a, String b, String c) {

		int a1 = Integer.parseInt(a.trim());
		int b1 = Integer.parseInt(b.trim());
		int c1 = Integer.parseInt(c.trim());

		// Returns the smallest of the three, e.g. " 5", "3", "4" gives 3; surrounding spaces are
		// trimmed, but any non-numeric or null argument throws.
		return a1 > b1 ? (b1 > c1 ? c1 : b1) : (c1 > a1 ? a1 : c1);
	}

	public static Intent createIntent(Context context,
			String projectNumberMonney) {
		Intent intentRecord = new Intent(context, MyBetRecordInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("projectnumber", projectNumberMonney);
		// Readers of this extra must use the key exactly as spelled here.
		bundle.putInt("isfromsucdess", 0);
		intentRecord.putExtras(bundle);
		return intentRecord;
	}

	private void addHalfFullItems(ArrayList<BetItem> betItems) {
		if (betItems == null) {
			return;
		}

		// Items come in pairs per match, even index for the half-time line and odd for the
		// full-time line; an odd trailing item is dropped, so 5 items give 2 rows.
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

			xbphafchangitemChangci.setText(item1.matchNumber);
			
			xbphafchangitemTime.setText(item1.matchTime.replaceAll(" ",
					"\n"));
			xbphafchangitemTvCaiGuo.setText(item1.result);
			if (item1.banker) {
				xbphafchangitemTvDan.setVisibility(View.VISIBLE);
			}
			String hostname = item1.hostName;
			// Team names are cut to four characters to fit the row.
			if (hostname.length() > 4) {
				hostname = hostname.substring(0, 4);
			}
			xbphafchangitemHostName.setText(hostname);
			String guestname = item1.guestName;
			if (guestname.length() > 4) {
				guestname = guestname.substring(0, 4);
			}
			xbphafchangitemGuestName.setText(guestname);
			xbphafchangitemTvTouzhu.setText(item1.betContent);

			// A non-"true" flag shows the losing background only once a result exists; "-" means
			// not yet decided.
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
			// Checked after the win flag so a cancelled match always ends up with the winning
			// background, whatever its flag says.
			if (item1.result.equals("取消")) {
				xbphafchangitemTvTouzhu
						.setBackgroundResource(R.drawable.xbp_fanandetail_win_bg);
				xbphafchangitemTvTouzhu.setTextColor(getResources().getColor(
						R.color.black));
			}

			xbpfullchangitemChangci.setText(item2.matchNumber);
			xbpfullchangitemTime.setText(item2.matchTime.replaceAll(" ",
					"\n"));
			xbpfullchangitemTvCaiGuo.setText(item2.result);

			if (item2.banker) {
				xbpfullchangitemTvDan.setVisibility(View.VISIBLE);
			}
			String fullhostname = item2.hostName;
			if (fullhostname.length() > 4) {
				fullhostname = fullhostname.substring(0, 4);
			}
			xbpfullchangitemHostName.setText(fullhostname);
			String fullguestname = item2.guestName;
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

	private void togglePanel(boolean open) {
		// Made visible first so that the closing slide is also seen.
		animatedPanel.setVisibility(View.VISIBLE);
		TranslateAnimation ma = null;
		TranslateAnimation fa = null;
		if (open) {
			// Only opening prepares followProgress.
			followProgress.prepare();
			// Opening slides both panels up from loadCount pixels below to their place; closing
			// slides them down by loadCount; with loadCount 0 nothing moves.
			ma = new TranslateAnimation(0, 0, loadCount, 0);
			fa = new TranslateAnimation(0, 0, loadCount, 0);
		} else {
			ma = new TranslateAnimation(0, 0, 0, loadCount);
			fa = new TranslateAnimation(0, 0, 0, loadCount);

		}
		fa.setDuration(200);
		ma.setDuration(200);
		// Keeps each panel at the animation's end position once it finishes.
		ma.setFillAfter(true);
		fa.setFillAfter(true);
		fa.setAnimationListener(new ClearAnimationListener(
				MyBetRecordInfoActivity.this));
		// Only this listener is told whether the panel is opening or closing.
		ma.setAnimationListener(new VisibilityAnimationListener(this, open));
		animatedPanel.startAnimation(ma);
		followPanel.startAnimation(fa);
	}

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
			// For numbers containing "周", the first two characters become a two-line prefix split
			// by two spaces, the rest is shown as the match number, and the time keeps only what
			// follows its first space.
			if (item.matchNumber.contains("周")) {

				xbpfirstitemChangci.setText(item.matchNumber.substring(2));
				week = item.matchNumber.substring(0, 1) + "  " + item.matchNumber.substring(1, 2);

				if (item.matchTime != null && item.matchTime.trim().contains(" ")) {
					// This writes back into the BetItem, so the passed list is changed too, not
					// just the view.
					item.matchTime = item.matchTime
							.substring(item.matchTime.indexOf(" ") + 1);
				}

			} else {
				xbpfirstitemChangci.setText(item.matchNumber);
				if (item.matchTime != null) {
					item.matchTime = item.matchTime.replaceAll(
							" ", "\n");
				}
			}

			// A prefix gets the time appended on a new line, unless the time is blank or the
			// literal "null".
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

			// The time view is hidden rather than showing an empty line or the text "null".
			if (week.trim().equals("") || week.equals("null")) {
				xbpfirstitemTime.setVisibility(View.GONE);
			} else {
				xbpfirstitemTime.setText(week);
			}

			xbpfirstitemHostName.setText(item.hostName);
			if (item.banker) {
				xbpfirstitemTvDan.setVisibility(View.VISIBLE);
			}
			xbpfirstitemTvTouzhu.setText(item.betContent);
			// An empty or null result is stored back as "-", which also suppresses the losing
			// background below.
			if (item.result == null || item.result.equals("")) {
				item.result = "-";
			}
			// Each "/" in the result starts a new line.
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

}
