package com.gardenor.tencentchat.groupcall;

import com.tencent.imsdk.v2.V2TIMUserStatus;

/** One member offered for a group call: id, shown name, avatar and online status. */
public final class GroupCallMember {
    public final String userId;
    public final String name;
    public final String faceUrl;
    /** A V2TIMUserStatus status type. */
    public final int status;

    GroupCallMember(String userId, String name, String faceUrl, int status) {
        this.userId = userId;
        this.name = name;
        this.faceUrl = faceUrl;
        this.status = status;
    }

    public boolean isOnline() {
        return status == V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE;
    }
}
