package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Two ordered strings. Swapping the values passed to setFirst and setSecond changes the request,
 * because nothing here sorts or normalises them.
 */
public final class PairRequest extends BaseResponse {
    String first;
    String second;

    public PairRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1566);
    }

    /**
     * @param first the value to set
     */
    public final void setFirst(String first) {
        this.first = first;
    }

    /**
     * @param second the value to set
     */
    public final void setSecond(String second) {
        this.second = second;
    }

    /**
     * @return the value
     */
    public final String getFirst() {
        return first;
    }

    /**
     * @return the value
     */
    public final String getSecond() {
        return second;
    }

}
