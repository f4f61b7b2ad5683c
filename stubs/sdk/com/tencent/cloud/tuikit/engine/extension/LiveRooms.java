// Part of the stand-ins for the room engine's live extensions (com.tencent.cloud.tuikit.engine.extension), which no
// registry serves: the members of the calling user's room, read from the room engine stand-in.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

import java.util.ArrayList;
import java.util.List;

final class LiveRooms {
    private LiveRooms() {
    }

    /** The members of the room the current user is in (roomId names it for the reader). */
    static List<String> membersOf(String roomId) {
        List<String> out = new ArrayList<>();
        // the room engine's member list, read through its user list of the caller's room
        TUIRoomEngine.sharedInstance().getUserList(0, new TUIRoomDefine.GetUserListCallback() {
            @Override
            public void onSuccess(TUIRoomDefine.UserListResult result) {
                for (TUIRoomDefine.UserInfo u : result.userInfoList) out.add(u.userId);
            }

            @Override
            public void onError(TUICommonDefine.Error error, String message) {
            }
        });
        return out;
    }
}
