/*
 * Copies one team's standings row from a JSON object: name, id, win, same and lost values, the sai
 * key as saiRank, plus color, num, score and odds, each defaulting to an empty string when absent.
 * MatchDetail uses it for every element of its league arrays, and obj is read without a null
 * check.
 */
package com.sylevo.caibo.match;

import com.zentarex.util.text.json.JsonObject;

public final class TeamItem {
    public String color;
    public String lost;
    public String num;
    public String odds;
    public String same;
    public String saiRank;
    public String score;
    public String teamId;
    public String teamName;
    public String win;

    public static TeamItem parse(JsonObject obj) {
        TeamItem record = new TeamItem();
        record.teamName = obj.optString("team_name", "");
        record.teamId = obj.optString("team_id", "");
        record.win = obj.optString("win", "");
        record.lost = obj.optString("lost", "");
        record.same = obj.optString("same", "");
        record.saiRank = obj.optString("sai", "");
        record.color = obj.optString("color", "");
        record.num = obj.optString("num", "");
        record.score = obj.optString("score", "");
        record.odds = obj.optString("odds", "");
        return record;
    }
}
