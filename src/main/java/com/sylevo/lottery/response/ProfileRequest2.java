/*
 * Holds six profile strings, from nickname and avatar to birthday and gender, on a BaseResponse
 * built with code 1578. Each getter returns null until its setter runs.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ProfileRequest2 extends BaseResponse {
    String nickname;
    String avatar;
    String city;
    String signature;
    /**
     * Birthday is a String, so no date format is enforced here.
     */
    String birthday;
    /**
     * Unlike the byte gender in MemberProfileRequest, this gender is free text and starts null.
     */
    String gender;

    /**
     * The code 1578 is fixed; callers give only the callback and config.
     */
    public ProfileRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1578);
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getNickname() {
        return nickname;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public final String getCity() {
        return city;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getSignature() {
        return signature;
    }

    public final String getBirthday() {
        return birthday;
    }

    public final String getGender() {
        return gender;
    }
}
