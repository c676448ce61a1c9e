/*
 * Checks two PK screens under Robolectric against a BackendServer started once for the class. The
 * battle screen must register four tab specs under its own tag fields and open on the ranking tag.
 * The join button must stay hidden on the all-records screen and appear on the my-records screen
 * once an empty first page is handed to it.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.sylevo.caibo.model.BetOrder;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;
import java.util.HashMap;

import com.sylevo.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PK contest: the battle screen opens with its four tabs, on the ranking. */
@RunWith(RobolectricTestRunner.class)
public class PKBattleTabTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		// Runs once before any test in the class, so each screen built in setup has a backend to
		// reach.
		BackendServer.startDefault();
	}

	@Test
	public void battleScreenOpensOnTheRanking() {
		PKBattleTabActivity screen = Robolectric.buildActivity(PKBattleTabActivity.class).setup().get();
		// Robolectric's TabHost keeps added tabs as specs (its TabWidget gets no indicators).
		org.robolectric.shadows.ShadowTabHost tabs = org.robolectric.Shadows.shadowOf(screen.tabHost);
		for (String tag : new String[] { screen.lotteryRangeTag, screen.betRecordTag, screen.myBetRecordTag, screen.passStatsTag }) {
			assertNotNull("no tab " + tag, tabs.getSpecByTag(tag));
		}
		// The current tab tag is compared as well as the spec list, so a change of default tab
		// fails here even when all four tabs exist.
		assertEquals(screen.lotteryRangeTag, screen.tabHost.getCurrentTabTag());
	}

	/** 参加PK sits in my records' join panel, shown for an empty first page; the all-records screen has none. */
	@Test
	public void joinButtonShowsOnlyInMyRecordsJoinPanel() {
		PKBetRecordActivity all = Robolectric.buildActivity(PKBetRecordActivity.class).setup().get();
		assertFalse(all.findViewById(R.id.pkjoin_btn).isShown());
		PKMybetRecordActivity mine = Robolectric.buildActivity(PKMybetRecordActivity.class).setup().get();
		HashMap<String, Object> page = new HashMap<String, Object>();
		page.put("pkdatas", new ArrayList<BetOrder>());
		// The empty pkdatas list under key code 372, given both as the message's what and as
		// onResult's code, is what switches the screen to its join panel and hides the record
		// list.
		mine.onResult(372, Message.obtain(null, 372, page));
		assertTrue(mine.joinButton.isShown());
		assertFalse(mine.recordList.isShown());
	}
}
