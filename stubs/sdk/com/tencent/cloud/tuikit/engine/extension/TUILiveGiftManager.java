// Stand-in for the room engine's gift/like extension (com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager),
// which no registry serves: likes sent in a live room reach the observers of the room's other users on this machine.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public class TUILiveGiftManager {
    static final LiveHub<Observer> HUB = new LiveHub<>();

    public abstract static class Observer {
        public void onReceiveLikesMessage(String roomId, long totalLikesReceived, TUIRoomDefine.UserInfo sender) {}
    }

    private static final java.util.Map<String, Long> LIKES = new java.util.HashMap<>();
    private final String userId;

    public TUILiveGiftManager(String userId) {
        this.userId = userId;
    }

    public void addObserver(Observer observer) {
        HUB.add(userId, observer);
    }

    public void removeObserver(Observer observer) {
        HUB.remove(userId, observer);
    }

    public void sendLike(String roomId, int count, TUIRoomDefine.ActionCallback callback) {
        if (roomId == null || roomId.isEmpty() || count <= 0) {
            if (callback != null) callback.onError(TUICommonDefine.Error.INVALID_PARAMETER, "no room or no likes");
            return;
        }
        long total;
        synchronized (LIKES) {
            total = LIKES.merge(roomId, (long) count, Long::sum);
        }
        if (callback != null) callback.onSuccess();
        TUIRoomDefine.UserInfo sender = new TUIRoomDefine.UserInfo();
        sender.userId = userId;
        for (String member : LiveRooms.membersOf(roomId)) {
            for (Observer o : HUB.of(member)) o.onReceiveLikesMessage(roomId, total, sender);
        }
    }
}
