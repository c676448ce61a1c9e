/*
 * Opens the draw-details screen for one issue and waits for the screen's lotteryResult to be
 * filled from BackendServer's answer. It then checks the number string, the issue and date labels,
 * the prize table, and the poker layout of 快乐扑克.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sylevo.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Draw details: the screen asks the stand-in for one issue and shows its draw and prizes. */
@RunWith(RobolectricTestRunner.class)
public class LotteryDetailsTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		BackendServer.startDefault();
	}

	@Test
	public void drawDetailsComeFromTheBackend() throws Exception {
		// Arguments: lottery code 001, issue 2026144, its display name, and true.
		final LotteryDetailsActivity screen = Robolectric.buildActivity(LotteryDetailsActivity.class,
				LotteryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "001", "2026144", "双色球", true))
				.setup().get();
		// Polls up to 200 times, 50 ms apart, until the answer has set lotteryResult.
		for (int i = 0; i < 200 && screen.lotteryResult == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		// Red balls are comma-separated and the blue ball follows the plus sign.
		assertEquals("01,05,12,19,26,33+14", screen.lotteryResult.lotteryNumber);
		assertEquals("2026144", screen.issueText.getText().toString());
		// The date label's text is trimmed before comparing, so surrounding whitespace does not
		// matter.
		assertEquals("2026-12-10", screen.dateText.getText().toString().trim());
		// its prize table, from the data file's prize rows of that draw
		assertEquals(6, screen.lotteryResult.awards.size());
		assertEquals("一等奖", screen.lotteryResult.awards.get(0).awards);
		assertEquals("9120000", screen.lotteryResult.awards.get(0).singleNoteBonus);
	}

	@Test
	public void happyPokerDrawShowsItsCardsAndType() throws Exception {
		final LotteryDetailsActivity screen = Robolectric.buildActivity(LotteryDetailsActivity.class,
				LotteryDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "122", "20261215040", "快乐扑克", true))
				.setup().get();
		// Waits with the shared polling helper of ScoreLiveHallTest instead of a local loop.
		ScoreLiveHallTest.waitFor(() -> screen.lotteryResult != null);
		// 快乐扑克 is a number lottery: its draw shows as three cards with the hand's type
		assertEquals(View.VISIBLE, screen.pokerLayout.getVisibility());
		assertTrue(screen.pokerTypeText.getText().length() > 0);
	}
}
