package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Amount is set by the caller; balance has no setter and stays 0 until setDefaultBalance or
 * package code writes it.
 */
public final class AmountRequest extends BaseResponse {
    int amount;
    int balance;

    public AmountRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1446);
    }

    /**
     * @param amount the amount to set
     */
    public final void setAmount(int amount) {
        // Plain int; no sign or overflow check is made.
        this.amount = amount;
    }

    /**
     * @return the amount
     */
    public final int getAmount() {
        return amount;
    }

    /**
     * @return the balance
     */
    public final int getBalance() {
        return balance;
    }

    /**
     * Sets the balance to its default of 10.
     */
    public final void setDefaultBalance() {
        balance = 10;
    }

}
