/*
 * Copies one match's score row from a JSON object into string fields: team names and ids, full and
 * half-time score, result, league and season info, play id and time, and win, same, lost and cold
 * values. Every missing key becomes an empty string rather than null. JSON keys are mostly
 * lowercase and differ from the field names, for example gname to guestName and halfscore to
 * halfScore, so the mapping in parse is the reference.
 */
package com.sylevo.caibo.match;

import com.zentarex.util.text.json.JsonObject;

public final class MatchScore {
    public String cold;
    public String guestId;
    public String guestName;
    public String halfScore;
    public String hostId;
    public String hostName;
    public String isGjd;
    public String league;
    public String leagueId;
    public String liansaiLc;
    public String lost;
    public String oddsType;
    public String playId;
    public String playTime;
    public String result;
    public String same;
    public String score;
    public String season;
    public String seasonType;
    public String win;

    /**
     * jobj is read without a null check, so the caller must pass a parsed object.
     */
    public static MatchScore parse(final JsonObject jobj) {
        MatchScore record = new MatchScore();
        record.liansaiLc = jobj.optString("liansailc", "");
        record.same = jobj.optString("same", "");
        record.guestId = jobj.optString("guestid", "");
        record.hostId = jobj.optString("hostid", "");
        record.guestName = jobj.optString("gname", "");
        record.hostName = jobj.optString("hname", "");
        record.halfScore = jobj.optString("halfscore", "");
        record.score = jobj.optString("score", "");
        record.lost = jobj.optString("lost", "");
        record.same = jobj.optString("same", "");
        record.win = jobj.optString("win", "");
        record.league = jobj.optString("league", "");
        record.leagueId = jobj.optString("league_id", "");
        record.season = jobj.optString("season", "");
        record.seasonType = jobj.optString("season_type", "");
        record.playId = jobj.optString("playid", "");
        record.playTime = jobj.optString("playtime", "");
        record.cold = jobj.optString("cold", "");
        record.isGjd = jobj.optString("isGjd", "");
        record.result = jobj.optString("result", "");
        record.oddsType = jobj.optString("odds_type", "");
        return record;
    }
}
