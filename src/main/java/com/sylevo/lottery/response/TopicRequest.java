package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Topic, body and tag are independent strings under command 1561; none is trimmed, length-limited
 * or required here.
 */
public final class TopicRequest extends BaseResponse {
    String topic;
    String body;
    String tag;

    public TopicRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1561);
    }

    /**
     * @param topic the value to set
     */
    public final void setTopic(String topic) {
        this.topic = topic;
    }

    /**
     * @param body the value to set
     */
    public final void setBody(String body) {
        // May be empty or null; getBody returns exactly what was set.
        this.body = body;
    }

    /**
     * @param tag the value to set
     */
    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @return the value
     */
    public final String getTopic() {
        return topic;
    }

    /**
     * @return the value
     */
    public final String getBody() {
        return body;
    }

    /**
     * @return the value
     */
    public final String getTag() {
        return tag;
    }

}
