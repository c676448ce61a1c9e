/*
 * Carries list query options (keyword, region, sort field and a one-byte sort order) plus a page
 * number on a BaseResponse created with code 1545.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ListQueryRequest extends BaseResponse {
    /**
     * There is no setter: the page number is 0 until resetPageNo sets it to 2, and those are the
     * only values this class gives it.
     */
    int pageNo;
    String keyword;
    String region;
    String sortField;
    /**
     * Starts at 0 until setSortOrder is called.
     */
    byte sortOrder;

    public ListQueryRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1545);
    }

    public final void setSortOrder(byte sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    /**
     * Assigns the fixed value 2; calling it again leaves 2 in place.
     */
    public final void resetPageNo() {
        this.pageNo = 2;
    }

    public final String getKeyword() {
        return this.keyword;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getSortField() {
        return this.sortField;
    }

    public final byte getSortOrder() {
        return this.sortOrder;
    }

}
