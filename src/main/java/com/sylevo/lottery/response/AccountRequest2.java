/*
 * Carries a username and a password string on a BaseResponse subclass created with the fixed code
 * 1557. Each getter returns whatever its setter last stored, or null if that setter was never
 * called.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class AccountRequest2 extends BaseResponse {
    String username;
    String password;

    /**
     * Forwards the callback and config to the base class together with the fixed code.
     */
    public AccountRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1557);
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getUsername() {
        return username;
    }

    public final String getPassword() {
        return password;
    }
}
