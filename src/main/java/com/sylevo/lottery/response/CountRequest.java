package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Carries a limit and a count; both int fields start at 0 until written.
 */
public final class CountRequest extends BaseResponse {
    int limit;
    int count;

    public CountRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1421);
    }

    /**
     * @param limit the limit to set
     */
    public final void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * @return the count
     */
    public final int getCount() {
        return count;
    }

    /**
     * Sets the count to its default of 20.
     */
    public final void setDefaultCount() {
        // There is no count setter here, so this method or a direct write from this package is the
        // only way count leaves 0.
        count = 20;
    }

    /**
     * @return the limit
     */
    public final int getLimit() {
        return limit;
    }

}
