/*
 * Holds one betting option of a match: its name, value, odds and a list of NameValuePair entries
 * that is created on first access.
 */
package com.sylevo.app.ticket;

import java.util.ArrayList;

public final class MatchItem {
    String odds;
    String optionName;
    String optionValue;
    ArrayList<NameValuePair> entries;

    /**
     * Creates the list on first call and returns the same instance afterwards, so changes made to
     * the returned list belong to this item.
     */
    public final ArrayList<NameValuePair> getEntries() {
        if (this.entries == null) {
            this.entries = new ArrayList();
        }
        return this.entries;
    }

    public final void setOptionName(String name) {
        this.optionName = name;
    }

    public final String getOptionName() {
        return this.optionName;
    }

    public final void setOptionValue(String value) {
        this.optionValue = value;
    }

    public final String getOptionValue() {
        return this.optionValue;
    }

    public final void setOdds(String odds) {
        this.odds = odds;
    }

    /**
     * Reads the size through getEntries, so it returns 0 rather than failing when no entries exist
     * yet.
     */
    public final int getEntryCount() {
        return getEntries().size();
    }

    public final String getOdds() {
        return this.odds;
    }
}
