/*
 * Parses one odds entry: opening firstwin, firstsame and firstlost values, current win, same and
 * lost, a name, and a change array turned into ChangeItem entries in array order. A null object
 * gives a record with all strings null and an empty change list, which lets MatchOdds add one
 * entry per array position.
 */
package com.sylevo.caibo.match;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

public final class TeamRecord {
    public ArrayList<ChangeItem> changes = new ArrayList<ChangeItem>();
    public String firstLost;
    public String firstSame;
    public String firstWin;
    public String lost;
    public String name;
    public String same;
    public String win;

    public static TeamRecord parse(final JsonObject jobj) {
        TeamRecord record = new TeamRecord();
        if (null != jobj) {
            record.firstWin = jobj.optString("firstwin", "");
            record.firstSame = jobj.optString("firstsame", "");
            record.firstLost = jobj.optString("firstlost", "");
            record.win = jobj.optString("win", "");
            record.same = jobj.optString("same", "");
            record.lost = jobj.optString("lost", "");
            record.name = jobj.optString("name", "");
            JsonArray array = jobj.optJsonArray("change");
            if (null != array) {
                for (int i = 0; i < array.length(); i++) {
                    // Each change element is read without a null check, so every entry of the
                    // change array must be a JSON object.
                    JsonObject changeJson = array.optJsonObject(i);
                    ChangeItem change = new ChangeItem();
                    change.changeDate = changeJson.optString("change_date", "");
                    change.win = changeJson.optString("win", "");
                    change.same = changeJson.optString("same", "");
                    change.lost = changeJson.optString("lost", "");
                    record.changes.add(change);
                }
            }
        }
        return record;
    }
}
