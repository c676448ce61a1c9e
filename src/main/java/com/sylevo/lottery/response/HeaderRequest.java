package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Header and footer are set separately. Neither defaults to the other or to an empty string, so an
 * unset one reads as null.
 */
public final class HeaderRequest extends BaseResponse {
    String header;
    String footer;

    public HeaderRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1592);
    }

    /**
     * @param header
     *            the header to set
     */
    public final void setHeader(String header) {
        this.header = header;
    }

    /**
     * @param footer
     *            the footer to set
     */
    public final void setFooter(String footer) {
        this.footer = footer;
    }

    /**
     * @return the header
     */
    public final String getHeader() {
        return header;
    }

    /**
     * @return the footer
     */
    public final String getFooter() {
        return footer;
    }

}
