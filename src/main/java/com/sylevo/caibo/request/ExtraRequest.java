/*
 * Request entry holding a key, value, extra string and a count, built with a callback and the
 * fixed number 805 passed to BetEntry. The fields stay null or zero until their setters run, and
 * each getter returns the last value set; setCount writes the field that getCount4 reads.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.model.bet.BetEntry;

public final class ExtraRequest extends BetEntry {
    String key;
    String value;
    String extra;
    int count4;
    
    public ExtraRequest(BaseMessageCallback callback) {
        super(callback, 805);
    }
    
    public final void setCount(int count4) {
        this.count4 = count4;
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
    
    public final void setExtra(String extra) {
        this.extra = extra;
    }
    
    public final String getValue() {
        return value;
    }
    
    public final int getCount4() {
        return count4;
    }
    
    public final String getExtra() {
        return extra;
    }

}
