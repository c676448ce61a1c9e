/*
 * Holds a remark string for a BaseResponse subclass built with the fixed short 1548.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class RemarkRequest extends BaseResponse {
    /**
     * Private, unlike most sibling fields, so same-package code must go through setRemark and
     * getRemark.
     */
    private String remark;

    public RemarkRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1548);
    }

    /**
     * @param remark
     *            the remark to set
     */
    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return the remark
     */
    public final String getRemark() {
        return remark;
    }

}
