/*
 * Stores one value string on a BaseResponse subclass fixed to the short 1567; getValue hands back
 * exactly what setValue last stored, null included, with no default applied.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class ValueRequest extends BaseResponse {
    String value;

    public ValueRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1567);
    }

    /**
     * @param value the value to set
     */
    public final void setValue(String value) {
        this.value = value;
    }

    /**
     * @return the value
     */
    public final String getValue() {
        return value;
    }

}
