package com.sylevo.lottery.response;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;

/**
 * Width, height and depth are independent ints with no range check; zero and negative values are
 * stored.
 */
public final class SizeRequest extends BaseResponse {
    int width;
    int height;
    int depth;
    String name;

    public SizeRequest(BaseMessageCallback baseMessageCallback,
            ClientConfig clientConf) {
        super(baseMessageCallback, clientConf, (short) 1241);
    }

    /**
     * @param width the value to set
     */
    public final void setWidth(int width) {
        // Each dimension is kept separately, and no area or volume is derived from them here.
        this.width = width;
    }

    /**
     * @param name the value to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * @param height the value to set
     */
    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * @param depth the value to set
     */
    public final void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * @return the value
     */
    public final String getName() {
        return name;
    }

    /**
     * @return the value
     */
    public final int getWidth() {
        return width;
    }

    /**
     * @return the value
     */
    public final int getHeight() {
        return height;
    }

    /**
     * @return the value
     */
    public final int getDepth() {
        return depth;
    }

}
