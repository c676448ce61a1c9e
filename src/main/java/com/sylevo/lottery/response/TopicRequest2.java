/*
 * Holds topic, summary, cover and source strings on a BaseResponse created with code 1575; each is
 * independent and starts null.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class TopicRequest2 extends BaseResponse {
    String topic;
    String summary;
    /**
     * Stored as a plain string; nothing here checks whether it is a valid address or path.
     */
    String cover;
    String source;

    /**
     * Code 1575 is fixed, so the caller supplies only the callback and config.
     */
    public TopicRequest2(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1575);
    }

    public final void setTopic(String topic) {
        this.topic = topic;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final String getTopic() {

        return topic;
    }

    public final void setSource(String source) {
        this.source = source;
    }

    public final String getSummary() {
        return summary;
    }

    public final String getCover() {
        return cover;
    }

    public final String getSource() {
        return source;
    }
}
