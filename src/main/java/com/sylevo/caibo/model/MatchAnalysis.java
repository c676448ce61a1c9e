/*
 * Parses a match-analysis JSON string into one MatchAnalysis object. It holds the match header,
 * head-to-head history, recent results for each side, per-side standings, upcoming fixtures and
 * six maps of odds. parseAnalysis creates the object once the root parses, then fills each section
 * inside its own try. A missing or malformed section therefore leaves only its own lists or maps
 * empty or partly filled, and later sections still run. Every row object receives the owning
 * MatchAnalysis in its constructor. The history and recent sections treat the last array element
 * as a summary row rather than a match.
 */
package com.sylevo.caibo.model;

import com.zentarex.util.text.json.JsonArray;
import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Objects;

public final class MatchAnalysis implements Serializable {
    // 比赛信息
    public String guestName;
    public String hostName;
    public String guestLogo;
    public String hostLogo;
    public String leagueName;
    public String matchTime;
    public String season;
    public String seasonType;

    // 历史情况
    public String historyWin;
    public String historyLost;
    public String historyRate;
    // 主队近期状况
    public String hostRecentWin;
    public String hostRecentLost;
    public String hostRecentRate;
    // 客队近期状况
    public String guestRecentWin;
    public String guestRecentLost;
    public String guestRecentRate;
    // 历史交战
    public ArrayList<HistoryMatch> historyMatches;
    // 近期交手(主队)
    public ArrayList<RecentMatch> hostRecent;
    // 近期交手(客队)
    public ArrayList<RecentMatch> guestRecent;
    // 两队赛程
    // 两队赛程(主队)
    public ArrayList<FutureMatch> hostFuture;
    // 两队赛程(客队)
    public ArrayList<FutureMatch> guestFuture;
    // 两队成绩
    public ArrayList<OrderItem> hostOrders;
    public ArrayList<OrderItem> guestOrders;
    /**
     * Labels assigned to standings rows by position: row 0 gets the first label, row 1 the second,
     * and so on. Only four labels exist.
     */
    String[] scoreLabels = {"总场次", "主场", "客场", "近10"};
    // 欧赔对比
    public HashMap<String, String> europeOdds;
    public HashMap<String, String> europeChangeOdds;
    // 亚盘对比
    public HashMap<String, String> asianOdds;
    public HashMap<String, String> asianChangeOdds;
    // 大小对比
    public HashMap<String, String> overDownOdds;
    public HashMap<String, String> overDownChangeOdds;

    /**
     * Every list and map starts empty here, so callers can iterate them even when their section
     * failed to parse. The summary strings such as historyWin stay null in that case.
     */
    public MatchAnalysis() {
        historyMatches = new ArrayList<HistoryMatch>();
        hostOrders = new ArrayList<OrderItem>();
        guestOrders = new ArrayList<OrderItem>();
        hostRecent = new ArrayList<RecentMatch>();
        guestRecent = new ArrayList<RecentMatch>();
        hostFuture = new ArrayList<FutureMatch>();
        guestFuture = new ArrayList<FutureMatch>();
        europeOdds = new HashMap<String, String>();
        europeChangeOdds = new HashMap<String, String>();
        asianOdds = new HashMap<String, String>();
        asianChangeOdds = new HashMap<String, String>();
        overDownOdds = new HashMap<String, String>();
        overDownChangeOdds = new HashMap<String, String>();
    }

    /**
     * Returns null only if the root string fails to parse, because match is created after the root
     * JsonObject. A JsonException from the header reads or from fetching analysis skips every
     * section but still returns the object with whatever header fields were set. Each section
     * catches all exceptions itself.
     */
    public static MatchAnalysis parseAnalysis(String json) {
        MatchAnalysis match = null;
        try {
            JsonObject root = new JsonObject(json);// 根节点
            match = new MatchAnalysis();
            match.guestName = root.getString("guest_name", "");
            match.hostName = root.getString("host_name", "");
            match.guestLogo = root.getString("guest_logo", "");
            match.hostLogo = root.getString("host_logo", "");
            match.leagueName = root.getString("league_name", "");
            match.matchTime = root.getString("match_time", "");
            match.season = root.getString("season", "");
            match.seasonType = root.getString("season_type", "");

            // Only the analysis sections read from this object. The odds are read from the root's
            // detail object further down.
            JsonObject analysis = root.getObject("analysis");// 分析
            // 历史交战
            try {
                JsonArray historyArray = analysis.getArray("history");// 历史交战
                // Only the first element of history is used, and its data array holds the rows.
                JsonArray historyDataArray = historyArray.getObject(0).getArray("data");

                for (int i = 0; i < historyDataArray.length(); i++) {
                    JsonObject child = historyDataArray.getObject(i);
                    // Every element except the last is a past meeting, and the last is a summary
                    // carrying win, lost and rate. With four elements, indices 0 to 2 become
                    // HistoryMatch rows and index 3 fills historyWin, historyLost and historyRate.
                    // A one-element array yields only the summary and no rows.
                    if (i != historyDataArray.length() - 1) {
                        HistoryMatch hm = new HistoryMatch(Objects.requireNonNull(match));
                        hm.matchTime = child.getString("match_time", "");
                        // Shortens the time text by dropping its first two characters and
                        // everything from the last space on. Example: in ABCDEFGH 12 the last
                        // space is at index 8, so the text becomes substring(2, 8), which is
                        // CDEFGH. If that space is at index 2 or lower, the text is kept as it is.
                        if (hm.matchTime.contains(" ") && hm.matchTime.length() > 2) {
                            int k = hm.matchTime.lastIndexOf(" ");
                            if (k > 2) {
                                hm.matchTime = hm.matchTime.substring(2, k);
                            }
                        }
                        hm.guestName = child.getString("guest_name", "");
                        hm.hostName = child.getString("host_name", "");
                        hm.guestScore = child.getString("guest_score", "");
                        hm.hostScore = child.getString("host_score", "");
                        hm.leagueName = child.getString("league_name", "");
                        hm.handicap = child.getString("handicap", "");
                        hm.result = child.getString("result", "");
                        match.historyMatches.add(hm);
                    } else {
                        match.historyWin = child.getString("win", "");
                        match.historyLost = child.getString("lost", "");
                        match.historyRate = child.getString("rate", "");
                    }

                }
            } catch (Exception e) {
                // A failure here keeps any rows added before it and moves on to the standings.
                e.printStackTrace();
            }
            // 两队成绩
            try {
                JsonArray orderArray = analysis.getArray("order");// 两队成绩
                // Standings come from the first element of order. Within it, the first element of
                // host and of guest each carries its own data array.
                JsonObject orderSelf = orderArray.getJsonObject(0);
                JsonObject hostObj = orderSelf.getArray("host").getObject(0);
                JsonObject guestObj = orderSelf.getArray("guest").getObject(0);
                JsonArray hostDataArray = hostObj.getArray("data");
                JsonArray guestDataArray = guestObj.getArray("data");

                // Unlike history, every standings row is kept, because there is no summary row.
                for (int i = 0; i < hostDataArray.length(); i++) {
                    JsonObject child = hostDataArray.getObject(i);
                    OrderItem hm = new OrderItem(Objects.requireNonNull(match));
                    hm.totalCount = child.getString("total_count", "");
                    hm.avgGet = child.getString("avg_get", "");
                    hm.avgLose = child.getString("avg_lose", "");
                    hm.order = child.getString("order", "");
                    hm.winCount = child.getString("win_count", "");
                    hm.lostCount = child.getString("lost_count", "");
                    hm.netPoints = child.getString("net_points", "");
                    hm.winRate = child.getString("win_rate", "");
                    // Rows past the fourth get no label and keep teamName null.
                    if (match.scoreLabels.length > i) {
                        hm.teamName = match.scoreLabels[i];
                    }
                    match.hostOrders.add(hm);
                }
                // Guest rows use the same field mapping and the same positional labels as host
                // rows.
                for (int i = 0; i < guestDataArray.length(); i++) {
                    JsonObject child = guestDataArray.getObject(i);
                    OrderItem hm = new OrderItem(Objects.requireNonNull(match));
                    hm.totalCount = child.getString("total_count", "");
                    hm.avgGet = child.getString("avg_get", "");
                    hm.avgLose = child.getString("avg_lose", "");
                    hm.order = child.getString("order", "");
                    hm.winCount = child.getString("win_count", "");
                    hm.lostCount = child.getString("lost_count", "");
                    hm.netPoints = child.getString("net_points", "");
                    hm.winRate = child.getString("win_rate", "");
                    if (match.scoreLabels.length > i) {
                        hm.teamName = match.scoreLabels[i];
                    }
                    match.guestOrders.add(hm);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 近期交手
            try {
                // Both side arrays and both data arrays are fetched before either loop runs. A
                // missing or malformed guest_recent therefore leaves hostRecent empty too.
                JsonArray hostRecentArray = analysis.getJsonArray("host_recent");// 近期交手，主
                JsonArray guestRecentArray = analysis.getJsonArray("guest_recent");// 近期交手，客
                JsonArray hostRecentDataArray = hostRecentArray.getJsonObject(0).getArray("data");
                JsonArray guestRecentDataArray = guestRecentArray.getJsonObject(0).getArray("data");

                for (int i = 0; i < hostRecentDataArray.length(); i++) { // 主队
                    JsonObject child = hostRecentDataArray.getObject(i);
                    // As in history, the last data element is this side's summary. Its win, lost
                    // and rate go into hostRecentWin, hostRecentLost and hostRecentRate instead of
                    // a row.
                    if (i != hostRecentDataArray.length() - 1) {
                        RecentMatch hm = new RecentMatch(Objects.requireNonNull(match));
                        hm.matchTime = child.getString("match_time", "");
                        if (hm.matchTime.contains(" ") && hm.matchTime.length() > 2) {
                            int k = hm.matchTime.lastIndexOf(" ");
                            if (k > 2) {
                                hm.matchTime = hm.matchTime.substring(2, k);
                            }
                        }
                        hm.leagueName = child.getString("league_name", "");
                        hm.hostName = child.getString("host_name", "");
                        hm.hostScore = child.getString("host_score", "");
                        hm.guestName = child.getString("guest_name", "");
                        hm.guestScore = child.getString("guest_score", "");
                        hm.handicap = child.getString("handicap", "");
                        hm.result = child.getString("result", "");
                        match.hostRecent.add(hm);
                    } else {
                        match.hostRecentWin = child.getString("win", "");
                        match.hostRecentLost = child.getString("lost", "");
                        match.hostRecentRate = child.getString("rate", "");
                    }

                }
                // The guest side repeats the host logic and writes its summary into the
                // guestRecent fields.
                for (int i = 0; i < guestRecentDataArray.length(); i++) { // 客队
                    JsonObject child = guestRecentDataArray.getObject(i);
                    if (i != guestRecentDataArray.length() - 1) {
                        RecentMatch hm = new RecentMatch(Objects.requireNonNull(match));
                        hm.matchTime = child.getString("match_time", "");
                        if (hm.matchTime.contains(" ") && hm.matchTime.length() > 2) {
                            int k = hm.matchTime.lastIndexOf(" ");
                            if (k > 2) {
                                hm.matchTime = hm.matchTime.substring(2, k);
                            }
                        }

                        hm.leagueName = child.getString("league_name", "");
                        hm.hostName = child.getString("host_name", "");
                        hm.hostScore = child.getString("host_score", "");
                        hm.guestName = child.getString("guest_name", "");
                        hm.guestScore = child.getString("guest_score", "");
                        hm.handicap = child.getString("handicap", "");
                        hm.result = child.getString("result", "");
                        match.guestRecent.add(hm);
                    } else {
                        match.guestRecentWin = child.getString("win", "");
                        match.guestRecentLost = child.getString("lost", "");
                        match.guestRecentRate = child.getString("rate", "");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 两队赛程
            try {
                // Both fixture arrays and their data arrays are resolved first, so a failure on
                // the guest side also leaves hostFuture empty.
                JsonArray hostFutureArray = analysis.getArray("host_future");// 两队赛程，主
                JsonArray guestFutureArray = analysis.getArray("guest_future");// 两队赛程，客
                JsonArray hostFutureDataArray = hostFutureArray.getJsonObject(0).getJsonArray("data");
                JsonArray guestFutureDataArray = guestFutureArray.getJsonObject(0).getJsonArray("data");

                // Every fixture row is kept, with the same time shortening as history. The day gap
                // comes from key jiange.
                for (int i = 0; i < hostFutureDataArray.length(); i++) { // 主队
                    JsonObject child = hostFutureDataArray.getObject(i);
                    FutureMatch hm = new FutureMatch(Objects.requireNonNull(match));
                    hm.matchTime = child.getString("match_time", "");
                    if (hm.matchTime.contains(" ") && hm.matchTime.length() > 2) {
                        int k = hm.matchTime.lastIndexOf(" ");
                        if (k > 2) {
                            hm.matchTime = hm.matchTime.substring(2, k);
                        }
                    }
                    hm.leagueName = child.getString("league_name", "");
                    hm.hostName = child.getString("host_name", "");
                    hm.guestName = child.getString("guest_name", "");
                    hm.interval = child.getString("jiange", "");
                    match.hostFuture.add(hm);
                }
                for (int i = 0; i < guestFutureDataArray.length(); i++) { // 客队
                    JsonObject child = guestFutureDataArray.getObject(i);
                    FutureMatch hm = new FutureMatch(Objects.requireNonNull(match));
                    hm.matchTime = child.getString("match_time", "");
                    if (hm.matchTime.contains(" ") && hm.matchTime.length() > 2) {
                        int k = hm.matchTime.lastIndexOf(" ");
                        if (k > 2) {
                            hm.matchTime = hm.matchTime.substring(2, k);
                        }
                    }
                    hm.leagueName = child.getString("league_name", "");
                    hm.hostName = child.getString("host_name", "");
                    hm.guestName = child.getString("guest_name", "");
                    hm.interval = child.getString("jiange", "");
                    match.guestFuture.add(hm);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 欧赔
            try {
                // The odds sit under the root's detail object, not under analysis.
                JsonObject detail = root.getObject("detail");// 赔率
                JsonObject europe = detail.getObject("europe");
                // Each key is copied as text into its map, and a missing value becomes empty text.
                // HashMap keeps no key order, so reading the map back does not follow the JSON
                // order.
                Enumeration<String> enume = europe.keys();
                while (enume.hasMoreElements()) {
                    String key = enume.nextElement();
                    match.europeOdds.put(key, europe.getString(key, ""));
                }
                // 欧赔走势
                JsonObject europeChange = detail.getObject("europe_change");// 赔率
                enume = europeChange.keys();
                while (enume.hasMoreElements()) {
                    String key = enume.nextElement();
                    match.europeChangeOdds.put(key, europeChange.getString(key, ""));
                }
                // 亚盘
                JsonObject asian = detail.getObject("asian");// 赔率
                enume = asian.keys();
                while (enume.hasMoreElements()) {
                    String key = enume.nextElement();
                    match.asianOdds.put(key, asian.getString(key, ""));
                }
                // 亚盘走势
                JsonObject asianChange = detail.getObject("asian_change");// 赔率
                enume = asianChange.keys();
                while (enume.hasMoreElements()) {
                    String key = enume.nextElement();
                    match.asianChangeOdds.put(key, asianChange.getString(key, ""));
                }
                // 大小
                JsonObject overDown = detail.getObject("over_down");// 赔率
                enume = overDown.keys();
                while (enume.hasMoreElements()) {
                    String key = enume.nextElement();
                    match.overDownOdds.put(key, overDown.getString(key, ""));
                }
                // 大小走势
                JsonObject overDownChange = detail.getObject("over_down_change");// 赔率
                enume = overDownChange.keys();
                while (enume.hasMoreElements()) {
                    String key = enume.nextElement();
                    match.overDownChangeOdds.put(key, overDownChange.getString(key, ""));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JsonException e) {
            e.printStackTrace();
        }
        // This can be null, as described above, so callers must check it before use.
        return match;
    }
}
