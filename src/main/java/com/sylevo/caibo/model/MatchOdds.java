/*
 * Mutable holder for comma-joined odds text from one or more bookmakers. Setters store raw text,
 * and each split method turns one stored field into an array by splitting on commas. A split must
 * therefore follow its setter; otherwise the source field is null and the split throws
 * NullPointerException. Java's split drops trailing empty fields, so text such as a,b, with a
 * trailing comma gives two elements. The class also keeps a string map that is created on first
 * use.
 */
package com.sylevo.caibo.model;

import java.util.HashMap;

public final class MatchOdds {

    String companyId;// 博彩公司编号
    String companyName;// 博彩公司名称
    String winOdds;// 赔率胜
    String drawOdds;// 赔率平
    String loseOdds;// 赔率负
    String winRate;// 返还率胜
    String drawRate;// 返还率平
    String loseRate;// 返还率负
    String returnRate;// 返还率
    String payoutRate;// 理论返还率
    String startTime;// 查询赛事开始时间
    String endTime;// 查询赛事结束时间
    String kellyWin;// 凯利指数胜
    String kellyDraw;// 凯利指数平
    String kellyLose;// 凯利指数负
    String matchId;// 比赛id
    String bookmaker;// 博彩公司id
    String handicap;// 多个盘口用"，"隔开
    String europeOddsText;// 多个欧赔
    String europeChangeText;// 多个欧赔走势
    /**
     * Each of the following arrays stays null until its split method has run.
     */
    String[] kellyDrawList;// 凯利指数平（拆分后）
    String[] kellyLoseList;// 凯利指数负（拆分后）
    String[] payoutRateList;// 理论返还率（拆分后）
    String[] startTimeList;// 开始时间（拆分后）
    String[] matchIdList;// 比赛id（拆分后）
    String[] bookmakerList;// 博彩公司id（拆分后）
    String[] handicapList;// 盘口（拆分后）
    String[] winOddsList;// 赔率胜（拆分后）
    String[] drawOddsList;// 赔率平（拆分后）
    String[] loseRateList;// 返还率负（拆分后）
    String[] returnRateList;// 返还率（拆分后）
    String[] kellyWinList;// 凯利指数胜（拆分后）
    String[] asianOddsList;// 多个亚赔
    String asianChangeText;// 多个亚赔走势
    String[] asianChangeList;// 多个亚赔走势
    String asianOddsText;//多个亚赔

    String[] europeOddsList;// 多个模版欧赔
    String[] europeChangeList;// 多个模版欧赔走势

    private String sourceText;
    private String targetText;
    private String typeText;
    private String timeText;
    private String stateText;
    private String filteredText;
    private String resultText;
    private String twoSameAllText;// 快三二同号复选
    private String twoSameSingleText;// 快三二同号单选
    private String threeNextText;// 快三三连号
    private String sameAndDifferentText;// 快三同号与不同号
    private String twoDifferentText;// 快三二不同号
    private String sameNumberText;// 快三同号
    /**
     * These arrays are also filled only by the split methods below. typeList, timeList, stateList
     * and filteredList come from the type, time, state and filtered texts.
     */
    String[] winRateList;// 返还率胜（拆分后）
    String[] drawRateList;// 返还率平（拆分后）
    String[] typeList, timeList, stateList, filteredList;// 时时彩各位（拆分后）

    /**
     * Stays null until getOddsCache is first called.
     */
    HashMap<String, String> oddsCache;

    public final void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public final void setBookmaker(String bookmaker) {
        this.bookmaker = bookmaker;
    }

    public final void setHandicap(String handicap) {
        this.handicap = handicap;
    }

    /**
     * Creates the map on the first call and returns the stored map afterwards.
     */
    public final HashMap<String, String> getOddsCache() {
        if (oddsCache == null) {
            oddsCache = new HashMap<String, String>();
        }
        return oddsCache;
    }

    public final void setAsianChangeText(String asianChangeText) {
        this.asianChangeText = asianChangeText;
    }

    public final String getAsianChangeText() {
        return asianChangeText;
    }

    public final void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public final String[] getAsianOddsList() {
        return asianOddsList;
    }

    public final void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    /**
     * desc:分隔
     */
    public final void splitEuropeChange() {
        // Needs setEuropeChangeText first; a null text throws NullPointerException here.
        europeChangeList = europeChangeText.split(",");
    }

    public final void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    /**
     * desc:分隔
     */
    public final void splitEuropeOdds() {
        europeOddsList = europeOddsText.split(",");
    }

    public final void setTimeText(String timeText) {
        this.timeText = timeText;
    }

    /**
     * desc:分隔
     */
    public final void splitKellyWin() {
        kellyWinList = kellyWin.split(",");
    }

    public final void setStateText(String stateText) {
        this.stateText = stateText;
    }

    /**
     * desc:分隔
     */
    public final void splitKellyDraw() {
        kellyDrawList = kellyDraw.split(",");
    }

    /**
     * desc:去掉第三项后重新用逗号拼接
     */
    public final void setFilteredText(String filteredText) {
        // Drops the third comma field and rejoins the rest with commas. Example: a,b,c,d splits
        // into four fields and index 2 (c) is skipped, so the loop builds a,b,d, with a trailing
        // comma. Input with fewer than three fields keeps all of them, so a,b stays a,b. Text made
        // only of commas splits to an empty array, so lastIndexOf returns -1 and substring throws.
        String result = "";
        String[] array = filteredText.split(",");
        for (int index = 0; index < array.length; index++) {
            if (index != 2) {
                result += array[index] + ",";
            }
        }
        // Cuts off the trailing comma appended after the last kept field.
        this.filteredText = result.substring(0, result.lastIndexOf(","));
    }

    /**
     * desc:分隔
     */
    public final void splitKellyLose() {
        kellyLoseList = kellyLose.split(",");
    }

    /**
     * desc:亚赔接收
     */
    public final void setAsianOddsText(String asianOddsText) {
        this.asianOddsText = asianOddsText;
    }

    /**
     * desc:分隔
     */
    public final void splitPayoutRate() {
        payoutRateList = payoutRate.split(",");
    }

    public final void setResultText(String resultText) {
        this.resultText = resultText;
    }

    /**
     * desc:分隔
     */
    public final void splitStartTime() {
        startTimeList = startTime.split(",");
    }

    /**
     * desc:公司id
     */
    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * desc:分隔
     */
    public final void splitReturnRate() {
        returnRateList = returnRate.split(",");
    }

    /**
     * desc:公司名
     */
    public final void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * desc:分隔
     */
    public final void splitWinOdds() {
        winOddsList = winOdds.split(",");
    }

    /**
     * desc:负赔率
     */
    public final void setLoseOdds(String loseOdds) {
        this.loseOdds = loseOdds;
    }

    /**
     * desc:分隔
     */
    public final void splitDrawOdds() {
        drawOddsList = drawOdds.split(",");
    }

    /**
     * desc:胜返还率
     */
    public final void setWinRate(String winRate) {
        this.winRate = winRate;
    }

    /**
     * desc:分隔
     */
    public final void splitLoseRate() {
        loseRateList = loseRate.split(",");
    }

    /**
     * desc:平返还率
     */
    public final void setDrawRate(String drawRate) {
        this.drawRate = drawRate;
    }

    /**
     * desc:分隔
     */
    public final void splitMatchId() {
        // Splits the id stored by setMatchId, giving one entry per comma field.
        matchIdList = matchId.split(",");
    }

    /**
     * desc:欧赔模板赔率
     */
    public final void setEuropeOddsText(String europeOddsText) {
        this.europeOddsText = europeOddsText;
    }

    /**
     * desc:分隔
     */
    public final void splitBookmaker() {
        bookmakerList = bookmaker.split(",");
    }

    /**
     * desc:欧赔赔率走势
     */
    public final void setEuropeChangeText(String europeChangeText) {
        this.europeChangeText = europeChangeText;
    }

    /**
     * desc:分隔
     */
    public final void splitHandicap() {
        handicapList = handicap.split(",");
    }

    /**
     * desc:凯利指数胜
     */
    public final void setKellyWin(String kellyWin) {
        this.kellyWin = kellyWin;
    }

    /**
     * desc:分隔
     */
    public final void splitAsianOddsList() {
        // Splits companyName, not asianOddsText, into asianOddsList, so it needs setCompanyName
        // first.
        asianOddsList = companyName.split(",");
    }

    /**
     * desc:凯利指数平
     */
    public final void setKellyDraw(String kellyDraw) {
        this.kellyDraw = kellyDraw;
    }

    /**
     * desc:剪切+分隔，公司编号只保留后四位
     */
    public final void trimAndSplitAsianOdds() {
        // Fills asianOddsList from companyName with the same contents that splitAsianOddsList
        // produces.
        String[] textList = companyName.split(",");
        asianOddsList = new String[textList.length];

        // Keeps only the last four characters of companyId; for example, 10023456 becomes 3456.
        // Null ids and ids shorter than four characters are left as they are. Calling this again
        // changes nothing, because a four-character id maps to itself.
        if (companyId != null && companyId.length() >= 4) {
            companyId = companyId.substring(companyId.length() - 4);
        }

        for (int i = 0; i < textList.length; i++) {
            asianOddsList[i] = textList[i];
        }
    }

    /**
     * desc:凯利指数负
     */
    public final void setKellyLose(String kellyLose) {
        this.kellyLose = kellyLose;
    }

    /**
     * desc:拆分亚盘赔率走势
     */
    public final void splitAsianChangeList() {
        // Copies the split pieces one by one, so asianChangeList ends up with the same contents as
        // the split array.
        String[] textList = asianChangeText.split(",");
        asianChangeList = new String[textList.length];

        for (int i = 0; i < textList.length; i++) {
            asianChangeList[i] = textList[i];
        }
    }

    /**
     * desc:理论返还率
     */
    public final void setPayoutRate(String payoutRate) {
        this.payoutRate = payoutRate;
    }

    /**
     * desc:开始时间
     */
    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * desc:结束时间
     */
    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * desc:胜
     */
    public final void setWinOdds(String winOdds) {
        this.winOdds = winOdds;
    }

    /**
     * desc:平
     */
    public final void setDrawOdds(String drawOdds) {
        this.drawOdds = drawOdds;
    }

    /**
     * desc:负
     */
    public final void setLoseRate(String loseRate) {
        this.loseRate = loseRate;
    }

    /**
     * desc:返还率
     */
    public final void setReturnRate(String returnRate) {
        this.returnRate = returnRate;
    }

    public final void setTwoSameAllText(String text) {
        this.twoSameAllText = text;
    }

    public final void setTwoSameSingleText(String text) {
        this.twoSameSingleText = text;
    }

    public final void setThreeNextText(String text) {
        this.threeNextText = text;
    }

    public final void setSameAndDifferentText(String text) {
        this.sameAndDifferentText = text;
    }

    public final void setTwoDifferentText(String text) {
        this.twoDifferentText = text;
    }

    public final void setSameNumberText(String text) {
        this.sameNumberText = text;
    }

    /**
     * desc:分隔
     */
    public final void splitWinRate() {
        // Needs setWinRate first.
        winRateList = winRate.split(",");
    }

    public final void splitDrawRate() {
        drawRateList = drawRate.split(",");
    }

    public final void splitTypeText() {
        typeList = typeText.split(",");
    }

    public final void splitTimeText() {
        timeList = timeText.split(",");
    }

    public final void splitStateText() {
        stateList = stateText.split(",");
    }

    /**
     * Works on the text after setFilteredText has removed its third field. For input with three or
     * more fields, the list has one element fewer than the raw input.
     */
    public final void splitFilteredText() {
        filteredList = filteredText.split(",");
    }

}
