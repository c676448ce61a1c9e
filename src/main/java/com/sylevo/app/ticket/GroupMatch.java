package com.sylevo.app.ticket;

import java.util.ArrayList;

public final class GroupMatch extends BaseMatch {
    ArrayList<MatchItem> items;
    boolean selected;
    String groupName;

    public final void setSelected(boolean state) {
        this.selected = state;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    /**
     * Creates the list on first use, so this never returns null; callers get the live list, and
     * changes to it persist.
     */
    public final ArrayList<MatchItem> getItems() {
        if (this.items == null) {
            this.items = new ArrayList();
        }
        return this.items;
    }

    /**
     * As a side effect, this creates the list if absent.
     */
    public final int getItemCount() {
        return getItems().size();
    }

    public final void setGroupName(String name) {
        this.groupName = name;
    }
}
