/*
 * Holds a session key and a one-byte chat type on a BaseResponse built with code 1606.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ChatSessionRequest extends BaseResponse {
    String sessionKey;
    /**
     * There is no setter: it reads 0 until resetChatType assigns 7, the only other value this
     * class can give it.
     */
    byte chatType;

    public ChatSessionRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1606);
    }

    public final void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    public final byte getChatType() {
        return this.chatType;
    }

    /**
     * Calling this again leaves the value at 7.
     */
    public final void resetChatType() {
        this.chatType = 7;
    }
}
