package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Holds account, password and a byte status. Status has no setter; it stays 0 until
 * setDefaultStatus or package code writes it.
 */
public final class AccountRequest extends BaseResponse {
    byte status;
    String account;
    String password;

    public AccountRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1550);
    }

    /**
     * @param account the value to set
     */
    public final void setAccount(String account) {
        this.account = account;
    }

    /**
     * @param password the value to set
     */
    public final void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return the value
     */
    public final String getAccount() {
        return account;
    }

    /**
     * @return the value
     */
    public final String getPassword() {
        return password;
    }

    /**
     * @return the value
     */
    public final byte getStatus() {
        return status;
    }

    /**
     * Sets the status to its default of 20.
     */
    public final void setDefaultStatus() {
        // 20 lies inside the byte range, so nothing is lost in narrowing.
        status = 20;
    }

}
