/*
 * Represents one selectable match inside a group, adding to BaseMatch a serial number, deadline,
 * handicap, id, date and a list of MatchItem betting options. The option list is created on first
 * access.
 */
package com.sylevo.app.ticket;

import java.util.ArrayList;

public final class GroupMatch extends BaseMatch {
    ArrayList<MatchItem> items;
    boolean selected;
    String groupName;
    /** 序号, 截止时间, 让球 of the match */
    String serialNo;
    String deadline;
    String handicap;
    String matchId;
    String date;

    public final String getSerialNo() {
        return this.serialNo;
    }

    public final String getDeadline() {
        return this.deadline;
    }

    public final String getHandicap() {
        return this.handicap;
    }

    public final void setSelected(boolean state) {
        this.selected = state;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    /**
     * Creates the list on first call and returns that same instance afterwards, so items added
     * through the returned list stay on this match.
     */
    public final ArrayList<MatchItem> getItems() {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }

    /**
     * Goes through getItems, so asking for the count also creates the empty list; it never returns
     * a count from a null list.
     */
    public final int getItemCount() {
        return getItems().size();
    }

    public final void setGroupName(String name) {
        this.groupName = name;
    }

    public final void setMatchId(String id) {
        this.matchId = id;
    }

    /**
     * Stores into serialNo, which getSerialNo returns.
     */
    public final void setMatchNo(String no) {
        this.serialNo = no;
    }

    /** 联赛简称, read as getLeagueName */
    public final void setShortName(String name) {
        this.leagueName = name;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    /** 开赛时间, shown in the time column as getDeadline */
    public final void setStatTime(String time) {
        this.deadline = time;
    }
}
