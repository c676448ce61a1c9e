/*
 * Adds no fields of its own: it only creates a BaseResponse with code 1534 from the given callback
 * and config.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class PingRequest2 extends BaseResponse {
    public PingRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1534);
    }
}
