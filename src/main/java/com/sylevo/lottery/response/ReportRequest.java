/*
 * Exposes public target ID, target type and reason strings on a BaseResponse built with code 1584;
 * callers assign the fields directly because no accessors exist.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ReportRequest extends BaseResponse {
    public String targetId;
    public String targetType;
    public String reason;

    public ReportRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1584);
    }
}
