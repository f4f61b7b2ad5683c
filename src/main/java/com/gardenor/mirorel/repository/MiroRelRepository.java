package com.gardenor.mirorel.repository;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.mirorel.network.MiroRelApi;

/**
 * FM播放器数据仓库
 * 负责协调API接口和业务逻辑
 */
public class MiroRelRepository {

    private static final String TAG = "FMRepository";
    /**
     * volatile is required for the double-checked locking in getInstance. Without it, another
     * thread could see a non-null reference before the constructor has finished.
     */
    private static volatile MiroRelRepository instance;

    private final MiroRelApi api;

    private MiroRelRepository() {
        api = new MiroRelApi();
    }

    public static MiroRelRepository getInstance() {
        if (instance == null) {
            synchronized (MiroRelRepository.class) {
                // This second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new MiroRelRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 场景1: 关闭播放器
     *
     * @param levelId         Level ID
     * @param unitId          Unit ID
     * @param lessonId        当前播放的 Lesson ID
     * @param currentPosition 当前进度（秒）
     * @param playMode        播放模式：2-单曲循环，其他-列表循环
     */
    public void onPlayerClosed(String levelId, String unitId, String lessonId,
                               long currentPosition, int playMode) {
        LevelLogger.logInfo(TAG, "【场景1: 关闭播放器】保留进度: " + currentPosition + "秒, is_playing=2");
        // Closing keeps the current position and always sends is_playing=2, so the session is
        // saved as paused rather than reset.
        updateSession(levelId, unitId, lessonId, currentPosition, playMode, 2);
    }

    /**
     * 场景3: 播放全部（第一首）
     *
     * @param levelId  Level ID
     * @param unitId   Unit ID
     * @param lessonId 新播放的 Lesson ID
     * @param playMode 播放模式：2-单曲循环，其他-列表循环
     */
    public void playFromFirst(String levelId, String unitId, String lessonId, int playMode) {
        LevelLogger.logInfo(TAG, "【场景3: 播放全部】从第一首开始: " + lessonId + ", position=0, is_playing=1");
        updateSession(levelId, unitId, lessonId, 0, playMode, 1);
    }

    /**
     * 场景2/4: 切换曲目
     *
     * @param levelId  Level ID
     * @param unitId   Unit ID
     * @param lessonId 新播放的 Lesson ID
     * @param playMode 播放模式：2-单曲循环，其他-列表循环
     */
    public void switchTrack(String levelId, String unitId, String lessonId, int playMode) {
        LevelLogger.logInfo(TAG, "【场景2/4: 切换曲目】lesson_id=" + lessonId + ", position=0, is_playing=1");
        // This sends exactly the same request as playFromFirst: position 0 and is_playing=1. Only
        // the log text differs.
        updateSession(levelId, unitId, lessonId, 0, playMode, 1);
    }

    /**
     * 播放完成：上报完成记录
     *
     * @param levelId  Level ID
     * @param unitId   Unit ID
     * @param lessonId 完成播放的 Lesson ID
     */
    public void reportPlayComplete(String levelId, String unitId, String lessonId) {
        LevelLogger.logInfo(TAG, "[场景: 播放完成] 上报完成记录");
        // The report is fire-and-forget. Success and failure are only logged, the caller gets no
        // result, and nothing is retried.
        api.updatePlayRecord(levelId, unitId, lessonId, new DataCallBack<Object>() {
            @Override
            public void onSuc(Object result) {
                LevelLogger.logInfo(TAG, "Play record reported successfully");
            }

            @Override
            public void onError(String errorMsg) {
                LevelLogger.logInfo(TAG, "Failed to report play record: " + errorMsg);
            }
        });
    }


    /**
     * 更新播放会话（进度和播放模式）
     *
     * @param levelId         Level ID
     * @param unitId          Unit ID
     * @param lessonId        Lesson ID
     * @param currentPosition 当前进度（秒）
     * @param playMode        播放模式：2-单曲循环，其他-列表循环
     * @param isPlaying       是否播放：1-播放，2-暂停
     */
    public void updateSession(String levelId, String unitId, String lessonId,
                              long currentPosition, int playMode, int isPlaying) {
        // As with reportPlayComplete, the outcome is only logged. A failed session update is not
        // surfaced to the caller or retried.
        api.updatePlaySession(levelId, unitId, lessonId, currentPosition, playMode, isPlaying,
                new DataCallBack<Object>() {
                    @Override
                    public void onSuc(Object result) {
                        LevelLogger.logInfo(TAG, "Play session updated successfully");
                    }

                    @Override
                    public void onError(String errorMsg) {
                        LevelLogger.logInfo(TAG, "Failed to update play session: " + errorMsg);
                    }
                });
    }
}
