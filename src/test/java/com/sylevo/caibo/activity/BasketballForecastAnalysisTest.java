/*
 * Builds the basketball forecast screen for match P1 and parses a one-match head-to-head analysis
 * from JSON. It then asks BasketballForcastExpandAdapter for the first row of group 2 and checks
 * the league, the joined score and the handicap that the row shows.
 */
package com.sylevo.caibo.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.model.MatchAnalysis;
import com.sylevo.zgzcw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Basketball forecast: the head-to-head rows show each past match's time, league, score and handicap. */
@RunWith(RobolectricTestRunner.class)
public class BasketballForecastAnalysisTest {

	@Test
	public void historyRowShowsLeagueAndHandicap() {
		BasketballForcastActivity screen = Robolectric.buildActivity(BasketballForcastActivity.class,
				BasketballForcastActivity.newIntent(RuntimeEnvironment.getApplication(), "P1")).setup().get();
		MatchAnalysis analysis = MatchAnalysis.parseAnalysis("{\"host_name\":\"湖人\",\"guest_name\":\"火箭\","
				+ "\"analysis\":{\"history\":[{\"data\":[{\"match_time\":\"2014-05-06 19:35\",\"league_name\":\"NBA\","
				+ "\"host_name\":\"湖人\",\"host_score\":\"101\",\"guest_name\":\"火箭\",\"guest_score\":\"99\","
				+ "\"handicap\":\"-3.5\",\"result\":\"3\"},{\"win\":\"1\",\"lost\":\"0\",\"rate\":\"100%\"}]}]}}");
		// Passing null for both the recycled view and the parent makes the adapter inflate a fresh
		// row for the history entry.
		View rows = new BasketballForcastExpandAdapter(screen, analysis).getChildView(2, 0, true, null, null);
		assertEquals("NBA", ((TextView) rows.findViewById(R.id.basketballforcast_recentitem_league)).getText().toString());
		// The score is the host's then the guest's, 101 and 99, joined by a hyphen.
		assertEquals("101-99", ((TextView) rows.findViewById(R.id.basketballforcast_recentitem_score)).getText().toString());
		assertEquals("-3.5", ((TextView) rows.findViewById(R.id.basketballforcast_recentitem_rangfen)).getText().toString());
	}
}
