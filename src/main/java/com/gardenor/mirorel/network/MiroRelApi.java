/*
 * Sends three listening-FM requests (a lesson-detail query, a completed-play record and a
 * play-session update) through the gateway request helpers inherited from AbsRepository. Each
 * method does the same steps: it checks for a callback, logs its inputs, builds a string parameter
 * map, and sends it to a relative gateway path. An anonymous FastBaseRespCallback then turns the
 * server reply into one DataCallBack onSuc or onError call. No state is kept between calls;
 * GlobalParams.stuId and GlobalParams.appKey are read fresh on every request, so they must be set
 * before any method here is called.
 */
package com.gardenor.mirorel.network;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.network.resp.FastBaseResp;
import com.gardenor.mirorel.bean.FMModels;

import java.util.HashMap;

import network.callback.FastBaseRespCallback;

/**
 * FM播放器API接口
 */
public class MiroRelApi extends AbsRepository {

    /**
     * Log tag shared by every LevelLogger call in this class, so all three request flows can be
     * filtered together in the log.
     */
    private static final String TAG = "FMApi";

    /**
     * 获取Lesson详情
     *
     * @param lessonId Lesson ID
     * @param tenantId 租户ID
     * @param callback 回调
     */
    public void getLessonDetail(String lessonId, String tenantId,
                                 DataCallBack<FMModels.LessonInfo> callback) {
        // A null callback ends the method before any logging or request, so no network call
        // happens at all; callers that ignore the result must still pass a callback.
        if (callback == null) {
            return;
        }

        LevelLogger.logInfo(TAG, "============== Query Lesson Detail Start ==============");
        LevelLogger.logInfo(TAG, "Querying lesson detail...");
        LevelLogger.logInfo(TAG, "  - Lesson ID: " + lessonId);
        LevelLogger.logInfo(TAG, "  - Tenant ID: " + tenantId);

        // The map holds lesson_id, tenant_id, appkey and timestamp; every value is a String
        // because the gateway helpers take a HashMap<String, String>.
        HashMap<String, String> businessParams = new HashMap<>();
        businessParams.put("lesson_id", lessonId);
        businessParams.put("tenant_id", tenantId);
        businessParams.put("appkey", GlobalParams.appKey);
        // Integer division turns milliseconds into whole seconds and drops the remainder, e.g.
        // 12345678 ms becomes "12345".
        businessParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));

        String url = "userprofile/v1/listening_fm/front/query_lesson_detail";
        LevelLogger.logInfo(TAG, "  - Request URL: " + url);
        LevelLogger.logInfo(TAG, "  - Business Params: lesson_id=" + lessonId + ", tenant_id=" + tenantId);
        LevelLogger.logInfo(TAG, "  - Note: 公共参数(appkey, timestamp, version, deviceId等)将由拦截器自动添加");

        // This is the only GET in the class; the two update calls below use postRequestGetawayUrl
        // with the same kind of map.
        getRequestGetawayUrl(
                url,
                businessParams,
                new FastBaseRespCallback<FastBaseResp<FMModels.LessonInfo>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<FMModels.LessonInfo> resp) {
                        LevelLogger.logInfo(TAG, "Response code: " + resp.code + ", message: " + resp.message);
                        // Success here is decided by resp.isSuccessful(), while the two update
                        // methods test resp.code against 1 and 10000 themselves, so the rules may
                        // differ.
                        if (resp.isSuccessful()) {
                            FMModels.LessonInfo lessonInfo = resp.res;
                            LevelLogger.logInfo(TAG, "Lesson detail parsed successfully:");
                            // This null check only guards the detail logging; a successful reply
                            // with no res still reaches onSuc with null, so callers must handle a
                            // null LessonInfo.
                            if (lessonInfo != null) {
                                LevelLogger.logInfo(TAG, "  - ID: " + lessonInfo.getLessonId());
                                LevelLogger.logInfo(TAG, "  - Name: " + lessonInfo.getLessonName());
                                LevelLogger.logInfo(TAG, "  - Sub Name: " + lessonInfo.getSubName());
                                LevelLogger.logInfo(TAG, "  - Audio URL: " + lessonInfo.getAudioUrl());
                                LevelLogger.logInfo(TAG, "  - Subtitle URL: " + lessonInfo.getSubtitleUrl());
                            }
                            LevelLogger.logInfo(TAG, "============== Query Lesson Detail Success ==============");
                            callback.onSuc(lessonInfo);
                        } else {
                            // If the server sends no message, a fixed Chinese fallback is used so
                            // onError never gets a null string from this branch.
                            String errorMsg = resp.message != null ? resp.message : "获取Lesson详情失败";
                            LevelLogger.logInfo(TAG, "Query failed: " + errorMsg);
                            LevelLogger.logInfo(TAG, "============== Query Lesson Detail Failed ==============");
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String errorMsg) {
                        // Transport failures pass only errorMsg on; errorCode is logged but not
                        // forwarded, so callers cannot tell failure kinds apart by code.
                        LevelLogger.logInfo(TAG, "Network error - code: " + errorCode + ", message: " + errorMsg);
                        LevelLogger.logInfo(TAG, "============== Query Lesson Detail Failed ==============");
                        callback.onError(errorMsg);
                    }
                }
        );
    }

    /**
     * 上报播放记录（完成）
     *
     * @param levelId  Level ID
     * @param unitId   Unit ID
     * @param lessonId Lesson ID
     * @param callback 回调
     */
    public void updatePlayRecord(String levelId, String unitId, String lessonId,
                                 DataCallBack<Object> callback) {
        if (callback == null) {
            return;
        }

        LevelLogger.logInfo(TAG, "============== Update Play Record Start ==============");
        LevelLogger.logInfo(TAG, "Reporting play record completion...");
        LevelLogger.logInfo(TAG, "  - Student ID: " + GlobalParams.stuId);
        LevelLogger.logInfo(TAG, "  - Level ID: " + levelId);
        LevelLogger.logInfo(TAG, "  - Unit ID: " + unitId);
        LevelLogger.logInfo(TAG, "  - Lesson ID: " + lessonId);

        HashMap<String, String> businessParams = new HashMap<>();
        // stu_id comes from GlobalParams, not from the arguments, so a record is filed under
        // whichever student is set globally at call time.
        businessParams.put("stu_id", GlobalParams.stuId);
        businessParams.put("level_id", levelId);
        businessParams.put("unit_id", unitId);
        businessParams.put("lesson_id", lessonId);
        businessParams.put("appkey", GlobalParams.appKey);
        businessParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));

        String url = "userprofile/v1/listening_fm/front/update_play_record";
        LevelLogger.logInfo(TAG, "  - Request URL: " + url);
        LevelLogger.logInfo(TAG, "  - Business Params: level_id=" + levelId + ", unit_id=" + unitId + ", lesson_id=" + lessonId);
        LevelLogger.logInfo(TAG, "  - Note: 公共参数(appkey, timestamp, version, deviceId等)将由拦截器自动添加");

        // Reports completion with POST; the reply body is not inspected beyond its code and is
        // passed on as a plain Object.
        postRequestGetawayUrl(
                url,
                businessParams,
                new FastBaseRespCallback<FastBaseResp<Object>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<Object> resp) {
                        LevelLogger.logInfo(TAG, "Response code: " + resp.code + ", message: " + resp.message);
                        // Only codes 1 and 10000 count as success; any other code, e.g. 0, goes to
                        // onError with the server message or the fallback text.
                        if (resp.code == 1 || resp.code == 10000) {
                            LevelLogger.logInfo(TAG, "Play record updated successfully");
                            LevelLogger.logInfo(TAG, "============== Update Play Record Success ==============");
                            // resp.res is forwarded untyped and may be null; the callback is typed
                            // DataCallBack<Object> for that reason.
                            callback.onSuc(resp.res);
                        } else {
                            String errorMsg = resp.message != null ? resp.message : "上报播放记录失败";
                            LevelLogger.logInfo(TAG, "Update failed: " + errorMsg);
                            LevelLogger.logInfo(TAG, "============== Update Play Record Failed ==============");
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String errorMsg) {
                        LevelLogger.logInfo(TAG, "Network error - code: " + errorCode + ", message: " + errorMsg);
                        LevelLogger.logInfo(TAG, "============== Update Play Record Failed ==============");
                        callback.onError(errorMsg);
                    }
                }
        );
    }

    /**
     * 更新播放状态（进度和播放模式）
     *
     * @param levelId         Level ID
     * @param unitId          Unit ID
     * @param lessonId        Lesson ID
     * @param currentPosition 当前进度（秒）
     * @param playMode        播放模式：2-单曲循环，其他-列表循环
     * @param isPlaying       是否播放：1-播放，2-暂停
     * @param callback        回调
     */
    public void updatePlaySession(String levelId, String unitId, String lessonId,
                                   long currentPosition, int playMode, int isPlaying,
                                   DataCallBack<Object> callback) {
        if (callback == null) {
            return;
        }

        LevelLogger.logInfo(TAG, "============== Update Play Session Start ==============");
        LevelLogger.logInfo(TAG, "Updating play session...");
        LevelLogger.logInfo(TAG, "  - Level ID: " + levelId);
        LevelLogger.logInfo(TAG, "  - Unit ID: " + unitId);
        LevelLogger.logInfo(TAG, "  - Lesson ID: " + lessonId);
        LevelLogger.logInfo(TAG, "  - Current Position: " + currentPosition + "s");
        // The labels are for the log only: 2 prints single-track loop and any other value prints
        // list loop; the raw int is what gets sent.
        LevelLogger.logInfo(TAG, "  - Play Mode: " + playMode + " (" + (playMode == 2 ? "单曲循环" : "列表循环") + ")");
        // Likewise 1 prints playing and any other value, not just 2, prints paused, while the
        // number itself is sent unchanged.
        LevelLogger.logInfo(TAG, "  - Is Playing: " + isPlaying + " (" + (isPlaying == 1 ? "播放" : "暂停") + ")");

        HashMap<String, String> businessParams = new HashMap<>();
        businessParams.put("stu_id", GlobalParams.stuId);
        businessParams.put("level_id", levelId);
        businessParams.put("unit_id", unitId);
        businessParams.put("lesson_id", lessonId);
        // The position is sent as whole seconds in decimal, e.g. 95 becomes "95"; a negative value
        // would be sent as given.
        businessParams.put("current_position", String.valueOf(currentPosition));
        businessParams.put("play_mode", String.valueOf(playMode));
        businessParams.put("is_playing", String.valueOf(isPlaying));
        businessParams.put("appkey", GlobalParams.appKey);
        businessParams.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // client_timestamp is in milliseconds, unlike timestamp in seconds, and comes from a
        // second clock read, so the two can disagree slightly, e.g. "12345" and "12345679".
        businessParams.put("client_timestamp", String.valueOf(System.currentTimeMillis()));


        // Session updates go to their own endpoint, separate from update_play_record, so saving
        // progress never marks a lesson as complete.
        String url = "userprofile/v1/listening_fm/front/update_play_session";
        LevelLogger.logInfo(TAG, "  - Request URL: " + url);
        LevelLogger.logInfo(TAG, "  - Business Params: level_id=" + levelId + ", unit_id=" + unitId + ", lesson_id=" + lessonId + ", position=" + currentPosition + "s");
        LevelLogger.logInfo(TAG, "  - Note: 公共参数(appkey, timestamp, version, deviceId等)将由拦截器自动添加");

        postRequestGetawayUrl(
                url,
                businessParams,
                new FastBaseRespCallback<FastBaseResp<Object>>() {
                    @Override
                    public void onSuccessBiz(FastBaseResp<Object> resp) {
                        LevelLogger.logInfo(TAG, "Response code: " + resp.code + ", message: " + resp.message);
                        // Uses the same two success codes as updatePlayRecord; keep them in step
                        // if the server's success codes change.
                        if (resp.code == 1 || resp.code == 10000) {
                            LevelLogger.logInfo(TAG, "Play session updated successfully");
                            LevelLogger.logInfo(TAG, "============== Update Play Session Success ==============");
                            callback.onSuc(resp.res);
                        } else {
                            String errorMsg = resp.message != null ? resp.message : "更新播放状态失败";
                            LevelLogger.logInfo(TAG, "Update failed: " + errorMsg);
                            LevelLogger.logInfo(TAG, "============== Update Play Session Failed ==============");
                            callback.onError(errorMsg);
                        }
                    }

                    @Override
                    public void onErrorBiz(int errorCode, String errorMsg) {
                        LevelLogger.logInfo(TAG, "Network error - code: " + errorCode + ", message: " + errorMsg);
                        LevelLogger.logInfo(TAG, "============== Update Play Session Failed ==============");
                        // As in the other methods, failure ends with exactly one onError call, so
                        // each request reaches its callback once on either path.
                        callback.onError(errorMsg);
                    }
                }
        );
    }
}
