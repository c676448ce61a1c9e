package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Only timeout, query, version, sort and token have setters. Page, pageSize, pageOffset, total,
 * flags and retries change only through their setDefault methods or direct package access.
 */
public final class ListRequest extends BaseResponse {
    int page;
    int pageSize;
    int pageOffset;
    int total;
    int flags;
    int retries;
    int timeout;
    int version;
    String query;
    String sort;
    String token;

    public ListRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1603);
    }

    /**
     * @param timeout the value to set
     */
    public final void setTimeout(int timeout) {
        // No unit or lower bound is enforced; zero and negative values are stored as given.
        this.timeout = timeout;
    }

    /**
     * @param query the value to set
     */
    public final void setQuery(String query) {
        this.query = query;
    }

    /**
     * @param version the value to set
     */
    public final void setVersion(int version) {
        this.version = version;
    }

    /**
     * @param sort the value to set
     */
    public final void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * @param token the value to set
     */
    public final void setToken(String token) {
        this.token = token;
    }

    /**
     * @return the value
     */
    public final String getQuery() {
        return query;
    }

    /**
     * @return the value
     */
    public final String getSort() {
        return sort;
    }

    /**
     * @return the value
     */
    public final int getPage() {
        return page;
    }

    /**
     * Sets the page to its default of 0.
     */
    public final void setDefaultPage() {
        // A new instance already holds 0 here, as it does for pageSize, pageOffset and flags, so
        // these calls only matter after an earlier package-level write.
        page = 0;
    }

    /**
     * @return the value
     */
    public final int getPageSize() {
        return pageSize;
    }

    /**
     * Sets the page size to its default of 0.
     */
    public final void setDefaultPageSize() {
        pageSize = 0;
    }

    /**
     * @return the value
     */
    public final int getPageOffset() {
        return pageOffset;
    }

    /**
     * Sets the page offset to its default of 0.
     */
    public final void setDefaultPageOffset() {
        pageOffset = 0;
    }

    /**
     * @return the value
     */
    public final int getTotal() {
        return total;
    }

    /**
     * Sets the total to its default of 2.
     */
    public final void setDefaultTotal() {
        // Total's default is 2 while the other paging defaults are 0, so a defaulted instance
        // differs from a fresh one here.
        total = 2;
    }

    /**
     * @return the value
     */
    public final int getFlags() {
        return flags;
    }

    /**
     * Sets the flags to their default of 0.
     */
    public final void setDefaultFlags() {
        flags = 0;
    }

    /**
     * @return the value
     */
    public final int getRetries() {
        return retries;
    }

    /**
     * Sets the retries to their default of 20.
     */
    public final void setDefaultRetries() {
        retries = 20;
    }

    /**
     * @return the value
     */
    public final int getTimeout() {
        return timeout;
    }

    /**
     * @return the value
     */
    public final int getVersion() {
        return version;
    }

    /**
     * @return the value
     */
    public final String getToken() {
        return token;
    }

}
