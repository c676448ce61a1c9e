/*
 * Tests for the Jingcai football and Beidan betting screens, plus two betting helpers, run under
 * Robolectric. Most tests build a screen from its factory intent, fill its lists with hand-made
 * TicketGroup and BetTicket rows or hand it a parsed answer through onResult, and then assert on
 * view text or on model fields. The pass-type test waits on the main looper, because the bet count
 * appears only after queued work runs. The last two tests call BettingCalculator and QueryEncoder
 * directly and build no activity.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SelectableItem;
import com.sylevo.app.ticket.TicketGroup;
import com.sylevo.backend.BackendServer;
import com.sylevo.betting.BettingCalculator;
import com.sylevo.zgzcw.R;
import com.zentarex.util.text.QueryEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jingcai football: options picked on three matches (2, 1, 1) at pass type 2串1 show 2+2+1 = 5 bets
 * and 10 yuan. The match rows are put in as the answer handler groups them: its records are split on
 * a hidden separator, so a list from the stand-in cannot be read.
 */
@RunWith(RobolectricTestRunner.class)
public class JingcaiBetCountTest {

	@Test
	public void twoByOnePassShowsBetCountAndMoney() throws Exception {
		// The backend is started before the activity is built, so any request sent during setup()
		// has somewhere to go.
		BackendServer.startDefault();
		JingcaiZuQiuNewAcitivity screen = Robolectric.buildActivity(JingcaiZuQiuNewAcitivity.class,
				JingcaiZuQiuNewAcitivity.createIntent(RuntimeEnvironment.getApplication(), false, "2026-12-15 10:00:00", false)).setup().get();
		// The count and money checked below depend on the screen opening on play type 16, so this
		// check stops the test early if the intent gives another play type.
		assertEquals(16, screen.playType);
		TicketGroup day = new TicketGroup();
		// Match 0 has both single and double picked, so it has 2 options; matches 1 and 2 have
		// only single. The 2串1 pairs are therefore 2×1, 2×1 and 1×1.
		for (int i = 0; i < 3; i++) {
			BetTicket match = new BetTicket();
			match.groupKey = "d1";
			match.setBetSingle(true);
			match.setBetDouble(i == 0);
			day.addTicket(match);
		}
		// The day group must be in getSelectedMatches before refreshSelectionList runs, because
		// the refresh rebuilds the screen's selection from that list.
		screen.getSelectedMatches().add(day);
		screen.refreshSelectionList();
		// The click opens the pass-type dialog, and its options can be read through
		// getMatchOptions only after that.
		screen.chuanFaButton.performClick();
		for (SelectableItem pass : screen.getMatchOptions()) {
			pass.setSelected(pass.getTitle().equals("2串1"));
		}
		// Tapping OK on the newest dialog applies the marked pass type. Marking an option alone
		// changes nothing.
		ShadowDialog.getLatestDialog().findViewById(R.id.control_chuanfadialog_ok).performClick();
		// This polls up to 50 times, 100 ms apart (about 5 s), running queued main-looper work
		// each time, and stops as soon as the count reads "5". A timeout is still caught by the
		// assertion after the loop.
		for (int i = 0; i < 50 && !"5".contentEquals(screen.countView.getText()); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("5", screen.countView.getText().toString());
		// At 5 bets the total of 10 means 2 per bet.
		assertEquals("10", screen.totalText.getText().toString());
	}

	@Test
	public void forecastOfAMatchShownAfterAFilteredOutDayReachesItsRow() throws Exception {
		BackendServer.startDefault();
		JingcaiZuQiuNewAcitivity screen = Robolectric.buildActivity(JingcaiZuQiuNewAcitivity.class,
				JingcaiZuQiuNewAcitivity.createIntent(RuntimeEnvironment.getApplication(), false, "2026-12-15 10:00:00", false)).setup().get();
		// the first day is filtered and none of its matches is among the chosen leagues, so only the second shows
		for (String key : new String[] { "d1", "d2" }) {
			TicketGroup day = new TicketGroup();
			day.groupKey = key;
			// Only d1 is marked checked. With each day's match number being its key plus "001",
			// the forecast below matches the d2 row alone.
			day.checked = key.equals("d1");
			BetTicket match = new BetTicket();
			match.groupKey = key;
			match.matchNumber = key + "001";
			day.addTicket(match);
			screen.getSelectedMatches().add(day);
		}
		screen.refreshMatchList();
		BetTicket forecast = new BetTicket();
		forecast.groupKey = "d2";
		forecast.matchNumber = "d2001";
		forecast.setBetSingle(true);
		screen.onForecastReceived(forecast);
		// The row is read by its index in the full selected list, where d2 sits at 1, even though
		// it is the only day shown.
		assertEquals(true, screen.getSelectedMatches().get(1).getTicket(0).betSingle);
	}

	@Test
	public void beidanForecastOfAMatchShownAfterAFilteredOutDayReachesItsRow() throws Exception {
		BackendServer.startDefault();
		BeiDanActivity screen = Robolectric.buildActivity(BeiDanActivity.class,
				BeiDanActivity.buildIntent(RuntimeEnvironment.getApplication(), "", false)).setup().get();
		// Work posted during setup is run first, so it cannot act on the days added below.
		shadowOf(Looper.getMainLooper()).idle();
		// only the league 德甲 is chosen, so the first day (英超 alone) is left out of the list
		for (String key : new String[] { "d1", "d2" }) {
			TicketGroup day = new TicketGroup();
			day.groupKey = key;
			BetTicket match = new BetTicket();
			match.groupKey = key;
			match.summary = key + "001";
			// The league is carried in sequence, and only the second day's match is in 德甲.
			match.sequence = key.equals("d1") ? "英超" : "德甲";
			day.addTicket(match);
			screen.getMatches().add(day);
		}
		// Adding a selected 德甲 option to pass group 2 gives the league choice that leaves day d1
		// out.
		screen.passGroups.get(2).getItems().add(new com.zentarex.control.OptionItem("德甲", true, 3, 1));
		screen.startIdleTimer();
		BetTicket forecast = new BetTicket();
		forecast.groupKey = "d2";
		forecast.summary = "d2001";
		forecast.setBetSingle(true);
		// The forecast is matched by groupKey and summary, the same pair of values set on the d2
		// match above.
		screen.onForecastReceived(forecast);
		assertEquals(true, screen.getMatches().get(1).getTicket(0).betSingle);
	}

	@Test
	public void beidanIssueListKeepsTheOpenedIssueAmongSeveralOnSale() throws Exception {
		BackendServer.startDefault();
		BeiDanActivity screen = Robolectric.buildActivity(BeiDanActivity.class,
				BeiDanActivity.buildIntent(RuntimeEnvironment.getApplication(), "26001", false)).setup().get();
		// no system time, lottery type 1, two issues on sale (status 1): title, end time, status, extra
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream out = new java.io.DataOutputStream(bytes);
		// The answer is built in the layout LotteryIssueResponse.parse reads: three leading bytes,
		// then each field as one length byte followed by its characters.
		out.write(new byte[] { 0, 1, 2 });
		// Eight fields make two four-field records. Every field is ASCII and shorter than 256, so
		// writeByte and writeBytes keep it intact.
		for (String field : new String[] { "26001", "", "1", "", "26002", "", "1", "" }) {
			out.writeByte(field.length());
			out.writeBytes(field);
		}
		// The same code, 1585, goes to parse, to the Message and to onResult, as when the
		// transaction engine delivers the answer.
		screen.onResult(1585, Message.obtain(null, 1585, com.sylevo.response.LotteryIssueResponse.parse(
				new java.io.DataInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())), (short) 1585)));
		// The screen was opened on 26001, and that issue stays selected even though 26002 comes
		// later in the answer.
		assertEquals("26001", screen.issue);
	}

	@Test
	public void totalGoalsDialogOfAMatchWithOnlyTheResultOddsShowsDashes() throws Exception {
		BackendServer.startDefault();
		JingcaiZuQiuNewAcitivity screen = Robolectric.buildActivity(JingcaiZuQiuNewAcitivity.class,
				JingcaiZuQiuNewAcitivity.createIntent(RuntimeEnvironment.getApplication(), false, "2026-12-15 10:00:00", false)).setup().get();
		BetTicket match = new BetTicket();
		// the win/draw/lose and handicap odds, no total-goals odds
		match.rawText = "1.85,3.20,4.10,3.60,3.40,1.90";
		// The dialog is built with a null second argument. The test only reads the options it
		// leaves on the match.
		JingcaiZuQiuNewAcitivity.showTotalGoalsDialog(screen, null, match);
		// Option 6 of play 19 has no odds among the six given, so its note is a dash.
		assertEquals("-", match.loadOptions(19).get(6).getNote());
	}

	@Test
	public void noPassTypeAndNoDanAddsTheOptionsOfEachMatch() {
		BettingCalculator calculator = new BettingCalculator();
		// With no pass types and both dan flags false, the counts are added: 2 + 1 = 3.
		calculator.calculate(new int[] { 2, 1 }, new ArrayList<String>(), new Boolean[] { false, false }, 1);
		assertEquals(3, calculator.totalNumber);
	}

	@Test
	public void betStringOfAMatchWithNoPickHasAnEmptyMatchSection() {
		ArrayList<BetTicket> tickets = new ArrayList<BetTicket>();
		tickets.add(new BetTicket());
		// The one ticket has no picks, so its match section is empty, and the first nine
		// characters of the entry show two carets next to each other.
		String entry = QueryEncoder.buildEntryWithFlags("22", new ArrayList<String>(), tickets, "1", "2", "1", "0", false, (byte) 1, false);
		assertEquals("22^^1^1^2", entry.substring(0, 9));
		// buildEntry must give the same prefix as buildEntryWithFlags for the same inputs.
		entry = QueryEncoder.buildEntry("22", new ArrayList<String>(), tickets, "1", "2", "1", "0", (byte) 11);
		assertEquals("22^^1^1^2", entry.substring(0, 9));
	}
}
