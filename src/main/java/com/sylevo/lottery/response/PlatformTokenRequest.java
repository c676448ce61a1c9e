/*
 * Holds a token string, a caller-set platform byte and a flag byte on a BaseResponse built with
 * code 1228.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class PlatformTokenRequest extends BaseResponse {
    String token;
    byte platform;
    /**
     * The flag has no setter; it reads 0 until resetFlag stores 1.
     */
    byte flag;

    public PlatformTokenRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1228);
    }

    /**
     * Any byte is accepted; no range is checked.
     */
    public final void setPlatform(byte platform) {
        this.platform = platform;
    }

    public final void setToken(String token) {
        this.token = token;
    }

    public final String getToken() {
        return token;
    }

    public final byte getPlatform() {
        return platform;
    }

    public final byte getFlag() {
        return flag;
    }

    public final void resetFlag() {
        this.flag = 1;
    }
}
