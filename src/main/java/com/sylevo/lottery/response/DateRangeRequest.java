/*
 * Holds start and end date strings on a BaseResponse built with code 1105.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class DateRangeRequest extends BaseResponse {
    /**
     * Dates are plain strings: no parsing, format check or start-before-end check happens in this
     * class, so an inverted or malformed range is stored as given.
     */
    String startDate;
    String endDate;

    public DateRangeRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1105);
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final String getStartDate() {
        return startDate;
    }

    public final String getEndDate() {
        return endDate;
    }
}
