/*
 * Holds an old and a new password string on a BaseResponse created with code 1619, with no
 * comparison or validation between the two.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ChangePasswordRequest extends BaseResponse {
    String oldPassword;
    String newPassword;

    /**
     * Code 1619 is fixed here; the callback and config go to the base class.
     */
    public ChangePasswordRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1619);
    }

    public final void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * Stores the value as given; null or an empty string is accepted.
     */
    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public final String getOldPassword() {
        return oldPassword;
    }

    public final String getNewPassword() {
        return newPassword;
    }
}
