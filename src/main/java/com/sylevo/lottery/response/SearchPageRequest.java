/*
 * Holds search keyword, sort key, name and mobile strings plus a page number and page size on a
 * BaseResponse built with code 1571.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class SearchPageRequest extends BaseResponse {
    String keyword;
    String sortBy;
    String name;
    String mobile;
    /**
     * Neither paging field has a setter: pageNo is 0 until resetPageNo stores 1, and pageSize is 0
     * until resetPageSize stores 50.
     */
    int pageNo;
    int pageSize;

    public SearchPageRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1571);
    }

    public final void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public final void setName(String name) {
        this.name = name;
    }


    /**
     * Stored as a string, with no digit check.
     */
    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getSortBy() {
        return sortBy;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final String getName() {
        return name;
    }

    public final String getMobile() {
        return mobile;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void resetPageSize() {
        this.pageSize = 50;
    }

    public final int getPageNo() {
        return pageNo;
    }

    /**
     * If page 1 is wanted, call this before reading getPageNo; otherwise getPageNo reports 0.
     */
    public final void resetPageNo() {
        this.pageNo = 1;
    }

    public final String getKeyword() {
        return keyword;
    }


}
