/*
 * Request entry carrying one key and value pair, built with a callback and the fixed number 792
 * passed to BetEntry; the pair is set and read through plain accessors and is null until set.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.model.bet.BetEntry;

public final class BasicRequest extends BetEntry {
    String key;
    String value;

    public BasicRequest(BaseMessageCallback callback) {
        super(callback, 792);
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }
}
