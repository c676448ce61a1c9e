/*
 * Builds the match-forecast screen from a hand-filled BetTicket and checks its bet panel. The
 * ticket's odds fields feed the labels of the checkboxes. Checking a box writes the pick straight
 * into screen.betTicket. The back button then returns the ticket as the activity result under
 * "resultdata".
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.sylevo.app.ticket.BetTicket;
import com.sylevo.zgzcw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Match forecast: the bet panel of a current match shows its odds and writes the picks into the ticket. */
@RunWith(RobolectricTestRunner.class)
public class ForecastBetPanelTest {

	@Test
	public void winDrawLosePanelShowsOddsAndSetsTicketFlags() {
		BetTicket ticket = new BetTicket();
		ticket.league = "英超";
		ticket.remark = "";
		ticket.betNote = "1.85";
		ticket.passNote = "3.20";
		ticket.matchNote = "4.10";
		ticket.hint = "1.90";
		ticket.handicap = "0";
		// The intent carries the ticket itself, so the panel shows exactly the values set above.
		Intent intent = ForcastActivity.buildIntentForJc(RuntimeEnvironment.getApplication(), ticket, true, (byte) 1);
		ForcastActivity screen = Robolectric.buildActivity(ForcastActivity.class, intent).setup().get();
		// Runs the work the activity posted to the main looper, so the panel is laid out before
		// its views are read.
		shadowOf(Looper.getMainLooper()).idle();

		CheckBox win = (CheckBox) screen.betLayout.findViewById(R.id.forcast_touzhu_cbx_win);
		CheckBox draw = (CheckBox) screen.betLayout.findViewById(R.id.forcast_touzhu_cbx_draw);
		// The win label starts with the betNote value, 1.85.
		assertTrue(win.getText().toString().startsWith("胜    1.85"));
		// The same label ends with the hint value, 1.90.
		assertTrue(win.getText().toString().endsWith("欧    1.90"));

		// Checking draw sets betDouble only: betTriple stays false.
		draw.setChecked(true);
		assertTrue(screen.betTicket.betDouble);
		assertFalse(screen.betTicket.betTriple);

		// Pressing back finishes with a result intent, and that intent holds the ticket together
		// with the flag set by the checkbox.
		screen.onClick(screen.baseLayout.backButton);
		BetTicket result = (BetTicket) shadowOf(screen).getResultIntent().getSerializableExtra("resultdata");
		assertTrue(result.betDouble);
		assertEquals("英超", result.league);
	}
}
