/*
 * Adds no state; its constructor just forwards the callback and config to BaseResponse with the
 * fixed short 1409.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class HeartbeatRequest extends BaseResponse {

    public HeartbeatRequest(BaseMessageCallback baseMessageCallback, ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1409);
    }

}
