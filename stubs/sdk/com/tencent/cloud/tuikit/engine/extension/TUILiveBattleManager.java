// Stand-in for the room engine's host-battle extension (com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager),
// which no registry serves: battle requests between hosts on this machine, kept in process; scores stay at zero
// (no gifts flow).
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TUILiveBattleManager {
    static final LiveHub<Observer> HUB = new LiveHub<>();
    private static final Map<String, BattleInfo> BATTLES = new LinkedHashMap<>();

    public enum BattleCode {
        UNKNOWN(-1), SUCCESS(0), ROOM_NOT_EXISTS(1), BATTLING(2), BATTLING_OTHER_ROOM(3), RETRY(4);

        private final int value;

        BattleCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum BattleStoppedReason { TIME_OVER, OTHER_EXIT }

    public static class BattleConfig {
        public int duration;
        public boolean needResponse = true;
        public String extensionInfo = "";
    }

    public static class BattleUser {
        public String roomId = "";
        public String userId = "";
        public String userName = "";
        public String avatarUrl = "";
        public int score;
    }

    public static class BattleInfo {
        public String battleId = "";
        public BattleConfig config = new BattleConfig();
        public long startTime;
        public long endTime;
        public BattleUser inviter = new BattleUser();
        public List<BattleUser> inviteeList = new ArrayList<>();
    }

    public interface BattleRequestCallback {
        void onSuccess(BattleInfo battleInfo, Map<String, BattleCode> resultMap);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onBattleStarted(BattleInfo battleInfo) {}

        public void onBattleEnded(BattleInfo battleInfo, BattleStoppedReason reason) {}

        public void onUserJoinBattle(String battleId, BattleUser battleUser) {}

        public void onUserExitBattle(String battleId, BattleUser battleUser) {}

        public void onBattleScoreChanged(String battleId, List<BattleUser> battleUserList) {}

        public void onBattleRequestReceived(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestCancelled(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestTimeout(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestAccept(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}

        public void onBattleRequestReject(BattleInfo battleInfo, BattleUser inviter, BattleUser invitee) {}
    }

    private final String userId;

    public TUILiveBattleManager(String userId) {
        this.userId = userId;
    }

    public void addObserver(Observer observer) {
        HUB.add(userId, observer);
    }

    public void removeObserver(Observer observer) {
        HUB.remove(userId, observer);
    }

    private BattleUser user(String id) {
        BattleUser u = new BattleUser();
        u.userId = id;
        return u;
    }

    private BattleInfo find(String battleId) {
        synchronized (BATTLES) {
            return BATTLES.get(battleId);
        }
    }

    /**
     * The timeout is ignored, and each invitee gets SUCCESS whether or not that user exists or is
     * already in a battle, so onBattleRequestTimeout never fires; the room engine reports a code
     * for each invitee and times out requests that get no answer.
     */
    public void requestBattle(BattleConfig config, List<String> userIdList, int timeout, BattleRequestCallback callback) {
        BattleInfo b = new BattleInfo();
        b.battleId = UUID.randomUUID().toString();
        b.config = config == null ? new BattleConfig() : config;
        b.inviter = user(userId);
        Map<String, BattleCode> codes = new LinkedHashMap<>();
        for (String id : userIdList) {
            b.inviteeList.add(user(id));
            codes.put(id, BattleCode.SUCCESS);
        }
        synchronized (BATTLES) {
            BATTLES.put(b.battleId, b);
        }
        if (callback != null) callback.onSuccess(b, codes);
        for (BattleUser invitee : b.inviteeList) {
            for (Observer o : HUB.of(invitee.userId)) o.onBattleRequestReceived(b, b.inviter, invitee);
        }
    }

    public void cancelBattleRequest(String battleId, List<String> userIdList, TUIRoomDefine.ActionCallback callback) {
        BattleInfo b = find(battleId);
        if (b == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no battle " + battleId);
            return;
        }
        if (callback != null) callback.onSuccess();
        for (String id : userIdList) {
            for (Observer o : HUB.of(id)) o.onBattleRequestCancelled(b, b.inviter, user(id));
        }
    }

    public void acceptBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        BattleInfo b = find(battleId);
        if (b == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no battle " + battleId);
            return;
        }
        if (b.startTime == 0) {
            b.startTime = System.currentTimeMillis() / 1000;
            // The endTime is only recorded: nothing ends the battle when the duration runs out, so
            // onBattleEnded comes only from exitBattle with OTHER_EXIT and never with TIME_OVER,
            // as it can in the room engine.
            b.endTime = b.startTime + b.config.duration;
        }
        if (callback != null) callback.onSuccess();
        for (Observer o : HUB.of(b.inviter.userId)) o.onBattleRequestAccept(b, b.inviter, user(userId));
        List<String> everyone = new ArrayList<>();
        everyone.add(b.inviter.userId);
        for (BattleUser u : b.inviteeList) everyone.add(u.userId);
        for (String id : everyone) {
            for (Observer o : HUB.of(id)) {
                o.onBattleStarted(b);
                o.onUserJoinBattle(b.battleId, user(userId));
            }
        }
    }

    public void rejectBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        BattleInfo b = find(battleId);
        if (b == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no battle " + battleId);
            return;
        }
        b.inviteeList.removeIf(u -> u.userId.equals(userId));
        if (callback != null) callback.onSuccess();
        for (Observer o : HUB.of(b.inviter.userId)) o.onBattleRequestReject(b, b.inviter, user(userId));
    }

    public void exitBattle(String battleId, TUIRoomDefine.ActionCallback callback) {
        BattleInfo b = find(battleId);
        if (b == null) {
            if (callback != null) callback.onError(TUICommonDefine.Error.FAILED, "no battle " + battleId);
            return;
        }
        synchronized (BATTLES) {
            BATTLES.remove(battleId);
        }
        if (callback != null) callback.onSuccess();
        List<String> everyone = new ArrayList<>();
        everyone.add(b.inviter.userId);
        for (BattleUser u : b.inviteeList) everyone.add(u.userId);
        for (String id : everyone) {
            for (Observer o : HUB.of(id)) {
                o.onUserExitBattle(battleId, user(userId));
                o.onBattleEnded(b, BattleStoppedReason.OTHER_EXIT);
            }
        }
    }
}
