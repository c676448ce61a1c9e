/*
 * Parses a league round schedule: the round count and current round index, then one LunMatch per
 * element of the "lun" array. Each LunMatch carries the date, team names, goals, win/draw/loss
 * odds and result text.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.sylevo.caibo.model.LunMatch;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

public final class ScheduleResult extends BetAction {
	public int lunSize;
	/**
	 * -1 survives only when the JSON text itself fails to parse; once the object is built, a
	 * missing "lunIndex" becomes 0.
	 */
	public int lunIndex = -1;
	public ArrayList<LunMatch> lunMatches;

	public static ScheduleResult parse(final String string) {
		// Empty input returns null, unlike malformed input, which returns an object whose
		// lunMatches is still null.
		if(StringUtils.isEmpty(string))
			return null;
		ScheduleResult result = new ScheduleResult();
		try {
			JsonObject hJsonObject = new JsonObject(string);
			// lunSize is taken as sent and is not checked against the length of the "lun" array.
			result.lunSize = hJsonObject.getInt("lunSize", 0);
			result.lunMatches = new ArrayList<LunMatch>();
			result.lunIndex = hJsonObject.getInt("lunIndex", 0);
			JsonArray hJsonArray = hJsonObject.getJsonArray("lun");
			if(hJsonArray != null) {
				int size = hJsonArray.length();
				for(int i = 0; i < size; i++) {
					JsonObject hObject = hJsonArray.getJsonObject(i);
					LunMatch l = new LunMatch();
					l.matchTime = hObject.getString("match_date", "");
					l.hostTeam = hObject.getString("host_name", "");
					l.guestTeam = hObject.getString("guest_name", "");
					l.homeScore = hObject.getString("host_goal", "");
					l.awayScore = hObject.getString("guest_goal", "");
					l.iconCode = hObject.getString("fsl", "");
					l.winOdds = hObject.getString("win", "");
					l.drawOdds = hObject.getString("same", "");
					l.lostOdds = hObject.getString("lost", "");
					l.result = hObject.getString("result", "");
					result.lunMatches.add(l);
				}
			}
		} catch(JsonException e) {
			e.printStackTrace();
		}

		return result;
	}
}
