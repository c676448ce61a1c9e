/*
 * Holds one byte status on a BaseResponse subclass fixed to the short 1582; unlike AccountRequest,
 * whose status only gets a preset of 20, this status is set freely by setStatus.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class StatusRequest extends BaseResponse {
    byte status;

    public StatusRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1582);
    }

    /**
     * @param status the status to set
     */
    public final void setStatus(byte status) {
        this.status = status;
    }

    /**
     * @return the status
     */
    public final byte getStatus() {
        return status;
    }

}
