/*
 * One recent match of a team in a match analysis, kept as display strings with no logic. Every
 * field except owner is public and mutable, and each one is null until the parser fills it.
 */
package com.sylevo.caibo.model;

public final class RecentMatch {
    public String matchTime;// 比赛时间
    public String leagueName;// 赛事名称
    public String hostName;// 主队名称
    public String hostScore;// 主队得分
    public String guestName;// 客队名称
    public String guestScore;// 客队得分
    public String handicap;// 让分
    public String result;// 赛果

    /**
     * Set once in the constructor to the analysis whose lists hold this entry.
     */
    final MatchAnalysis owner;// 外部类指针

    public RecentMatch(MatchAnalysis owner) {
        this.owner = owner;
    }
}
