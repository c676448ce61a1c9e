/*
 * Holds one key string and one value string on a BaseResponse built with code 1569.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class KeyValueRequest extends BaseResponse {
    /**
     * Holds a single pair only: setting the key again replaces the earlier key instead of adding
     * an entry, and key and value can be set in either order.
     */
    String key;
    String value;

    public KeyValueRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1569);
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
