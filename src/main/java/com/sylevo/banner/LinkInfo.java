/*
 * Holds one link record (a code, a link type, a link URL, an image URL and an upload time), which
 * only parse fills from a JSON object string and the getters then read.
 */
package com.sylevo.banner;

import com.zentarex.util.text.json.JsonException;
import com.zentarex.util.text.json.JsonObject;

/**
 * 相关链接、相关图片
 */
public final class LinkInfo {
    private int code;
    private int linkType;
    private String linkUrl;
    private String imageUrl;
    private String uploadTime;

    /**
     * Reads the five keys in order. If the parse or any read throws JsonException, the trace is
     * printed and the partly filled object is still returned, with the earlier keys set and the
     * rest left at 0 or null.
     */
    public static LinkInfo parse(String jsonStr) {
        LinkInfo li = new LinkInfo();
        try {
            JsonObject root = new JsonObject(jsonStr);
            li.code = root.getInt("code");
            li.linkType = root.getInt("linkType");
            li.linkUrl = root.getString("linkUrl");
            li.imageUrl = root.getString("imageUrl");
            li.uploadTime = root.getString("uploadTime");
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return li;
    }

    public final int getCode() {
        return code;
    }

    public final int getLinkType() {
        return linkType;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getUploadTime() {
        return uploadTime;
    }

}
