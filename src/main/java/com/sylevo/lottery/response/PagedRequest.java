/*
 * Holds a page number and a page size on a BaseResponse built with code 1025.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class PagedRequest extends BaseResponse {
    /**
     * No setter exists: getPageSize returns 0 until resetPageSize fixes it at 20.
     */
    int pageSize;
    int pageNo;

    public PagedRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1025);
    }

    /**
     * Stored without any lower bound, so 0 or negative values pass through.
     */
    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void resetPageSize() {
        pageSize = 20;
    }

    public final int getPageNo() {
        return pageNo;
    }
}
