/*
 * Holds one channel string on a BaseResponse subclass bound to the fixed short 1601; setChannel
 * stores the reference as given, and getChannel returns it, or null before any set.
 */
package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

public final class ChannelRequest extends BaseResponse {
    String channel;

    public ChannelRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1601);
    }

    /**
     * @param channel the value to set
     */
    public final void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * @return the value
     */
    public final String getChannel() {
        return channel;
    }

}
