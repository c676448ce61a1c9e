/*
 * Holds a member's name, avatar, intro and location strings plus a one-byte gender on a
 * BaseResponse built with code 1588.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class MemberProfileRequest extends BaseResponse {
    String name;
    String avatar;
    String intro;
    String location;
    /**
     * Gender has no setter: it reads 0 until resetGender assigns 1, so a caller cannot choose any
     * other value through this class.
     */
    byte gender;

    /**
     * The code 1588 is fixed here; callers pass only the callback and config.
     */
    public MemberProfileRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1588);
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final String getName() {
        return name;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final String getAvatar() {
        return avatar;
    }

    public final String getIntro() {
        return intro;
    }

    public final byte getGender() {
        return gender;
    }

    public final String getLocation() {
        return location;
    }

    /**
     * Each call stores 1, so repeated calls give the same result.
     */
    public final void resetGender() {
        this.gender = 1;
    }
}
