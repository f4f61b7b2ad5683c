// Stand-in for the room engine's implementation class (com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl): the self info of the user the room engine stand-in runs for.
package com.tencent.cloud.tuikit.engine.impl.room;

import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

public class TUIRoomEngineImpl {
    private TUIRoomEngineImpl() {
    }

    /** The logged-in user of the room engine (the IM stand-in's login user). */
    public static TUIRoomDefine.UserInfo getSelfInfo() {
        TUIRoomDefine.UserInfo info = new TUIRoomDefine.UserInfo();
        String userId = TUIRoomEngine.sharedInstance().getUserId();
        info.userId = userId == null ? "" : userId;
        return info;
    }
}
