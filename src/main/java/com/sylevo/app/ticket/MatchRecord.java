/*
 * Builds one match record from a line of "||"-separated text, assigning the thirteen fields by
 * position.
 */
package com.sylevo.app.ticket;

import java.io.Serializable;

public final class MatchRecord implements Serializable {
    public String lotteryId;
    public String matchId;
    public String issue;
    public String home;
    public String away;
    public String league;
    public String matchTime;
    public String score;
    public String halfScore;
    public String status;
    public String odds;
    public String remark;
    public String extra;

    public MatchRecord(String record) {
        // split without a limit drops trailing empty strings, so the line needs at least 13 parts
        // with a non-empty 13th part. For example, "a||b" gives only two parts and indexing fails.
        // A null record also throws.
        String[] parts = record.split("\\|\\|");
        issue = parts[0];
        home = parts[1];
        away = parts[2];
        league = parts[3];
        matchTime = parts[4];
        score = parts[5];
        halfScore = parts[6];
        status = parts[7];
        odds = parts[8];
        // lotteryId and matchId come at positions 9 and 10, even though they are declared first.
        lotteryId = parts[9];
        matchId = parts[10];
        remark = parts[11];
        extra = parts[12];
    }


}
