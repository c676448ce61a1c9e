package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Pairs a byte mode with a free-form tag under command 1544.
 */
public final class FlagRequest extends BaseResponse {
    byte mode;
    String tag;

    public FlagRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1544);
    }

    /**
     * @param mode the value to set
     */
    public final void setMode(byte mode) {
        // A byte holds -128 to 127, so callers must narrow wider values before calling.
        this.mode = mode;
    }

    /**
     * @param tag the value to set
     */
    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @return the value
     */
    public final String getTag() {
        return tag;
    }

    /**
     * @return the value
     */
    public final byte getMode() {
        return mode;
    }

}
