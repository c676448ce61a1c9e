/*
 * Holds an order number and a payment type, both strings, on a BaseResponse built with code 1620.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class PayRequest extends BaseResponse {
    String orderNo;
    /**
     * A free-form string rather than a byte code, so any value is accepted here.
     */
    String payType;

    /**
     * Only the callback and config vary; the code is fixed.
     */
    public PayRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1620);
    }

    public final void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public final void setPayType(String payType) {
        this.payType = payType;
    }

    public final String getOrderNo() {
        return orderNo;
    }

    public final String getPayType() {
        return payType;
    }
}
