/*
 * Has no fields or accessors of its own; the constructor only hands the callback and config to
 * BaseResponse with 1611.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class LogoutRequest extends BaseResponse {
    public LogoutRequest(BaseMessageCallback baseMessageCallback,
                         ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1611);
    }
}
