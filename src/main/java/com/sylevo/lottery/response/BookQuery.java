package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Book search fields. Title, author, isbn, publisher and limit have setters; year has none and
 * stays 0 until setDefaultYear.
 */
public final class BookQuery extends BaseResponse {
    String title;
    String author;
    String isbn;
    String publisher;
    int year;
    int limit;

    public BookQuery(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1559);
    }

    /**
     * @param limit the limit to set
     */
    public final void setLimit(int limit) {
        // No bound check; a limit of 0 or below is stored as given.
        this.limit = limit;
    }

    /**
     * @param title the value to set
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param author the value to set
     */
    public final void setAuthor(String author) {
        this.author = author;
    }

    /**
     * @param isbn the value to set
     */
    public final void setIsbn(String isbn) {
        // Kept as a String, so hyphens and a trailing X survive; no checksum is computed here.
        this.isbn = isbn;
    }

    /**
     * @return the value
     */
    public final String getTitle() {
        return title;
    }

    /**
     * @param publisher the value to set
     */
    public final void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * @return the value
     */
    public final String getAuthor() {
        return author;
    }

    /**
     * @return the value
     */
    public final String getIsbn() {
        return isbn;
    }

    /**
     * @return the value
     */
    public final String getPublisher() {
        return publisher;
    }

    /**
     * @return the value
     */
    public final int getYear() {
        return year;
    }

    /**
     * Sets the year to its default of 20.
     */
    public final void setDefaultYear() {
        year = 20;
    }

    /**
     * @return the limit
     */
    public final int getLimit() {
        return limit;
    }

}
