/*
 * Keeps a single byte code on a BaseResponse subclass created with the fixed short 1585; the field
 * starts at 0, and getCode returns whatever setCode last stored.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class CodeRequest extends BaseResponse {
    byte code;

    public CodeRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1585);
    }

    /**
     * @param code the code to set
     */
    public final void setCode(byte code) {
        this.code = code;
    }

    /**
     * @return the code
     */
    public final byte getCode() {
        return code;
    }

}
