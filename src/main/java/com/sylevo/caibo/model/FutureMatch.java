/*
 * Plain holder for one upcoming match row, tied to the MatchAnalysis that created it.
 */
package com.sylevo.caibo.model;

public final class FutureMatch {
    public String matchTime;// 比赛时间
    public String guestName;// 客队名称
    public String hostName;// 主队名称
    public String leagueName;// 赛事名称
    public String interval;// 相隔天数

    final MatchAnalysis owner;// 外部类指针

    public FutureMatch(MatchAnalysis owner) {
        this.owner = owner;
    }
}
