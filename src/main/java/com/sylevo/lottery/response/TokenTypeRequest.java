/*
 * Pairs a token string with a one-byte type on a BaseResponse built with code 1596.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class TokenTypeRequest extends BaseResponse {
    String token;
    /**
     * Starts at 0 and accepts any byte through setType, with no range check.
     */
    byte type;

    public TokenTypeRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1596);
    }

    public final void setType(byte type) {
        this.type = type;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    public final byte getType() {
        return type;
    }
}
