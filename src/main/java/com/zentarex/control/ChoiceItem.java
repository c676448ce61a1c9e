/*
 * Holds one selectable option: a label, checked, locked and visible flags, and an arbitrary
 * payload. Every new item starts with index -1, count 0 and type 2.
 */
package com.zentarex.control;

public final class ChoiceItem {

    String label;
    public boolean checked;
    public boolean locked;
    Object payload;
    int index;
    int count;
    int type;
    boolean visible;

    /**
     * The second argument is stored in locked, and checked is always false for items made this
     * way.
     */
    public ChoiceItem(String label, boolean checked) {
        this(label, false, checked, null);
    }

    public ChoiceItem(String label, boolean checked, boolean lock, Object payload) {
        this(label, checked, lock, payload, true);
    }

    public ChoiceItem(String label, boolean checked, boolean locked, Object payload,
            boolean visible) {
        this.label = label;
        this.checked = checked;
        this.locked = locked;
        this.payload = payload;
        index = -1;
        count = 0;
        type = 2;
        this.visible = visible;
    }

    public final Object getPayload() {
        return payload;
    }

    public final String getLabel() {
        return label;
    }
}
