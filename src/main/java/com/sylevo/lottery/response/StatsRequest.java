package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Label, key and count are set by the caller. Max is set only by setDefaultMax or by direct
 * package access.
 */
public final class StatsRequest extends BaseResponse {
    String label;
    String key;
    int count;
    int max;

    public StatsRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1576);
    }

    /**
     * @param count the value to set
     */
    public final void setCount(int count) {
        // Not compared against max here; a count above max is stored unchanged.
        this.count = count;
    }

    /**
     * @param key the value to set
     */
    public final void setKey(String key) {
        this.key = key;
    }

    /**
     * @param label the value to set
     */
    public final void setLabel(String label) {
        this.label = label;
    }

    /**
     * @return the value
     */
    public final String getKey() {
        return key;
    }

    /**
     * @return the value
     */
    public final String getLabel() {
        return label;
    }

    /**
     * @return the value
     */
    public final int getCount() {
        return count;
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

}
