/*
 * Maps an incoming "action" extra to the matching lottery, draw-result, live or score screen and
 * launches it. Every activity held by ActivityStack is finished first, then this activity finishes
 * itself, so it shows no UI of its own. A missing or unknown action, or a draw-list action without
 * a lottery id, falls back to the home screen with a fromcooperation flag.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.sylevo.betting.LotteryUtil;
import com.zentarex.util.text.StringUtils;

/**
 * 
 * 合作伙伴跳转首页
 * 
 * 
 */
public class CooperationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = null;
		if (getIntent() != null && getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			String action = bundle.getString("action");
			// lotteryid defaults to an empty string, so the isEmpty check below treats a missing
			// id and an empty id the same way.
			String lotteryid = "";
			if (bundle.getString("lotteryid") != null) {
				lotteryid = bundle.getString("lotteryid");
			}

			// Matching uses equals, so action names are case-sensitive; an unrecognized value
			// leaves intent null.
			if (action != null) {
				if (action.equals("ssq")) {
					intent = new Intent(CooperationActivity.this,
							GCShuangseqiuActivity.class);
				} else if (action.equals("dlt")) {
					intent = new Intent(CooperationActivity.this, GCBigLotteryActivity.class);
				} else if (action.equals("3d")) {
					intent = new Intent(CooperationActivity.this, FuCai3DActivity.class);
				} else if (action.equals("ssc")) {
					intent = new Intent(CooperationActivity.this, ShiShiCaiActivity.class);
				} else if (action.equals("kuai3")) {
					// This screen and the eleven-choose-five one are built through their own
					// factory methods with fixed code arguments; the other screens use a plain
					// class Intent.
					intent = KuaiSanActivity.createIntent(context, "", false, "012");
				} else if (action.equals("qxc")) {
					intent = new Intent(CooperationActivity.this, LotterySevenStartActivity.class);
				} else if (action.equals("11x5")) {
					intent = ShiYiXuanWuActivity.newIntent(context, "", false, "119");
				} else if (action.equals("qlc")) {
					intent = new Intent(CooperationActivity.this, SevenHappyActivity.class);
				} else if (action.equals("pl5")) {
					intent = new Intent(CooperationActivity.this, LotteryRankFiveActivity.class);
				} else if (action.equals("klsf")) {
					intent = new Intent(CooperationActivity.this, HappyTenActivity.class);
				} else if (action.equals("kaijiang")) {
					intent = new Intent(CooperationActivity.this, KaiJiangActivity.class);
					intent.putExtra("backtohome", false);
					intent.putExtra("justleftbacktohome", true);
				} else if (action.equals("video")) {
					intent = new Intent(CooperationActivity.this,
							Cp365BiSaiZhiBo.class);
				} else if (action.equals("scorelive")) {
					intent = new Intent(CooperationActivity.this, ScoreLiveHallActivity.class);
				} else if (action.equals("zulancai")) {
					// The preference is written before the hall tab activity is launched, so it is
					// already stored when that screen starts.
					SharedPrefsUtil.putInt(CooperationActivity.this, "gchallchoiceitem", 2);
					intent = new Intent(CooperationActivity.this, GCNewHallTabActivity.class);
				} else if (action.equals("kaijianglist")) {
					// Without a lottery id no Intent is built, and the fallback below sends the
					// user to the home screen.
					if (!StringUtils.isEmpty(lotteryid)) {
						String gameType = LotteryUtil.getGameType(lotteryid);
						intent = LotteryListActivity.createCooperationIntent(
								CooperationActivity.this, lotteryid, gameType);
					}
				}
			}

		}
		/** 跳转到首页 */
		if (intent == null) {
			intent = new Intent();
			intent.putExtra("fromcooperation", true);
			intent.setClass(CooperationActivity.this, Cp365HomeActivity.class);
		}

		// The tracked activities are finished first, then the target starts and this activity
		// finishes itself.
		ActivityStack.getInstance().finishAll();
		startActivity(intent);
		finish();
	}

	@Override
	public final void onResult(int taskId, Message result) {

	}

	@Override
	public final void onResultSkipped(int taskId, Message result, boolean flag) {
	}

	@Override
	public final void onResponse(int resultCode, Message result) {

	}

}
