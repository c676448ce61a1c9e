/*
 * Exposes label, major and minor as public fields with no accessors; the bytes start at 0, label
 * at null, and the base gets 1610.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class VersionRequest extends BaseResponse {
    public String label;
    public byte major;
    public byte minor;

    public VersionRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf,
                (short) 1610);
    }
}
