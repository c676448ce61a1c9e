/*
 * Wraps a single code string on a BaseResponse created with the fixed code 1623; getCode returns
 * null until setCode runs.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class CodeRequest2 extends BaseResponse {
    String code;

    public CodeRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1623);
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
