/*
 * Holds one match's display data as plain strings: league, teams, start time, full and half-time
 * scores, status, remark and odds. Each setter stores its argument exactly as given, with no
 * checks or conversion, so a null stays null and each getter returns the last stored value.
 */
package com.sylevo.app.ticket;

public class BaseMatch {
    /**
     * The fields are package-private, so GroupMatch in this package also writes them directly; for
     * example, its setShortName stores into leagueName.
     */
    String leagueName;
    String homeTeam;
    String awayTeam;
    String matchTime;
    String score;
    String halfScore;
    String status;
    String remark;
    String odds;

    public final String getLeagueName() {
        return this.leagueName;
    }

    public final void setOdds(String odds) {
        this.odds = odds;
    }

    public final String getHomeTeam() {
        return this.homeTeam;
    }

    public final void setLeagueName(String name) {
        this.leagueName = name;
    }

    public final String getAwayTeam() {
        return this.awayTeam;
    }

    public final void setHomeTeam(String home) {
        this.homeTeam = home;
    }

    public final String getMatchTime() {
        return this.matchTime;
    }

    public final void setAwayTeam(String away) {
        this.awayTeam = away;
    }

    public final String getScore() {
        return this.score;
    }

    public final void setMatchTime(String time) {
        this.matchTime = time;
    }

    public final String getHalfScore() {
        return this.halfScore;
    }

    public final void setScore(String score) {
        this.score = score;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setHalfScore(String halfScore) {
        this.halfScore = halfScore;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }
}
