package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Keyword, category and region are set independently and none is required, so a request may carry
 * only a keyword.
 */
public final class SearchRequest extends BaseResponse {
    String keyword;
    String category;
    String region;

    public SearchRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1604);
    }

    /**
     * @param keyword the keyword to set
     */
    public final void setKeyword(String keyword) {
        // Stored unchanged; null stays null.
        this.keyword = keyword;
    }

    /**
     * @param category the category to set
     */
    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * @param region the region to set
     */
    public final void setRegion(String region) {
        this.region = region;
    }

    /**
     * @return the keyword
     */
    public final String getKeyword() {
        return keyword;
    }

    /**
     * @return the category
     */
    public final String getCategory() {
        return category;
    }

    /**
     * @return the region
     */
    public final String getRegion() {
        return region;
    }

}
