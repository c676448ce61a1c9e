/*
 * Carries three texts on top of the common request values. Nothing in this class sets them, so
 * they stay null unless code in this package assigns the package-private fields.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

/**
 * A content sent to a target with an option, under the command code its maker passes; read only
 * by the protocol RequestDispatcher.
 */
public final class ContentRequest extends BaseResponse {
    String content;
    String target;
    String option;

    /**
     * The command code passed in becomes the request type that the dispatcher and commandOf read.
     */
    public ContentRequest(BaseMessageCallback callback, ClientConfig clientConfig, short command) {
        super(callback, clientConfig, command);
    }

    public final String getContent() {
        return content;
    }

    public final String getTarget() {
        return target;
    }

    public final String getOption() {
        return option;
    }
}
