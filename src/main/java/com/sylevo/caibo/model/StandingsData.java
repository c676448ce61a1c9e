/*
 * Parses a league standings reply in one call. parse reads the two team ids, then fills three
 * lists through TeamRecord.parse: "east", "west" and "list". The lists start empty and are never
 * null, so the screen can iterate any of them. isNba decides which lists the screen should show.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

/**
 * 联赛积分榜 (LotteryTask 415, LeagueRankActivity). hostId and guestId are the two teams of the
 * match, whose rows the list marks. NBA standings come as east and west, others as one list.
 */
public final class StandingsData {
	public String hostId;
	public String guestId;
	public boolean isNba;
	public ArrayList<TeamRecord> eastTeams = new ArrayList<TeamRecord>();
	public ArrayList<TeamRecord> westTeams = new ArrayList<TeamRecord>();
	public ArrayList<TeamRecord> allTeams = new ArrayList<TeamRecord>();

	/** An unreadable answer gives null, which the screen skips. */
	public static StandingsData parse(String response) {
		try {
			JsonObject json = new JsonObject(response);
			StandingsData data = new StandingsData();
			data.hostId = json.optString("hostId", "");
			data.guestId = json.optString("guestId", "");
			// Only the presence of a key counts: {"east": []} still sets isNba, with empty east
			// and west lists.
			data.isNba = json.has("east") || json.has("west");
			addTeams(data.eastTeams, json.optJsonArray("east"));
			addTeams(data.westTeams, json.optJsonArray("west"));
			// "list" is read even for NBA answers, so allTeams is filled whenever the key is
			// present. Example: {"hostId":"7","east":[{...},{...}]} gives hostId "7", guestId "",
			// isNba true and two east teams.
			addTeams(data.allTeams, json.optJsonArray("list"));
			return data;
		} catch (JsonException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Appends one TeamRecord per array element, in array order; a null array leaves the list as it
	 * was.
	 */
	private static void addTeams(ArrayList<TeamRecord> teams, JsonArray array) {
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				teams.add(TeamRecord.parse(array.optJsonObject(i)));
			}
		}
	}
}
