/*
 * Holds a notice's type and level bytes and its title, content, extra and remark strings on a
 * BaseResponse built with code 1049.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class NoticeRequest extends BaseResponse {
    /**
     * Has no setter; it stays 0 until resetType stores 1.
     */
    byte type;
    /**
     * Unlike type, level is set by the caller and starts at 0.
     */
    byte level;
    String title;
    String content;
    String extra;
    String remark;

    public NoticeRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1049);
    }

    public final void setLevel(byte level) {
        this.level = level;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

    public final byte getType() {
        return type;
    }

    public final void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Each call stores 1, so calling it twice is the same as calling it once.
     */
    public final void resetType() {
        this.type = 1;
    }

    public final byte getLevel() {
        return level;
    }

    public final String getTitle() {
        return title;
    }

    public final String getContent() {
        return content;
    }

    public final String getExtra() {
        return extra;
    }

    public final String getRemark() {
        return remark;
    }
}
