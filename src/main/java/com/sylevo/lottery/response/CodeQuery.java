/*
 * Carries one code string on a BaseResponse subclass fixed to the short 1598; unlike CodeRequest,
 * whose code is a byte, this code is a String that stays null until setCode runs.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class CodeQuery extends BaseResponse {
    String code;

    public CodeQuery(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1598);
    }

    /**
     * @param code the value to set
     */
    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the value
     */
    public final String getCode() {
        return code;
    }

}
