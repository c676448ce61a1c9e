/*
 * Parses a match odds reply: a playinfo object with the two teams, play time, weather and league
 * details, plus euro, asia and ball arrays whose elements each become a TeamRecord. A missing
 * playinfo leaves those string fields null, and a missing array leaves its list empty. A
 * JsonException is printed and the partly filled record is returned, with no status or code field,
 * so callers can only tell from null or empty fields.
 */
package com.sylevo.caibo.match;

import com.sylevo.caibo.model.bet.BetAction;
import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.util.ArrayList;

public final class MatchOdds extends BetAction {
    public String guestOrder;
    public String guestTeamId;
    public String guestTeamName;
    public String hostOrder;
    public String hostTeamId;
    public String hostTeamName;
    public String isGjd;
    public String leagueAbbr;
    public String liansaiLc;
    public String playTime;
    public String weather;
    
    /**
     * Lists start empty so an absent array yields no entries rather than null.
     */
    public ArrayList<TeamRecord> euro = new ArrayList<TeamRecord>();
    public ArrayList<TeamRecord> asia = new ArrayList<TeamRecord>();
    public ArrayList<TeamRecord> ball = new ArrayList<TeamRecord>();

    public static MatchOdds parse(final String input) {
        MatchOdds record = new MatchOdds();
        try {
            JsonObject jobj = new JsonObject(input);
            JsonObject item = jobj.optJsonObject("playinfo");
            if (null != item) {
                record.hostTeamName = item.optString("HostTeamName", "");
                record.guestTeamName = item.optString("GuestTeamName", "");
                record.playTime = item.optString("PlayTime", "");
                record.weather = item.optString("Weather", "");
                record.guestTeamId = item.optString("GuestTeamId", "");
                record.hostTeamId = item.optString("HostTeamId", "");
                // Here the JSON keys differ from the field names: lb is stored as leagueAbbr and
                // liansailc as liansaiLc.
                record.leagueAbbr = item.optString("lb", "");
                record.isGjd = item.optString("isGjd", "");
                record.hostOrder = item.optString("HostOrder", "");
                record.guestOrder = item.optString("GuestOrder", "");
                record.liansaiLc = item.optString("liansailc", "");
            }
            JsonArray array = jobj.optJsonArray("euro");
            if (null != array) {
                for (int i = 0; i < array.length(); i++) {
                    // TeamRecord.parse accepts a null element and returns a record with null
                    // fields, so each array position adds exactly one entry.
                    record.euro.add(TeamRecord.parse(array.optJsonObject(i)));
                }
            }
            array = jobj.optJsonArray("asia");
            if (null != array) {
                for (int i = 0; i < array.length(); i++) {
                    record.asia.add(TeamRecord.parse(array.optJsonObject(i)));
                }
            }
            array = jobj.optJsonArray("ball");
            if (null != array) {
                for (int i = 0; i < array.length(); i++) {
                    record.ball.add(TeamRecord.parse(array.optJsonObject(i)));
                }
            }
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return record;
    }

}
