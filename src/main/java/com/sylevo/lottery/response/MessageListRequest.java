/*
 * Holds message text fields (title, subject, body, sender, receiver) and paging values on a
 * BaseResponse whose code is supplied by the caller. The page index comes from a setter, while the
 * page size has no setter and can only be 0 or 20.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class MessageListRequest extends BaseResponse {
    String title;
    String subject;
    String body;
    String sender;
    String receiver;
    int pageSize;
    int pageIndex;

    /**
     * The cmd argument is passed through unchanged, so the same class can be built for different
     * codes.
     */
    public MessageListRequest(BaseMessageCallback callback, ClientConfig clientConfig, short cmd) {
        super(callback, clientConfig, cmd);
    }

    /**
     * No range check is made: zero or negative indexes are stored as given.
     */
    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setSender(String sender) {
        this.sender = sender;
    }

    public final void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSender() {
        return sender;
    }

    public final void setSubject(String subject) {
        this.subject = subject;
    }

    public final String getReceiver() {
        return this.receiver;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getTitle() {
        return title;
    }

    public final String getSubject() {
        return subject;
    }

    public final String getBody() {
        return body;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    /**
     * Fixes the page size at 20; before this is called, getPageSize returns 0.
     */
    public final void resetPageSize() {
        this.pageSize = 20;
    }

    public final int getPageIndex() {
        return pageIndex;
    }
}
