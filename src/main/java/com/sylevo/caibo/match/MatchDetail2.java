/*
 * Builds a match-detail model from one JSON response. Team, time, weather and league fields come
 * from the "playinfo" object, and the head-to-head list comes from the "playvs" array. Recent-form
 * data is handed to MatchRecord.parse, which reads the same whole string again.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

public final class MatchDetail2 extends BetAction {
	public String hostTeamName;
	public String guestTeamName;
	public String playTime;
	public String weather;
	public String guestTeamId;
	public String hostTeamId;
	public String gjdFlag;
	public String hostOrder;
	public String guestOrder;
	public String leagueName;
	public String leagueCount;
	public MatchRecord matchRecord;
	public ArrayList<MatchScore> playVs;
	
	public MatchDetail2() {
		playVs = new ArrayList<MatchScore>();
	}

	/**
	 * The object is created before parsing and a JsonException is only printed, so bad input still
	 * gives a non-null result holding whatever was filled before the failure.
	 */
	public static MatchDetail2 parse(final String jsonString) {
		MatchDetail2 result = null;
		try {
			result = new MatchDetail2();
			JsonObject jo = new JsonObject(jsonString);
			JsonObject pio = jo.getJsonObject("playinfo");
			// Without a "playinfo" object the string fields stay null, not empty.
			if(pio != null) {
				result.hostTeamName = pio.getString("HostTeamName", "");
				result.guestTeamName = pio.getString("GuestTeamName", "");
				result.playTime = pio.getString("PlayTime", "");
				result.weather = pio.getString("Weather", "");
				result.guestTeamId = pio.getString("GuestTeamId", "");
				result.hostTeamId = pio.getString("HostTeamId", "");
				result.leagueName = pio.getString("lb", "");
				result.gjdFlag = pio.getString("isGjd", "");
				result.hostOrder = pio.getString("HostOrder", "");
				result.guestOrder = pio.getString("GuestOrder", "");
				result.leagueCount = pio.getString("liansailc", "");
			}
			// Passes the raw string rather than jo, since MatchRecord reads its keys from the top
			// level of the same document that holds "playinfo".
			result.matchRecord = MatchRecord.parse(jsonString);
			JsonArray pva = jo.getJsonArray("playvs");
			if(pva != null) {
				int size = pva.length();
				for(int i = 0; i < size; i++) {
					result.playVs.add(MatchScore.parse(pva.optJsonObject(i)));
				}
			}
		} catch(JsonException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
