package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Three profile strings, each set and read independently; nothing here requires any of them.
 */
public final class ProfileRequest extends BaseResponse {
    String nickname;
    String avatar;
    String signature;

    public ProfileRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1549);
    }

    /**
     * @param nickname the nickname to set
     */
    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * @param avatar the avatar to set
     */
    public final void setAvatar(String avatar) {
        // Kept as an opaque string; nothing here checks whether it names a path or a link.
        this.avatar = avatar;
    }

    /**
     * @param signature the signature to set
     */
    public final void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * @return the nickname
     */
    public final String getNickname() {
        return nickname;
    }

    /**
     * @return the avatar
     */
    public final String getAvatar() {
        return avatar;
    }

    /**
     * @return the signature
     */
    public final String getSignature() {
        return signature;
    }

}
