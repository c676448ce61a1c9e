/*
 * Public-field holder for one live match; every value, goals and states included, is kept as a
 * string, so readers compare against string codes such as "1" or "2" rather than numbers, and an
 * unset field is null.
 */
package com.sylevo.app.ticket;

/**
 * One match of a MatchList answer: the teams, the live score and the match state.
 */
public final class MatchInfo {
    public String issue;
    public String home;
    public String matchNo;
    public String away;
    public String leagueName;
    public String lotteryId;
    public String matchId;
    public String handicap;
    public String startTime;
    /** Home and away goals so far. */
    public String hostScore;
    public String guestScore;
    /** The live minute, or "中" at half time. */
    public String timeText;
    /** "0" unknown, "1" about to start; otherwise liveState tells the state. */
    public String startState;
    /** "1" running, "2" finished. */
    public String liveState;
    public String matchType;
}
