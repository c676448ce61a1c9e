/*
 * Holds a query string and a region string on a BaseResponse built with code 1450.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class SearchRequest2 extends BaseResponse {
    /**
     * Stored as given; an empty or null query is not rejected here.
     */
    String query;
    String region;

    /**
     * The code is fixed; only the callback and config come in.
     */
    public SearchRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1450);
    }

    public final void setQuery(String query) {
        this.query = query;
    }

    public final void setRegion(String region) {
        this.region = region;
    }

    public final String getQuery() {
        return query;
    }

    public final String getRegion() {
        return region;
    }
}
