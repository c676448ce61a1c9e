/*
 * Parses a JSON document into an issue string and an ordered list of MatchInfo objects. It reads
 * the top-level "issue" and "matchList", then copies each array element's keys into a new
 * MatchInfo.
 */
package com.sylevo.app.ticket;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;
import java.util.ArrayList;

public final class MatchList {
    public String issue;
    public ArrayList<MatchInfo> matches;

    public MatchList() {
        // The list is created here, so matches is non-null even when parsing fails before the
        // first element.
        this.matches = new ArrayList();
    }

    public static MatchList parseMatchList(String jsonString) {
        MatchList result = new MatchList();
        // A JsonException thrown anywhere in this block is printed and ends parsing. The result is
        // still returned, with whatever matches were already added, so it may be empty.
        try {
            JsonObject rootObj = new JsonObject(jsonString);
            result.issue = rootObj.getString("issue", "");
            JsonArray matchArray = rootObj.getJsonArray("matchList");
            // Elements are appended in array order, so index i in matches corresponds to element i
            // of "matchList".
            for (int i = 0; i < matchArray.length(); i++) {
                JsonObject matchObj = matchArray.getJsonObject(i);
                MatchInfo matchInfo = new MatchInfo();
                matchInfo.issue = matchObj.getString("issue", "");
                matchInfo.home = matchObj.getString("home", "");
                // Several JSON keys differ from the field names: "xh", "rangqiu", "start" and
                // "isstart" map to matchNo, handicap, startTime and startState.
                matchInfo.matchNo = matchObj.getString("xh", "");
                matchInfo.away = matchObj.getString("away", "");
                // "awayHost" fills guestScore, and "scoreHost" below fills hostScore.
                matchInfo.guestScore = matchObj.getString("awayHost", "");
                matchInfo.leagueName = matchObj.getString("leagueName", "");
                matchInfo.lotteryId = matchObj.getString("lotteryId", "");
                matchInfo.matchId = matchObj.getString("matchId", "");
                // "matchTime" fills timeText, and "status" below fills liveState.
                matchInfo.timeText = matchObj.getString("matchTime", "");
                matchInfo.handicap = matchObj.getString("rangqiu", "");
                matchInfo.hostScore = matchObj.getString("scoreHost", "");
                matchInfo.startTime = matchObj.getString("start", "");
                matchInfo.liveState = matchObj.getString("status", "");
                matchInfo.startState = matchObj.getString("isstart", "");
                result.matches.add(matchInfo);
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return result;
    }
}
