/*
 * Holds a room's name, owner and notice strings and an int room type on a BaseResponse created
 * with code 1555.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class RoomInfoRequest extends BaseResponse {
    /**
     * No setter exists: getRoomType returns 0 until initRoomType stores 13, the only other value
     * it can take here.
     */
    int roomType;
    String roomName;
    String roomOwner;
    String roomNotice;

    /**
     * The code 1555 is fixed; only the callback and config are passed in.
     */
    public RoomInfoRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1555);
    }

    public final void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public final void setRoomOwner(String roomOwner) {
        this.roomOwner = roomOwner;
    }

    public final void setRoomNotice(String roomNotice) {
        this.roomNotice = roomNotice;
    }

    public final int getRoomType() {
        return this.roomType;
    }

    /**
     * Each call writes 13, so repeating the call changes nothing further.
     */
    public final void initRoomType() {
        this.roomType = 13;
    }

    public final String getRoomName() {
        return roomName;
    }

    public final String getRoomOwner() {
        return roomOwner;
    }

    public final String getRoomNotice() {
        return roomNotice;
    }
}
