/*
 * Holds a single content string on a BaseResponse built with code 1562; the getter returns what
 * setContent last stored, or null before any call, with no length limit applied here.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class TextRequest extends BaseResponse {
    String content;

    public TextRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1562);
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getContent() {
        return content;
    }
}
