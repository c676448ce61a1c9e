package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Title, summary, thumbnail and image are separate strings; the thumbnail is not derived from the
 * image, nor the image from it.
 */
public final class MediaRequest extends BaseResponse {
    String title;
    String summary;
    String thumbnail;
    String image;

    public MediaRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1574);
    }

    /**
     * @param title the title to set
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param summary the summary to set
     */
    public final void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * @param thumbnail the thumbnail to set
     */
    public final void setThumbnail(String thumbnail) {
        // Any string is kept; nothing here checks that it points to an image.
        this.thumbnail = thumbnail;
    }

    /**
     * @return the title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * @param image the image to set
     */
    public final void setImage(String image) {
        this.image = image;
    }

    /**
     * @return the summary
     */
    public final String getSummary() {
        return summary;
    }

    /**
     * @return the thumbnail
     */
    public final String getThumbnail() {
        return thumbnail;
    }

    /**
     * @return the image
     */
    public final String getImage() {
        return image;
    }

}
