/*
 * Holds the three values every request object carries, each set once in the constructor and read
 * through final getters. getRequestKey returns the same config as getConfig, and getRequestId
 * gives the command code widened to int.
 */
package com.sylevo.lottery.base;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Common part of every request object: the callback that gets the answer (its group), the client
 * configuration sent with it, and the command code the subclass passes in.
 */
public class BaseResponse {
    /**
     * These fields are package-private, so subclasses in other packages read them only through the
     * getters.
     */
    BaseMessageCallback callback;
    ClientConfig config;
    short requestType;

    public BaseResponse(BaseMessageCallback callback, ClientConfig config, short requestType) {
        this.callback = callback;
        this.config = config;
        this.requestType = requestType;
    }

    public final BaseMessageCallback getGroup() {
        return callback;
    }

    public final ClientConfig getConfig() {
        return config;
    }

    public final ClientConfig getRequestKey() {
        return config;
    }

    public final short getRequestType() {
        return requestType;
    }

    public final int getRequestId() {
        return requestType;
    }
}
