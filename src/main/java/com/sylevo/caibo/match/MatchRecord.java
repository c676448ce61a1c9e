/*
 * Turns the recent-form part of a match response into display data. The two win/draw/loss
 * summaries are formatted as ready-made Chinese text, league results become MatchOutcome rows, and
 * recent matches become MatchScore rows through MatchScore.parse. Host and guest data follow the
 * same code path with different keys, and each section is optional and filled only when its key
 * yields a non-null value.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.sylevo.caibo.model.MatchOutcome;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

public final class MatchRecord extends BetAction {
	public String hostRecentSummary;
	public String guestRecentSummary;
	public ArrayList<MatchOutcome> hostLeagueResults;
	public ArrayList<MatchOutcome> guestLeagueResults;
	public ArrayList<MatchScore> hostRecentMatches;
	public ArrayList<MatchScore> guestRecentMatches;
	public String hostBrief;
	public String guestBrief;
	
	public MatchRecord() {
		hostLeagueResults = new ArrayList<MatchOutcome>();
		guestLeagueResults = new ArrayList<MatchOutcome>();
		hostRecentMatches = new ArrayList<MatchScore>();
		guestRecentMatches = new ArrayList<MatchScore>();
	}

	/**
	 * The result is created before parsing, so a JsonException leaves a non-null object whose
	 * lists hold the entries added before the failure.
	 */
	public static MatchRecord parse(final String jsonString) {
		MatchRecord result = null;
		try {
			result = new MatchRecord();
			JsonObject jo = new JsonObject(jsonString);
			JsonObject hro;
			JsonObject gro;
			JsonArray ha;
			JsonArray ga;
			JsonArray hra;
			JsonArray gra;
			
			hro = jo.getJsonObject("hostRecentPlaywin");
			if(hro != null){
				// Worked example: sum "10", win "6", same "2", lost "2" and odds "60%" give "近10场
				// 6胜 2平 2负      胜率 60%". The runs of spaces are part of the displayed text.
				result.hostRecentSummary = "近" + hro.getString("sum", "") + "场" +
				"    " + hro.getString("win", "") + "胜 " +
				hro.getString("same", "") + "平 " +
				hro.getString("lost", "") + "负" +
				"      胜率 " + hro.getString("odds", "");
			}
			
			gro = jo.getJsonObject("guestRecentPlaywin");
			if(gro != null) {
				result.guestRecentSummary = "近" + gro.getString("sum", "") + "场" +
				"    " + gro.getString("win", "") + "胜 " +
				gro.getString("same", "") + "平 " +
				gro.getString("lost", "") + "负" +
				"      胜率 " + gro.getString("odds", "");
			}
			
			ha = jo.getJsonArray("hostLeaguePlay");
			if(ha != null) {
				int size = ha.length();
				for(int i = 0; i < size; i++) {
					JsonObject o = ha.optJsonObject(i);
					// Each row takes "result" as resultText, "isHost" as shortName and "bottom" as
					// detail. Readers of MatchOutcome get these pairings as they are.
					String result0 = o.getString("result", "");
					String shortName = o.getString("isHost", "");
					String detail = o.getString("bottom", "");
					MatchOutcome r = new MatchOutcome();
					r.detail = detail;
					r.shortName = shortName;
					r.resultText = result0;
					result.hostLeagueResults.add(r);
				}
			}
			
			// Uses the same key-to-field mapping as the host league block, filling the guest list.
			ga = jo.getJsonArray("guestLeaguePlay");
			if(ga != null) {
				int size = ga.length();
				for(int i = 0; i < size; i++) {
					JsonObject o = ga.optJsonObject(i);
					String result0 = o.getString("result", "");
					String shortName = o.getString("isHost", "");
					String detail = o.getString("bottom", "");
					MatchOutcome r = new MatchOutcome();
					r.detail = detail;
					r.shortName = shortName;
					r.resultText = result0;
					result.guestLeagueResults.add(r);
				}
			}
			
			// Recent matches keep array order, and each element goes through MatchScore.parse, the
			// same parser used for the head-to-head list.
			hra = jo.getJsonArray("hostRecentPlay");
			if(hra != null) {
				int size = hra.length();
				for(int i = 0; i < size; i++) {
					JsonObject o = hra.optJsonObject(i);
					result.hostRecentMatches.add(MatchScore.parse(o));
				}
			}
			
			gra = jo.getJsonArray("guestRecentPlay");
			if(gra != null) {
				int size = gra.length();
				for(int i = 0; i < size; i++) {
					JsonObject o = gra.optJsonObject(i);
					result.guestRecentMatches.add(MatchScore.parse(o));
				}
			}
		} catch(JsonException e) {
			e.printStackTrace();
		}

		return result;
	}
}
