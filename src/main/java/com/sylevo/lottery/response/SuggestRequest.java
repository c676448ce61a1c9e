/*
 * Holds one prefix string on a BaseResponse created with code 1605; getPrefix returns null until
 * setPrefix is called, and any string, including an empty one, is accepted.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class SuggestRequest extends BaseResponse {
    String prefix;

    public SuggestRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1605);
    }

    public final void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public final String getPrefix() {
        return prefix;
    }
}
