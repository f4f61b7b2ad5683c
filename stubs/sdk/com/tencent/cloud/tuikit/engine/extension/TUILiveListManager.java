// Stand-in for the room engine's live-list extension (com.tencent.cloud.tuikit.engine.extension.TUILiveListManager),
// which no registry serves: the live rooms and their statistics, kept in process for the users on this machine.
package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.common.TUIVideoView;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TUILiveListManager {
    static final Map<String, LiveInfo> LIVES = new LinkedHashMap<>();
    static final Map<String, LiveStatisticsData> STATISTICS = new HashMap<>();
    static final LiveHub<Observer> HUB = new LiveHub<>();

    public enum LiveStatisticsModifyFlag {
        TOTAL_VIEWERS, TOTAL_GIFTS_SENT, TOTAL_GIFT_COINS, TOTAL_UNIQUE_GIFT_SENDERS, TOTAL_LIKES_RECEIVED, TOTAL_MESSAGE_COUNT
    }

    public static class LiveInfo {
        public TUIRoomDefine.RoomInfo roomInfo = new TUIRoomDefine.RoomInfo();
        public String roomId = "";
        public String name = "";
        public String coverUrl = "";
        public String backgroundUrl = "";
        public List<Integer> categoryList = new ArrayList<>();
        public boolean isPublicVisible = true;
        public int activityStatus;
        public int viewCount;
        public int maxSeatCount;
    }

    public static class LiveListResult {
        public String cursor = "";
        public List<LiveInfo> liveInfoList = new ArrayList<>();
    }

    public static class LiveStatisticsData {
        public int totalViewers;
        public int totalGiftsSent;
        public int totalGiftCoins;
        public int totalUniqueGiftSenders;
        public int totalLikesReceived;
        public int totalMessageCount;
        public long liveDuration;
    }

    public interface LiveInfoCallback {
        void onSuccess(LiveInfo liveInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface FetchLiveListCallback {
        void onSuccess(LiveListResult result);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface StopLiveCallback {
        void onSuccess(LiveStatisticsData statisticsData);

        void onError(TUICommonDefine.Error error, String message);
    }

    public interface LiveStatisticsCallback {
        void onSuccess(LiveStatisticsData statisticData);

        void onError(TUICommonDefine.Error error, String message);
    }

    public abstract static class Observer {
        public void onLiveInfoChanged(LiveInfo liveInfo, List<Object> modifyFlagList) {}

        public void onLiveStatisticsChanged(String roomId, LiveStatisticsData statisticData, List<LiveStatisticsModifyFlag> modifyFlagList) {}
    }

    private final String userId;

    public TUILiveListManager(String userId) {
        this.userId = userId;
    }

    public void addObserver(Observer observer) {
        HUB.add(userId, observer);
    }

    public void removeObserver(Observer observer) {
        HUB.remove(userId, observer);
    }

    public void fetchLiveList(String cursor, int count, FetchLiveListCallback callback) {
        LiveListResult r = new LiveListResult();
        synchronized (LIVES) {
            List<LiveInfo> all = new ArrayList<>(LIVES.values());
            int from = 0;
            try {
                from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
            } catch (NumberFormatException ignored) {
                // an unknown cursor starts from the top
            }
            from = Math.min(from, all.size());
            int to = count <= 0 ? all.size() : Math.min(all.size(), from + count);
            r.liveInfoList = new ArrayList<>(all.subList(from, to));
            r.cursor = to >= all.size() ? "" : String.valueOf(to);
        }
        if (callback != null) callback.onSuccess(r);
    }

    public void getLiveStatistics(String roomId, LiveStatisticsCallback callback) {
        LiveStatisticsData d;
        synchronized (STATISTICS) {
            d = STATISTICS.computeIfAbsent(roomId, k -> new LiveStatisticsData());
        }
        if (callback != null) callback.onSuccess(d);
    }

    /** No video is decoded on this machine: the preview reports loading for the room's stream. */
    public void startPreloadVideoStream(String roomId, boolean isMuteAudio, TUIVideoView videoView, TUIRoomDefine.PlayCallback callback) {
        boolean known;
        synchronized (LIVES) {
            known = LIVES.containsKey(roomId);
        }
        if (callback == null) return;
        if (known) callback.onLoading(roomId);
        else callback.onPlayError(roomId, TUICommonDefine.Error.ROOM_ID_NOT_EXIST, "no live " + roomId);
    }

    /**
     * Empty in this stub because no stream is preloaded; in the room engine this stops the preview
     * that startPreloadVideoStream began.
     */
    public void stopPreloadVideoStream(String roomId) {
    }
}
