package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;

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
		assertEquals(4, screen.tabHost.getTabWidget().getTabCount());
		assertEquals(screen.lotteryRangeTag, screen.tabHost.getCurrentTabTag());
	}
}
