/*
 * Pairs an account string with a one-byte role on a BaseResponse built with code 1563; values pass
 * from setters to getters unchanged.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class AccountRoleRequest extends BaseResponse {
    String account;
    /**
     * Reads 0 until setRole is called, because Java zero-fills byte fields.
     */
    byte role;

    public AccountRoleRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1563);
    }

    public final void setRole(byte role) {
        this.role = role;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final String getAccount() {
        return account;
    }

    public final byte getRole() {
        return role;
    }
}
