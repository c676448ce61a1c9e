/*
 * Carries a single title string on a BaseResponse subclass bound to the fixed short 1423; the
 * field is package-visible, so same-package code can bypass setTitle and getTitle.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class TitleRequest extends BaseResponse {
    String title;

    public TitleRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1423);
    }

    /**
     * @param title the title to set
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the title
     */
    public final String getTitle() {
        return title;
    }

}
