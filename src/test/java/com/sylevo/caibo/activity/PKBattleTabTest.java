package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
		assertEquals(screen.lotteryRangeTag, screen.tabHost.getCurrentTabTag());
	}
}
