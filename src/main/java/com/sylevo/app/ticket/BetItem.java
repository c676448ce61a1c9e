/*
 * Plain data holder for one match line of a bet record, with public fields and no logic, so any
 * code holding the object can read or change every value directly.
 */
package com.sylevo.app.ticket;

/**
 * One match line of a bet record's content, as the record detail screen splits it from the
 * record's ";"-separated bet contents and shows it.
 */
public final class BetItem {
    /**
     * Every field starts as null and isBanker as false, so a reader must treat an unfilled text
     * field as null rather than "".
     */
    public String matchNo;
    public String matchId;
    public String issue;
    public String league;
    public String playName;
    public String playType;
    public String playWayName;
    public String mixedPlay;
    public String hostTeam;
    public String guestTeam;
    public String handicap;
    public String odds;
    public String result;
    public String startTime;
    public String matchTime;
    public String halfScore;
    public boolean isBanker;
    public String betOption;
    public String optionDetail;
    public String remark;
    public String comment;
    public String matchResult;
    public String sp;
    public String bonusText;

    // Read by the detail rows; buildBetItems does not fill these.
    public String homeTeam;
    public String betContent;
    public String score;
    public String winFlag;
    public String betFlag;
    public String winOdds;
    public String drawOdds;
    public String loseOdds;
    public String matchType;
}
