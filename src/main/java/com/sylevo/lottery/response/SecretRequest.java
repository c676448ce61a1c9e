package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Secret and retry have no setters; they change only through package code or setDefaultRetry.
 */
public final class SecretRequest extends BaseResponse {
    String token;
    String secret;
    byte mode;
    byte retry;
    byte flag;

    public SecretRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1595);
    }

    /**
     * @param mode the mode to set
     */
    public final void setMode(byte mode) {
        this.mode = mode;
    }

    /**
     * @param token the token to set
     */
    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * @param flag the flag to set
     */
    public final void setFlag(byte flag) {
        this.flag = flag;
    }

    /**
     * @return the token
     */
    public final String getToken() {
        return token;
    }

    /**
     * @return the mode
     */
    public final byte getMode() {
        return mode;
    }

    /**
     * @return the secret
     */
    public final String getSecret() {
        // Replaces null with an empty string on first read. Callers never get null, and the field
        // itself is changed by this getter.
        if (null == secret) {
            secret = "";
        }
        return secret;
    }

    /**
     * @return the retry
     */
    public final byte getRetry() {
        return retry;
    }

    /**
     * Sets the retry to its default of 20.
     */
    public final void setDefaultRetry() {
        retry = 20;
    }

    /**
     * @return the flag
     */
    public final byte getFlag() {
        return flag;
    }

}
