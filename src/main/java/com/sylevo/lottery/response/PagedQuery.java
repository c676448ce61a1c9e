package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Page, count, title, author, tag and note have setters. Limit and offset change only through
 * setDefaultLimit and setDefaultOffset, and both of those write the 0 a new instance already
 * holds.
 */
public final class PagedQuery extends BaseResponse {
    int page;
    int limit;
    int count;
    int offset;
    String title;
    String author;
    String tag;
    String note;

    public PagedQuery(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf,
                (short) 1404);
    }

    /**
     * @param page the page to set
     */
    public final void setPage(int page) {
        // Nothing here ties page, count and offset together; for example, page 3 with count 10 is
        // not turned into offset 30.
        this.page = page;
    }

    /**
     * @param title the title to set
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param count the count to set
     */
    public final void setCount(int count) {
        this.count = count;
    }

    /**
     * @param author the author to set
     */
    public final void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @param tag the tag to set
     */
    public final void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * @return the offset
     */
    public final int getOffset() {
        return offset;
    }

    /**
     * @param note the note to set
     */
    public final void setNote(String note) {
        this.note = note;
    }

    /**
     * Sets the offset to its default of 0.
     */
    public final void setDefaultOffset() {
        offset = 0;
    }

    /**
     * @return the limit
     */
    public final int getLimit() {
        return limit;
    }

    /**
     * Sets the limit to its default of 0.
     */
    public final void setDefaultLimit() {
        limit = 0;
    }

    /**
     * @return the page
     */
    public final int getPage() {
        return page;
    }

    /**
     * @return the count
     */
    public final int getCount() {
        return count;
    }

    /**
     * @return the title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * @return the author
     */
    public final String getAuthor() {
        return author;
    }

    /**
     * @return the tag
     */
    public final String getTag() {
        return tag;
    }

    /**
     * @return the note
     */
    public final String getNote() {
        return note;
    }

}
