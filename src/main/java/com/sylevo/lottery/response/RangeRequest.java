package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Step has a setter; min and max change only through their default methods. After both defaults
 * the range runs from 5 to 20.
 */
public final class RangeRequest extends BaseResponse {
    int min;
    int max;
    int step;

    public RangeRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1425);
    }

    /**
     * @param step the value to set
     */
    public final void setStep(int step) {
        // A step of zero or below is stored as given.
        this.step = step;
    }

    /**
     * @return the value
     */
    public final int getMin() {
        return min;
    }

    /**
     * Sets the min to its default of 5.
     */
    public final void setDefaultMin() {
        min = 5;
    }

    /**
     * @return the value
     */
    public final int getMax() {
        return max;
    }

    /**
     * Sets the max to its default of 20.
     */
    public final void setDefaultMax() {
        max = 20;
    }

    /**
     * @return the value
     */
    public final int getStep() {
        return step;
    }

}
