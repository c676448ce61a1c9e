/*
 * Tests the draw-results list against BackendServer's draws, plus two row adapters fed by hand: a
 * 快乐扑克 row in KaijiangListAdapter and a basketball row in KaijiangAdapter2. The list test waits
 * for the asynchronous answer and checks the lottery order and the newest issue. The row tests
 * call getView directly with null convert and parent views.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sylevo.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Draw results: the newest draws come from the stand-in, in the order of kaijiang_order. */
@RunWith(RobolectricTestRunner.class)
public class KaiJiangListTest {

	/**
	 * Starts the backend once for the whole class, before any activity is built.
	 */
	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void newestDrawsAreListedInTheLotteryOrder() throws Exception {
		final KaiJiangActivity screen = Robolectric.buildActivity(KaiJiangActivity.class).setup().get();
		// Polls up to 200 times, 50 ms apart (about 10 s), until the answer has filled items.
		for (int i = 0; i < 200 && screen.items.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		StringBuilder codes = new StringBuilder();
		for (int i = 0; i < screen.items.size(); i++)
			codes.append(screen.items.get(i).lotteryCode).append(' ');
		// the number lotteries in the order, each with its newest draw, then the sports lotteries
		assertEquals("001 113 108 002 119 121 011 201 200 400 ", codes.toString());
		assertEquals("2026145", screen.items.get(0).issue);
		// The adapter shows every item, ten codes and ten rows.
		assertEquals(10, screen.adapter.getCount());
	}

	/** A 快乐扑克 draw row shows its three cards and its type in the poker box, which holds them. */
	@Test
	public void pokerDrawRowShowsItsCards() {
		KaiJiangActivity screen = Robolectric.buildActivity(KaiJiangActivity.class).setup().get();
		com.sylevo.app.ticket.LotteryDraw draw = new com.sylevo.app.ticket.LotteryDraw();
		draw.lotteryCode = "122";
		draw.issue = "2026001";
		// Each comma-separated entry of drawResult is one card written as two numbers joined by a
		// colon, three cards in all.
		draw.drawResult = "1:1,12:2,5:3";
		java.util.ArrayList<com.sylevo.app.ticket.LotteryDraw> rows = new java.util.ArrayList<com.sylevo.app.ticket.LotteryDraw>();
		rows.add(draw);
		// The adapter is built with the activity as its context and asked for row 0 with no view
		// to reuse.
		android.view.View row = new KaijiangListAdapter(rows, screen).getView(0, null, null);
		android.view.ViewGroup poker = (android.view.ViewGroup) row.findViewById(com.sylevo.zgzcw.R.id.kaijiang_ll_pocker);
		assertEquals(android.view.View.VISIBLE, poker.getVisibility());
		// The child at index 1 of the poker box reads Q, matching the 12 in the draw's second
		// entry.
		assertEquals("Q", ((android.widget.TextView) poker.getChildAt(1)).getText().toString());
		// The type label is a direct child of the poker box, so hiding the box also hides the
		// type.
		assertEquals(poker, row.findViewById(com.sylevo.zgzcw.R.id.kaijiang_pocker_tv_type).getParent());
	}

	/** A basketball result row shows each play of its match, with the more icon hidden for a single entry. */
	@Test
	public void basketballResultRowShowsItsPlays() {
		JingcaiBasketBallKaijiangActivity screen = Robolectric.buildActivity(JingcaiBasketBallKaijiangActivity.class).setup().get();
		com.sylevo.app.ticket.GroupMatch match = new com.sylevo.app.ticket.GroupMatch();
		com.sylevo.app.ticket.MatchItem play = new com.sylevo.app.ticket.MatchItem();
		play.setOptionName("主@胜");
		play.setOdds("1.85");
		match.getItems().add(play);
		KaijiangAdapter2 adapter = new KaijiangAdapter2(screen);
		// The match is added straight to the adapter's data, so the last position is that match.
		adapter.data.add(match);
		android.view.ViewGroup plays = (android.view.ViewGroup) adapter.getView(adapter.getCount() - 1, null, null)
				.findViewById(com.sylevo.zgzcw.R.id.jckaijiang_lin_childitem);
		android.view.View row = plays.getChildAt(0);
		assertEquals(android.view.View.VISIBLE, row.getVisibility());
		// The @ in the option name is dropped in the shown text: 主@胜 shows as 主胜.
		assertEquals("主胜", ((android.widget.TextView) row.findViewById(com.sylevo.zgzcw.R.id.jckjchilditem_tv_bifen)).getText().toString());
		// With a single entry the more icon is GONE.
		assertEquals(android.view.View.GONE, row.findViewById(com.sylevo.zgzcw.R.id.jckjchilditem_img_more).getVisibility());
		// The second play row exists but is GONE, because the match has only one play.
		assertEquals(android.view.View.GONE, plays.getChildAt(1).getVisibility());
	}
}
