/*
 * Mutable holder for one match or draw row in betting screens: league, teams, time, many odds
 * strings, result codes and omission statistics, plus per-row lists of BetOption. Most members are
 * plain accessors; the logic lies in the lazily created row map, buildSparseArray, which turns one
 * group of options into a key-to-value SparseArray, computeResultType, which classifies three
 * comma-separated result codes, and scoreSummary and oddsSummary, which strip JSON-style brackets
 * and quotes. Three omission setters write into the odds and league fields, so those fields hold
 * different data depending on which setters ran last.
 */
package com.sylevo.caibo.model;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 竞彩投注中的赛事数据模型。
 * 每个赛事条目包含：联赛名、队伍、时间、赔率。
 */
public final class LotteryDetail {
    String bookmaker;      // 博彩公司
    String firstHalfOdds;  // 上半场赔率
    String secondHalfOdds; // 下半场赔率
    String handicapOdds;   // 让球赔率
    String bigOdds;        // 大球赔率
    String smallOdds;      // 小球赔率
    String issue;          // 期号
    String oddsExtra;      // 额外赔率
    String letBall;        // 让球数
    String scoreList;      // 比分列表
    String scoreOdds;      // 比分赔率
    String totalGoals;     // 总进球数
    String halfResult;     // 半全场结果
    String leagueName;     // 联赛名称
    String matchTime;      // 比赛时间
    String homeTeam;       // 主队
    String awayTeam;       // 客队
    String playType;       // 玩法类型
    String winOdds;        // 胜赔率
    String loseOdds;       // 负赔率
    String halfTimeScore;  // 半场比分
    String homeOdds;       // 主队赔率
    String awayOdds;       // 客队赔率
    String outcomeCode;    // 结果编码
    String betCode;        // 投注编码
    String singleResult;   // 单一结果
    String selectedResult; // 选中结果
    int resultType;        // 结果类型
    String resultCodes;    // 结果编码集合
    String pairMissing;    // 二同号复选遗漏
    String sumMissing;     // 和值遗漏
    String formOmission;   // 形态遗漏
    String span;           // 跨度

    /** 按键分组的投注选项 */
    HashMap<Integer, ArrayList<BetOption>> optionsByRow;

    /**
     * Creates the row map on first use; getOrCreateOptions reaches optionsByRow only through this
     * method. The annotation silences the lint hint to use SparseArray for an Integer-keyed
     * HashMap.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, ArrayList<BetOption>> ensureOptionsByRow() {
        if (optionsByRow == null) {
            optionsByRow = new HashMap<Integer, ArrayList<BetOption>>();
        }
        return optionsByRow;
    }

    /**
     * 从选项列表中提取指定分组代码的投注项，转为 SparseArray。
     * @param options 投注选项列表
     * @param groupCode 分组代码
     * @return 稀疏数组：[optionKey → optionValue]
     */
    public static SparseArray<String> buildSparseArray(ArrayList<BetOption> options, String groupCode) {
        // Reads only its arguments. Options in other groups are skipped; a matching option's key
        // must parse as an integer or Integer.valueOf throws NumberFormatException, and a null
        // groupCode throws NullPointerException. Example: keys "3" and "5" with values 12 and 7 in
        // group "A" give {3→"12", 5→"7"}; a repeated key keeps the later value.
        SparseArray<String> result = new SparseArray<String>();
        for (int i = 0; i < options.size(); ++i) {
            BetOption opt = options.get(i);
            if (opt.getGroupCode().equals(groupCode)) {
                result.put(Integer.valueOf(opt.getOptionKey()), String.valueOf(opt.getOptionValue()));
            }
        }
        return result;
    }

    public final String getBookmaker() {
        return bookmaker;
    }

    public final String getAwayOdds() {
        return awayOdds;
    }

    public final String getIssue() {
        return issue;
    }

    public final ArrayList<BetOption> getOrCreateOptions(Integer row) {
        // The first call for a row stores an empty list; later calls return that same list, so
        // items added by callers persist on this object.
        if (!ensureOptionsByRow().containsKey(row)) {
            ArrayList<BetOption> arrayList = new ArrayList<BetOption>();
            ensureOptionsByRow().put(row, arrayList);
        }
        return ensureOptionsByRow().get(row);
    }

    public final void setIssue(String name) {
        this.issue = name;
    }

    public final String getSelectedResult() {
        return selectedResult;
    }

    public final void setResultCodes(String codes) {
        this.resultCodes = codes;
    }

    public final int computeResultType() {
        // resultCodes must be non-null with at least three comma-separated entries, or indexing
        // fails; only the first three are compared.
        String[] codes = resultCodes.split(",");
        // Examples: "4,4,4" gives type 3 with singleResult "4"; "1,2,5" gives type 1 and clears
        // selectedResult to ""; "1,2,2" gives type 2 with selectedResult "2" because the first
        // code matches neither other; "3,3,5" and "4,6,4" give type 2 with the first code. Each
        // branch sets only its own result field, so values from an earlier call stay in the other.
        if (codes[0].equals(codes[1]) && codes[0].equals(codes[2])) {
            resultType = 3;
            singleResult = codes[0];
        } else if (!codes[0].equals(codes[1]) && !codes[0].equals(codes[2]) && !codes[1].equals(codes[2])) {
            resultType = 1;
            selectedResult = "";
        } else {
            resultType = 2;
            if (!codes[0].equals(codes[1]) && !codes[0].equals(codes[2])) {
                selectedResult = codes[1];
            } else {
                selectedResult = codes[0];
            }
        }
        return resultType;
    }

    public final void setHandicapOdds(String odds) {
        this.handicapOdds = odds;
    }

    public final String getResultCodes() {
        return resultCodes;
    }

    public final void setLetBall(String ball) {
        this.letBall = ball;
    }

    public final String getHandicapOdds() {
        return handicapOdds;
    }

    public final void setWinOdds(String odds) {
        this.winOdds = odds;
    }

    public final String getLetBall() {
        return letBall;
    }

    public final void setLoseOdds(String odds) {
        this.loseOdds = odds;
    }

    public final String getWinOdds() {
        return winOdds;
    }

    public final void setMatchTime(String time) {
        this.matchTime = time;
    }

    public final String getLoseOdds() {
        return loseOdds;
    }

    public final void setHomeTeam(String team) {
        this.homeTeam = team;
    }

    public final String getMatchTime() {
        return matchTime;
    }

    public final void setAwayTeam(String team) {
        this.awayTeam = team;
    }

    public final String getHomeTeam() {
        return homeTeam;
    }

    public final void setPlayType(String type) {
        this.playType = type;
    }

    public final String getAwayTeam() {
        return awayTeam;
    }

    public final void setOddsExtra(String odds) {
        this.oddsExtra = odds;
    }

    public final String scoreSummary() {
        // Example: scoreList ["1:0","2:1"] with handicapOdds 1.5 and scoreOdds 8.0 returns
        // 1:0,2:1,1.5,8.0. scoreList must be non-null; a null handicapOdds or scoreOdds is
        // appended as the text "null".
        String scores = scoreList.replace("[", "").replace("]", "").replace("\"", "");
        return scores + "," + handicapOdds + "," + scoreOdds;
    }

    public final void setBetCode(String code) {
        this.betCode = code;
    }

    public final String oddsSummary() {
        // Both fields must be non-null; after stripping brackets and quotes they are joined by one
        // comma. When setHandicap and setZhhHandicap were used, this returns those omission values
        // instead of odds.
        return homeOdds.replace("[", "").replace("]", "").replace("\"", "")
                + "," + awayOdds.replace("[", "").replace("]", "").replace("\"", "");
    }

    public final void setOutcomeCode(String code) {
        this.outcomeCode = code;
    }

    public final String getHomeOdds() {
        return homeOdds;
    }

    public final void setHalfTimeScore(String score) {
        this.halfTimeScore = score;
    }

    public final String getLeagueName() {
        return leagueName;
    }

    public final void setBigOdds(String odds) {
        this.bigOdds = odds;
    }

    public final String getPlayType() {
        return playType;
    }

    public final void setFirstHalfOdds(String odds) {
        this.firstHalfOdds = odds;
    }

    public final String getOddsExtra() {
        return oddsExtra;
    }

    public final void setSecondHalfOdds(String odds) {
        this.secondHalfOdds = odds;
    }

    public final String getBetCode() {
        return betCode;
    }

    public final void setSmallOdds(String odds) {
        this.smallOdds = odds;
    }

    public final String getOutcomeCode() {
        return outcomeCode;
    }

    public final void setTotalGoals(String goals) {
        this.totalGoals = goals;
    }

    public final String getHalfTimeScore() {
        return halfTimeScore;
    }

    public final void setHalfResult(String result) {
        this.halfResult = result;
    }

    public final String getBigOdds() {
        return bigOdds;
    }

    public final void setBookmaker(String bookmaker) {
        this.bookmaker = bookmaker;
    }

    public final String getFirstHalfOdds() {
        return firstHalfOdds;
    }

    public final void setHomeOdds(String odds) {
        this.homeOdds = odds;
    }

    public final String getSecondHalfOdds() {
        return secondHalfOdds;
    }

    public final void setAwayOdds(String odds) {
        this.awayOdds = odds;
    }

    public final String getSmallOdds() {
        return smallOdds;
    }

    public final void setLeagueName(String name) {
        this.leagueName = name;
    }

    public final String getTotalGoals() {
        return totalGoals;
    }

    public final void setScoreOdds(String odds) {
        this.scoreOdds = odds;
    }

    public final String getHalfResult() {
        return halfResult;
    }

    public final void setScoreList(String list) {
        this.scoreList = list;
    }

    public final void setTwoSameOmission(String omission) {
        this.pairMissing = omission;
    }

    public final String getPairMissing() {
        return pairMissing;
    }

    public final void setSumOmission(String omission) {
        this.sumMissing = omission;
    }

    public final String getSumMissing() {
        return sumMissing;
    }

    /** 大小比遗漏：十一选五走势第二排读 homeOdds */
    public final void setHandicap(String omission) {
        // Shares homeOdds with setHomeOdds; whichever setter runs last wins, and getHomeOdds and
        // oddsSummary return that value.
        this.homeOdds = omission;
    }

    /** 质合比遗漏：第三排读 awayOdds */
    public final void setZhhHandicap(String omission) {
        // Shares awayOdds with setAwayOdds in the same way, which also changes getAwayOdds and
        // oddsSummary.
        this.awayOdds = omission;
    }

    /** 奇偶比遗漏：第四排读 leagueName */
    public final void setJobHandicap(String omission) {
        // Shares leagueName with setLeagueName, so getLeagueName returns this omission string
        // after this call.
        this.leagueName = omission;
    }

    public final void setFormOmission(String omission) {
        this.formOmission = omission;
    }

    public final void setSpan(String span) {
        this.span = span;
    }
}
