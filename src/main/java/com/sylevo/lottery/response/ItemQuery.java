package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Query with size, offset and keyword. Offset and keyword have setters; size changes only through
 * setDefaultSize or package access.
 */
public final class ItemQuery extends BaseResponse {
    int size;
    int offset;
    String keyword;

    public ItemQuery(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1556);
    }

    /**
     * @param offset the value to set
     */
    public final void setOffset(int offset) {
        // No range check, so a negative offset is stored as given.
        this.offset = offset;
    }

    /**
     * @param keyword the value to set
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * @return the value
     */
    public final String getKeyword() {
        return keyword;
    }

    /**
     * @return the value
     */
    public final int getOffset() {
        return offset;
    }

    /**
     * @return the value
     */
    public final int getSize() {
        return size;
    }

    /**
     * Sets the size to its default of 10.
     */
    public final void setDefaultSize() {
        size = 10;
    }

}
