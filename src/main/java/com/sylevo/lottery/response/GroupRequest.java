/*
 * Holds a group ID, name and notice as strings on a BaseResponse created with code 1457.
 */
package com.sylevo.lottery.response;

import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.ticket.ClientConfig;

public final class GroupRequest extends BaseResponse {
    /**
     * All three fields start null and are set independently; the name or notice can be set without
     * the ID being set first.
     */
    String groupId;
    String groupName;
    String groupNotice;

    /**
     * Only the callback and config come from the caller; the code is fixed at 1457.
     */
    public GroupRequest(BaseMessageCallback callback, ClientConfig clientConfig) {
        super(callback, clientConfig, (short) 1457);
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public final void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getGroupNotice() {
        return groupNotice;
    }
}
