/*
 * Holds host, path and query as public fields with no accessors, so callers assign them directly;
 * each starts null, and the base gets 1612.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class HostRequest extends BaseResponse {
    public String host;
    public String path;
    public String query;

    public HostRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1612);
    }
}
