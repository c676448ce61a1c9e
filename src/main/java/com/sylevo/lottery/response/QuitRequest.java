/*
 * Has no fields: it only creates a BaseResponse with the fixed code 1551 from the given callback
 * and config.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class QuitRequest extends BaseResponse {
    public QuitRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1551);
    }
}
