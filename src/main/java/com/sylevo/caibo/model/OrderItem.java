/*
 * One row of a team's statistics table in a match analysis, kept as display strings with no logic.
 * Every field except owner is public and mutable, and each one is null until the parser fills it.
 */
package com.sylevo.caibo.model;

public final class OrderItem {
    public String teamName;// 行名：总场次、主场、客场、近10
    public String totalCount;// 场次
    public String winCount;// 胜
    public String lostCount;// 负
    public String avgGet;// 平均得分
    public String avgLose;// 平均失分
    public String netPoints;// 净胜分
    public String winRate;// 胜率
    public String order;// 排名

    /**
     * Set once in the constructor to the analysis whose lists hold this entry.
     */
    final MatchAnalysis owner;// 外部类指针

    public OrderItem(MatchAnalysis owner) {
        this.owner = owner;
    }
}
