/*
 * Collects registration data (phone, code, password, nickname and email strings) on a BaseResponse
 * built with code 1602. Fields are set independently and none is checked here, so a missing code
 * or an empty password is held as null or empty.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class RegisterRequest extends BaseResponse {
    String phone;
    /**
     * Kept apart from the password; the two are never compared or combined in this class.
     */
    String code;
    String password;
    String nickname;
    String email;

    public RegisterRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1602);
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setNickname(String nickname) {

        this.nickname = nickname;
    }

    public final String getCode() {
        return code;
    }

    public final void setEmail(String email) {

        this.email = email;
    }

    public final String getPassword() {
        return password;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getEmail() {
        return email;
    }
}
