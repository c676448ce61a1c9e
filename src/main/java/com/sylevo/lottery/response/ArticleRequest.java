/*
 * Holds title, body, url and tag strings on a BaseResponse whose code is chosen by the caller
 * instead of being fixed, so one class can be built for several codes.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class ArticleRequest extends BaseResponse {
    /**
     * All four strings start null and are filled only by their setters.
     */
    String title;
    String body;
    String url;
    String tag;

    /**
     * The cmd argument goes to BaseResponse as-is; unlike most sibling request classes here, no
     * code is hard-wired.
     */
    public ArticleRequest(BaseMessageCallback callback, ClientConfig clientConfig, short cmd) {
        super(callback, clientConfig, cmd);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getBody() {
        return body;
    }

    public final String getUrl() {
        return url;
    }

    public final String getTag() {
        return tag;
    }
}
