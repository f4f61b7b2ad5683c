package com.gardenor.mirorel.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.logsdk.self.logs.ActivityTracker;
import com.gardenor.mirorel.activity.MiroRelActivity;
import com.gardenor.mirorel.bean.FMModels;
import com.gardenor.mirorel.bean.FMModels.LessonInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The FM player's shared state (FMHelper, MiroRelManager, MiroRelService, the mini players, the FM
 * web page): the play list, the current lesson, playing or not, the play mode (1 list, 2 single),
 * the level and unit, and the FM web page with its bridge. The save* methods also keep the value
 * on disk, so that a player started later takes up where the last one stopped.
 */
public class FMDataManager {

    private static final String SP_NAME = "fm_player_data";
    private static final String KEY_LESSON = "lesson";
    private static final String KEY_PLAYLIST = "playlist";
    private static final String KEY_PLAYING = "playing";
    private static final String KEY_PLAY_MODE = "play_mode";

    private static volatile FMDataManager sInstance;

    private final List<LessonInfo> mLessonList = new ArrayList<>();
    private LessonInfo mCurrentLesson;
    private boolean mPlaying = prefs().getBoolean(KEY_PLAYING, false);
    private int mPlayMode = prefs().getInt(KEY_PLAY_MODE, 1);
    private String mUnitId;
    private String mUnitName;
    private String mLevelData;
    private WeakReference<Object> mWebView;
    private boolean mInFMH5Page;
    private int mInitialPlayingState;

    public static FMDataManager getInstance() {
        if (sInstance == null) {
            synchronized (FMDataManager.class) {
                if (sInstance == null) {
                    sInstance = new FMDataManager();
                }
            }
        }
        return sInstance;
    }

    private static SharedPreferences prefs() {
        return AppDeviceInfo.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public synchronized LessonInfo getCurrentLesson() {
        return mCurrentLesson;
    }

    public synchronized void setCurrentLesson(LessonInfo lesson) {
        mCurrentLesson = lesson;
    }

    /** The current lesson; when none is set, the one saved last. */
    public synchronized LessonInfo getLesson() {
        if (mCurrentLesson != null) {
            return mCurrentLesson;
        }
        String json = prefs().getString(KEY_LESSON, null);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, LessonInfo.class);
    }

    public synchronized void saveLesson(LessonInfo lesson) {
        mCurrentLesson = lesson;
        prefs().edit().putString(KEY_LESSON, lesson == null ? null : JSON.toJSONString(lesson)).apply();
    }

    public synchronized boolean isPlaying() {
        return mPlaying;
    }

    public synchronized void setPlaying(boolean playing) {
        mPlaying = playing;
    }

    public synchronized void savePlaying(boolean playing) {
        mPlaying = playing;
        prefs().edit().putBoolean(KEY_PLAYING, playing).apply();
    }

    public synchronized int getPlayMode() {
        return mPlayMode;
    }

    public synchronized void setPlayMode(int playMode) {
        mPlayMode = playMode;
    }

    public synchronized void savePlayMode(int playMode) {
        mPlayMode = playMode;
        prefs().edit().putInt(KEY_PLAY_MODE, playMode).apply();
    }

    public synchronized void setLessonList(List<LessonInfo> lessons) {
        mLessonList.clear();
        if (lessons != null) {
            mLessonList.addAll(lessons);
        }
    }

    /** The play list; when none is set, the one saved last. */
    public synchronized List<LessonInfo> getPlaylist() {
        if (!mLessonList.isEmpty()) {
            return new ArrayList<>(mLessonList);
        }
        String json = prefs().getString(KEY_PLAYLIST, null);
        return TextUtils.isEmpty(json) ? new ArrayList<>() : JSON.parseArray(json, LessonInfo.class);
    }

    public synchronized void savePlaylist(List<LessonInfo> playlist) {
        setLessonList(playlist);
        prefs().edit().putString(KEY_PLAYLIST, playlist == null ? null : JSON.toJSONString(playlist)).apply();
    }

    public synchronized void setUnitInfo(String unitId, String unitName) {
        mUnitId = unitId;
        mUnitName = unitName;
    }

    public synchronized String getUnitId() {
        return mUnitId;
    }

    public synchronized String getUnitName() {
        return mUnitName;
    }

    /** @param levelJson {"detail": {"id", "name", "cover"}} */
    public synchronized void setLevelData(String levelJson) {
        mLevelData = levelJson;
    }

    private JSONObject levelDetail() {
        if (TextUtils.isEmpty(mLevelData)) {
            return null;
        }
        JSONObject level = JSON.parseObject(mLevelData);
        return level == null ? null : level.getJSONObject("detail");
    }

    public synchronized long getLevelId() {
        JSONObject detail = levelDetail();
        return detail == null ? 0 : detail.getLongValue("id");
    }

    public synchronized String getLevelName() {
        JSONObject detail = levelDetail();
        return detail == null ? "" : detail.getString("name");
    }

    /** The FM web page whose bridge hears of lesson and state changes. */
    public synchronized void setWebView(Object webView) {
        mWebView = webView == null ? null : new WeakReference<>(webView);
    }

    public synchronized Object getH5Bridge() {
        return mWebView == null ? null : mWebView.get();
    }

    public synchronized void setInFMH5Page(boolean inFMH5Page) {
        mInFMH5Page = inFMH5Page;
    }

    public synchronized boolean isInFMH5Page() {
        return mInFMH5Page;
    }

    /** The FM page left for the full-screen player (in front now) rather than closing. */
    public boolean shouldCloseWebView() {
        return ActivityTracker.getInstance().getTopActivity() instanceof MiroRelActivity;
    }

    /** The FM page in front holds the current lesson's audio. */
    public synchronized boolean isAudioCached() {
        return mInFMH5Page && mCurrentLesson != null && !TextUtils.isEmpty(mCurrentLesson.getAudioUrl());
    }

    /** The FM page in front holds a video of the current lesson. */
    public synchronized boolean isVideoCached() {
        if (!mInFMH5Page || mCurrentLesson == null || mCurrentLesson.getResourceList() == null) {
            return false;
        }
        for (FMModels.ResourceInfo resource : mCurrentLesson.getResourceList()) {
            if (resource != null && "video".equalsIgnoreCase(resource.getType())) {
                return true;
            }
        }
        return false;
    }

    /** @param isPlaying what the web page asked for: 1 play, 2 pause */
    public synchronized void setInitialPlayingState(int isPlaying) {
        mInitialPlayingState = isPlaying;
    }

    public synchronized int getInitialPlayingState() {
        return mInitialPlayingState;
    }

    /** The page's play/pause wish holds for the first lesson it loads only. */
    public synchronized void onLessonPrepared() {
        mInitialPlayingState = 0;
    }

    /** There is a lesson or a list to play. */
    public synchronized boolean shouldShowPlayer() {
        return mCurrentLesson != null || !mLessonList.isEmpty();
    }

    /** Forgets the whole state, saved values too. */
    public synchronized void clear() {
        mLessonList.clear();
        mCurrentLesson = null;
        mPlaying = false;
        mPlayMode = 1;
        mUnitId = null;
        mUnitName = null;
        mLevelData = null;
        mWebView = null;
        mInFMH5Page = false;
        mInitialPlayingState = 0;
        prefs().edit().clear().apply();
    }
}
