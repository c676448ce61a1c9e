/*
 * Exposes two public byte fields, level and mode, on a BaseResponse built with code 1600; callers
 * assign them directly because there are no accessors, and both start at 0.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class FlagRequest2 extends BaseResponse {
    public byte level;
    public byte mode;

    public FlagRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1600);
    }
}
