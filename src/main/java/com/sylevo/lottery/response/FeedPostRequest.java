/*
 * Assembles a post from title, content, tag and cover strings, a list of ScoreRatio items, two
 * byte codes and an int count, on a BaseResponse created with code 1564. The count is set
 * separately and is not derived from the list size, so the two can differ.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.bet.ScoreRatio;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

import java.util.ArrayList;

public final class FeedPostRequest extends BaseResponse {
    String title;
    String content;
    String tag;
    String cover;
    /**
     * The list reference is stored, not copied, so changes the caller makes to its list after
     * setItems stay visible through getItems.
     */
    ArrayList<ScoreRatio> items;
    /**
     * type and status start at 0 until their setters are called.
     */
    byte type;
    byte status;
    int count;

    public FeedPostRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1564);
    }

    public final void setType(byte type) {
        this.type = type;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setItems(ArrayList<ScoreRatio> items) {
        this.items = items;
    }

    public final void setStatus(byte status) {
        this.status = status;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final String getTitle() {
        return title;
    }

    public final void setCover(String cover) {
        this.cover = cover;
    }

    public final String getContent() {
        return content;
    }

    public final String getTag() {
        return tag;
    }

    /**
     * Returns the same list object, so callers can change it in place; returns null if setItems
     * was never called.
     */
    public final ArrayList<ScoreRatio> getItems() {
        return items;
    }

    public final String getCover() {
        return cover;
    }

    public final int getCount() {
        return count;
    }

    public final byte getType() {
        return type;
    }

    public final byte getStatus() {
        return status;
    }
}
