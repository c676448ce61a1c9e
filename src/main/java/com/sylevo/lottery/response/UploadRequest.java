package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

import java.io.File;

/**
 * All fields are private, so the accessors below are the only access from outside the class.
 */
public final class UploadRequest extends BaseResponse {
    /**
     * Type and level are bytes, so each must fall between -128 and 127.
     */
    private byte type;
    private byte level;
    /**
     * Url and file are set independently; a request may carry both, either one, or neither.
     */
    private String url;
    private File file;
    private String name;
    private String description;

    public UploadRequest(BaseMessageCallback baseMessageCallback, ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1572);
    }

    /**
     * @param type
     *            the type to set
     */
    public final void setType(byte type) {
        this.type = type;
    }

    /**
     * @param file
     *            the file to set
     */
    public final void setFile(File file) {
        // Keeps the File reference; nothing here checks that the file exists or can be read.
        this.file = file;
    }

    /**
     * @param name
     *            the name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @param level
     *            the level to set
     */
    public final void setLevel(byte level) {
        this.level = level;
    }

    /**
     * @param description
     *            the description to set
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * @param url
     *            the url to set
     */
    public final void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * @return the url
     */
    public final String getUrl() {
        return url;
    }

    /**
     * @return the type
     */
    public final byte getType() {
        return type;
    }

    /**
     * @return the level
     */
    public final byte getLevel() {
        return level;
    }

    /**
     * @return the file
     */
    public final File getFile() {
        return file;
    }

}
