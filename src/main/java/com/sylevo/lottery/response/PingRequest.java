/*
 * Declares no state; constructing it just passes the callback and config to BaseResponse together
 * with the fixed short 1552.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class PingRequest extends BaseResponse {
    public PingRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1552);
    }
}
