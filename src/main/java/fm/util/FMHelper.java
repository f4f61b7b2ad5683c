/*
 * Connects H5 pages to the FM audio player. startPlayAudio turns the page's JSON into a lesson
 * list and copies the level, unit, cover, tenant and category fields into each lesson. It then
 * picks the lesson to play, stores the playback state in the FMDataManager singleton, and drives
 * MiroRelManager and the long bar player shown through FMMiniPlayerHelper.
 * getCurrentPlayLessonJson and notifyH5PlayLessonChanged report the current lesson back to the
 * page in one JSON shape, with numeric ids and is_playing as 1 or 2. loadCover and the rotate
 * animation serve the player views, with placeholders used when a cover cannot be loaded.
 */
package fm.util;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.LevelLogger;
import com.gardenor.basiclib.imageloader.ImageLoader;
import com.gardenor.mirorel.R;
import com.gardenor.mirorel.bean.FMModels.LessonInfo;
import com.gardenor.mirorel.bean.FMModels.PlayStartParams;
import com.gardenor.mirorel.manager.FMDataManager;
import com.gardenor.mirorel.manager.FMMiniPlayerHelper;
import com.gardenor.mirorel.manager.MiroRelManager;
import com.gardenor.mirorel.view.FMLongBarPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * FM功能辅助类
 */
public class FMHelper {

    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "FMHelper";

    /**
     * 创建旋转动画
     * <p>
     * 创建一个无限循环的旋转动画，用于播放器图标旋转。
     * </p>
     *
     * @return RotateAnimation 旋转动画对象
     */
    public static RotateAnimation createRotateAnimation() {
        // Pivots at half the view's own width and height, so the icon spins around its center
        // through a full 0 to 360 degree turn.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        // ROTATE_DURATION_MS is a compile-time constant, so using it here before its declaration
        // works; one full turn takes 20000 ms.
        rotateAnimation.setDuration(ROTATE_DURATION_MS);
        // Infinite repeats plus the linear interpolator give a steady endless spin with no easing
        // at the boundary between turns.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new android.view.animation.LinearInterpolator());
        // Keeps the end transformation once the animation ends, and setFillBefore(false) applies
        // none before it starts.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setFillBefore(false);
        return rotateAnimation;
    }

    // 常量定义
    private static final long ROTATE_DURATION_MS = 20000; // 20秒旋转一圈

    /**
     * 从课程列表中查找目标课程
     *
     * @param lessonList       课程列表
     * @param currentLessonId  目标课程ID
     * @return 找到的课程信息，如果未找到则返回第一个课程
     */
    private static LessonInfo findLesson(List<LessonInfo> lessonList, String currentLessonId) {
        // Expects a non-empty list, because both fallbacks read index 0 and an empty list would
        // throw; startPlayAudio only calls this after checking that the list is not empty.
        if (currentLessonId == null) {
            LevelLogger.logInfo(TAG, "currentLessonId为null，使用第一个");
            return lessonList.get(0);
        }

        // Returns the first lesson whose id equals currentLessonId exactly as a string, so with
        // duplicate ids the earliest wins, and lessons with a null id are skipped. Example: with
        // ids "7" and "9", target "9" returns the second lesson, while target "09" matches nothing
        // and falls back to the first.
        for (LessonInfo lesson : lessonList) {
            String lessonId = lesson.getLessonId();
            if (lessonId != null && lessonId.equals(currentLessonId)) {
                return lesson;
            }
        }

        LevelLogger.logInfo(TAG, "未找到目标课程: " + currentLessonId + "，使用第一个");
        return lessonList.get(0);
    }

    /**
     * 安全获取有效的Context
     * <p>
     * 按优先级尝试：
     * 1. 传入的context（如果有效）
     * 2. ImageView的context
     * 3. ApplicationContext
     * </p>
     *
     * @param context  传入的context
     * @param imageView ImageView对象
     * @return 有效的Context，如果无法获取则返回null
     */
    private static Context getSafeContext(Context context, ImageView imageView) {
        // 优先使用传入的context
        if (context != null) {
            // Every successful branch returns an application context rather than the passed-in
            // context itself; exceptions are swallowed so that the next source is tried.
            try {
                Context appContext = context.getApplicationContext();
                if (appContext != null) {
                    return appContext;
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }

        // 尝试使用ImageView的context
        if (imageView != null) {
            try {
                Context imageViewContext = imageView.getContext();
                if (imageViewContext != null) {
                    // 如果是Activity，检查状态
                    if (imageViewContext instanceof Activity) {
                        Activity activity = (Activity) imageViewContext;
                        // A finishing or destroyed Activity is skipped, and control falls through
                        // to AppDeviceInfo.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            // Activity已销毁，使用ApplicationContext
                        } else {
                            Context appContext = imageViewContext.getApplicationContext();
                            if (appContext != null) {
                                return appContext;
                            }
                        }
                    } else {
                        // 不是Activity，直接使用
                        Context appContext = imageViewContext.getApplicationContext();
                        if (appContext != null) {
                            return appContext;
                        }
                    }
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }

        // 最后使用ApplicationContext
        try {
            // The last resort is returned without a null check; null comes back from here only
            // when this call throws, and that error is logged.
            Context appContext = AppDeviceInfo.getAppContext();
            return appContext;
        } catch (Exception e) {
            LevelLogger.logError(TAG, "无法获取ApplicationContext: " + e.getMessage());
            return null;
        }
    }

    /**
     * 获取当前播放课程（返回JSON字符串）
     * <p>
     * 功能：
     * 1. 获取当前播放课程信息
     * 2. 显示长条播放器（如果 Activity 可用）
     * 3. 返回标准化的 JSON 格式数据
     * 4. 如果没有播放内容，返回空对象 {}
     * </p>
     * <p>
     * 返回的 JSON 格式：
     * <pre>
     * {
     *   "level_id": 1,           // 课程ID（long类型）
     *   "level_name": "课程名",   // 课程名称
     *   "unit_id": 2,            // 单元ID（long类型）
     *   "unit_name": "单元名",    // 单元名称
     *   "current_lesson_id": 3,  // 当前播放的lesson ID（long类型）
     *   "is_playing": 1,         // 播放状态（1:播放 2:暂停，int类型）
     *   "play_mode": 0           // 播放模式（int类型）
     * }
     * </pre>
     * </p>
     *
     * @param context Activity Context（用于显示播放器）
     * @return 课程信息的JSON字符串，如果没有播放内容或ID转换失败返回 "{}"，出错返回 ""
     */
    public static String getCurrentPlayLessonJson(Context context) {
        // Reads all of its state from the FMDataManager singleton, so the result reflects whatever
        // was last stored there, for example by applyPlayParams.
        LevelLogger.logInfo(TAG, "调用getCurrentPlayLesson()");
        try {
            FMDataManager dataManager = FMDataManager.getInstance();

            // 获取当前播放信息
            LessonInfo currentLesson = dataManager.getCurrentLesson();

            // With no current lesson the result is "{}" and the player is not shown.
            if (currentLesson == null) {
                LevelLogger.logInfo(TAG, "当前没有播放内容，返回空对象 {}");
                return "{}";
            }

            // 获取播放状态
            boolean isPlaying = dataManager.isPlaying();
            int playMode = dataManager.getPlayMode();

            // 获取元数据
            long levelId = dataManager.getLevelId();
            String levelName = dataManager.getLevelName();
            // The data manager already gives levelId as a long, but the unit id comes back as a
            // string and is converted below.
            String unitId = dataManager.getUnitId();
            String unitName = dataManager.getUnitName();

            // 获取当前播放的课程ID
            String currentLessonId = currentLesson.getLessonId();

            // 显示长条播放器（如果 Activity 可用）
            if (context instanceof Activity) {
                // The bar player is shown before the ids are parsed, so it is shown even when the
                // method then returns "{}" for a non-numeric id.
                FMMiniPlayerHelper.getInstance().showLongBarPlayer((Activity) context);
                LevelLogger.logInfo(TAG, "有播放数据，已显示长条播放器");
            } else {
                LevelLogger.logWarn(TAG, "Context不是Activity，无法显示播放器");
            }

            // 构建JSON对象
            JSONObject jsonObject = new JSONObject();

            // 转换ID为long类型
            try {
                // Long.parseLong throws NumberFormatException for null, empty or non-numeric text,
                // so any such unit or lesson id gives "{}" rather than partial JSON. Example:
                // unitId "12" and lesson id "305" become 12 and 305, while unitId "u12" gives
                // "{}".
                long unitIdLong = Long.parseLong(unitId);
                long lessonIdLong = Long.parseLong(currentLessonId);

                jsonObject.put("level_id", levelId);
                jsonObject.put("level_name", levelName != null ? levelName : "");
                jsonObject.put("unit_id", unitIdLong);
                jsonObject.put("unit_name", unitName != null ? unitName : "");
                jsonObject.put("current_lesson_id", lessonIdLong);
                // Maps the boolean to the page's codes: true becomes 1 (playing) and false becomes
                // 2 (paused); 0 is never sent.
                jsonObject.put("is_playing", isPlaying ? 1 : 2);
                jsonObject.put("play_mode", playMode);

                LevelLogger.logInfo(TAG, "当前播放: " + currentLesson.getLessonName() +
                        ", level_id(long)=" + levelId +
                        ", unit_id(long)=" + unitIdLong + ", lesson_id(long)=" + lessonIdLong +
                        ", is_playing=" + (isPlaying ? 1 : 2) + ", play_mode=" + playMode);

                return jsonObject.toJSONString();
            } catch (NumberFormatException e) {
                LevelLogger.logError(TAG, "ID转换long失败: unitId=" + unitId + ", lessonId=" + currentLessonId);
                return "{}";
            }
        } catch (Exception e) {
            // Any other failure, such as an exception from the data manager or the player helper,
            // returns an empty string, which callers can tell apart from "{}".
            LevelLogger.logInfo(TAG, "getCurrentPlayLesson出错: " + e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 启动播放器UI（显示播放器、设置播放列表、准备加载音频）
     * <p>
     * 功能说明：
     * 1. 设置播放列表和播放模式
     * 2. 保存初始播放状态到FMDataManager
     * 3. 显示长条播放器，等待数据回调更新播放器UI
     * 4. 使用FMPlayerManager开始加载音频
     * 5. 刷新长条播放器View
     * </p>
     *
     * @param context Activity Context（必须是Activity）
     * @param lessonList 课程列表
     * @param lessonToPlay 要播放的课程
     * @param playMode 播放模式
     * @param isPlaying 初始播放状态（1:播放 2:暂停）
     * @return 是否成功
     */
    private static boolean startPlayerUi(Context context, List<LessonInfo> lessonList, LessonInfo lessonToPlay, int playMode, int isPlaying) {
        // 检查 Context 是否是 Activity
        if (!(context instanceof Activity)) {
            // Without an Activity nothing is set up here and false is returned, although
            // startPlayAudio has already written its state into FMDataManager by this point.
            LevelLogger.logWarn(TAG, "Context不是Activity");
            return false;
        }

        Activity activity = (Activity) context;

        // 使用FMPlayerManager播放课程
        MiroRelManager playerManager = MiroRelManager.getInstance();

        // 设置播放列表
        playerManager.setPlaylist(lessonList);
        // The lesson list and mode that applyPlayParams just stored in FMDataManager are also
        // handed to the player singleton here, before play() is called below.
        playerManager.setPlayMode(playMode);

        // 保存初始播放状态到FMDataManager，供播放器View读取UI状态
        FMDataManager.getInstance().setInitialPlayingState(isPlaying);
        LevelLogger.logInfo(TAG, "保存初始播放状态: isPlaying=" + isPlaying + " (1=播放, 2=暂停)");

        // 显示长条播放器
        if (FMDataManager.getInstance().shouldShowPlayer()) {
            // The view is shown only when shouldShowPlayer() allows it. The forced variant is
            // used, and a null result only logs a warning, so the method still returns true.
            if (FMMiniPlayerHelper.getInstance().showLongBarPlayerForced(activity, true) != null) {
                LevelLogger.logInfo(TAG, "播放器布局已显示，等待数据回调更新");
            } else {
                LevelLogger.logWarn(TAG, "播放器布局显示失败");
            }
        }

        // 加载音频，是否自动播放取决于初始播放状态
        LevelLogger.logInfo(TAG, "开始加载音频，ExoPlayer将根据initialPlayingState=" + isPlaying + "决定是否自动播放");
        // The initial playing state (1 play, 2 pause) was stored above, before this call, so it is
        // already in FMDataManager when loading begins.
        playerManager.play(lessonToPlay);

        // 刷新播放器View
        FMLongBarPlayerView longBarPlayer = FMMiniPlayerHelper.getInstance().getLongBarPlayer();
        if (longBarPlayer != null) {
            // post() queues the refresh on the view's UI message queue, so it runs after the
            // current work, including the show and play calls above, has finished.
            longBarPlayer.post(() -> refreshPlayerView(longBarPlayer));
        }

        // A true result only means an Activity was given; it does not report whether the player
        // view appeared or the audio loaded.
        return true;
    }

    /**
     * 刷新播放器View
     *
     * @param longBarPlayer 长条播放器View
     */
    private static void refreshPlayerView(FMLongBarPlayerView longBarPlayer) {
        longBarPlayer.refreshCurrentLesson();
    }

    /**
     * 加载封面图片
     * <p>
     * 使用 ImageLoader 加载封面图片，支持占位符和加载失败时的处理。
     * 加载失败时使用占位图片，避免图片空白。
     * </p>
     *
     * <p>Context安全处理：
     * - 如果传入的Context为null或无效，会尝试使用ApplicationContext
     * - 如果ImageView已detach，会跳过加载
     * - 如果ImageLoader调用失败，会设置占位图片
     * </p>
     *
     * @param context Context对象（用于图片加载，如果为null会尝试使用ApplicationContext）
     * @param lesson LessonInfo 课程信息
     * @param imageView ImageView 目标ImageView
     * @param defaultImageRes 默认占位图片资源ID，0表示不设置占位图，负数表示使用默认图片
     */
    public static void loadCover(Context context, LessonInfo lesson, ImageView imageView, int defaultImageRes) {
        // 参数校验
        if (lesson == null || imageView == null) {
            // A missing lesson or view is a silent no-op, and no placeholder is set.
            return;
        }

        // 检查 ImageView 是否已 attached
        if (!imageView.isAttachedToWindow()) {
            // A view not attached to a window is skipped entirely, so it keeps whatever image it
            // already had.
            LevelLogger.logWarn(TAG, "ImageView未attached，跳过图片加载");
            return;
        }

        // 获取有效的Context（优先级：传入的context > ImageView的context > ApplicationContext）
        Context safeContext = getSafeContext(context, imageView);

        // 确定占位图片（如果传入0，不设置占位图；负数使用默认图片）
        int placeholder = 0;
        if (defaultImageRes != 0) {
            // A value of 0 means no placeholder, positive ids are used as given, and any negative
            // value selects the built-in CD background drawable. Example: -1 selects
            // R.drawable.icon_encorner_cd_bg, while 0 leaves placeholder at 0.
            placeholder = defaultImageRes > 0 ? defaultImageRes : R.drawable.icon_encorner_cd_bg;
        }

        // 检查Context是否有效
        if (safeContext == null) {
            LevelLogger.logError(TAG, "无法获取有效Context，设置占位图");
            // With placeholder 0 this does nothing, because setPlaceholderImage ignores
            // non-positive ids.
            setPlaceholderImage(imageView, placeholder);
            return;
        }

        // 获取封面URL
        String coverUrl = lesson.getCoverImageWithFallback();

        // 使用 ImageLoader 加载图片
        try {
            // The same placeholder id is passed as both the loading image and the failure image;
            // only an exception thrown by this call itself reaches the catch below.
            ImageLoader.getInstance().setPic(
                    safeContext,
                    coverUrl,
                    imageView,
                    placeholder,
                    placeholder
            );
        } catch (Exception e) {
            LevelLogger.logError(TAG, "加载封面图片失败: " + e.getMessage());
            // 确保在异常情况下也有占位图
            setPlaceholderImage(imageView, placeholder);
        }
    }

    /**
     * 设置占位图片（安全方法）
     *
     * @param imageView ImageView对象
     * @param placeholderRes 占位图片资源ID，0或负数表示不设置
     */
    private static void setPlaceholderImage(ImageView imageView, int placeholderRes) {
        // Non-positive ids are ignored, so a 0 placeholder leaves the view unchanged.
        if (placeholderRes > 0 && imageView != null) {
            try {
                imageView.setImageResource(placeholderRes);
            } catch (Exception e) {
                LevelLogger.logError(TAG, "设置占位图失败: " + e.getMessage());
            }
        }
    }

    /**
     * 通知H5当前播放课程发生变化
     * <p>
     * 功能：
     * 1. 通过JSBridge调用H5的fm_onPlayLessonChanged处理器
     * 2. 传递最新的课程信息给H5
     * 3. 返回的 JSON 格式使用 long 类型（数字类型），与 getCurrentPlayLessonJson() 保持一致
     * </p>
     *
     * @param webView BridgeWebView对象
     * @param currentLesson 当前播放的课程信息
     * @param isPlaying 是否正在播放
     * @param playMode 播放模式
     */
    public static void notifyH5PlayLessonChanged(Object webView,
                                                 LessonInfo currentLesson,
                                                 boolean isPlaying,
                                                 int playMode) {
        // webView is typed as Object, and both null checks return silently without logging.
        if (webView == null || currentLesson == null) {
            return;
        }

        try {
            // 构建与 getCurrentPlayLessonJson() 一致的 JSON 对象（使用 long 类型）
            JSONObject jsonObject = new JSONObject();

            // The ids come from the lesson itself, which startPlayAudio stamped with the level and
            // unit values it received from the page.
            String levelId = currentLesson.getLevelId();
            String levelName = currentLesson.getLevelName();
            String unitId = currentLesson.getUnitId();
            String unitName = currentLesson.getUnitName();
            String lessonId = currentLesson.getLessonId();

            // 如果 lesson 中 level 信息为空，尝试从 FMDataManager 获取
            if (levelId == null || levelId.isEmpty()) {
                // Only a null or empty level id triggers this fallback. It replaces both the id
                // and the name with the data manager's values, while the unit fields still come
                // from the lesson. Example: levelId null and getLevelId() 5 gives "5", which is
                // parsed to 5 below.
                FMDataManager dataManager = FMDataManager.getInstance();
                levelId = String.valueOf(dataManager.getLevelId());
                levelName = dataManager.getLevelName();
                LevelLogger.logInfo(TAG, "  - lesson中没有level信息，从FMDataManager获取");
                LevelLogger.logInfo(TAG, "  - FMDataManager中的 levelId: " + levelId);
            }

            try {
                // All three ids must parse as longs; if any of them fails, nothing is sent to the
                // page and the error is only logged.
                long levelIdLong = Long.parseLong(levelId);
                long unitIdLong = Long.parseLong(unitId);
                long lessonIdLong = Long.parseLong(lessonId);

                jsonObject.put("level_id", levelIdLong);
                jsonObject.put("level_name", levelName != null ? levelName : "");
                jsonObject.put("unit_id", unitIdLong);
                jsonObject.put("unit_name", unitName != null ? unitName : "");
                jsonObject.put("current_lesson_id", lessonIdLong);
                jsonObject.put("is_playing", isPlaying ? 1 : 2);
                // After this, the JSON goes to the page only if webView is a BridgeWebView. For
                // any other object it is built and then dropped, and no response callback is
                // passed.
                jsonObject.put("play_mode", playMode);

                // 通过JSBridge调用H5方法
                if (webView instanceof BridgeWebView)
                    ((BridgeWebView) webView).callHandler("fm_onPlayLessonChanged", jsonObject.toJSONString(), null);
            } catch (NumberFormatException e) {
                LevelLogger.logError(TAG, "ID转换long失败: levelId=" + levelId + ", unitId=" + unitId + ", lessonId=" + lessonId);
                LevelLogger.logError(TAG, "错误详情: " + e.getMessage());
            }
        } catch (Exception e) {
            LevelLogger.logError(TAG, "notifyH5PlayLessonChanged出错: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 打开播放器页面
     * <p>
     * 功能：
     * - 启动 MiroRelActivity
     * </p>
     *
     * @param context Context对象
     */
    public static void openPlayerActivity(Context context) {
        // Passes the given context straight to MiroRelActivity.start without any check here.
        com.gardenor.mirorel.activity.MiroRelActivity.start(context);
    }

    /**
     * 解析lesson_list（备用方法）
     * <p>
     * 功能：
     * - 当参数中的课程列表为空时，手动解析lesson_list字段
     * - 逐个解析每个课程项
     * </p>
     *
     * @param jsonString 原始JSON字符串
     * @return 解析后的课程列表，失败返回null
     */
    private static List<LessonInfo> parseLessonList(String jsonString) {
        try {
            // Reads "lesson_list" straight from the raw JSON and binds each element to LessonInfo
            // on its own.
            com.alibaba.fastjson.JSONObject jsonObj = com.alibaba.fastjson.JSON.parseObject(jsonString);
            com.alibaba.fastjson.JSONArray lessonArray = jsonObj.getJSONArray("lesson_list");
            // A missing or empty array returns null, which startPlayAudio treats as failure.
            if (lessonArray != null && !lessonArray.isEmpty()) {
                List<LessonInfo> parsedList = new ArrayList<>();
                for (int i = 0; i < lessonArray.size(); i++) {
                    String lessonJson = lessonArray.getJSONObject(i).toJSONString();
                    LessonInfo lesson = com.alibaba.fastjson.JSON.parseObject(lessonJson, LessonInfo.class);
                    // Elements that bind to null are skipped, so the list can end up shorter than
                    // the array or even empty; the caller also checks for an empty list.
                    if (lesson != null) {
                        parsedList.add(lesson);
                    }
                }
                return parsedList;
            }
            return null;
        } catch (Exception e) {
            // Any parse error, such as text that is not a JSON object, returns null rather than a
            // partial list.
            LevelLogger.logError(TAG, "手动解析lesson_list异常: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存课程级别数据
     * <p>
     * 将level信息构建为JSON（detail: id/name/cover）并保存到FMDataManager，失败时记录警告日志。
     * </p>
     *
     * @param dataManager 播放数据管理器
     * @param params 播放启动参数
     */
    private static void saveLevelData(FMDataManager dataManager, PlayStartParams params) {
        try {
            // A null or non-numeric level id throws here and is caught below, so no level data is
            // saved but playback setup continues. Example: "8" is stored as
            // {"detail":{"id":8,"name":...,"cover":...}}.
            long levelId = Long.parseLong(params.getLevelId());
            com.alibaba.fastjson.JSONObject levelJson = new com.alibaba.fastjson.JSONObject();
            com.alibaba.fastjson.JSONObject detailJson = new com.alibaba.fastjson.JSONObject();
            detailJson.put("id", levelId);
            detailJson.put("name", params.getLevelName());
            detailJson.put("cover", params.getCover());
            levelJson.put("detail", detailJson);
            dataManager.setLevelData(levelJson.toJSONString());
        } catch (Exception e) {
            LevelLogger.logWarn(TAG, "保存Level数据失败: " + e.getMessage());
        }
    }

    /**
     * 应用播放参数到FMDataManager
     * <p>
     * 功能：
     * - 一次性调用所有必要的setter方法
     * - 统一管理播放器状态数据
     * </p>
     *
     * @param webView WebView对象
     * @param params 播放启动参数
     * @param lessonList 课程列表
     * @param targetLesson 目标课程
     */
    private static void applyPlayParams(Object webView, PlayStartParams params, List<LessonInfo> lessonList, LessonInfo targetLesson) {
        // 保存数据到 FMDataManager
        FMDataManager dataManager = FMDataManager.getInstance();
        // Writes the whole playback state, including the webView object, into the data manager in
        // one place before the player starts.
        dataManager.setLessonList(lessonList);
        dataManager.setPlayMode(params.getPlayMode());
        dataManager.setUnitInfo(params.getUnitId(), params.getUnitName());
        dataManager.setWebView(webView);
        dataManager.setCurrentLesson(targetLesson);
        // Only 1 counts as playing; 2 or any other value is stored as not playing.
        dataManager.setPlaying(params.getIsPlaying() == 1);

        // 保存level数据
        saveLevelData(dataManager, params);
    }

    /**
     * 开始播放音频（从H5调用）
     * <p>
     * 功能：
     * 1. 解析H5传递的播放列表数据
     * 2. 将level、unit、封面等信息写入每个课程
     * 3. 设置播放器的播放列表和模式
     * 4. 通过FMPlayerManager加载音频
     * </p>
     * <p>
     * JSON格式示例：
     * <pre>
     * {
     *   "level_id": 1,
     *   "level_name": "课程名",
     *   "cover": "...",
     *   "lesson_list": [...]
     * }
     * </pre>
     * </p>
     *
     * @param context Context对象
     * @param webView BridgeWebView对象
     * @param dataJson 播放数据JSON字符串
     * @return 启动结果，true成功，false失败
     */
    public static boolean startPlayAudio(Context context, Object webView, String dataJson) {
        try {
            // 1. 解析播放参数
            PlayStartParams params = JSON.parseObject(dataJson, PlayStartParams.class);
            if (params == null) {
                LevelLogger.logError(TAG, "解析参数失败，params为null");
                return false;
            }

            // 2. 解析课程列表
            List<LessonInfo> lessonList = params.getLessonList();
            //如果直接解析失败的话，尝试备用方法。
            if (lessonList == null || lessonList.isEmpty()) {
                // The second attempt reads the same raw JSON again, element by element.
                lessonList = parseLessonList(dataJson);
                if (lessonList == null || lessonList.isEmpty()) {
                    LevelLogger.logError(TAG, "解析lesson_list失败，无法播放");
                    return false;
                }
            }

            //将音频的相关信息放入lesson中。
            for (LessonInfo lesson : lessonList) {
                // Every lesson receives the shared level, unit, cover, tenant and category values
                // before the target is chosen and stored. As a result, the stored current lesson
                // already carries the level and unit ids that notifyH5PlayLessonChanged reads.
                lesson.setLevelId(params.getLevelId());
                lesson.setLevelName(params.getLevelName());
                lesson.setUnitId(params.getUnitId());
                lesson.setUnitName(params.getUnitName());
                lesson.setCoverImage(params.getCover());
                lesson.setTenantId(params.getTenantId());
                lesson.setCategoryId(params.getCategoryId());
                lesson.setCategoryName(params.getCategoryName());
            }

            LevelLogger.logInfo(TAG, "Level: " + params.getLevelName() +
                    ", Unit: " + params.getUnitName() +
                    ", 课程数: " + lessonList.size() +
                    ", 当前: " + params.getCurrentLessonId());

            // 3. 查找目标课程
            LessonInfo targetLesson = findLesson(lessonList, params.getCurrentLessonId());

            // 4. 应用所有参数到FMDataManager
            applyPlayParams(webView, params, lessonList, targetLesson);

            // 5. 启动播放器
            return startPlayerUi(context, lessonList, targetLesson, params.getPlayMode(), params.getIsPlaying());
        } catch (Exception e) {
            // Any exception in the sequence gives false, and steps already done are not undone.
            LevelLogger.logError(TAG, "startPlayAudio出错: " + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
}
