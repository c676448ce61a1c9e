/*
 * Stores a card number, a holder name and a bank code, all strings, on a BaseResponse built with
 * code 1573; the getters return exactly what the setters stored.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class BankCardRequest extends BaseResponse {
    /**
     * Kept as a String, so no digit or length check happens here; whatever the caller passes is
     * held.
     */
    String cardNo;
    String cardHolder;
    String bankCode;

    /**
     * Fixes the code at 1573, so callers supply only the callback and config.
     */
    public BankCardRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1573);
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public final void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public final String getCardNo() {
        return cardNo;
    }

    public final String getCardHolder() {
        return cardHolder;
    }

    public final String getBankCode() {
        return bankCode;
    }
}
