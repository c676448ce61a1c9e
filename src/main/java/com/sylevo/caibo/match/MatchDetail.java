/*
 * Parses a match-detail reply into team names, ids and standings tables for one match. The body is
 * read only when code is "1": the datas object gives hostNum and guestNum, its play object the
 * teams and league info, and is_league decides which arrays are read. With "1" the league,
 * leagueHost and leagueGuest arrays fill their lists; with "2" host_league and guest_league fill
 * hostLeague and guestLeague; any other value leaves all five lists empty. Each array element
 * becomes one TeamItem.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

public final class MatchDetail extends BetAction {
    public String allLc;
    public String code;
    public String guestId;
    public String hostId;
    public String guestName;
    public String hostName;
    public String guestLeagueName;
    public String hostLeagueName;
    public String guestNum;
    public String hostNum;
    public String isLeague;
    public String leagueName;
    public String season;
    
    /**
     * The five lists start empty, so callers can iterate them even when the reply lacks the arrays
     * or parsing fails.
     */
    public ArrayList<TeamItem> league = new ArrayList<TeamItem>();
    public ArrayList<TeamItem> hostLeague = new ArrayList<TeamItem>();
    public ArrayList<TeamItem> guestLeague = new ArrayList<TeamItem>();
    public ArrayList<TeamItem> leagueHost = new ArrayList<TeamItem>();
    public ArrayList<TeamItem> leagueGuest = new ArrayList<TeamItem>();

    public static MatchDetail parse(final String input) {
        MatchDetail record = new MatchDetail();
        try {
            JsonObject jobj = new JsonObject(input);
            record.code = jobj.optString("code", "");
            // Any code other than "1" returns the record with only code set and every other string
            // field null.
            if (record.code.equals("1")) {
                jobj = jobj.optJsonObject("datas");
                record.hostNum = jobj.optString("hostNum", "");
                record.guestNum = jobj.optString("guestNum", "");
                JsonObject item = jobj.optJsonObject("play");
                if (null != item) {
                    record.hostId = item.optString("host_id", "");
                    record.guestId = item.optString("guest_id", "");
                    record.hostName = item.optString("host_name", "");
                    record.guestName = item.optString("guest_name", "");
                    record.isLeague = item.optString("is_league", "");
                    record.season = item.optString("season", "");
                    record.leagueName = item.optString("league_name", "");
                    record.hostLeagueName = item.optString("hostleaguename", "");
                    record.guestLeagueName = item.optString("guestleaguename", "");
                    record.allLc = item.optString("allLc", "");
                }
                // isLeague stays null when play is absent; the constant-first equals then returns
                // false and neither branch runs.
                if ("1".equals(record.isLeague)) {
                    JsonArray array = jobj.optJsonArray("league");
                    // The null check in the loop condition skips an absent array without a
                    // separate if.
                    for (int i = 0; array != null && i < array.length(); i++) {
                        record.league.add(TeamItem.parse(array.optJsonObject(i)));
                    }
                    array = jobj.optJsonArray("leagueHost");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        record.leagueHost.add(TeamItem.parse(array.optJsonObject(i)));
                    }
                    array = jobj.optJsonArray("leagueGuest");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        record.leagueGuest.add(TeamItem.parse(array.optJsonObject(i)));
                    }
                } else if ("2".equals(record.isLeague)) {
                    JsonArray array = jobj.optJsonArray("host_league");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        record.hostLeague.add(TeamItem.parse(array.optJsonObject(i)));
                    }
                    array = jobj.optJsonArray("guest_league");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        record.guestLeague.add(TeamItem.parse(array.optJsonObject(i)));
                    }
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
            // On a JSON error code is forced to "0", so a caller testing for "1" treats the record
            // as failed even if "1" had already been read.
            record.code = "0";
        }
        return record;
    }
}
